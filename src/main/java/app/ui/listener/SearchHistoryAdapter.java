package app.ui.listener;

import android.widget.ImageView;

import com.zennerio.app.R;

import wallpaper.app.ui.widget.list.SearchTagAdapter;
import wallpaper.app.ui.widget.list.ViewHolder;

/**
 * Shows search history as tags using the item_tag layout.
 */
public class SearchHistoryAdapter extends SearchTagAdapter {
    public SearchHistoryAdapter() {
        super(R.layout.item_tag);
    }


    @Override
    public void convert(ViewHolder helper, int position, Object item) {
        String data = (String) item;
        helper.setText(R.id.tagText, data);
        ((ImageView) helper.itemView.findViewById(R.id.deleteBtn)).setOnClickListener(new SearchHistoryClickListener(this, data, position));

    }
}
