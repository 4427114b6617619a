/*
 * Binds the main_quick_record_luteal layout, whose root is a ScrollView, to six typed view fields.
 * Inflation feeds the root into bind, which finds each view by ID in order and throws naming the
 * first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class MainQuickRecordLutealBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final RecyclerView rvSymptom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvTitle;

  private MainQuickRecordLutealBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnSkip, @NonNull RecyclerView rvSymptom, @NonNull TextView tvContent,
      @NonNull TextView tvSymptom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.rvSymptom = rvSymptom;
    this.tvContent = tvContent;
    this.tvSymptom = tvSymptom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainQuickRecordLutealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainQuickRecordLutealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; the root is then added by hand,
    // and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.main_quick_record_luteal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six IDs in field order; with btnSave, btnSkip and rvSymptom present but tvContent
   * missing, id holds R.id.tvContent when the block is left.
   */
  @NonNull
  public static MainQuickRecordLutealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.rvSymptom;
      RecyclerView rvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptom == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSymptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast fails with ClassCastException if the
      // layout root is not a ScrollView.
      return new MainQuickRecordLutealBinding((ScrollView) rootView, btnSave, btnSkip, rvSymptom,
          tvContent, tvSymptom, tvTitle);
    }
    // Only a break reaches this line, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
