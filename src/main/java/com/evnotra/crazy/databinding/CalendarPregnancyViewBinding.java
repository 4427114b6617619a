/*
 * Holds typed references to the 22 views of the calendar_pregnancy_view layout, so callers can use
 * them without looking up ids again. inflate adds the layout's views straight into a parent the
 * caller supplies and then hands that same parent to bind, so the parent becomes the binding's
 * root rather than a new view. bind looks up each child view by id in a fixed order and builds the
 * binding only when every one is present. The first absent id aborts the whole lookup with a
 * NullPointerException naming that id. All fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class CalendarPregnancyViewBinding implements ViewBinding {
  /**
   * The view that the lookups in bind were run against; after inflate this is the caller's parent
   * ViewGroup, which now contains the layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibNote;

  @NonNull
  public final ImageView ivHcgAdd;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView rvBreast;

  @NonNull
  public final RecyclerView rvEmotion;

  @NonNull
  public final RecyclerView rvOtherSymptom;

  @NonNull
  public final RecyclerView rvPressure;

  @NonNull
  public final RecyclerView rvStomach;

  @NonNull
  public final RecyclerView rvVaginal;

  @NonNull
  public final RecyclerView rvVomitus;

  @NonNull
  public final SwitchCompat swFolate;

  @NonNull
  public final SwitchCompat swSex;

  @NonNull
  public final BZRoundTextView tvCWZZFX;

  @NonNull
  public final BZRoundTextView tvGTZZFX;

  @NonNull
  public final TextView tvHcg;

  @NonNull
  public final BZRoundTextView tvHcgChart;

  @NonNull
  public final BZRoundTextView tvQXFX;

  @NonNull
  public final BZRoundTextView tvSexHelp;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final BZRoundTextView tvWeightChart;

  @NonNull
  public final BZRoundTextView tvYLFX;

  @NonNull
  public final BZRoundTextView tvYTFX;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view for every
   * parameter only after each lookup has passed its null check.
   */
  private CalendarPregnancyViewBinding(@NonNull View rootView, @NonNull ImageButton ibNote,
      @NonNull ImageView ivHcgAdd, @NonNull LinearLayout llNote, @NonNull RecyclerView rvBreast,
      @NonNull RecyclerView rvEmotion, @NonNull RecyclerView rvOtherSymptom,
      @NonNull RecyclerView rvPressure, @NonNull RecyclerView rvStomach,
      @NonNull RecyclerView rvVaginal, @NonNull RecyclerView rvVomitus,
      @NonNull SwitchCompat swFolate, @NonNull SwitchCompat swSex,
      @NonNull BZRoundTextView tvCWZZFX, @NonNull BZRoundTextView tvGTZZFX, @NonNull TextView tvHcg,
      @NonNull BZRoundTextView tvHcgChart, @NonNull BZRoundTextView tvQXFX,
      @NonNull BZRoundTextView tvSexHelp, @NonNull TextView tvWeight,
      @NonNull BZRoundTextView tvWeightChart, @NonNull BZRoundTextView tvYLFX,
      @NonNull BZRoundTextView tvYTFX) {
    this.rootView = rootView;
    this.ibNote = ibNote;
    this.ivHcgAdd = ivHcgAdd;
    this.llNote = llNote;
    this.rvBreast = rvBreast;
    this.rvEmotion = rvEmotion;
    this.rvOtherSymptom = rvOtherSymptom;
    this.rvPressure = rvPressure;
    this.rvStomach = rvStomach;
    this.rvVaginal = rvVaginal;
    this.rvVomitus = rvVomitus;
    this.swFolate = swFolate;
    this.swSex = swSex;
    this.tvCWZZFX = tvCWZZFX;
    this.tvGTZZFX = tvGTZZFX;
    this.tvHcg = tvHcg;
    this.tvHcgChart = tvHcgChart;
    this.tvQXFX = tvQXFX;
    this.tvSexHelp = tvSexHelp;
    this.tvWeight = tvWeight;
    this.tvWeightChart = tvWeightChart;
    this.tvYLFX = tvYLFX;
    this.tvYTFX = tvYTFX;
  }

  /**
   * Returns the view given to bind unchanged; for a binding made by inflate that is the parent
   * container, which may hold more than this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the views are attached straight into it and the parent itself serves
   * as the root of the binding.
   */
  @NonNull
  public static CalendarPregnancyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails here with the message "parent" rather than later inside the inflater or the lookups;
    // the @NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // return value is not needed here.
    inflater.inflate(R.layout.calendar_pregnancy_view, parent);
    // Binding against the whole parent means the lookups search all of its children, so a view
    // that was already in the container with one of these ids can be the one that gets bound.
    return bind(parent);
  }

  /**
   * Works on any view tree, not only one made by inflate; it either returns a binding with all 22
   * views or throws, never a partial binding.
   */
  @NonNull
  public static CalendarPregnancyViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // lands on the error path with id still set to the view that was missing.
    missingId: {
      // The order of lookups matters only for error reporting: if both ibNote and tvYTFX were
      // absent, the message would name ibNote because it is checked first.
      id = R.id.ibNote;
      ImageButton ibNote = ViewBindings.findChildViewById(rootView, id);
      if (ibNote == null) {
        break missingId;
      }

      id = R.id.ivHcgAdd;
      ImageView ivHcgAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHcgAdd == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.rvBreast;
      RecyclerView rvBreast = ViewBindings.findChildViewById(rootView, id);
      if (rvBreast == null) {
        break missingId;
      }

      id = R.id.rvEmotion;
      RecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.rvOtherSymptom;
      RecyclerView rvOtherSymptom = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherSymptom == null) {
        break missingId;
      }

      id = R.id.rvPressure;
      RecyclerView rvPressure = ViewBindings.findChildViewById(rootView, id);
      if (rvPressure == null) {
        break missingId;
      }

      id = R.id.rvStomach;
      RecyclerView rvStomach = ViewBindings.findChildViewById(rootView, id);
      if (rvStomach == null) {
        break missingId;
      }

      id = R.id.rvVaginal;
      RecyclerView rvVaginal = ViewBindings.findChildViewById(rootView, id);
      if (rvVaginal == null) {
        break missingId;
      }

      id = R.id.rvVomitus;
      RecyclerView rvVomitus = ViewBindings.findChildViewById(rootView, id);
      if (rvVomitus == null) {
        break missingId;
      }

      id = R.id.swFolate;
      SwitchCompat swFolate = ViewBindings.findChildViewById(rootView, id);
      if (swFolate == null) {
        break missingId;
      }

      id = R.id.swSex;
      SwitchCompat swSex = ViewBindings.findChildViewById(rootView, id);
      if (swSex == null) {
        break missingId;
      }

      id = R.id.tvCWZZFX;
      BZRoundTextView tvCWZZFX = ViewBindings.findChildViewById(rootView, id);
      if (tvCWZZFX == null) {
        break missingId;
      }

      id = R.id.tvGTZZFX;
      BZRoundTextView tvGTZZFX = ViewBindings.findChildViewById(rootView, id);
      if (tvGTZZFX == null) {
        break missingId;
      }

      id = R.id.tvHcg;
      TextView tvHcg = ViewBindings.findChildViewById(rootView, id);
      if (tvHcg == null) {
        break missingId;
      }

      id = R.id.tvHcgChart;
      BZRoundTextView tvHcgChart = ViewBindings.findChildViewById(rootView, id);
      if (tvHcgChart == null) {
        break missingId;
      }

      id = R.id.tvQXFX;
      BZRoundTextView tvQXFX = ViewBindings.findChildViewById(rootView, id);
      if (tvQXFX == null) {
        break missingId;
      }

      id = R.id.tvSexHelp;
      BZRoundTextView tvSexHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSexHelp == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightChart;
      BZRoundTextView tvWeightChart = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightChart == null) {
        break missingId;
      }

      id = R.id.tvYLFX;
      BZRoundTextView tvYLFX = ViewBindings.findChildViewById(rootView, id);
      if (tvYLFX == null) {
        break missingId;
      }

      id = R.id.tvYTFX;
      BZRoundTextView tvYTFX = ViewBindings.findChildViewById(rootView, id);
      if (tvYTFX == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, so every field of the new binding is
      // set.
      return new CalendarPregnancyViewBinding(rootView, ibNote, ivHcgAdd, llNote, rvBreast,
          rvEmotion, rvOtherSymptom, rvPressure, rvStomach, rvVaginal, rvVomitus, swFolate, swSex,
          tvCWZZFX, tvGTZZFX, tvHcg, tvHcgChart, tvQXFX, tvSexHelp, tvWeight, tvWeightChart, tvYLFX,
          tvYTFX);
    }
    // Turns the numeric id into its full resource name in package:type/entry form so the exception
    // text can be read; a missing rvEmotion, for example, gives a name ending in id/rvEmotion.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches failures from
    // bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
