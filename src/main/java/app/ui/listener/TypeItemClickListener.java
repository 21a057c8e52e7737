package app.ui.listener;

import android.view.View;

import com.zennerio.app.base.Constant;
import com.zennerio.app.entity.TypeEntity;
import com.zennerio.app.ui.adapter.TypeItemAdapter;
import com.zennerio.app.ui.fragment.ClassifyFragment;

import java.util.List;

import app.classify.listener.ClassifyTypeClickListener;

/**
 * Switches the classify screen to the clicked type and reloads its content.
 */
public final class TypeItemClickListener implements View.OnClickListener {
    public final TypeItemAdapter.ViewHolder holder;
    public final TypeEntity type;
    /**
     * Position is fixed when the listener is made, so it must match the item's index in
     * itemAdapter data.
     */
    public final int position;

    public TypeItemClickListener(TypeItemAdapter.ViewHolder holder, TypeEntity type, int position) {
        this.holder = holder;
        this.type = type;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        TypeItemAdapter.OnItemClickListener itemClickListener = holder.adapter.itemClickListener;
        if (itemClickListener != null) {
            ClassifyFragment fragment = ((ClassifyTypeClickListener) itemClickListener).fragment;
            if (type != null) {
                int id = type.getId();
                // Switching to another type marks it as chosen and reloads from the first page
                if (fragment.cateId != id) {
                    fragment.page = 1;
                    fragment.cateId = id;
                    fragment.setSubTitleName(type.getCate_name());
                    List<TypeEntity> types = fragment.itemAdapter.getData();
                    // With an empty type list, cateId and page still change but nothing is cleared
                    // or reloaded.
                    if (types != null && types.size() != 0) {
                        for (int i = 0; i < types.size(); i++) {
                            // Exactly one item, the one at position, stays marked as chosen.
                            types.get(i).setChoice(i == position);
                            fragment.itemAdapter.notifyItemChanged(i);
                        }
                        // Old content is cleared before loading page 1 so the two sets don't mix.
                        fragment.subAdapter.clearData();
                        fragment.loadImages(Constant.LoadData);
                    }
                }
            }
        }
    }
}
