/*
 * Holds direct references to the child views of an inflated community_list_stick layout, whose
 * root is a LinearLayout. Instances come only from inflate or bind. inflate builds the view tree
 * and passes its root to bind. bind looks up six required children by id, then either builds the
 * binding or throws an error that names the first id it could not find. The private constructor
 * sets every field once, so each reference belongs to the one view tree it was found in.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * A view binding for {@link com.evnotra.crazy.R.layout#community_list_stick} layouts.
 */
@SuppressWarnings("ALL")
public final class CommunityListStickBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind. It stays private and is reached through getRoot, so
   * callers add or reuse this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout communityListDriver;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_list_stick_text}</p>
   */
  @NonNull
  public final TextView communityListStickText;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/iv_essence}</p>
   */
  @NonNull
  public final ImageView ivEssence;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/iv_havepic}</p>
   */
  @NonNull
  public final ImageView ivHavepic;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/iv_top}</p>
   */
  @NonNull
  public final ImageView ivTop;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/v_splite}</p>
   */
  @NonNull
  public final View vSplite;

  private CommunityListStickBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout communityListDriver, @NonNull TextView communityListStickText,
      @NonNull ImageView ivEssence, @NonNull ImageView ivHavepic, @NonNull ImageView ivTop,
      @NonNull View vSplite) {
    this.rootView = rootView;
    this.communityListDriver = communityListDriver;
    this.communityListStickText = communityListStickText;
    this.ivEssence = ivEssence;
    this.ivHavepic = ivHavepic;
    this.ivTop = ivTop;
    this.vSplite = vSplite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static CommunityListStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any parent given is passed to the inflater only so it can build layout params. Attaching
   * happens through addView, so passing attachToParent true with a null parent fails on that call.
   */
  @NonNull
  public static CommunityListStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_list_stick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListStickBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Lookups run in alphabetical order of id and stop at the first null, so only one missing view
    // is reported. For example, if iv_essence and iv_top are both absent, the error names
    // iv_essence.
    missingId: {
      id = R.id.community_list_driver;
      FrameLayout communityListDriver = ViewBindings.findChildViewById(rootView, id);
      if (communityListDriver == null) {
        break missingId;
      }

      id = R.id.community_list_stick_text;
      TextView communityListStickText = ViewBindings.findChildViewById(rootView, id);
      if (communityListStickText == null) {
        break missingId;
      }

      id = R.id.iv_essence;
      ImageView ivEssence = ViewBindings.findChildViewById(rootView, id);
      if (ivEssence == null) {
        break missingId;
      }

      id = R.id.iv_havepic;
      ImageView ivHavepic = ViewBindings.findChildViewById(rootView, id);
      if (ivHavepic == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.v_splite;
      View vSplite = ViewBindings.findChildViewById(rootView, id);
      if (vSplite == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of any other type throws
      // ClassCastException here, even after every child was found.
      return new CommunityListStickBinding((LinearLayout) rootView, communityListDriver,
          communityListStickText, ivEssence, ivHavepic, ivTop, vSplite);
    }
    // This point is reached only through a break, when id still holds the lookup that returned
    // null. getResourceName turns that int into a readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
