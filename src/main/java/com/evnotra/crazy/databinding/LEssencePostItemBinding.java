/*
 * Binds the l_essence_post_item layout, whose root is a RelativeLayout, to five typed child views.
 * The inflate overloads create the layout, attach it to parent only on request, and end in bind.
 * bind searches the root for each id in turn. The first id not found stops the search and is
 * reported by name in a NullPointerException, so a binding is returned only when all five views
 * exist.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class LEssencePostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView from com.evnotra.crazy.widget. The lookup's generic result is cast on
   * assignment, so a view of another class under civ_headimg throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView civHeadimg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvReadcount;

  @NonNull
  public final TextView tvReplycount;

  @NonNull
  public final TextView tvTitle;

  private LEssencePostItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeadimg, @NonNull TextView tvAuthor,
      @NonNull TextView tvReadcount, @NonNull TextView tvReplycount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civHeadimg = civHeadimg;
    this.tvAuthor = tvAuthor;
    this.tvReadcount = tvReadcount;
    this.tvReplycount = tvReplycount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LEssencePostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LEssencePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.l_essence_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LEssencePostItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched when a break happens. For example, if civ_headimg,
    // tv_author and tv_readcount are found but tv_replycount is not, the thrown message names
    // tv_replycount.
    missingId: {
      id = R.id.civ_headimg;
      CircleImageView civHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (civHeadimg == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_readcount;
      TextView tvReadcount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadcount == null) {
        break missingId;
      }

      id = R.id.tv_replycount;
      TextView tvReplycount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplycount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A non-RelativeLayout root
      // with all children present still throws ClassCastException here.
      return new LEssencePostItemBinding((RelativeLayout) rootView, civHeadimg, tvAuthor,
          tvReadcount, tvReplycount, tvTitle);
    }
    // Reached only through a break, so id is the missing view's id and never a leftover value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
