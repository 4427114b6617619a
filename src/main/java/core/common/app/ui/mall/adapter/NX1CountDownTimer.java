package core.common.app.ui.mall.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.evnotra.crazy.ui.mall.adapter.NX1Adapter;
import com.evnotra.crazy.ui.mall.adapter.NX1ViewHolder;
import com.evnotra.crazy.utils.TimeUtil;

/**
 * Countdown of a timed store item in an NX1 row: shows the time left as HH:MM:SS in the row's
 * countdown text, hides it when the time is up and drops itself from the adapter's timers.
 */
public class NX1CountDownTimer extends CountDownTimer {

    private final NX1Adapter adapter;
    private final NX1ViewHolder holder;

    public NX1CountDownTimer(NX1Adapter adapter, long millisInFuture, long countDownInterval, NX1ViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int second = (int) (millisUntilFinished / 1000);
        holder.tvCountDown.setText(TimeUtil.formatTimeUnit(second / 3600) + ":"
                + TimeUtil.formatTimeUnit(second / 60 % 60) + ":" + TimeUtil.formatTimeUnit(second % 60));
    }

    @Override
    public void onFinish() {
        holder.tvCountDown.setVisibility(View.INVISIBLE);
        adapter.countDownTimers.remove(this);
    }
}
