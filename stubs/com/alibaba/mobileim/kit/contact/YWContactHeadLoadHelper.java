// Stand-in for the OpenIM SDK's YWContactHeadLoadHelper: shows the head (avatar) of a conversation's
// contact: the avatar path of its profile (a file or a URL), else the default head.
package com.alibaba.mobileim.kit.contact;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.utility.UserContext;
import com.bumptech.glide.Glide;

public class YWContactHeadLoadHelper {
    private final UserContext userContext;

    public YWContactHeadLoadHelper(Activity activity, Fragment fragment, UserContext userContext) {
        this.userContext = userContext;
    }

    public void setHeadView(ImageView view, YWConversation conversation) {
        String path = null;
        if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
            IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
            path = userContext.getIMCore().getContactService()
                    .getContactProfileInfo(contact.getUserId(), contact.getAppKey()).getAvatarPath();
        }
        if (path == null || path.isEmpty()) {
            view.setImageResource(android.R.drawable.sym_def_app_icon);
        } else {
            Glide.with(view).load(path).into(view);
        }
    }
}
