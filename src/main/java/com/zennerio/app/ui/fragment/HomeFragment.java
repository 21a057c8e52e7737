/*
 * Builds the home screen: a banner carousel, four category shortcuts and a two-column grid of
 * recommended images with pull-to-refresh. Loading is chained. loadBanner posts the banner
 * request, and its success and failure callbacks both call requestRecommend, so the recommended
 * list is always requested after the banner answers. HomeRequestListener receives the fragment and
 * the same requestType to handle the list reply. An empty banner list hides the banner container.
 */
package com.zennerio.app.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.R;
import com.zennerio.app.api.LlshApi;
import com.zennerio.app.base.Constant;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.base.TitleBarFragment;
import com.zennerio.app.entity.BannerEntity;
import com.zennerio.app.helper.CoilHelper;
import com.zennerio.app.helper.DensityUtil;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.activity.ImageListActivity;
import com.zennerio.app.ui.adapter.ImagesAdapter;
import app.classify.listener.HomeImageClickListener;
import app.classify.listener.HomeRequestListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.RatioFrameLayout;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 首页Fragment
 */
public class HomeFragment extends TitleBarFragment<MActivity> implements OnRefreshListener {

  public static final int initialOffset = 0;

  @BindView(R.id.banner_view)
  public Banner banner_view;
  @BindView(R.id.rv_item)
  public WrapRecyclerView rv_item;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout mRefreshLayout;
  /**
   * This container is hidden when the banner reply has no entries and shown again when it has
   * some.
   */
  @BindView(R.id.ll_banner)
  public RatioFrameLayout ll_banner;
  /**
   * Each of the four shortcut layouts opens ImageListActivity with a fixed category id and title.
   */
  @BindView(R.id.rl_renwuxiezhen)
  public RelativeLayout rl_renwuxiezhen;
  @BindView(R.id.rl_dongmanbizhi)
  public RelativeLayout rl_dongmanbizhi;
  @BindView(R.id.rl_fengjingxilie)
  public RelativeLayout rl_fengjingxilie;
  @BindView(R.id.rl_anzhuozhuanshu)
  public RelativeLayout rl_anzhuozhuanshu;

  public ImagesAdapter imagesAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public void initData() {
    DensityUtil.screenWidthPx(getContext());
    DensityUtil.screenHeightPx(getContext());
    mRefreshLayout.setOnRefreshListener(this);

    /**
     * RecycleList列表展示
     */
    rv_item.addItemDecoration(new GridSpaceItemDecoration(40, false)); // 添加分割线
    // Two columns per row.
    rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 2));
    imagesAdapter = new ImagesAdapter(getContext());
    // A single shared listener instance is used, with no reference to this fragment.
    imagesAdapter.imageClickListener = HomeImageClickListener.INSTANCE;
    imagesAdapter.setHasStableIds(true);
    rv_item.setAdapter(imagesAdapter);

    // 轮播图画廊效果
    banner_view.setBannerGalleryEffect(10, 10, 0.8f);
    // Pages fade as they slide.
    banner_view.addPageTransformer(new AlphaPageTransformer());

    // Registering the four shortcuts here is what lets their clicks reach onClick.
    setOnClickListener(rl_renwuxiezhen, rl_dongmanbizhi, rl_fengjingxilie, rl_anzhuozhuanshu);

    // 加载banner数据
    loadBanner(Constant.LoadData);
  }

  @Override
  public void onClick(View view) {
    // The ids "1" to "4" and their titles are fixed here, and each call passes true as the last
    // argument.
    if (view == rl_renwuxiezhen) {
      ImageListActivity.start(getContext(), "1", "写真", true);
    } else if (view == rl_dongmanbizhi) {
      ImageListActivity.start(getContext(),"2", "生活", true);
    } else if (view == rl_fengjingxilie) {
      ImageListActivity.start(getContext(),"3", "风景", true);
    } else if (view == rl_anzhuozhuanshu) {
      ImageListActivity.start(getContext(),"4", "壁纸", true);
    }
  }

  public final void onBannerReady(List<BannerEntity> banners) {
    // The first answer sets the banner's adapter; a refresh hands it the new pages.
    if (banner_view.getAdapter() == null) {
      // Each page loads its album_thumb into the holder's image view through CoilHelper.
      banner_view.setAdapter(new BannerImageAdapter<BannerEntity>(banners) {
        @Override
        public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
          CoilHelper.Companion.get().loadImage(holder.imageView, data.getAlbum_thumb());
        }
      }).addBannerLifecycleObserver(this);
    } else {
      // The existing adapter is reused and only its pages are swapped.
      banner_view.setDatas(banners);
    }
  }

  /*
    加载轮播图
   */
  public final void loadBanner(final int requestType) {
    // requestType is not used for the banner itself; it is passed on unchanged to the
    // recommended-list request.
    EasyHttp.post(this)
        .api(LlshApi.banner)
        .request(new HttpCallback<>(new OnHttpListener() {

          @Override
          @SuppressLint("SetTextI18n")
          public void onSucceed(Object result) {
            Logger.d(result.toString());
            JSONObject obj = JSON.parseObject(result.toString());
            int code = obj.getIntValue("code");
            String msg = obj.getString("msg");
            // With any code other than 1, the banner is left as it was and the chain still
            // continues below.
            if (1 == code) {
              JSONObject data = obj.getJSONObject("data");
              String dataObject = data.getString("data");
              List<BannerEntity> bannerEntityList = JSON.parseArray(dataObject, BannerEntity.class);
              if (bannerEntityList == null || bannerEntityList.size() == 0) {
                ll_banner.setVisibility(View.GONE);
              } else {
                ll_banner.setVisibility(View.VISIBLE);
                onBannerReady(bannerEntityList);
              }
            }
            // The recommended list is requested whatever the banner reply contained.
            requestRecommend(HomeFragment.this, requestType);
          }

          @Override
          public void onFail(Exception e) {
            // A failed banner request still loads the recommended list, so the grid does not
            // depend on the banner.
            requestRecommend(HomeFragment.this, requestType);
          }
        }));
  }

  /*
    加载推荐列表
   */
  public static void requestRecommend(HomeFragment homeFragment, final int requestType) {
    // The method is static and takes the fragment explicitly, so it can be called from the
    // anonymous callbacks with HomeFragment.this.
    EasyHttp.post(homeFragment)
        .api(LlshApi.recommendList)
        .request(new HttpCallback<>(new HomeRequestListener(homeFragment, requestType)));
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Refresh reloads through the banner, passing RefreshData where initData passes LoadData, and the recommended
    // list is loaded after it.
    loadBanner(Constant.RefreshData);
  }

}
