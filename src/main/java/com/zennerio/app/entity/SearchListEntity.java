/*
 * Serializable record of one search result with its id, a set of image URLs keyed by resolution,
 * general and sized URLs, advert fields, tags, times, two extra fields, a download count,
 * temporary data and a raw list. Each field has a matching getter and setter that store or return
 * it unchanged, with no checks, so null is accepted everywhere.
 */
package com.zennerio.app.entity;

import java.io.Serializable;
import java.util.List;

public class SearchListEntity implements Serializable {

    private String id;
    /**
     * Each img_ field holds the image at the width and height in its name, for example
     * img_1366_768 for 1366 by 768; only these six sizes have fields.
     */
    private String img_1366_768;
    private String img_1280_1024;
    private String img_1280_800;
    private String img_1600_900;
    private String img_1440_900;
    private String img_1024_768;
    private String class_id;
    /**
     * url, url_thumb, url_mid and url_mobile are separate strings, and no member picks one for the
     * caller.
     */
    private String url;
    private String url_thumb;
    private String url_mid;
    private String url_mobile;
    private String imgcut;
    private String resolution;
    /**
     * The four ad_ fields are stored alongside the image data, so one entry can carry both image
     * and advert values.
     */
    private String ad_img;
    private String ad_pos;
    private String ad_url;
    private String ad_id;
    private String tag;
    private String utag;
    /**
     * Both times are Strings, so ordering results by them needs parsing into a date or number
     * first.
     */
    private String update_time;
    private String create_time;
    private String ext_1;
    private String ext_2;
    /**
     * The download count is text, so arithmetic on it needs parsing, and a missing value leaves it
     * null, not 0.
     */
    private String download_times;
    private String tempdata;
    /**
     * The element type is open, so elements come back as Object and must be Serializable for the
     * whole entity to serialize.
     */
    private List<?> rdata;

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_img() {
        return ad_img;
    }

    public String getAd_pos() {
        return ad_pos;
    }

    public String getAd_url() {
        return ad_url;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDownload_times() {
        return download_times;
    }

    public String getExt_1() {
        return ext_1;
    }

    public String getExt_2() {
        return ext_2;
    }

    public String getId() {
        return id;
    }

    public String getImg_1024_768() {
        return img_1024_768;
    }

    public String getImg_1280_1024() {
        return img_1280_1024;
    }

    public String getImg_1280_800() {
        return img_1280_800;
    }

    public String getImg_1366_768() {
        return img_1366_768;
    }

    public String getImg_1440_900() {
        return img_1440_900;
    }

    public String getImg_1600_900() {
        return img_1600_900;
    }

    public String getImgcut() {
        return imgcut;
    }

    public List<?> getRdata() {
        return rdata;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTag() {
        return tag;
    }

    public String getTempdata() {
        return tempdata;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_mid() {
        return url_mid;
    }

    public String getUrl_mobile() {
        return url_mobile;
    }

    public String getUrl_thumb() {
        return url_thumb;
    }

    public String getUtag() {
        return utag;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public void setAd_pos(String ad_pos) {
        this.ad_pos = ad_pos;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDownload_times(String download_times) {
        this.download_times = download_times;
    }

    public void setExt_1(String ext_1) {
        this.ext_1 = ext_1;
    }

    public void setExt_2(String ext_2) {
        this.ext_2 = ext_2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_1024_768(String img_1024_768) {
        this.img_1024_768 = img_1024_768;
    }

    public void setImg_1280_1024(String img_1280_1024) {
        this.img_1280_1024 = img_1280_1024;
    }

    public void setImg_1280_800(String img_1280_800) {
        this.img_1280_800 = img_1280_800;
    }

    public void setImg_1366_768(String img_1366_768) {
        this.img_1366_768 = img_1366_768;
    }

    public void setImg_1440_900(String img_1440_900) {
        this.img_1440_900 = img_1440_900;
    }

    public void setImg_1600_900(String img_1600_900) {
        this.img_1600_900 = img_1600_900;
    }

    public void setImgcut(String imgcut) {
        this.imgcut = imgcut;
    }

    public void setRdata(List<?> rdata) {
        this.rdata = rdata;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTempdata(String tempdata) {
        this.tempdata = tempdata;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_mid(String url_mid) {
        this.url_mid = url_mid;
    }

    public void setUrl_mobile(String url_mobile) {
        this.url_mobile = url_mobile;
    }

    public void setUrl_thumb(String url_thumb) {
        this.url_thumb = url_thumb;
    }

    public void setUtag(String utag) {
        this.utag = utag;
    }
}
