package lib.common.app.ui.home;

import androidx.annotation.NonNull;

import com.evnotra.crazy.ui.home.PreparePregnancyPlanDetailActivity;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

/** Closes the plan screen once the server has taken the user out of the plan. */
public class QuitPlanCallback extends ErrorHandlerObserver<JsonElement> {
    private final PreparePregnancyPlanDetailActivity activity;

    public QuitPlanCallback(@NonNull PreparePregnancyPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
        super.onNext(result);
        ToastUtils.showShort("已退出计划");
        activity.finish();
    }
}
