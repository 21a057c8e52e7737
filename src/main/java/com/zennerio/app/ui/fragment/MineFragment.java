/*
 * Shows the profile page: a round default avatar, a numeric user ID kept in MMKV storage, and four
 * rows for sharing, downloads and collections, the service agreement and the privacy policy.
 * initData registers the fragment as the click listener for the four rows and fills in the avatar
 * and ID. onClick then picks the action by comparing the clicked view with the bound row fields.
 * The page supplies no status layout.
 */
package com.zennerio.app.ui.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.base.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zennerio.app.base.Constant;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.base.TitleBarFragment;
import com.zennerio.app.helper.CoilHelper;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.ui.activity.CollectDownActivity;
import com.zennerio.app.ui.activity.CommonBrowserActivity;
import com.zennerio.app.widget.StatusLayout;

import app.ui.status.StatusPage;

import java.util.Random;

/**
 *    Desc   : 我的
 */
public class MineFragment extends TitleBarFragment<MActivity> implements StatusPage {

    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.ll_xiazaisoucang)
    public RelativeLayout ll_xiazaisoucang;
    @BindView(R.id.ll_fenxiang)
    public RelativeLayout ll_fenxiang;
    @BindView(R.id.ll_xieyi)
    public RelativeLayout ll_xieyi;
    @BindView(R.id.ll_yinsi)
    public RelativeLayout ll_yinsi;
    @BindView(R.id.tv_name)
    public TextView tv_name;


    @NonNull
    @Override
    public ImmersionBar getStatusBarConfig() {
        // Makes the status bar transparent and switches its icons and text to a dark color.
        return ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // Routes taps on all four rows to onClick below.
        setOnClickListener(ll_fenxiang,ll_xiazaisoucang,ll_xieyi,ll_yinsi);
        String headImgUrl = "http://wallpaper-host.example/upload/img/defaultHead.webp";
        CoilHelper.Companion.get().loadImageCircle(iv_head,headImgUrl);
        String userId = MMKVUtils.get().getString("UserId");
        if(TextUtils.isEmpty(userId)){
            // nextInt(9000000) gives 0 to 8999999, and adding 1000000 keeps the ID at seven
            // digits, e.g. 234 becomes 1000234. Storing it means later visits show the same ID
            // instead of a new one.
            userId = "" + (new Random().nextInt(9000000)+1000000);
            MMKVUtils.get().putString("UserId",userId);
        }
        tv_name.setText("用户ID:"+userId);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view identity, so a view that is not one of the four bound rows does
        // nothing.
        if(v == ll_fenxiang){
            // Starting the share chooser fails if no app handles ACTION_SEND text, and the catch
            // turns that into a toast instead of a crash.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,"快来梦金壁纸App吧~\n下载地址："+ Html.fromHtml("http://wallpaper-host.example/public/apk/wallpaper_v1.0.0.apk"));
                intent.setType("text/plain");
                startActivity(intent);
            }catch (Exception e){
                toast("哦豁，分享开小差了~");
            }
        }else if(v == ll_xiazaisoucang){
            CollectDownActivity.startAtPos(getContext(),0);
        }else if(v == ll_xieyi){
            CommonBrowserActivity.start(getContext(),"服务协议", Constant.Protocol);
        }else if(v == ll_yinsi){
            CommonBrowserActivity.start(getContext(),"隐私政策", Constant.Privacy);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public StatusLayout getStatusLayout() {
        // This page has no status layout to offer, so it returns null.
        return null;
    }
}
