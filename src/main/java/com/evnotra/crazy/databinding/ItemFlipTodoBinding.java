/*
 * Wraps the item_flip_todo layout, whose root is a single TextView, so the binding holds that one
 * view twice: as the root and as tvFlip.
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

public final class ItemFlipTodoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFlip;

  private ItemFlipTodoBinding(@NonNull TextView rootView, @NonNull TextView tvFlip) {
    this.rootView = rootView;
    this.tvFlip = tvFlip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flip_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipTodoBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail on a null view, and casting null succeeds in Java, so
    // this explicit check is what stops a binding with null fields; the @NonNull annotation does
    // not enforce this at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object becomes both tvFlip and the root; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvFlip = (TextView) rootView;

    return new ItemFlipTodoBinding((TextView) rootView, tvFlip);
  }
}
