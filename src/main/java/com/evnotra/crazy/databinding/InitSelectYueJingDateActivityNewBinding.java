/*
 * Holds typed references to the views of the init_select_yue_jing_date_activity_new layout: its
 * ConstraintLayout root plus nine children, among them the rvMonth list, the top and bottom cover
 * views, an ImageFilterView avatar, the btnGo frame and the btnNext text. The inflate overloads
 * read the layout and hand its root to bind, which checks the nine ids in declared order and
 * builds the binding only when every one resolves. A failed lookup ends binding with a
 * NullPointerException that names the missing id, so a mismatch between this class and the layout
 * shows up at inflation time rather than as a null field later.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class InitSelectYueJingDateActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomCover;

  @NonNull
  public final FrameLayout btnGo;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final View topCover;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText1;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null before the fields are set.
   */
  private InitSelectYueJingDateActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCover, @NonNull FrameLayout btnGo, @NonNull TextView btnNext,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMonth, @NonNull View topCover, @NonNull TextView tvRight,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.bottomCover = bottomCover;
    this.btnGo = btnGo;
    this.btnNext = btnNext;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvMonth = rvMonth;
    this.topCover = topCover;
    this.tvRight = tvRight;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitSelectYueJingDateActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to its
    // own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitSelectYueJingDateActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.init_select_yue_jing_date_activity_new, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly to add the
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitSelectYueJingDateActivityNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.bottomCover;
      View bottomCover = ViewBindings.findChildViewById(rootView, id);
      if (bottomCover == null) {
        break missingId;
      }

      id = R.id.btnGo;
      FrameLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.topCover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // tvText1 is the last lookup, so this line runs only after all nine views were found; the
      // cast assumes the layout root is a ConstraintLayout.
      return new InitSelectYueJingDateActivityNewBinding((ConstraintLayout) rootView, bottomCover,
          btnGo, btnNext, ivAvatar, ivBack, rvMonth, topCover, tvRight, tvText1);
    }
    // The message uses the id left by the failed step: if ivAvatar is absent the block breaks at
    // the fourth check and its resource name is reported, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
