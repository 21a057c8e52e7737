/*
 * Finds the required tv_time view under source and stores it in the activity at construction.
 * unbind nulls that field and drops the activity reference, and a second unbind throws because the
 * reference is already null.
 */
package com.zennerio.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerio.app.R;
import com.zennerio.app.widget.LastLineSpaceTextView;

public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity activity;

  @UiThread
  public TestActivity_ViewBinding(TestActivity activity, View source) {
    this.activity = activity;
    activity.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", LastLineSpaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tv_time = null;
  }
}
