/*
 * Binds the adapter_pic_item layout, whose root is a LinearLayout, to an ImageView, a Space and a
 * TextView. The inflate overloads create the tree and delegate to bind. bind resolves each child
 * by id and throws a NullPointerException naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AdapterPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Held as a Space, so callers can only change its size or visibility; a Space draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAll;

  private AdapterPicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull Space space, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.iv = iv;
    this.space = space;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is attached by addView, and
   * only when the flag is true.
   */
  @NonNull
  public static AdapterPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pic_item, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. For example, if space is missing, id holds R.id.space
    // at the break and tv_all is never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new AdapterPicItemBinding((LinearLayout) rootView, iv, space, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
