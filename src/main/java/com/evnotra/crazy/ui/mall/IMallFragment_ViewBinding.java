/*
 * Binds the views of IMallFragment's layout to the fragment's fields, and later clears them. The
 * constructor finds each view by id in the given root view and checks it against the field's type,
 * so all eight ids must be in the layout or the constructor throws. unbind must follow the
 * constructor and may run only once, because it nulls the stored target first.
 */
package com.evnotra.crazy.ui.mall;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

import butterknife.internal.Utils;

public class IMallFragment_ViewBinding implements Unbinder {
  public IMallFragment target;

  @UiThread
  public IMallFragment_ViewBinding(IMallFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when this id is missing or the view
    // has a different class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    target.lvIMall = Utils.findRequiredViewAsType(source, R.id.lv_i_mall, "field 'lvIMall'", AdapterLinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.vsError = Utils.findRequiredViewAsType(source, R.id.vs_error, "field 'vsError'", ViewStub.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMallFragment target = this.target;
    // target is set to null just below, so a null here means unbind already ran, and the repeated
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnTitleRight = null;
    target.lvIMall = null;
    target.rlTitle = null;
    target.ivGuide = null;
    target.vsError = null;
    target.mScrollView = null;
  }
}
