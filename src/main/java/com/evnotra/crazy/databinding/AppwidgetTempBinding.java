/*
 * Wraps the appwidget_temp layout and exposes its child views, including three LinearLayout
 * groups, as typed public fields. inflate builds the tree without attaching it, adds it to a
 * parent only on request, and passes the layout root to bind. bind resolves fourteen children by
 * id in a fixed order and takes rlRoot from the root itself. It either builds the binding or
 * throws with the resource name of the first id not found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AppwidgetTempBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; it is the same object as the public rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final ImageView ivTogetherIcon;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayout llTogether;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddTip;

  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvCelsius;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempTip;

  @NonNull
  public final TextView tvTogether;

  /**
   * Private, so every instance comes from bind after each view argument has been checked for null.
   */
  private AppwidgetTempBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSpace, @NonNull ImageView ivTogetherIcon,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llTemp, @NonNull LinearLayout llTogether,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAdd, @NonNull TextView tvAddTip,
      @NonNull ImageView tvBg, @NonNull TextView tvCelsius, @NonNull TextView tvTemp,
      @NonNull TextView tvTempTip, @NonNull TextView tvTogether) {
    this.rootView = rootView;
    this.ivAddIcon = ivAddIcon;
    this.ivIcon = ivIcon;
    this.ivSpace = ivSpace;
    this.ivTogetherIcon = ivTogetherIcon;
    this.llAdd = llAdd;
    this.llTemp = llTemp;
    this.llTogether = llTogether;
    this.rlRoot = rlRoot;
    this.tvAdd = tvAdd;
    this.tvAddTip = tvAddTip;
    this.tvBg = tvBg;
    this.tvCelsius = tvCelsius;
    this.tvTemp = tvTemp;
    this.tvTempTip = tvTempTip;
    this.tvTogether = tvTogether;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent layout params apply and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.appwidget_temp, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated appwidget_temp tree; its root must be a RelativeLayout or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static AppwidgetTempBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAddIcon;
      // findChildViewById searches the descendants of rootView and returns null when nothing has
      // the id; a view of a different class throws ClassCastException at this assignment rather
      // than being reported as missing.
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ivTogetherIcon;
      ImageView ivTogetherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTogetherIcon == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llTemp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.llTogether;
      LinearLayout llTogether = ViewBindings.findChildViewById(rootView, id);
      if (llTogether == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so rlRoot is a cast of
      // rootView; it runs only after the seven lookups above succeed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAddTip;
      TextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tvBg;
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvCelsius;
      TextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
      if (tvCelsius == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempTip;
      TextView tvTempTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTip == null) {
        break missingId;
      }

      id = R.id.tvTogether;
      TextView tvTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvTogether == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so no @NonNull field is left
      // empty.
      return new AppwidgetTempBinding((RelativeLayout) rootView, ivAddIcon, ivIcon, ivSpace,
          ivTogetherIcon, llAdd, llTemp, llTogether, rlRoot, tvAdd, tvAddTip, tvBg, tvCelsius,
          tvTemp, tvTempTip, tvTogether);
    }
    // Example: if all views up to tvCelsius exist but tvTemp does not, id is R.id.tvTemp here, the
    // message names that entry, and tvTempTip and tvTogether are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here at bind time instead of producing a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
