package app.core.base.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.entity.CustomPlanDetailEntity;
import com.evnotra.crazy.ui.home.CustomPlanDetailActivity;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;

/**
 * Posts a plan's join or quit with the screen's progress dialog up. Status 4 quits an active plan
 * and any other joins it, so on success the plan's local status flips and the list redraws.
 */
public class PlanStatusSubscriber extends ErrorHandlerObserver<JsonElement> {
    private final CustomPlanDetailActivity activity;
    @Nullable
    private final DefineProgressDialog dialog;
    private final int status;
    private final CustomPlanDetailEntity.DataBean plan;

    public PlanStatusSubscriber(@NonNull CustomPlanDetailActivity activity, @Nullable DefineProgressDialog dialog,
                                int status, @NonNull CustomPlanDetailEntity.DataBean plan) {
        this.activity = activity;
        this.dialog = dialog;
        this.status = status;
        this.plan = plan;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        if (dialog != null && !activity.isFinishing()) dialog.show();
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
        super.onNext(result);
        plan.setStatus(status == 4 ? 0 : 1);
        if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        dismiss();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
