/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.raltevex.qiqishop.model.entity.home;

public class MessageInfo {
}
