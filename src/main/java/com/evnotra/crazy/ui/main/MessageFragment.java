/*
 * Shows the app's common messages from the local database and can update them from the server
 * first. onResume sets fromResume and calls onRefresh, which updates the notification banner.
 * onRefresh then either fetches from the server or falls back to refreshIfNeeded. A load runs
 * loadMessages, then loadData, then queryMessages on an io thread, then onMessagesLoaded on the
 * main thread. These steps share pageIndex, noMoreData, rawPageSize and messages. A broadcast of
 * ACTION_COMMON_MESSAGE and scrolling to the footer also start loads.
 */
package com.evnotra.crazy.ui.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.CommonMessages;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.DailyPushActivity;
import com.evnotra.crazy.ui.other.activity.MessageDetailActivity;
import com.evnotra.crazy.ui.other.activity.NotifyPermissionGuideActivity;
import com.evnotra.crazy.ui.other.activity.RewardAssistantActivity;
import com.evnotra.crazy.ui.other.adapter.CommonMessageAdapter;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.LoadingDialog;

import app.util.AppInfoUtil;
import util.DateUtils;
import app.util.NetworkUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class MessageFragment extends MainFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String ACTION_COMMON_MESSAGE = "com.evnotra.crazy.commonmessage";
    public static final int PAGE_SIZE = 10;
    public int pageIndex = 1;
    public boolean noMoreData = false;
    public View rootView;
    public View noNetworkView;
    public CommonMessageAdapter adapter;
    public View footerView;
    /**
     * True while the current onRefresh pass came from onResume. refreshIfNeeded consumes the flag
     * and then reloads only when nothing is shown.
     */
    public boolean fromResume = false;
    /**
     * Set when a refresh starts and cleared only by onRefresh, so refreshIfNeeded ignores further
     * requests in between.
     */
    public boolean refreshPending = false;
    public ArrayList<CommonMessage> messages;
    public View notificationWarningView;
    public CommonMessage openImMessage;
    /**
     * Row count of the last database page before filtering. It is written on the io thread and
     * read on the main thread, hence volatile.
     */
    private volatile int rawPageSize = 0;

    private void initViews(View rootView) {
        noNetworkView = ViewUtils.findViewOnClick(rootView, R.id.ll_no_network, this);

        ListView lvMsg = (ListView) rootView.findViewById(R.id.lvMsg);
        TextView tvNotify = (TextView) rootView.findViewById(R.id.tvNotify);

        // tvNotify is shown in place of the list rows when the adapter is empty.
        lvMsg.setEmptyView(tvNotify);
        @SuppressLint("InflateParams")
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.header_common_bg10dp, lvMsg, false);
        lvMsg.addHeaderView(headerView);
        footerView = LayoutInflater.from(requireContext()).inflate(R.layout.l_item_upgradepaper_footer, lvMsg, false);
        lvMsg.addFooterView(footerView);
        //滚动到footer的时候自动加载
        lvMsg.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The footer is the list's last item, so reaching it when scrolling stops asks
                    // for the next page. loadMessages returns at once after noMoreData is set.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadMessages(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        messages = new ArrayList<>();
        adapter = new CommonMessageAdapter(requireContext(), messages);
        lvMsg.setAdapter(adapter);
        lvMsg.setOnItemClickListener(this);

        notificationWarningView = ViewUtils.findViewOnClick(rootView, R.id.ll_notifcation_warring, this);
        ViewUtils.findViewOnClick(rootView, R.id.iv_close, this);
    }


    private void loadMessages(boolean refresh) {
        // A refresh empties the list and resets paging before loading page 1. refreshPending stays
        // set until the next onRefresh, which blocks repeat refreshes coming through
        // refreshIfNeeded.
        if (refresh) {
            messages.clear();
            refreshPending = true;
            adapter.notifyDataSetChanged();
            openImMessage = null;
            pageIndex = 1;
            noMoreData = false;
            showFooter("努力加载中", View.VISIBLE);
        }

        if (noMoreData) {
            return;
        }

        loadData();
    }


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    private void registerCommonMessageReceiver() {
        // The receiver is registered in onCreateView and unregistered in onDestroyView, so there
        // is one receiver per created view.
        commonMessageReceiver = new CommonMessageReceiver();
        IntentFilter filter = new IntentFilter(ACTION_COMMON_MESSAGE);
        // From Android 13 a receiver registered at runtime must declare whether it is exported.
        // This one is not exported, as the broadcast comes from inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(commonMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(commonMessageReceiver, filter);
        }
    }

    private void showFooter(@NonNull String str, int state) {
        ((TextView) footerView.findViewById(R.id.tv_footer)).setText(str);
        // state controls only the progress spinner; the footer text itself stays visible.
        ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(state);
    }

    //加载本地本地
    @SuppressLint("CheckResult")
    private void loadData() {
        // The dialog is shown before the query and dismissed in onMessagesLoaded.
        // onErrorReturnItem turns a failed query into an empty list, so that callback still runs
        // and closes the dialog.
        LoadingDialog dialog = DialogUtils.createLoadingDialog(requireActivity(), "加载中... ...");
        dialog.show();

        Single.create(this::queryMessages)
                .onErrorReturnItem(Collections.emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onMessagesLoaded(dialog, list));
    }

    public void onRefresh() {
        if (getActivity() == null || isDetached()) {
            return;
        }
        DebugLog.logVerboseWithTag("test3", "messagefragment - onRefresh");

        updateNotificationBanner();
        refreshPending = false;
        if (rootView != null) {
            if (getActivity() == null || isDetached()) {
                return;
            }

            ((BaseFragmentActivity) getActivity()).setTopBar(rootView, false);
        }
        // The server fetch runs when the network is up and either this call did not come from
        // onResume or the list is empty. For example, resuming with 12 messages shown and the
        // network on takes the refreshIfNeeded branch instead.
        if (NetworkUtil.isNetworkAvailable(CrazyApplication.getInstance()) && (!fromResume || messages.size() == 0)) {
            fetchMessagesFromServer();
            noNetworkView.setVisibility(View.INVISIBLE);
        } else {
            refreshIfNeeded();
        }

        //检查通知权限
        ArrayList<String> wantsToCheckChannels = new ArrayList<>();
        wantsToCheckChannels.add("IM_Message_channel_id");
        wantsToCheckChannels.add("alarm_notification_id");
        wantsToCheckChannels.add("default");
        DialogUtils.tryShowNotificationDialogForPermissions(requireActivity(), 1, false, wantsToCheckChannels);
    }

    public final void queryMessages(SingleEmitter<List<CommonMessage>> e) throws Exception {
        // rawPageSize is reset first, so a query that throws leaves it at 0. onMessagesLoaded then
        // sees a short page and sets noMoreData.
        rawPageSize = 0;
        List<CommonMessage> commonMessages = DbNormalUtils.getInstance(requireContext().getApplicationContext()).getCommonMessagesPage(pageIndex, PAGE_SIZE);
        // Paging uses the count before filtering. With PAGE_SIZE 10, a page of 10 rows with 3
        // filtered out adds 7 messages and still allows another page.
        rawPageSize = commonMessages.size();
        List<CommonMessage> temp = new ArrayList<>();
        for (CommonMessage msg : commonMessages) {
            // Null rows and the four listed types are left out of the list.
            if (msg != null && !"xiaofenshu".equals(msg.type) && !"comic".equals(msg.type) && !"omnibus".equals(msg.type) && !"openim".equals(msg.type)) {
                temp.add(msg);
            }
        }
        e.onSuccess(temp);
    }

    public final void onMessagesLoaded(LoadingDialog dialog, List<CommonMessage> list) throws Exception {
        // New rows are appended to those from earlier pages. Doctor messages are then removed, the
        // whole list is re-sorted with MessageComparator, and nulls are dropped before the adapter
        // is notified.
        messages.addAll(list);

        Iterator<CommonMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            CommonMessage next = iterator.next();
            if ("doctor".equals(next.getType())) {
                iterator.remove();
            }
        }
        Collections.sort(messages, new CommonMessage.MessageComparator());
        messages.removeAll(Collections.singleton(null));
        adapter.notifyDataSetChanged();
        // pageIndex advances after every load, including an empty one, so the next scroll asks for
        // the following page.
        pageIndex++;

        // A page shorter than PAGE_SIZE ends paging, changes the footer text and hides its
        // spinner.
        if (rawPageSize != PAGE_SIZE) {
            noMoreData = true;
            showFooter("没有更多内容", View.INVISIBLE);
        }
        // With no messages at all, the whole footer is hidden.
        if (messages.size() == 0) {
            footerView.setVisibility(View.GONE);
        }

        dialog.dismiss();
    }

    //如果网络下获取不到或异常了，也要从本地读取并显示
    public final void fetchMessagesFromServer() {
        // On success with a non-empty list, the messages are saved to the database in the
        // background and the list is not reloaded here. An empty list or an error falls back to
        // refreshIfNeeded, so local messages still show.
        if (getActivity() != null && !isDetached()) {
            TServerImpl.getCommonMessages(requireContext(), AppInfoUtil.getChannel(requireContext()))
                    .compose(new LoadingTransformer<>(getActivity(), null))
                    .subscribe(new DialogErrorObserver<CommonMessages>() {
                        @Override
                        public void onNext(@NonNull CommonMessages commonMessages) {
                            if (Tools.isNotEmpty(commonMessages.list)) {
                                Context applicationContext = requireContext().getApplicationContext();
                                //子线程保存到本地
                                DbNormalUtils.getInstance(applicationContext).saveCommonMessagesAsync(commonMessages.list);
                            } else {
                                refreshIfNeeded();
                            }
                            super.onNext(commonMessages);
                        }

                        @Override
                        public void onError(int ec, String em) {
                            super.onError(ec, em);
                            refreshIfNeeded();
                        }
                    });
        }
    }

    // 从本地读取openim消息并将其置为已读
    public final void markOpenImRead() {
        Context applicationContext = requireContext().getApplicationContext();
        // The stored openim message is read, and isnew is set to 0 on the object held in
        // openImMessage.
        openImMessage = DbNormalUtils.getInstance(applicationContext).getCommonMessageByType("openim");
        if (openImMessage != null) {
            openImMessage.setIsnew(0);
        }
    }

    public final void refreshIfNeeded() {
        // Skipped while a refresh started by loadMessages(true) has not yet been followed by
        // onRefresh.
        if (refreshPending) {
            return;
        }

        // The first call after onResume consumes fromResume and reloads only an empty list. Any
        // other call reloads from page 1.
        if (fromResume) {
            fromResume = false;
            if (messages.size() == 0) {
                loadMessages(true);
            }

        } else {
            loadMessages(true);
        }
    }


    public CommonMessageReceiver commonMessageReceiver = null;

    /**
     * Every ACTION_COMMON_MESSAGE broadcast asks for a refresh through refreshIfNeeded, so it
     * follows the same refreshPending and fromResume rules.
     */
    public class CommonMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshIfNeeded();
        }
    }

    // 有通知渠道被关闭且今天未关闭提示条时显示提示条
    public final void updateNotificationBanner() {
        ArrayList<String> channels = new ArrayList<>();
        channels.add("IM_Message_channel_id");
        channels.add("alarm_notification_id");
        channels.add("default");
        boolean showWarning = false;
        // The loop stops at the first disabled channel. The banner shows unless today's date
        // equals the date stored when the user closed it, so closing it hides it until the next
        // day.
        for (String channelId : channels) {
            boolean enable = AlarmNotifier.isNotificationChannelEnabled(getContext(), channelId);
            if (!enable) {
                String date = DateUtils.formatToday();
                if (!date.equals(SPUtil.getInstance().getNotificationWarringCloseDate())) {
                    showWarning = true;
                }
                break;
            }
        }
        notificationWarningView.setVisibility(showWarning ? View.VISIBLE : View.GONE);
    }


    /**
     * Saves the message to the local database, including any isnew change the caller made.
     */
    public final void reportRead(CommonMessage commonMessage) {
        Context applicationContext = requireContext().getApplicationContext();
        DbNormalUtils.getInstance(applicationContext).saveCommonMessage(commonMessage);
    }

    public final void markMessageRead(CommonMessage commonMessage) {
        // Posts the message type to the server, and DialogErrorObserver handles the result.
        TServerImpl.postMessageSummary(requireContext(), commonMessage.type).subscribe(new DialogErrorObserver<>());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_no_network) {
            onRefresh();
        } else if (id == R.id.ll_notifcation_warring) {
            NotifyPermissionGuideActivity.launch(v.getContext());
        } else if (id == R.id.iv_close) {
            notificationWarningView.setVisibility(View.GONE);
            // Storing today's date stops updateNotificationBanner from showing the banner again
            // today.
            SPUtil.getInstance().setNotificationWarringCloseDate(DateUtils.formatToday());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_message, container, false);
        initViews(rootView);
        registerCommonMessageReceiver();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Matches the registration done in onCreateView.
        requireContext().unregisterReceiver(commonMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The header and footer were added without data, so clicks on them give null here and
        // return early.
        CommonMessage message = (CommonMessage) adapterView.getItemAtPosition(position);
        if (message == null) {
            return;
        }
        Class<?> cls = null;
        String trackTitle = "";
        // openim falls through to default and, like unlisted types, opens MessageDetailActivity.
        // URL-based types leave cls null and return before the intent is built.
        switch (message.getType()) {
            case "reward":
                cls = RewardAssistantActivity.class;
                break;
            case "omnibus":
                trackTitle = "每日精选";
                cls = DailyPushActivity.class;
                break;
            case "system":
                markMessageRead(message);
                cls = MessageDetailActivity.class;
                trackTitle = "系统消息";
                break;
            case "post":
                trackTitle = "帖子回复";
                cls = MessageDetailActivity.class;
                break;
            case "feedback":
                CommonActivity.openUrl(requireContext(), ApiUrls.FEEDBACK_URL);
                markMessageRead(message);
                trackTitle = "联系造造";
                break;
            case "act":
                CommonActivity.openUrl(requireContext(), ApiUrls.ACTIVE_INDEX_URL);
                SPUtil.getInstance().setLastActCenterCount(message.count);
                message.setCount(1);
                break;
            case "comic":
                CommonActivity.openUrl(requireContext(), ApiUrls.CARTOON_LIST_URL);
                break;
            case "xiaofenshu":
                CommonActivity.openUrl(requireContext(), ApiUrls.PINKBOOK_URL);
                break;
            case "openim":
            default:
                cls = MessageDetailActivity.class;
                break;
        }

        // Every clicked message is marked not new and saved locally before any navigation.
        message.isnew = 0;
        reportRead(message);
        messages.removeAll(Collections.singleton(null));
        adapter.notifyDataSetChanged();

        AnalyticsEvents.reportEvent("indexTab", "消息", trackTitle);

        // openim 单独处理
        // 反馈
        // 活动
        // 小粉书
        // 漫画
        // 医生回复消息
        if ("openim".equals(message.getType()) ||
                "feedback".equals(message.getType()) || "act".equals(message.getType()) ||
                "xiaofenshu".equals(message.getType()) || "comic".equals(message.getType()) ||
                "doctor".equals(message.getType())) {
            return;
        }

        // Reached only for reward, omnibus, system, post and unlisted types, each of which set a
        // non-null cls.
        Intent intent = new Intent(requireContext(), cls);
        intent.putExtra("CommonMessage", message);
        requireContext().startActivity(intent);

        // For omnibus, the message count is stored after the daily push screen is started.
        if (message.type.equals("omnibus")) {
            SPUtil.getInstance().setLastDailyPushCount(message.count);
        }

        if (message.type.equals("act")) {
            SPUtil.getInstance().setLastActCenterCount(message.count);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null || isDetached())
            return;

        ((BaseFragmentActivity) getActivity()).setTopBar(rootView);
        if (!isHidden()) {
            // Hidden fragments skip the refresh. fromResume lets onRefresh keep the local list
            // when messages are already shown.
            fromResume = true;
            onRefresh();
        }
    }

    @Override
    public void onTabChanged() {
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {
    }
}
