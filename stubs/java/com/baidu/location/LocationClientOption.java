/* Stand-in for the Baidu location SDK (com.baidu.location), a small replacement written for this app, not the library's code. */
package com.baidu.location;

/**
 * Location request options (not applied).
 */
public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
