/*
 * Holds typed references to a ConstraintLayout root and five child views of
 * R.layout.community_search_result_user_item, so callers skip repeated findViewById calls. Both
 * inflate methods build the view tree and pass it to bind, which looks up each child in a fixed
 * order and either constructs the holder or throws naming the first id it could not find. Every
 * field is final and set once in the private constructor, so an instance never changes which views
 * it points to.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class CommunitySearchResultUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final BZRoundTextView tvFocus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final BZRoundTextView tvManager;

  @NonNull
  public final TextView tvNickname;

  private CommunitySearchResultUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull BZRoundTextView tvFocus, @NonNull TextView tvInfo,
      @NonNull BZRoundTextView tvManager, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvFocus = tvFocus;
    this.tvInfo = tvInfo;
    this.tvManager = tvManager;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, while false keeps the returned view the
    // inflated root; attaching happens by hand below, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.community_search_result_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed; e.g. if ivAvatar is
    // found and tvFocus is not, the message ends with the name for R.id.tvFocus.
    missingId: {
      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      BZRoundTextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvManager;
      BZRoundTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout, else ClassCastException.
      return new CommunitySearchResultUserItemBinding((ConstraintLayout) rootView, ivAvatar,
          tvFocus, tvInfo, tvManager, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
