package com.evnotra.crazy.ui.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleToolBarActivity;
import com.evnotra.crazy.ui.im.view.ChatView;
import com.evnotra.crazy.ui.im.view.GroupChatClosedBottomView;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.leancloud.LCIMInputBottomBar;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.leancloud.LCException;
import cn.leancloud.callback.LCCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMException;
import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback;
import cn.leancloud.im.v2.messages.LCIMTextMessage;

/**
 * The private chat page: opens the conversation with another user (found among the signed-in
 * client's two-member conversations, or created) or a conversation by its id, shows its messages,
 * sends text from the input bar and adds the messages that arrive while it is open.
 */
public class ConversationActivity extends SimpleToolBarActivity {

    public static final String EXTRA_UID = "extra_uid";
    public static final String EXTRA_CONVERSATION_ID = "extra_conversation_id";
    /** How many of the newest messages are shown when the page opens. */
    public static final int MESSAGE_LIMIT = 50;

    public LRecyclerView lrv1;
    public LCIMInputBottomBar inputBottomBar;
    public TextView vNotifyBar;
    public GroupChatClosedBottomView gccbv1;
    public TextView tvTips;

    public Unbinder unbinder;
    public MessageAdapter adapter;
    @Nullable
    public LCIMConversation conversation;

    /** Opens the private chat with the user uid. */
    public static void launch(Context context, int uid) {
        start(context, uid);
    }

    /** Opens the conversation with this id. */
    public static void launch(Context context, String conversationId) {
        startByConversationId(context, conversationId);
    }

    public static void start(Context context, int uid) {
        startByUid(context, uid);
    }

    public static void startByUid(Context context, int uid) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        startActivity(context, intent);
    }

    public static void startByConversationId(Context context, String conversationId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_CONVERSATION_ID, conversationId);
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        // A context that is not an activity has no task to start the page in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initUI();
        conversation = openConversation();
        if (conversation == null) {
            finish();
            return;
        }
        showTitle(conversation);
        loadMessages(conversation);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUI() {
        vNotifyBar.setVisibility(View.GONE);
        gccbv1.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        adapter = new MessageAdapter(this);
        lrv1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lrv1.setAdapter(new LRecyclerViewAdapter(adapter));
        lrv1.setLoadMoreEnabled(false);
        lrv1.setPullRefreshEnabled(false);
        inputBottomBar.setOnSendTextListener(this::sendText);
    }

    /**
     * The conversation the intent names, as the signed-in client sees it; null (with a toast) when
     * no one is signed in or the conversation is unknown.
     */
    @Nullable
    public LCIMConversation openConversation() {
        LCIMClient client = LCChatKit.getInstance().getClient();
        int myUid = SPUtil.getInstance().getUid();
        if (client == null && myUid > 0) {
            LCChatKit.getInstance().open(String.valueOf(myUid));
            client = LCChatKit.getInstance().getClient();
        }
        if (client == null) {
            ToastUtils.showShort("请先登录");
            return null;
        }
        String conversationId = getIntent().getStringExtra(EXTRA_CONVERSATION_ID);
        if (!TextUtils.isEmpty(conversationId)) {
            LCIMConversation found = client.getConversation(conversationId);
            if (found == null) {
                ToastUtils.showShort("会话不存在");
            }
            return found;
        }
        int uid = getIntent().getIntExtra(EXTRA_UID, 0);
        if (uid <= 0 || String.valueOf(uid).equals(client.getClientId())) {
            ToastUtils.showShort("无法和该用户聊天");
            return null;
        }
        return findOrCreatePrivateConversation(client, String.valueOf(uid));
    }

    /** The two-member conversation of this client with otherId, created when there is none. */
    @NonNull
    public static LCIMConversation findOrCreatePrivateConversation(@NonNull LCIMClient client, @NonNull String otherId) {
        for (LCIMConversation item : client.getConversations()) {
            List<String> members = item.getMembers();
            if (members.size() == 2 && members.contains(otherId) && members.contains(client.getClientId())) {
                return item;
            }
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("type", 0); // 0: 二人会话
        return client.createConversation(Collections.singletonList(otherId), null, attributes);
    }

    /** The other member's name as the title, when the profile cache knows it. */
    private void showTitle(@NonNull LCIMConversation conversation) {
        String myId = LCChatKit.getInstance().getCurrentUserId();
        for (String member : conversation.getMembers()) {
            if (member.equals(myId)) {
                continue;
            }
            LCIMProfileCache.getInstance().getCachedUser(member, new LCCallback<LCChatKitUser>() {
                @Override
                public void internalDone0(LCChatKitUser user, LCException e) {
                    setTopBarTitle(user != null ? user.getName() : member);
                }
            });
            return;
        }
    }

    private void loadMessages(@NonNull LCIMConversation conversation) {
        conversation.queryMessagesFromCache(MESSAGE_LIMIT, new LCIMMessagesQueryCallback() {
            @Override
            public void done(List<LCIMMessage> messages, LCIMException e) {
                if (messages != null) {
                    adapter.addAll(messages, true);
                    scrollToBottom();
                }
            }
        });
        conversation.read();
    }

    public void sendText(@NonNull String text) {
        LCIMConversation current = conversation;
        if (current == null) {
            return;
        }
        LCIMTextMessage message = new LCIMTextMessage();
        message.setText(text);
        current.sendMessage(message, new LCIMConversationCallback() {
            @Override
            public void done(LCIMException e) {
                if (e != null) {
                    ToastUtils.showShort("发送失败");
                }
                // A failed message stays in the list with its failed state shown.
                adapter.add(message);
                scrollToBottom();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LCIMIMTypeMessageEvent event) {
        LCIMConversation current = conversation;
        if (current == null || event.message == null
                || !current.getConversationId().equals(event.message.getConversationId())) {
            return;
        }
        adapter.add(event.message);
        current.read();
        scrollToBottom();
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            lrv1.scrollToPosition(adapter.getItemCount());
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** One ChatView a message, own messages in the own style; the time shows on the first one. */
    public static class MessageAdapter extends SimpleRecyclerviewAdapter<LCIMMessage> {

        private static final int VIEW_TYPE_OTHER = 0;
        private static final int VIEW_TYPE_OWN = 1;

        public MessageAdapter(Context context) {
            super(context, Collections.emptyList());
        }

        @Override
        public int getItemViewType(int position) {
            String myId = LCChatKit.getInstance().getCurrentUserId();
            return myId != null && myId.equals(getItem(position).getFrom()) ? VIEW_TYPE_OWN : VIEW_TYPE_OTHER;
        }

        @Override
        public int getItemResource(int viewType) {
            // Not used: getItemView builds the row in code.
            return 0;
        }

        @Override
        protected View getItemView(@NonNull ViewGroup parent, int viewType) {
            return new ChatView(context, viewType == VIEW_TYPE_OWN);
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            ((ChatView) holder.itemView).bindMessage(getItem(position), position == 0,
                    false, false, false, false, true);
        }
    }
}
