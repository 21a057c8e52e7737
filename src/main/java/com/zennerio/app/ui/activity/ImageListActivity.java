/*
 * Pages one category's images into a two-column grid, 20 per request, with pull-to-refresh and
 * load-more. load posts page, cate_id and pageSize as JSON to one of two API paths chosen by
 * byType. A refresh then replaces the adapter's data, and a load-more appends to it. The page
 * counter moves forward before each request and steps back when a load-more fails. An empty
 * adapter shows the empty status view, and a short page ends load-more.
 */
package com.zennerio.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;
import com.zennerio.app.R;
import com.zennerio.app.api.LlshApi;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.entity.ImageBean;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.adapter.AlbumAdapter;
import com.zennerio.app.widget.StatusLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.imagedetail.callback.AlbumItemClickListener;
import app.ui.status.StatusPage;

/**
 * One category's images from the app host under the category's title, 20 a page, with refresh and load-more.
 */
public class ImageListActivity extends MActivity implements OnRefreshLoadMoreListener, StatusPage {

    /**
     * A reply with fewer items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    public SmartRefreshLayout mRefreshLayout;
    public StatusLayout statusLayout;
    public AlbumAdapter adapter;
    public String cateId;
    /** Whether the list is asked by type (the category's whole list) or as the plain image list. */
    public boolean byType;
    /**
     * Number of the page most recently requested; a refresh resets it to 1.
     */
    public int page = 1;

    public static void start(Context context, String cateId, String title, boolean byType) {
        Intent intent = new Intent(context, ImageListActivity.class)
                .putExtra("cateId", cateId)
                .putExtra("title", title)
                .putExtra("byType", byType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        statusLayout = findViewById(R.id.status_layout);
        WrapRecyclerView list = findViewById(R.id.rv_item);
        list.addItemDecoration(new GridSpaceItemDecoration(20, false));
        // Two columns, with the decoration above spacing the cells.
        list.setLayoutManager(new WGridLayoutManager(this, 2));
        adapter = new AlbumAdapter(this);
        adapter.listener = AlbumItemClickListener.instance;
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        cateId = getIntent().getStringExtra("cateId");
        // Without the extra, the type path is used.
        byType = getIntent().getBooleanExtra("byType", true);
        setTitle(getIntent().getStringExtra("title"));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        load(false);
    }

    public void load(boolean more) {
        // A refresh asks for page 1. A load-more steps forward before the request, for example
        // from 2 to 3, so on success page stays at 3.
        page = more ? page + 1 : 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("cate_id", cateId);
        map.put("pageSize", PAGE_SIZE);
        EasyHttp.post(this)
                .api(byType ? LlshApi.imagesListType : LlshApi.imagesList)
                .json(map)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        // The reply is parsed as raw JSON. Code 1 means success; any other code
                        // goes to onFail, carrying the reply's msg as the exception message.
                        JSONObject obj = JSON.parseObject(result.toString());
                        if (obj.getIntValue("code") != 1) {
                            onFail(new IllegalStateException(obj.getString("msg")));
                            return;
                        }
                        // The items sit three levels deep, under data, then data, then data, and
                        // are parsed into ImageBean objects.
                        List<ImageBean> list = JSON.parseArray(obj.getJSONObject("data").getJSONObject("data").getString("data"), ImageBean.class);
                        if (more) {
                            adapter.addData(list);
                        } else {
                            adapter.setData(list);
                            mRefreshLayout.finishRefresh();
                        }
                        // The check uses the adapter's total, so a load-more that brings nothing
                        // keeps the earlier items on screen.
                        if (adapter.getItemCount() == 0) {
                            showEmpty(R.string.load_no_content);
                        } else {
                            statusLayout.showComplete();
                        }
                        // A null or short page, for example 13 of 20, closes load-more. A full
                        // page of 20 leaves it open.
                        if (list == null || list.size() < PAGE_SIZE) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // the failed page is asked again by the next load-more
                        if (more) {
                            // For example, a failed page 3 sets page back to 2, so the next
                            // load-more asks for 3 again. Passing false ends the spinner in its
                            // failed state.
                            page--;
                            mRefreshLayout.finishLoadMore(false);
                        } else {
                            mRefreshLayout.finishRefresh(false);
                        }
                        // For a reply whose code is not 1, this toasts the reply's msg.
                        toast(e.getMessage());
                    }
                }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        load(true);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
