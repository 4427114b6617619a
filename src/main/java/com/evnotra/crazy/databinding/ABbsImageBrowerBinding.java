/*
 * Gives typed access to layout a_bbs_image_brower: a FrameLayout root with a ViewPager, a counter
 * TextView, a LinearLayout title and four ImageButtons. Callers inflate it or bind an existing
 * view. bind looks up the seven children in field order and stops at the first missing one, so a
 * layout lacking several reports only the earliest. A returned binding has every field set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;

public final class ABbsImageBrowerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDownload;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibWechat;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final ViewPager vpContent;

  private ABbsImageBrowerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDownload, @NonNull ImageButton ibMore, @NonNull ImageButton ibWechat,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCounter, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibDownload = ibDownload;
    this.ibMore = ibMore;
    this.ibWechat = ibWechat;
    this.llTitle = llTitle;
    this.tvCounter = tvCounter;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABbsImageBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABbsImageBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_bbs_image_brower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABbsImageBrowerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order sets which ID the error names: if both ib_more and tv_counter are missing, id
    // still holds R.id.ib_more when the block is left, and tv_counter is never checked.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_download;
      ImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ib_wechat;
      ImageButton ibWechat = ViewBindings.findChildViewById(rootView, id);
      if (ibWechat == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // findChildViewById casts to the declared type without checking, so a vp_content that is not
      // a ViewPager fails with ClassCastException at this assignment rather than giving null.
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; all children are already resolved when it
      // runs.
      return new ABbsImageBrowerBinding((FrameLayout) rootView, ibBack, ibDownload, ibMore,
          ibWechat, llTitle, tvCounter, vpContent);
    }
    // Reached only through a break, with id set to the missing child's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
