package app.classify.listener;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.base.Constant;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.fragment.HomeFragment;

import java.util.List;

/**
 * 首页接口请求监听
 */

public class HomeRequestListener
        implements OnHttpListener {

    public final HomeFragment fragment;
    /**
     * Only LoadData and RefreshData are handled. Only RefreshData touches the refresh layout; any
     * other value is ignored on success.
     */
    public final int requestType;

    public HomeRequestListener(HomeFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    @Override
    public void onFail(Exception e) {
        // For RefreshData the refresh layout is notified on failure too, not only on success.
        if (Constant.RefreshData == requestType && fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
        }
        fragment.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object response) {
        Logger.d(response.toString());
        JSONObject jsonObject = JSON.parseObject(response.toString());
        int code = jsonObject.getIntValue("code");
        String message = jsonObject.getString("msg");
        if (1 == code) {
            // Both known types replace the adapter data rather than append to it.
            String data = jsonObject.getJSONObject("data").getString("data");
            List<ImagesData> imagesDataList = JSON.parseArray(data, ImagesData.class);
            if (Constant.LoadData == requestType) {
                fragment.imagesAdapter.setData(imagesDataList);
            } else if (Constant.RefreshData == requestType) {
                fragment.imagesAdapter.setData(imagesDataList);
                if (fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.finishRefresh();
                }
            }
        } else {
            // A non-1 code still notifies the refresh layout for RefreshData, then shows the server
            // message.
            if (Constant.RefreshData == requestType) {
                if (fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.finishRefresh();
                }
            }
            fragment.toast(message);
        }
    }
}
