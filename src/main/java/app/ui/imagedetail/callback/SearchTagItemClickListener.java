/*
 * Same tag-click flow as SearchTagClickListener but calls search(false); which flag a tag click
 * passes depends on which of the two listeners the activity installs.
 */
package app.ui.imagedetail.callback;

import android.view.View;

import com.zennerio.app.ui.activity.SearchActivity;
import app.ui.adapter.SearchTagAdapter;

public final class SearchTagItemClickListener implements SearchTagAdapter.OnItemClickListener {
    public final SearchActivity searchActivity;

    @Override
    public final void onItemClick(SearchTagAdapter searchTagAdapter, View view, int position) {
        SearchActivity activity = this.searchActivity;
        String item = (String) searchTagAdapter.items.get(position);
        activity.et_search.hideSoftInput();
        // Emptying the text while the tag becomes the hint lets SearchEditorActionListener fall
        // back to the tag if search is pressed again.
        activity.et_search.setText("");
        activity.et_search.setHint(item);
        activity.keyword = item;
        activity.search(false);
    }

    public SearchTagItemClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }
}
