/*
 * Binds the vlog_detail_ending_layout views into typed fields, either on its own through inflate
 * or as the nested binding that VlogDetailActivityBinding.bind builds from an included view. bind
 * resolves twelve children in a fixed order and leaves a labeled block at the first null, with
 * that view's ID held in id. It then turns that ID into the resource name carried by a
 * NullPointerException. Every field is final and set once by the private constructor, so a binding
 * never holds a partly resolved set of views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class VlogDetailEndingLayoutBinding implements ViewBinding {
  /**
   * The layout's root, or the included view when this binding is built by
   * VlogDetailActivityBinding. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civEndHead;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one shows or hides all of them at once.
   */
  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvEndBack;

  /**
   * A CheckedTextView, as is tvEndLike, so each keeps a checked state that callers can set and
   * read.
   */
  @NonNull
  public final CheckedTextView tvEndFav;

  @NonNull
  public final CheckedTextView tvEndLike;

  @NonNull
  public final TextView tvEndReplay;

  @NonNull
  public final TextView tvEndUName;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Declared as plain View, like vRight, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private VlogDetailEndingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civEndHead, @NonNull Group groupRecommend, @NonNull ImageView ivAuth,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvEndBack,
      @NonNull CheckedTextView tvEndFav, @NonNull CheckedTextView tvEndLike,
      @NonNull TextView tvEndReplay, @NonNull TextView tvEndUName, @NonNull TextView tvRecommend,
      @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.civEndHead = civEndHead;
    this.groupRecommend = groupRecommend;
    this.ivAuth = ivAuth;
    this.rvRecommend = rvRecommend;
    this.tvEndBack = tvEndBack;
    this.tvEndFav = tvEndFav;
    this.tvEndLike = tvEndLike;
    this.tvEndReplay = tvEndReplay;
    this.tvEndUName = tvEndUName;
    this.tvRecommend = tvRecommend;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlogDetailEndingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlogDetailEndingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added afterward, which
    // needs a non-null parent, and bind then runs on the added view.
    View root = inflater.inflate(R.layout.vlog_detail_ending_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlogDetailEndingLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // Each lookup sets id first, so at the first null the break leaves id naming the view that
      // was not found, and later lookups are skipped.
      id = R.id.civEndHead;
      CircleImageView civEndHead = ViewBindings.findChildViewById(rootView, id);
      if (civEndHead == null) {
        break missingId;
      }

      id = R.id.groupRecommend;
      // A Group sits in the view hierarchy, so it is found by ID like any other child, and its
      // absence fails bind the same way.
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvEndBack;
      TextView tvEndBack = ViewBindings.findChildViewById(rootView, id);
      if (tvEndBack == null) {
        break missingId;
      }

      id = R.id.tvEndFav;
      CheckedTextView tvEndFav = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFav == null) {
        break missingId;
      }

      id = R.id.tvEndLike;
      CheckedTextView tvEndLike = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLike == null) {
        break missingId;
      }

      id = R.id.tvEndReplay;
      TextView tvEndReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReplay == null) {
        break missingId;
      }

      id = R.id.tvEndUName;
      TextView tvEndUName = ViewBindings.findChildViewById(rootView, id);
      if (tvEndUName == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The cast requires a
      // ConstraintLayout root, else it throws ClassCastException, and that holds for the included
      // view passed in by VlogDetailActivityBinding too.
      return new VlogDetailEndingLayoutBinding((ConstraintLayout) rootView, civEndHead,
          groupRecommend, ivAuth, rvRecommend, tvEndBack, tvEndFav, tvEndLike, tvEndReplay,
          tvEndUName, tvRecommend, vLeft, vRight);
    }
    // Example: if every view up to tvRecommend resolves but vLeft is absent, id is R.id.vLeft here
    // and the message ends with ":id/vLeft". When nested, this exception surfaces from
    // VlogDetailActivityBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
