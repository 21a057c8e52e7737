/*
 * Serializable image entry holding an int id, an album URL and a nested group with the category id
 * and name.
 */
package com.zennerio.app.entity;

import java.io.Serializable;

public class ImageListEntity implements Serializable {

    private int id;
    private String album_url;
    private GroupDTO group;

    public String getAlbum_url() {
        return album_url;
    }

    public GroupDTO getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public void setAlbum_url(String album_url) {
        this.album_url = album_url;
    }

    public void setGroup(GroupDTO group) {
        this.group = group;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Static, so it can be built without an outer instance; it must be Serializable itself, or
     * serializing an ImageListEntity whose group is set throws NotSerializableException.
     */
    public static class GroupDTO implements Serializable {

        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
