/*
 * Gives typed access to the views of the a_rest_report_view layout: a button, a guide ImageView, a
 * ViewPagerWithListView and an included title bar, under a RelativeLayout root. inflate creates
 * the view unattached and passes it to bind, which looks up the children by id and returns the
 * holder. bind throws on the first child it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ViewPagerWithListView;

public final class ARestReportViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddHormone;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ViewPagerWithListView restReportPager;

  /**
   * The root RelativeLayout itself rather than a child, so it is the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout rlSexAndAge;

  /**
   * The included title bar, held as a nested TitleBackBinding.
   */
  @NonNull
  public final TitleBackBinding rlTitle;

  private ARestReportViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddHormone,
      @NonNull ImageView ivGuide, @NonNull ViewPagerWithListView restReportPager,
      @NonNull RelativeLayout rlSexAndAge, @NonNull TitleBackBinding rlTitle) {
    this.rootView = rootView;
    this.btnAddHormone = btnAddHormone;
    this.ivGuide = ivGuide;
    this.restReportPager = restReportPager;
    this.rlSexAndAge = rlSexAndAge;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARestReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARestReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.a_rest_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARestReportViewBinding bind(@NonNull View rootView) {
    // Reset before each lookup so the error after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.btn_add_hormone;
      Button btnAddHormone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHormone == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rest_report_pager;
      ViewPagerWithListView restReportPager = ViewBindings.findChildViewById(rootView, id);
      if (restReportPager == null) {
        break missingId;
      }

      // Cast from the root without a lookup, so this step never breaks out of the block. A root
      // that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout rlSexAndAge = (RelativeLayout) rootView;

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // The title view is wrapped only after its lookup succeeded, so TitleBackBinding.bind is
      // never passed null from here.
      TitleBackBinding binding_rlTitle = TitleBackBinding.bind(rlTitle);

      return new ARestReportViewBinding((RelativeLayout) rootView, btnAddHormone, ivGuide,
          restReportPager, rlSexAndAge, binding_rlTitle);
    }
    // Example: if rest_report_pager is absent, the first two lookups pass and the message names
    // rest_report_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
