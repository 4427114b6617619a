/*
 * Wraps an inflated l_postlist_essence layout: inflate builds the view tree, then bind looks up
 * each required child by id in a fixed order and keeps typed references to them. The two included
 * post rows are each passed to LEssencePostItemBinding.bind, so callers reach their contents
 * through rlPost1 and rlPost2. A missing child stops binding with a NullPointerException that
 * names the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LPostlistEssenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LEssencePostItemBinding rlPost1;

  @NonNull
  public final LEssencePostItemBinding rlPost2;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final View vSplite;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * been checked for null.
   */
  private LPostlistEssenceBinding(@NonNull LinearLayout rootView,
      @NonNull LEssencePostItemBinding rlPost1, @NonNull LEssencePostItemBinding rlPost2,
      @NonNull TextView tvAll1, @NonNull View vSplite) {
    this.rootView = rootView;
    this.rlPost1 = rlPost1;
    this.rlPost2 = rlPost2;
    this.tvAll1 = tvAll1;
    this.vSplite = vSplite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LPostlistEssenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LPostlistEssenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching happens separately below, so
    // the view returned here is always the layout root, which is what bind expects. If
    // attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.l_postlist_essence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LPostlistEssenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. For example, if tv_all1
    // is absent, both post rows have already been bound when the break happens, and the message
    // names tv_all1.
    missingId: {
      id = R.id.rl_post_1;
      View rlPost1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPost1 == null) {
        break missingId;
      }
      LEssencePostItemBinding binding_rlPost1 = LEssencePostItemBinding.bind(rlPost1);

      id = R.id.rl_post_2;
      View rlPost2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPost2 == null) {
        break missingId;
      }
      LEssencePostItemBinding binding_rlPost2 = LEssencePostItemBinding.bind(rlPost2);

      id = R.id.tv_all1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.v_splite;
      View vSplite = ViewBindings.findChildViewById(rootView, id);
      if (vSplite == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new LPostlistEssenceBinding((LinearLayout) rootView, binding_rlPost1, binding_rlPost2,
          tvAll1, vSplite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
