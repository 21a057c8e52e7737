package com.zennerio.app.entity;

import java.io.Serializable;

/**
 * A fixed category of the "mine" lists (downloads, favourites) with its item count.
 */
public class CommonCategoryEntity implements Serializable {
    public final int id;
    public final String name;
    /**
     * Fixed at construction; a changed count needs a new entity.
     */
    public final long count;

    public CommonCategoryEntity(int id, String name, long count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
