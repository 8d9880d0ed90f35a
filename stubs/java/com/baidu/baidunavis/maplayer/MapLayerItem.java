// Stand-in for the Baidu navigation SDK (com.baidu.baidunavis.maplayer), which no registry serves:
// an item of a map layer, known by its tag.
package com.baidu.baidunavis.maplayer;

public class MapLayerItem {
    private String tag;

    public MapLayerItem(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
