/*
 * Binds hormone_demo_activity, whose LinearLayout root is kept in the private rootLayout field,
 * while the public rootView field refers to that same root object. bind resolves ivHormone, the
 * included rl_title layout and two BZRoundTextView buttons in order. rl_title is wrapped in a
 * TitleBackBinding, so its inner views are reached through rlTitle. Any missing child ends bind
 * with a NullPointerException naming the id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class HormoneDemoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivHormone;

  @NonNull
  public final TitleBackBinding rlTitle;

  /**
   * Set from the same cast root as rootLayout, so this field and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BZRoundTextView tvAddHormone;

  @NonNull
  public final BZRoundTextView tvConfigBtn;

  private HormoneDemoActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivHormone, @NonNull TitleBackBinding rlTitle,
      @NonNull LinearLayout rootView, @NonNull BZRoundTextView tvAddHormone,
      @NonNull BZRoundTextView tvConfigBtn) {
    this.rootLayout = rootLayout;
    this.ivHormone = ivHormone;
    this.rlTitle = rlTitle;
    this.rootView = rootView;
    this.tvAddHormone = tvAddHormone;
    this.tvConfigBtn = tvConfigBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HormoneDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HormoneDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hormone_demo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HormoneDemoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHormone;
      ImageView ivHormone = ViewBindings.findChildViewById(rootView, id);
      if (ivHormone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View because it serves only as the root of the nested TitleBackBinding.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Anything TitleBackBinding.bind throws leaves this method directly, not through the
      // missing-id report below.
      TitleBackBinding binding_rlTitle = TitleBackBinding.bind(rlTitle);

      // The root is cast here rather than looked up by id, so it serves as both rootView and the
      // binding's root. A non-LinearLayout root fails here with ClassCastException, before the two
      // buttons are looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvAddHormone;
      BZRoundTextView tvAddHormone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHormone == null) {
        break missingId;
      }

      id = R.id.tvConfigBtn;
      BZRoundTextView tvConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigBtn == null) {
        break missingId;
      }

      return new HormoneDemoActivityBinding((LinearLayout) rootView, ivHormone, binding_rlTitle,
          rootView_, tvAddHormone, tvConfigBtn);
    }
    // Reaching here means a break fired. For example, if tvConfigBtn is absent after the others
    // were found, id is R.id.tvConfigBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
