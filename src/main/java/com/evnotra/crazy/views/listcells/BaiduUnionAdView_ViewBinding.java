/*
 * Binds four child views of the source into the target's fields, each found by id and checked
 * against the field's type, with no click handling. unbind clears them once, and calling it again
 * throws IllegalStateException.
 */
package com.evnotra.crazy.views.listcells;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaiduUnionAdView_ViewBinding implements Unbinder {
  public BaiduUnionAdView target;

  @UiThread
  public BaiduUnionAdView_ViewBinding(BaiduUnionAdView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field, so the inflated layout must contain all four.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduUnionAdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tvDesc = null;
  }
}
