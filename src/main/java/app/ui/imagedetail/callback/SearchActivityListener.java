/*
 * Holds the SearchActivity for search-record callbacks and declares only this field and its
 * constructor.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.ui.activity.SearchActivity;
import app.ui.listener.SearchRecordAdapter;

public final class SearchActivityListener implements SearchRecordAdapter.SearchRecordListener {
    public final SearchActivity searchActivity;

    public SearchActivityListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }
}
