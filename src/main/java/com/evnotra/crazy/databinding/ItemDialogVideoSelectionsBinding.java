/*
 * Binds the item_dialog_video_selections layout, whose root is itself the single TextView, so no
 * child lookup is needed and both stored references are the same object. inflate creates the view
 * and bind wraps it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class ItemDialogVideoSelectionsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemDialogVideoSelectionsTitle;

  private ItemDialogVideoSelectionsBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemDialogVideoSelectionsTitle) {
    this.rootView = rootView;
    this.tvItemDialogVideoSelectionsTitle = tvItemDialogVideoSelectionsTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogVideoSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVideoSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_video_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVideoSelectionsBinding bind(@NonNull View rootView) {
    // Checks the null case explicitly and throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a root that is not a TextView throws ClassCastException here.
    TextView tvItemDialogVideoSelectionsTitle = (TextView) rootView;

    // rootView and tvItemDialogVideoSelectionsTitle end up as the same TextView instance.
    return new ItemDialogVideoSelectionsBinding((TextView) rootView,
        tvItemDialogVideoSelectionsTitle);
  }
}
