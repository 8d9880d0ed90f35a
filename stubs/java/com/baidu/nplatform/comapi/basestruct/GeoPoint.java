// Stand-in for the Baidu navigation SDK (com.baidu.nplatform), which no registry serves:
// a map point; y is the latitude, x the longitude.
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {
    private double y;
    private double x;

    public GeoPoint(double y, double x) {
        this.y = y;
        this.x = x;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
