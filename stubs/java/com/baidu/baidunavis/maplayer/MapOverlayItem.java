// Stand-in for the Baidu navigation SDK (com.baidu.baidunavis.maplayer), which no registry serves:
// a marker on the map overlay. It holds what is set on it; the getters read it back.
package com.baidu.baidunavis.maplayer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class MapOverlayItem extends MapLayerItem {
    private GeoPoint point;
    private String snippet;
    private Bundle bundle;
    // 1 气泡朝右，0 朝左
    private int direction;
    private Drawable marker;
    private float anchorX;
    private float anchorY;

    public MapOverlayItem(GeoPoint point, String tag, String snippet) {
        super(tag);
        this.point = point;
        this.snippet = snippet;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    /** Which point of the marker sits on the map point, as fractions of its width and height. */
    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public String getSnippet() {
        return snippet;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getDirection() {
        return direction;
    }

    public Drawable getMarker() {
        return marker;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }
}
