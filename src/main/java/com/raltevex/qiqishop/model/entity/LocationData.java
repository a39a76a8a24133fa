/*
 * Holds one location result: coordinates, radius, address text and city. There are no setters, so
 * the constructor fixes every value.
 */
package com.raltevex.qiqishop.model.entity;

import com.common.library.base.BaseBean;

/**
 * 定位结果
 */
public class LocationData extends BaseBean {

    private double longitude;
    private double latitude;
    private float radius;
    private String addrStr;
    private String city;

    /**
     * Note the argument order: longitude comes before latitude, so swapping the two gives a wrong
     * point with no error.
     */
    public LocationData(double longitude, double latitude, float radius, String addrStr, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.city = city;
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

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
