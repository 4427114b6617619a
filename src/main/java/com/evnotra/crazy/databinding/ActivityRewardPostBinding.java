/*
 * Binds the views of the activity_reward_post layout to typed fields, so callers get the pay
 * button, the amount input, the amount radio buttons and their group, the payment option view, and
 * the agreement and title text without doing their own lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves each required id beneath the root in a fixed order
 * and either builds the holder or throws. Every field is final and set once in the private
 * constructor, so a holder exists only when all thirteen child views were found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.views.PaymentOptionView;
import com.evnotra.crazy.views.SquareRadioButton;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class ActivityRewardPostBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException before a holder is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etMoneyInput;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llMoneyInput;

  @NonNull
  public final PaymentOptionView poReward;

  @NonNull
  public final SquareRadioButton rbMoney1;

  @NonNull
  public final SquareRadioButton rbMoney2;

  @NonNull
  public final SquareRadioButton rbMoney3;

  @NonNull
  public final SquareRadioButton rbMoney4;

  @NonNull
  public final SquareRadioButton rbMoneyOther;

  @NonNull
  public final RadioGroup rgMoneys;

  @NonNull
  public final HtmlTextView tvAgreement;

  @NonNull
  public final TextView tvPostTitle;

  private ActivityRewardPostBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull EditText etMoneyInput, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llMoneyInput, @NonNull PaymentOptionView poReward,
      @NonNull SquareRadioButton rbMoney1, @NonNull SquareRadioButton rbMoney2,
      @NonNull SquareRadioButton rbMoney3, @NonNull SquareRadioButton rbMoney4,
      @NonNull SquareRadioButton rbMoneyOther, @NonNull RadioGroup rgMoneys,
      @NonNull HtmlTextView tvAgreement, @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etMoneyInput = etMoneyInput;
    this.ivHead = ivHead;
    this.llMoneyInput = llMoneyInput;
    this.poReward = poReward;
    this.rbMoney1 = rbMoney1;
    this.rbMoney2 = rbMoney2;
    this.rbMoney3 = rbMoney3;
    this.rbMoney4 = rbMoney4;
    this.rbMoneyOther = rbMoneyOther;
    this.rgMoneys = rgMoneys;
    this.tvAgreement = tvAgreement;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the method returns the root rather
    // than the parent. The parent is still passed so that the root gets layout params generated
    // from it.
    View root = inflater.inflate(R.layout.activity_reward_post, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out, id names the view that
    // failed. For example, if btn_pay is found but et_money_input is not, the break leaves id at
    // R.id.et_money_input and the later lookups are skipped.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. Because its result is typed by the assignment target, a view of the wrong class
      // fails with a cast error here.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_money_input;
      EditText etMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (etMoneyInput == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_money_input;
      LinearLayout llMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyInput == null) {
        break missingId;
      }

      id = R.id.po_reward;
      PaymentOptionView poReward = ViewBindings.findChildViewById(rootView, id);
      if (poReward == null) {
        break missingId;
      }

      id = R.id.rb_money_1;
      SquareRadioButton rbMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMoney1 == null) {
        break missingId;
      }

      id = R.id.rb_money_2;
      SquareRadioButton rbMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMoney2 == null) {
        break missingId;
      }

      id = R.id.rb_money_3;
      SquareRadioButton rbMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMoney3 == null) {
        break missingId;
      }

      id = R.id.rb_money_4;
      SquareRadioButton rbMoney4 = ViewBindings.findChildViewById(rootView, id);
      if (rbMoney4 == null) {
        break missingId;
      }

      id = R.id.rb_money_other;
      SquareRadioButton rbMoneyOther = ViewBindings.findChildViewById(rootView, id);
      if (rbMoneyOther == null) {
        break missingId;
      }

      id = R.id.rg_moneys;
      RadioGroup rgMoneys = ViewBindings.findChildViewById(rootView, id);
      if (rgMoneys == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      HtmlTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // constructor's parameters, since that order pairs each view with its field.
      return new ActivityRewardPostBinding((LinearLayout) rootView, btnPay, etMoneyInput, ivHead,
          llMoneyInput, poReward, rbMoney1, rbMoney2, rbMoney3, rbMoney4, rbMoneyOther, rgMoneys,
          tvAgreement, tvPostTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message ends with something like id/et_money_input rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
