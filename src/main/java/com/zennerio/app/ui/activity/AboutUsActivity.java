/*
 * Shows the app's version name under the about title. When the update row is tapped, it posts an
 * update check to the app's API and wraps the reply handler, UpdateCheckCallback, in HttpCallback.
 * initView finds the views, and initData then fills them.
 */
package com.zennerio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.base.https.EasyHttp;
import com.zennerio.app.R;
import com.zennerio.app.api.LlshApi;
import com.zennerio.app.base.AppConfig;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.helper.HttpCallback;

import app.ui.imagedetail.callback.UpdateCheckCallback;

/**
 * The app's version and the update check.
 */
public class AboutUsActivity extends MActivity {

    public TextView tv_version;
    public View ll_update;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        super.initView();
        tv_version = findViewById(R.id.tv_version);
        ll_update = findViewById(R.id.ll_update);
    }

    @Override
    public void initData() {
        setTitle(R.string.about_title);
        tv_version.setText(getString(R.string.update_version, AppConfig.getVersionName()));
        // The row is registered here so that its taps arrive in onClick below.
        setOnClickListener(ll_update);
    }

    @Override
    public void onClick(View view) {
        if (view == ll_update) {
            // Each tap sends a new check, and UpdateCheckCallback receives this activity so it can
            // act on the reply.
            EasyHttp.post(this)
                    .api(LlshApi.checkUpdate)
                    .request(new HttpCallback<>(new UpdateCheckCallback(this)));
        }
    }
}
