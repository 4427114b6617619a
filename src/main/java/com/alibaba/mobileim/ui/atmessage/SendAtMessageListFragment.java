/*
 * Shows the @ messages the given user sent in one tribe conversation in a pull-up-to-load list,
 * and opens a detail screen for a tapped item. Each onResume reads the tribe and user ids from the
 * arguments, looks up the conversation and starts LoadAtMsgTask, which fetches and sorts the @
 * messages off the main thread and then hands them to the adapter. Pulling up asks the
 * conversation's message loader for another page older than the earliest shown message.
 * LoadATMsgCallback then re-reads and re-sorts the list, merges read counts and swaps it in on the
 * main thread. A listener registered in onResume and removed in onPause refreshes the adapter when
 * items arrive, and onStop cancels any pending load.
 */
package com.alibaba.mobileim.ui.atmessage;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationManager;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshBase;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshListView;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.presenter.conversation.Conversation;
import com.alibaba.mobileim.ui.atmessage.adapter.SendAtMessageAdapter;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.mobileimexternal.ui.aop.aspectactivity.AspectAtMsgListActivity;
import com.alibaba.sdk.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SendAtMessageListFragment extends AtMsgListFragment {
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private SendAtMessageAdapter atMessageAdapter;
    /**
     * Replaced as a whole by the load task and by the pull-up callback, always on the main thread,
     * and passed to the adapter after each swap; onResume only clears it.
     */
    private List<YWMessage> messageList = new ArrayList<YWMessage>();
    private Long tribeId;
    /**
     * Bound to the main looper so that results computed on background or callback threads are
     * written to fields and views on the UI thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    private LoadAtMsgTask loadAtMsgTask;
    private UserContext mUserContext;
    protected YWConversation mConversation;
    protected YWConversationManager mConversationManager;
    private View emptyView;
    private TextView loadLabel;
    /**
     * Page size requested from the message loader on each pull-up.
     */
    private static final int ONCE_COUNT = 10;
    private int roundRadius;//头像圆角，从AtMsgListActivity获取并传给详情页
    private String conversationId;
    private String userId;

    @Override
    public  SendAtMessageListFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public  SendAtMessageListFragment newInstance(Bundle args) {
        SendAtMessageListFragment fragment = new SendAtMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //onCreateView -> onViewCreate -> initData -> setListener -> listView.setAdapter；需按照该顺序
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.aliwx_fragment_at_msg_list, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserContext = getUserContext();
        pullToRefreshListView = (PullToRefreshListView) contentView.findViewById(R.id.at_msg_listview);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        pullToRefreshListView.setShowIndicator(true);
        pullToRefreshListView.setDisableScrollingWhileRefreshing(false);
        pullToRefreshListView.setPullLabel(getResources().getString(R.string.aliwx_pull_up_to_load_more_at_msg_pull));
        pullToRefreshListView.setRefreshingLabel(getResources().getString(R.string.aliwx_pull_up_to_load_more_at_msg_loading));
        pullToRefreshListView.setReleaseLabel(getResources().getString(R.string.aliwx_pull_up_to_load_more_at_msg_release));
        listView = pullToRefreshListView.getRefreshableView();
        emptyView = contentView.findViewById(R.id.empty_view);
        loadLabel = (TextView) emptyView.findViewById(R.id.at_msg_load_label);

        loadLabel.setText("数据加载中,请稍后...");
        View customEmptyView = ((AspectAtMsgListActivity)getActivity()).getCustomEmptyView(getContext());
        // A custom empty view from the activity replaces every child of the default one, so
        // loadLabel is no longer visible, although later setText calls still run.
        if(customEmptyView != null) {
            ((RelativeLayout) emptyView).removeAllViews();
            customEmptyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ((RelativeLayout) emptyView).addView(customEmptyView);
        }
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(itemClickListener);
        // roundRadius stays 0 unless the host is an AtMsgListActivity; it is forwarded to the
        // detail screen on item click.
        if(getActivity() instanceof AtMsgListActivity) {
            roundRadius = ((AtMsgListActivity)getActivity()).getRoundRadius();
        }
        WxLog.d("SendAtMessageListFragment","onCreateView()");
    }

    /**
     * Runs on every onResume, so each resume builds a new adapter and starts a new load task over
     * the shared messageList.
     */
    private void  initData(){
        Bundle bundle = getArguments();
        if (null != bundle) {
            conversationId = bundle.getString("conversationId");
            // getLong returns 0 when the argument is absent; the conversation lookup below then
            // uses id 0.
            tribeId = bundle.getLong("extraTribeId");
            // Derives the id only when none was passed, e.g. tribeId 123 gives "tribe123".
            if (TextUtils.isEmpty(conversationId) && tribeId != 0) {
                conversationId = "tribe" + tribeId;
            }
            userId = bundle.getString("extraUserId");
            mConversationManager = mUserContext.getIMCore().getConversationManager();
            if (mConversationManager != null){
                mConversation = mConversationManager.getConversation(tribeId);
            }
        }
        // Built even when mConversation is null; the task then loads nothing and the list stays
        // empty.
        atMessageAdapter  = new SendAtMessageAdapter(mUserContext,getActivity(),messageList,mConversation,userId);
        loadAtMsgTask = new LoadAtMsgTask();
        loadAtMsgTask.execute();
    }

    private void setListener(){
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                atMessageAdapter.notifyDataSetChangedWithAsyncLoad();
            }

            @Override
            public void onPullUpToRefresh() {
                YWMessage topMessage = null;
                if (messageList != null && messageList.size() > 0) {
                    topMessage = getEarliestMessage(messageList);
                }
                // Retries the lookup lazily, because it may have failed when initData ran.
                if (mConversation == null && mConversationManager != null) {
                    mConversation = mConversationManager.getConversation(tribeId);
                }
                if (mConversation == null) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshListView.onRefreshComplete(false, false);
                        }
                    });
                    return;
                }
                mConversation.getMessageLoader().loadAtMessages(topMessage, 0, ONCE_COUNT, new LoadATMsgCallback(SendAtMessageListFragment.this));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        setListener();
        listView.setAdapter(atMessageAdapter);

        if (mConversation != null) {
            mConversation.getMessageLoader().addMessageListener(messageListener);
        }
        // An empty in-memory message list on the conversation clears what is shown. Otherwise the
        // adapter reloads asynchronously.
        if (mConversation instanceof Conversation) {
            if (((Conversation) mConversation).getMessageList() == null || ((Conversation) mConversation).getMessageList().size() == 0) {
                messageList.clear();
                atMessageAdapter.notifyDataSetChanged();
            } else {
                if (atMessageAdapter != null) {
                    atMessageAdapter.notifyDataSetChangedWithAsyncLoad();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mConversation != null) {
            mConversation.getMessageLoader().removeMessageListener(messageListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel(true) may interrupt the background query. Clearing the field lets the next
        // onResume start a fresh task.
        if (loadAtMsgTask != null) {
            loadAtMsgTask.cancel(true);
            loadAtMsgTask = null;
        }
    }

    @Override
    public void onShow() {
        // Re-attaches the adapter and resets the list's view of it. Also called after each load
        // completes.
        if (listView != null && atMessageAdapter != null) {
            listView.setAdapter(atMessageAdapter);
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent sendAtMessageDetailActivityIntent = new Intent(getActivity(), SendAtMessageDetailActivity.class);
            List<YWMessage> messages=atMessageAdapter.getMessageList();
            if (messages == null || messages.size() == 0){
                return;
            }
            // Maps the position from the end of the list: position 1 selects the last element, and
            // position equal to size selects the first.
            YWMessage message = messages.get((messages.size() - position));
            WxLog.d("SendAtMessageListFragment","index:"+position + "msgContent:"+message.getContent());
            sendAtMessageDetailActivityIntent.putExtra("tribeId", tribeId);
            sendAtMessageDetailActivityIntent.putExtra("YWMessage", (YWMessage) message);
            sendAtMessageDetailActivityIntent.putExtra("roundRadius", roundRadius);
            sendAtMessageDetailActivityIntent.putExtra("user_context", mUserContext);
            startActivity(sendAtMessageDetailActivityIntent);
        }
    };

    /**
     * The volatile canceled flag is set in onCancelled and checked in onPostExecute, so a task
     * stopped in onStop never touches the views.
     */
    class LoadAtMsgTask extends AsyncTask<Void, Void, Void> {

        private volatile boolean canceled;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no conversation nothing is fetched; onPostExecute still runs and shows the
            // empty-list label.
            if(mConversation == null) {
                return null;
            }
            final List<YWMessage> atMessages = mConversation.getAtMsgInConversation(userId, 0);
            sortMessageList(atMessages);

            // The new list is assigned through the main-thread handler rather than from this
            // background thread.
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    messageList = atMessages;
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (canceled) return;
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Replaces the loading text with the no-messages text; ListView shows the empty view
            // by itself while the adapter is empty.
            if (messageList.isEmpty()){
                loadLabel.setText("还没有@消息");
            }
            atMessageAdapter.setMessageList(messageList);
            atMessageAdapter.notifyDataSetChanged();
            onShow();//设置adapter
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            canceled = true;
        }
    }

    /**
     * Copies read and unread counts into @ messages not yet read by anyone (read count 0). The
     * source is a freshly loaded message with the same msgId and author. Null lists are a no-op,
     * and every match is applied, so the last duplicate wins.
     */
    public void checkAtMsgHasUnread(List<Message> newMessages,List<YWMessage> atMessages ){
        if (atMessages == null || newMessages == null){
            return;
        }
        for (YWMessage  message : atMessages){
            if (message.getReadCount() != 0) {
                continue;
            }
            for (Message newMessage : newMessages){
                if (message.getMsgId() == newMessage.getMsgId() && message.getAuthorId().equals(newMessage.getAuthorId())){
                    // The cast requires each @ message to be the concrete Message type.
                    Message message1 = (Message) message;
                    message1.setReadCount(newMessage.getReadCount());
                    message1.setUnreadCount(newMessage.getUnreadCount());
                }
            }
        }
    }

    /**
     * Sorts in place: messages someone has read come first, those fully read (unread 0) before
     * partly read ones, and never-read ones go last, with unread 1 before unread >1. Ties go by
     * ascending msgId. Example: A(read 0, unread 1, id 5), B(read 0, unread 3, id 2), C(read 2,
     * unread 0), D(read 1, unread 4) sort as C, D, A, B.
     */
    private void sortMessageList(List<YWMessage> atMessages) {
        //排序
        Collections.sort(atMessages, new Comparator<YWMessage>() {
            @Override
            public int compare(YWMessage lhsMsg, YWMessage rhsMsg) {
                if (lhsMsg.getReadCount() == 0 && rhsMsg.getReadCount() == 0) {
                    int lhsRank = unreadRank(lhsMsg);
                    int rhsRank = unreadRank(rhsMsg);
                    if (lhsRank != rhsRank) {
                        return lhsRank < rhsRank ? -1 : 1;
                    } else {
                        // Equal ids compare as equal.
                        return compareMsgId(lhsMsg, rhsMsg);
                    }
                }
                if (lhsMsg.getReadCount() == 0) {
                    return 1;
                } else if (rhsMsg.getReadCount() == 0) {
                    return -1;
                }
                if (lhsMsg.getUnreadCount() == 0 && rhsMsg.getUnreadCount() == 0) {
                    return compareMsgId(lhsMsg, rhsMsg);
                } else if (lhsMsg.getUnreadCount() == 0) {
                    return -1;
                } else if (rhsMsg.getUnreadCount() == 0) {
                    return 1;
                } else {
                    return compareMsgId(lhsMsg, rhsMsg);
                }
            }
        });
    }

    private int unreadRank(YWMessage msg) {
        if (msg.getUnreadCount() == 1) {
            return 0;
        }
        return msg.getUnreadCount() > 1 ? 1 : 2;
    }

    private int compareMsgId(YWMessage lhsMsg, YWMessage rhsMsg) {
        if (lhsMsg.getMsgId() == rhsMsg.getMsgId()) {
            return 0;
        }
        return lhsMsg.getMsgId() > rhsMsg.getMsgId() ? 1 : -1;
    }
    /**
     * Only the arrival of new items triggers a refresh; input status and item updates are ignored.
     */
    private IYWMessageListener messageListener = new IYWMessageListener() {
        @Override
        public void onInputStatus(byte b) {

        }

        @Override
        public void onItemComing() {
            atMessageAdapter.notifyDataSetChangedWithAsyncLoad();
        }

        @Override
        public void onItemUpdated() {

        }

    };

    /**
     * Holds the fragment weakly, so a pending load does not keep a destroyed fragment reachable;
     * every entry point returns early if it is gone.
     */
    private static class LoadATMsgCallback implements IWxCallback{
        private WeakReference<SendAtMessageListFragment> mCallback;

        LoadATMsgCallback(SendAtMessageListFragment fragment){
            mCallback = new WeakReference<SendAtMessageListFragment>(fragment);
        }


        @Override
        public void onSuccess(Object... result) {
            final SendAtMessageListFragment f = mCallback.get();
            if (f == null) {
                return;
            }


            // A single result element is treated as the list of freshly loaded Message objects.
            // The full @ list is then re-queried from the conversation rather than appended to, so
            // the shown list always reflects the conversation's current contents.
            if(result!=null &&result.length==1) {
                final List<YWMessage> atMessages = f.mConversation.getAtMsgInConversation(f.userId, 0);
                f.sortMessageList(atMessages);
                f.checkAtMsgHasUnread((List<Message>) result[0], atMessages);
                // Applied after 500 ms on the main thread. There the list is swapped, the refresh
                // indicator is closed with true as its second flag, and the adapter is redrawn.
                f.mUIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        f.messageList = atMessages;
                        f.atMessageAdapter.setMessageList(f.messageList);
                        f.pullToRefreshListView.onRefreshComplete(false, true);
                        f.atMessageAdapter.notifyDataSetChanged();
                    }
                },500);
            }else{
                // Any other result shape only closes the refresh indicator, leaving the list as it
                // was; onError does the same.
                f.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        f.pullToRefreshListView.onRefreshComplete(false, false);
                    }
                });
            }
        }

        @Override
        public void onError(int i, String s) {
            final SendAtMessageListFragment f = mCallback.get();
            if(f==null){
                return;
            }
            f.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    f.pullToRefreshListView.onRefreshComplete(false, false);
                }
            });

        }

        @Override
        public void onProgress(int i) {

        }
    }

    /**
     * Returns the message with the smallest msgId; a strict comparison keeps the first one on
     * ties, e.g. ids [7, 3, 9, 3] give index 1. Callers pass a non-empty list, since get(0) fails
     * on an empty one.
     */
    public YWMessage getEarliestMessage(List<YWMessage> messageList) {
        YWMessage earlyMessage;
        long earliestMessageId = Long.MAX_VALUE;
        int index = 0;
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getMsgId() < earliestMessageId) {
                earliestMessageId = messageList.get(i).getMsgId();
                index = i;
            }
        }
        earlyMessage = messageList.get(index);
        return earlyMessage;
    }

    @Override
    public boolean onBackPressed() {
        return false;//返回false 执行系统默认方法
    }
}
