/*
 * Binds the symptom_last_period_top3_view layout into a caller-supplied parent and exposes five of
 * its views: two plain TextViews and three BZRoundTextView slots. inflate attaches the layout's
 * views to parent and passes parent to bind. bind requires every one of the five ids and throws
 * NullPointerException naming the first one absent, in field order.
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
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class SymptomLastPeriodTop3ViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLastPeriod;

  /**
   * The ids tvTop1 to tvTop3 also appear in the pass-three-periods binding. findChildViewById only
   * searches under the rootView it is given, so the match found depends on which root is passed to
   * bind.
   */
  @NonNull
  public final BZRoundTextView tvTop1;

  @NonNull
  public final BZRoundTextView tvTop2;

  @NonNull
  public final BZRoundTextView tvTop3;

  @NonNull
  public final TextView tvTopRecord;

  private SymptomLastPeriodTop3ViewBinding(@NonNull View rootView, @NonNull TextView tvLastPeriod,
      @NonNull BZRoundTextView tvTop1, @NonNull BZRoundTextView tvTop2,
      @NonNull BZRoundTextView tvTop3, @NonNull TextView tvTopRecord) {
    this.rootView = rootView;
    this.tvLastPeriod = tvLastPeriod;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.tvTopRecord = tvTopRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomLastPeriodTop3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, so a missing parent fails with the message parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent. bind is then run on parent, which becomes getRoot, instead of
    // on the ignored return value.
    inflater.inflate(R.layout.symptom_last_period_top3_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SymptomLastPeriodTop3ViewBinding bind(@NonNull View rootView) {
    // On the first lookup that returns null, id is set and the labeled break skips the
    // constructor. For example, if tvTop2 is absent, tvTop3 and tvTopRecord are never searched and
    // the error names tvTop2.
    int id;
    missingId: {
      TextView tvLastPeriod = ViewBindings.findChildViewById(rootView, R.id.tvLastPeriod);
      if (tvLastPeriod == null) {
        id = R.id.tvLastPeriod;
        break missingId;
      }
      BZRoundTextView tvTop1 = ViewBindings.findChildViewById(rootView, R.id.tvTop1);
      if (tvTop1 == null) {
        id = R.id.tvTop1;
        break missingId;
      }
      BZRoundTextView tvTop2 = ViewBindings.findChildViewById(rootView, R.id.tvTop2);
      if (tvTop2 == null) {
        id = R.id.tvTop2;
        break missingId;
      }
      BZRoundTextView tvTop3 = ViewBindings.findChildViewById(rootView, R.id.tvTop3);
      if (tvTop3 == null) {
        id = R.id.tvTop3;
        break missingId;
      }
      TextView tvTopRecord = ViewBindings.findChildViewById(rootView, R.id.tvTopRecord);
      if (tvTopRecord == null) {
        id = R.id.tvTopRecord;
        break missingId;
      }
      return new SymptomLastPeriodTop3ViewBinding(rootView, tvLastPeriod, tvTop1, tvTop2, tvTop3,
          tvTopRecord);
    }
    // Builds the readable resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
