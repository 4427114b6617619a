/*
 * Lists recommended doctors under a fixed header row that offers automatic doctor assignment. The
 * header's prices and coupon text come from the DoctorEntity passed to setDoctorData, and each
 * later row shows one doctor from its list, so list position p maps to data index p-1. Both kinds
 * of row compute the payable price as list price minus coupon, both in hundredths, rounded to two
 * places and floored at zero. A tap reports the chosen doctor to the listener with a flag saying
 * whether it was the automatic option.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DoctorEntity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐医生列表Adapter
 */
public class DoctorListAdapter extends SimpleRecyclerviewAdapter<DoctorEntity.DtListBean> {

  /**
   * Position 0 always uses TYPE_HEAD, and every later position uses TYPE_ITEM.
   */
  public static final int TYPE_HEAD = 0;
  public static final int TYPE_ITEM = 1;

  /**
   * A doctor's data type chooses the text beside the reply count. Any other value leaves the label
   * visible with whatever text the view last had.
   */
  public static final int DATA_TYPE_REPLY_COUNT = 0;
  public static final int DATA_TYPE_FOLLOWED = 1;
  public static final int DATA_TYPE_RECENT_QUESTION = 2;

  public DoctorEntity autoAllotInfo;

  /**
   * Replaces both the header source and the whole doctor list. It does not notify the adapter, so
   * rows change only once a notify call follows. A null argument or a null doctor list throws
   * NullPointerException.
   */
  public void setDoctorData(DoctorEntity data) {
    this.autoAllotInfo = data;
    this.data.clear();
    this.data.addAll(data.getDtList());
  }

  public interface OnDoctorSelectListener {

    void onDoctorSelected(@NonNull DoctorEntity.DtListBean doctor, boolean autoAllot);

  }

  @Nullable
  public OnDoctorSelectListener listener;

  public void setOnDoctorSelectListener(@Nullable OnDoctorSelectListener listener) {
    this.listener = listener;
  }

  public DoctorListAdapter(Context context, List<DoctorEntity.DtListBean> data) {
    super(context, data);
  }

  @Override
  public int getItemCount() {
    //多出1个头部item
    return super.getItemCount() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? TYPE_HEAD : TYPE_ITEM;
  }

  @Override
  public int getItemResource(int viewType) {
    switch (viewType) {
      case TYPE_HEAD:
        return R.layout.head_doctor_list;
      case TYPE_ITEM:
        return R.layout.item_doctor_list;
      default:
        return -1;
    }
  }

  @Override
  public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    switch (viewType) {
      case TYPE_HEAD:
        bindAutoAllotItem(holder);
        break;
      case TYPE_ITEM:
        bindDoctorItem(holder, position);
        break;
    }
  }

  /**
   * 绑定头部自动分配医生item
   */
  @SuppressLint("SetTextI18n")
  public final void bindAutoAllotItem(@NonNull CustomViewHolder holder) {
    // With no doctors the header binds nothing and gets no click listener, even when assignment
    // info is set.
    if (this.data != null && this.data.size() > 0) {
      RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_auto_allot_doctor);
      TextView tvCoupon = (TextView) holder.getView(R.id.tv_coupon);
      TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
      TextView tvActualMoney = (TextView) holder.getView(R.id.tv_actual_money);

      // A new doctor object is built so the listener receives the assignment's price and coupon in
      // the same shape as a real doctor. If autoAllotInfo is null the object stays empty.
      DoctorEntity.DtListBean data = new DoctorEntity.DtListBean();
      if (autoAllotInfo != null) {
        data.setDname("自动分配医生");
        data.setPrice(autoAllotInfo.getqAmount());
        data.setqCouponKey(autoAllotInfo.getqCouponKey());
        data.setCouponID(autoAllotInfo.getqCouponID());
        data.setCouponCenomination(autoAllotInfo.getqCouponCenomination());
        // The crossed-out list price shows only when a coupon amount exists.
        if (autoAllotInfo.getqCouponCenomination() == 0) {
          tvMoney.setVisibility(View.GONE);
        } else {
          tvMoney.setVisibility(View.VISIBLE);
          tvMoney.setText("¥" + autoAllotInfo.getqAmount() / 100f);
          // Adds the strike-through flag while keeping the existing paint flags.
          tvMoney.getPaint().setFlags(tvMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 带删除线
        }
        // For the coupon text the VIP key comes first, then a nonzero amount (500 gives
        // "问诊券抵扣5.0元"), and otherwise the grey assignment text is shown.
        float money = autoAllotInfo.getqCouponCenomination() / 100f;
        if ("user_vip".equals(autoAllotInfo.getqCouponKey())) {
          tvCoupon.setText("播种VIP会员免费券");
          tvCoupon.setTextColor(Color.parseColor("#FFA666"));
        } else if (money != 0) {
          String coupon = "问诊券抵扣" + money + "元";
          tvCoupon.setText(coupon);
          tvCoupon.setTextColor(Color.parseColor("#FFA666"));
        } else {
          tvCoupon.setText("分配给对症的在线医生");
          tvCoupon.setTextColor(Color.parseColor("#999999"));
        }

        // A VIP coupon always shows a payable price of zero, whatever the amounts.
        if ("user_vip".equals(autoAllotInfo.getqCouponKey())) {
          tvActualMoney.setText("¥0" + "/咨询");
        } else {
          // Example: amount 2990 with coupon 1000 gives 19.9. A coupon larger than the price gives
          // a negative result, which is shown as 0.0 instead.
          BigDecimal decimal = new BigDecimal(autoAllotInfo.getqAmount() / 100f - autoAllotInfo.getqCouponCenomination() / 100f);
          decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
          float price = decimal.floatValue() >= 0 ? decimal.floatValue() : 0.00f;
          String actualPrice = "¥" + price + "/咨询";
          tvActualMoney.setText(actualPrice);
        }
      }

      rlItem.setOnClickListener(v -> onAutoAllotClicked(data, v));
    }
  }

  /**
   * 绑定推荐医生列表item
   */
  @SuppressLint("SetTextI18n")
  public final void bindDoctorItem(@NonNull CustomViewHolder holder, int position) {
    if (this.data != null && this.data.size() > 0) {
      RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_item);
      ImageView ivIcon = (ImageView) holder.getView(R.id.iv_doctor_head_icon);
      TextView tvName = (TextView) holder.getView(R.id.tv_doctor_name);
      TextView tvTitle = (TextView) holder.getView(R.id.tv_doctor_title);
      TextView tvHospital = (TextView) holder.getView(R.id.tv_doctor_hosptial_name);
      TextView tvGoodAt = (TextView) holder.getView(R.id.tv_doctor_good_at);
      TextView tvRecentReply = (TextView) holder.getView(R.id.tv_choosed_person);
      TextView tvDataTypeName = (TextView) holder.getView(R.id.tv_choosed_person_right);
      TextView tvPrice = (TextView) holder.getView(R.id.tv_doctor_price);
      TextView tvConsult = (TextView) holder.getView(R.id.tv_doctor_consult);

      // Shifted by one because position 0 is the header.
      final DoctorEntity.DtListBean data = this.data.get(position - 1);

      // 加载头像
      ImageLoader.getInstance().display(context, data.getPic(), ivIcon);
      // 医生信息
      tvName.setText(data.getDname());
      tvTitle.setText(data.getTitle());
      tvHospital.setText(data.getHospital());
      tvGoodAt.setText(data.getGood_at());
      // 回复数，关注数，最近提问
      tvDataTypeName.setVisibility(View.VISIBLE);
      // The reply-count type hides the label at zero and shows the number otherwise. The other two
      // types set only the label text.
      switch (data.getData_type()) {
        case DATA_TYPE_REPLY_COUNT:
          int replayCount = data.getReply_count();
          // A reply count of zero hides the label and clears the count text.
          if (replayCount == 0) {
            tvDataTypeName.setVisibility(View.GONE);
            tvRecentReply.setText("");
          } else {
            tvRecentReply.setText(replayCount + "");
          }
          break;
        case DATA_TYPE_FOLLOWED:
          tvDataTypeName.setText("已关注");
          break;
        case DATA_TYPE_RECENT_QUESTION:
          tvDataTypeName.setText("最近提问过");
          break;
      }
      //价格
      if (data.getCouponCenomination() == 0) {
        tvPrice.setVisibility(View.GONE);
      } else {
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 带删除线
        tvPrice.setText("¥" + data.getPrice() / 100f);
      }
      //实际价格
      BigDecimal decimal = new BigDecimal(data.getPrice() / 100f - data.getCouponCenomination() / 100f);
      decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留两位小数
      float price = decimal.floatValue() >= 0 ? decimal.floatValue() : 0.00f;
      String actualPrice = "¥" + price + "/咨询";
      tvConsult.setText(actualPrice);

      rlItem.setOnClickListener(v -> onDoctorClicked(data, v));
    }
  }

  /**
   * The header tap passes autoAllot true. Nothing is reported when no listener is set.
   */
  public final void onAutoAllotClicked(DoctorEntity.DtListBean doctor, View v) {
    if (listener != null) {
      AnalyticsEvents.reportEvent("诊所", "提问", "选择分配医生");
      listener.onDoctorSelected(doctor, true);
    }
  }

  /**
   * A doctor row passes autoAllot false with the doctor taken from the list.
   */
  public final void onDoctorClicked(DoctorEntity.DtListBean doctor, View v) {
    if (listener != null) {
      AnalyticsEvents.reportEvent("诊所", "提问", "选择医生[医生名字]");
      listener.onDoctorSelected(doctor, false);
    }
  }
}
