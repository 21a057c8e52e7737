package app.ui.status;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zennerio.app.widget.StatusLayout;

/**
 * Implemented by screens that host a StatusLayout. Ids are drawable and string resources, and the
 * listener may be null.
 */
public interface StatusPage {


    /**
     * {@link StatusLayout}
     *
     * @return {@link StatusLayout}
     */
    StatusLayout getStatusLayout();

    /**
     * 显示状态View
     *
     * @param image   图片
     * @param message 展示信息
     * @param listener 点击信息View事件
     */
    default void showStatus(@DrawableRes int image, @StringRes int message, View.OnClickListener listener) {
        StatusLayoutUtils.showStatus(this, image, message, listener);
    }

    /**
     * 空信息
     *
     * @param message 显示信息
     */
    default void showEmpty(@StringRes int message) {
        StatusLayoutUtils.showNoData(this, message);
    }
}
