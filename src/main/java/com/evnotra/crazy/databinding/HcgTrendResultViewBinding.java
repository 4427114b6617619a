/*
 * Holds the four views of the result layout, found by id. inflate needs a parent: the layout's
 * views are added directly into it, and bind then searches that parent, which becomes the root.
 * bind stops at the first missing id and throws a NullPointerException naming it.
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

public final class HcgTrendResultViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHcgAdv;

  @NonNull
  public final BZRoundTextView tvHcgLevel;

  @NonNull
  public final TextView tvHcgPercent;

  @NonNull
  public final TextView tvHcgSpeedLabel;

  private HcgTrendResultViewBinding(@NonNull View rootView, @NonNull TextView tvHcgAdv,
      @NonNull BZRoundTextView tvHcgLevel, @NonNull TextView tvHcgPercent,
      @NonNull TextView tvHcgSpeedLabel) {
    this.rootView = rootView;
    this.tvHcgAdv = tvHcgAdv;
    this.tvHcgLevel = tvHcgLevel;
    this.tvHcgPercent = tvHcgPercent;
    this.tvHcgSpeedLabel = tvHcgSpeedLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgTrendResultViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four ids are tried in field order and id holds the one last tried, so after a break it
    // is the first id not found, for example tvHcgPercent when tvHcgAdv and tvHcgLevel exist but
    // it does not.
    missingId: {
      id = R.id.tvHcgAdv;
      TextView tvHcgAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvHcgAdv == null) {
        break missingId;
      }

      id = R.id.tvHcgLevel;
      BZRoundTextView tvHcgLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHcgLevel == null) {
        break missingId;
      }

      id = R.id.tvHcgPercent;
      TextView tvHcgPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHcgPercent == null) {
        break missingId;
      }

      id = R.id.tvHcgSpeedLabel;
      TextView tvHcgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHcgSpeedLabel == null) {
        break missingId;
      }

      return new HcgTrendResultViewBinding(rootView, tvHcgAdv, tvHcgLevel, tvHcgPercent,
          tvHcgSpeedLabel);
    }
    // Converts the id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HcgTrendResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With this attaching form of inflate the views land inside parent, so they are looked up
    // there.
    inflater.inflate(R.layout.hcg_trend_result_view, parent);
    return bind(parent);
  }
}
