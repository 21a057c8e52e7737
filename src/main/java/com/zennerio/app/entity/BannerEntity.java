/*
 * Serializable holder for one banner item: an int id, a category id and name, an album thumbnail,
 * title and description, each with a getter and setter and no other logic.
 */
package com.zennerio.app.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {

    private int id;
    /**
     * The category id is kept as a String while id is an int, so comparing the two needs a
     * conversion first.
     */
    private String cate_id;
    private String cate_name;
    private String album_thumb;
    private String desc;
    private String album_title;

    public String getAlbum_thumb() {
        return album_thumb;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public void setAlbum_thumb(String album_thumb) {
        this.album_thumb = album_thumb;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }
}
