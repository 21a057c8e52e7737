/*
 * Wraps an item's root view and caches child lookups by id in a SparseArray, so repeated setText
 * calls on the same id search the view tree once.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

/**
 *    标签条目的控件持有者
 */
public class ViewHolder {
    public SparseArray<View> views = new SparseArray<>();

    public View root;

    public ViewHolder(View itemView) {
        this.root = itemView;
    }

    // 查找（并缓存）控件后设置文本
    public ViewHolder setText(@IdRes int viewId, CharSequence value) {
        // The id must name a TextView under root, or the cast fails; returning this lets calls be
        // chained.
        View view = views.get(viewId);
        if (view == null) {
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }
        ((TextView) view).setText(value);
        return this;
    }


}
