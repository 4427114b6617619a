/*
 * Binds the balance income list item layout to typed references: a RelativeLayout root, an inner
 * LinearLayout, two TextView views and two plain View lines. Inflating through either inflate
 * method, or passing an existing view to bind, ends in the same lookup, which builds the instance
 * only if all five children are found, so each public field is non-null afterwards.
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

public final class RBalanceIncomeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvIncomeAtamount;

  @NonNull
  public final TextView tvIncomeSubject;

  /**
   * vLongLine and vShortLine are typed only as View, so without a cast only base View methods,
   * such as visibility changes, are available on them.
   */
  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  private RBalanceIncomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvIncomeAtamount,
      @NonNull TextView tvIncomeSubject, @NonNull View vLongLine, @NonNull View vShortLine) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvIncomeAtamount = tvIncomeAtamount;
    this.tvIncomeSubject = tvIncomeSubject;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static RBalanceIncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false; when attachToParent is true the root is added to
   * parent afterwards, and parent must then not be null.
   */
  @NonNull
  public static RBalanceIncomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_balance_income_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order ll_content, tv_income_atamount, tv_income_subject, v_long_line,
   * v_short_line; the first absent view ends the search and its resource name is reported. The
   * root must be a RelativeLayout for the cast at the end to succeed.
   */
  @NonNull
  public static RBalanceIncomeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_income_atamount;
      TextView tvIncomeAtamount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAtamount == null) {
        break missingId;
      }

      id = R.id.tv_income_subject;
      TextView tvIncomeSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeSubject == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = ViewBindings.findChildViewById(rootView, id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = ViewBindings.findChildViewById(rootView, id);
      if (vShortLine == null) {
        break missingId;
      }

      return new RBalanceIncomeItemBinding((RelativeLayout) rootView, llContent, tvIncomeAtamount,
          tvIncomeSubject, vLongLine, vShortLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
