package com.common.library.base;

import java.io.Serializable;

/**
 * Base of every entity the app reads from the server or keeps in the file cache.
 */
public class BaseBean implements Serializable {

    public BaseBean() {
    }
}
