/*
 * Binds sell items to rows that show a cover, title, price, an optional preview-time label and an
 * exchange button. For items whose isEndDown is true, it also runs a one-second countdown into the
 * hour, minute and second fields. Each countdown is a TickCountDownTimer kept on the item and also
 * as the tag of the row's hour view. When a row view is reused, the old timer can then be found
 * and cancelled, and the item's own timer rebound to the new holder. Every timer created is also
 * added to countDownTimers, which cancelAllTimer stops and onDetachedFromRecyclerView clears.
 * Tapping the row container opens the item's url in a web view, but only when the url is
 * non-empty.
 */
package com.evnotra.crazy.ui.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.ui.mall.TimerCanceler;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import com.evnotra.crazy.ui.mall.ServerTime;
import com.evnotra.crazy.utils.TimeUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NX4Adapter extends SimpleRecyclerviewAdapter<TelmeRioStore.StoreBean.SellItemBean>
        implements TimerCanceler {

    public ArrayList<CountDownTimer> countDownTimers;

    public NX4Adapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> datas) {
        super(context, datas);
        this.countDownTimers = new ArrayList<>();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHolder(final CustomViewHolder holder, int position) {
        // data and context are inherited from SimpleRecyclerviewAdapter, which receives them in
        // the constructor.
        final TelmeRioStore.StoreBean.SellItemBean bean = data.get(position);

        ImageView ivCover = (ImageView) holder.getView(R.id.iv);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        final TextView tvExchange = (TextView) holder.getView(R.id.tv_exchange);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        final TextView tvSoon = (TextView) holder.getView(R.id.tv_soon);

        // A null or empty url makes the tap do nothing beyond ActivityUtil.onViewClicked.
        holder.getView(R.id.ll).setOnClickListener(view -> {
            Tools.onViewClicked(view);
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                CommonActivity.openUrl(context, url);
            }
        });

        ImageLoader.getInstance().displayImage(context, bean.getImg(), ivCover);

        tvTitle.setText(bean.getName());
        tvPrice.setText(bean.getTelmerio() + "");
        // The preview label is shown only for a non-empty yugao_time. The countdown branch below
        // hides it again for items that are counting down.
        String yugao_time = bean.getYugao_time();
        if (!TextUtils.isEmpty(yugao_time)) {
            tvSoon.setVisibility(View.VISIBLE);
            tvSoon.setText(yugao_time);
        } else {
            tvSoon.setVisibility(View.GONE);
        }
        tvExchange.setText(bean.getBtn_text());

        // Status 2 enables the button with an orange background and tints tvSoon. Status 0 enables
        // it with a pink background and leaves tvSoon's background as it was. Any other status
        // disables the button and gives tvSoon the same color that onFinish uses.
        if (bean.getStatus() == 2) {
            tvExchange.setEnabled(true);
            tvSoon.setBackgroundColor(0xBBFCB332);
            tvExchange.setBackgroundResource(R.drawable.bg_btn_imall_orange);
        } else if (bean.getStatus() == 0) {
            tvExchange.setBackgroundResource(R.drawable.bg_btn_imall_pink);
            tvExchange.setEnabled(true);
        } else {
            tvSoon.setBackgroundColor(0xBBA0A0A0);
            tvExchange.setEnabled(false);
        }

        // 红点是否显示
        holder.getView(R.id.iv_point).setVisibility(bean.getShow_kedoubuy_icon() == 1 ? View.VISIBLE : View.GONE);

        // 读秒相关
        if (bean.isEndDown()) {
            // While counting down, the preview label gives way to the tick container.
            tvSoon.setVisibility(View.GONE);
            holder.getView(R.id.ll_tick).setVisibility(View.VISIBLE);
            // 如果没有Timer就创建一个
            if (bean.getTimer() == null) {
                // A reused view may still carry another item's running timer in its tag.
                TickCountDownTimer oldTimer = (TickCountDownTimer) holder.getView(R.id.tv_hour).getTag();
                if (oldTimer != null) oldTimer.cancel();
                // 创建一个timer并设置结束时间
                TickCountDownTimer countDownTimer = new TickCountDownTimer(ServerTime.getMillisUntil(bean.getEnd_time()), 1000, holder);
                // 每次重载的时候先设置到model的Timer里面，View是会被复用的，要保留到model的Timer里面才能保留读秒状态
                bean.setTimer(countDownTimer);
                // 在tag里保存Timer，复用View时用来取消旧的Timer
                holder.getView(R.id.tv_hour).setTag(countDownTimer);
                // The timer's length is the milliseconds left until end_time, and it ticks every
                // 1000 ms. Adding it to countDownTimers lets a detach cancel it.
                countDownTimer.start();
                countDownTimers.add(countDownTimer);
            } else {
                // The casts rely on the item's timer and the hour view's tag holding
                // TickCountDownTimer instances, as the branch above stores them.
                TickCountDownTimer timer = ((TickCountDownTimer) bean.getTimer());
                TickCountDownTimer timer1 = ((TickCountDownTimer) holder.getView(R.id.tv_hour).getTag());
                // If the reused view's tag holds another item's timer, that timer is cancelled so
                // it stops writing into this row.
                if (timer1 != timer) {
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                }
                // The item's own countdown is replaced by one for the time still left until
                // end_time, bound to this holder's views, and the tag is pointed at it.
                timer.cancel();
                countDownTimers.remove(timer);
                timer = new TickCountDownTimer(ServerTime.getMillisUntil(bean.getEnd_time()), 1000, holder);
                bean.setTimer(timer);
                holder.getView(R.id.tv_hour).setTag(timer);
                timer.start();
                countDownTimers.add(timer);
            }
        } else {
            // A reused view may still carry another item's running timer, whose end would show
            // the preview label on this row: it is cancelled.
            TickCountDownTimer oldTimer = (TickCountDownTimer) holder.getView(R.id.tv_hour).getTag();
            if (oldTimer != null) {
                oldTimer.cancel();
                countDownTimers.remove(oldTimer);
                holder.getView(R.id.tv_hour).setTag(null);
            }
            holder.getView(R.id.ll_tick).setVisibility(View.GONE);
        }
    }

    /**
     * A countdown that writes the remaining time into the views of whichever holder it was last
     * bound to. It is static, so it holds only that holder and its text views, not the adapter.
     */
    private static class TickCountDownTimer extends CountDownTimer {

        public CustomViewHolder holder;
        public TextView tvSoon;
        public TextView tvHour;
        public TextView tvMinute;
        public TextView tvSecond;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         * @param holder            显示倒计时的ViewHolder
         */
        public TickCountDownTimer(long millisInFuture, long countDownInterval, CustomViewHolder holder) {
            super(millisInFuture, countDownInterval);
            bindViews(holder);
        }

        /**
         * onTick and onFinish read these fields, so they must be set before start. The constructor
         * does that, and a reused row calls this method again.
         */
        public void bindViews(CustomViewHolder holder) {
            this.holder = holder;
            tvSoon = (TextView) holder.getView(R.id.tv_soon);
            tvHour = (TextView) holder.getView(R.id.tv_hour);
            tvMinute = (TextView) holder.getView(R.id.tv_minute);
            tvSecond = (TextView) holder.getView(R.id.tv_second);
        }

        @Override
        public void onFinish() {
            tvSoon.setVisibility(View.VISIBLE);
            tvSoon.setBackgroundColor(0xBBA0A0A0);
            holder.getView(R.id.ll_tick).setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 3725400 ms gives second 3725, so seconds 5, minutes 62 % 60 = 2 and hours
            // 1. Hours do not wrap, so 90000 s shows 25 hours. Integer division drops the partial
            // second, so 999 ms shows zero seconds.
            int second = (int) (millisUntilFinished / 1000);
            int seconds = second % 60;
            int minutes = second / 60 % 60;
            int hours = second / 3600;

            tvHour.setText(TimeUtil.formatTimeUnit(hours));
            tvMinute.setText(TimeUtil.formatTimeUnit(minutes));
            tvSecond.setText(TimeUtil.formatTimeUnit(seconds));
        }
    }

    @Override
    public int getItemResource(int viewType) {
        // Every row uses this one layout whatever the viewType.
        return R.layout.adapter_i_mall_n1x;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type, so all rows can share one pool of holders.
        return 1;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        cancelAllTimer();
        countDownTimers.clear();
    }

    @Override
    public void cancelAllTimer() {
        // Stops every timer created since the last clear. Items still keep their own timer
        // references through setTimer.
        for (CountDownTimer timer : countDownTimers) {
            if (timer != null) timer.cancel();
        }
    }
}
