// Stand-in for the OpenIM SDK's chat page fragment (kit/chat/ChattingFragment, not in the tree) that
// ui/WxChattingActvity hosts. It opens the conversation that its arguments name (conversationId, extraTribeId
// or extraUserId) on the stand-in IM service, lists its stored messages (the newest PAGE; the app's operation
// advice draws the messages it has custom views for), sends the text of its input through the conversation,
// and shows each change that the service's conversation listener reports, marking the conversation read
// while the page runs. The app's UI advice (PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT) gives the title view,
// the backgrounds and text colours and is told of the page's start and end; the operation advice
// (CHATTING_FRAGMENT_OPERATION_POINTCUT) may send a message when the chat opens and handles message clicks.
// Layout: aliwx_chatting_detail (ids that the app's advice looks up: whole_back, chat_list,
// PullToRefreshListViewID, reply_bar_layout).
package com.alibaba.mobileim.kit.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.kit.common.IMBaseFragment;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.sdk.android.R;

import java.util.ArrayList;
import java.util.List;

public class ChattingFragment extends IMBaseFragment {
    private static final int PAGE = 50;
    private final List<YWMessage> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IYWConversationListener changes = () -> mainHandler.post(this::showMessages);
    private IYWConversationService service;
    private YWConversation conversation;
    private boolean firstCreated;
    private IMChattingPageUI pageUI;
    private IMChattingPageOperateion operation;
    private YWContactHeadLoadHelper headLoader;
    private BaseAdapter adapter;
    private ListView listView;
    private EditText input;
    private boolean running;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = mIMKit.getConversationService();
        String conversationId = getStringExtra("conversationId");
        long tribeId = getArguments() == null ? 0 : getArguments().getLong("extraTribeId");
        if (!TextUtils.isEmpty(conversationId)) {
            conversation = service.getConversationByConversationId(conversationId);
        } else if (tribeId > 0) {
            conversation = service.getConversationCreater().createTribeConversation(tribeId);
        } else {
            conversation = service.getConversationCreater().createConversationIfNotExist(getStringExtra("extraUserId"));
        }
        firstCreated = conversation != null && conversation.getLastestMessage() == null;
        Object ui = AdviceBinder.getAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT);
        pageUI = ui instanceof IMChattingPageUI ? (IMChattingPageUI) ui : new IMChattingPageUI(null);
        Object op = AdviceBinder.getAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT);
        operation = op instanceof IMChattingPageOperateion ? (IMChattingPageOperateion) op : new IMChattingPageOperateion(null);
        headLoader = new YWContactHeadLoadHelper(getActivity(), this, getUserContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (conversation == null) {
            IMNotificationUtils.getInstance().showToast(getActivity(), "会话不存在");
            getActivity().finish();
            return null;
        }
        View view = inflater.inflate(R.layout.aliwx_chatting_detail, container, false);
        pageUI.init(this, conversation);
        ViewGroup title = view.findViewById(R.id.title_bar);
        View customTitle = pageUI.getCustomTitleView(this, getActivity(), inflater, conversation);
        if (pageUI.needHideTitleView(this, conversation)) {
            title.setVisibility(View.GONE);
        } else if (customTitle != null) {
            title.addView(customTitle);
        } else {
            TextView name = new TextView(getActivity());
            name.setText(defaultTitle());
            name.setGravity(Gravity.CENTER);
            title.addView(name);
        }
        if (pageUI.getChattingBackgroundResId() > 0) {
            view.setBackgroundResource(pageUI.getChattingBackgroundResId());
        }
        View send = view.findViewById(R.id.chat_send);
        if (pageUI.getSendButtonBgId() > 0) {
            send.setBackgroundResource(pageUI.getSendButtonBgId());
        }
        if (pageUI.needHideChattingReplyBar()) {
            view.findViewById(R.id.reply_bar_layout).setVisibility(View.GONE);
        }
        input = view.findViewById(R.id.chat_inputtext);
        send.setOnClickListener(v -> send());
        listView = view.findViewById(R.id.PullToRefreshListViewID);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> operation.onMessageClick(this, messages.get(position)));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (conversation == null) {
            return;
        }
        pageUI.onActivityCreated(savedInstanceState, this, conversation);
        YWMessage opening = operation.ywMessageToSendWhenOpenChatting(this, conversation, firstCreated);
        if (opening != null) {
            conversation.getMessageSender().sendMessage(opening, 120, null);
        }
        showMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversation != null) {
            running = true;
            service.addConversationListener(changes);
            showMessages();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
        service.removeConversationListener(changes);
    }

    @Override
    public void onDestroy() {
        if (conversation != null) {
            pageUI.onDestroy(this, conversation);
        }
        super.onDestroy();
    }

    /** The tribe's name, or the other user's name (its id when it has none). */
    private String defaultTitle() {
        if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
            return ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeName();
        }
        IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
        return TextUtils.isEmpty(contact.getShowName()) ? contact.getUserId() : contact.getShowName();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        input.setText("");
        conversation.getMessageSender().sendMessage(YWMessageChannel.createTextMessage(text), 120, new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                // the conversation listener shows the message
            }

            @Override
            public void onError(int code, String info) {
                IMNotificationUtils.getInstance().showToast(getActivity(), "消息发送失败：" + info);
            }

            @Override
            public void onProgress(int progress) {
                // a text message is sent at once
            }
        });
    }

    private void showMessages() {
        if (isFinished()) {
            return;
        }
        messages.clear();
        messages.addAll(conversation.getMessageLoader().loadMessage(PAGE, null));
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
        if (running && conversation.getUnreadCount() > 0) {
            service.markReaded(conversation);
        }
    }

    /** Shows the input and its keyboard (the host calls it once the page first has the focus). */
    public void showInputAfterSelect() {
        if (input != null && input.requestFocus()) {
            InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Between onResume and onPause. */
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onShow() {
        showMessages();
    }

    /** The page opens no panel of its own, so the back press goes to the activity. */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /** A row per message: the operation advice's custom view, else the text in a bubble, own messages on the right. */
    private final class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMsgId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YWMessage message = messages.get(position);
            int customType = operation.getCustomViewType(message);
            if (customType >= 0) {
                View old = convertView != null && Integer.valueOf(customType).equals(convertView.getTag()) ? convertView : null;
                View custom = operation.getCustomView(ChattingFragment.this, message, old, customType, headLoader);
                if (custom != null) {
                    custom.setTag(customType);
                    return custom;
                }
            }
            TextView row = convertView instanceof TextView && convertView.getTag() == null
                    ? (TextView) convertView : new TextView(parent.getContext());
            boolean mine = TextUtils.equals(message.getAuthorUserId(), mUserContext.getShortUserId());
            row.setText(message.getContent());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            int bubble = pageUI.getMsgBackgroundResId(conversation, message, mine);
            if (bubble > 0) {
                row.setBackgroundResource(bubble);
            } else {
                row.setBackground(null);
            }
            int color = pageUI.getCustomTextColor(conversation, mine, 1);
            if (color > 0) {
                row.setTextColor(row.getResources().getColor(color, null));
            }
            return row;
        }
    }
}
