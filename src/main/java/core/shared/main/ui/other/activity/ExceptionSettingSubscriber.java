package core.shared.main.ui.other.activity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.PeriodExceptionSetting;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Observer of the period exception setting that PeriodManagerNewActivity loads on start: stores the
 * server's cycle and bleeding-day bounds (as the sync screen does) and redraws the chart page, whose
 * period item judges the last cycle by them. A failure keeps the stored bounds.
 */
public class ExceptionSettingSubscriber extends ErrorHandlerObserver<PeriodExceptionSetting> {

    private final PeriodManagerNewActivity activity;

    public ExceptionSettingSubscriber(@NonNull PeriodManagerNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull PeriodExceptionSetting setting) {
        super.onNext(setting);
        SPUtil sp = SPUtil.getInstance();
        sp.setCustomerPeriodMax(setting.getPeriod_max());
        sp.setCustomerPeriodMin(setting.getPeriod_min());
        sp.setBloodMaxDays(setting.getDays_max());
        sp.setBloodMinDays(setting.getDays_min());
        if (!activity.isFinishing()) {
            activity.resumeChartPage();
        }
    }
}
