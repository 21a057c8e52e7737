/*
 * Click listener that finishes the held ImagePreviewActivity whichever view was clicked, since the
 * view argument is not read.
 */
package app.ui.imagedetail.callback;

import android.view.View;

import com.zennerio.app.ui.activity.ImagePreviewActivity;

public final class PreviewCloseListener implements View.OnClickListener {
    public final ImagePreviewActivity imagePreviewActivity;

    @Override
    public final void onClick(View view) {
        this.imagePreviewActivity.finish();
    }

    public PreviewCloseListener(ImagePreviewActivity imagePreviewActivity) {
        this.imagePreviewActivity = imagePreviewActivity;
    }
}
