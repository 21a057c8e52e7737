/*
 * Holds one permission entry: a display name, the permission string, a description and an int
 * resource id. Unlike the other entities here it is not Serializable and has only the
 * four-argument constructor, so every instance starts fully set.
 */
package com.zennerio.app.entity;

public class PermissionEntity {

    private String name;
    private String permission;
    private String des;
    private int resourceId;

    public PermissionEntity(String name, String permission, String des, int resourceId) {
        this.name = name;
        this.permission = permission;
        this.des = des;
        this.resourceId = resourceId;
    }

    public String getDes() {
        return des;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
