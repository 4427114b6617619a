/*
 * Binds the a_welcome layout: inflate builds the tree, and bind looks up five children by id, then
 * returns a binding or throws naming the first id not found. The root RelativeLayout is stored
 * twice, once as the private root and once as rlWelcomeNormal, so both refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final RelativeLayout rlWelcomeNormal;

  @NonNull
  public final TextView tvCopyright;

  private AWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline gline1, @NonNull ImageView ivSplash, @NonNull LinearLayout llLogo,
      @NonNull RelativeLayout rlWelcomeNormal, @NonNull TextView tvCopyright) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.gline1 = gline1;
    this.ivSplash = ivSplash;
    this.llLogo = llLogo;
    this.rlWelcomeNormal = rlWelcomeNormal;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout's root; attaching, if asked for, follows
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.a_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup; since the failure path only runs after a break, it always
    // names a view that was searched for and not found.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.gline_1;
      Guideline gline1 = ViewBindings.findChildViewById(rootView, id);
      if (gline1 == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, cast to RelativeLayout, so it cannot be
      // missing and needs no null check.
      RelativeLayout rlWelcomeNormal = (RelativeLayout) rootView;

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      // Passes the same object as both the root and rlWelcomeNormal; the first argument's cast
      // repeats the one made above.
      return new AWelcomeBinding((RelativeLayout) rootView, clRoot, gline1, ivSplash, llLogo,
          rlWelcomeNormal, tvCopyright);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
