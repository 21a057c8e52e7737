package app.ui.status;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennerio.app.widget.titlbar.TitleBar;

/**
 * 该接口用来定义标题栏事件
 */
public interface TitleBarProvider {

    /**
     * 获取标题栏
     */
    @Nullable
    TitleBar getTitleBar();

    /**
     * 直接提供标题栏
     */
    TitleBar obtainTitleBar(ViewGroup root);

    /**
     * 标题栏左边点击
     */
    void onLeftClick(View v);

    /**
     * 标题栏右边点击
     */
    void onRightClick(View v);

    /**
     * 标题栏标题点击
     */
    void onTitleClick(View v);

    /**
     * 设置标题栏标题
     */
    void setTitle(CharSequence title);
}
