package app.shared.main.module.im.askdoc;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;

/**
 * A push to the signed-in account (whose IM id is myImUserId) reloads the chat so the new
 * message shows; pushes are ignored once the activity is finishing.
 */
public class DoctorPushListener implements IYWP2PPushListener {
    private final AskDoctorActivity activity;
    private final String myImUserId;

    public DoctorPushListener(AskDoctorActivity activity, String myImUserId) {
        this.activity = activity;
        this.myImUserId = myImUserId;
    }

    @Override
    public void onPushMessage(IYWContact contact, YWMessage message) {
        if (activity.isFinishing()) return;
        activity.runOnUiThread(() -> activity.rlvList.forceToRefresh());
    }
}
