package com.ralbebex.android.main.qrcode.location;

/**
 * The point picked on the map, posted as event 5 by SelectLocationActivity.
 */
public class LocationResult {

    private final double longitude;
    private final double latitude;
    private final String address;

    public LocationResult(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * The place's name or address; empty when the point has none.
     */
    public String getAddress() {
        return address;
    }
}
