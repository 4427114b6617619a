/*
 * Gives typed access to the required views of the fragment_i_mall layout, including an included
 * title bar wrapped in its own TitleBackBinding. bind looks up five ids in order, throws on the
 * first one missing, and then builds the immutable binding. The inflate methods only create the
 * tree and delegate to bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class FragmentIMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final AdapterLinearLayout lvIMall;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This is a nested binding, not a view; it is built by TitleBackBinding.bind from the view found
   * at titleBackLayout.
   */
  @NonNull
  public final TitleBackBinding titleBackLayout;

  /**
   * ViewStub.inflate removes the stub from its parent. After inflation this field still points at
   * the detached stub, and a later bind on the same tree fails at the vs_error lookup.
   */
  @NonNull
  public final ViewStub vsError;

  private FragmentIMallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuide,
      @NonNull AdapterLinearLayout lvIMall, @NonNull NestedScrollView nestedScrollView,
      @NonNull TitleBackBinding titleBackLayout, @NonNull ViewStub vsError) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.lvIMall = lvIMall;
    this.nestedScrollView = nestedScrollView;
    this.titleBackLayout = titleBackLayout;
    this.vsError = vsError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_i_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.lv_i_mall;
      AdapterLinearLayout lvIMall = ViewBindings.findChildViewById(rootView, id);
      if (lvIMall == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.titleBackLayout;
      // Looked up as a plain View because the include is bound through its own binding class after
      // the null check.
      View titleBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLayout == null) {
        break missingId;
      }
      TitleBackBinding binding_titleBackLayout = TitleBackBinding.bind(titleBackLayout);

      id = R.id.vs_error;
      ViewStub vsError = ViewBindings.findChildViewById(rootView, id);
      if (vsError == null) {
        break missingId;
      }

      return new FragmentIMallBinding((RelativeLayout) rootView, ivGuide, lvIMall, nestedScrollView,
          binding_titleBackLayout, vsError);
    }
    // id still holds the first lookup that failed, so the message names that view. For example, a
    // missing nested_scroll_view ends the checks before titleBackLayout and vs_error are looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
