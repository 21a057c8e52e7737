/*
 * Handles the home banner HTTP response. On code 0 it parses res.vertical into ImagesData items
 * and wraps them in a HomeBannerAdapter. That adapter is installed on the activity's banner
 * together with lifecycle tracking and a HomeBannerClickListener. A nonzero code shows msg as a
 * toast, and a request failure shows the exception message.
 */
package app.ui.imagedetail.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.activity.HomeActivity;
import com.zennerio.app.ui.adapter.HomeBannerAdapter;

import java.util.List;

public class HomeBannerCallback implements OnHttpListener {

    public final HomeActivity homeActivity;

    public HomeBannerCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onFail(Exception e) {
        homeActivity.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object response) {
        Logger.d(response.toString());
        JSONObject json = JSON.parseObject(response.toString());
        // fastjson's getIntValue yields 0 when "code" is absent, so a response without a code
        // takes the success branch.
        int error = json.getIntValue("code");
        String msg = json.getString("msg");
        if (error == 0) {
            JSONObject data = json.getJSONObject("res");
            List<ImagesData> list = JSON.parseArray(data.getString("vertical"), ImagesData.class);
            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(list, homeActivity.getContext());
            // Registering the activity as lifecycle owner lets the banner follow the activity's
            // lifecycle, and clicks go to HomeBannerClickListener.
            homeActivity.banner_view.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(homeActivity)
                    .setOnBannerListener(new HomeBannerClickListener(homeActivity));
        } else {
            homeActivity.toast(msg);
        }
    }
}
