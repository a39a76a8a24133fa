/*
 * Holds the app's custom permission name as a string constant.
 */
package com.raltevex.qiqishop;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.raltevex.qiqishop.permission.JPUSH_MESSAGE";
    }
}
