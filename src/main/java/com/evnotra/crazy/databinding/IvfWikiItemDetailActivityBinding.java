/*
 * Holds typed references to the views of the ivf_wiki_item_detail_activity layout, whose root is a
 * ConstraintLayout. Each inflate overload builds the view tree and passes its root to bind. bind
 * looks up every required child by id and either returns a binding holding all of them or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding never changes after it is created.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public final class IvfWikiItemDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdapterLinearLayout all1;

  /**
   * Refers to the same ConstraintLayout object as the root: bind fills it by casting rootView, not
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final View vDivider;

  private IvfWikiItemDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterLinearLayout all1, @NonNull ConstraintLayout clContent,
      @NonNull NestedScrollView nsv1, @NonNull XTabLayout tabLayout, @NonNull View vDivider) {
    this.rootView = rootView;
    this.all1 = all1;
    this.clContent = clContent;
    this.nsv1 = nsv1;
    this.tabLayout = tabLayout;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvfWikiItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvfWikiItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit the parent.
    // The addView step below does the only attachment, so the view is never added twice.
    View root = inflater.inflate(R.layout.ivf_wiki_item_detail_activity, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvfWikiItemDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: all_1, nsv_1, tab_layout, v_divider. On the first null, break
    // leaves the block with id still holding that view's id. For example, if nsv_1 is absent,
    // all_1 has already passed, and the message names nsv_1.
    missingId: {
      id = R.id.all_1;
      AdapterLinearLayout all1 = ViewBindings.findChildViewById(rootView, id);
      if (all1 == null) {
        break missingId;
      }

      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.nsv_1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new IvfWikiItemDetailActivityBinding((ConstraintLayout) rootView, all1, clContent,
          nsv1, tabLayout, vDivider);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // exactly which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
