package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.ui.dialog.ThermometerProgressDialogFragment;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;

import app.util.ToastUtils;

/** When the sync bar is full, reports how many records were saved and closes the dialog. */
public final class ProgressCompletedListener implements ThermometerProgressDialogFragment.onProgressCompletedListener {
    private final ThermometerDetailActivity activity;

    public ProgressCompletedListener(ThermometerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressCompleted() {
        ToastUtils.showShort(activity.syncDataCount > 0 ? "同步成功，共同步" + activity.syncDataCount + "条数据" : "暂无新的体温数据");
        if (activity.progressDialogFragment != null && !activity.isFinishing()) {
            activity.progressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss() {
        activity.progressDialogFragment = null;
    }
}
