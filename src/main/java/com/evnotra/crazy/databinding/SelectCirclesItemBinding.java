/*
 * Binds select_circles_item differently from the other bindings: its views are inflated straight
 * into the given parent, and the parent itself becomes the binding's root. bind then finds
 * rl_circles and tv_title under that root and throws on the first one absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class SelectCirclesItemBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, because it is whatever parent the views were inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rlCircles;

  @NonNull
  public final TextView tvTitle;

  private SelectCirclesItemBinding(@NonNull View rootView, @NonNull RecyclerView rlCircles,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlCircles = rlCircles;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCirclesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so binding starts from parent rather than from a separate root.
    inflater.inflate(R.layout.select_circles_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectCirclesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_circles;
      RecyclerView rlCircles = ViewBindings.findChildViewById(rootView, id);
      if (rlCircles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SelectCirclesItemBinding(rootView, rlCircles, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
