/*
 * Binds the single tvUpload round text view inside the add_record_guide_dialog layout, whose root
 * is a LinearLayout. Both inflate overloads pass the inflated root to bind. bind looks the view up
 * and throws a NullPointerException naming its ID if it is absent.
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

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AddRecordGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BZRoundTextView tvUpload;

  private AddRecordGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BZRoundTextView tvUpload) {
    this.rootView = rootView;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRecordGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRecordGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent. Attaching is done by hand so that
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.add_record_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRecordGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUpload;
      BZRoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast after the child lookup, so a missing tvUpload is reported before a root
      // of the wrong type would fail the cast.
      return new AddRecordGuideDialogBinding((LinearLayout) rootView, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
