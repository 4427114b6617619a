/*
 * Binds the hcg_record_item_view layout, whose children are inflated directly into a given parent,
 * so the binding's root is that parent. inflate attaches the children and passes the parent to
 * bind. bind resolves ten children by ID, among them a ConstraintLayout Barrier, a
 * RangeIndicatorView, six TextViews and two plain Views. It either returns the binding or throws
 * with the name of the first missing ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.rangeindicatorview.RangeIndicatorView;

public final class HcgRecordItemViewBinding implements ViewBinding {
  /**
   * This is a plain View because the root is the parent supplied to inflate, or whatever view is
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a constraint helper rather than a visible widget, yet bind still requires it to
   * be present like any other child.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * This field is looked up by R.id.rang_indicator, whose spelling differs from the field name.
   * Searches through the layout or the lookup need that spelling.
   */
  @NonNull
  public final RangeIndicatorView rangIndicator;

  @NonNull
  public final TextView tvItemLevel;

  @NonNull
  public final TextView tvItemUnit;

  @NonNull
  public final TextView tvItemValue;

  @NonNull
  public final TextView tvNormalRange;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAnchor;

  @NonNull
  public final View vBottomLine;

  private HcgRecordItemViewBinding(@NonNull View rootView, @NonNull Barrier barrierBottom,
      @NonNull RangeIndicatorView rangIndicator, @NonNull TextView tvItemLevel,
      @NonNull TextView tvItemUnit, @NonNull TextView tvItemValue,
      @NonNull TextView tvNormalRange, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vAnchor, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.rangIndicator = rangIndicator;
    this.tvItemLevel = tvItemLevel;
    this.tvItemUnit = tvItemUnit;
    this.tvItemValue = tvItemValue;
    this.tvNormalRange = tvNormalRange;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vAnchor = vAnchor;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked before inflating, so nothing is attached when it is null. The message is
    // only "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's children to parent. The returned view is unused because bind is given
    // parent directly, which makes parent the root that getRoot returns. Inflating twice into one
    // parent adds the children twice.
    inflater.inflate(R.layout.hcg_record_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HcgRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run from barrierBottom to vBottomLine. The first null leaves id on that view and
    // jumps past the return to the throw.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.rang_indicator;
      RangeIndicatorView rangIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rangIndicator == null) {
        break missingId;
      }

      id = R.id.tvItemLevel;
      TextView tvItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLevel == null) {
        break missingId;
      }

      id = R.id.tvItemUnit;
      TextView tvItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit == null) {
        break missingId;
      }

      id = R.id.tvItemValue;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tvNormalRange;
      TextView tvNormalRange = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRange == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAnchor;
      View vAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAnchor == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new HcgRecordItemViewBinding(rootView, barrierBottom, rangIndicator, tvItemLevel,
          tvItemUnit, tvItemValue, tvNormalRange, tvSubTitle, tvTitle, vAnchor, vBottomLine);
    }
    // getResourceName gives package:id/entry. A layout lacking the range indicator therefore
    // yields a message ending in id/rang_indicator, because that is the ID's name even though the
    // field is called rangIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
