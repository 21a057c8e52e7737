/*
 * Base activity that gives each subclass a title bar, an immersive status bar, ButterKnife
 * binding, EventBus registration, toasts and one shared loading dialog. initLayout hooks the title
 * bar listener and applies the status bar config. The title bar is looked up in the content view
 * on first use. HTTP callbacks drive the dialog: onStart adds to a counter and shows the dialog
 * after 300 ms, and onEnd subtracts and dismisses it at zero, so overlapping requests share one
 * dialog. EventBus registration starts in onCreate and ends in onDestroy, after the dialog is
 * dismissed.
 */
package com.zennerio.app.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.base.BaseActivity;
import com.base.BaseDialog;
import com.base.R;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zennerio.app.entity.EventMessage;
import com.zennerio.app.helper.EventBusUtils;
import com.zennerio.app.widget.titlbar.TitleBar;

import app.ui.status.SwipeSupport;
import app.ui.status.TitleBarHelper;
import app.ui.status.TitleBarProvider;
import app.dialog.agreement.TipDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 业务 Activity 基类
 */
public abstract class MActivity extends BaseActivity implements TitleBarProvider,
        OnHttpListener<Object>, SwipeSupport {

    /** 沉浸式状态栏管理器 */
    private ImmersionBar mImmersionBar;

    /** 标题栏 */
    private TitleBar mTitleBar;

    /**
     * 创建状态栏配置
     */
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // Subclasses change the font shade by overriding isStatusBarDarkFont rather than
        // rebuilding this chain.
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(isStatusBarDarkFont())
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.black)
                // 状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 获取状态栏配置
     */
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        // Built on first use and then reused, so an override of createStatusBarConfig only affects
        // that first build.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        // Returning false skips both the status bar init and the title bar padding in initLayout.
        return true;
    }

    /**
     * 是否使用状态栏字体深色模式
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void initLayout() {
        // The listener is set only when a title bar is found, so its click callbacks never fire on
        // layouts without one.
        super.initLayout();
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                // Lets ImmersionBar offset the title bar so its content clears the transparent
                // status bar.
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    @Override
    public void initView() {
        // Binds against the decor view, so ButterKnife can resolve any view in the window, not
        // just the content layout.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // A null lookup is not cached, so every call searches the content view again until a title
        // bar is found.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    @Override
    public TitleBar obtainTitleBar(ViewGroup group) {
        return TitleBarHelper.findTitleBar(this, group);
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}

    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the string and goes through the CharSequence overload, so the window title and
        // the title bar stay in step.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public CharSequence getLeftTitle() {
        return TitleBarHelper.getLeftText(this);
    }

    public CharSequence getRightTitle() {
        return TitleBarHelper.getRightText(this);
    }

    @Nullable
    public Drawable getLeftIcon() {
        // Returns null when the layout has no title bar.
        return getTitleBar() != null ? getTitleBar().getLeftIcon() : null;
    }

    @Nullable
    public Drawable getRightIcon() {
        return getTitleBar() != null ? getTitleBar().getRightIcon() : null;
    }

    public void setLeftTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftText(text);
        }
    }

    public void setLeftTitle(int id) {
        TitleBarHelper.setLeftText(this, id);
    }

    public void setRightTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setRightText(text);
        }
    }

    public void setRightTitle(int id) {
        TitleBarHelper.setRightText(this, id);
    }

    public void setLeftIcon(Drawable icon) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(icon);
        }
    }

    public void setLeftIcon(int id) {
        TitleBarHelper.setLeftIcon(this, id);
    }

    public void setRightIcon(Drawable icon) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(icon);
        }
    }

    public void setRightIcon(int id) {
        TitleBarHelper.setRightIcon(this, id);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity routes through this overload, so plain starts get the fade too.
        // The transition must follow the start call to take effect.
        super.startActivityForResult(intent, requestCode, options);
        // 注意：这个是在 start 方法之后加入动画
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // 注意：这个是在 finish 方法之后加入动画
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    // 吐司相关

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(int id) {
        ToastUtils.show(id);
    }

    public void toast(Object object) {
        ToastUtils.show(object);
    }

    public void cancelToast() {
        ToastUtils.cancel();
    }

    // 对话框相关

    private BaseDialog mDialog;

    public void showDialog() {
        // Counts the request before the 300 ms delay. If hideDialog brings the count back to zero
        // before the delay ends, nothing is shown, so short requests never flash a dialog.
        // Example: show, show, hide leaves the count at 1 and the dialog up; a second hide reaches
        // 0 and dismisses it.
        mDialogTotal++;

        postDelayed(() -> {
            if (mDialogTotal > 0 && !isFinishing() && !isDestroyed()) {
                // Created once and reused, so the cancelable flag from the first creation stays in
                // force for later calls.
                if (mDialog == null) {
                    mDialog = new TipDialog(this)
                            .setCancelable(true)
                            .create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 300);
    }

    public void showDialog(String message) {
        mDialogTotal++;

        postDelayed(() -> {
            // Runs after the delay, and showMessageDialog re-checks the counter, so a request that
            // already ended shows nothing.
            showMessageDialog(message);
        }, 300);
    }

    public void showDialog(boolean cancelable) {
        mDialogTotal++;

        postDelayed(() -> {
            if (mDialogTotal > 0 && !isFinishing() && !isDestroyed()) {
                // The cancelable argument only matters if no dialog exists yet. An existing dialog
                // keeps its earlier setting.
                if (mDialog == null) {
                    mDialog = new TipDialog(this)
                            .setCancelable(cancelable)
                            .create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 300);
    }

    public void showMessageDialog(String message) {
        if (mDialogTotal > 0 && !isFinishing() && !isDestroyed()) {
            // The message is applied only when the dialog is first built. If a dialog already
            // exists, it keeps its old text. A null message hides the text view.
            if (mDialog == null) {
                TipDialog builder = new TipDialog(this)
                        .setCancelable(false);
                builder.messageView.setText(message);
                builder.messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
                mDialog = builder.create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Number of outstanding dialog requests. Shared with attached MFragments, and never below
     * zero.
     */
    private int mDialogTotal;

    public void hideDialog() {
        // Extra hide calls leave the count at zero instead of going negative, which would
        // otherwise suppress later dialogs.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }

        if (mDialogTotal == 0) {
            // 取消加载对话框
            if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
                mDialog.dismiss();
            }
        }
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    // 网络请求回调相关

    @Override
    public void onStart(Call call) {
        // Paired with onEnd so each request adds one to the count and then removes it.
        showDialog();
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object data) {}

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if an object registers twice, hence the check.
        if(!EventBusUtils.isRegist(this)) {
            EventBusUtils.register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventMessage msg) {
        Logger.d("MainThread: " + Thread.currentThread().getName());

    }


    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a dead
        // activity. The reference is cleared so a new one is built if needed.
        if (isShowDialog()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
        if(EventBusUtils.isRegist(this)) {
            EventBusUtils.unregister(this);
        }
    }
}
