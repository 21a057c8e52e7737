/*
 * Tag adapter for search records using the item_tag_record layout; each tag's delete button gets a
 * SearchRecordRemoveListener carrying this adapter, the word and the bound position, and that
 * removal does nothing unless the listener field is set.
 */
package app.ui.listener;

import com.zennerio.app.R;

import app.ui.adapter.SearchTagAdapter;
import app.ui.adapter.ViewHolder;

public class SearchRecordAdapter extends SearchTagAdapter {
    public SearchRecordListener listener;

    public SearchRecordAdapter() {
        super(R.layout.item_tag_record);
    }


    @Override
    public void bindViewHolder(ViewHolder helper, int position, Object item) {
        String data = (String) item;
        helper.setText(R.id.tagText, data);
        helper.root.findViewById(R.id.deleteBtn).setOnClickListener(new SearchRecordRemoveListener(this, data, position));
    }

    public interface SearchRecordListener {
    }
}
