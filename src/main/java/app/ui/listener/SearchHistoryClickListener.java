/*
 * Delete button handler for a search history tag; it keeps its adapter, the tag text and the bound
 * position, but its click handler performs no action.
 */
package app.ui.listener;

import android.view.View;

public class SearchHistoryClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter owner;
    public final String text;
    public final int position;

    public SearchHistoryClickListener(SearchHistoryAdapter owner, String text, int position) {
        this.owner = owner;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks on this delete button have no effect
    }
}
