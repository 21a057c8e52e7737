/*
 * Handles a tag view's long press by checking that the adapter reference is non-null and returning
 * true, which marks the long press as consumed so no click follows it.
 */
package app.ui.adapter;

import android.view.View;

import java.util.Objects;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final SearchTagAdapter adapter;
    public final View itemView;
    public final int position;

    public ItemLongClickListener(SearchTagAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        Objects.requireNonNull(adapter);
        return true;
    }
}
