/*
 * Sends a GET, a JSON POST and a refused POST through EasyHttp while the server from
 * StandIn.start() runs, each reply wrapped by HttpCallback into a Recorder. The Recorder asserts
 * each callback runs on the main looper. Its await idles until one result arrives and then demands
 * exactly one, so a double delivery fails the test.
 */
package com.base.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.api.LlshApi;
import com.zennerio.app.helper.HttpCallback;
import com.zennerio.app.ui.activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zennerio.app.ui.StandIn;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest {

    /** Records what reaches the screen's listener, and that it arrives on the main thread. */
    static final class Recorder implements OnHttpListener<Object> {
        /**
         * Holds either the response object or the exception, in arrival order.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSucceed(Object result) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            results.add(result);
        }

        @Override
        public void onFail(Exception e) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            results.add(e);
        }

        Object await() throws InterruptedException {
            // Blocks until a callback has recorded something; the size check right after catches a
            // second delivery.
            StandIn.idleUntil(() -> !results.isEmpty(), 0);
            assertEquals(1, results.size());
            return results.get(0);
        }
    }

    @Test
    public void getAndPostReachTheServerAndComeBackOnTheMainThread() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        StandInServer server = StandIn.start();
        try {
            // the wallpaper screens' GET: a category's wallpapers from the wallpaper service
            Recorder get = new Recorder();
            // GET against an explicit server and path; the reply must parse as JSON with code 0
            // and two items.
            EasyHttp.get(activity).server("https://service.picasso.adesk.com/").api("v1/vertical/category/" + "c2" + "/vertical")
                    .request(new HttpCallback<>(get));
            JSONObject body = JSON.parseObject(get.await().toString());
            assertEquals(0, body.getIntValue("code"));
            assertEquals(2, body.getJSONObject("res").getJSONArray("vertical").size());

            // the category list's POST: the default server (AppApplication), a path with a leading '/', a JSON body
            Map<String, Object> map = new HashMap<>();
            map.put("page", 1);
            map.put("cate_id", "2");
            map.put("pageSize", 20);
            Recorder post = new Recorder();
            EasyHttp.post(activity).api(LlshApi.cateImgList).json(map).request(new HttpCallback<>(post));
            body = JSON.parseObject(post.await().toString());
            // The POST reply is expected to carry code 1 and three items nested under
            // data.data.data.
            assertEquals(1, body.getIntValue("code"));
            assertEquals(3, body.getJSONObject("data").getJSONObject("data").getJSONArray("data").size());

            // a refused connection (a port nothing listens on) ends in onFail
            Recorder refused = new Recorder();
            EasyHttp.post(activity).server("http://app-host.example:9/").api(LlshApi.banner).request(new HttpCallback<>(refused));
            // The exception passed to onFail must itself be a ConnectException, not a different
            // exception type.
            assertTrue(refused.await() instanceof ConnectException);
        } finally {
            server.stop();
        }
    }
}
