package com.evnotra.crazy.ui.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.GroupChatClosedBottomViewBinding;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

/**
 * The bar shown in place of the input while a group chat is not open: it says whether the chat is
 * paused or closed and lets a member subscribe, to be told when the chat opens again.
 */
public class GroupChatClosedBottomView extends LinearLayout {
    private final GroupChatClosedBottomViewBinding binding;

    public GroupChatClosedBottomView(Context context) {
        this(context, null);
    }

    public GroupChatClosedBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = GroupChatClosedBottomViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setup(String conversationId, int tid, boolean isPause, boolean isMember) {
        binding.tvTips.setText(isPause ? "群聊已暂停" : "群聊未开启");
        binding.tbSubscribe.setVisibility(isMember ? VISIBLE : GONE);
        binding.tbSubscribe.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) return;
            button.setEnabled(false);
            HttpApi.subscribeGroupChat(getContext(), conversationId)
                    .subscribe(new ErrorHandlerObserver<JsonElement>() {
                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            button.setEnabled(true);
                            button.setChecked(false);
                        }
                    });
        });
    }
}
