/*
 * Wraps an inflated conversation_setting_activity layout, whose root is a LinearLayout, in an
 * object with final references to a ConstraintLayout, a guideline, a CircleImageView, three
 * SwitchCompat views and three text views. Both inflate overloads create the view tree and hand it
 * to bind. bind resolves each of the nine children by id in the order of its fields and returns a
 * complete instance. If any child is missing, it throws instead. The binding reads and sets no
 * view state; the switch states and the text stay on the views themselves.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConversationSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlUser;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The three switches are independent references, and the binding links none of their listeners
   * or checked states.
   */
  @NonNull
  public final SwitchCompat swDoNotDisturb;

  @NonNull
  public final SwitchCompat swShield;

  @NonNull
  public final SwitchCompat swStickyOnTop;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with each child already found and non-null.
   */
  private ConversationSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlUser, @NonNull Guideline guideline,
      @NonNull CircleImageView ivAvatar, @NonNull SwitchCompat swDoNotDisturb,
      @NonNull SwitchCompat swShield, @NonNull SwitchCompat swStickyOnTop,
      @NonNull TextView tvClearHistory, @NonNull TextView tvField, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ctlUser = ctlUser;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.swDoNotDisturb = swDoNotDisturb;
    this.swShield = swShield;
    this.swStickyOnTop = swStickyOnTop;
    this.tvClearHistory = tvClearHistory;
    this.tvField = tvField;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the root is returned without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters; the add
    // below is skipped unless requested, and requesting it with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.conversation_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for, so a break always leaves id
    // pointing at the first view that was not found.
    missingId: {
      id = R.id.ctlUser;
      ConstraintLayout ctlUser = ViewBindings.findChildViewById(rootView, id);
      if (ctlUser == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.swDoNotDisturb;
      // findChildViewById's result is cast to SwitchCompat on assignment, so a view of another
      // class at swDoNotDisturb throws ClassCastException instead of reaching the null check.
      SwitchCompat swDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (swDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.swShield;
      SwitchCompat swShield = ViewBindings.findChildViewById(rootView, id);
      if (swShield == null) {
        break missingId;
      }

      id = R.id.swStickyOnTop;
      SwitchCompat swStickyOnTop = ViewBindings.findChildViewById(rootView, id);
      if (swStickyOnTop == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tvField;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a tree with another root type throws
      // ClassCastException even when all nine children were found.
      return new ConversationSettingActivityBinding((LinearLayout) rootView, ctlUser, guideline,
          ivAvatar, swDoNotDisturb, swShield, swStickyOnTop, tvClearHistory, tvField, tvName);
    }
    // Runs only after a break; the stored id is resolved to its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
