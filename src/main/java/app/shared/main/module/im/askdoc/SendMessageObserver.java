package app.shared.main.module.im.askdoc;

import com.evnotra.crazy.entity.AskDoctorHistroyMsg;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;
import com.google.gson.JsonElement;

/** Marks one sent row as sent (0) or failed (2, retryable) and redraws that row. */
public class SendMessageObserver extends HttpObserver<JsonElement> {
    private final AskDoctorActivity activity;
    private final AskDoctorHistroyMsg.QuestionBean bean;
    private final int position;

    public SendMessageObserver(AskDoctorActivity activity, AskDoctorHistroyMsg.QuestionBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onNext(JsonElement result) {
        bean.setState(0);
        activity.adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(int code, String message) {
        bean.setState(2);
        activity.adapter.notifyItemChanged(position);
        super.onError(code, message);
    }
}
