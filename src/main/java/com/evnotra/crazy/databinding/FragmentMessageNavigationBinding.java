/*
 * Gives typed access to the back button, tab layout and view pager of the
 * fragment_message_navigation layout. inflate builds the tree and calls bind, which resolves the
 * three ids in order. If one is missing, bind throws with that id's resource name before the
 * private constructor is reached.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public final class FragmentMessageNavigationBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final XTabLayout tlMsgNavigation;

  @NonNull
  public final ViewPager vpMsgNavigation;

  private FragmentMessageNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLeft, @NonNull XTabLayout tlMsgNavigation,
      @NonNull ViewPager vpMsgNavigation) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.tlMsgNavigation = tlMsgNavigation;
    this.vpMsgNavigation = vpMsgNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_message_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_left;
      // The generic lookup is cast to ImageView, so a view with btn_left of another type throws
      // ClassCastException here rather than being reported as missing.
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.tl_msg_navigation;
      XTabLayout tlMsgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tlMsgNavigation == null) {
        break missingId;
      }

      id = R.id.vp_msg_navigation;
      ViewPager vpMsgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vpMsgNavigation == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast fails if the layout root
      // is not a ConstraintLayout.
      return new FragmentMessageNavigationBinding((ConstraintLayout) rootView, btnLeft,
          tlMsgNavigation, vpMsgNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
