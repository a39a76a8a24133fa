package com.common.library.utils;

/**
 * Library-wide constants.
 */
public class ConstantsLib {
    /** Sub-folder of the cache dir for saved JSON, with both slashes. */
    public static String APP_CACHE_PATH = "/json/";
}
