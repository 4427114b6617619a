/*
 * Fills a health row holder's title text, "all" text and recycler view by id from the source view,
 * and unbind clears those three fields and drops the holder. Each binding allows one unbind,
 * because the cleared target makes a second call throw IllegalStateException.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ClinicAdapter$HealthViewHolder_ViewBinding<T extends ClinicAdapter.HealthViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClinicAdapter$HealthViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view class; the quoted field
    // name is what an error reports when it does not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvAll = null;
    target.rv = null;

    // Clearing target last is what makes a repeated unbind stop at the null check above, after the
    // fields were already nulled once.
    this.target = null;
  }
}
