/*
 * Callbacks for click, long press and positional selection of item views.
 */
package app.ui.listener;

import android.view.View;

public interface ViewActionListener {

    void onItemClick(View itemView);
    void onItemLongClick(View itemView);
    void onItemSelected(View itemView, int position);
}
