/*
 * Base fragment that adds toasts, ButterKnife binding, EventBus registration and HTTP callbacks to
 * its subclasses, and hands all dialog work to the attached MActivity. Binding and registration
 * happen in onViewCreated. EventBus is unregistered in onDestroyView and views are unbound in
 * onDestroy, so registration follows the view's lifecycle and repeats when the view is recreated.
 */
package com.zennerio.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.BaseFragment;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.zennerio.app.entity.EventMessage;
import com.zennerio.app.helper.EventBusUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 业务 Fragment 基类
 */
public abstract class MFragment<A extends MActivity> extends BaseFragment<A>
        implements OnHttpListener<Object> {

    /** View 注解框架 */
    private Unbinder unbinder;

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

    public void showDialog() {
        // Fragments share their host's dialog and counter, so fragment and activity requests are
        // counted together.
        MActivity activity = getAttachActivity();
        // With no attached activity, the request is dropped and nothing is counted.
        if (activity != null) {
            activity.showDialog();
        }
    }

    public void hideDialog() {
        MActivity activity = getAttachActivity();
        if (activity != null) {
            activity.hideDialog();
        }
    }

    public boolean isShowDialog() {
        MActivity activity = getAttachActivity();
        if (activity != null) {
            return activity.isShowDialog();
        }
        // Reports no dialog when detached.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view just created. The unbinder is kept so the bindings can be released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, getView());
        // Guarded because EventBus throws on a second registration of the same object.
        if(!EventBusUtils.isRegist(this)) {
            EventBusUtils.register(this);
        }

    }

    @Override
    public void onDestroy() {
        // The unbinder is null if no view was ever created, for example when the fragment is
        // destroyed before onViewCreated.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBusUtils.isRegist(this)) {
            EventBusUtils.unregister(this);
        }
    }

    // 网络请求回调相关

    @Override
    public void onStart(Call call) {
        // Routed through showDialog, so it adds to the host activity's counter. onEnd takes it
        // back off.
        showDialog();
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    public void onSucceed(Object data) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventMessage msg) {


    }
    @Override
    public void onFail(Exception e) {
        // Shows the exception message as a toast; there is no retry or logging here.
        toast(e.getMessage());
    }
}
