package com.evnotra.crazy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.ui.main.PersonHeadView;

import com.evnotra.crazy.R;

/**
 * Data binding for f_new_person: finds the views of FNewPersonBinding; the layout has no variables to apply.
 */
public class PersonPageBindingImpl extends FNewPersonBinding {

  private long mDirtyFlags = 0x1L;

  public PersonPageBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, findViews(root));
  }

  private PersonPageBindingImpl(Object bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0
        , (TextView) views[0]
        , (ImageView) views[1]
        , (ImageView) views[2]
        , (LinearLayout) views[3]
        , (PersonHeadView) views[4]
        , (RelativeLayout) views[5]
        , (RelativeLayout) views[6]
        , (RelativeLayout) views[7]
        , (RelativeLayout) views[8]
        , (RelativeLayout) views[9]
        , (RelativeLayout) views[10]
        , (NestedScrollView) views[11]
        , (TextView) views[12]
        , (TextView) views[13]
        , (TextView) views[14]
        , (TextView) views[15]
        , (TextView) views[16]
        , (TextView) views[17]
        , (TextView) views[18]
        , (TextView) views[19]
        , (TextView) views[20]
        , (TextView) views[21]
        , (TextView) views[22]
        , (TextView) views[23]
        , (TextView) views[24]);
    setRootTag(root);
    invalidateAll();
  }

  private static Object[] findViews(View rootView) {
    int id;
    missingId: {
      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_msg_red_point;
      ImageView ivMsgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgRedPoint == null) {
        break missingId;
      }

      id = R.id.ll_baby_avatar;
      LinearLayout llBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llBabyAvatar == null) {
        break missingId;
      }

      id = R.id.person_head_view;
      PersonHeadView personHeadView = ViewBindings.findChildViewById(rootView, id);
      if (personHeadView == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_modify_birthday;
      RelativeLayout rlModifyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyBirthday == null) {
        break missingId;
      }

      id = R.id.rl_my_message;
      RelativeLayout rlMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMyMessage == null) {
        break missingId;
      }

      id = R.id.rl_pre_status_switch;
      RelativeLayout rlPreStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlPreStatusSwitch == null) {
        break missingId;
      }

      id = R.id.rl_prepare_for_pregnancy;
      RelativeLayout rlPrepareForPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepareForPregnancy == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvBlacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvICP = ViewBindings.findChildViewById(rootView, id);
      if (tvICP == null) {
        break missingId;
      }

      id = R.id.tv_modify_birthday;
      TextView tvModifyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyBirthday == null) {
        break missingId;
      }

      id = R.id.tvModifyInitSetting;
      TextView tvModifyInitSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyInitSetting == null) {
        break missingId;
      }

      id = R.id.tv_my_ask;
      TextView tvMyAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAsk == null) {
        break missingId;
      }

      id = R.id.tv_pregnant_status;
      TextView tvPregnantStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnantStatus == null) {
        break missingId;
      }

      id = R.id.tvPrizeQuery;
      TextView tvPrizeQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeQuery == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvStory;
      TextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.tv_sync_data;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new Object[] {btnExit, ivKefu, ivMsgRedPoint, llBabyAvatar, personHeadView, rlCoupon, rlModifyBirthday, rlMyMessage, rlPreStatusSwitch, rlPrepareForPregnancy, rlVip, svContent, tvBlacklist, tvCouponCount, tvFeedback, tvICP, tvModifyBirthday, tvModifyInitSetting, tvMyAsk, tvPregnantStatus, tvPrizeQuery, tvSetting, tvStory, tvSyncData, tvVideo};
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /** The layout declares no variables, so no id is accepted. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /** No observable fields are bound, so no change concerns this binding. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** With no variables there is no expression to apply: a pass only clears the pending state. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
