/*
 * Empty Serializable base type for request beans passed to the bean-based request methods.
 */
package com.raltevex.qiqishop.base;

import java.io.Serializable;

public class BaseRequestBean implements Serializable {

}
