/*
 * Holds a reference to an ImageDetailActivity and declares nothing beyond that field and its
 * constructor.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.ui.activity.ImageDetailActivity;

public final class ImageDetailBinder {
    public final ImageDetailActivity imageDetailActivity;

    public ImageDetailBinder(ImageDetailActivity imageDetailActivity) {
        this.imageDetailActivity = imageDetailActivity;
    }
}
