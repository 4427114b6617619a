/*
 * Wires an image-browser activity's layout to the activity. A counter text, a ViewPager, a title
 * bar and four image buttons are found by id, and each button's click reaches an activity method
 * through a debounced listener. The four buttons are kept here so unbind can remove their
 * listeners after it clears the activity's fields.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BBSImageBrowerActivity_ViewBinding implements Unbinder {
  public BBSImageBrowerActivity target;

  public View viewIbMore;

  public View viewIbWechat;

  public View viewIbBack;

  public View viewIbDownload;

  @UiThread
  public BBSImageBrowerActivity_ViewBinding(final BBSImageBrowerActivity target, View source) {
    this.target = target;

    View view;
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // llTitle is stored as a plain View with no cast, so any view class at ll_title is accepted.
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    view = Utils.findRequiredView(source, R.id.ib_more, "field 'mIbMore' and method 'doClickMore'");
    target.mIbMore = Utils.castView(view, R.id.ib_more, "field 'mIbMore'", ImageButton.class);
    viewIbMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wechat, "field 'mIbWechat' and method 'doClickWechat'");
    target.mIbWechat = Utils.castView(view, R.id.ib_wechat, "field 'mIbWechat'", ImageButton.class);
    viewIbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickWechat();
      }
    });
    // The back and download buttons reach the activity only through these listeners; no activity
    // field holds them.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'doClickBack'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_download, "method 'doClickDownlaod'");
    viewIbDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three handlers, doClickDownlaod receives the clicked view.
        target.doClickDownlaod(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSImageBrowerActivity target = this.target;
    // Calling unbind a second time throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCounter = null;
    target.vpContent = null;
    target.llTitle = null;
    target.mIbMore = null;
    target.mIbWechat = null;

    // Each listener captures the activity, so it is detached before this reference is nulled.
    viewIbMore.setOnClickListener(null);
    viewIbMore = null;
    viewIbWechat.setOnClickListener(null);
    viewIbWechat = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbDownload.setOnClickListener(null);
    viewIbDownload = null;
  }
}
