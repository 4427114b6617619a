/*
 * Connects a ContributeToEssenceDialog to its layout. The constructor writes nine views into the
 * target's fields and routes taps on the exit button to the target's doClickExit. The exit view is
 * also kept in a field of its own, so unbind, which may run only once, can detach the listener
 * after nulling the target's fields.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContributeToEssenceDialog_ViewBinding implements Unbinder {
  public ContributeToEssenceDialog target;

  /**
   * Held only so unbind can remove the click listener, because the target's own ibExit field is
   * cleared first and can't be used for that.
   */
  public View ibExitView;

  @UiThread
  public ContributeToEssenceDialog_ViewBinding(final ContributeToEssenceDialog target,
                                               View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the found
    // view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_exit, "field 'ibExit' and method 'doClickExit'");
    target.ibExit = Utils.castView(view, R.id.ib_exit, "field 'ibExit'", ImageButton.class);
    ibExitView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself on the
    // main thread, so a quick double tap calls doClickExit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doClickExit();
      }
    });
    target.dialogPic = Utils.findRequiredViewAsType(source, R.id.dialog_pic, "field 'dialogPic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeToEssenceDialog target = this.target;
    // A second unbind fails here, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibExit = null;
    target.dialogPic = null;
    target.tvTitle = null;
    target.civHead = null;
    target.tvContent = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btnSubmit = null;
    target.mainContent = null;

    ibExitView.setOnClickListener(null);
    ibExitView = null;
  }
}
