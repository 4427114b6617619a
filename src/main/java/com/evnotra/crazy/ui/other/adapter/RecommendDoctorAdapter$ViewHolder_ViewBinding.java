/*
 * Fills a `RecommendDoctorAdapter.ViewHolder`'s four view fields from a row view and clears them
 * again on `unbind`. `findRequiredViewAsType` looks each view up by id and casts it to the field's
 * type. The field names are passed so that a missing or mismatched view can be reported clearly.
 * After one `unbind`, the holder reference is null, so a second call throws.
 */
package com.evnotra.crazy.ui.other.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class RecommendDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendDoctorAdapter.ViewHolder holder;

  @UiThread
  public RecommendDoctorAdapter$ViewHolder_ViewBinding(RecommendDoctorAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    holder.cbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbChecked'", CheckBox.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be nulled before the holder's views are released.
    RecommendDoctorAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivHead = null;
    holder.cbChecked = null;
    holder.tvName = null;
    holder.tvDes = null;
  }
}
