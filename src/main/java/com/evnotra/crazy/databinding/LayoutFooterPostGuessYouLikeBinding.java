/*
 * Wraps the footer layout whose RelativeLayout root also serves as the field
 * rlFooterPostGuessYouLike, together with the View vLineGuessLike and the PostGuessYouLikeView
 * ylvFooterPostGuessYouLike. inflate builds R.layout.layout_footer_post_guess_you_like and hands
 * the root to bind, which looks up the two children and builds the binding only when both exist.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PostGuessYouLikeView;

public final class LayoutFooterPostGuessYouLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFooterPostGuessYouLike;

  @NonNull
  public final View vLineGuessLike;

  @NonNull
  public final PostGuessYouLikeView ylvFooterPostGuessYouLike;

  private LayoutFooterPostGuessYouLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFooterPostGuessYouLike, @NonNull View vLineGuessLike,
      @NonNull PostGuessYouLikeView ylvFooterPostGuessYouLike) {
    this.rootView = rootView;
    this.rlFooterPostGuessYouLike = rlFooterPostGuessYouLike;
    this.vLineGuessLike = vLineGuessLike;
    this.ylvFooterPostGuessYouLike = ylvFooterPostGuessYouLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterPostGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterPostGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching happens only through the addView below; a
    // true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.layout_footer_post_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterPostGuessYouLikeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup is made for this field: the root is cast and reused, so rootView and
      // rlFooterPostGuessYouLike are the same object. The cast runs before any search, so a root
      // that is not a RelativeLayout throws ClassCastException even when both children exist.
      RelativeLayout rlFooterPostGuessYouLike = (RelativeLayout) rootView;

      id = R.id.v_line_guess_like;
      View vLineGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (vLineGuessLike == null) {
        break missingId;
      }

      id = R.id.ylv_footer_post_guess_you_like;
      // The lookup's result is assigned to PostGuessYouLikeView, so a view with this id but of
      // another class throws ClassCastException here instead of giving the missing-view message.
      PostGuessYouLikeView ylvFooterPostGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (ylvFooterPostGuessYouLike == null) {
        break missingId;
      }

      return new LayoutFooterPostGuessYouLikeBinding((RelativeLayout) rootView,
          rlFooterPostGuessYouLike, vLineGuessLike, ylvFooterPostGuessYouLike);
    }
    // With vLineGuessLike found but ylvFooterPostGuessYouLike absent, id still holds the second
    // id, and the message ends in id/ylv_footer_post_guess_you_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
