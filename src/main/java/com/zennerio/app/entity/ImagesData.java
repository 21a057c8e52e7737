/*
 * Serializable record of one image with its id, rule, storage and several image strings (img, wp,
 * thumb, preview), counters, two flags, a time value, a description and three lists. Every member
 * is a bare getter or setter; ints read 0 and booleans false until set.
 */
package com.zennerio.app.entity;

import java.io.Serializable;
import java.util.List;

public class ImagesData implements Serializable {

    private String id;
    private String rule;
    private String store;
    private String img;
    private String wp;
    private String thumb;
    private String source_type;
    private String preview;
    /**
     * favs, views, ncos and rank are ints; values above Integer.MAX_VALUE cannot be held.
     */
    private int favs;
    private int views;
    private int ncos;
    private int rank;
    /**
     * The boolean fields use is-prefixed getters, isXr and isCr, while their setters are setXr and
     * setCr.
     */
    private boolean xr;
    private boolean cr;
    private int atime;
    private String desc;
    /**
     * url and tag are List<?>, so their elements come back as Object; serializing this object also
     * needs each element, and each cid string, to be Serializable, or writing fails.
     */
    private List<?> url;
    private List<?> tag;
    private List<String> cid;

    public int getAtime() {
        return atime;
    }

    public List<String> getCid() {
        return cid;
    }

    public String getDesc() {
        return desc;
    }

    public int getFavs() {
        return favs;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getNcos() {
        return ncos;
    }

    public String getPreview() {
        return preview;
    }

    public int getRank() {
        return rank;
    }

    public String getRule() {
        return rule;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getStore() {
        return store;
    }

    public List<?> getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public List<?> getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public String getWp() {
        return wp;
    }

    public boolean isCr() {
        return cr;
    }

    public boolean isXr() {
        return xr;
    }

    public void setAtime(int atime) {
        this.atime = atime;
    }

    /**
     * Stores the given list reference as is, so changes made to that list afterwards show up
     * through getCid.
     */
    public void setCid(List<String> cid) {
        this.cid = cid;
    }

    public void setCr(boolean cr) {
        this.cr = cr;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFavs(int favs) {
        this.favs = favs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNcos(int ncos) {
        this.ncos = ncos;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setTag(List<?> tag) {
        this.tag = tag;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(List<?> url) {
        this.url = url;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public void setXr(boolean xr) {
        this.xr = xr;
    }
}
