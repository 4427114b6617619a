/*
 * Binds the calendar ovulation layout to fourteen typed references: three ImageButtons, three
 * LinearLayouts, a RecordBloodView, two SwitchCompats, four BZRoundTextViews and one TextView.
 * inflate adds the layout's views under a required parent and then binds against that parent, so
 * the parent is what getRoot returns. bind checks each id in declaration order and either returns
 * a complete binding or throws, naming the first view that could not be found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.calendar.RecordBloodView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class CalendarOvulationViewBinding implements ViewBinding {
  /**
   * Set to the view passed to bind, which after inflate is the caller's parent rather than a new
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibAddBScan;

  @NonNull
  public final ImageButton ibAddOvulation;

  @NonNull
  public final ImageButton ibAddZzy;

  @NonNull
  public final LinearLayout llBScan;

  @NonNull
  public final LinearLayout llOvulation;

  @NonNull
  public final LinearLayout llZzy;

  @NonNull
  public final RecordBloodView recordBloodView;

  @NonNull
  public final SwitchCompat swOvulationDate;

  @NonNull
  public final SwitchCompat swSex;

  @NonNull
  public final BZRoundTextView tvBScan;

  @NonNull
  public final BZRoundTextView tvOvulation;

  @NonNull
  public final BZRoundTextView tvSexHelp;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final BZRoundTextView tvTemperatureChart;

  private CalendarOvulationViewBinding(@NonNull View rootView, @NonNull ImageButton ibAddBScan,
      @NonNull ImageButton ibAddOvulation, @NonNull ImageButton ibAddZzy,
      @NonNull LinearLayout llBScan, @NonNull LinearLayout llOvulation,
      @NonNull LinearLayout llZzy, @NonNull RecordBloodView recordBloodView,
      @NonNull SwitchCompat swOvulationDate, @NonNull SwitchCompat swSex,
      @NonNull BZRoundTextView tvBScan, @NonNull BZRoundTextView tvOvulation,
      @NonNull BZRoundTextView tvSexHelp, @NonNull TextView tvTemperature,
      @NonNull BZRoundTextView tvTemperatureChart) {
    this.rootView = rootView;
    this.ibAddBScan = ibAddBScan;
    this.ibAddOvulation = ibAddOvulation;
    this.ibAddZzy = ibAddZzy;
    this.llBScan = llBScan;
    this.llOvulation = llOvulation;
    this.llZzy = llZzy;
    this.recordBloodView = recordBloodView;
    this.swOvulationDate = swOvulationDate;
    this.swSex = swSex;
    this.tvBScan = tvBScan;
    this.tvOvulation = tvOvulation;
    this.tvSexHelp = tvSexHelp;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureChart = tvTemperatureChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarOvulationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly despite the @NonNull annotation, because that
    // annotation does nothing at run time; the exception carries the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and discards the returned view; bind on the next line
    // then searches within parent.
    inflater.inflate(R.layout.calendar_ovulation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarOvulationViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was missing
    // for the error message.
    int id;
    // A break from any null check below skips the constructor call and lands on the exception; the
    // order of these checks decides which id is reported when several are absent, for example
    // ibAddBScan ahead of swSex.
    missingId: {
      id = R.id.ibAddBScan;
      ImageButton ibAddBScan = ViewBindings.findChildViewById(rootView, id);
      if (ibAddBScan == null) {
        break missingId;
      }

      id = R.id.ibAddOvulation;
      ImageButton ibAddOvulation = ViewBindings.findChildViewById(rootView, id);
      if (ibAddOvulation == null) {
        break missingId;
      }

      id = R.id.ibAddZzy;
      ImageButton ibAddZzy = ViewBindings.findChildViewById(rootView, id);
      if (ibAddZzy == null) {
        break missingId;
      }

      id = R.id.llBScan;
      LinearLayout llBScan = ViewBindings.findChildViewById(rootView, id);
      if (llBScan == null) {
        break missingId;
      }

      id = R.id.llOvulation;
      LinearLayout llOvulation = ViewBindings.findChildViewById(rootView, id);
      if (llOvulation == null) {
        break missingId;
      }

      id = R.id.llZzy;
      LinearLayout llZzy = ViewBindings.findChildViewById(rootView, id);
      if (llZzy == null) {
        break missingId;
      }

      // The lookup result is assigned as a RecordBloodView, so a view found with this id but of
      // another class throws ClassCastException instead of being treated as missing.
      id = R.id.recordBloodView;
      RecordBloodView recordBloodView = ViewBindings.findChildViewById(rootView, id);
      if (recordBloodView == null) {
        break missingId;
      }

      id = R.id.swOvulationDate;
      SwitchCompat swOvulationDate = ViewBindings.findChildViewById(rootView, id);
      if (swOvulationDate == null) {
        break missingId;
      }

      id = R.id.swSex;
      SwitchCompat swSex = ViewBindings.findChildViewById(rootView, id);
      if (swSex == null) {
        break missingId;
      }

      id = R.id.tvBScan;
      BZRoundTextView tvBScan = ViewBindings.findChildViewById(rootView, id);
      if (tvBScan == null) {
        break missingId;
      }

      id = R.id.tvOvulation;
      BZRoundTextView tvOvulation = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulation == null) {
        break missingId;
      }

      id = R.id.tvSexHelp;
      BZRoundTextView tvSexHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSexHelp == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTemperatureChart;
      BZRoundTextView tvTemperatureChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureChart == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is passed through unchanged,
      // without a cast.
      return new CalendarOvulationViewBinding(rootView, ibAddBScan, ibAddOvulation, ibAddZzy,
          llBScan, llOvulation, llZzy, recordBloodView, swOvulationDate, swSex, tvBScan, tvOvulation,
          tvSexHelp, tvTemperature, tvTemperatureChart);
    }
    // Converts the remembered numeric id into its resource name, so the NullPointerException
    // message names the missing view readably instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
