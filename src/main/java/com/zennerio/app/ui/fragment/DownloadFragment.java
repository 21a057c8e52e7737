/*
 * Lists download tasks from CacheHelper in a two-column grid with pull-to-refresh and no paging.
 * loadDownloads fetches the task list, drops every task whose file no longer exists, cancels that
 * task in the helper, and then shows either the remaining tasks or the download_null message. It
 * runs on every onResume and refresh. initData creates the helper, and onDestroyView calls its
 * unRegister.
 */
package com.zennerio.app.ui.fragment;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.arialyy.aria.core.download.DownloadEntity;
import com.zennerio.app.R;
import app.ui.status.StatusPage;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.base.TitleBarFragment;
import com.zennerio.app.helper.CacheHelper;
import com.zennerio.app.helper.FileUtils;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.adapter.DownloadAdapter;
import app.classify.listener.DownloadAdapterListener;
import com.zennerio.app.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Iterator;
import java.util.List;

/**
 * 下载列表Fragment
 */
public class DownloadFragment extends TitleBarFragment<MActivity> implements OnRefreshListener, StatusPage {

  @BindView(R.id.rv_item)
  public WrapRecyclerView rv_item;
  @BindView(R.id.mRefreshLayout)
  public SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.status_layout)
  public StatusLayout statusLayout;

  public DownloadAdapter downloadAdapter;

  /**
   * Created in initData and unregistered in onDestroyView; it is null before initData runs.
   */
  public CacheHelper cacheHelper;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_download;
  }

  @Override
  public void initData() {
    cacheHelper = new CacheHelper(getContext());
    // The task list loads in one call, so load-more is switched off.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnRefreshListener(this);

    /**
     * RecycleList列表展示
     */
    rv_item.addItemDecoration(new GridSpaceItemDecoration(20, false)); // 添加分割线
    rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 2));
    downloadAdapter = new DownloadAdapter(getContext());
    downloadAdapter.downloadListener = new DownloadAdapterListener(this);
    downloadAdapter.setHasStableIds(true);
    rv_item.setAdapter(downloadAdapter);
  }

  /**
   * 加载缓存下载任务信息
   */
  public final void loadDownloads() {
    List<DownloadEntity> downloadEntities = cacheHelper.getTaskList();
    // A null or empty task list shows the empty message without touching the adapter.
    if (downloadEntities == null || downloadEntities.size() == 0) {
      showEmpty(R.string.download_null);
    } else {
      // Removing through the iterator lets tasks be dropped during the loop without a
      // ConcurrentModificationException.
      Iterator<DownloadEntity> entityIterator = downloadEntities.iterator();
      while (entityIterator.hasNext()) {
        DownloadEntity downloadEntity = entityIterator.next();
        if (!FileUtils.isFileExists(downloadEntity.getFilePath())) {
          entityIterator.remove();
          // A task whose file is gone is also cancelled in the helper by its id.
          cacheHelper.cancel(downloadEntity.getId(), true);
        }
      }
      // The list is checked again after pruning; for example, with 3 tasks whose files are all
      // missing, all 3 are removed and the empty message shows.
      if (downloadEntities.size() == 0) {
        showEmpty(R.string.download_null);
      } else {
        statusLayout.showComplete();
        downloadAdapter.setData(downloadEntities);
      }
    }
    // finishRefresh also runs on the resume path, when no refresh is in progress.
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadDownloads();
  }

  @Override
  public void onResume() {
    super.onResume();
    loadDownloads();
  }

  @Override
  public void onDestroyView() {
    // The check covers a view destroyed before initData created the helper.
    if (cacheHelper != null) {
      cacheHelper.unRegister();
    }
    super.onDestroyView();
  }

  @Override
  public StatusLayout getStatusLayout() {
    return statusLayout;
  }
}
