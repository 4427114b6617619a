/*
 * Holds typed references to the activity_baby_growth layout, rooted in a LinearLayout: a title bar
 * bound through TitleBackBinding, a RecyclerView and four TextViews. inflate creates the layout
 * and passes its root to bind. bind checks each required ID in turn and only then constructs the
 * object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ActivityBabyGrowthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the title bar rather than a raw view; its own views are reached through it.
   */
  @NonNull
  public final TitleBackBinding icTitle;

  /**
   * Refers to the same LinearLayout as rootView, so this field and getRoot return one object.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAddBaby;

  @NonNull
  public final TextView tvAskDoc;

  @NonNull
  public final TextView tvBabyPhoto;

  @NonNull
  public final TextView tvBabyVaccine;

  private ActivityBabyGrowthBinding(@NonNull LinearLayout rootView, @NonNull TitleBackBinding icTitle,
      @NonNull LinearLayout rlRoot, @NonNull RecyclerView rvContent, @NonNull TextView tvAddBaby,
      @NonNull TextView tvAskDoc, @NonNull TextView tvBabyPhoto, @NonNull TextView tvBabyVaccine) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.rlRoot = rlRoot;
    this.rvContent = rvContent;
    this.tvAddBaby = tvAddBaby;
    this.tvAskDoc = tvAskDoc;
    this.tvBabyPhoto = tvBabyPhoto;
    this.tvBabyVaccine = tvBabyVaccine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so that the returned view is the layout root. When
    // attachToParent is true, it then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_baby_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyGrowthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }
      // Passing the found ic_title view to TitleBackBinding.bind nests the title bar's binding
      // inside this one.
      TitleBackBinding binding_icTitle = TitleBackBinding.bind(icTitle);

      // Obtained by cast, not lookup, because findChildViewById only searches the root's children
      // and their descendants. id is left unchanged here.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_add_baby;
      TextView tvAddBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBaby == null) {
        break missingId;
      }

      id = R.id.tv_ask_doc;
      TextView tvAskDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvAskDoc == null) {
        break missingId;
      }

      id = R.id.tv_baby_photo;
      TextView tvBabyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_baby_vaccine;
      TextView tvBabyVaccine = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyVaccine == null) {
        break missingId;
      }

      // rootView and rlRoot both end up as the same cast root.
      return new ActivityBabyGrowthBinding((LinearLayout) rootView, binding_icTitle, rlRoot,
          rvContent, tvAddBaby, tvAskDoc, tvBabyPhoto, tvBabyVaccine);
    }
    // For instance, with ic_title and rv_content found but tv_add_baby absent, id is
    // R.id.tv_add_baby when control arrives here, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
