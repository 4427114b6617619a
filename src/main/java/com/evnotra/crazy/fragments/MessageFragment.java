/*
 * Shows the common message list. Messages are fetched from the server and saved to the local
 * database, and the screen is then filled from that database in pages of ten, with a private-chat
 * entry taken from the IM conversation service merged in. onResume and onRefresh choose between a
 * network fetch and a local reload; after a fetch, refreshListView runs either from the
 * COMMONMSG_BROADCAST receiver or directly when the response is empty. loadMsgFromLocal(true)
 * resets paging and starts LoadMessagesTask, and scrolling to the footer loads the next page
 * through the same task. A reply push captured in handlePushMessage is consumed in refreshListView
 * by opening that thread's detail screen.
 */
package com.evnotra.crazy.fragments;

import com.evnotra.crazy.ui.main.MainFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.evnotra.bury.log.BuryLog;
import com.evnotra.bury.BuryAgent;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.DailyPushActivity;
import com.evnotra.crazy.activity.MessageDetailActivity;
import com.evnotra.crazy.ui.other.activity.NotifyPermissionGuideActivity;
import com.evnotra.crazy.ui.other.activity.RewardAssistantActivity;
import com.evnotra.crazy.ui.other.adapter.CommonMessageAdapter;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.CommonMessages;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.openim.LoginHelper;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 常规消息
 *
 */
public class MessageFragment extends MainFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Action listened for by SaveCommonMsgFinishedReceiver; receiving it leads to refreshListView.
     */
    public static final String COMMONMSG_BROADCAST = "com.evnotra.crazy.commonmessage";
    private View rootView;
    private ListView lvMsg;
    private CommonMessageAdapter msgAdapter;
    /**
     * Backing list handed to the adapter in initUI. Every load, insert, sort and removal changes
     * it in place and is then followed by notifyDataSetChanged.
     */
    private ArrayList<CommonMessage> msgList;
    /**
     * Entry of type openim for private chat, loaded or built by loadOpenIMMsg and inserted at the
     * head of msgList.
     */
    private CommonMessage openIMMsg;
    /**
     * One-based index of the next local page to read; reset to 1 by a refresh load and incremented
     * after each non-null page.
     */
    private int pageIndex = 1;
    private static final int PAGESIZE = 10;
    private DefineProgressDialog pDialog;
    private View headerView, footerView;
    private boolean hasLoadAllMsg = false; // 是否已经全部加载完成
    private IYWConversationService mConversationService;

    /**
     * Set by onResume. While it is true and rows are already shown, onRefresh skips the network
     * fetch and refreshListView keeps the current rows; refreshListView clears it the first time
     * it runs.
     */
    private boolean isFromDetailMsgOrFirstIn = false;

    private NewMessageReceiver newMessageReceiver;
    /**
     * Cleared at the start of each onRefresh and set by a refresh load, so within one refresh
     * cycle refreshListView reloads from the database at most once.
     */
    private boolean hadLoadOnece = false; // 标识是否推出到前台时调用onRefresh
    private SaveCommonMsgFinishedReceiver mSaveCommonMsgFinishedReceiver = null; // 常规消息保存到DB完成广播

    private DefineProgressDialog delPDialog;

    /**
     * Set by handlePushMessage and consumed by refreshListView, which opens the reply thread
     * goToReplyTid.
     */
    private boolean needGoToReplyList = false;
    private int goToReplyTid = 0;
    private View llNotifcationWarring;
    private View rlNoNetwork;
    private DefineProgressDialog loadDialog;

    private YWIMKit mIMKit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views are built before the receivers are registered because both receivers work on
        // msgList and the adapter.
        rootView = inflater.inflate(R.layout.f_message, container, false);
        initUI(rootView);
        initData();
        // Both receivers are unregistered in onDestroy.
        registerMsgReceiver();
        return rootView;
    }

    // 注册消息接收器
    private void registerMsgReceiver() {
        mSaveCommonMsgFinishedReceiver = new SaveCommonMsgFinishedReceiver();
        newMessageReceiver = new NewMessageReceiver();
        IntentFilter intentFilter = new IntentFilter(COMMONMSG_BROADCAST);
        getActivity().registerReceiver(mSaveCommonMsgFinishedReceiver,
                intentFilter);
        getActivity().registerReceiver(newMessageReceiver,
                new IntentFilter("com.evnotra.crazy.action_msg_show_point"));
    }

    private void initData() {
        mIMKit = LoginHelper.getInstance().getIMKit();
        // Without an IM kit the service stays null, loadOpenIMMsg returns early and no
        // private-chat row is added.
        if (mIMKit != null) {
            mConversationService = mIMKit
                    .getConversationService();
        }
    }

    private void initUI(View rootView) {
        rlNoNetwork = ViewUtils.findViewOnClick(rootView, R.id.ll_no_network, this);
        lvMsg = (ListView) rootView.findViewById(R.id.lvMsg);
        TextView tvNotify = (TextView) rootView.findViewById(R.id.tvNotify);
        // The empty view is shown while the adapter has no rows.
        lvMsg.setEmptyView(tvNotify);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_common_bg15dp, lvMsg, false);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.l_item_upgradepaper_footer,
                lvMsg, false);

        // Header and footer take list positions: items are shifted by one and getCount includes
        // both. onItemClick and the scroll check rely on this.
        lvMsg.addHeaderView(headerView);
        lvMsg.addFooterView(footerView);
        lvMsg.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Fires when the footer row is the last visible row. With 10 messages getCount
                    // is 12, so this happens when position 11 is visible. Once hasLoadAllMsg is
                    // set, these calls start no task.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadMsgFromLocal(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        msgList = new ArrayList<CommonMessage>();
        // The adapter holds msgList itself, so the fragment never passes it a new list.
        msgAdapter = new CommonMessageAdapter(getActivity(), msgList);
        lvMsg.setAdapter(msgAdapter);
        lvMsg.setOnItemClickListener(this);
        llNotifcationWarring = ViewUtils.findViewOnClick(rootView, R.id.ll_notifcation_warring, this);
        ViewUtils.findViewOnClick(rootView, R.id.iv_close, this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_notifcation_warring:
                startActivity(new Intent(getActivity(), NotifyPermissionGuideActivity.class));
                break;

            case R.id.iv_close:
                // Saving today's date keeps the banner hidden for the rest of the day;
                // setNotifcationWaringView compares against it.
                llNotifcationWarring.setVisibility(View.GONE);
                spfUtil.setNotifyWarningCloseDate(DateUtils.getTodayString());
                break;
            case R.id.ll_no_network:
                // Tapping the no-network bar retries the whole refresh path.
                onRefresh();
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseFragmentActivity) getActivity()).setTopBar(rootView);

        // A hidden tab skips both the refresh and the page report.
        if (!isHidden()) {
            // Because the flag is set just before onRefresh, a resume with rows already shown
            // keeps them. For example, with 15 rows shown and network up, onRefresh calls
            // refreshListView, which clears the flag and does not reload.
            isFromDetailMsgOrFirstIn = true;

            onRefresh();
            BuryAgent.onPageShow(getActivity(), "消息");
        }
    }

    @Override
    public void onTabChanged() {
        BuryLog.log("MessageFragment-onTabChanged()....");
        BuryAgent.onPageShow(getActivity(), "消息");
    }

    @Override
    public void onRefresh() {

        DebugLog.logDebugWithTag("test3", "messagefragment - onRefresh");

        // show warn
        setNotifcationWaringView();

        // The push is read before any loading, so refreshListView sees needGoToReplyList whichever
        // branch reaches it.
        handlePushMessage();

        // The database helper and IM service are fetched again on each refresh, so the current
        // login state is used.
        mDbUtils = DbNormalUtils.getInstance(application);
        mIMKit = LoginHelper.getInstance().getIMKit();
        mConversationService = mIMKit != null ? mIMKit.getConversationService() : null;
        hadLoadOnece = false;

        // 在没有网络的情况下也需要设置标题栏
        if (rootView != null) {
            ((BaseFragmentActivity) getActivity()).setTopBar(rootView, false);
        }

        // 有网的情况下每次都去刷新数据，特殊情况为从消息详情返回消息列表的时候
        if (AppInfoUtil.isNetworkAvailable(application) && (!isFromDetailMsgOrFirstIn || msgList.size() == 0)) {
            // The fetched list goes only to the database; rows change when refreshListView runs
            // afterwards. The no-network bar is hidden at once, before the request finishes.
            loadMessage();
            rlNoNetwork.setVisibility(View.INVISIBLE);

        } else {
            // 无网络时或者从消息详情返回时从数据库加载
            refreshListView();

        }

        DialogUtils.setDialogVisible(getActivity(), 1, false);
    }

    // show notifcation waring
    private void setNotifcationWaringView() {

        // The banner starts as shown and is hidden if either check below passes.
        boolean isShow = true;

        // 检测是否已经打开通知提醒
        if (AppInfoUtil.isNotificationEnabled(getActivity())) {
            isShow = false;
        }

        // 今日已关闭则不再显示
        if (DateUtils.getTodayString().equals(spfUtil.getNotifyWarningCloseDate())) {
            isShow = false;
        }

        llNotifcationWarring.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    private void handlePushMessage() {

        // 处理推送消息
        CrazyPushMessage pushMsg = CrazyApplication.getInstance().pushMsg;
        if (pushMsg != null) {

            // Only a reply push (type 3, transfer 2, positive tid) is consumed. It is cleared from
            // the application so it is handled once; other pushes are left untouched.
            if (pushMsg.type == 3 && pushMsg.transfer == 2 && pushMsg.tid > 0) { // 回复消息提醒

                CrazyApplication.getInstance().pushMsg = null; // 置空
                // 只在打开跳到详情页，其他情况不跳转
                needGoToReplyList = true;
                goToReplyTid = pushMsg.tid;
            }
        }

    }

    private void loadMessage() {
        String url = ApiUrls.COMMON_MESSAGE;

        // Kept in a field so onDestroy can dismiss it.
        loadDialog = DialogUtils.getProgressDialog(getActivity(), null);
        new HttpRequestTask(loadDialog).request(getActivity(),
                new HttpCallback2() {

                    @Override
                    public String requestHttp() {
                        ArrayMap<String, String> args = new ArrayMap<String, String>(1);
                        // The app channel is the only query parameter.
                        args.put("qudao", AppInfoUtil.getChannel(getActivity()));
                        return HttpClientUtils.getInstance(getActivity()).doGet(url, args);

                    }

                    @Override
                    public void onSuccess(String content) {
                        if (!TextUtils.isEmpty(content)) {
                            Type type = new TypeToken<BaseFiled<CommonMessages>>() {
                            }.getType();
                            // A failed parse or missing data leaves the list empty, and that empty
                            // list is still saved.
                            BaseFiled<CommonMessages> baseFiled = JsonUtils.fromJson(content, type);
                            List<CommonMessage> list = new ArrayList<CommonMessage>();
                            if (baseFiled != null && baseFiled.data != null) {
                                list = baseFiled.data.optList();
                            }

                            mDbUtils.saveCommonMessages(list);
                        } else {
                            // An empty response falls back to whatever the database already holds.
                            refreshListView();
                        }

                    }
                });
    }

    /**
     * 加载openim
     */
    @SuppressWarnings("rawtypes")
    private void loadOpenIMMsg() {
        // Without the service openIMMsg keeps the value the caller left, which loadMsgFromLocal
        // sets to null beforehand.
        if (mConversationService == null) {
            return;
        }
        // A stored openim row is preferred. A new one is built only when none is stored and at
        // least one conversation exists.
        openIMMsg = mDbUtils.getCommonMessageByType("openim");
        if (openIMMsg == null
                && mConversationService.getConversationList() != null
                && mConversationService.getConversationList().size() > 0) {
            // The first conversation's latest content becomes the preview. The current time in
            // seconds becomes its dateline, and the IM unread count becomes its count.
            YWConversation conversation = (YWConversation) mConversationService
                    .getConversationList().get(0);
            openIMMsg = new CommonMessage();
            openIMMsg.setType("openim");
            openIMMsg.setTitle("私信");
            openIMMsg.setUid(0);
            openIMMsg.setMessage(conversation.getLatestContent());
            openIMMsg.setDateline(DateUtils.getCurrentTimeSeconds());
            openIMMsg.setIsnew(1);
            openIMMsg.setCount(LoginHelper.getInstance().getIMKit()
                    .getUnreadCount());
            // Persisted so later calls find it by type instead of building it again.
            mDbUtils.saveCommonMessage(openIMMsg);
        }

        // 本地update openIM 状态
        if (openIMMsg != null
                && LoginHelper.getInstance().getIMKit().getUnreadCount() == 0) {
            // This clears only the in-memory new mark; it is not written to the database here.
            openIMMsg.setIsnew(0);
        }

    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed and the two receivers from registerMsgReceiver are released before
        // the superclass teardown.
        DialogUtils.dismissDialog(loadDialog);
        DialogUtils.dismissDialog(delPDialog);
        getActivity().unregisterReceiver(mSaveCommonMsgFinishedReceiver);
        getActivity().unregisterReceiver(newMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The header is position 0 and the footer is msgList.size() + 1. With 3 messages,
        // positions 1 to 3 map to adapter items 0 to 2, and a tap on the footer at 4 is ignored.
        if (position <= msgList.size()) {
            if (position == 0) { // 跳过头部
                return;
            } else {
                CommonMessage message = msgAdapter.getItem(position - 1);// 头部
                String name = "";
                // 根据不同ｔｙｐｅ跳转不同ｉｎｔｅｎｔ
                Class targetClass = MessageDetailActivity.class;
                switch (message.getType()) {
                    case "act":
                        AdJumpUtils.openUrl(getActivity(), ApiUrls.ACTIVITY_MESSAGE_URL);

                        message.setCount(1);
                        break;
                    case "openim": // 私信
                        ConversationHelper.openConversation(getActivity());
                        break;
                    case "omnibus": // 每日精选
                        name = "每日精选";
                        targetClass = DailyPushActivity.class;
                        break;
                    case "xiaofenshu": // 小粉书
                        AdJumpUtils.openUrl(getActivity(), ApiUrls.PREGNANCY_BOOK_URL);
                        break;
                    case "post": // 帖子回复
                        name = "帖子回复";
                        break;
                    case "reward": // 红包领取助手
                        targetClass = RewardAssistantActivity.class;
                        break;
                    case "system": // 系统消息
                        name = "系统消息";
                        break;
                    case "feedback": // 联系造造
                        name = "联系造造";
                        AnalyticsEvents.onEvent("indexTab(首页)", "消息Tab", "联系造造");
                        AdJumpUtils.openUrl(getActivity(), ApiUrls.FEEDBACK_URL);
                        // Feedback also reports its read state to the server.
                        updateMsgStatus(message);
                        break;
                    default:
                        break;
                }
                // Marked read in memory and in the database before any screen opens, so the row is
                // updated even when the tap only opens a URL or conversation.
                message.isnew = 0;
                updateLocalMsgStatus(message);
                msgAdapter.notifyDataSetChanged();
                AnalyticsEvents.onEvent("indexTab(首页)",
                        "消息Tab", name);
                // 不需要再跳转
                if ("openim".equals(message.getType())
                        || "feedback".equals(message.getType())
                        || "act".equals(message.getType())
                        || "xiaofenshu"
                        .equals(message.getType())) {
                    // These four types were already handled in the switch by a URL or a
                    // conversation, so no activity is started for them.
                    return;
                }

                Intent intent = new Intent(getActivity(), targetClass);
                // The whole message travels as an extra, which requires CommonMessage to be
                // Serializable or Parcelable.
                intent.putExtra("CommonMessage", message);
                getActivity().startActivity(intent);

                if (message.type.equals("omnibus")) { // 是每日精选消息
                    // Stores the opened daily digest's count in preferences.
                    spfUtil.setDailyMessageCount(message.count.intValue());
                }
                if (message.type.equals("act")) { // 是活动消息
                    spfUtil.setActivityMessageCount(message.count.intValue());
                }
            }
        }
    }

    // 更新消息状态
    private void updateMsgStatus(final CommonMessage message) {
        final String url = ApiUrls.COMMON_MESSAGE;
        // No progress dialog, and the success handler is empty: the response is ignored.
        new HttpRequestTask(null).request(getActivity(), new HttpCallback2() {

            @Override
            public String requestHttp() {
                ArrayMap<String, String> args = new ArrayMap<String, String>(1);
                args.put("type", message.type);
                return HttpClientUtils.getInstance(getActivity()).doPost(url, args);

            }

            @Override
            public void onSuccess(String content) {

            }
        });
    }

    private void updateLocalMsgStatus(CommonMessage message) {
        // 本地update状态
        mDbUtils.updateCommonMessage(message);
    }

    /**
     * 删除消息
     */
    private void delMessage(final CommonMessage message) {

        // type, dateline and tid are appended directly onto COMMON_MESSAGE to identify the message
        // to delete.
        final String path = ApiUrls.COMMON_MESSAGE + "type=" + message.type
                + "&dateline=" + message.dateline + "&tid=" + message.tid;
        delPDialog = DialogUtils.getProgressDialog(getActivity(), "提交中... ...");
        new HttpRequestTask(delPDialog).request(getActivity(),
                new HttpCallback2() {

                    @Override
                    public String requestHttp() {
                        return HttpClientUtils.getInstance(getActivity()).doDelete(path, null);
                    }

                    @Override
                    public void onSuccess(String content) {

                        // The row is removed only in the success callback, then the adapter is
                        // refreshed.
                        msgList.remove(message);
                        msgAdapter.notifyDataSetChanged();
                        super.onSuccess(content);
                    }
                });

    }

    @Override
    public void onActivityFocusChanged(boolean focused) {
    }

    private void refreshListView() {
        // Skipped when this refresh cycle already reloaded from the database.
        if (!hadLoadOnece) {
            // Coming back from detail or on first entry, existing rows are kept and a reload
            // happens only for an empty list. In any other case the list is always rebuilt.
            if (isFromDetailMsgOrFirstIn) {
                isFromDetailMsgOrFirstIn = false;
                if (msgList.size() == 0) {

                    loadMsgFromLocal(true);
                }
            } else {
                loadMsgFromLocal(true);
            }
        }

        if (needGoToReplyList) { // 跳转到回复消息
            needGoToReplyList = false;
            // A probe holding only type post and the pushed tid is used to look up the stored
            // reply entry; if nothing matches, no screen opens.
            CommonMessage message = new CommonMessage();
            message.type = "post";
            message.tid = goToReplyTid;

            CommonMessage transferMessage = mDbUtils.findCommonMessage(message);

            if (transferMessage != null) {

                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("CommonMessage", transferMessage);
                getActivity().startActivity(intent);

                if (transferMessage.type.equals("omnibus")) { // 是每日精选消息
                    spfUtil.setDailyMessageCount(transferMessage.count.intValue());
                }
                if (transferMessage.type.equals("act")) { // 是活动消息
                    spfUtil.setActivityMessageCount(transferMessage.count.intValue());
                }
                // Marked read and persisted the same way as a tap in onItemClick.
                transferMessage.isnew = 0;
                updateLocalMsgStatus(transferMessage);
                msgAdapter.notifyDataSetChanged();


            }
        }
    }

    // 从本地分页加载
    private void loadMsgFromLocal(boolean refresh) {

        // A refresh load starts over: the list is cleared, the openIM entry is rebuilt, paging is
        // reset to page 1 and the footer returns to its loading state.
        if (refresh) {
            msgList.clear();
            hadLoadOnece = true;
            msgAdapter.notifyDataSetChanged();
            // *------------------控制数据实时显示处理-------------------*/
            openIMMsg = null;
            loadOpenIMMsg();
            // *------------未读消息正常实时显示----------*/

            pageIndex = 1;
            hasLoadAllMsg = false;
            ((TextView) footerView.findViewById(R.id.tv_footer)).setText("努力加载中");
            ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(
                    View.VISIBLE);
        }

        // After the last short page, scroll triggers do nothing until the next refresh load resets
        // the flag.
        if (!hasLoadAllMsg) { // 若所有消息都加载完成，则不再加载
            new LoadMessagesTask(refresh).execute();
        }

    }

    /**
     * 异步分页加载本地消息
     */
    class LoadMessagesTask extends AsyncTask<Void, Void, List<CommonMessage>> {

        boolean refresh = false;

        LoadMessagesTask(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the background read and dismissed at the end of onMessagesLoaded.
            pDialog = DialogUtils.getProgressDialog(getActivity(), "加载中... ...");

            pDialog.show();
        }

        @Override
        protected List<CommonMessage> doInBackground(Void... params) {

            // Reads page pageIndex of PAGESIZE rows off the main thread; pageIndex is read when
            // the task runs, not when it is created.
            List<CommonMessage> messageList = mDbUtils.getCommonMessages(pageIndex, PAGESIZE);

            return messageList;
        }

        @Override
        protected void onPostExecute(List<CommonMessage> messageList) {

            onMessagesLoaded(messageList);

        }

        /**
         * 消息加载完成后
         */
        protected void onMessagesLoaded(List<CommonMessage> messageList) {
            super.onPostExecute(messageList);
            // A null page leaves the list and pageIndex unchanged, so the same page is tried again
            // on the next scroll.
            if (messageList != null) { // 按照pageSize的消息加载
                msgList.addAll(messageList); // 之前分页加载后的消息列表

                // 加载openIM的消息
                if (openIMMsg != null
                        && !msgList.contains(openIMMsg)
                        && mConversationService.getConversationList() != null
                        && mConversationService.getConversationList().size() > 0) {
                    // The openIM row is added once, and only while conversations exist; its new
                    // mark follows the current unread count.
                    if (LoginHelper.getInstance().getIMKit()
                            .getUnreadCount() == 0) {
                        openIMMsg.setIsnew(0);
                    }
                    msgList.add(0, openIMMsg);
                }

                // 排序，保证最新的会话在最上面
                Collections.sort(msgList, new CommonMessage.DatelineComparator());

                // The list was sorted as a whole after the append, so the new page and the openIM
                // row are merged before the adapter is told.
                msgAdapter.notifyDataSetChanged();

                // 消息加载完成，更新数据
                pageIndex++;
                // A page shorter than PAGESIZE ends paging. With 23 rows the pages hold 10, 10 and
                // 3, and the third page sets hasLoadAllMsg. With exactly 20 rows, a third, empty
                // page is needed to stop.
                if (messageList.size() != PAGESIZE) {
                    hasLoadAllMsg = true;
                    ((TextView) footerView.findViewById(R.id.tv_footer)).setText("没有更多内容");
                    ViewUtils.findView(footerView, R.id.progressBar1)
                            .setVisibility(View.INVISIBLE);
                }
            }

            // With no rows the footer is hidden, so only the empty view is shown.
            if (msgList.size() == 0) {
                footerView.setVisibility(View.GONE);
            }

            pDialog.dismiss();
        }
    }

    /**
     * 用来更新openim消息
     *
     */
    public class NewMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored until the list has rows, so the first local load decides when the openIM row
            // first appears.
            if (msgList != null && msgList.size() > 0) {

                // *------------------控制数据实时显示处理-------------------*/
                loadOpenIMMsg();
                // *------------未读消息正常实时显示----------*/
                if (openIMMsg != null && !msgList.contains(openIMMsg)) {
                    msgList.add(0, openIMMsg);
                }
                // 排序，保证最新的会话在最上面
                if (msgList.indexOf(openIMMsg) > 0) {
                    // Sorting is needed only when the openIM row is not already first. indexOf
                    // gives -1 when openIMMsg is null, which also skips the sort.
                    Collections.sort(msgList, new CommonMessage.DatelineComparator());
                }
                msgAdapter.notifyDataSetChanged();
            }

        }
    }

    class SaveCommonMsgFinishedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Triggered by the COMMONMSG_BROADCAST action. A reload from the database happens only
            // if refreshListView decides one is due, but a pending reply jump is always checked.
            refreshListView();

        }

    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        if (lvMsg != null) {
            // Position 0 is the header, so this scrolls to the very top.
            lvMsg.smoothScrollToPosition(0);
        }

    }
}
