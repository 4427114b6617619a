/*
 * Gives typed, non-null access to the views of the ovarian_reserve_item_view layout once that
 * layout has been inflated into a caller-supplied parent. inflate attaches the layout to the
 * parent and then hands the parent itself to bind, so the parent serves as the binding's root.
 * bind looks up each required child id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. Only when every lookup succeeds does it build the
 * binding through the private constructor, which just stores references to views that already
 * exist.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.rangeindicatorview.RangeIndicatorView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class OvarianReserveItemViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when reached through inflate this is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDataTable;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Group groupNote;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivWaring;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RadioButton rbAdvice;

  @NonNull
  public final RadioButton rbAnalysis;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RoundedImageView rivEnd;

  @NonNull
  public final RangeIndicatorView rivIndicator;

  @NonNull
  public final RoundedImageView rivMiddle;

  @NonNull
  public final RoundedImageView rivStart;

  @NonNull
  public final TextView tvAdviceContent;

  @NonNull
  public final TextView tvAnalysisContent;

  @NonNull
  public final BZRoundTextView tvAsk;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BZRoundTextView tvExport;

  @NonNull
  public final BZRoundTextView tvHospitalGuide;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelNote;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvPopTip;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerNote;

  private OvarianReserveItemViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clDataTable, @NonNull FrameLayout flContent,
      @NonNull Group groupNote, @NonNull ImageButton ibEdit, @NonNull ImageView ivWaring,
      @NonNull LinearLayout llPoints, @NonNull RadioButton rbAdvice, @NonNull RadioButton rbAnalysis,
      @NonNull RadioGroup rgTab, @NonNull RoundedImageView rivEnd,
      @NonNull RangeIndicatorView rivIndicator, @NonNull RoundedImageView rivMiddle,
      @NonNull RoundedImageView rivStart, @NonNull TextView tvAdviceContent,
      @NonNull TextView tvAnalysisContent, @NonNull BZRoundTextView tvAsk, @NonNull TextView tvDate,
      @NonNull BZRoundTextView tvExport, @NonNull BZRoundTextView tvHospitalGuide,
      @NonNull TextView tvLabel, @NonNull TextView tvLabelNote, @NonNull TextView tvNoteContent,
      @NonNull TextView tvPopTip, @NonNull TextView tvResult, @NonNull TextView tvUnit,
      @NonNull TextView tvValue, @NonNull View vDivider, @NonNull View vDividerNote) {
    // Only assigns references; the constructor is private and called only from bind after every
    // view has been checked for null, so the NonNull annotations hold for every instance.
    this.rootView = rootView;
    this.clDataTable = clDataTable;
    this.flContent = flContent;
    this.groupNote = groupNote;
    this.ibEdit = ibEdit;
    this.ivWaring = ivWaring;
    this.llPoints = llPoints;
    this.rbAdvice = rbAdvice;
    this.rbAnalysis = rbAnalysis;
    this.rgTab = rgTab;
    this.rivEnd = rivEnd;
    this.rivIndicator = rivIndicator;
    this.rivMiddle = rivMiddle;
    this.rivStart = rivStart;
    this.tvAdviceContent = tvAdviceContent;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvAsk = tvAsk;
    this.tvDate = tvDate;
    this.tvExport = tvExport;
    this.tvHospitalGuide = tvHospitalGuide;
    this.tvLabel = tvLabel;
    this.tvLabelNote = tvLabelNote;
    this.tvNoteContent = tvNoteContent;
    this.tvPopTip = tvPopTip;
    this.tvResult = tvResult;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
    this.vDividerNote = vDividerNote;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root, which after inflate is the parent passed in; detaching it would
    // take the parent's other children too.
    return rootView;
  }

  @NonNull
  public static OvarianReserveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and it becomes the binding's
    // root; this fails fast with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the parent, so its return value is not
    // needed; the lookups below start from the parent.
    inflater.inflate(R.layout.ovarian_reserve_item_view, parent);
    // findChildViewById walks the parent's children in order and returns the first match, so a
    // view already under the parent with one of these ids, placed before the inflated content,
    // would be bound instead.
    return bind(parent);
  }

  @NonNull
  public static OvarianReserveItemViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null result breaks out of this block; finishing normally means returning the binding,
    // so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.clDataTable;
      // The search covers the root's descendants but not the root itself; a root that is not a
      // ViewGroup yields null here, and the exception then names clDataTable.
      ConstraintLayout clDataTable = ViewBindings.findChildViewById(rootView, id);
      if (clDataTable == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.groupNote;
      // A ConstraintLayout Group is a helper with no drawn content of its own, but it is still a
      // View with an id and is required like the others.
      Group groupNote = ViewBindings.findChildViewById(rootView, id);
      if (groupNote == null) {
        break missingId;
      }

      id = R.id.ibEdit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ivWaring;
      ImageView ivWaring = ViewBindings.findChildViewById(rootView, id);
      if (ivWaring == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.rbAdvice;
      RadioButton rbAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvice == null) {
        break missingId;
      }

      id = R.id.rbAnalysis;
      RadioButton rbAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rbAnalysis == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rivEnd;
      RoundedImageView rivEnd = ViewBindings.findChildViewById(rootView, id);
      if (rivEnd == null) {
        break missingId;
      }

      id = R.id.rivIndicator;
      // The lookup is generic and unchecked, so a view that has this id but is not a
      // RangeIndicatorView fails with a ClassCastException on this assignment rather than through
      // the missing-id path.
      RangeIndicatorView rivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rivIndicator == null) {
        break missingId;
      }

      id = R.id.rivMiddle;
      RoundedImageView rivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rivMiddle == null) {
        break missingId;
      }

      id = R.id.rivStart;
      RoundedImageView rivStart = ViewBindings.findChildViewById(rootView, id);
      if (rivStart == null) {
        break missingId;
      }

      id = R.id.tvAdviceContent;
      TextView tvAdviceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceContent == null) {
        break missingId;
      }

      id = R.id.tvAnalysisContent;
      TextView tvAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      BZRoundTextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExport;
      BZRoundTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvHospitalGuide;
      BZRoundTextView tvHospitalGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalGuide == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelNote;
      TextView tvLabelNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNote == null) {
        break missingId;
      }

      id = R.id.tvNoteContent;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tvPopTip;
      TextView tvPopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTip == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vDividerNote;
      View vDividerNote = ViewBindings.findChildViewById(rootView, id);
      if (vDividerNote == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; arguments follow the constructor's
      // parameter order exactly, so a reordering here would silently swap fields of the same type.
      return new OvarianReserveItemViewBinding(rootView, clDataTable, flContent, groupNote, ibEdit,
          ivWaring, llPoints, rbAdvice, rbAnalysis, rgTab, rivEnd, rivIndicator, rivMiddle,
          rivStart, tvAdviceContent, tvAnalysisContent, tvAsk, tvDate, tvExport, tvHospitalGuide,
          tvLabel, tvLabelNote, tvNoteContent, tvPopTip, tvResult, tvUnit, tvValue, vDivider,
          vDividerNote);
    }
    // Example: if tvUnit is absent, the break leaves id equal to R.id.tvUnit, getResourceName
    // turns it into the full package:id/entry name, and the lookups for tvValue, vDivider and
    // vDividerNote are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, so the failing id can be read from the crash text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
