/*
 * Serializable record of one advert entry holding its id, eCPM value, time and type, all as
 * Strings.
 */
package com.zennerio.app.entity;

import java.io.Serializable;

public class ECpmEntity implements Serializable {
    private String advertId;
    private String advertEcpm;
    private String advertTime;
    private String advertType;

    /**
     * The empty constructor leaves all four fields null; the four-argument constructor sets them
     * in the order id, eCPM, time, type.
     */
    public ECpmEntity() {
    }

    public String getAdvertEcpm() {
        return advertEcpm;
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getAdvertTime() {
        return advertTime;
    }

    public String getAdvertType() {
        return advertType;
    }

    /**
     * The eCPM and time are kept as text, so any numeric use must parse them first.
     */
    public void setAdvertEcpm(String advertEcpm) {
        this.advertEcpm = advertEcpm;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setAdvertTime(String advertTime) {
        this.advertTime = advertTime;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public ECpmEntity(String advertId, String advertEcpm, String advertTime, String advertType) {
        this.advertId = advertId;
        this.advertEcpm = advertEcpm;
        this.advertTime = advertTime;
        this.advertType = advertType;
    }
}
