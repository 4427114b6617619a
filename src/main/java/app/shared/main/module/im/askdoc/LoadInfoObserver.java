package app.shared.main.module.im.askdoc;

import com.evnotra.crazy.entity.AskDoctorHistroyMsg;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;

/** Applies loaded doctor info and history to the activity and ends its pull-to-refresh. */
public class LoadInfoObserver extends HttpObserver<AskDoctorHistroyMsg> {
    private final AskDoctorActivity activity;

    public LoadInfoObserver(AskDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AskDoctorHistroyMsg msg) {
        activity.rlvList.refreshComplete(0);
        if (msg == null) return;
        if (msg.getInfo() != null) activity.setupDoctorTitleView(msg.getInfo());
        if (msg.getList() != null) {
            activity.adapter.addAll(msg.getList(), true);
            activity.scrollToBottom(false);
        }
    }

    @Override
    public void onError(int code, String message) {
        activity.rlvList.refreshComplete(0);
        super.onError(code, message);
    }
}
