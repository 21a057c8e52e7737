/*
 * Fills the search tag adapter from the tags response. On error 0 the data array becomes the
 * adapter's items and render redraws them. Other error values leave the tags unchanged without a
 * message, and request failures are logged and toasted.
 */
package app.ui.imagedetail.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.ui.activity.SearchActivity;
import app.ui.adapter.SearchTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchTagsCallback implements OnHttpListener {

    public final SearchActivity searchActivity;

    public SearchTagsCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        searchActivity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object response) {
        Logger.d(response.toString());
        JSONObject json = JSON.parseObject(response.toString());
        int error = json.getInteger("error");
        if (error == 0) {
            List<String> list = JSON.parseArray(json.getString("data"), String.class);
            SearchTagAdapter tagAdapter = searchActivity.tagAdapter;
            // A missing or null data array becomes an empty list rather than null, so position
            // lookups in the tag click listeners read a real list.
            tagAdapter.items = list == null ? new ArrayList<>() : list;
            tagAdapter.render();
        }
    }
}
