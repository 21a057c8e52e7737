/*
 * Click listener bound to one banner adapter and view holder, both fixed when it is built; a click
 * queries the holder's adapter position.
 */
package app.banner.listener;

import android.view.View;

import com.zennerio.app.widget.bannerview.BaseBannerAdapter;
import com.zennerio.app.widget.bannerview.BaseViewHolder;

/**
 * 轮播图条目点击监听
 */
public final class BannerItemClickListener
        implements View.OnClickListener {
    public final BaseBannerAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.getAdapterPosition();
    }

    public BannerItemClickListener(BaseBannerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
