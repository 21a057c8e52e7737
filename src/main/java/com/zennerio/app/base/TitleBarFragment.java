/*
 * Base fragment that ties a TitleBar found in its view to an ImmersionBar status-bar setup and
 * ButterKnife view binding. In onViewCreated it looks up the bar, makes the fragment the bar's
 * listener, applies the status-bar config and binds views; onResume applies the config again and
 * onDestroy releases the binding. Title and icon setters either change the bar directly or hand
 * the resource id to TitleBarHelper, and toasts go through ToastUtils.
 */
package com.zennerio.app.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;
import com.base.toast.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zennerio.app.widget.titlbar.TitleBar;

import app.ui.status.TitleBarHelper;
import app.ui.status.TitleBarProvider;

public abstract class TitleBarFragment<A extends MActivity> extends MFragment<A> implements TitleBarProvider {

    @Nullable
    private TitleBar mTitleBar;
    /**
     * Built once by getStatusBarConfig and kept, so onViewCreated and every onResume call init()
     * on the same instance.
     */
    @Nullable
    private ImmersionBar mImmersionBar;
    /**
     * Assigned only in onViewCreated, so it stays null when no view was created; onDestroy checks
     * for that before unbinding.
     */
    private Unbinder unbinder;

    @Override
    public void cancelToast() {
        ToastUtils.cancel();
    }

    public CharSequence getLeftTitle() {
        return TitleBarHelper.getLeftText(this);
    }

    public CharSequence getRightTitle() {
        return TitleBarHelper.getRightText(this);
    }

    @NonNull
    public ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.black)
                .autoDarkModeEnable(true, 0.2f);
    }

    @Nullable
    public Drawable getLeftIcon() {
        return getTitleBar() != null ? getTitleBar().getLeftIcon() : null;
    }

    @Nullable
    public Drawable getRightIcon() {
        return getTitleBar() != null ? getTitleBar().getRightIcon() : null;
    }

    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // Looks the title bar up again unless it is cached and the fragment is loading
        if (mTitleBar == null || !isLoading()) {
            mTitleBar = obtainTitleBar((ViewGroup) getView());
        }
        return mTitleBar;
    }

    public boolean isStatusBarDarkFont() {
        // This throws ClassCastException if the host activity is not an MActivity.
        return getAttachActivity().isStatusBarDarkFont();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onLeftClick(View v) {}

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            // 重新初始化状态栏
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar is handed to ImmersionBar before init() below; when isStatusBarEnabled returns
        // false, neither step runs.
        if (isStatusBarEnabled() && getTitleBar() != null) {
            // 设置沉浸式标题栏
            ImmersionBar.setTitleBar(this, getTitleBar());
        }

        if (getTitleBar() != null) {
            TitleBar titleBar = getTitleBar();
            // The fragment becomes the bar's mListener, and the title, left and right views all
            // get the bar itself as their click listener, so their clicks pass through the
            // TitleBar.
            titleBar.mListener = this;
            titleBar.titleView.setOnClickListener(titleBar);
            titleBar.leftView.setOnClickListener(titleBar);
            titleBar.rightView.setOnClickListener(titleBar);
        }

        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }

        // Binding comes last and uses getView(), which at this point is the view just created; the
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    @Nullable
    public TitleBar obtainTitleBar(ViewGroup group) {
        // Hook used by getTitleBar, which first casts the root view to ViewGroup; a root that is
        // not a ViewGroup fails at that cast.
        return TitleBarHelper.findTitleBar(this, group);
    }

    /**
     * The Drawable and CharSequence overloads act on the bar only when one is found and otherwise
     * do nothing; the int overloads pass the id to TitleBarHelper.
     */
    public void setLeftIcon(Drawable d) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(d);
        }
    }

    public void setLeftIcon(int id) {
        TitleBarHelper.setLeftIcon(this, id);
    }

    public void setLeftTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().leftView.setText(text);
        }
    }

    public void setLeftTitle(@StringRes int id) {
        TitleBarHelper.setLeftText(this, id);
    }

    public void setRightIcon(Drawable d) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(d);
        }
    }

    public void setRightIcon(int id) {
        TitleBarHelper.setRightIcon(this, id);
    }

    public void setRightTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().rightView.setText(text);
        }
    }

    public void setRightTitle(@StringRes int id) {
        TitleBarHelper.setRightText(this, id);
    }

    public void setTitle(@StringRes int id) {
        TitleBarHelper.setTitleRes(this, id);
    }

    @Override
    public void setTitle(CharSequence text) {
        TitleBarHelper.setTitleText(this, text);
    }

    /**
     * Returns true by default; a subclass returning false skips both ImmersionBar.setTitleBar and
     * each init() of the status-bar config.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    @Override
    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    @Override
    public void toast(Object object) {
        ToastUtils.show(object);
    }

    @Override
    public void initView() { }
}
