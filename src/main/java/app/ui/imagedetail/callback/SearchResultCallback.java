/*
 * Handles the search HTTP response. On errno 0 it parses data into SearchListEntity items and
 * shows either the empty layout or the result list filled with them. A nonzero errno shows errmsg.
 * Success, error and request failure all end by hiding the loading dialog.
 */
package app.ui.imagedetail.callback;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.entity.SearchListEntity;
import com.zennerio.app.ui.activity.SearchActivity;

import java.util.List;

public class SearchResultCallback implements OnHttpListener {

    public final SearchActivity searchActivity;

    public SearchResultCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        searchActivity.hideDialog();
        searchActivity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object response) {
        Logger.d(response.toString());
        JSONObject json = JSON.parseObject(response.toString());
        // This endpoint reports status under errno and errmsg rather than the code/msg keys used
        // by the banner and update callbacks.
        int error = json.getInteger("errno");
        String msg = json.getString("errmsg");
        if (error == 0) {
            List<SearchListEntity> data = JSON.parseArray(json.getString("data"), SearchListEntity.class);
            // A null or empty array both count as no results. The empty layout replaces both the
            // default layout and the list, and the adapter is cleared so earlier results do not
            // linger.
            if (data == null || data.size() == 0) {
                searchActivity.ll_empty.setVisibility(View.VISIBLE);
                searchActivity.ll_default.setVisibility(View.GONE);
                searchActivity.rv_result.setVisibility(View.GONE);
                searchActivity.resultAdapter.clearData();
            } else {
                searchActivity.ll_empty.setVisibility(View.GONE);
                searchActivity.ll_default.setVisibility(View.GONE);
                searchActivity.rv_result.setVisibility(View.VISIBLE);
                // An exception while setting data is only printed. The list stays visible, and the
                // dialog is still hidden below.
                try {
                    Logger.d(searchActivity.resultAdapter + "");
                    searchActivity.resultAdapter.setData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            searchActivity.toast(msg);
        }
        // This is reached after both success branches and after a nonzero errno.
        searchActivity.hideDialog();
    }
}
