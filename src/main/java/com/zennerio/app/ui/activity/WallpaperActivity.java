/*
 * Shows wallpaper categories as a gallery-style banner, with a search bar and a floating menu.
 * initData configures the banner, registers click handling on the search bar and root, attaches
 * the menu listener and calls getType. getType posts for the category list, shuffles it and builds
 * the banner adapter only once the data arrives, so the banner is empty until then. A tap on
 * either the search bar or the root first closes an open floating menu, and a tap on search also
 * opens the search screen. Back needs a second press within DoubleClickHelper's window before the
 * app leaves.
 */
package com.zennerio.app.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.entity.CateTypeEntity;
import com.zennerio.app.helper.DoubleClickHelper;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.ui.adapter.WallpaperTypeBannerAdapter;
import com.zennerio.app.widget.FloatingMenu;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.Collections;
import java.util.List;

import app.ui.imagedetail.callback.*;

public class WallpaperActivity extends MActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.floating)
    public FloatingMenu floating;

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.rl_search)
    public RelativeLayout rl_search;

    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;

    /**
     * The response is read as JSON text. Code 0 means success, and the categories arrive as a JSON
     * array string under res.category. Any other code only toasts msg.
     */
    private void getType(){
        EasyHttp.post(this)
                .server("https://service.picasso.adesk.com/")
                .api("v1/vertical/category")
                .request(new HttpCallback<>(new OnHttpListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object obj) {
                        Logger.d(obj.toString());
                        JSONObject resultObj = JSON.parseObject(obj.toString());
                        int code = resultObj.getIntValue("code");
                        String msg = resultObj.getString("msg");
                        if (code == 0){
                            JSONObject res = resultObj.getJSONObject("res");
                            String category = res.getString("category");
                            List<CateTypeEntity> data = JSON.parseArray(category, CateTypeEntity.class);
                            // Shuffled in place, so the order of the categories differs on each
                            // load.
                            Collections.shuffle(data);
                            WallpaperTypeBannerAdapter wallpaperTypeBannerAdapter = new WallpaperTypeBannerAdapter(data, getContext());
                            // The adapter, the lifecycle observer and the click listener are all
                            // set on success, so on failure the banner keeps no adapter.
                            banner.setAdapter(wallpaperTypeBannerAdapter)
                                    .addBannerLifecycleObserver(WallpaperActivity.this)
                                    .setOnBannerListener(new WallpaperBannerClickListener(WallpaperActivity.this));
                        }else {
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network failure only shows the exception message, and nothing retries
                        // the request.
                        toast(e.getMessage());
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallpaper;
    }

    @Override
    public void onBackPressed() {
        if (DoubleClickHelper.isOnDoubleClick()) {
            // With false, the task moves back only if this activity is the root of its task. The
            // exit task then runs 300 ms later.
            moveTaskToBack(false);
            postDelayed(new WallpaperExitTask(this), 300);
        } else {
            // The first press only shows the hint and arms the double-click check.
            toast(R.string.quite_tips);
        }
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void initData() {
        banner.setBannerGalleryEffect(50, 15, 0.95f);
        banner.addPageTransformer(new AlphaPageTransformer());
        // Looping is off, so pages change only when the user swipes.
        banner.isAutoLoop(false);
        setOnClickListener(rl_search, rl_root);
        floating.listener = new WallpaperMenuListener(this);
        getType();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onClick(View v) {
        if (v== rl_search){
            if (floating.isOpen()) {
                floating.close(300);
            }
            SearchActivity.start(getContext());
        }else if (v == rl_root){
            if (floating.isOpen()) {
                floating.close(300);
            }
        }
    }

}
