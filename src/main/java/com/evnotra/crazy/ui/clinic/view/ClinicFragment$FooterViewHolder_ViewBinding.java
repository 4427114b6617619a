/*
 * Binds the footer holder's title and slogan TextViews from the given root with ButterKnife
 * lookups that throw when an id is missing or has the wrong type, and unbind clears both fields.
 */
package com.evnotra.crazy.ui.clinic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ClinicFragment$FooterViewHolder_ViewBinding<T extends ClinicFragment.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  @SuppressWarnings("ConstantConditions")
  public ClinicFragment$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSlogan = null;
    this.target = null;
  }
}
