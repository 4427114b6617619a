package app.common.main.ui.initdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.ui.initdata.InitHuangTiActivity;
import com.evnotra.crazy.ui.initdata.InitialFinishActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import io.reactivex.disposables.Disposable;

/**
 * Sends the first-run settings with the loading dialog up. Once the server takes them, the
 * server's copy (or the sent one when the reply carries none) is stored with the last period
 * marked on the calendar, the period state is rebuilt and the finish screen opens.
 */
public class InitSaveSubscriber extends ErrorHandlerObserver<InitPersonal> {
    private final InitHuangTiActivity activity;
    @Nullable
    private final DefineProgressDialog dialog;
    private final InitPersonal sent;

    public InitSaveSubscriber(@NonNull InitHuangTiActivity activity, @Nullable DefineProgressDialog dialog, @NonNull InitPersonal sent) {
        this.activity = activity;
        this.dialog = dialog;
        this.sent = sent;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        if (dialog != null && !activity.isFinishing()) dialog.show();
    }

    @Override
    public void onNext(@NonNull InitPersonal saved) {
        super.onNext(saved);
        activity.saveDataToDB(saved.getLastday() > 0 ? saved : sent);
        PeriodStateManager.getInstance().setMenses(CrazyApplication.getInstance().updatePoMenses());
        InitialFinishActivity.launch(activity);
        activity.finish();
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
