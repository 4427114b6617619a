/*
 * Fills a problem row holder's title text, recycler view and linear layout by id from the source
 * view, and unbind clears those three fields and drops the holder. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ClinicAdapter$ProblemViewHolder_ViewBinding<T extends ClinicAdapter.ProblemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClinicAdapter$ProblemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rv = null;
    target.ll = null;

    this.target = null;
  }
}
