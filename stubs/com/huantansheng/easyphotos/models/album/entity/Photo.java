package com.huantansheng.easyphotos.models.album.entity;

/**
 * Stand-in for EasyPhotos' Photo (io.github.joker-fu:EasyPhotos is not served): the fields that
 * app.picker's SelectedPhotos keeps.
 */
public class Photo {
    public String path;
    public String type;
    public boolean selected;

    public Photo(String path, String type) {
        this.path = path;
        this.type = type;
    }
}
