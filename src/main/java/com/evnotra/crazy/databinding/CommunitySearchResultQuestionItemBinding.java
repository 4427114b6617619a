/*
 * Wraps the community_search_result_question_item layout with typed access to its ConstraintLayout
 * root, a RoundedImageView avatar, a BZRoundTextView called tvClinicName and two TextViews for
 * title and content. The inflate calls produce the views and then pass them to bind. bind checks
 * the four child ids in sequence and stops with an exception at the first gap. A binding is
 * therefore only ever made when the layout supplies all four views with the expected classes.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommunitySearchResultQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final BZRoundTextView tvClinicName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CommunitySearchResultQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull BZRoundTextView tvClinicName,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvClinicName = tvClinicName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form skips both the parent and attaching. It is suited to cases where
    // the caller will add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root rather than the parent.
    // bind must receive the item root for the cast and the child lookups to succeed.
    View root = inflater.inflate(R.layout.community_search_result_question_item, parent, false);
    // Attaching is manual and needs a non-null parent. A true flag with null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultQuestionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      // The declared type fixes the expected class. A view under this id that is not a
      // BZRoundTextView causes a ClassCastException here, not the missing-view message.
      BZRoundTextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Once all four lookups succeed, this is the only exit that returns. The root must be a
      // ConstraintLayout for the cast to pass.
      return new CommunitySearchResultQuestionItemBinding((ConstraintLayout) rootView, rivAvatar,
          tvClinicName, tvContent, tvTitle);
    }
    // The labelled block is left only by break, so id names the view whose lookup returned null.
    // For example, if only tvContent is missing, the error names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
