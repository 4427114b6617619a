/*
 * Holds typed references to the five child views of the l_ivf_tools_entry_small_item layout, whose
 * root must be a RelativeLayout. Both inflate overloads end in bind, which finds every child by id
 * once, so callers read the public fields instead of searching the hierarchy again. A binding is
 * returned only when all five children are present; otherwise bind throws before any object is
 * built.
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
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LIvfToolsEntrySmallItemBinding implements ViewBinding {
  /**
   * Root that bind received, kept so getRoot hands back the same view that was inflated or bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as BZRoundTextView, not ImageView, despite its iv prefix, so code using it gets the text
   * view type.
   */
  @NonNull
  public final BZRoundTextView ivRedPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BZRoundTextView tvTypeTip;

  private LIvfToolsEntrySmallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivIcon,
      @NonNull BZRoundTextView ivRedPoint, @NonNull TextView tvTitle,
      @NonNull BZRoundTextView tvTypeTip) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.tvTitle = tvTitle;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LIvfToolsEntrySmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false is required
    // because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LIvfToolsEntrySmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout's own root rather than the parent,
    // which is the view bind must receive; the parent, when given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.l_ivf_tools_entry_small_item, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException on addView, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LIvfToolsEntrySmallItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      BZRoundTextView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      BZRoundTextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, for example
      // when bind is handed the root of a different layout.
      return new LIvfToolsEntrySmallItemBinding((RelativeLayout) rootView, ivComplete, ivIcon,
          ivRedPoint, tvTitle, tvTypeTip);
    }
    // id still holds the value whose lookup just failed, so a missing tv_title is reported under
    // its full resource name; getResourceName itself throws if that id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
