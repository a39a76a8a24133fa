/*
 * Logging contract with debug, error, warning, info and verbose levels, each taking a tag and
 * message, optionally a throwable, and returning an int.
 */
package com.common.library.view.photoview.log;

/**
 * 统一的日志输出接口
 */
public interface Logger {

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);
}
