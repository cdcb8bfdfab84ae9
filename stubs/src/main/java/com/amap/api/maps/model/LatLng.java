// Stand-in for AMap 3D map SDK com.amap.api.maps.model.LatLng: an immutable latitude/longitude pair.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    /** With isCheck false the values are kept as given; with true latitude is clamped and longitude wrapped. */
    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (!isCheck) {
            this.latitude = latitude;
            this.longitude = longitude;
            return;
        }
        this.latitude = Math.max(-90d, Math.min(90d, latitude));
        double lng = longitude;
        if (lng < -180d || lng >= 180d) {
            lng = ((lng + 180d) % 360d + 360d) % 360d - 180d;
        }
        this.longitude = lng;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(latitude);
        long b = Double.doubleToLongBits(longitude);
        return 31 * (int) (a ^ (a >>> 32)) + (int) (b ^ (b >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
