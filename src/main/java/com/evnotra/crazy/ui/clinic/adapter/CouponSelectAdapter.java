/*
 * Lists consultation coupons for selection, with one layout for the VIP coupon (key "user_vip")
 * and another for ordinary coupons. A row's checkbox starts checked when its coupon id equals the
 * id passed to the constructor, and only coupons whose validity status is 1 show the checkbox and
 * respond to taps. A tap toggles the checkbox and, when a listener is set, records an analytics
 * event and reports the coupon with its new checked state. The adapter itself keeps no selection
 * beyond that fixed starting id.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Coupon;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.TextSpanUtil;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import util.DateUtils;

import java.util.Collections;

/**
 * 问诊券列表Adapter
 */
public class CouponSelectAdapter extends SimpleRecyclerviewAdapter<Coupon> {

  /**
   * getItemResource maps TYPE_COUPON to the ordinary layout and every other value to the VIP
   * layout.
   */
  public static final int TYPE_VIP = 0;
  public static final int TYPE_COUPON = 1;
  public static final int TYPE_DEFAULT = TYPE_COUPON;

  /**
   * Id of the coupon the caller already chose. It is never updated, so a rebound row is checked
   * again from this id, not from taps made since.
   */
  public final int selectedCouponId;

  public CouponSelectAdapter(Context context, int selectedCouponId) {
    // Collections.emptyList() is immutable, so adding to this initial list would throw
    // UnsupportedOperationException.
    super(context, Collections.<Coupon>emptyList());
    this.selectedCouponId = selectedCouponId;
  }

  @Override
  public int getItemViewType(int position) {
    Coupon coupon = getItem(position);
    // Only the exact key "user_vip" selects the VIP layout. Any other key, including null, gets
    // the ordinary layout.
    return "user_vip".equals(coupon.getCoupon_key()) ? TYPE_VIP : TYPE_COUPON;
  }

  @Override
  public int getItemResource(int viewType) {
    return (TYPE_DEFAULT == viewType) ? R.layout.item_coupon_list : R.layout.item_vip_coupon_list;
  }

  @Override
  public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
    if (getItemViewType(position) == TYPE_COUPON) {
      bindCouponItem(holder, position);
    } else {
      bindVipCouponItem(holder, position);
    }
  }

  /**
   * 绑定普通问诊券item
   */
  @SuppressLint("SetTextI18n")
  public final void bindCouponItem(@NonNull CustomViewHolder holder, int position) {
    TextView tvMoney = holder.getAsTextView(R.id.tv_coupon_money);
    TextView tvName = holder.getAsTextView(R.id.tv_coupon_name);
    TextView tvTime = holder.getAsTextView(R.id.tv_coupon_time);
    LinearLayout llLeft = (LinearLayout) holder.getView(R.id.ll_content_left);
    RelativeLayout llRight = (RelativeLayout) holder.getView(R.id.ll_content_right);
    CheckBox cbChoose = (CheckBox) holder.getView(R.id.cb_coupon_check);
    View tvUnavailable = holder.getAsTextView(R.id.tv_unavailable);

    Coupon item = this.data.get(position);

    // Denomination is in hundredths: 1050 becomes "10.5", and 1000 becomes "10.0" because a float
    // always prints with a decimal.
    String money = item.getDenomination() / 100f + "";
    tvMoney.setText(TextSpanUtil.formatPrice(money, DensityUtil.sp2px(32), DensityUtil.sp2px(16)));
    tvName.setText(item.getCoupon_name());
    int id = item.getUser_couponID();
    cbChoose.setChecked(selectedCouponId == id);
    // Status 1 means usable, so the checkbox shows and both halves are enabled. Any other status
    // hides the checkbox and shows the unavailable label.
    if (item.getStatus_validity() == 1) {
      cbChoose.setVisibility(View.VISIBLE);
      tvUnavailable.setVisibility(View.GONE);
      llLeft.setEnabled(true);
      llRight.setEnabled(true);
    } else {
      cbChoose.setVisibility(View.GONE);
      tvUnavailable.setVisibility(View.VISIBLE);
      llLeft.setEnabled(false);
      llRight.setEnabled(false);
    }
    // Start and end are in seconds. Multiplying by the long 1000L keeps the millisecond value from
    // overflowing int.
    String startString = DateUtils.formatMillis(1000L * item.getDate_start(), "yyyy-MM-dd");
    String endString = DateUtils.formatMillis(1000L * item.getDate_end(), "yyyy-MM-dd");
    tvTime.setText(startString + "~" + endString);

    // Validity is checked again at tap time, so an unusable row ignores taps even though it still
    // has a click listener.
    holder.itemView.setOnClickListener(v -> {
      if (item.getStatus_validity() == 1) {
        onCouponClicked(cbChoose, item, v);
      }
    });
  }

  /**
   * 绑定VIP会员免费券item
   */
  @SuppressLint("SetTextI18n")
  public final void bindVipCouponItem(@NonNull CustomViewHolder holder, int position) {
    TextView tvTime = holder.getAsTextView(R.id.tvVipCouponTime);
    CheckBox cbChoose = (CheckBox) holder.getView(R.id.cbVipCoupon);

    final Coupon item = this.data.get(position);

    String startString = DateUtils.formatMillis(1000L * item.getDate_start(), "yyyy-MM-dd");
    String endString = DateUtils.formatMillis(1000L * item.getDate_end(), "yyyy-MM-dd");
    tvTime.setText(startString + "~" + endString);

    int id = item.getUser_couponID();
    cbChoose.setChecked(selectedCouponId == id);
    if (item.getStatus_validity() == 1) {
      cbChoose.setVisibility(View.VISIBLE);
    } else {
      cbChoose.setVisibility(View.GONE);
    }

    holder.itemView.setOnClickListener(v -> {
      if (item.getStatus_validity() == 1) {
        onVipCouponClicked(cbChoose, item, v);
      }
    });
  }

  public final void onCouponClicked(CheckBox cbChoose, Coupon item, View v) {
    // The checkbox toggles even with no listener set; only the analytics event and the callback
    // depend on the listener.
    cbChoose.toggle();

    if (listener != null) {
      AnalyticsEvents.reportEvent("诊所", "提问", "点击问诊券");
      listener.onCouponChecked(item, cbChoose.isChecked());
    }
  }

  public final void onVipCouponClicked(CheckBox cbChoose, Coupon item, View v) {
    cbChoose.toggle();

    if (listener != null) {
      AnalyticsEvents.reportEvent("诊所", "提问", "点击问诊券");
      listener.onCouponChecked(item, cbChoose.isChecked());
    }
  }

  public interface OnCouponCheckedListener {

    void onCouponChecked(Coupon coupon, boolean isChecked);

  }

  @Nullable
  public OnCouponCheckedListener listener;

  public void setOnCouponCheckedListener(@Nullable OnCouponCheckedListener listener) {
    this.listener = listener;
  }
}
