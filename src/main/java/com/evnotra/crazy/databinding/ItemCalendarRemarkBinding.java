/*
 * Binds the item_calendar_remark layout, a LinearLayout holding two TextViews, to final fields.
 * inflate produces the tree, and bind looks up both text views by id. If one is missing, bind
 * throws with that id's resource name instead of returning a partial binding.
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

public final class ItemCalendarRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvContent;

  private ItemCalendarRemarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlarm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAlarm = tvAlarm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching, if requested, is the separate addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      // Looked up after tv_alarm, so if both are missing the exception names tv_alarm.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCalendarRemarkBinding((LinearLayout) rootView, tvAlarm, tvContent);
    }
    // Runs only after a break, turning the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
