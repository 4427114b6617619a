/*
 * Binds the adapter_post_detail_ad layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. The result holds only final references, and callers read the views through
 * its fields. The included reply-head layout is wrapped in its own binding, so its children are
 * reached through lPostDetailReplyHead. Both inflate paths end in bind, which throws if any
 * required id is absent, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AdapterPostDetailAdBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivHead;

  /**
   * A binding rather than a view: it is built by its own bind from the child found under
   * R.id.lPostDetailReplyHead, and any failure there surfaces before the remaining lookups run.
   */
  @NonNull
  public final ItemPostDetailReplyHeadBinding lPostDetailReplyHead;

  @NonNull
  public final LinearLayout llMedalContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBottomLine;

  /**
   * Private and called only from bind once every lookup has passed, which is what lets every field
   * be non-null.
   */
  private AdapterPostDetailAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivHead, @NonNull ItemPostDetailReplyHeadBinding lPostDetailReplyHead,
      @NonNull LinearLayout llMedalContainer, @NonNull TextView tvContent,
      @NonNull TextView tvFloor, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivHead = ivHead;
    this.lPostDetailReplyHead = lPostDetailReplyHead;
    this.llMedalContainer = llMedalContainer;
    this.tvContent = tvContent;
    this.tvFloor = tvFloor;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_post_detail_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterPostDetailAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lPostDetailReplyHead;
      View lPostDetailReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (lPostDetailReplyHead == null) {
        break missingId;
      }
      ItemPostDetailReplyHeadBinding binding_lPostDetailReplyHead = ItemPostDetailReplyHeadBinding.bind(lPostDetailReplyHead);

      id = R.id.ll_medal_container;
      LinearLayout llMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMedalContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new AdapterPostDetailAdBinding((LinearLayout) rootView, ivAd, ivHead,
          binding_lPostDetailReplyHead, llMedalContainer, tvContent, tvFloor, tvLevel, tvName,
          vBottomLine);
    }
    // getResourceName runs only on this failure path. Only the first missing id in lookup order is
    // reported: if iv_ad exists but iv_head does not, id still holds R.id.iv_head, and the message
    // ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
