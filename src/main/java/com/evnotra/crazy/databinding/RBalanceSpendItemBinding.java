/*
 * Binds the balance spend list item layout to typed references: a RelativeLayout root, two
 * LinearLayout containers, four TextView views and two plain View lines. Each inflate path ends in
 * bind, which resolves all eight children by id before building the instance, so no public field
 * is null once the binding exists. A missing child stops the lookup with a NullPointerException
 * naming its resource, and a root of any type other than RelativeLayout fails at the cast.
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

/**
 * Instances are immutable, and bind is the only caller of the private constructor.
 */
public final class RBalanceSpendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvSpendAmount;

  @NonNull
  public final TextView tvSpendDate;

  @NonNull
  public final TextView tvSpendUsername;

  /**
   * Typed as View, these two line views expose only base View methods unless cast.
   */
  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  private RBalanceSpendItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitle, @NonNull TextView tvPostTitle,
      @NonNull TextView tvSpendAmount, @NonNull TextView tvSpendDate,
      @NonNull TextView tvSpendUsername, @NonNull View vLongLine, @NonNull View vShortLine) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.tvPostTitle = tvPostTitle;
    this.tvSpendAmount = tvSpendAmount;
    this.tvSpendDate = tvSpendDate;
    this.tvSpendUsername = tvSpendUsername;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from its layout attributes and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static RBalanceSpendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached first and adds the root only when attachToParent is true; in that case a
   * null parent throws from addView, and otherwise parent is used only to build the root's layout
   * params.
   */
  @NonNull
  public static RBalanceSpendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_balance_spend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from ll_content through v_short_line, so when several views are
   * missing only the first in that order is named. For example, if tv_spend_date and v_long_line
   * are both absent, the lookup breaks at tv_spend_date and v_long_line is never checked.
   */
  @NonNull
  public static RBalanceSpendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_spend_amount;
      TextView tvSpendAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendAmount == null) {
        break missingId;
      }

      id = R.id.tv_spend_date;
      TextView tvSpendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendDate == null) {
        break missingId;
      }

      id = R.id.tv_spend_username;
      TextView tvSpendUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendUsername == null) {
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

      return new RBalanceSpendItemBinding((RelativeLayout) rootView, llContent, llTitle,
          tvPostTitle, tvSpendAmount, tvSpendDate, tvSpendUsername, vLongLine, vShortLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
