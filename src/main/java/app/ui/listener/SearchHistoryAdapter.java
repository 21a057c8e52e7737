/*
 * Tag adapter for search history built on the item_tag layout; each bound tag shows its string and
 * gets a delete listener holding that text and position.
 */
package app.ui.listener;

import com.zennerio.app.R;

import app.ui.adapter.SearchTagAdapter;
import app.ui.adapter.ViewHolder;

public class SearchHistoryAdapter extends SearchTagAdapter {
    public SearchHistoryAdapter() {
        super(R.layout.item_tag);
    }


    @Override
    public void bindViewHolder(ViewHolder helper, int position, Object item) {
        String data = (String) item;
        helper.setText(R.id.tagText, data);
        helper.root.findViewById(R.id.deleteBtn).setOnClickListener(new SearchHistoryClickListener(this, data, position));

    }
}
