/*
 * Shared, stateless click listener for home images; a single INSTANCE can be reused because clicks
 * are ignored.
 */
package app.classify.listener;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.adapter.ImagesAdapter;

/**
 * 首页图片点击监听
 *
 */
public final class HomeImageClickListener
        implements ImagesAdapter.OnItemClickListener {

    public static final HomeImageClickListener INSTANCE = new HomeImageClickListener();

    @Override
    public final void onItemClick(ImagesData imagesData) {
        // 点击后不做处理
    }

}
