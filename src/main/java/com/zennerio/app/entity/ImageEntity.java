/*
 * Serializable record of a user's album entry: user fields such as name, avatar, memo, sex and
 * constellation, album name and URL, cover and boutique images, creation time and status, each
 * with a getter and setter and no logic between them.
 */
package com.zennerio.app.entity;

import java.io.Serializable;

public class ImageEntity implements Serializable {

    private int id;
    /**
     * Here the category id is an int, not a String as in the other category fields of this
     * package, so code moving ids between these types must convert them.
     */
    private int cate_id;
    private String username;
    /**
     * sex and sex_text, like status and status_text, are stored as two independent strings;
     * setting one never updates the other.
     */
    private String sex_text;
    private String avatar;
    private String memo;
    private String sex;
    /**
     * The creation time is kept as text, so sorting or comparing entries by time needs parsing
     * first.
     */
    private String createtime;
    private String status;
    private String constellation;
    private String status_text;
    private String album_url;
    private String boutique_image;
    private String album_name;
    private String cover_image;

    public String getAlbum_name() {
        return album_name;
    }

    public String getAlbum_url() {
        return album_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBoutique_image() {
        return boutique_image;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getSex() {
        return sex;
    }

    public String getSex_text() {
        return sex_text;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getUsername() {
        return username;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setAlbum_url(String album_url) {
        this.album_url = album_url;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBoutique_image(String boutique_image) {
        this.boutique_image = boutique_image;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSex_text(String sex_text) {
        this.sex_text = sex_text;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
