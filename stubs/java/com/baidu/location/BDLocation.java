/* Stand-in for the Baidu location SDK (com.baidu.location), a small replacement written for this app, not the library's code. */
package com.baidu.location;

/**
 * A location fix with its address parts.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;
    private final String city;
    private final String district;

    public BDLocation(double latitude, double longitude, float radius, String addrStr, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.city = city;
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getRadius() {
        return radius;
    }
}
