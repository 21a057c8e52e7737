/*
 * Renders a list of items into a FlowLayout by inflating one view per item, attaching click and
 * long-click handlers that carry the item's position, and letting a subclass fill each view
 * through bindViewHolder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zennerio.app.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 *    标签适配器
 */
public abstract class SearchTagAdapter<T, K extends ViewHolder> {
    public List<T> items;
    public int layoutRes;
    public FlowLayout container;
    public SearchTagAdapter.OnItemClickListener itemClickListener;

    public SearchTagAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void render() {
        if (container == null) return;
        // Each render clears the container first, so calling it again after the items change
        // replaces every tag view instead of appending to them.
        container.removeAllViews();
        int size = items == null ? 0 : items.size();
        if (size == 0) return;

        for (int i = 0; i < size; i++) {
            // Inflating without attaching gives the view the container's layout params; it is
            // added only after binding.
            View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
            // 设置点击事件监听器
            view.setOnClickListener(new ItemClickListener(this, view, i));
            // 设置长按点击事件
            view.setOnLongClickListener(new ItemLongClickListener(this, view, i));
            // A new holder is made for each view and not kept, so its lookup cache lasts only for
            // this bind call.
            bindViewHolder(new ViewHolder(view), i, items.get(i));
            container.addView(view);
        }
    }

    public abstract void bindViewHolder(ViewHolder holder, int position, T data);


    public interface OnItemClickListener {
        void onItemClick(SearchTagAdapter adapter, View view, int position);
    }
}
