/*
 * Binds the activity_guide layout: a ConstraintLayout root holding an enter button, a ViewPager, a
 * RadioGroup indicator and one RadioButton. inflate builds the tree and hands it to bind, which
 * fetches the four children by id in a fixed order and stops at the first one that is absent. The
 * fields are final, so a binding refers to one inflated tree for its whole life.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button crazyScrollEnter;

  @NonNull
  public final ViewPager pager;

  /**
   * The single RadioButton bound by id rb_0; other children of rgIndicator, if there are any, must
   * be reached through the group itself.
   */
  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioGroup rgIndicator;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button crazyScrollEnter, @NonNull ViewPager pager, @NonNull RadioButton rb0,
      @NonNull RadioGroup rgIndicator) {
    this.rootView = rootView;
    this.crazyScrollEnter = crazyScrollEnter;
    this.pager = pager;
    this.rb0 = rb0;
    this.rgIndicator = rgIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order crazy_scroll_enter, pager, rb_0, rg_indicator; if pager is absent,
    // for example, id is left at R.id.pager and the later lookups are skipped.
    missingId: {
      id = R.id.crazy_scroll_enter;
      Button crazyScrollEnter = ViewBindings.findChildViewById(rootView, id);
      if (crazyScrollEnter == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rg_indicator;
      RadioGroup rgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rgIndicator == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a ConstraintLayout fails
      // here with ClassCastException even when all four children were found.
      return new ActivityGuideBinding((ConstraintLayout) rootView, crazyScrollEnter, pager, rb0,
          rgIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
