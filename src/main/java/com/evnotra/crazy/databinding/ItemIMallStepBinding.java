/*
 * Binds the item_i_mall_step layout, a RelativeLayout root with seven buttons, a LinearLayout,
 * seven progress bars and a text view, to typed final fields. Both inflate overloads end in bind.
 * bind resolves the sixteen children one by one in a fixed order and only then calls the private
 * constructor with the cast root. The numbered fields run from btnSign1 to btnSign7 but only from
 * pbSign1 to pbSign6.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemIMallStepBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSign1;

  @NonNull
  public final Button btnSign2;

  @NonNull
  public final Button btnSign3;

  @NonNull
  public final Button btnSign4;

  @NonNull
  public final Button btnSign5;

  @NonNull
  public final Button btnSign6;

  @NonNull
  public final Button btnSign7;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pb;

  /**
   * There are six pbSign fields against seven btnSign fields; bind checks all seven buttons before
   * it looks up any progress bar.
   */
  @NonNull
  public final ProgressBar pbSign1;

  @NonNull
  public final ProgressBar pbSign2;

  @NonNull
  public final ProgressBar pbSign3;

  @NonNull
  public final ProgressBar pbSign4;

  @NonNull
  public final ProgressBar pbSign5;

  @NonNull
  public final ProgressBar pbSign6;

  @NonNull
  public final TextView tvDoubleDay;

  /**
   * The seventeen parameters are positional and many share a type, so swapping two Buttons or two
   * ProgressBars in the call from bind would still compile but bind the wrong views; the argument
   * order there must match this list.
   */
  private ItemIMallStepBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSign1,
      @NonNull Button btnSign2, @NonNull Button btnSign3, @NonNull Button btnSign4,
      @NonNull Button btnSign5, @NonNull Button btnSign6, @NonNull Button btnSign7,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pb, @NonNull ProgressBar pbSign1,
      @NonNull ProgressBar pbSign2, @NonNull ProgressBar pbSign3, @NonNull ProgressBar pbSign4,
      @NonNull ProgressBar pbSign5, @NonNull ProgressBar pbSign6, @NonNull TextView tvDoubleDay) {
    this.rootView = rootView;
    this.btnSign1 = btnSign1;
    this.btnSign2 = btnSign2;
    this.btnSign3 = btnSign3;
    this.btnSign4 = btnSign4;
    this.btnSign5 = btnSign5;
    this.btnSign6 = btnSign6;
    this.btnSign7 = btnSign7;
    this.llProgress = llProgress;
    this.pb = pb;
    this.pbSign1 = pbSign1;
    this.pbSign2 = pbSign2;
    this.pbSign3 = pbSign3;
    this.pbSign4 = pbSign4;
    this.pbSign5 = pbSign5;
    this.pbSign6 = pbSign6;
    this.tvDoubleDay = tvDoubleDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIMallStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIMallStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching below stays optional; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_i_mall_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIMallStepBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and the
    // code after the block reports that one only.
    missingId: {
      id = R.id.btn_sign_1;
      Button btnSign1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign1 == null) {
        break missingId;
      }

      id = R.id.btn_sign_2;
      Button btnSign2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign2 == null) {
        break missingId;
      }

      id = R.id.btn_sign_3;
      Button btnSign3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign3 == null) {
        break missingId;
      }

      id = R.id.btn_sign_4;
      Button btnSign4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign4 == null) {
        break missingId;
      }

      id = R.id.btn_sign_5;
      Button btnSign5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign5 == null) {
        break missingId;
      }

      id = R.id.btn_sign_6;
      Button btnSign6 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign6 == null) {
        break missingId;
      }

      id = R.id.btn_sign_7;
      Button btnSign7 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign7 == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_sign_1;
      ProgressBar pbSign1 = ViewBindings.findChildViewById(rootView, id);
      if (pbSign1 == null) {
        break missingId;
      }

      id = R.id.pb_sign_2;
      ProgressBar pbSign2 = ViewBindings.findChildViewById(rootView, id);
      if (pbSign2 == null) {
        break missingId;
      }

      // Worked case: if pb_sign_3 is missing, the seven buttons, ll_progress, pb, pb_sign_1 and
      // pb_sign_2 (eleven views) are found, this twelfth lookup returns null, and pb_sign_4 to
      // pb_sign_6 and tv_double_day are never checked.
      id = R.id.pb_sign_3;
      ProgressBar pbSign3 = ViewBindings.findChildViewById(rootView, id);
      if (pbSign3 == null) {
        break missingId;
      }

      id = R.id.pb_sign_4;
      ProgressBar pbSign4 = ViewBindings.findChildViewById(rootView, id);
      if (pbSign4 == null) {
        break missingId;
      }

      id = R.id.pb_sign_5;
      ProgressBar pbSign5 = ViewBindings.findChildViewById(rootView, id);
      if (pbSign5 == null) {
        break missingId;
      }

      id = R.id.pb_sign_6;
      ProgressBar pbSign6 = ViewBindings.findChildViewById(rootView, id);
      if (pbSign6 == null) {
        break missingId;
      }

      // This is the sixteenth and last lookup, so reaching the return below means every child
      // field is non-null.
      id = R.id.tv_double_day;
      TextView tvDoubleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleDay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this happens only
      // after all sixteen lookups succeed.
      return new ItemIMallStepBinding((RelativeLayout) rootView, btnSign1, btnSign2, btnSign3,
          btnSign4, btnSign5, btnSign6, btnSign7, llProgress, pb, pbSign1, pbSign2, pbSign3,
          pbSign4, pbSign5, pbSign6, tvDoubleDay);
    }
    // Reached only through a break; the message ends with the missing view's name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
