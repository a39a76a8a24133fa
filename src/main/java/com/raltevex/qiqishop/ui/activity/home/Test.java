/*
 * Declares an empty class with no fields or methods.
 */
package com.raltevex.qiqishop.ui.activity.home;

public class Test {


}
