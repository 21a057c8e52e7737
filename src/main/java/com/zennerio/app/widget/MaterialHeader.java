/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a single image spun by a rotate
 * animation. The constructor inflates the header layout into this view, finds the image and loads
 * the animation with a linear interpolator so the spin speed stays constant. The refresh layout
 * calls onStartAnimator when refreshing begins, which starts the spin, and onFinish when it ends,
 * which stops it. The animation field is shared by the constructor, onStateChanged and
 * onStartAnimator. onStateChanged only reattaches a fresh animation on PullDownToRefresh if that
 * field has become null.
 */
package com.zennerio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.R;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    public ImageView imageView;
    public Context context;
    /**
     * Loaded once in the constructor and reused for every refresh.
     */
    public Animation rotateAnimation;
    public LinearInterpolator interpolator;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        LayoutInflater inflate = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to the header, so the returned
        // view is the header itself.
        View rootView = inflate.inflate(R.layout.header_ppw, this);
        imageView = rootView.findViewById(R.id.iv_img);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        interpolator = new LinearInterpolator();  //对于旋转不停止
        rotateAnimation.setInterpolator(interpolator);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (imageView == null) {
            // Returns 0 here too, so a missing image never delays closing the header.
            return 0;
        }
        imageView.setVisibility(VISIBLE);
        // Stops the spin started in onStartAnimator while leaving the image visible.
        imageView.clearAnimation();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The animation is rebuilt here only if it was nulled; the constructor sets it and nothing
        // clears it.
        if (newState == RefreshState.PullDownToRefresh && rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            interpolator = new LinearInterpolator();  //对于旋转不停止
            rotateAnimation.setInterpolator(interpolator);
            if (imageView == null) {
                return;
            }
            imageView.setVisibility(VISIBLE);
            // Only attaches the animation without calling start, unlike onStartAnimator.
            imageView.setAnimation(rotateAnimation);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(VISIBLE);
        // Restarts the shared animation from its beginning on each refresh.
        imageView.startAnimation(rotateAnimation);
    }
}
