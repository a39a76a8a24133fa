/* Stand-in for the Baidu location SDK (com.baidu.location), a small replacement written for this app, not the library's code. */
package com.baidu.location;

/**
 * Receives location fixes.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
