/*
 * Wraps the a_science_column_head layout, exposing nine required child views as public fields next
 * to the LinearLayout root. inflate builds the tree and hands it to bind, which resolves each
 * child by id in a fixed order. Only when all nine are found does bind pass them to the private
 * constructor, so bind is the only way to obtain an instance. The first absent view stops the
 * lookup and throws with its resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.crazy.views.NoScrollListView;

public final class AScienceColumnHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * A LinearLayout nested inside the layout, separate from the root LinearLayout kept in rootView.
   */
  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final NoScrollListView lvSevice;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvColumnInfo;

  @NonNull
  public final TextView tvColumnName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Only stores references. All null checks happen in bind before this runs, so each field is
   * guaranteed non-null.
   */
  private AScienceColumnHeadBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFollow,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llService,
      @NonNull NoScrollListView lvSevice, @NonNull TextView tvArticleCount,
      @NonNull TextView tvColumnInfo, @NonNull TextView tvColumnName,
      @NonNull TextView tvShareCount, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.cbFollow = cbFollow;
    this.ivHead = ivHead;
    this.llService = llService;
    this.lvSevice = lvSevice;
    this.tvArticleCount = tvArticleCount;
    this.tvColumnInfo = tvColumnInfo;
    this.tvColumnName = tvColumnName;
    this.tvShareCount = tvShareCount;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AScienceColumnHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AScienceColumnHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached below by hand, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_science_column_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AScienceColumnHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run from cb_follow to tv_view_count. For example, if only tv_column_info is missing,
    // the first five lookups succeed, id is set to R.id.tv_column_info, and the break skips
    // tv_column_name, tv_share_count and tv_view_count, so the message names tv_column_info.
    missingId: {
      id = R.id.cb_follow;
      CheckBox cbFollow = ViewBindings.findChildViewById(rootView, id);
      if (cbFollow == null) {
        break missingId;
      }

      // The head image is found under R.id.ivHead, so the layout must declare that exact id for
      // bind to succeed.
      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.lv_sevice;
      NoScrollListView lvSevice = ViewBindings.findChildViewById(rootView, id);
      if (lvSevice == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_column_info;
      TextView tvColumnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnInfo == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView tvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnName == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException even when all nine children were found.
      return new AScienceColumnHeadBinding((LinearLayout) rootView, cbFollow, ivHead, llService,
          lvSevice, tvArticleCount, tvColumnInfo, tvColumnName, tvShareCount, tvViewCount);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
