/*
 * Wraps the vlog_detail_activity layout in typed fields, filled by bind after either inflate
 * overload builds the tree. One child is an included layout: bind finds its root by ID and hands
 * it to VlogDetailEndingLayoutBinding.bind. That field therefore holds a nested binding rather
 * than a view, and the included layout's own required children are checked as well. Lookups run in
 * a fixed order and stop at the first missing view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.live.view.VideoPlayer;
import com.evnotra.crazy.widget.CircleImageView;

public final class VlogDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CheckedTextView tvLike;

  @NonNull
  public final TextView tvShareTimes;

  /**
   * A nested binding whose getRoot is the included view found under R.id.vDetailEnding, so its
   * children are reached as vDetailEnding.civEndHead and so on.
   */
  @NonNull
  public final VlogDetailEndingLayoutBinding vDetailEnding;

  /**
   * Resolved after the nested binding, so a view missing inside the included layout is reported
   * before this one is even looked up.
   */
  @NonNull
  public final VideoPlayer vLogPlayer;

  private VlogDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHead, @NonNull LinearLayout llRight, @NonNull TextView tvBack,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull CheckedTextView tvLike,
      @NonNull TextView tvShareTimes, @NonNull VlogDetailEndingLayoutBinding vDetailEnding,
      @NonNull VideoPlayer vLogPlayer) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.llRight = llRight;
    this.tvBack = tvBack;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvShareTimes = tvShareTimes;
    this.vDetailEnding = vDetailEnding;
    this.vLogPlayer = vLogPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlogDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlogDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.vlog_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlogDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // id tracks the view being sought, so the code after the labeled block can name the first
      // one that came back null.
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      CheckedTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShareTimes;
      TextView tvShareTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTimes == null) {
        break missingId;
      }

      id = R.id.vDetailEnding;
      // Found as a plain View because the included layout's root is typed by its own binding
      // class.
      View vDetailEnding = ViewBindings.findChildViewById(rootView, id);
      if (vDetailEnding == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException straight out of this method, naming an
      // ID from vlog_detail_ending_layout instead of leaving through the missingId label. It also
      // casts the included root to ConstraintLayout.
      VlogDetailEndingLayoutBinding binding_vDetailEnding = VlogDetailEndingLayoutBinding.bind(vDetailEnding);

      id = R.id.vLogPlayer;
      VideoPlayer vLogPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vLogPlayer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed and the nested bind returns. The root must be a
      // ConstraintLayout for the cast.
      return new VlogDetailActivityBinding((ConstraintLayout) rootView, civHead, llRight, tvBack,
          tvComment, tvContent, tvLike, tvShareTimes, binding_vDetailEnding, vLogPlayer);
    }
    // Example: if civHead through tvShareTimes resolve but R.id.vDetailEnding is absent, id holds
    // that ID and the message names vDetailEnding. Misses inside the nested layout never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
