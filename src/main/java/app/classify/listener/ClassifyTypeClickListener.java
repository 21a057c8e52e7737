/*
 * Item click listener for first-level categories that keeps the classify fragment passed at
 * construction.
 */
package app.classify.listener;

import com.zennerio.app.ui.adapter.TypeItemAdapter;
import com.zennerio.app.ui.fragment.ClassifyFragment;

/**
 * 点击一级分类监听
 */
public final class ClassifyTypeClickListener implements TypeItemAdapter.OnItemClickListener {
    public final ClassifyFragment fragment;

    public ClassifyTypeClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }
}
