/*
 * Gives typed access to the two labels and two bars of the change_pair_bar_view layout. inflate
 * puts the layout's views into the given parent and binds against that parent, so getRoot returns
 * the parent itself. bind looks up tvLabel1, tvLabel2, vBar1 and vBar2 in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChangePairBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each field holds the actual view instance found under the root, so changes made through it
   * show on screen directly.
   */
  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final View vBar1;

  @NonNull
  public final View vBar2;

  private ChangePairBarViewBinding(@NonNull View rootView, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull View vBar1, @NonNull View vBar2) {
    this.rootView = rootView;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.vBar1 = vBar1;
    this.vBar2 = vBar2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No variant without a parent exists here: the views are always added to parent before binding.
   */
  @NonNull
  public static ChangePairBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this explicit check fails fast.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.change_pair_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChangePairBarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block sends every failed lookup to one shared error path, while id still holds
    // the id that failed; with both bars absent, id is R.id.vBar1 when the break happens.
    missingId: {
      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.vBar1;
      View vBar1 = ViewBindings.findChildViewById(rootView, id);
      if (vBar1 == null) {
        break missingId;
      }

      id = R.id.vBar2;
      View vBar2 = ViewBindings.findChildViewById(rootView, id);
      if (vBar2 == null) {
        break missingId;
      }

      return new ChangePairBarViewBinding(rootView, tvLabel1, tvLabel2, vBar1, vBar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
