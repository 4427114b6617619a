package app.shared.main.module.im.askdoc;

import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

/** Records a successful follow on the activity so a second tap makes no request. */
public class FollowDoctorObserver extends HttpObserver<JsonElement> {
    private final AskDoctorActivity activity;

    public FollowDoctorObserver(AskDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(JsonElement result) {
        activity.hasDoctorFollowed = true;
        ToastUtils.showShort("关注成功");
    }
}
