/*
 * Connects the a_bscan_init layout to typed fields: both inflate overloads build the tree from
 * R.layout.a_bscan_init and pass its root to bind, which resolves every required id in sequence
 * and constructs the binding only when all are found. The radio group and each of its radio
 * buttons are resolved separately from the root, so callers get independent references to the
 * group and to each button. The instance holds no other state and never looks views up again after
 * construction, and a missing id makes bind throw instead of returning a partial object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ABscanInitBinding implements ViewBinding {
  /**
   * Set from bind's cast of its argument to LinearLayout, so binding a view whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton here, while ABsanBinding binds its btn_back as an ImageView; the field type has
   * to match the element in this layout, because the assignment from findChildViewById casts to
   * it.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final ImageView ivNext3;

  @NonNull
  public final ImageView ivNext4;

  @NonNull
  public final ImageView ivNext5;

  @NonNull
  public final ImageView ivNext6;

  @NonNull
  public final ImageView ivNext7;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivPositionArrow;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final RelativeLayout ll3;

  @NonNull
  public final RelativeLayout ll4;

  @NonNull
  public final RelativeLayout ll5;

  @NonNull
  public final LinearLayout llRecommendPosition;

  /**
   * Holds the group itself; rb1, rb2 and rb3 are separate lookups, so code can read or set a
   * single button without going through the group.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Plain View type, so whatever widget the layout uses for rl_title_view binds without a cast
   * failure.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvRecommendPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and passes arguments in declaration order, and several of
   * them share a type, such as the five RelativeLayouts, so a swap would compile but attach fields
   * to the wrong views.
   */
  private ABscanInitBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnTitleRight, @NonNull ImageView ivNext3, @NonNull ImageView ivNext4,
      @NonNull ImageView ivNext5, @NonNull ImageView ivNext6, @NonNull ImageView ivNext7,
      @NonNull ImageView ivPosition, @NonNull ImageView ivPositionArrow,
      @NonNull RelativeLayout ll1, @NonNull RelativeLayout ll2, @NonNull RelativeLayout ll3,
      @NonNull RelativeLayout ll4, @NonNull RelativeLayout ll5,
      @NonNull LinearLayout llRecommendPosition, @NonNull RadioGroup radioGroup1,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull LinearLayout rlTitle, @NonNull View rlTitleView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvRecommendPosition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTitleRight = btnTitleRight;
    this.ivNext3 = ivNext3;
    this.ivNext4 = ivNext4;
    this.ivNext5 = ivNext5;
    this.ivNext6 = ivNext6;
    this.ivNext7 = ivNext7;
    this.ivPosition = ivPosition;
    this.ivPositionArrow = ivPositionArrow;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llRecommendPosition = llRecommendPosition;
    this.radioGroup1 = radioGroup1;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvRecommendPosition = tvRecommendPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params are not
   * derived from one and the tree is left unattached.
   */
  @NonNull
  public static ABscanInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABscanInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the optional addView below is the only point of
    // attachment; parent is still passed so the inflater can build the root's layout params for
    // it, and a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.a_bscan_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a lookup fails, the exception leaves the root already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ABscanInitBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Every lookup sets id before searching; a null result breaks to the code after the block with
    // id still holding the id that failed, so only the first missing view is reported and later
    // ones are never searched.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById walks only the descendants of rootView, so an id given to the root
      // element itself would not be found here.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_next3;
      ImageView ivNext3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext3 == null) {
        break missingId;
      }

      id = R.id.iv_next4;
      ImageView ivNext4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext4 == null) {
        break missingId;
      }

      id = R.id.iv_next5;
      ImageView ivNext5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext5 == null) {
        break missingId;
      }

      id = R.id.iv_next6;
      ImageView ivNext6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext6 == null) {
        break missingId;
      }

      id = R.id.iv_next7;
      ImageView ivNext7 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext7 == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_position_arrow;
      ImageView ivPositionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionArrow == null) {
        break missingId;
      }

      id = R.id.ll_1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      RelativeLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      RelativeLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      RelativeLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_recommend_position;
      LinearLayout llRecommendPosition = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendPosition == null) {
        break missingId;
      }

      id = R.id.radio_group1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      // The radio buttons are resolved from the root, not from radioGroup1, so they are found at
      // any depth under the root whether or not they sit inside the group.
      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_position;
      TextView tvRecommendPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reachable only when no lookup broke out, so every argument passed here is non-null.
      return new ABscanInitBinding((LinearLayout) rootView, btnBack, btnTitleRight, ivNext3,
          ivNext4, ivNext5, ivNext6, ivNext7, ivPosition, ivPositionArrow, ll1, ll2, ll3, ll4, ll5,
          llRecommendPosition, radioGroup1, rb1, rb2, rb3, rlTitle, rlTitleView, tv1, tv2, tv3, tv4,
          tv5, tvRecommendPosition, tvTitle);
    }
    // Converts the stored numeric id to its resource name, so a missing tv_title yields a message
    // whose name ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
