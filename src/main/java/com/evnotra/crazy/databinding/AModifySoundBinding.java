/*
 * Binds the a_modify_sound layout to final, typed references: its root LinearLayout, three
 * SwitchCompat toggles, one TextView and five RadioButtons. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and passes them
 * all to the private constructor. bind can also be called on a tree inflated elsewhere, as long as
 * it has every id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AModifySoundBinding implements ViewBinding {

  /**
   * getRoot returns this view, and bind casts the root to LinearLayout without checking its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat cbCommunity;

  @NonNull
  public final SwitchCompat cbShake;

  @NonNull
  public final SwitchCompat cbSound;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RadioButton trChoose1;

  @NonNull
  public final RadioButton trChoose2;

  @NonNull
  public final RadioButton trChoose3;

  @NonNull
  public final RadioButton trChoose4;

  @NonNull
  public final RadioButton trChoose5;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private AModifySoundBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat cbCommunity,
      @NonNull SwitchCompat cbShake, @NonNull SwitchCompat cbSound, @NonNull TextView textView5,
      @NonNull RadioButton trChoose1, @NonNull RadioButton trChoose2,
      @NonNull RadioButton trChoose3, @NonNull RadioButton trChoose4,
      @NonNull RadioButton trChoose5) {
    this.rootView = rootView;
    this.cbCommunity = cbCommunity;
    this.cbShake = cbShake;
    this.cbSound = cbSound;
    this.textView5 = textView5;
    this.trChoose1 = trChoose1;
    this.trChoose2 = trChoose2;
    this.trChoose3 = trChoose3;
    this.trChoose4 = trChoose4;
    this.trChoose5 = trChoose5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static AModifySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AModifySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout
    // parameters from the parent without adding it. That way the return value is the layout root,
    // not the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.a_modify_sound, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AModifySoundBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the first view not
    // found. Views after that one are never searched.
    missingId: {
      id = R.id.cbCommunity;
      SwitchCompat cbCommunity = ViewBindings.findChildViewById(rootView, id);
      if (cbCommunity == null) {
        break missingId;
      }

      id = R.id.cbShake;
      SwitchCompat cbShake = ViewBindings.findChildViewById(rootView, id);
      if (cbShake == null) {
        break missingId;
      }

      id = R.id.cbSound;
      SwitchCompat cbSound = ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.trChoose1;
      RadioButton trChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (trChoose1 == null) {
        break missingId;
      }

      id = R.id.trChoose2;
      RadioButton trChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (trChoose2 == null) {
        break missingId;
      }

      id = R.id.trChoose3;
      RadioButton trChoose3 = ViewBindings.findChildViewById(rootView, id);
      if (trChoose3 == null) {
        break missingId;
      }

      id = R.id.trChoose4;
      RadioButton trChoose4 = ViewBindings.findChildViewById(rootView, id);
      if (trChoose4 == null) {
        break missingId;
      }

      id = R.id.trChoose5;
      RadioButton trChoose5 = ViewBindings.findChildViewById(rootView, id);
      if (trChoose5 == null) {
        break missingId;
      }

      // This point is reached only when all nine lookups succeed. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new AModifySoundBinding((LinearLayout) rootView, cbCommunity, cbShake, cbSound,
          textView5, trChoose1, trChoose2, trChoose3, trChoose4, trChoose5);
    }
    // For example, if cbCommunity and cbShake are found but cbSound is not, id still holds
    // R.id.cbSound, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
