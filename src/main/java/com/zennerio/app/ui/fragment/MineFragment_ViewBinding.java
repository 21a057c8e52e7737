/*
 * Binds six fields of MineFragment to views of its inflated layout, and nulls them again on
 * unbind. Each view is found by resource id and cast to the field's type. A missing id or a wrong
 * type makes ButterKnife throw, so the layout must contain every id looked up here. unbind may run
 * only once per binding.
 */
package com.zennerio.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerio.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // This view is looked up but kept only in a local variable. The lookup still requires the
    // layout to contain a TextView with this id, even though the fragment never receives it.
    TextView tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.ll_xiazaisoucang = Utils.findRequiredViewAsType(source, R.id.ll_xiazaisoucang, "field 'll_xiazaisoucang'", RelativeLayout.class);
    target.ll_fenxiang = Utils.findRequiredViewAsType(source, R.id.ll_fenxiang, "field 'll_fenxiang'", RelativeLayout.class);
    target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", RelativeLayout.class);
    target.ll_yinsi = Utils.findRequiredViewAsType(source, R.id.ll_yinsi, "field 'll_yinsi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes any later unbind call fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.ll_xiazaisoucang = null;
    target.ll_fenxiang = null;
    target.ll_xieyi = null;
    target.ll_yinsi = null;
  }
}
