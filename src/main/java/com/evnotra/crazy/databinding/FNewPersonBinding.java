package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnotra.crazy.ui.main.PersonHeadView;

import com.evnotra.crazy.R;

/**
 * A data-binding base for f_new_person (the "me" page): head view, menu rows and texts. The concrete class is PersonPageBindingImpl, which the mapper creates.
 */
public abstract class FNewPersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivMsgRedPoint;

  @NonNull
  public final LinearLayout llBabyAvatar;

  @NonNull
  public final PersonHeadView personHeadView;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlModifyBirthday;

  @NonNull
  public final RelativeLayout rlMyMessage;

  @NonNull
  public final RelativeLayout rlPreStatusSwitch;

  @NonNull
  public final RelativeLayout rlPrepareForPregnancy;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvICP;

  @NonNull
  public final TextView tvModifyBirthday;

  @NonNull
  public final TextView tvModifyInitSetting;

  @NonNull
  public final TextView tvMyAsk;

  @NonNull
  public final TextView tvPregnantStatus;

  @NonNull
  public final TextView tvPrizeQuery;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStory;

  @NonNull
  public final TextView tvSyncData;

  @NonNull
  public final TextView tvVideo;

  protected FNewPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnExit, ImageView ivKefu, ImageView ivMsgRedPoint, LinearLayout llBabyAvatar, PersonHeadView personHeadView, RelativeLayout rlCoupon, RelativeLayout rlModifyBirthday, RelativeLayout rlMyMessage, RelativeLayout rlPreStatusSwitch, RelativeLayout rlPrepareForPregnancy, RelativeLayout rlVip, NestedScrollView svContent, TextView tvBlacklist, TextView tvCouponCount, TextView tvFeedback, TextView tvICP, TextView tvModifyBirthday, TextView tvModifyInitSetting, TextView tvMyAsk, TextView tvPregnantStatus, TextView tvPrizeQuery, TextView tvSetting, TextView tvStory, TextView tvSyncData, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.ivKefu = ivKefu;
    this.ivMsgRedPoint = ivMsgRedPoint;
    this.llBabyAvatar = llBabyAvatar;
    this.personHeadView = personHeadView;
    this.rlCoupon = rlCoupon;
    this.rlModifyBirthday = rlModifyBirthday;
    this.rlMyMessage = rlMyMessage;
    this.rlPreStatusSwitch = rlPreStatusSwitch;
    this.rlPrepareForPregnancy = rlPrepareForPregnancy;
    this.rlVip = rlVip;
    this.svContent = svContent;
    this.tvBlacklist = tvBlacklist;
    this.tvCouponCount = tvCouponCount;
    this.tvFeedback = tvFeedback;
    this.tvICP = tvICP;
    this.tvModifyBirthday = tvModifyBirthday;
    this.tvModifyInitSetting = tvModifyInitSetting;
    this.tvMyAsk = tvMyAsk;
    this.tvPregnantStatus = tvPregnantStatus;
    this.tvPrizeQuery = tvPrizeQuery;
    this.tvSetting = tvSetting;
    this.tvStory = tvStory;
    this.tvSyncData = tvSyncData;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static FNewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FNewPersonBinding>inflateInternal(inflater, R.layout.f_new_person, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FNewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FNewPersonBinding bind(@NonNull View view) {
    return (FNewPersonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f_new_person);
  }
}
