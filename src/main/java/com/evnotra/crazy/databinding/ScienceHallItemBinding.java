/*
 * Binds the science_hall_item layout, a RelativeLayout root with an avatar, a ratio image and five
 * text views, to typed fields. inflate builds the tree and hands it to bind, which resolves the
 * seven children by id in the order of its checks and either returns a full binding or throws for
 * the first id it cannot find.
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
import com.evnotra.lib.utilandview.view.RatioImageView;

public final class ScienceHallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found via R.id.ivHead, a camel-case id unlike the underscore ids of the other views here.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RatioImageView rivScienceItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private ScienceHallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull RatioImageView rivScienceItem,
      @NonNull TextView tvContent, @NonNull TextView tvShareCount, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rivScienceItem = rivScienceItem;
    this.tvContent = tvContent;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScienceHallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScienceHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the inflater returns the layout root
    // that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.science_hall_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScienceHallItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first; a null result breaks out with that id still set. If
    // ivHead is missing, for example, id stays R.id.ivHead and the message names it.
    missingId: {
      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.riv_science_item;
      RatioImageView rivScienceItem = ViewBindings.findChildViewById(rootView, id);
      if (rivScienceItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires a RelativeLayout
      // root.
      return new ScienceHallItemBinding((RelativeLayout) rootView, ivHead, rivScienceItem,
          tvContent, tvShareCount, tvTitle, tvUserName, tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
