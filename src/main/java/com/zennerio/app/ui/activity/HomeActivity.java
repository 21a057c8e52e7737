package com.zennerio.app.ui.activity;

import com.base.https.EasyHttp;
import com.youth.banner.Banner;
import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.helper.DoubleClickHelper;
import com.zennerio.app.helper.HttpCallback;

import app.ui.imagedetail.callback.HomeBannerCallback;
import app.ui.imagedetail.callback.HomeExitTask;

/**
 * Root screen with a banner of the wallpaper service's vertical wallpapers; a tap opens the detail.
 */
public class HomeActivity extends MActivity {

    public Banner banner_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        super.initView();
        banner_view = findViewById(R.id.banner_view);
    }

    @Override
    public void initData() {
        // This request goes to its own server instead of the app's host.
        EasyHttp.get(this)
                .server("https://service.picasso.adesk.com/")
                .api("v1/vertical/vertical")
                .request(new HttpCallback<>(new HomeBannerCallback(this)));
    }

    @Override
    public void onBackPressed() {
        // Same as the wallpaper screen: a second press within the helper's window exits.
        if (DoubleClickHelper.isOnDoubleClick()) {
            // The task goes to the back at once. HomeExitTask runs 300 ms later.
            moveTaskToBack(false);
            postDelayed(new HomeExitTask(this), 300);
        } else {
            toast(R.string.quite_tips);
        }
    }
}
