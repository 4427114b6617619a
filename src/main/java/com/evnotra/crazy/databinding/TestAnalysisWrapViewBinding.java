/*
 * Gives typed access to the thirteen views of the wrap layout: a horizontal scroll view, two chart
 * cover layouts, four left labels and six right labels. Like the export binding, it is inflated
 * directly into a caller-supplied parent, and that parent, not an inflated view, becomes the root
 * that getRoot returns. bind looks up each view by id among the root's descendants in a fixed
 * order and fails on the first one not found, so a binding either holds every view or is never
 * created.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class TestAnalysisWrapViewBinding implements ViewBinding {
  /**
   * This is either the parent passed to inflate or the view passed to bind. It is held as a plain
   * View because any ViewGroup may serve as parent, so getRoot returns View rather than a layout
   * subtype.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView hscContent;

  @NonNull
  public final LinearLayout llBottomChartCover;

  @NonNull
  public final LinearLayout llTopChartCover;

  @NonNull
  public final TextView tvLeftLabel1;

  @NonNull
  public final TextView tvLeftLabel2;

  @NonNull
  public final TextView tvLeftLabel3;

  @NonNull
  public final TextView tvLeftLabel4;

  @NonNull
  public final TextView tvRightLabel1;

  @NonNull
  public final TextView tvRightLabel2;

  @NonNull
  public final TextView tvRightLabel3;

  @NonNull
  public final TextView tvRightLabel4;

  @NonNull
  public final TextView tvRightLabel5;

  @NonNull
  public final TextView tvRightLabel6;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found.
   */
  private TestAnalysisWrapViewBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView hscContent, @NonNull LinearLayout llBottomChartCover,
      @NonNull LinearLayout llTopChartCover, @NonNull TextView tvLeftLabel1,
      @NonNull TextView tvLeftLabel2, @NonNull TextView tvLeftLabel3, @NonNull TextView tvLeftLabel4,
      @NonNull TextView tvRightLabel1, @NonNull TextView tvRightLabel2,
      @NonNull TextView tvRightLabel3, @NonNull TextView tvRightLabel4,
      @NonNull TextView tvRightLabel5, @NonNull TextView tvRightLabel6) {
    this.rootView = rootView;
    this.hscContent = hscContent;
    this.llBottomChartCover = llBottomChartCover;
    this.llTopChartCover = llTopChartCover;
    this.tvLeftLabel1 = tvLeftLabel1;
    this.tvLeftLabel2 = tvLeftLabel2;
    this.tvLeftLabel3 = tvLeftLabel3;
    this.tvLeftLabel4 = tvLeftLabel4;
    this.tvRightLabel1 = tvRightLabel1;
    this.tvRightLabel2 = tvRightLabel2;
    this.tvRightLabel3 = tvRightLabel3;
    this.tvRightLabel4 = tvRightLabel4;
    this.tvRightLabel5 = tvRightLabel5;
    this.tvRightLabel6 = tvRightLabel6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAnalysisWrapViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits by return once all thirteen lookups succeed, while a break skips to the
    // error path with id set to the lookup that failed. For example, if tvRightLabel3 is absent,
    // id holds R.id.tvRightLabel3 and the nine views found before it are discarded.
    missingId: {
      id = R.id.hscContent;
      HorizontalScrollView hscContent = ViewBindings.findChildViewById(rootView, id);
      if (hscContent == null) {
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

      id = R.id.tvLeftLabel1;
      TextView tvLeftLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel2;
      TextView tvLeftLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel3;
      TextView tvLeftLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel4;
      TextView tvLeftLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel4 == null) {
        break missingId;
      }

      id = R.id.tvRightLabel1;
      TextView tvRightLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel1 == null) {
        break missingId;
      }

      id = R.id.tvRightLabel2;
      TextView tvRightLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel2 == null) {
        break missingId;
      }

      id = R.id.tvRightLabel3;
      TextView tvRightLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel3 == null) {
        break missingId;
      }

      id = R.id.tvRightLabel4;
      TextView tvRightLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel4 == null) {
        break missingId;
      }

      id = R.id.tvRightLabel5;
      TextView tvRightLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel5 == null) {
        break missingId;
      }

      id = R.id.tvRightLabel6;
      TextView tvRightLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel6 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since many parameters share
      // the type TextView and a swap would still compile.
      return new TestAnalysisWrapViewBinding(rootView, hscContent, llBottomChartCover,
          llTopChartCover, tvLeftLabel1, tvLeftLabel2, tvLeftLabel3, tvLeftLabel4, tvRightLabel1,
          tvRightLabel2, tvRightLabel3, tvRightLabel4, tvRightLabel5, tvRightLabel6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestAnalysisWrapViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs even though parent is annotated @NonNull, because the annotation is not
    // enforced at run time; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent and returns parent. The return value is ignored and
    // bind searches parent, so lookups cover every child of parent, not only the views just
    // inflated.
    inflater.inflate(R.layout.test_analysis_wrap_view, parent);
    return bind(parent);
  }
}
