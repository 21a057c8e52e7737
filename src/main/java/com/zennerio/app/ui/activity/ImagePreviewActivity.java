/*
 * Pages full screen through image paths from the "picPreview" string list, one ImageView per page,
 * starting at the "picIndex" page. If the list is missing, the pager is empty. The close view's
 * listener receives this activity.
 */
package com.zennerio.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.helper.CoilHelper;
import com.zennerio.app.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

import app.ui.imagedetail.callback.PreviewCloseListener;

/**
 * Full-screen pages of image files ("picPreview", a list of paths), opened at "picIndex".
 */
public class ImagePreviewActivity extends MActivity {

    public PhotoViewPager vp_preview;
    public View tv_close;
    public List<String> paths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView() {
        super.initView();
        vp_preview = findViewById(R.id.vp_preview);
        tv_close = findViewById(R.id.tv_close);
    }

    @Override
    public void initData() {
        ArrayList<String> extra = getIntent().getStringArrayListExtra("picPreview");
        // A missing extra falls back to an empty list, so getCount returns 0.
        paths = extra == null ? new ArrayList<>() : extra;
        vp_preview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the pager's key and the view
                // are the same object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is made for each page the pager creates and removed in destroyItem,
                // so only the pages the pager keeps hold an image.
                ImageView image = new ImageView(container.getContext());
                CoilHelper.Companion.get().loadImage(image, paths.get(position));
                // The adapter must add the page to the container itself; the pager only receives
                // the returned object.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Without the extra, the first page opens.
        vp_preview.setCurrentItem(getIntent().getIntExtra("picIndex", 0));
        tv_close.setOnClickListener(new PreviewCloseListener(this));
    }
}
