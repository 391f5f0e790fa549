/*
 * Holds one image URL for a grid cell, set once when it is built.
 */
package com.jalbelix.ketchframes.ui.photoFramesGrid.models;

public class GridItem {

    private String url;

    public GridItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
