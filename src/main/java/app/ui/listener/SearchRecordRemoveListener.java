package app.ui.listener;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.ui.activity.SearchActivity;

import java.util.List;

import app.ui.imagedetail.callback.SearchActivityListener;
import app.ui.adapter.SearchTagAdapter;

/**
 * Removes one search record and saves the list that remains.
 */
public class SearchRecordRemoveListener implements View.OnClickListener {
    public final SearchRecordAdapter owner;
    public final String word;
    public final int position;

    public SearchRecordRemoveListener(SearchRecordAdapter owner, String word, int position) {
        this.owner = owner;
        this.word = word;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SearchRecordAdapter.SearchRecordListener recordListener = owner.listener;
        if (recordListener != null) {
            // Position is the one from binding; render() after each removal rebinds the tags so
            // indices stay in line.
            // Remove the record from the list and persist what is left
            SearchActivity activity = ((SearchActivityListener) recordListener).searchActivity;
            SearchTagAdapter recordAdapter = activity.recordAdapter;
            List records = recordAdapter.items;
            if (records != null) {
                records.remove(position);
            }
            recordAdapter.render();
            List<String> remaining = activity.recordAdapter.items;
            // Saved under "searchRecord" as JSON.
            MMKVUtils.get().putString("searchRecord", JSON.toJSONString(remaining));
        }
    }
}
