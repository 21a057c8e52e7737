/*
 * A search screen that shows hot tags, a stored search history and a two-column grid of results.
 * initView binds the views and initData then wires them, so initData relies on running after it.
 * initData loads the history saved under "searchRecord", sets up the tag, history and result
 * adapters with listeners that hold this activity, and posts the hot-tags request. search reads
 * the public keyword field as it stands, so callers set keyword first, then call it.
 */
package com.zennerio.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.https.EasyHttp;
import com.widget.layout.WrapRecyclerView;
import com.zennerio.app.R;
import com.zennerio.app.api.LlshApi;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.ui.adapter.SearchResultAdapter;
import com.zennerio.app.widget.SearchEditText;
import com.zennerio.app.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.adapter.SearchTagAdapter;
import app.ui.imagedetail.callback.SearchActivityListener;
import app.ui.imagedetail.callback.SearchEditorActionListener;
import app.ui.imagedetail.callback.SearchResultCallback;
import app.ui.imagedetail.callback.SearchResultItemListener;
import app.ui.imagedetail.callback.SearchTagClickListener;
import app.ui.imagedetail.callback.SearchTagItemClickListener;
import app.ui.imagedetail.callback.SearchTagsCallback;
import app.ui.listener.SearchHistoryAdapter;
import app.ui.listener.SearchRecordAdapter;

/**
 * Search: the hot tags and the kept history ("searchRecord"), then the results of a typed word, a tag
 * or a history entry.
 */
public class SearchActivity extends MActivity {

    public SearchEditText et_search;
    public View ll_default, ll_empty;
    public WrapRecyclerView rv_result;
    public SearchTagAdapter tagAdapter;
    public SearchRecordAdapter recordAdapter;
    public SearchResultAdapter resultAdapter;
    public String keyword;

    /**
     * Without FLAG_ACTIVITY_NEW_TASK, Android refuses to start an activity from a context that is
     * not an Activity, such as the application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        et_search = findViewById(R.id.et_search);
        ll_default = findViewById(R.id.ll_default);
        ll_empty = findViewById(R.id.ll_empty);
        rv_result = findViewById(R.id.rv_result);
    }

    @Override
    public void initData() {
        et_search.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The tag adapter's render() fills the hot-tags FlowLayout once setAdapter links the two.
        tagAdapter = new SearchHistoryAdapter();
        tagAdapter.itemClickListener = new SearchTagClickListener(this);
        ((FlowLayout) findViewById(R.id.fl_hot)).setAdapter(tagAdapter);

        recordAdapter = new SearchRecordAdapter();
        recordAdapter.listener = new SearchActivityListener(this);
        recordAdapter.itemClickListener = new SearchTagItemClickListener(this);
        // search() later calls remove and add on this same list, so when nothing can be parsed, an
        // empty ArrayList stands in rather than null.
        List<String> records = JSON.parseArray(MMKVUtils.get().getString("searchRecord"), String.class);
        recordAdapter.items = records == null ? new ArrayList<>() : records;
        ((FlowLayout) findViewById(R.id.fl_record)).setAdapter(recordAdapter);

        rv_result.addItemDecoration(new GridSpaceItemDecoration(20, false));
        // Two results per row.
        rv_result.setLayoutManager(new WGridLayoutManager(getContext(), 2));
        resultAdapter = new SearchResultAdapter(getContext());
        resultAdapter.listener = new SearchResultItemListener(this);
        rv_result.setAdapter(resultAdapter);

        // The hot tags are requested with no body; the result goes to a SearchTagsCallback that
        // holds this activity.
        EasyHttp.post(this)
                .api(LlshApi.hotTags)
                .request(new HttpCallback<>(new SearchTagsCallback(this)));
    }

    /** Searches for {@link #keyword}; {@code record} first puts it at the head of the history. */
    @SuppressWarnings("unchecked")
    public void search(boolean record) {
        // The keyword moves to the head of the history. For example, history [a, b, c] with
        // keyword b becomes [a, c] after remove and then [b, a, c]; a new keyword d gives [d, a,
        // b, c]. List.remove drops only the first equal entry.
        if (record) {
            List<String> records = recordAdapter.items;
            records.remove(keyword);
            records.add(0, keyword);
            // The history is saved as JSON under the key that initData reads, so it is kept for
            // the next launch.
            MMKVUtils.get().putString("searchRecord", JSON.toJSONString(records));
            recordAdapter.render();
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // The request body is the JSON object {"keyword": keyword}.
        map.put("keyword", keyword);
        EasyHttp.post(this)
                .api(LlshApi.search)
                .json(map)
                .request(new HttpCallback<>(new SearchResultCallback(this)));
    }
}
