/*
 * Binds sell items that may show a live countdown toward their end time, and otherwise a yugao
 * label, with the exchange button and label styled by status. A countdown row's
 * HolderCountDownTimer is held in three places: on the bean, as the tag of the holder's tv_hour
 * view, and in the timers list. On every bind the tag shows which timer a recycled holder was
 * driving, so a stale one can be cancelled. The bean's timer is then replaced by a new one
 * measured from the end time and tied to the current holder. Detaching from the RecyclerView
 * cancels and forgets every listed timer.
 */
package telmerio.store.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import mall.CountdownUtil;
import mall.TimerCancelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 此适配器主要类型判断
 * 1. 倒计时
 * yugao_time 是否非空
 */
public class CountdownItemAdapter extends SimpleRecyclerviewAdapter<TelmeRioStore.StoreBean.SellItemBean> implements TimerCancelable {

    /**
     * Every timer created on a bind is added here. A timer replaced on a rebind is removed.
     */
    public final ArrayList<CountDownTimer> timers = new ArrayList<>();

    public CountdownItemAdapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_i_mall_n1x;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, 1, is used for all rows.
        return 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHolder(CustomViewHolder viewHolder, final int position) {
        // The bean keeps its own timer; a rebind replaces it with one measured from the end time,
        // so the countdown keeps the correct remaining time.
        final TelmeRioStore.StoreBean.SellItemBean bean = dataList.get(position);
        //底层位置bean的引用

        ImageView iv = (ImageView) viewHolder.getView(R.id.iv);
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);

        TextView tv_exchange = (TextView) viewHolder.getView(R.id.tv_exchange);
        TextView tv_price = (TextView) viewHolder.getView(R.id.tv_price);
        TextView tv_soon = (TextView) viewHolder.getView(R.id.tv_soon);
        // Tapping the row's ll container opens the bean's url; the lambda captures this bind's
        // bean.
        viewHolder.getView(R.id.ll).setOnClickListener((View v) -> openUrl(bean, v));
        ImageLoader.getInstance().load(context, bean.getImg(), iv);
        tv_title.setText(bean.getName());

        // Appending "" turns the telmerio value into text, the same as String.valueOf.
        tv_price.setText(bean.getTelmerio() + "");

        String yugao = bean.getYugao_time();


        // The yugao label appears only for non-empty text; a countdown row hides it again further
        // down.
        if (!TextUtils.isEmpty(yugao)) {
            tv_soon.setVisibility(View.VISIBLE);
            tv_soon.setText(yugao);
        } else {
            tv_soon.setVisibility(View.GONE);
        }

        tv_exchange.setText(bean.getBtn_text());
        // Status 2 enables the button in orange and tints tv_soon; 0 enables it in pink and leaves
        // tv_soon's tint as it was; every other status disables the button and gives tv_soon the
        // grey tint that onFinish also uses.
        if (bean.getStatus() == 2) {
            tv_exchange.setEnabled(true);
            tv_soon.setBackgroundColor(0xBBFCB332);
            tv_exchange.setBackgroundResource(R.drawable.bg_btn_imall_orange);
        } else if (bean.getStatus() == 0) {
            tv_exchange.setBackgroundResource(R.drawable.bg_btn_imall_pink);
            tv_exchange.setEnabled(true);
        } else {
            tv_soon.setBackgroundColor(0xBBA0A0A0);
            tv_exchange.setEnabled(false);
        }
        // The icon is shown only when show_kedoubuy_icon is exactly 1.
        viewHolder.getView(R.id.iv_point).setVisibility(bean.getShow_kedoubuy_icon() == 1 ? View.VISIBLE : View.GONE);
        //底层当前控件的引用 --> 倒计时控制的对象
        final TextView tv_hour = (TextView) viewHolder.getView(R.id.tv_hour);
        if (bean.isEndDown()) {
            tv_soon.setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_tick).setVisibility(View.VISIBLE);
            // This is the first bind of this bean with a countdown. A recycled holder's tv_hour
            // may still carry another bean's running timer, which would keep writing that bean's
            // time into these views, so it is cancelled first.
            if (bean.getTimer() == null) {
                //尚无倒计时, 新建timer
                CountDownTimer previous = (CountDownTimer) tv_hour.getTag();
                if (previous != null) {
                    previous.cancel();
                }
                CountDownTimer timer;
                HolderCountDownTimer timer0 = new HolderCountDownTimer(
                        CountdownUtil.getRemainMillis(bean.getEnd_time()),
                        1000,
                        viewHolder);
                // The new timer caches this holder's views in its constructor, and the bean keeps
                // it so later binds can find and replace it.
                bean.setTimer(timer = timer0);
                //底层引用, 仅在倒计时的时候放置
                tv_hour.setTag(timer);
                timer.start();
                // It is recorded after starting, so cancelTimers can stop it later.
                timers.add(timer);
            } else {
                //原先有倒计时, 从底层位置拿数据出来, 已经在倒计时了
                HolderCountDownTimer timer0 = (HolderCountDownTimer) bean.getTimer();
                //从viewTag上获取原来该viewHolder倒计时
                CountDownTimer currentTimer = (HolderCountDownTimer) tv_hour.getTag();
                // The tag timer is cancelled only when it belongs to a different bean; when it is
                // the bean's own timer, the cancel below handles it.
                if (currentTimer != timer0 && currentTimer != null) {
                    currentTimer.cancel();  //回收原来的
                    tv_hour.setTag(timer0); //放入当前的
                }
                //viewTag上记录了原来那个 -->目前绑定了新的viewHolder
                // The old timer is replaced by one started from the time remaining until the end.
                timer0.cancel();
                // The cancelled timer is dropped from the list so that repeated rebinds of the
                // same bean do not pile up dead entries.
                timers.remove(timer0);
                // timer0 had cached the views of the holder it was created with, so a new timer
                // built on viewHolder is what moves the ticks to the row now on screen.
                timer0 = new HolderCountDownTimer(
                        CountdownUtil.getRemainMillis(bean.getEnd_time()),
                        1000,
                        viewHolder);
                bean.setTimer(timer0);
                tv_hour.setTag(timer0);
                timer0.start();
                timers.add(timer0);
            }
        } else {
            // Without a countdown, the holder's tag timer is cancelled and the tag cleared, so a
            // recycled view stops ticking. A timer the bean itself still holds is left untouched.
            viewHolder.getView(R.id.ll_tick).setVisibility(View.GONE);
            CountDownTimer previous = (CountDownTimer) tv_hour.getTag();
            if (previous != null) {
                previous.cancel();
                tv_hour.setTag(null);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancels all timers created on binds. Beans still hold their timer references after
        // the list is cleared.
        cancelTimers();
        timers.clear();
    }

    /**
     * Runs Tools.handleClick, then opens the url only when it is non-empty; a null or empty url
     * does nothing further.
     */
    private void openUrl(TelmeRioStore.StoreBean.SellItemBean bean, View v) {
        Tools.handleClick(v);
        String url = bean.getUrl();
        if (!TextUtils.isEmpty(url)) {
            CommonActivity.openUrl(context, url);
        }
    }

    /**
     * Cancels every listed timer and skips null entries. The list is not emptied here; only the
     * detach callback clears it.
     */
    @Override
    public void cancelTimers() {
        for (CountDownTimer timer : timers) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * A CountDownTimer that writes hours, minutes and seconds into one holder's text views, looked
     * up once in bindHolder.
     */
    public static class HolderCountDownTimer extends CountDownTimer {

        public CustomViewHolder holder;

        public TextView tv_hour;

        public TextView tv_minute;

        public TextView tv_second;

        public TextView tv_soon;

        public HolderCountDownTimer(long millisInFuture, long countDownInterval, CustomViewHolder viewHolder) {
            super(millisInFuture, countDownInterval);
            bindHolder(viewHolder);
        }

        /**
         * Re-reads the four views from the given holder, so later ticks and onFinish update that
         * holder's views.
         */
        public void bindHolder(CustomViewHolder viewHolder) {
            this.holder = viewHolder;
            tv_soon = (TextView) viewHolder.getView(R.id.tv_soon);
            tv_hour = (TextView) viewHolder.getView(R.id.tv_hour);
            tv_minute = (TextView) viewHolder.getView(R.id.tv_minute);
            tv_second = (TextView) viewHolder.getView(R.id.tv_second);
        }

        @Override
        public void onFinish() {
            tv_soon.setVisibility(View.VISIBLE);
            tv_soon.setBackgroundColor(0xBBA0A0A0);
            holder.getView(R.id.ll_tick).setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 3725000 ms gives totalSecond 3725, so second 5, minute 62 % 60 = 2 and hour
            // 1. Hours are not wrapped at 24, so 90000 seconds shows hour 25.
            int totalSecond = (int) (millisUntilFinished / 1000);
            int second = totalSecond % 60;
            int minute = (totalSecond / 60) % 60;
            int hour = totalSecond / 3600;

            tv_hour.setText(CountdownUtil.formatTimeUnit(hour));
            tv_minute.setText(CountdownUtil.formatTimeUnit(minute));
            tv_second.setText(CountdownUtil.formatTimeUnit(second));
        }
    }
}
