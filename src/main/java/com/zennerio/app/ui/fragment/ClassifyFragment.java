/*
 * Shows a category list in rv_item and a two-column image grid in rv_sub, with pull-to-refresh and
 * load-more on the grid. initData builds both adapters, registers this fragment as the refresh and
 * load-more listener, and posts the cateList request, which ClassifyRequestListener handles.
 * loadImages posts page, cateId and a page size of 20 to cateImgList. On a reply it either
 * replaces or appends the grid data, depending on pageType, then updates the status layout and
 * stops the running indicator. The fields page and cateId are shared by every request: onRefresh
 * resets page, onLoadMore advances it, and failed or short load-more replies step it back.
 */
package com.zennerio.app.ui.fragment;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.R;
import app.ui.status.StatusPage;
import com.zennerio.app.api.LlshApi;
import com.zennerio.app.base.Constant;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.base.TitleBarFragment;
import com.zennerio.app.entity.ImageBean;
import com.zennerio.app.helper.DensityUtil;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.adapter.TypeItemAdapter;
import com.zennerio.app.ui.adapter.TypeSubAdapter;
import app.classify.listener.ClassifyRequestListener;
import app.classify.listener.ClassifyTypeClickListener;
import app.classify.listener.TypeSubEmptyListener;
import com.zennerio.app.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One object serves as both the refresh and the load-more listener for mRefreshLayout; initData
 * registers it.
 */
public class ClassifyFragment extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener, StatusPage {

    /**
     * ClassifyFragment_ViewBinding fills these view fields and sets them back to null on unbind,
     * which is why the callbacks check mRefreshLayout for null before using it.
     */
    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.rv_sub)
    public WrapRecyclerView rv_sub;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    public TypeItemAdapter itemAdapter;
    public TypeSubAdapter subAdapter;

    /**
     * The page number is 1-based and is sent with every image request; onRefresh sets it to 1 and
     * onLoadMore raises it before the request goes out.
     */
    public int page = 1;
    /**
     * This is sent as cate_id. It starts at 0 and nothing in this class assigns it, so it must be
     * set before loadImages is meant to fetch a real category.
     */
    public int cateId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    public static final int initialOffset = 0;

    @Override
    public void initData() {
        DensityUtil.screenWidthPx(getContext());
        DensityUtil.screenHeightPx(getContext());
        itemAdapter = new TypeItemAdapter(getContext());
        itemAdapter.itemClickListener = new ClassifyTypeClickListener(this);
        // Stable ids let RecyclerView match rows by getItemId across data changes, so the
        // adapter's ids must be unique per item.
        itemAdapter.setHasStableIds(true);
        rv_item.setAdapter(itemAdapter);

        rv_sub.addItemDecoration(new GridSpaceItemDecoration(20, false)); // 添加分割线
        // Two columns per row.
        rv_sub.setLayoutManager(new WGridLayoutManager(getContext(), 2));
        subAdapter = new TypeSubAdapter(getContext());
        subAdapter.emptyClickListener = TypeSubEmptyListener.INSTANCE;
        subAdapter.setHasStableIds(true);
        rv_sub.setAdapter(subAdapter);

        // 刷新监听
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // 加载数据
        EasyHttp.post(this)
                .api(LlshApi.cateList)
                .request(new HttpCallback<>(new ClassifyRequestListener(this)));
    }

    /*
      加载图片数据：1 首次加载，2 刷新，3 加载更多
     */
    public final void loadImages(int pageType) {
        // The pageSize of 20 must stay equal to the short-page check in the load-more branch, or
        // the end of the data is detected wrongly.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("cate_id", cateId);
        map.put("pageSize", 20);
        EasyHttp.post(this)
                .api(LlshApi.cateImgList)
                .json(map)
                .request(new HttpCallback<>(new OnHttpListener() {

                    @Override
                    public void onSucceed(Object result) {
                        Logger.d(result.toString());
                        // A reply is treated as a JSON object whose code 1 means success; any
                        // other code shows msg as a toast.
                        JSONObject obj = JSON.parseObject(result.toString());
                        int code = obj.getIntValue("code");
                        String msg = obj.getString("msg");
                        if (1 == code) {
                            // The image array sits three levels down: data, then data again, then
                            // a data string that is parsed into ImageBean objects.
                            JSONObject datas = obj.getJSONObject("data");
                            JSONObject data = datas.getJSONObject("data");
                            List<ImageBean> dataList = JSON.parseArray(data.getString("data"), ImageBean.class);
                            // On the first load, a non-empty list shows the content and an empty
                            // or null list shows the no-content message; either way the adapter's
                            // data is replaced.
                            if (pageType == Constant.LoadData) {
                                if (dataList != null && dataList.size() != 0) {
                                    statusLayout.showComplete();
                                } else {
                                    showEmpty(R.string.load_no_content);
                                }
                                subAdapter.setData(dataList);
                            } else if (pageType == Constant.RefreshData) {
                                if (dataList != null && dataList.size() != 0) {
                                    statusLayout.showComplete();
                                } else {
                                    showEmpty(R.string.load_no_content);
                                }
                                // Refresh replaces the data in the same way, then also stops the
                                // refresh indicator.
                                subAdapter.setData(dataList);
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else {
                                // A page shorter than 20 (or none) is taken as the end of data, so
                                // page is stepped back and the footer is marked finished. For
                                // example, 13 results append 13 items, and the next load-more asks
                                // for the same page again.
                                subAdapter.addData(dataList);
                                if (dataList == null || dataList.size() < 20) {
                                    page--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A full page of 20 ends the load normally, so load-more stays
                                    // enabled and the next call asks for page + 1.
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // On the first load no indicator is running, so only the refresh and
                            // load-more cases need to be finished here.
                            if (pageType == Constant.RefreshData) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else if (pageType == Constant.LoadMoreData) {
                                // This undoes the increment from onLoadMore so a retry asks for
                                // the same page; for example, a failed page 3 sets page back to 2,
                                // and the next load-more requests 3 again.
                                page--;
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network failure is unwound exactly like a non-1 code, and the
                        // exception message is then shown as a toast.
                        if (pageType == Constant.RefreshData) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else if (pageType == Constant.LoadMoreData) {
                            page--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        toast(e.getMessage());
                    }
                }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always starts over at page 1, and the reply replaces the grid instead of
        // appending to it.
        page = 1;
        loadImages(Constant.RefreshData);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so the failure paths must lower it again.
        page++;
        loadImages(Constant.LoadMoreData);
    }

    /** The chosen category's name shows as the page title. */
    public void setSubTitleName(String name) {
        setTitle(name);
    }

    /*
      无数据状态布局
     */
    @Override
    public StatusLayout getStatusLayout() {
        // This returns null once the binding has been cleared.
        return statusLayout;
    }

}
