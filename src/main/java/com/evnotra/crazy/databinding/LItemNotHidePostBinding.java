/*
 * Binds l_item_not_hide_post, whose RelativeLayout root doubles as the rlEmptyView field, together
 * with its tvNotify text view. inflate builds the tree and delegates to bind, which throws an
 * exception naming tvNotify if that view is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LItemNotHidePostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since both are assigned from the one root passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final TextView tvNotify;

  private LItemNotHidePostBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmptyView, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.rlEmptyView = rlEmptyView;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LItemNotHidePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LItemNotHidePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_item_not_hide_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LItemNotHidePostBinding bind(@NonNull View rootView) {
    // The empty-view container is the root itself, so it is taken by cast instead of a child
    // lookup. A root that is not a RelativeLayout throws ClassCastException before any search
    // runs.
    RelativeLayout rlEmptyView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      return new LItemNotHidePostBinding((RelativeLayout) rootView, rlEmptyView, tvNotify);
    }
    // Only tvNotify can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
