/*
 * Binds the dialog_common layout: a RelativeLayout root holding a CircleImageView, two ImageViews,
 * a LinearLayout content area, four TextViews and a plain View, each exposed as a public field.
 * inflate builds the tree and passes its root to bind, which looks all nine children up by id in
 * field order. The binding is built only when every child is found. The first missing id ends the
 * lookup and is reported in a NullPointerException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView dialogImg;

  @NonNull
  public final ImageView dialogPic;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the binding gives callers no narrower class for it.
   */
  @NonNull
  public final View vWhite;

  private DialogCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView dialogImg, @NonNull ImageView dialogPic,
      @NonNull ImageView ivContent, @NonNull LinearLayout mainContent,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View vWhite) {
    this.rootView = rootView;
    this.dialogImg = dialogImg;
    this.dialogPic = dialogPic;
    this.ivContent = ivContent;
    this.mainContent = mainContent;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vWhite = vWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params while
    // still returning the dialog root, which is what bind casts.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block is left by break on the first null lookup. The id variable then holds
    // that view's resource id for the error message.
    missingId: {
      id = R.id.dialog_img;
      CircleImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.dialog_pic;
      ImageView dialogPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogPic == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_white;
      // As the last lookup, a missing v_white is reported only when the eight views before it were
      // all found.
      View vWhite = ViewBindings.findChildViewById(rootView, id);
      if (vWhite == null) {
        break missingId;
      }

      return new DialogCommonBinding((RelativeLayout) rootView, dialogImg, dialogPic, ivContent,
          mainContent, tvContent, tvLeft, tvRight, tvTitle, vWhite);
    }
    // getResourceName turns the numeric id into a readable name. For example, a layout without
    // tv_left yields a message ending in id/tv_left rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
