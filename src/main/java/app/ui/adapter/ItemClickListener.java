/*
 * Passes a tag view's click to the adapter's item click listener, along with the view and the
 * position captured at render time; it does nothing if no listener is set.
 */
package app.ui.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final SearchTagAdapter adapter;
    public final View itemView;
    public final int position;

    public ItemClickListener(SearchTagAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, so setting it after render still works.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(adapter, itemView, position);
        }
    }
}
