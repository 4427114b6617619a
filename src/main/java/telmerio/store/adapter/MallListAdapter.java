/*
 * Binds sell items to a row with cover, title, price, an optional yugao label, a 1kedoubuy icon
 * and progress bar, a status-styled button and a countdown line. Each countdown timer is stored on
 * tvCountDown under a tag keyed by that view's own id. A rebind finds it there, cancels it and
 * removes it from the timers list before any new timer starts, so one holder never drives two
 * timers. Detaching cancels and clears all remaining timers, and row clicks go through
 * Tools.handleClick to the optional clickListener.
 */
package telmerio.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.views.MallProgressBar;

import util.DateUtils;
import app.util.StringUtils;

import mall.CountdownUtil;
import mall.ItemClickListener;
import mall.TimerCancelable;

import java.util.ArrayList;
import java.util.List;

public class MallListAdapter extends SimpleRecyclerviewAdapter<TelmeRioStore.StoreBean.SellItemBean> implements TimerCancelable {

    /**
     * Optional; when it is null, clicks only reach Tools.handleClick.
     */
    public ItemClickListener clickListener;
    /**
     * Holds every timer started in onBindHolder. A rebind cancels and removes the timer from the
     * earlier bind of that row before any new timer is added.
     */
    public final ArrayList<CountDownTimer> timers = new ArrayList<>();

    public MallListAdapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> list) {
        super(context, list);
    }

    @Override
    public void cancelTimers() {
        for (CountDownTimer timer : timers) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has view type 4, so a single layout is used.
        return 4;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_i_mall_nx1;
    }

    @Override
    public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
        TelmeRioStore.StoreBean.SellItemBean sellItemBean = getItem(position);

        //封面图
        ImageLoader.getInstance().load(holder.itemView.getContext(), sellItemBean.getImg(), holder.getImageView(R.id.iv_cover));
        //标题
        holder.getTextView(R.id.tv_title).setText(sellItemBean.getName());
        //价格
        holder.getTextView(R.id.tv_price).setText(String.valueOf(sellItemBean.getTelmerio()));
        //预购时间
        TextView tvPreBuy = holder.getTextView(R.id.tv_pre_buy);
        // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not a
        // yugao time exists.
        tvPreBuy.setVisibility(TextUtils.isEmpty(sellItemBean.getYugao_time()) ? View.INVISIBLE : View.VISIBLE);
        tvPreBuy.setText(sellItemBean.getYugao_time());
        //1kedou购icon
        holder.getImageView(R.id.iv_onebuy).setVisibility("1kedoubuy".equals(sellItemBean.getType()) ? View.VISIBLE : View.INVISIBLE);
        //1kedou购进度条
        MallProgressBar progressBar = (MallProgressBar) holder.getView(R.id.pb_1);
        // The max and progress are set even when the bar is hidden, so a later bind that shows it
        // never displays another row's values.
        progressBar.setVisibility(sellItemBean.isShowKedoubuyProgressbar() ? View.VISIBLE : View.INVISIBLE);
        progressBar.setMax(sellItemBean.getKedoubuy_count());
        progressBar.setProgress(sellItemBean.getExchange_count());
        //兑换按钮
        TextView tvBtn = holder.getTextView(R.id.tv_btn);
        tvBtn.setText(sellItemBean.getBtn_text());
        applyButtonStyle(tvBtn, sellItemBean.getStatus());
        //倒计时
        TextView tvCountDown = holder.getTextView(R.id.tv_count_down);
        // The keyed tag leaves the view's plain tag free. Cancelling here happens before the
        // visibility check, so a recycled holder stops its old countdown even when the new item
        // has none.
        Object oldTimer = tvCountDown.getTag(R.id.tv_count_down);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            timers.remove(oldTimer);
            tvCountDown.setTag(R.id.tv_count_down, null);
        }
        tvCountDown.setVisibility(sellItemBean.isEndDown() ? View.VISIBLE : View.INVISIBLE);
        if (sellItemBean.isEndDown()) {
            long countDownMillis = CountdownUtil.getRemainMillis(sellItemBean.getEnd_time());
            // The anonymous timer captures this bind's tvCountDown and tvBtn, so it only ever
            // updates this holder's views.
            CountDownTimer timer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 45296000 ms gives 45296 s, so second 56, minute 754 % 60 = 34 and
                    // hour 12.
                    int totalSecond = (int) (millisUntilFinished / 1000);
                    int second = totalSecond % 60;
                    int minute = (totalSecond / 60) % 60;
                    int hour = totalSecond / 3600;
                    // A label in one color is followed by the time in another; DateUtils formats
                    // the three parts.
                    SpannableStringBuilder builder = StringUtils.buildColoredText(Color.parseColor("#666666"), "剩余时间:",
                            Color.parseColor("#D22147"), DateUtils.formatHourMinuteSecond(hour, minute, second));
                    tvCountDown.setText(builder);
                }

                @Override
                public void onFinish() {
                    tvCountDown.setVisibility(View.INVISIBLE);
                    // Finishing disables the button whatever the status was, until the next bind
                    // applies applyButtonStyle again.
                    tvBtn.setEnabled(false);
                }
            };
            timer.start();
            timers.add(timer);
            // This tag is what the next bind of this holder reads to cancel the timer.
            tvCountDown.setTag(R.id.tv_count_down, timer);
        }

        //条目点击
        holder.itemView.setOnClickListener((View v) -> onItemClick(holder, sellItemBean, v));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The timers are cancelled before the list is cleared, because once cleared it could no
        // longer reach them.
        cancelTimers();
        timers.clear();
    }

    public final void onItemClick(CustomViewHolder holder, TelmeRioStore.StoreBean.SellItemBean sellItemBean, View v) {
        Tools.handleClick(v);
        if (clickListener != null) {
            clickListener.onItemClick(holder, sellItemBean);
        }
    }

    /**
     * Status 0 enables the button in pink, 1 only disables it and 2 enables it in orange. Any
     * other value leaves the button as the recycled view had it.
     */
    public final void applyButtonStyle(@NonNull TextView tvBtn, int status) {
        switch (status) {
            case 0: {
                tvBtn.setEnabled(true);
                tvBtn.setBackgroundResource(R.drawable.bg_btn_imall_pink);
                break;
            }
            case 1: {
                tvBtn.setEnabled(false);
                break;
            }
            case 2: {
                tvBtn.setEnabled(true);
                tvBtn.setBackgroundResource(R.drawable.bg_btn_imall_orange);
                break;
            }
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
