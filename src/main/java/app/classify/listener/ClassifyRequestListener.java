/*
 * Handles the first-level category request for a classify fragment. On failure it shows the
 * exception message as a toast. On success it parses the JSON reply, and when code is 1 it fills
 * the fragment's type list, marks the first entry as chosen and loads that entry's images.
 */
package app.classify.listener;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.base.Constant;
import com.zennerio.app.entity.TypeEntity;
import com.zennerio.app.ui.fragment.ClassifyFragment;

import java.util.List;

/**
 * 一级分类接口加载监听
 */

public class ClassifyRequestListener
        implements OnHttpListener {

    public final ClassifyFragment fragment;

    public ClassifyRequestListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        fragment.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object response) {
        Logger.d(response.toString());
        JSONObject jsonObject = JSON.parseObject(response.toString());
        int code = jsonObject.getIntValue("code");
        String message = jsonObject.getString("msg");
        // Only code 1 counts as success. Any other code just logs msg, including 0, which
        // getIntValue returns when the key is absent.
        if (1 == code) {
            String data = jsonObject.getJSONObject("data").getString("data");
            List<TypeEntity> typeEntityList = JSON.parseArray(data, TypeEntity.class);
            // A null or empty list skips selection, subtitle and image loading, but setData below
            // still runs with it.
            if (typeEntityList != null && typeEntityList.size() > 0) {
                typeEntityList.get(0).setChoice(true);
                fragment.cateId = typeEntityList.get(0).getId();
                fragment.setSubTitleName(typeEntityList.get(0).getCate_name());
                fragment.loadImages(Constant.LoadData);
            }
            fragment.itemAdapter.setData(typeEntityList);
        } else {
            Logger.d(message);
        }
    }
}
