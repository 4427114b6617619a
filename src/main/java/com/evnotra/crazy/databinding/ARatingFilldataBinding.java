/*
 * Gives typed access to the views of the a_rating_filldata layout: a submit button, a ScrollView,
 * a container, two TextViews and an included title bar, under a LinearLayout root. The layout is
 * inflated unattached and passed to bind, or an existing view is passed straight to bind. bind
 * resolves the children in a fixed order and stops at the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ARatingFilldataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitRating;

  @NonNull
  public final ScrollView listRatingdata;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView ratinglistTip;

  /**
   * The included title bar, held as its own TitleBackBinding instead of a plain View, so its inner
   * views are reached through that binding.
   */
  @NonNull
  public final TitleBackBinding ratinglistTitle;

  /**
   * The same object as rootView. bind assigns it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final TextView txtvRatinglistBottom;

  private ARatingFilldataBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitRating,
      @NonNull ScrollView listRatingdata, @NonNull LinearLayout llContainer,
      @NonNull TextView ratinglistTip, @NonNull TitleBackBinding ratinglistTitle,
      @NonNull LinearLayout rlBg, @NonNull TextView txtvRatinglistBottom) {
    this.rootView = rootView;
    this.btnSubmitRating = btnSubmitRating;
    this.listRatingdata = listRatingdata;
    this.llContainer = llContainer;
    this.ratinglistTip = ratinglistTip;
    this.ratinglistTitle = ratinglistTitle;
    this.rlBg = rlBg;
    this.txtvRatinglistBottom = txtvRatinglistBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARatingFilldataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARatingFilldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the layout's root and not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.a_rating_filldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARatingFilldataBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.btn_submit_rating;
      Button btnSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.list_ratingdata;
      ScrollView listRatingdata = ViewBindings.findChildViewById(rootView, id);
      if (listRatingdata == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ratinglist_tip;
      TextView ratinglistTip = ViewBindings.findChildViewById(rootView, id);
      if (ratinglistTip == null) {
        break missingId;
      }

      id = R.id.ratinglist_title;
      // The included view is first found as a plain View, and only then wrapped by
      // TitleBackBinding.bind.
      View ratinglistTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratinglistTitle == null) {
        break missingId;
      }
      TitleBackBinding binding_ratinglistTitle = TitleBackBinding.bind(ratinglistTitle);

      // No lookup happens here, so this step can never trigger the missing-view error. It only
      // casts the root, as the constructor call below does.
      LinearLayout rlBg = (LinearLayout) rootView;

      id = R.id.txtv_ratinglist_bottom;
      TextView txtvRatinglistBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtvRatinglistBottom == null) {
        break missingId;
      }

      return new ARatingFilldataBinding((LinearLayout) rootView, btnSubmitRating, listRatingdata,
          llContainer, ratinglistTip, binding_ratinglistTitle, rlBg, txtvRatinglistBottom);
    }
    // Reached only through a break. id holds the first missing view in lookup order: if both
    // ratinglist_tip and txtv_ratinglist_bottom are absent, the message names ratinglist_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
