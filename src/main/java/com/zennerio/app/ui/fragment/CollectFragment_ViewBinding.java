/*
 * Binds CollectFragment's three view fields to views looked up by id in an inflated root view, and
 * clears them on unbind. A second unbind throws IllegalStateException because the back-reference
 * is already null.
 */
package com.zennerio.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerio.app.R;
import com.zennerio.app.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;

public class CollectFragment_ViewBinding implements Unbinder {

    public CollectFragment fragment;

    @UiThread
    public CollectFragment_ViewBinding(CollectFragment fragment, View source) {
        this.fragment = fragment;
        // The lookup fails if the id is absent or the view has another type.
        fragment.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        fragment.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is nulled before the fields, so a repeat call is caught by the check
        // above.
        this.fragment = null;
        target.rv_item = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
