/*
 * Serializable category entry with an int id, name and URL, plus a selection flag.
 */
package com.zennerio.app.entity;

import java.io.Serializable;

public class TypeEntity implements Serializable {

    private int id;
    private String cate_name;
    private String cate_url;

    /**
     * Starts false; as a boolean property named choice, it is read with isChoice and written with
     * setChoice.
     */
    private boolean isChoice;

    public String getCate_name() {
        return cate_name;
    }

    public String getCate_url() {
        return cate_url;
    }

    public int getId() {
        return id;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCate_url(String cate_url) {
        this.cate_url = cate_url;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setId(int id) {
        this.id = id;
    }
}
