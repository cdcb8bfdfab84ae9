// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Text: a text label held by the stand-in AMap.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Text {
    private final AMap map;
    private final String text;
    private LatLng position;
    private boolean visible = true;

    /**
     * Font size, zIndex and colours of the options are not kept here, though the SDK's Text holds
     * and draws with them.
     */
    public Text(AMap map, TextOptions options) {
        this.map = map;
        this.text = options.text;
        this.position = options.position;
    }

    public String getText() {
        return text;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
        map.onTextRemoved(this);
    }
}
