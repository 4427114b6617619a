/*
 * Gives typed access to fifteen views under a ConstraintLayout root: rounded layouts, rounded
 * images, plain and rounded text views, a RecyclerView, an ImageView, a plain View and a Space.
 * inflate creates the layout and passes its root to bind, which looks up every child by ID in
 * declaration order and only then calls the private constructor. A single absent child makes bind
 * throw, so a binding exists only with all fifteen views in place.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAntenatalRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final BZRoundConstraintLayout cstSuggest;

  @NonNull
  public final BZRoundConstraintLayout cstTips;

  /**
   * Required like the others: bind throws if no view with this ID exists, even though a Space
   * draws nothing.
   */
  @NonNull
  public final Space endSpace;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final RoundedImageView ivImageSuggest;

  @NonNull
  public final RoundedImageView ivImageTips;

  @NonNull
  public final BZRoundLinearLayout llContent;

  /**
   * Only the reference is held; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BZRoundTextView tvImageSuggestCount;

  @NonNull
  public final BZRoundTextView tvImageTipsCount;

  @NonNull
  public final BZRoundTextView tvPosition;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTips;

  private ItemAntenatalRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull BZRoundConstraintLayout cstSuggest, @NonNull BZRoundConstraintLayout cstTips,
      @NonNull Space endSpace, @NonNull ImageView ivGou, @NonNull RoundedImageView ivImageSuggest,
      @NonNull RoundedImageView ivImageTips, @NonNull BZRoundLinearLayout llContent,
      @NonNull RecyclerView rvTags, @NonNull TextView tvDate,
      @NonNull BZRoundTextView tvImageSuggestCount, @NonNull BZRoundTextView tvImageTipsCount,
      @NonNull BZRoundTextView tvPosition, @NonNull TextView tvSuggest, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cover = cover;
    this.cstSuggest = cstSuggest;
    this.cstTips = cstTips;
    this.endSpace = endSpace;
    this.ivGou = ivGou;
    this.ivImageSuggest = ivImageSuggest;
    this.ivImageTips = ivImageTips;
    this.llContent = llContent;
    this.rvTags = rvTags;
    this.tvDate = tvDate;
    this.tvImageSuggestCount = tvImageSuggestCount;
    this.tvImageTipsCount = tvImageTipsCount;
    this.tvPosition = tvPosition;
    this.tvSuggest = tvSuggest;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntenatalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntenatalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if given, only supplies layout parameters.
    // addView below attaches the root when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_antenatal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntenatalRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before its lookup. A null result breaks out with id still naming that
    // view, so the first absent view in field order is the one reported.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cstSuggest;
      // findChildViewById is generic and takes its result type from the assignment, so a view with
      // this ID but an unrelated class fails with ClassCastException rather than being treated as
      // missing.
      BZRoundConstraintLayout cstSuggest = ViewBindings.findChildViewById(rootView, id);
      if (cstSuggest == null) {
        break missingId;
      }

      id = R.id.cstTips;
      BZRoundConstraintLayout cstTips = ViewBindings.findChildViewById(rootView, id);
      if (cstTips == null) {
        break missingId;
      }

      id = R.id.endSpace;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.ivGou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.ivImageSuggest;
      RoundedImageView ivImageSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSuggest == null) {
        break missingId;
      }

      id = R.id.ivImageTips;
      RoundedImageView ivImageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTips == null) {
        break missingId;
      }

      id = R.id.llContent;
      BZRoundLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvImageSuggestCount;
      BZRoundTextView tvImageSuggestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSuggestCount == null) {
        break missingId;
      }

      id = R.id.tvImageTipsCount;
      BZRoundTextView tvImageTipsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTipsCount == null) {
        break missingId;
      }

      // If every view up to tvImageTipsCount is found but tvPosition is not, id equals
      // R.id.tvPosition when the block is left, and tvSuggest and tvTips are never searched.
      id = R.id.tvPosition;
      BZRoundTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here after all lookups succeeded.
      return new ItemAntenatalRecordBinding((ConstraintLayout) rootView, cover, cstSuggest, cstTips,
          endSpace, ivGou, ivImageSuggest, ivImageTips, llContent, rvTags, tvDate, tvImageSuggestCount,
          tvImageTipsCount, tvPosition, tvSuggest, tvTips);
    }
    // getResourceName gives the package:type/entry form of the ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
