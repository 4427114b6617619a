/*
 * Binds nine views that a NewVideoPlayerMoreDialogFragment uses: three horizontal scroll views,
 * three LinearLayouts, the root layout, a cancel text and a share title text. The constructor
 * writes each one into the target's field and unbind nulls them all. No listeners are set here, so
 * the cancel view gets no click handling from this class.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class NewVideoPlayerMoreDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings are already gone, and a further unbind
   * throws.
   */
  public NewVideoPlayerMoreDialogFragment target;

  @UiThread
  public NewVideoPlayerMoreDialogFragment_ViewBinding(NewVideoPlayerMoreDialogFragment target,
                                                      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all nine views.
    target.mHsvFirstShare = Utils.findRequiredViewAsType(source, R.id.hsv_dialog_more_first_share, "field 'mHsvFirstShare'", HorizontalScrollView.class);
    target.mLlayFirstShare = Utils.findRequiredViewAsType(source, R.id.llay_dialog_more_first_share, "field 'mLlayFirstShare'", LinearLayout.class);
    target.mHsvSecondShare = Utils.findRequiredViewAsType(source, R.id.hsv_dialog_more_second_share, "field 'mHsvSecondShare'", HorizontalScrollView.class);
    target.mLlaySecondShare = Utils.findRequiredViewAsType(source, R.id.llay_dialog_more_second_share, "field 'mLlaySecondShare'", LinearLayout.class);
    target.mHsvAction = Utils.findRequiredViewAsType(source, R.id.hsv_dialog_more_action, "field 'mHsvAction'", HorizontalScrollView.class);
    target.mLlaySecondAction = Utils.findRequiredViewAsType(source, R.id.llay_dialog_more_action, "field 'mLlaySecondAction'", LinearLayout.class);
    target.mLlayRootView = Utils.findRequiredViewAsType(source, R.id.ll_dialog_video_root, "field 'mLlayRootView'", LinearLayout.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_more_cancel, "field 'mTvCancel'", TextView.class);
    // The quoted text only labels the field in the exception message.
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_more_share_title, "field 'mTvShareTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoPlayerMoreDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHsvFirstShare = null;
    target.mLlayFirstShare = null;
    target.mHsvSecondShare = null;
    target.mLlaySecondShare = null;
    target.mHsvAction = null;
    target.mLlaySecondAction = null;
    target.mLlayRootView = null;
    target.mTvCancel = null;
    target.mTvShareTitle = null;
  }
}
