/*
 * Exposes the views of an items_post_image_text_url item laid out in a RelativeLayout: a cover
 * image, a link icon, a content text and a link text. Callers either inflate the layout through
 * one of the two inflate methods or bind an existing root; both paths end in bind. bind resolves
 * the four children by id in declaration order. The wrapper is built only when all four are
 * present; otherwise the first missing id is turned into its resource name and thrown inside a
 * NullPointerException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class ItemsPostImageTextUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPostImageTextCover;

  @NonNull
  public final ImageView ivPostImageTextLink;

  @NonNull
  public final TextView tvPostImageTextContent;

  @NonNull
  public final TextView tvPostImageTextLink;

  private ItemsPostImageTextUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPostImageTextCover, @NonNull ImageView ivPostImageTextLink,
      @NonNull TextView tvPostImageTextContent, @NonNull TextView tvPostImageTextLink) {
    this.rootView = rootView;
    this.ivPostImageTextCover = ivPostImageTextCover;
    this.ivPostImageTextLink = ivPostImageTextLink;
    this.tvPostImageTextContent = tvPostImageTextContent;
    this.tvPostImageTextLink = tvPostImageTextLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsPostImageTextUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the root keeps whatever layout params
    // the inflater gives a parentless view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsPostImageTextUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_post_image_text_url, parent, false);
    // The view is added only on request, and the request then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsPostImageTextUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are tried in the same order as the constructor arguments. A layout lacking both link
      // views reports only iv_post_image_text_link, the first of them checked.
      id = R.id.iv_post_image_text_cover;
      ImageView ivPostImageTextCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImageTextCover == null) {
        break missingId;
      }

      id = R.id.iv_post_image_text_link;
      ImageView ivPostImageTextLink = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImageTextLink == null) {
        break missingId;
      }

      id = R.id.tv_post_image_text_content;
      TextView tvPostImageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostImageTextContent == null) {
        break missingId;
      }

      id = R.id.tv_post_image_text_link;
      TextView tvPostImageTextLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPostImageTextLink == null) {
        break missingId;
      }

      // This requires a RelativeLayout root; another root class throws ClassCastException rather
      // than the missing-view error.
      return new ItemsPostImageTextUrlBinding((RelativeLayout) rootView, ivPostImageTextCover,
          ivPostImageTextLink, tvPostImageTextContent, tvPostImageTextLink);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
