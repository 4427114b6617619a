/*
 * Binds the emotion analysis layout to typed fields for a cover view, three period analysis views,
 * a plain View named line and a text view. The layout's children are inflated straight into a
 * non-null parent from the caller, and that parent becomes the root returned by getRoot. bind
 * finds the six children by id in a fixed order and throws naming the first one missing. It only
 * checks that the views exist and have the right type, and does not configure them.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.periodanalysis.EmotionComparedWithLastPeriodView;
import com.evnotra.crazy.ui.periodanalysis.LastPeriodEmotionStateView;
import com.evnotra.crazy.ui.periodanalysis.PressureAnalysisView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisCoverView;

public final class EmotionAnalysisViewBinding implements ViewBinding {
  /**
   * Holds the caller's container, not a view created by this layout, so its type is left as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnalysisCoverView analysisCoverView;

  @NonNull
  public final EmotionComparedWithLastPeriodView comparedWithLastPeriodView;

  @NonNull
  public final LastPeriodEmotionStateView lastPeriodEmotionStateView;

  @NonNull
  public final View line;

  @NonNull
  public final PressureAnalysisView pressureAnalysisView;

  @NonNull
  public final TextView tvEmotion;

  private EmotionAnalysisViewBinding(@NonNull View rootView,
      @NonNull AnalysisCoverView analysisCoverView,
      @NonNull EmotionComparedWithLastPeriodView comparedWithLastPeriodView,
      @NonNull LastPeriodEmotionStateView lastPeriodEmotionStateView, @NonNull View line,
      @NonNull PressureAnalysisView pressureAnalysisView, @NonNull TextView tvEmotion) {
    this.rootView = rootView;
    this.analysisCoverView = analysisCoverView;
    this.comparedWithLastPeriodView = comparedWithLastPeriodView;
    this.lastPeriodEmotionStateView = lastPeriodEmotionStateView;
    this.line = line;
    this.pressureAnalysisView = pressureAnalysisView;
    this.tvEmotion = tvEmotion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a named exception before inflation when the non-null contract is broken.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent and returns parent, so
    // only its side effect is used here.
    inflater.inflate(R.layout.emotion_analysis_view, parent);
    // Binds the parent itself. Any views the parent held before stay in place, and the binding
    // only references the ones it finds.
    return bind(parent);
  }

  @NonNull
  public static EmotionAnalysisViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if analysisCoverView and comparedWithLastPeriodView are found but
    // lastPeriodEmotionStateView is not, id equals R.id.lastPeriodEmotionStateView at the break,
    // and line, pressureAnalysisView and tvEmotion are never searched.
    missingId: {
      id = R.id.analysisCoverView;
      AnalysisCoverView analysisCoverView = ViewBindings.findChildViewById(rootView, id);
      if (analysisCoverView == null) {
        break missingId;
      }

      id = R.id.comparedWithLastPeriodView;
      // The target type comes from this declaration. If the view with this id is not an
      // EmotionComparedWithLastPeriodView, the assignment throws ClassCastException rather than
      // reaching the missing-id message.
      EmotionComparedWithLastPeriodView comparedWithLastPeriodView = ViewBindings.findChildViewById(rootView, id);
      if (comparedWithLastPeriodView == null) {
        break missingId;
      }

      id = R.id.lastPeriodEmotionStateView;
      LastPeriodEmotionStateView lastPeriodEmotionStateView = ViewBindings.findChildViewById(rootView, id);
      if (lastPeriodEmotionStateView == null) {
        break missingId;
      }

      id = R.id.line;
      // line is bound as a plain View, so any view class with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pressureAnalysisView;
      PressureAnalysisView pressureAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (pressureAnalysisView == null) {
        break missingId;
      }

      id = R.id.tvEmotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the parent's own type does not matter here.
      return new EmotionAnalysisViewBinding(rootView, analysisCoverView,
          comparedWithLastPeriodView, lastPeriodEmotionStateView, line, pressureAnalysisView,
          tvEmotion);
    }
    // getResourceName turns the numeric id into a package:id/entry name for the message. An id
    // unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
