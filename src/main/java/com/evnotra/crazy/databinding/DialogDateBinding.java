/*
 * Binds the dialog_date layout to its RelativeLayout root, a DatePicker from the app's own picker
 * package and three TextViews. bind looks up each of the four by ID and builds the binding only if
 * all are present; otherwise it throws with the missing ID. inflate is a wrapper that inflates the
 * layout and then calls bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.DatePicker;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker myDatepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private DialogDateBinding(@NonNull RelativeLayout rootView, @NonNull DatePicker myDatepicker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.myDatepicker = myDatepicker;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks here with id set to that view's ID, so the exception
    // below reports the right one.
    missingId: {
      id = R.id.my_datepicker;
      DatePicker myDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (myDatepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException follows if the root view is not a RelativeLayout.
      return new DialogDateBinding((RelativeLayout) rootView, myDatepicker, tvCancel, tvConfig,
          tvTitle);
    }
    // Resolves the failed numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
