/*
 * Fills the twenty view fields of ClinicFragment.HeaderViewHolder from the header layout: six
 * ImageViews, six title TextViews, two description TextViews and six LinearLayouts. Each lookup
 * goes through ButterKnife's findRequiredViewAsType, so binding fails with an exception naming the
 * quoted field if an id is absent or the view has another type. unbind reverses this by nulling
 * every field and then the target, and may run only once.
 */
package com.evnotra.crazy.ui.clinic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ClinicFragment$HeaderViewHolder_ViewBinding<T extends ClinicFragment.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  @SuppressWarnings("ConstantConditions")
  public ClinicFragment$HeaderViewHolder_ViewBinding(T target, View source) {
    // target is kept so unbind can reach the same holder later.
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    // Only slots 1 and 2 have description views; slots 3 to 6 bind just an image and a title.
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des_1, "field 'tvDes1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des_2, "field 'tvDes2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle5'", TextView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title_6, "field 'tvTitle6'", TextView.class);
    // The containers ll1 to ll6 are bound after their slots' views; order does not matter because
    // each lookup searches the source tree on its own.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the first call ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the header views.
    target.iv1 = null;
    target.tvTitle1 = null;
    target.tvDes1 = null;
    target.iv2 = null;
    target.tvTitle2 = null;
    target.tvDes2 = null;
    target.iv3 = null;
    target.tvTitle3 = null;
    target.iv4 = null;
    target.tvTitle4 = null;
    target.iv5 = null;
    target.tvTitle5 = null;
    target.iv6 = null;
    target.tvTitle6 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    this.target = null;
  }
}
