/*
 * Opens the image detail screen for a tapped collected image, using the collect fragment's
 * context; a null item is ignored.
 */
package app.classify.listener;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.activity.ImageDetailActivity;
import com.zennerio.app.ui.adapter.ImagesAdapter;
import com.zennerio.app.ui.fragment.CollectFragment;

/**
 *收藏图片点击监听
 */
public final class CollectImageClickListener
        implements ImagesAdapter.OnItemClickListener {
    public final CollectFragment fragment;

    @Override
    public final void onItemClick(ImagesData imagesData) {
        // The null check keeps a missing item from reaching the detail screen.
        if (imagesData != null) {
            ImageDetailActivity.start(this.fragment.getContext(), imagesData);
        }
    }

    public CollectImageClickListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

}
