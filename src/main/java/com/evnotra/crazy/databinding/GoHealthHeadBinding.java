/*
 * Binds the health header layout: a LinearLayout root that is also exposed as llGohealthHead, a
 * RelativeLayout period row and five text views for age, gender, the modify action, period info
 * and user name. bind takes the root as is, then resolves rl_period and the five text ids in
 * order. If one is absent, it throws an error naming that id. Callers get an instance through
 * inflate, which builds the tree first, or through bind on an existing tree.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class GoHealthHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same object as the root, so changes through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final LinearLayout llGohealthHead;

  @NonNull
  public final RelativeLayout rlPeriod;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvPeriodInfo;

  @NonNull
  public final TextView tvUserName;

  private GoHealthHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGohealthHead, @NonNull RelativeLayout rlPeriod,
      @NonNull TextView tvAge, @NonNull TextView tvGender, @NonNull TextView tvModify,
      @NonNull TextView tvPeriodInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llGohealthHead = llGohealthHead;
    this.rlPeriod = rlPeriod;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvModify = tvModify;
    this.tvPeriodInfo = tvPeriodInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoHealthHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoHealthHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is done by addView; passing true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.go_health_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoHealthHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the llGohealthHead view, so it is cast rather than looked up; the cast
      // throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout llGohealthHead = (LinearLayout) rootView;

      id = R.id.rl_period;
      // On a failed lookup, id keeps the failing value; for example, if tv_modify is absent,
      // rl_period, tv_age and tv_gender are found, and the error names tv_modify.
      RelativeLayout rlPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rlPeriod == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_period_info;
      TextView tvPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llGohealthHead, so both fields hold
      // the same instance.
      return new GoHealthHeadBinding((LinearLayout) rootView, llGohealthHead, rlPeriod, tvAge,
          tvGender, tvModify, tvPeriodInfo, tvUserName);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
