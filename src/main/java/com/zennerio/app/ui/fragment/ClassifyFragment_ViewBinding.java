/*
 * Binds ClassifyFragment's four view fields to views looked up by id in an inflated root view, and
 * clears them again. The constructor must run after the layout exists; unbind can run only once,
 * because a second call throws IllegalStateException.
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

public class ClassifyFragment_ViewBinding implements Unbinder {

    public ClassifyFragment fragment;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment fragment, View source) {
        this.fragment = fragment;
        // The call fails when the id is absent or the view is not of the given type; the quoted
        // field name appears in that error.
        fragment.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
        fragment.rv_sub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rv_sub'", WrapRecyclerView.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        fragment.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassifyFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the back-reference first is what makes a repeated unbind detectable.
        this.fragment = null;
        target.rv_item = null;
        target.rv_sub = null;
        target.mRefreshLayout = null;
        target.statusLayout = null;
    }
}
