/*
 * Single shared listener instance for category sub-items; it holds no state.
 */
package app.classify.listener;

import com.zennerio.app.ui.adapter.TypeSubAdapter;

/**
 * 分类子项的空实现监听
 */
public final class TypeSubEmptyListener implements TypeSubAdapter.OnItemClickListener {

    public static final TypeSubEmptyListener INSTANCE = new TypeSubEmptyListener();

}
