/*
 * Fragment base that inflates a layout in onCreateView and defers the subclass's setup to
 * onResume, running initView and initData once for each created view. The flag that guards this is
 * cleared in onDestroyView, so a view that is rebuilt, for example after returning from the back
 * stack, is set up again. The host activity is cast to the type parameter at attach and cleared at
 * detach.
 */
package com.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment scaffold: inflates getLayoutId; initView and initData run at the first resume of each view, after the
 * subclasses have bound it in onViewCreated.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    private A mActivity;

    /** True once initView and initData have run for the current view. */
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A is erased to BaseActivity here, so a host that is not a BaseActivity fails with
        // ClassCastException at attach.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 or less returns no view.
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoading) {
            mLoading = true;
            initView();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoading = false;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public boolean isLoading() {
        return mLoading;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    @Nullable
    public Bundle getBundle() {
        return getArguments();
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {}
}
