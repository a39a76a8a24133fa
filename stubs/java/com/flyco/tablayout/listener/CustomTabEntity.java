package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's CustomTabEntity: a small replacement written for this app, not the library's code.
 * The icons are not shown.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
