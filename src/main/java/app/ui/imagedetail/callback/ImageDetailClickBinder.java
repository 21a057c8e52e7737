/*
 * When run, takes the activity from the given ImageDetailHolder and passes its collect, download
 * and more views to the activity's setOnClickListener, so those three views share one click
 * handler.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.ui.activity.ImageDetailActivity;

public final class ImageDetailClickBinder implements Runnable {
    public final ImageDetailActivity.ImageDetailHolder imageDetailHolder;

    @Override
    public final void run() {
        ImageDetailActivity imageDetailActivity = this.imageDetailHolder.activity;
        imageDetailActivity.setOnClickListener(imageDetailActivity.ll_collect, imageDetailActivity.ll_download, imageDetailActivity.ll_more);
    }

    public ImageDetailClickBinder(ImageDetailActivity.ImageDetailHolder imageDetailHolder) {
        this.imageDetailHolder = imageDetailHolder;
    }
}
