package app.core.base.ui.home;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.CustomPlanDetailEntity;
import com.evnotra.crazy.ui.home.CustomPlanDetailActivity;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import java.util.ArrayList;

/** Hands the server's custom plan list to the plan screen; a missing list counts as empty. */
public class PlanDataSubscriber extends ErrorHandlerObserver<CustomPlanDetailEntity> {
    private final CustomPlanDetailActivity activity;

    public PlanDataSubscriber(@NonNull CustomPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull CustomPlanDetailEntity entity) {
        super.onNext(entity);
        if (activity.isFinishing()) return;
        activity.dealPlanListData(entity.getData() != null ? entity.getData() : new ArrayList<>());
    }
}
