package com.zennerio.app.entity;

import java.io.Serializable;

/**
 * A row of a choice list: its id (-1 for a title row), text and text colour.
 */
public class CommonItemEntity implements Serializable {
    /**
     * -1 marks a title row, so real choices must use other ids.
     */
    public final int id;
    public final String text;
    public final int color;

    public CommonItemEntity(int id, String text, int color) {
        this.id = id;
        this.text = text;
        this.color = color;
    }
}
