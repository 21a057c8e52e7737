/*
 * Shows a two-column grid of wallpapers for one category and fetches them from a remote service 20
 * at a time. The category id comes from the fragment's bundle. initData wires up the refresh
 * layout, grid and adapter, then makes the first request. onRefresh and onLoadMore set the shared
 * page counter before calling requestImages. Its callback then replaces or appends adapter data
 * according to the mode and ends the refresh layout's pending state. page is changed both before a
 * request and inside the callback, which moves it back when a load-more returns a short batch, an
 * error code or a failure.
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
import com.zennerio.app.base.Constant;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.base.TitleBarFragment;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.adapter.ImageAdapter;
import com.zennerio.app.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;

import app.ui.status.StatusPage;
import app.classify.listener.WallpaperImageClickListener;

import java.util.List;

/**
 * 功能描述：分类详情
 */
public class WallpaperFragment extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener, StatusPage {

    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusLayout)
    public StatusLayout statusLayout;
    public ImageAdapter adapter;
    /**
     * One-based page number; a request skips (page-1)*20 items, so page 3 asks for skip=40.
     */
    public int page = 1;

    public String categoryId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void initData() {
        // The bundle must carry "cateId", because the value goes straight into every request path.
        categoryId = getBundle().getString("cateId");
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both gestures are switched off here, so onRefresh and onLoadMore run only if refresh or
        // load-more is enabled again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        rv_item.addItemDecoration(new GridSpaceItemDecoration(30,false));
        rv_item.setLayoutManager(new WGridLayoutManager(getContext(),2));

        adapter = new ImageAdapter(getContext());
        adapter.listener = new WallpaperImageClickListener(this);
        rv_item.setAdapter(adapter);

        // LoadData is the first load; page stays at 1.
        requestImages(Constant.LoadData);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the list from the start, not append to
        // it.
        page = 1;
        requestImages(Constant.RefreshData);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page moves forward before the request; the callback moves it back if nothing usable
        // came, so the next attempt asks for the same page again.
        page++;
        requestImages(Constant.LoadMoreData);
    }

    /**
     * mode：1 首次加载，2 下拉刷新，3 上拉加载更多; each request asks for page's 20 wallpapers.
     */
    public final void requestImages(int mode) {
        // The callback reads the page field when the response arrives, while mode stays fixed to
        // the value this call received.
        EasyHttp.get(this)
                .server("https://service.picasso.adesk.com/")
                .api("v1/vertical/category/"+categoryId+"/vertical?limit=20&skip="+(page-1)*20)
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Logger.d(result.toString());
                        // A code of 0 means success; any other code ends pending states and shows
                        // the response's msg as a toast.
                        JSONObject data = JSON.parseObject(result.toString());
                        int code = data.getIntValue("code");
                        String msg = data.getString("msg");
                        if(code == 0){
                            JSONObject res = data.getJSONObject("res");
                            // The list under res.vertical may be null when that key is absent,
                            // which is why each branch checks for null as well as for size 0.
                            List<ImagesData> array = JSON.parseArray(res.getString("vertical"), ImagesData.class);
                            // The first load and a refresh both replace the adapter data and show
                            // either the empty page or the list. Only a refresh has a pull gesture
                            // to finish.
                            if(mode == Constant.LoadData){
                                if(array == null || array.size() == 0){
                                    showEmpty(R.string.load_no_content);
                                }else{
                                    statusLayout.hide();
                                }
                                adapter.setData(array);
                            }else if(mode == Constant.RefreshData){
                                if(array == null || array.size() == 0){
                                    showEmpty(R.string.load_no_content);
                                }else{
                                    statusLayout.hide();
                                }
                                adapter.setData(array);
                                // The binding's unbind nulls this field, so a response that
                                // arrives after that skips the call.
                                if(mRefreshLayout != null){
                                    mRefreshLayout.finishRefresh();
                                }
                            }else {
                                // A batch of 20 or more is taken as a full page, so more may
                                // follow; a shorter batch is the last one: it is added and page
                                // rolls back, e.g. page 3 returning 12 items leaves page at 2.
                                adapter.addData(array);
                                if(array != null && array.size() >= 20){
                                    if(mRefreshLayout != null){
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }else{
                                    page--;
                                    if(mRefreshLayout != null){
                                        // Marks the list as ended in the refresh layout, which
                                        // stops it from offering further load-more.
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }

                        }else{
                            // A first load has no gesture to end and no page to roll back, so it
                            // only shows the toast. A failed load-more moves back one page, e.g.
                            // from 4 to 3, so the next attempt asks for page 4 again.
                            if(mode == Constant.RefreshData){
                                if(mRefreshLayout != null){
                                    mRefreshLayout.finishRefresh();
                                }
                            }else if(mode == Constant.LoadMoreData){
                                page--;
                                if(mRefreshLayout != null){
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport failures are handled the same way as error codes, but the
                        // toast shows the exception message.
                        if(mode == Constant.RefreshData){
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishRefresh();
                            }
                        }else if(mode == Constant.LoadMoreData){
                            page--;
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        toast(e.getMessage());
                    }
                }));

    }
}
