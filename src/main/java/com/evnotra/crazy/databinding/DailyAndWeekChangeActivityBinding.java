/*
 * Binds the daily_and_week_change_activity layout, a LinearLayout root holding an included title
 * view, a ViewPager and an XTabLayout. inflate builds the tree and passes it to bind. bind finds
 * each child by ID and wraps the included title view in its own TitleBackBinding. It returns the
 * binding only when all three children are present, and otherwise throws naming the absent one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public final class DailyAndWeekChangeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included title view, not the raw View; reach its inner views
   * through this object.
   */
  @NonNull
  public final TitleBackBinding titleBack;

  @NonNull
  public final ViewPager vpMain;

  @NonNull
  public final XTabLayout xtlTab;

  private DailyAndWeekChangeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBackBinding titleBack, @NonNull ViewPager vpMain,
      @NonNull XTabLayout xtlTab) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.vpMain = vpMain;
    this.xtlTab = xtlTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyAndWeekChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyAndWeekChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the new root; the optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.daily_and_week_change_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyAndWeekChangeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.titleBack;
      // Looked up as a plain View because its binding wraps it below rather than this class
      // casting it.
      View titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }
      // Binding the include here, before vpMain is looked up, means anything TitleBackBinding.bind
      // throws surfaces before the vpMain and xtlTab checks run.
      TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

      id = R.id.vpMain;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      id = R.id.xtlTab;
      // Checked last, so it is reported as missing only when titleBack and vpMain were both found.
      XTabLayout xtlTab = ViewBindings.findChildViewById(rootView, id);
      if (xtlTab == null) {
        break missingId;
      }

      // Stores the nested binding instead of the raw title view; the cast requires a LinearLayout
      // root.
      return new DailyAndWeekChangeActivityBinding((LinearLayout) rootView, binding_titleBack,
          vpMain, xtlTab);
    }
    // The resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
