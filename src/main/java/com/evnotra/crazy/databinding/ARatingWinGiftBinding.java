/*
 * Gives typed access to the views of the a_rating_win_gift layout: three buttons, an ImageView, a
 * rule TextView and an included title bar, under a LinearLayout root. inflate creates the view
 * tree unattached and passes it to bind, which can also be called on its own. bind finds each
 * child by id in a fixed order and returns the holder. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ARatingWinGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFillRatingdata;

  @NonNull
  public final Button btnFillUserData;

  @NonNull
  public final Button btnRating;

  @NonNull
  public final ImageView imgvGift;

  /**
   * Refers to the root layout itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainRating;

  /**
   * The included title bar, wrapped in its own binding so that its children are typed too.
   */
  @NonNull
  public final TitleBackBinding ratingTitle;

  @NonNull
  public final TextView txtvRuleContent;

  private ARatingWinGiftBinding(@NonNull LinearLayout rootView, @NonNull Button btnFillRatingdata,
      @NonNull Button btnFillUserData, @NonNull Button btnRating, @NonNull ImageView imgvGift,
      @NonNull LinearLayout mainRating, @NonNull TitleBackBinding ratingTitle,
      @NonNull TextView txtvRuleContent) {
    this.rootView = rootView;
    this.btnFillRatingdata = btnFillRatingdata;
    this.btnFillUserData = btnFillUserData;
    this.btnRating = btnRating;
    this.imgvGift = imgvGift;
    this.mainRating = mainRating;
    this.ratingTitle = ratingTitle;
    this.txtvRuleContent = txtvRuleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARatingWinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARatingWinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root. The optional addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_rating_win_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARatingWinGiftBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.btn_fill_ratingdata;
      Button btnFillRatingdata = ViewBindings.findChildViewById(rootView, id);
      if (btnFillRatingdata == null) {
        break missingId;
      }

      id = R.id.btn_fill_userData;
      Button btnFillUserData = ViewBindings.findChildViewById(rootView, id);
      if (btnFillUserData == null) {
        break missingId;
      }

      id = R.id.btn_rating;
      Button btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.imgv_gift;
      ImageView imgvGift = ViewBindings.findChildViewById(rootView, id);
      if (imgvGift == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail here and leaves id unchanged.
      LinearLayout mainRating = (LinearLayout) rootView;

      id = R.id.rating_title;
      View ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }
      // Only runs after the included view was found, so TitleBackBinding.bind never receives null
      // from this method.
      TitleBackBinding binding_ratingTitle = TitleBackBinding.bind(ratingTitle);

      id = R.id.txtv_rule_content;
      TextView txtvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (txtvRuleContent == null) {
        break missingId;
      }

      return new ARatingWinGiftBinding((LinearLayout) rootView, btnFillRatingdata, btnFillUserData,
          btnRating, imgvGift, mainRating, binding_ratingTitle, txtvRuleContent);
    }
    // Example: if btn_fill_userData is absent, the first lookup succeeds, the second breaks, and
    // the message names btn_fill_userData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
