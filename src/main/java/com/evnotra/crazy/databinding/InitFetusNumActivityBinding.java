/*
 * Binds the fetus-count layout, rooted in a RelativeLayout, to typed fields for the back and next
 * buttons, four count radio buttons, their MultiLineRadioGroup, and a title bar with its text.
 * inflate creates the root, attaches it to a parent only when asked and then calls bind. bind
 * looks up all nine children in order and throws on the first missing one. Every field is final
 * and set once in the private constructor, so a binding always holds all nine views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.MultiLineRadioGroup;

public final class InitFetusNumActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final RadioButton rbOneChild;

  @NonNull
  public final RadioButton rbOverThreeChild;

  @NonNull
  public final RadioButton rbThreeChild;

  @NonNull
  public final RadioButton rbTwoChild;

  @NonNull
  public final MultiLineRadioGroup rgFetusNum;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private InitFetusNumActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnNextStep, @NonNull RadioButton rbOneChild,
      @NonNull RadioButton rbOverThreeChild, @NonNull RadioButton rbThreeChild,
      @NonNull RadioButton rbTwoChild, @NonNull MultiLineRadioGroup rgFetusNum,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.rbOneChild = rbOneChild;
    this.rbOverThreeChild = rbOverThreeChild;
    this.rbThreeChild = rbThreeChild;
    this.rbTwoChild = rbTwoChild;
    this.rgFetusNum = rgFetusNum;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitFetusNumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitFetusNumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root's layout params for
    // parent. The returned view stays the layout's root, so bind gets the right view.
    View root = inflater.inflate(R.layout.init_fetus_num_activity, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitFetusNumActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that fails exits here with id set to that view. For example, if rbOneChild is
    // missing, the message names rbOneChild and no later view is checked.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.rbOneChild;
      RadioButton rbOneChild = ViewBindings.findChildViewById(rootView, id);
      if (rbOneChild == null) {
        break missingId;
      }

      id = R.id.rbOverThreeChild;
      RadioButton rbOverThreeChild = ViewBindings.findChildViewById(rootView, id);
      if (rbOverThreeChild == null) {
        break missingId;
      }

      id = R.id.rbThreeChild;
      RadioButton rbThreeChild = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeChild == null) {
        break missingId;
      }

      id = R.id.rbTwoChild;
      RadioButton rbTwoChild = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoChild == null) {
        break missingId;
      }

      // The group is looked up after its radio buttons. This order affects only which ID is
      // reported when more than one view is missing.
      id = R.id.rgFetusNum;
      MultiLineRadioGroup rgFetusNum = ViewBindings.findChildViewById(rootView, id);
      if (rgFetusNum == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and is reached only after all nine children are
      // found.
      return new InitFetusNumActivityBinding((RelativeLayout) rootView, btnBack, btnNextStep,
          rbOneChild, rbOverThreeChild, rbThreeChild, rbTwoChild, rgFetusNum, rlTitle, tvTitle);
    }
    // id is always the first absent child here, because this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
