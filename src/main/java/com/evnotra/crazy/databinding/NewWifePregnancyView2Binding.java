/*
 * Gives typed access to the fourteen views of the new_wife_pregnancy_view2 layout, whose contents
 * are inflated directly into a container the caller supplies instead of under a root of their own.
 * inflate adds the layout's views to that parent and then calls bind on the parent, so the parent
 * itself serves as the root. bind finds each view by id and calls the private constructor only
 * once all fourteen are present. There is no parentless inflate overload, since the views need a
 * container to be added to.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.fragments.view.BabyAnimView;
import com.evnotra.crazy.fragments.view.PregnancyTipsView;
import com.evnotra.crazy.views.pregnancy_home_line_chart.LineChartWrap;

public final class NewWifePregnancyView2Binding implements ViewBinding {
  /**
   * Typed as View and never cast, because the root is whichever container the views were placed
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BabyAnimView bavBaby;

  @NonNull
  public final FrameLayout flChartAnim;

  /**
   * A Guideline is itself a View, so it is found and held like the other children.
   */
  @NonNull
  public final Guideline glBabyCenterY;

  @NonNull
  public final ImageView ivBabyShadow;

  @NonNull
  public final ImageView ivChartFold;

  @NonNull
  public final LineChartWrap lcwChart;

  @NonNull
  public final PregnancyTipsView ptvTips;

  @NonNull
  public final RecyclerView rcvTools;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvBabyDays;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final View vSearchBarPlaceHolder;

  private NewWifePregnancyView2Binding(@NonNull View rootView, @NonNull BabyAnimView bavBaby,
      @NonNull FrameLayout flChartAnim, @NonNull Guideline glBabyCenterY,
      @NonNull ImageView ivBabyShadow, @NonNull ImageView ivChartFold,
      @NonNull LineChartWrap lcwChart, @NonNull PregnancyTipsView ptvTips,
      @NonNull RecyclerView rcvTools, @NonNull TextView tvAi, @NonNull TextView tvBabyDays,
      @NonNull TextView tvBabyName, @NonNull TextView tvHi, @NonNull TextView tvLabel1,
      @NonNull View vSearchBarPlaceHolder) {
    this.rootView = rootView;
    this.bavBaby = bavBaby;
    this.flChartAnim = flChartAnim;
    this.glBabyCenterY = glBabyCenterY;
    this.ivBabyShadow = ivBabyShadow;
    this.ivChartFold = ivChartFold;
    this.lcwChart = lcwChart;
    this.ptvTips = ptvTips;
    this.rcvTools = rcvTools;
    this.tvAi = tvAi;
    this.tvBabyDays = tvBabyDays;
    this.tvBabyName = tvBabyName;
    this.tvHi = tvHi;
    this.tvLabel1 = tvLabel1;
    this.vSearchBarPlaceHolder = vSearchBarPlaceHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWifePregnancyView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here, naming the
    // argument, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it at once, which
    // is why bind searches parent rather than a returned root.
    inflater.inflate(R.layout.new_wife_pregnancy_view2, parent);
    return bind(parent);
  }

  @NonNull
  public static NewWifePregnancyView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, and the first null breaks out with id naming it. If bavBaby
    // through rcvTools are all found but tv_ai is not, id holds R.id.tv_ai and the five later
    // lookups are skipped.
    missingId: {
      id = R.id.bavBaby;
      BabyAnimView bavBaby = ViewBindings.findChildViewById(rootView, id);
      if (bavBaby == null) {
        break missingId;
      }

      id = R.id.flChartAnim;
      FrameLayout flChartAnim = ViewBindings.findChildViewById(rootView, id);
      if (flChartAnim == null) {
        break missingId;
      }

      id = R.id.glBabyCenterY;
      Guideline glBabyCenterY = ViewBindings.findChildViewById(rootView, id);
      if (glBabyCenterY == null) {
        break missingId;
      }

      id = R.id.ivBabyShadow;
      ImageView ivBabyShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyShadow == null) {
        break missingId;
      }

      id = R.id.ivChartFold;
      ImageView ivChartFold = ViewBindings.findChildViewById(rootView, id);
      if (ivChartFold == null) {
        break missingId;
      }

      id = R.id.lcwChart;
      LineChartWrap lcwChart = ViewBindings.findChildViewById(rootView, id);
      if (lcwChart == null) {
        break missingId;
      }

      id = R.id.ptvTips;
      PregnancyTipsView ptvTips = ViewBindings.findChildViewById(rootView, id);
      if (ptvTips == null) {
        break missingId;
      }

      id = R.id.rcvTools;
      RecyclerView rcvTools = ViewBindings.findChildViewById(rootView, id);
      if (rcvTools == null) {
        break missingId;
      }

      // The lookup uses the id tv_ai, which differs in form from the field name tvAi; it is this
      // id that must exist under the root.
      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvBabyDays;
      TextView tvBabyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyDays == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.vSearchBarPlaceHolder;
      View vSearchBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBarPlaceHolder == null) {
        break missingId;
      }

      // Any View can serve as root here as long as all fourteen children are under it.
      return new NewWifePregnancyView2Binding(rootView, bavBaby, flChartAnim, glBabyCenterY,
          ivBabyShadow, ivChartFold, lcwChart, ptvTips, rcvTools, tvAi, tvBabyDays, tvBabyName,
          tvHi, tvLabel1, vSearchBarPlaceHolder);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
