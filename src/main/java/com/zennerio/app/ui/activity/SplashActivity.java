package com.zennerio.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.base.custom.GSplashAdHelper;
import com.base.custom.GroMoreInitHelper;
import com.zennerio.app.R;
import com.zennerio.app.base.AppConfig;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.helper.MMKVUtils;

import java.util.List;

import app.dialog.agreement.AgreementDialog;
import app.ui.imagedetail.callback.PrivacyAgreeHandler;
import app.ui.imagedetail.callback.SplashInitCallback;
import wallpaper.support.permission.PermissionCallback;
import wallpaper.support.permission.PermissionRequest;

/**
 * The launcher: asks for consent on the first run; later runs start the ad SDK and show the splash ad, then the
 * main screen.
 */
public class SplashActivity extends MActivity {

    /** The ad SDK's app id (the ad stand-in takes any). */
    private static final String AD_APP_ID = "YOUR_AD_APP_ID";

    public FrameLayout fl_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        super.initView();
        fl_content = findViewById(R.id.fl_content);
    }

    @Override
    public void initData() {
        // On the first run only the consent dialog shows; the return keeps the ad SDK from
        // starting before consent is given.
        if (!MMKVUtils.get().getBoolean("isAgreeLlshPrivacyProtocol")) {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.listener = new PrivacyAgreeHandler(this);
            dialog.show();
            return;
        }
        // The listener is set before init, which reports its result once.
        GroMoreInitHelper.getInstance().setCallbackListener(new SplashInitCallback(this));
        // The debug flag follows the app's build config.
        GroMoreInitHelper.getInstance().init(getApplication(), AD_APP_ID, getString(R.string.app_name), AppConfig.isDebug());
    }

    /**
     * Enters the main screen after delayMs milliseconds.
     */
    public void navigateAfter(long delayMs) {
        postDelayed(this::enterHome, delayMs);
    }

    public void enterHome() {
        // Can be reached from both the delay and the permission callbacks; once finish() has run,
        // later calls do nothing, so MainActivity starts only once.
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the splash ad before the activity is torn down.
        GSplashAdHelper.getInstance().destroyAd();
        super.onDestroy();
    }

    /** Asks for storage; the app goes on to the main screen whatever the answer. */
    public void requestStoragePermission() {
        new PermissionRequest(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // A partial grant does not move on here.
                        if (all) {
                            enterHome();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Even a permanent denial goes on to the main screen.
                        enterHome();
                    }
                });
    }
}
