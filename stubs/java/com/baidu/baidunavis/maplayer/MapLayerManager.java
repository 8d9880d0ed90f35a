// Stand-in for the Baidu navigation SDK (com.baidu.baidunavis.maplayer), which no registry serves.
// There is no map engine here, so a point needs no conversion: convertPoint copies it.
package com.baidu.baidunavis.maplayer;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class MapLayerManager {
    private static final MapLayerManager instance = new MapLayerManager();

    private MapLayerManager() {
    }

    public static MapLayerManager getInstance() {
        return instance;
    }

    /** The point in map coordinates; here the same coordinates. */
    public GeoPoint convertPoint(GeoPoint point) {
        return new GeoPoint(point.getY(), point.getX());
    }

    /** A point of latitude y and longitude x. */
    public GeoPoint createPoint(double y, double x) {
        return new GeoPoint(y, x);
    }
}
