/*
 * Holds typed references for the my_blacklist_activity layout: an LRecyclerView list, plus two
 * included sub-layouts wrapped in their own binding classes, BlacklistEmptyViewLayoutBinding and
 * TitleBackBinding. inflate inflates the layout and passes its ConstraintLayout root to bind. bind
 * finds each included root by ID and hands it to that binding's own bind before moving on. A
 * missing include root or list stops the search with a NullPointerException naming its ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class MyBlacklistActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The include is exposed as its own binding object rather than a raw view, so its children are
   * reached through emptyLayout's fields.
   */
  @NonNull
  public final BlacklistEmptyViewLayoutBinding emptyLayout;

  @NonNull
  public final LRecyclerView rvBlacklist;

  @NonNull
  public final TitleBackBinding titleBack;

  private MyBlacklistActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlacklistEmptyViewLayoutBinding emptyLayout, @NonNull LRecyclerView rvBlacklist,
      @NonNull TitleBackBinding titleBack) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvBlacklist = rvBlacklist;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBlacklistActivityBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The included layout's root is found as a plain View. Only its presence is checked here;
      // validating its contents is left to BlacklistEmptyViewLayoutBinding.bind.
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(view, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built before rv_blacklist is looked up. If this call throws, that
      // exception propagates from here, and later views are never searched.
      BlacklistEmptyViewLayoutBinding binding_emptyLayout = BlacklistEmptyViewLayoutBinding.bind(emptyLayout);

      id = R.id.rv_blacklist;
      // LRecyclerView comes from the com.github.jdsjlzx.recyclerview library. The layout must use
      // that class under rv_blacklist, or the typed assignment throws ClassCastException.
      LRecyclerView rvBlacklist = ViewBindings.findChildViewById(view, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      id = R.id.title_back;
      View titleBack = ViewBindings.findChildViewById(view, id);
      if (titleBack == null) {
        break missingId;
      }
      // As with emptyLayout, the title_back root is wrapped by its own binding class, whose fields
      // then give access to the title bar's children.
      TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

      // Requires view to be a ConstraintLayout; another root type throws ClassCastException here.
      return new MyBlacklistActivityBinding((ConstraintLayout) view, binding_emptyLayout,
          rvBlacklist, binding_titleBack);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets root take parent's layout parameters while
    // remaining the root that bind casts.
    View root = inflater.inflate(R.layout.my_blacklist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
