/*
 * Binds the shot_skill_fragment layout, whose root is a FrameLayout, to typed references for a
 * LinearLayout, a ScrollView and a TitleBarView inside it. The inflate methods create the view
 * tree and hand its root to bind. bind looks up each required child by id in a fixed order and
 * either returns a complete binding or throws on the first absent child.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.views.TitleBarView;

public final class ShotSkillFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TitleBarView tbvTitleBar;

  private ShotSkillFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMain,
      @NonNull ScrollView svRoot, @NonNull TitleBarView tbvTitleBar) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.svRoot = svRoot;
    this.tbvTitleBar = tbvTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShotSkillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root do not become layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotSkillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shot_skill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShotSkillFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      // The FrameLayout cast is made only after all three children are found; a root of another
      // type fails here with ClassCastException.
      return new ShotSkillFragmentBinding((FrameLayout) rootView, llMain, svRoot, tbvTitleBar);
    }
    // id is set before every lookup, so a missing svRoot, for example, reports R.id.svRoot even
    // though llMain was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
