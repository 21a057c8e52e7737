/*
 * Lists one category's wallpapers in a two-column grid, 20 per request. The category id and name
 * come from the launching intent. initData sets up the title, grid and adapter and makes the first
 * request. onRefresh resets page and onLoadMore advances it before calling loadData, and loadData
 * rolls page back when a load-more fails, returns an error code or comes back short. page is the
 * only paging state, so each request's skip offset follows from it. Both refresh and load-more
 * start disabled in the refresh layout.
 */
package com.zennerio.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import app.ui.status.StatusPage;
import app.ui.imagedetail.callback.WallpaperTypeImageClickListener;
import com.zennerio.app.R;
import com.zennerio.app.base.Constant;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.adapter.ImageAdapter;
import com.zennerio.app.widget.StatusLayout;
import com.zennerio.app.widget.titlbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;

import java.util.List;

public class WallpaperTypeActivity extends MActivity implements OnRefreshLoadMoreListener, StatusPage {

    @BindView(R.id.titlebar)
    public TitleBar titlebar;

    @BindView(R.id.rv_type_item)
    public WrapRecyclerView rv_item;

    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.statusLayout)
    public StatusLayout statusLayout;

    public ImageAdapter adapter;

    /**
     * The page number starts at 1, and the request skips (page-1)*20 items. For example, page 3
     * skips 40.
     */
    public int page = 1;

    public String cateId;

    public String cateName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallpaper_type;
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void initData() {
        // Read before the first request, because loadData builds its path from cateId.
        cateId = getIntent().getStringExtra("cateId");
        cateName = getIntent().getStringExtra("cateName");
        // The title keeps its layout text when no name is passed.
        if (!TextUtils.isEmpty(cateName)) titlebar.titleView.setText(cateName);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        rv_item.addItemDecoration(new GridSpaceItemDecoration(30,
                false));
        // Two columns per row.
        rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 2));
        adapter = new ImageAdapter(getContext());
        adapter.listener = new WallpaperTypeImageClickListener(this);
        rv_item.setAdapter(adapter);
        // The initial load uses LoadData, which fills the list and status view but never finishes
        // a refresh or load-more state.
        loadData(Constant.LoadData);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the call, because the request offset is computed from page when loadData
        // runs.
        page = 1;
        loadData(Constant.RefreshData);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented first so the request asks for the next batch. loadData undoes the increment
        // if that batch is not usable.
        page++;
        loadData(Constant.LoadMoreData);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * type decides how the result is applied: 1 or 2 replaces the list and shows the empty state
     * when it is empty; 3 appends it. Each request asks for page's 20 wallpapers.
     */
    public final void loadData(final int type){
        EasyHttp.get(this)
                .server("https://service.picasso.adesk.com/")
                .api("v1/vertical/category/"+cateId+"/vertical?limit=20&skip="+(page-1)*20)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object obj) {
                        Logger.d(obj.toString());
                        JSONObject resultObj = JSON.parseObject(obj.toString());
                        int code = resultObj.getIntValue("code");
                        String msg = resultObj.getString("msg");
                        if (code == 0){
                            JSONObject res = resultObj.getJSONObject("res");
                            String vertical = res.getString("vertical");
                            List<ImagesData> data = JSON.parseArray(vertical, ImagesData.class);
                            // An initial load and a refresh replace the list the same way, and
                            // only a refresh also ends the refresh animation.
                            if (type == Constant.LoadData){
                                // The adapter still receives the empty or null result, so a
                                // refresh that returns nothing also clears the old items.
                                if (data == null || data.size() == 0){
                                    showEmpty(R.string.load_no_content);
                                }else {
                                    // Hides the status overlay so the grid is visible.
                                    statusLayout.hide();
                                }
                                adapter.setData(data);
                            }else if (type == Constant.RefreshData){
                                if (data == null || data.size() == 0){
                                    showEmpty(R.string.load_no_content);
                                }else {
                                    statusLayout.hide();
                                }
                                adapter.setData(data);
                                // The null check covers the field having been cleared by unbind.
                                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                            }else {
                                // A load-more batch of fewer than 20 items is the end: it is
                                // added, page is rolled back and the layout is told so.
                                adapter.addData(data);
                                // Example: page 3 returns 12 items. They are appended, page goes
                                // back to 2, and the layout shows that no more data is available.
                                if (data != null &&data.size() >= 20){
                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                }else{
                                    page--;
                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }else {
                            // On an error code, an initial load only gets the toast, and its
                            // status view is left as it was.
                            if (type == Constant.RefreshData){
                                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                            }else if (type == Constant.LoadMoreData){
                                // Rolled back so that the next load-more asks for the same offset
                                // again.
                                page--;
                                if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                            }
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network failure follows the same rules as an error code: end any running
                        // animation, and undo the page advance for a load-more.
                        if (type == Constant.RefreshData){
                            if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                        }else if (type == Constant.LoadMoreData){
                            page--;
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                        }
                        toast(e.getMessage());
                    }
                }));
    }
}
