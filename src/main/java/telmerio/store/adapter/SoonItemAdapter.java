/*
 * Binds sell items for the yugao listing: image, title, price, a progress bar, the yugao label, an
 * exchange button styled by status, and a ticking hours, minutes and seconds countdown when the
 * item has one. Timers are tracked twice: in the timers list, for bulk cancelling, and in
 * holderTimers, which maps each holder to the timer currently writing into its views. Every bind
 * first removes and cancels the holder's previous timer, and only then may start a new one.
 * Detaching cancels everything and empties both collections.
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
import com.evnotra.crazy.views.MallProgressBar;

import mall.CountdownUtil;
import mall.TimerCancelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 即将上线 预热
 */
public class SoonItemAdapter extends SimpleRecyclerviewAdapter<TelmeRioStore.StoreBean.SellItemBean> implements TimerCancelable {

    /**
     * Every timer started while binding is kept here until its holder is rebound or the adapter is
     * detached. Rebinding a recycled holder cancels the timer it had before.
     */
    public final ArrayList<CountDownTimer> timers = new ArrayList<>();

    /**
     * Looked up by holder instance; a holder has at most one entry, because each bind removes its
     * entry before adding a new one.
     */
    private final Map<CustomViewHolder, CountDownTimer> holderTimers = new HashMap<>();

    public SoonItemAdapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> list) {
        super(context, list);
    }

    @Override
    public void cancelTimers() {
        // Cancels without emptying either collection; only onDetachedFromRecyclerView clears them.
        for (CountDownTimer timer : timers) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use view type 2 and therefore the same layout.
        return 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_i_mall_nx2;
    }

    @Override
    public void onBindHolder(CustomViewHolder viewHolder, int position) {
        ImageView iv = (ImageView) viewHolder.getView(R.id.iv);
        ImageView iv_point = (ImageView) viewHolder.getView(R.id.iv_point);
        TextView tv_soon = (TextView) viewHolder.getView(R.id.tv_soon);
        MallProgressBar pb = (MallProgressBar) viewHolder.getView(R.id.pb);
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_price = (TextView) viewHolder.getView(R.id.tv_price);
        TextView tv_exchange = (TextView) viewHolder.getView(R.id.tv_exchange);
        TextView tv_hour = (TextView) viewHolder.getView(R.id.tv_hour);
        TextView tv_minute = (TextView) viewHolder.getView(R.id.tv_minute);
        TextView tv_second = (TextView) viewHolder.getView(R.id.tv_second);

        // This runs before the bean is read, so a recycled holder stops its old countdown even
        // when the new item has none, and the cancelled timer leaves the list as well.
        CountDownTimer oldTimer = holderTimers.remove(viewHolder);
        if (oldTimer != null) {
            oldTimer.cancel();
            timers.remove(oldTimer);
        }

        TelmeRioStore.StoreBean.SellItemBean bean = dataList.get(position);
        viewHolder.getView(R.id.ll).setOnClickListener((View v) -> openUrl(bean, v));
        // The bar's max and progress are set even while it is hidden, so stale values never show
        // when it appears.
        pb.setVisibility(bean.isShowKedoubuyProgressbar() ? View.VISIBLE : View.INVISIBLE);
        pb.setMax(bean.getKedoubuy_count());
        pb.setProgress(bean.getExchange_count());

        ImageLoader.getInstance().load(context, bean.getImg(), iv);

        tv_title.setText(bean.getName());

        tv_price.setText(String.valueOf(bean.getTelmerio()));

        String yugao = bean.getYugao_time();
        // A null or empty yugao text hides the label entirely; a countdown row hides it again
        // below.
        if (!TextUtils.isEmpty(yugao)) {
            tv_soon.setVisibility(View.VISIBLE);
            tv_soon.setText(yugao);
        } else {
            tv_soon.setVisibility(View.GONE);
        }

        tv_exchange.setText(bean.getBtn_text());

        // Status 2 enables in orange and tints tv_soon; 0 enables in pink and leaves tv_soon's
        // tint as it was; any other status disables the button with the grey tint.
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
        //判断倒计时

        if (bean.isEndDown()) {

            String end_time = bean.getEnd_time();

            // The remaining time is measured once, at bind, from the end time, so each rebind
            // restarts the countdown from the true remaining time.
            long countDownMillis = CountdownUtil.getRemainMillis(end_time);

            tv_soon.setVisibility(View.GONE);

            viewHolder.getView(R.id.ll_tick).setVisibility(View.VISIBLE);

            // The timer captures this bind's view references and viewHolder, so its ticks reach
            // only this holder.
            CountDownTimer timer = new CountDownTimer(countDownMillis, 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 7384000 ms gives 7384 s, so second 4, minute 123 % 60 = 3 and hour
                    // 2.
                    int totalSecond = (int) (millisUntilFinished / 1000);
                    int second = totalSecond % 60;
                    int minute = (totalSecond / 60) % 60;
                    int hour = totalSecond / 3600;

                    tv_hour.setText(CountdownUtil.formatTimeUnit(hour));
                    tv_minute.setText(CountdownUtil.formatTimeUnit(minute));
                    tv_second.setText(CountdownUtil.formatTimeUnit(second));
                }

                @Override
                public void onFinish() {
                    // When time runs out, the yugao label returns with the grey tint and the tick
                    // row is hidden; the button state is left as bound.
                    tv_soon.setVisibility(View.VISIBLE);
                    tv_soon.setBackgroundColor(0xBBA0A0A0);
                    viewHolder.getView(R.id.ll_tick).setVisibility(View.GONE);
                }
            };
            timer.start();
            timers.add(timer);
            // The map entry is what the next bind of this holder uses to find and cancel this
            // timer.
            holderTimers.put(viewHolder, timer);
        } else {
            // No timer is started for this row; any earlier one was already cancelled above.
            viewHolder.getView(R.id.ll_tick).setVisibility(View.GONE);
        }
        //是否显示 1kedou 金币购买的icon
        iv_point.setVisibility(bean.getShow_kedoubuy_icon() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        cancelTimers();
        timers.clear();
        // Clearing holderTimers drops the references to holders and their timers, which were
        // already cancelled just above.
        holderTimers.clear();
    }

    /**
     * Tools.handleClick runs first; the url opens only when it is non-empty.
     */
    public final void openUrl(TelmeRioStore.StoreBean.SellItemBean bean, View v) {
        Tools.handleClick(v);
        String url = bean.getUrl();
        if (!TextUtils.isEmpty(url)) {
            CommonActivity.openUrl(context, url);
        }
    }
}
