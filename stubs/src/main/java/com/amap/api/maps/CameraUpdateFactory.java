// Stand-in for AMap 3D map SDK com.amap.api.maps.CameraUpdateFactory: builds camera changes (Web Mercator, 256-pixel tiles).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit the map view less padding on each side.
     * With a map view not yet measured the zoom stays as it is.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, width, height) -> {
            double north = mercatorY(bounds.northeast.latitude);
            double south = mercatorY(bounds.southwest.latitude);
            LatLng center = new LatLng(inverseMercatorY((north + south) / 2),
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float zoom = current.zoom;
            int usableWidth = width - 2 * padding;
            int usableHeight = height - 2 * padding;
            if (usableWidth > 0 && usableHeight > 0) {
                double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360d;
                double latFraction = (north - south) / (2 * Math.PI);
                double zoomX = lngFraction > 0 ? log2(usableWidth / (256d * lngFraction)) : AMap.MAX_ZOOM;
                double zoomY = latFraction > 0 ? log2(usableHeight / (256d * latFraction)) : AMap.MAX_ZOOM;
                zoom = (float) Math.min(zoomX, zoomY);
            }
            return new CameraPosition(center, zoom, 0f, 0f);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }
}
