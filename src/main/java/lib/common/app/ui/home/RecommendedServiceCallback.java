package lib.common.app.ui.home;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.MoreServiceBean;
import com.evnotra.crazy.ui.home.PreparePregnancyPlanDetailActivity;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import java.util.List;

/** Adds the recommended services under the plan list; an empty list adds nothing. */
public class RecommendedServiceCallback extends ErrorHandlerObserver<List<MoreServiceBean>> {
    private final PreparePregnancyPlanDetailActivity activity;

    public RecommendedServiceCallback(@NonNull PreparePregnancyPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull List<MoreServiceBean> services) {
        super.onNext(services);
        if (!services.isEmpty() && !activity.isFinishing()) {
            activity.addServiceToPlanView(services);
        }
    }
}
