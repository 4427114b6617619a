/*
 * Gives typed access to the fourteen child views of the community_search_result_post_item layout,
 * under a ConstraintLayout root. The children are two containers, the comment and like rows with
 * their icons and counts, a cover ImageFilterView, a video icon, a top Space and the author, title
 * and content texts. Either inflate overload builds the tree and passes it to bind. bind resolves
 * all fourteen ids in one pass before constructing anything. A layout that lacks any of them
 * therefore yields no binding at all, only an exception naming the first absent id. Every public
 * field is final and set once in the private constructor, so a binding is fixed to the view tree
 * it was made from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CommunitySearchResultPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCircles;

  @NonNull
  public final LinearLayout containerVideoKeyword;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llyComment;

  @NonNull
  public final LinearLayout llyLike;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in. Arguments follow field order, and the ids in bind are
   * checked in that same order.
   */
  private CommunitySearchResultPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCircles, @NonNull LinearLayout containerVideoKeyword,
      @NonNull ImageView ivComment, @NonNull ImageFilterView ivCover, @NonNull ImageView ivLike,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llyComment, @NonNull LinearLayout llyLike,
      @NonNull Space spaceTop, @NonNull TextView tvAuthor, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvLike, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerCircles = containerCircles;
    this.containerVideoKeyword = containerVideoKeyword;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivVideo = ivVideo;
    this.llyComment = llyComment;
    this.llyLike = llyLike;
    this.spaceTop = spaceTop;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach. Any parent-dependent layout params must
    // be set by whoever later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root itself. Attaching is done
    // by hand below, which keeps bind working on the right view in both cases.
    View root = inflater.inflate(R.layout.community_search_result_post_item, parent, false);
    // A true flag requires a non-null parent. With null, parent.addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultPostItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before searching. When a lookup returns null, the break leaves id
      // pointing at exactly that view, and the code after the block reads it from there.
      id = R.id.containerCircles;
      LinearLayout containerCircles = ViewBindings.findChildViewById(rootView, id);
      if (containerCircles == null) {
        break missingId;
      }

      id = R.id.containerVideoKeyword;
      LinearLayout containerVideoKeyword = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoKeyword == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The lookup is generic, so the type is fixed by the declared local. If the view under
      // ivCover were a plain ImageView, this assignment would throw ClassCastException instead of
      // the missing-view error.
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llyComment;
      LinearLayout llyComment = ViewBindings.findChildViewById(rootView, id);
      if (llyComment == null) {
        break missingId;
      }

      id = R.id.llyLike;
      LinearLayout llyLike = ViewBindings.findChildViewById(rootView, id);
      if (llyLike == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      // This is the androidx.legacy Space, not android.widget.Space. The element in the layout
      // must be of that class, or the assignment fails with a ClassCastException.
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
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
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. Any other root class
      // throws ClassCastException here, after every child has been found.
      return new CommunitySearchResultPostItemBinding((ConstraintLayout) rootView,
          containerCircles, containerVideoKeyword, ivComment, ivCover, ivLike, ivVideo, llyComment,
          llyLike, spaceTop, tvAuthor, tvComment, tvContent, tvLike, tvTitle);
    }
    // This is reached only through a break, never by falling off the end, because the block above
    // always returns. For example, if only tvTitle is absent, all thirteen earlier lookups pass
    // and the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
