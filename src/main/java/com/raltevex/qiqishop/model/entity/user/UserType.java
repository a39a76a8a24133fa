/*
 * Defines two int user-type codes, 1 and 2, as constants.
 */
package com.raltevex.qiqishop.model.entity.user;

public class UserType {

    /**
     * 用户类型
     */
    public static final int StudentType = 1;
    public static final int TeachType = 2;
}
