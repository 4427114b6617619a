/*
 * Holds typed references to the tab layout, the custom title bar and the ViewPager2 pager of the
 * mother_baby_change_fragment layout, plus its ConstraintLayout root. inflate inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind finds each of the three
 * children by ID, in a fixed order, and either returns a fully populated binding or throws, naming
 * the first missing child.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;
import com.google.android.material.tabs.TabLayout;

/**
 * The tab layout and the pager are exposed as separate fields. Any link between tabs and pages has
 * to be made by the caller; none is set up here.
 */
public final class MotherBabyChangeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final ViewPager2 vpContent;

  private MotherBabyChangeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tbLayout, @NonNull TitleBarView tbvTitleBar,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tbLayout = tbLayout;
    this.tbvTitleBar = tbvTitleBar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotherBabyChangeFragmentBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked up. When a lookup returns null, the
    // break jumps past the return, and the resource name of that ID goes into the exception
    // message.
    missingId: {
      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(view, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      // The lookup is typed to the app's own TitleBarView, so the layout must use that class under
      // tbvTitleBar or the assignment throws ClassCastException.
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(view, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(view, id);
      if (vpContent == null) {
        break missingId;
      }

      // Requires view to be a ConstraintLayout; binding any other root type fails with
      // ClassCastException at this cast.
      return new MotherBabyChangeFragmentBinding((ConstraintLayout) view, tbLayout, tbvTitleBar,
          vpContent);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MotherBabyChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotherBabyChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters while
    // still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.mother_baby_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
