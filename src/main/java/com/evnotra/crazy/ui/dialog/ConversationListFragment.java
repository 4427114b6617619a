/*
 * Dialog of actions for one conversation. It shows userName and routes taps on the pin-to-top and
 * delete entries to a ConversationListListener; cancel simply dismisses. userName is read once
 * when the view is created, so setUserName must be called before that. The listener is read on
 * every tap. The listener receives the dialog itself and so decides whether to dismiss it after
 * acting.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;

import app.util.ViewUtils;

public class ConversationListFragment extends StyledDialogFragment implements View.OnClickListener {
    public ConversationListListener mConversationListListener;
    public String userName;

    /**
     * Callbacks for the two actions. Each gets the dialog so the caller can dismiss it once the
     * action is done.
     */
    public interface ConversationListListener {
        void topConversation(DialogFragment dialog);
        void delConversation(DialogFragment dialog);
    }

    /**
     * Fills the name text and makes this fragment the click handler for all three buttons.
     */
    private void initUI(View view) {
        ((TextView) ViewUtils.findView(view, R.id.tv_dialog_username)).setText(userName);
        ViewUtils.findViewOnClick(view, R.id.tv_dialog_top_conv, this);
        ViewUtils.findViewOnClick(view, R.id.tv_dialog_delete_conv, this);
        ViewUtils.findViewOnClick(view, R.id.btn_dialog_cancel, this);
    }

    public void setOnConversationListListener(ConversationListListener conversationListListener) {
        this.mConversationListListener = conversationListListener;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Without a listener, the top and delete taps do nothing and the dialog stays open. Only
     * cancel dismisses here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_top_conv:
                if (mConversationListListener != null) {
                    mConversationListListener.topConversation(this);
                    return;
                }
                return;
            case R.id.tv_dialog_delete_conv:
                if (mConversationListListener != null) {
                    mConversationListListener.delConversation(this);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container and wires the views before returning them.
        View view = inflater.inflate(R.layout.l_conversation_list_dialog, container, false);
        initUI(view);
        return view;
    }
}
