/*
 * Dialog whose lifecycle registry follows onStart and onStop, so observers see it as started
 * between those two calls. Its nested fluent Builder inflates the content, gathers window
 * settings, and creates or shows the dialog. The builder keeps one dialog instance: show creates
 * it on first use and reuses it afterwards, while create always builds a new one. Settings other
 * than cancelable reach the dialog only at creation.
 */
package com.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Dialog built by a {@link Builder}; a LifecycleOwner (started while shown) so requests can be tied to it.
 */
public class BaseDialog extends AppCompatDialog implements LifecycleOwner {

    /**
     * Owned by the dialog itself; it starts in INITIALIZED and is moved only by the two events
     * sent below.
     */
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

    public BaseDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Raised after the dialog's own start work, moving the registry to STARTED.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Moves the registry back to CREATED after the dialog's own stop work.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * Holds the dialog's content and settings; the subclasses look their views up right after setContentView.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mDimEnabled = true;
        /**
         * Passed to Window.setDimAmount, where 0 is no dimming and 1 is full; it is used only when
         * dimming is enabled.
         */
        private float mDimAmount = 0.5f;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout without attaching turns the root's
            // layout_width and layout_height into real layout params instead of dropping them.
            // Calling this again replaces the content for the next create.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            // The unchecked cast returns the subclass type B, so chained calls keep access to the
            // subclass's own setters.
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Only this setter reaches a dialog that already exists; the others change fields that
            // the next create reads.
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B setBackgroundDimAmount(float amount) {
            mDimAmount = amount;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mDimEnabled = enabled;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Searches the inflated content, so it throws NullPointerException if setContentView
            // has not run yet.
            return mContentView.findViewById(id);
        }

        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {}

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public String getString(@StringRes int id, Object... args) {
            return mContext.getString(id, args);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return mContext.getSystemService(serviceClass);
        }

        public BaseDialog create() {
            // Each call builds a fresh dialog and drops the reference to any earlier one, which
            // dismiss and setCancelable then no longer reach.
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Skipped when the dialog is not cancelable, because setCanceledOnTouchOutside(true)
            // also makes a dialog cancelable again.
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            Window window = mDialog.getWindow();
            window.setGravity(mGravity);
            // 0 means no style was set, so the window keeps its default animations.
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            // The flag is cleared explicitly when dimming is off, because the dialog theme may
            // already turn dimming on.
            if (mDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(mDimAmount);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return mDialog;
        }

        public BaseDialog show() {
            // Creates the dialog on the first call only; later calls show the same dialog with the
            // settings it was created with.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            // Does nothing before any create; the dialog is kept afterwards, so a later show
            // reuses it.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
