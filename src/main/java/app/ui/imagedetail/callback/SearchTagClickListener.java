/*
 * Tag click handler that clears the search field and shows the tapped tag as hint. It makes the
 * tag the keyword and runs search(true).
 */
package app.ui.imagedetail.callback;

import android.view.View;

import com.zennerio.app.ui.activity.SearchActivity;
import app.ui.adapter.SearchTagAdapter;

public class SearchTagClickListener implements SearchTagAdapter.OnItemClickListener {

    public final SearchActivity searchActivity;

    public SearchTagClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(SearchTagAdapter adapter, View view, int position) {
        // Items are read by position from the adapter's list, which SearchTagsCallback fills with
        // Strings.
        String item = (String) adapter.items.get(position);
        searchActivity.et_search.hideSoftInput();
        searchActivity.et_search.setText("");
        searchActivity.et_search.setHint(item);
        searchActivity.keyword = item;
        searchActivity.search(true);
    }
}
