/*
 * Binds the header_sister layout, exposing a follow container, a PullToRefreshHorScrollView and
 * two TextViews under a LinearLayout root. Both inflate overloads delegate to bind, which checks
 * four children in a fixed order. It constructs the binding only when every one of them is
 * present. The binding only stores references and sets no listeners or content, so those are left
 * to callers once bind returns.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PullToRefreshHorScrollView;

public final class HeaderSisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final PullToRefreshHorScrollView ptrHsv;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvNum;

  private HeaderSisterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFollow,
      @NonNull PullToRefreshHorScrollView ptrHsv, @NonNull TextView tvGuide,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.llFollow = llFollow;
    this.ptrHsv = ptrHsv;
    this.tvGuide = tvGuide;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_sister, parent, false);
    // Attaching happens after inflation with attach disabled, so the binding's root is the
    // inflated view itself. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup so that, on a break, it still names the
      // child that was missing.
      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ptr_hsv;
      // findChildViewById is generic, so the assignment target decides the view's type. A view
      // with this id of another class fails with ClassCastException rather than the missing-view
      // message.
      PullToRefreshHorScrollView ptrHsv = ViewBindings.findChildViewById(rootView, id);
      if (ptrHsv == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new HeaderSisterBinding((LinearLayout) rootView, llFollow, ptrHsv, tvGuide, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
