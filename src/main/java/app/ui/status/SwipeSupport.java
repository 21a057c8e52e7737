/*
 * Declares one boolean query, isSwipeEnable, for implementing classes to answer.
 */
package app.ui.status;

/**
 * 是否支持侧滑
 */
public interface SwipeSupport {
    boolean isSwipeEnable();

}
