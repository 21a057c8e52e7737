/*
 * Static helpers that fill a page's StatusLayout with an image and a message. The layout's inner
 * views are inflated on the first call, cached in the StatusLayout's fields and reused by later
 * calls. showNoData passes a fixed drawable and no click listener through the page's showStatus.
 */
package app.ui.status;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.zennerio.app.widget.StatusLayout;

public final class StatusLayoutUtils {

    /**
     * 显示空状态View
     *
     * @param page    {@link StatusPage}
     * @param message 展示信息
     */
    public static void showNoData(StatusPage page, int message) {
        // The null listener means the status view gets no click handler.
        page.showStatus(R.drawable.ic_no_data, message, null);
    }

    /**
     * 显示状态View
     *
     * @param page     {@link StatusPage}
     * @param image    图片
     * @param message  展示信息
     * @param listener 点击信息View事件
     */
    public static void showStatus(StatusPage page,
                                   int image,
                                   int message,
                                   View.OnClickListener listener) {
        // StatusLayout is assignable to FrameLayout. A null layout or context ends the call before
        // any resource lookup.
        FrameLayout frameLayout = page.getStatusLayout();
        if (frameLayout == null) {
            return;
        }
        Context context = frameLayout.getContext();

        if (context == null) {
            return;
        }

        // Both lookups happen before inflation. A resource id that does not exist throws here.
        Drawable drawable = ContextCompat.getDrawable(context, image);

        String messageText = context.getString(message);

        StatusLayout statusLayout = page.getStatusLayout();
        if (statusLayout == null) return;
        // Inflation happens once per StatusLayout. Later calls find mainLayout set and only update
        // the image, text and listener.
        if (statusLayout.mainLayout == null && statusLayout.getContext() != null) {
            statusLayout.mainLayout = (ViewGroup) LayoutInflater.from(statusLayout.getContext()).inflate(R.layout.status_layout, statusLayout, false);
            statusLayout.lottieView = statusLayout.mainLayout.findViewById(R.id.lottie_image);

            statusLayout.messageView = statusLayout.mainLayout.findViewById(R.id.iv_status_message);
            statusLayout.statusTextView = statusLayout.mainLayout.findViewById(R.id.tv_status_message);
            if (statusLayout.mainLayout.getBackground() == null) {
                // When the inflated layout has no background, it takes the theme's window
                // background. The TypedArray is recycled after reading it, as TypedArray requires.
                TypedArray ta = statusLayout.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                statusLayout.mainLayout.setBackground(ta.getDrawable(0));
                ta.recycle();
            }
            statusLayout.addView(statusLayout.mainLayout);
        }
        // The layout is made visible only when it does not already report itself shown.
        if (!statusLayout.isShow()) {
            statusLayout.mainLayout.setVisibility(View.VISIBLE);
        }

        // Any running animation is cancelled first, so the static drawable replaces it.
        if (statusLayout.lottieView != null) {
            if (statusLayout.lottieView.isAnimating()) {
                statusLayout.lottieView.cancelAnimation();
            }
            statusLayout.lottieView.setImageDrawable(drawable);
        }

        if (statusLayout.messageView != null) {
            statusLayout.messageView.setText(messageText == null ? "" : messageText);
        }

        // The listener is set on the whole StatusLayout, not on the message view.
        statusLayout.setOnClickListener(listener);
    }
}
