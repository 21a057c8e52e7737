/*
 * Static helpers that find a TitleBar in a view tree and read or set its texts and icons through a
 * TitleBarProvider. Every setter first checks provider.getTitleBar() and does nothing when it is
 * null. The getters return an empty string instead. Text and drawable ids are resolved through the
 * title bar's own resources or context.
 */
package app.ui.status;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zennerio.app.widget.titlbar.TitleBar;

/**
 * 这个类是一些专用于标题栏的静态方法
 */
public final class TitleBarHelper {
    /**
     * 查找标题栏
     */
    public static TitleBar findTitleBar(TitleBarProvider titleBarProvider, ViewGroup root) {
        // Only direct children of root are scanned, in child order, and the first TitleBar found
        // wins.
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            } else if (view instanceof ViewGroup) {
                // Nested groups are searched through provider.obtainTitleBar, so how deep the
                // search goes depends on that implementation.
                TitleBar titleBar = titleBarProvider.obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        // An empty root, or one with no match, gives null.
        return null;
    }

    /**
     * 设置标题栏标题
     */
    public static void setTitleText(TitleBarProvider provider, CharSequence title) {
        // getTitleBar is called again after the check, so the provider should return the same bar
        // each time.
        if (provider.getTitleBar() != null) {
            provider.getTitleBar().titleView.setText(title);
        }
    }

    /**
     * 设置标题栏左标题
     */
    public static void setLeftText(TitleBarProvider provider, int titleId) {
        if (provider.getTitleBar() != null) {
            TitleBar titleBar = provider.getTitleBar();
            // The id is resolved before setting the text, and an unknown id throws.
            String title = titleBar.getResources().getString(titleId);
            titleBar.leftView.setText(title);
        }
    }

    /**
     * 设置标题栏右标题
     */
    public static void setRightText(TitleBarProvider provider, int titleId) {
        if (provider.getTitleBar() != null) {
            TitleBar titleBar = provider.getTitleBar();
            String title = titleBar.getResources().getString(titleId);
            titleBar.rightView.setText(title);
        }
    }


    /**
     * 设置标题栏左图标
     */
    public static void setLeftIcon(TitleBarProvider provider, int drawableId) {
        if (provider.getTitleBar() != null) {
            TitleBar titleBar = provider.getTitleBar();
            titleBar.setLeftIcon(ContextCompat.getDrawable(titleBar.getContext(), drawableId));
        }
    }

    /**
     * 设置标题栏右图标
     */
    public static void setRightIcon(TitleBarProvider provider, int drawableId) {
        if (provider.getTitleBar() != null) {
            TitleBar titleBar = provider.getTitleBar();
            titleBar.setRightIcon(ContextCompat.getDrawable(titleBar.getContext(), drawableId));
        }
    }

    /**
     * 获取标题栏左标题
     */
    public static CharSequence getLeftText(TitleBarProvider provider) {
        // With no title bar, this gives an empty string rather than null, so callers can use the
        // result directly.
        if (provider.getTitleBar() != null) {
            return provider.getTitleBar().leftView.getText();
        }
        return "";
    }

    /**
     * 获取标题栏右标题
     */
    public static CharSequence getRightText(TitleBarProvider provider) {
        if (provider.getTitleBar() != null) {
            return provider.getTitleBar().rightView.getText();
        }
        return "";
    }

    /**
     * 设置标题栏标题
     */
    public static void setTitleRes(TitleBarProvider provider, int id) {
        // Unlike setTitleText, the resolved string goes through provider.setTitle rather than
        // straight to titleView, so any provider logic runs.
        if (provider.getTitleBar() != null) {
            provider.setTitle(provider.getTitleBar().getResources().getString(id));
        }
    }
}
