package core.common.app.ui.mall.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.mall.adapter.NX2Adapter;
import com.evnotra.crazy.utils.TimeUtil;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

/**
 * Countdown of a timed store item in an NX2 row: writes the hours, minutes and seconds left into
 * the row's three clock views; when the time is up the clock row hides, the "soon" tag shows in
 * gray, and the timer drops itself from the adapter's timers.
 */
public class NX2CountDownTimer extends CountDownTimer {

    private final NX2Adapter adapter;
    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    private final TextView tvSoon;
    private final SimpleRecyclerviewAdapter.CustomViewHolder holder;

    public NX2CountDownTimer(NX2Adapter adapter, long millisInFuture, long countDownInterval, TextView tvHour,
                             TextView tvMinute, TextView tvSecond, TextView tvSoon,
                             SimpleRecyclerviewAdapter.CustomViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvSoon = tvSoon;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int second = (int) (millisUntilFinished / 1000);
        tvHour.setText(TimeUtil.formatTimeUnit(second / 3600));
        tvMinute.setText(TimeUtil.formatTimeUnit(second / 60 % 60));
        tvSecond.setText(TimeUtil.formatTimeUnit(second % 60));
    }

    @Override
    public void onFinish() {
        tvSoon.setVisibility(View.VISIBLE);
        tvSoon.setBackgroundColor(0xBBA0A0A0);
        holder.getView(R.id.ll_tick).setVisibility(View.GONE);
        adapter.countDownTimers.remove(this);
    }
}
