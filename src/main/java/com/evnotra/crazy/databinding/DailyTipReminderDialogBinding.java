/*
 * Binds the daily_tip_reminder_dialog layout to typed final fields under a LinearLayout root: a
 * close ImageView, a TimePicker, two BZRoundTextView widgets and a title TextView. The inflate
 * overloads create the tree and call bind, which resolves all five IDs in order. The binding is
 * built only when every ID resolves, and otherwise a NullPointerException names the first missing
 * view. A tree inflated elsewhere can also go straight to bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.TimePicker;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class DailyTipReminderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view's type is the TimePicker in com.evnotra.crazy.views.picker, not
   * android.widget.TimePicker, so only that class's methods are available here.
   */
  @NonNull
  public final TimePicker tpPicker;

  /**
   * Typed as BZRoundTextView rather than TextView, and a layout element of another class at this
   * ID fails at the lookup below.
   */
  @NonNull
  public final BZRoundTextView tvCloseReminder;

  @NonNull
  public final BZRoundTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DailyTipReminderDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TimePicker tpPicker, @NonNull BZRoundTextView tvCloseReminder,
      @NonNull BZRoundTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tpPicker = tpPicker;
    this.tvCloseReminder = tvCloseReminder;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTipReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyTipReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the dialog's root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.daily_tip_reminder_dialog, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTipReminderDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run ivClose, tpPicker, tvCloseReminder, tvConfirm, tvTitle. If tvConfirm and tvTitle
    // are both absent, the first three succeed and the error names tvConfirm.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tpPicker;
      TimePicker tpPicker = ViewBindings.findChildViewById(rootView, id);
      if (tpPicker == null) {
        break missingId;
      }

      id = R.id.tvCloseReminder;
      BZRoundTextView tvCloseReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReminder == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BZRoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the root is cast to LinearLayout and throws ClassCastException
      // if it is another type.
      return new DailyTipReminderDialogBinding((LinearLayout) rootView, ivClose, tpPicker,
          tvCloseReminder, tvConfirm, tvTitle);
    }
    // Names the failing ID through the resources of the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
