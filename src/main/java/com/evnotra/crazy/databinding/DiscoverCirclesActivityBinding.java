/*
 * Gives typed access to discover_circles_activity, a ConstraintLayout root holding an empty-state
 * LinearLayout, an included title bar, a RadioGroup and a RecyclerView. The inflate overloads
 * create the tree and call bind. bind resolves the children in order; the title bar is wrapped in
 * its own TitleBackBinding, so its children are reached through that nested holder.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DiscoverCirclesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Holds a nested binding, not a view; that binding is built by TitleBackBinding.bind from the
   * view under R.id.ll_title_bar.
   */
  @NonNull
  public final TitleBackBinding llTitleBar;

  @NonNull
  public final RadioGroup rgBigGroup;

  @NonNull
  public final RecyclerView rlSubCircle;

  private DiscoverCirclesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull TitleBackBinding llTitleBar,
      @NonNull RadioGroup rgBigGroup, @NonNull RecyclerView rlSubCircle) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llTitleBar = llTitleBar;
    this.rgBigGroup = rgBigGroup;
    this.rlSubCircle = rlSubCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCirclesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCirclesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root rather than parent.
    View root = inflater.inflate(R.layout.discover_circles_activity, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCirclesActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run ll_empty, ll_title_bar, rg_big_group, rl_sub_circle, and the first one absent
    // ends the block.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      // Fetched as a plain View, because only the nested binding below needs its concrete type.
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before rg_big_group is looked up, so whatever it does with the
      // include's own children happens first.
      TitleBackBinding binding_llTitleBar = TitleBackBinding.bind(llTitleBar);

      id = R.id.rg_big_group;
      RadioGroup rgBigGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgBigGroup == null) {
        break missingId;
      }

      id = R.id.rl_sub_circle;
      RecyclerView rlSubCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlSubCircle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and the nested bind succeed.
      return new DiscoverCirclesActivityBinding((ConstraintLayout) rootView, llEmpty,
          binding_llTitleBar, rgBigGroup, rlSubCircle);
    }
    // id still holds the outer lookup that failed, for example R.id.rg_big_group when the
    // RadioGroup is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
