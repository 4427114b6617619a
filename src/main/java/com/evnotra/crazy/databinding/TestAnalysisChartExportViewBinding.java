/*
 * Gives typed access to the four child views of the chart export layout, which is inflated
 * straight into a caller-supplied parent rather than under a root of its own. inflate adds the
 * layout's views to that parent and then binds against the parent, so getRoot returns the parent
 * itself. bind can also be called directly on a parent that already holds these views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class TestAnalysisChartExportViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llBottomChartCover;

  @NonNull
  public final LinearLayout llTopChartCover;

  @NonNull
  public final TextView tvRightLabel5;

  private TestAnalysisChartExportViewBinding(@NonNull View rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llBottomChartCover,
      @NonNull LinearLayout llTopChartCover, @NonNull TextView tvRightLabel5) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llBottomChartCover = llBottomChartCover;
    this.llTopChartCover = llTopChartCover;
    this.tvRightLabel5 = tvRightLabel5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAnalysisChartExportViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and only when all four views
    // are found does the block return, so the first missing id in this order is the one reported.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llBottomChartCover;
      LinearLayout llBottomChartCover = ViewBindings.findChildViewById(rootView, id);
      if (llBottomChartCover == null) {
        break missingId;
      }

      id = R.id.llTopChartCover;
      LinearLayout llTopChartCover = ViewBindings.findChildViewById(rootView, id);
      if (llTopChartCover == null) {
        break missingId;
      }

      id = R.id.tvRightLabel5;
      TextView tvRightLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel5 == null) {
        break missingId;
      }

      return new TestAnalysisChartExportViewBinding(rootView, frameLayout, llBottomChartCover,
          llTopChartCover, tvRightLabel5);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestAnalysisChartExportViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind then runs
    // on parent instead of on the returned view.
    inflater.inflate(R.layout.test_analysis_chart_export_view, parent);
    return bind(parent);
  }
}
