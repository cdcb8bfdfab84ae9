// Stand-in for AMap 3D map SDK com.amap.api.maps.model.TextOptions: the settings a text label is added to the map with.
package com.amap.api.maps.model;

public final class TextOptions {
    String text;
    LatLng position;
    int fontSize;
    float zIndex;
    int fontColor;
    int backgroundColor;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }
}
