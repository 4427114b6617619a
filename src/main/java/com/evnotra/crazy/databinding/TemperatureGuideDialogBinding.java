/*
 * Gives typed access to the two required child views of the temperature_guide_dialog layout,
 * rooted at a RelativeLayout. inflate creates the tree unattached, adds it to a parent only when
 * asked, and passes the root to bind. bind finds both children or throws, naming the first one
 * missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class TemperatureGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final HtmlTextView tvHelp;

  private TemperatureGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecord, @NonNull HtmlTextView tvHelp) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and the flag below controls adding. This keeps the inflated
    // root, not the parent, as the view bound below.
    View root = inflater.inflate(R.layout.temperature_guide_dialog, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent set to true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // btnRecord is checked before tvHelp, so if both are absent, the error names btnRecord.
    missingId: {
      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      HtmlTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a RelativeLayout. Any other root throws
      // ClassCastException.
      return new TemperatureGuideDialogBinding((RelativeLayout) rootView, btnRecord, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
