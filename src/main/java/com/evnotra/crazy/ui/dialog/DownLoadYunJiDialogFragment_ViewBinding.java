/*
 * Butter Knife binding that finds the required iv_report_good_news ImageView in the inflated view
 * and assigns it to mIvReportGoodNews. unbind clears that field and throws if called a second
 * time.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class DownLoadYunJiDialogFragment_ViewBinding implements Unbinder {
  public DownLoadYunJiDialogFragment target;

  @UiThread
  public DownLoadYunJiDialogFragment_ViewBinding(DownLoadYunJiDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView.
    target.mIvReportGoodNews = Utils.findRequiredViewAsType(source, R.id.iv_report_good_news, "field 'mIvReportGoodNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadYunJiDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReportGoodNews = null;
  }
}
