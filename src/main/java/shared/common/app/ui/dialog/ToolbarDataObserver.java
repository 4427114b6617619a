package shared.common.app.ui.dialog;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.ui.dialog.HomeMoreDialogFragment;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Receives the home toolbar entries for HomeMoreDialogFragment and hands them to
 * dealPreparePregnancyStage while the dialog is still shown; errors get the default handling.
 */
public class ToolbarDataObserver extends ErrorHandlerObserver<HomeEnterEntity> {
    private final HomeMoreDialogFragment fragment;

    public ToolbarDataObserver(HomeMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NonNull HomeEnterEntity data) {
        super.onNext(data);
        if (fragment.isAdded()) {
            fragment.dealPreparePregnancyStage(data);
        }
    }
}
