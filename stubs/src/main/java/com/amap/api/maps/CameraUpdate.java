// Stand-in for AMap 3D map SDK com.amap.api.maps.CameraUpdate: a change of the map camera, applied by the stand-in AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
