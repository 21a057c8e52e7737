/*
 * Shows saved favourites as a two-column grid with pull-to-refresh but no paging. loadCollections
 * reads the stored string under collectRecord, parses it as a JSON array of ImagesData, and
 * replaces the adapter's data. It runs on every onResume and every refresh, so the grid is re-read
 * from storage each time.
 */
package com.zennerio.app.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zennerio.app.R;
import app.ui.status.StatusPage;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.base.TitleBarFragment;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.adapter.ImagesAdapter;
import app.classify.listener.CollectImageClickListener;
import com.zennerio.app.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表Fragment
 */
public class CollectFragment extends TitleBarFragment<MActivity> implements OnRefreshListener, StatusPage {

  @BindView(R.id.rv_item)
  public WrapRecyclerView rv_item;
  @BindView(R.id.mRefreshLayout)
  public SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.status_layout)
  public StatusLayout statusLayout;

  public ImagesAdapter imagesAdapter;
  /**
   * After loadCollections this is never null; it falls back to an empty list when nothing is
   * stored.
   */
  public List<ImagesData> collectList;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_collect;
  }

  @Override
  public void initData() {
    // The whole record loads at once, so there is nothing to page through.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnRefreshListener(this);

    /**
     * RecycleList列表展示
     */
    rv_item.addItemDecoration(new GridSpaceItemDecoration(20, false)); // 添加分割线
    rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 2));
    imagesAdapter = new ImagesAdapter(getContext());
    imagesAdapter.imageClickListener = new CollectImageClickListener(this);
    imagesAdapter.setHasStableIds(true);
    rv_item.setAdapter(imagesAdapter);
  }

  public final void loadCollections() {
    String collectRecord = MMKVUtils.get().getString("collectRecord");
    // A missing or empty record gives an empty list and the collect_null message.
    if (!TextUtils.isEmpty(collectRecord)) {
      collectList = JSON.parseArray(collectRecord, ImagesData.class);
      // A record that parses to null is treated the same as no record.
      if (collectList == null) {
        collectList = new ArrayList<>();
        showEmpty(R.string.collect_null);
      } else {
        statusLayout.showComplete();
      }
    } else {
      collectList = new ArrayList<>();
      showEmpty(R.string.collect_null);
    }
    // The adapter always receives a non-null list, including in the empty cases.
    imagesAdapter.setData(collectList);
    if (mRefreshLayout != null) {
      // finishRefresh is also reached from onResume, when no refresh is in progress.
      mRefreshLayout.finishRefresh();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadCollections();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reading on every resume picks up favourites changed while the fragment was not visible.
    loadCollections();
  }

  @Override
  public StatusLayout getStatusLayout() {
    return statusLayout;
  }
}
