/*
 * Holds the SearchActivity for result item clicks and declares no members beyond this field and
 * its constructor.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.ui.activity.SearchActivity;
import com.zennerio.app.ui.adapter.SearchResultAdapter;

public final class SearchResultItemListener implements SearchResultAdapter.OnItemClickListener {
    public final SearchActivity searchActivity;

    public SearchResultItemListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }
}
