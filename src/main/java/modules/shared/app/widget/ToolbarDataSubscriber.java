package modules.shared.app.widget;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.views.PreparePregnancyToolbarView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Receives the home toolbar entries for PreparePregnancyToolbarView and hands them to
 * dealPreparePregnancyStage; errors get the default handling.
 */
public class ToolbarDataSubscriber extends ErrorHandlerObserver<HomeEnterEntity> {
    private final PreparePregnancyToolbarView view;

    public ToolbarDataSubscriber(PreparePregnancyToolbarView view) {
        this.view = view;
    }

    @Override
    public void onNext(@NonNull HomeEnterEntity data) {
        super.onNext(data);
        view.dealPreparePregnancyStage(data);
    }
}
