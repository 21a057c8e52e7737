/*
 * Opens the image detail screen for a tapped search result. The adapter listener is reached
 * through the holder and cast to SearchResultItemListener to get its activity. The result's fields
 * are then copied into a new ImagesData that is passed to ImageDetailActivity.start.
 */
package app.ui.listener;

import android.view.View;

import com.base.BaseActivity;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.entity.SearchListEntity;
import com.zennerio.app.ui.activity.ImageDetailActivity;
import com.zennerio.app.ui.adapter.SearchResultAdapter;

import app.ui.imagedetail.callback.SearchResultItemListener;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultAdapter.ViewHolder holder;
    public final SearchListEntity searchItem;

    public SearchResultClickListener(SearchResultAdapter.ViewHolder holder, SearchListEntity searchItem) {
        this.holder = holder;
        this.searchItem = searchItem;
    }


    @Override
    public final void onClick(View v) {
        SearchResultAdapter.OnItemClickListener itemClickListener = holder.adapter.listener;
        if (itemClickListener != null) {
            BaseActivity activity = ((SearchResultItemListener) itemClickListener).searchActivity;
            // The url becomes the image, ext_1 the description and id the id; a null result or a
            // missing adapter listener leaves the click without effect.
            if (searchItem != null) {
                // Open the detail screen for the chosen search result
                ImagesData data = new ImagesData();
                data.setImg(searchItem.getUrl());
                data.setDesc(searchItem.getExt_1());
                data.setId(searchItem.getId());
                ImageDetailActivity.start(activity.getContext(), data);
            }
        }
    }
}
