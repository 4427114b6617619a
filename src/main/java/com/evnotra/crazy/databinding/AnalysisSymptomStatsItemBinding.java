/*
 * Binds a stats-item layout rooted at a LinearLayout to its two TextViews, tvCount and tvSymptom.
 * inflate creates the view and passes it to bind, which looks up tvCount first and tvSymptom
 * second.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AnalysisSymptomStatsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSymptom;

  private AnalysisSymptomStatsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvSymptom) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvSymptom = tvSymptom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the XML root's layout_ attributes are not
   * applied by the inflater.
   */
  @NonNull
  public static AnalysisSymptomStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through the addView below, and only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static AnalysisSymptomStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analysis_symptom_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisSymptomStatsItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the missing one.
    int id;
    // A missing tvCount ends the search at once, so tvSymptom is never checked and the exception
    // names tvCount even if both are absent.
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSymptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws.
      return new AnalysisSymptomStatsItemBinding((LinearLayout) rootView, tvCount, tvSymptom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
