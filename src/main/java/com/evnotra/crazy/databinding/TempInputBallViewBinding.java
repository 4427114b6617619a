/*
 * Holds typed references to the seven required child views of the temp_input_ball_view layout so
 * callers can reach them without repeated lookups. inflate puts the layout's views straight into a
 * caller-supplied parent and then passes that same parent to bind, so the parent becomes the
 * binding's root. bind searches below that root for each id in a fixed order and builds the
 * binding only when every view is found. Otherwise it throws, naming the first id that was
 * missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class TempInputBallViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupTemp;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTemp;

  private TempInputBallViewBinding(@NonNull View rootView, @NonNull Group groupTemp,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvRecord, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.groupTemp = groupTemp;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvRecord = tvRecord;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TempInputBallViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // below. Ids are checked in the order listed, so if both ivArrow and tvDate are absent, only
    // ivArrow is reported.
    missingId: {
      id = R.id.groupTemp;
      Group groupTemp = ViewBindings.findChildViewById(rootView, id);
      if (groupTemp == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      return new TempInputBallViewBinding(rootView, groupTemp, ivArrow, ivIcon, tvDate, tvDesc,
          tvRecord, tvTemp);
    }
    // Converts the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TempInputBallViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime. This check fails fast because the layout has
    // to be placed into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent. The
    // lookups in bind therefore find them as parent's descendants.
    inflater.inflate(R.layout.temp_input_ball_view, parent);
    return TempInputBallViewBinding.bind(parent);
  }
}
