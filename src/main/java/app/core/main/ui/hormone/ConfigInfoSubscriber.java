package app.core.main.ui.hormone;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.ReportConfig;
import com.evnotra.crazy.ui.hormone.HormoneIndexActivity;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import java.util.ArrayList;

/** Hands the server's report settings to the reports page, which lays out its entrance icons; no list counts as empty. */
public class ConfigInfoSubscriber extends ErrorHandlerObserver<ReportConfig> {
    private final HormoneIndexActivity activity;

    public ConfigInfoSubscriber(@NonNull HormoneIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull ReportConfig config) {
        super.onNext(config);
        if (activity.isFinishing()) return;
        activity.mEntrance = config.getEntrance() != null ? config.getEntrance() : new ArrayList<>();
        activity.setConfig();
    }
}
