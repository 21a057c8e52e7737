/*
 * Serializable record of one category with its names, rank, type, count and several cover strings,
 * each exposed through a getter and setter. No logic relates the fields: cover, cover_temp, icover
 * and picasso_cover are four separate values, and nothing chooses between them.
 */
package com.zennerio.app.entity;

import java.io.Serializable;
import java.util.List;

public class CateTypeEntity implements Serializable {

    /**
     * The id is a String, while rank, type, count, sn and atime are ints that read 0 until set.
     */
    private String id;
    private int rank;
    private String name;
    private String ename;
    private int type;
    private String icover;
    private String cover_temp;
    private String cover;
    private String picasso_cover;
    private String rname;
    private int count;
    /**
     * Kept as an int; the data does not say in what unit.
     */
    private int atime;
    private int sn;

    /**
     * The element type is left open, so elements come back as Object and nothing but null can be
     * added through this reference; serializing the entity also needs each element to be
     * Serializable, or writing throws NotSerializableException.
     */
    private List<?> filter;

    public int getAtime() {
        return atime;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_temp() {
        return cover_temp;
    }

    public String getEname() {
        return ename;
    }

    public List<?> getFilter() {
        return filter;
    }

    public String getIcover() {
        return icover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicasso_cover() {
        return picasso_cover;
    }

    public int getRank() {
        return rank;
    }

    public String getRname() {
        return rname;
    }

    public int getSn() {
        return sn;
    }

    public int getType() {
        return type;
    }

    public void setAtime(int atime) {
        this.atime = atime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCover_temp(String cover_temp) {
        this.cover_temp = cover_temp;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * getFilter.
     */
    public void setFilter(List<?> filter) {
        this.filter = filter;
    }

    public void setIcover(String icover) {
        this.icover = icover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicasso_cover(String picasso_cover) {
        this.picasso_cover = picasso_cover;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setType(int type) {
        this.type = type;
    }
}
