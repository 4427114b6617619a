package app.shared.main.module.im.askdoc;

import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;
import com.google.gson.JsonElement;

/** Once the server has posted the system message, reloads the list so it shows up. */
public class SystemMsgObserver extends HttpObserver<JsonElement> {
    private final AskDoctorActivity activity;

    public SystemMsgObserver(AskDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(JsonElement result) {
        if (!activity.isFinishing()) activity.rlvList.forceToRefresh();
    }
}
