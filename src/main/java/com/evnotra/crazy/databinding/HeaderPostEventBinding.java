/*
 * Holds typed references to the views of the header_post_event layout that are listed as fields.
 * An instance is built either through inflate, which creates the layout and forwards its root to
 * bind, or through bind on an existing tree. bind finds each required id beneath the root in a
 * fixed order and throws with the resource name of the first absent one. Otherwise it hands all
 * views to the private constructor; unlike the post detail header binding, every field here is a
 * view and none is a nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DanMu.DanMuLayout;
import com.evnotra.crazy.views.MixtureTextView;

public final class HeaderPostEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DanMuLayout dml;

  @NonNull
  public final ImageView ivDanmuBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llJoinInfo;

  @NonNull
  public final LinearLayout llPostMain;

  @NonNull
  public final RelativeLayout rlDanmu;

  @NonNull
  public final RecyclerView rvJoin;

  @NonNull
  public final TextView tvCallHer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as MixtureTextView, so the view with id tv_title must be of that class for this binding
   * to work.
   */
  @NonNull
  public final MixtureTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind once every view is found. Most parameters are TextView, so the order
   * must match the call in bind exactly; a swap would compile and silently misassign fields.
   */
  private HeaderPostEventBinding(@NonNull LinearLayout rootView, @NonNull DanMuLayout dml,
      @NonNull ImageView ivDanmuBg, @NonNull ImageView ivHead, @NonNull LinearLayout llJoinInfo,
      @NonNull LinearLayout llPostMain, @NonNull RelativeLayout rlDanmu,
      @NonNull RecyclerView rvJoin, @NonNull TextView tvCallHer, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSpace,
      @NonNull TextView tvTime, @NonNull MixtureTextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dml = dml;
    this.ivDanmuBg = ivDanmuBg;
    this.ivHead = ivHead;
    this.llJoinInfo = llJoinInfo;
    this.llPostMain = llPostMain;
    this.rlDanmu = rlDanmu;
    this.rvJoin = rvJoin;
    this.tvCallHer = tvCallHer;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSpace = tvSpace;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the LinearLayout that bind searched and cast; callers add it to a container when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static HeaderPostEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; attaching
    // happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_post_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree passes through bind, so a layout lacking a required id fails at
    // inflation time.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout carrying all the ids below; a different root type fails the
   * cast at construction with ClassCastException.
   */
  @NonNull
  public static HeaderPostEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this order, and the first missing one decides the message. For example, with
    // rv_join and tv_name both absent, id is R.id.rv_join when the block is left.
    missingId: {
      id = R.id.dml;
      DanMuLayout dml = ViewBindings.findChildViewById(rootView, id);
      if (dml == null) {
        break missingId;
      }

      id = R.id.iv_danmu_bg;
      ImageView ivDanmuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmuBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_join_info;
      LinearLayout llJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (llJoinInfo == null) {
        break missingId;
      }

      id = R.id.ll_post_main;
      LinearLayout llPostMain = ViewBindings.findChildViewById(rootView, id);
      if (llPostMain == null) {
        break missingId;
      }

      id = R.id.rl_danmu;
      RelativeLayout rlDanmu = ViewBindings.findChildViewById(rootView, id);
      if (rlDanmu == null) {
        break missingId;
      }

      id = R.id.rv_join;
      RecyclerView rvJoin = ViewBindings.findChildViewById(rootView, id);
      if (rvJoin == null) {
        break missingId;
      }

      id = R.id.tv_call_her;
      TextView tvCallHer = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MixtureTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the cast is the only check on the root's own type.
      return new HeaderPostEventBinding((LinearLayout) rootView, dml, ivDanmuBg, ivHead,
          llJoinInfo, llPostMain, rlDanmu, rvJoin, tvCallHer, tvLocation, tvName, tvNum, tvSpace,
          tvTime, tvTitle, tvType);
    }
    // id still holds the value from the failed lookup, and getResourceName converts it to its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
