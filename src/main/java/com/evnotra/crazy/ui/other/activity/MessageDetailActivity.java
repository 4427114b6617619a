/*
 * Shows the detail messages of one conversation, taken from the CommonMessage in the launch
 * intent. Its type (post, system or invit) picks the adapter, the title and whether the "view
 * post" button appears. Each resume fetches page 1 from the server when there is a network. The
 * page is reconciled with stored rows and saved on an io thread. The list shown on screen is
 * always read back from the database by LoadLocalMsgTask, page by page, and a DETAILMSG_BROADCAST
 * reloads it from there. pageIndex, the two "all loaded" flags and loadTimes are shared between
 * the network path and the local path, and scrolling to the footer asks for the next page.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DetailMessage;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.ui.other.adapter.PostMsgAdapter;
import com.evnotra.crazy.ui.other.adapter.SystemMsgAdapter;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import app.util.JsonUtils;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageDetailActivity extends BaseFragmentActivity {

    /**
     * Used as the page size for both the server request and the database query. A page shorter
     * than this marks the end of that source.
     */
    private static final int PAGESIZE = 10;
    /**
     * Action of the broadcast this screen listens for. Receiving it reloads the list from the
     * database.
     */
    public static final String DETAILMSG_BROADCAST = "com.evnotra.crazy.detailmessage";
    private AbsListAdapter<DetailMessage> adapter;
    private View footerView;
    private DefineProgressDialog pDialog;

    /**
     * The same instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the view.
     */
    private ArrayList<DetailMessage> detailMsgList;
    private Button btnRight;
    private CommonMessage mCommonMsg;

    /**
     * Page number starting at 1, used by both the server request and the local query. Only a
     * completed local load moves it forward.
     */
    private int pageIndex = 1;

    private boolean hasLoadAllMsg = false;//数据库中的消息已全部加载
    private boolean hasLoadAllMsgFromNet = false;//服务器上的消息已全部加载

    /**
     * Counts server requests. Whether a local reload clears and restarts the list follows
     * pageIndex (1 after a refresh), not this count.
     */
    private int loadTimes = 0;

    private DbNormalUtils dbUtils = null;
    private SaveDetailMsgFinishedReceiver mSaveDetailMsgFinishedReceiver = null;

    public static void launch(Context context, @Nullable CommonMessage commonMessage) {
        Intent i = new Intent(context, MessageDetailActivity.class);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Stored under "CommonMessage" and read back in onCreate with getSerializableExtra.
        i.putExtra("CommonMessage", commonMessage);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_message_detail);

        mCommonMsg = (CommonMessage) getIntent().getSerializableExtra("CommonMessage");

        dbUtils = DbNormalUtils.getInstance(application);
        detailMsgList = new ArrayList<>();

        // The adapter wraps detailMsgList, so the list must be created first. It must also exist
        // before initUI calls setAdapter.
        initAdapterByMsgType(mCommonMsg);
        initUI();
        setTitleByMsgType(mCommonMsg);
        // Runs after initUI because btnRight is only looked up there.
        setBtnRight(mCommonMsg);

        // Paired with unregisterReceiver in onDestroy.
        registerMsgReceiver();
    }

    private void registerMsgReceiver() {
        mSaveDetailMsgFinishedReceiver = new SaveDetailMsgFinishedReceiver();
        IntentFilter detailmsgfilter = new IntentFilter(DETAILMSG_BROADCAST);
        registerReceiver(mSaveDetailMsgFinishedReceiver, detailmsgfilter);
    }

    private void setTitleByMsgType(CommonMessage mCommonMsg) {
        String title = "消息";
        if (mCommonMsg != null) {
            if ("post".equals(mCommonMsg.type)) {
                title = "帖子回复";
            } else if ("system".equals(mCommonMsg.type)) {
                title = "系统消息";
            } else if ("invit".equals(mCommonMsg.type)) {
                title = "姐妹帮帮忙";
            }
        }
        setTopBarTitle(title);
    }

    private void setBtnRight(CommonMessage mCommonMsg) {
        // Only post messages show the button. For other types it stays as the layout defines it.
        boolean isPost = mCommonMsg != null && "post".equals(mCommonMsg.type);
        if (isPost) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setBackgroundResource(0);
            btnRight.setText("查看原帖");
            btnRight.setTextSize(16);
            btnRight.setOnClickListener(this);
        }
    }

    /**
     * For a null message or any other type, adapter stays null.
     */
    private void initAdapterByMsgType(CommonMessage mCommonMsg) {
        if (mCommonMsg != null) {
            if ("post".equals(mCommonMsg.type)) {
                adapter = new PostMsgAdapter(this, detailMsgList);
            } else if ("system".equals(mCommonMsg.type)
                    || "invit".equals(mCommonMsg.type)) {
                adapter = new SystemMsgAdapter(this, detailMsgList);
            }
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        ListView lvContent = (ListView) findViewById(R.id.lvContent);
        btnRight = (Button) findViewById(R.id.btn_title_right);
        footerView = LayoutInflater.from(this).inflate(
                R.layout.l_item_upgradepaper_footer,
                lvContent, false);

        // The footer is added before setAdapter, which older ListView versions require. It also
        // shows the loading and "no more" states.
        lvContent.addFooterView(footerView);
        lvContent.setAdapter(adapter);
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        //加载更多功能的代码
                        DebugLog.log("test", "LoadMoreTask");
                        loadDetailMessages(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void loadDetailMessages(boolean isRefresh) {
        // With a network, the server page is fetched and saved first. Without one, only the stored
        // rows are paged.
        if (AppInfoUtil.isNetworkConnected(application)) {
            loadMsg(isRefresh);
        } else {
            loadMsgFromLocal(isRefresh);
        }
    }

    private void loadMsg(boolean isRefresh) {
        // A refresh starts again from page 1 and allows server requests again.
        if (isRefresh) {
            pageIndex = 1;
            hasLoadAllMsgFromNet = false;
        }
        // Once the server has no more pages, further scrolling only pages through the database.
        if (hasLoadAllMsgFromNet) {//服务器上的消息已经全部加载
            loadMsgFromLocal(isRefresh);
            return;
        }
        loadTimes++;
        // The request is for the message's type and tid at the current pageIndex, with a progress
        // dialog while it runs.
        HttpApi.fetchMsgDetail(this, mCommonMsg.type, mCommonMsg.tid, pageIndex, PAGESIZE)
                .compose(new DialogObserver(this, "加载中... ..."))
                .subscribe(new ProgressSingleObserver<List<DetailMessage>>() {
                    @Override
                    public void onNext(List<DetailMessage> detailMessageList) {
                        for (DetailMessage detailMessage : detailMessageList) {
                            // tag_list is parsed into tags before the rows are saved.
                            detailMessage.tags = JsonUtils.toJsonString(detailMessage.tag_list);
                        }
                        // The size is taken before saving, which drops rows already stored.
                        int netSize = detailMessageList.size();
                        saveDataToLocal(detailMessageList);
                        // A short page ends server loading. Example: 7 rows when PAGESIZE is 10
                        // sets the flag, while exactly 10 leaves it false so the next scroll asks
                        // again.
                        if (netSize != PAGESIZE) {
                            hasLoadAllMsgFromNet = true;
                        }
                    }
                });
    }


    /**
     * A refresh empties the shown list, rewinds paging and puts the footer back into its loading
     * state.
     */
    private void loadMsgFromLocal(boolean isRefresh) {
        if (isRefresh) {
            detailMsgList.clear();
            pageIndex = 1;
            hasLoadAllMsg = false;
            ((TextView) footerView.findViewById(R.id.tv_footer)).setText("努力加载中");
            ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.VISIBLE);
        }
        // Stops once a short local page has been seen, until the next refresh.
        if (hasLoadAllMsg) {
            return;
        }
        new LoadLocalMsgTask().execute();
    }

    /**
     * Reads one page from the database in the background, then merges it into detailMsgList on the
     * main thread.
     */
    private class LoadLocalMsgTask extends AsyncTask<Void, Void, List<DetailMessage>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = DialogUtils.createProgressDialog(getContext(), "加载中... ...");
            pDialog.show();
        }

        @Override
        protected List<DetailMessage> doInBackground(Void... params) {
            // pageIndex is read when the task runs, not when it was created.
            return dbUtils.getDetailMessagesPage(mCommonMsg, pageIndex, PAGESIZE);
        }

        @Override
        protected void onPostExecute(List<DetailMessage> result) {
            super.onPostExecute(result);
            // A null or short page ends local paging and switches the footer to "no more content".
            if (result == null || result.size() != PAGESIZE) {
                hasLoadAllMsg = true;
                ((TextView) footerView.findViewById(R.id.tv_footer)).setText("没有更多内容");
                ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.INVISIBLE);
            }
            if (result != null) {
                // Post messages get their message and quote fields filled from their getters
                // before display.
                if (mCommonMsg.type.equals("post")) {
                    for (DetailMessage detailMessage : result) {
                        detailMessage.message = detailMessage.getMessage();
                        detailMessage.quote = detailMessage.getSingleQuote();
                    }
                }
                // removeAll followed by addAll replaces rows that are equal under
                // DetailMessage.equals instead of adding them twice. The merged list is then
                // re-sorted.
                detailMsgList.removeAll(result);
                detailMsgList.addAll(result);
                Collections.sort(detailMsgList, new DetailMessage.DatelineComparator());
                if (mCommonMsg.type.equals("post")) {
                    // For posts, the first message is moved to index 0 after sorting. This runs on
                    // the main thread inside onPostExecute.
                    DetailMessage firstDetailMessage = dbUtils.getFirstDetailMessage(mCommonMsg);
                    if (firstDetailMessage != null) {
                        detailMsgList.remove(firstDetailMessage);
                        detailMsgList.add(0, firstDetailMessage);
                    }
                }
                adapter.notifyDataSetChanged();
                // The page only advances when rows were returned.
                pageIndex++;
            }
            // An empty list also gets the "no more content" footer, even when the last page was
            // full.
            if (detailMsgList.size() == 0) {
                ((TextView) footerView.findViewById(R.id.tv_footer)).setText("没有更多内容");
                ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.INVISIBLE);
            }
            // pDialog is replaced in each onPreExecute, so this dismisses the dialog of this task.
            pDialog.dismiss();
        }
    }

    private void saveDataToLocal(final List<DetailMessage> detailMessageList) {
        // An empty server reply has nothing to save, so the list is reloaded from the database at
        // once. It counts as a refresh when page 1 was asked for (first load or a refresh).
        if (detailMessageList == null || detailMessageList.size() == 0) {
            loadMsgFromLocal(pageIndex == 1);
            return;
        }
        // Reconciling and saving run on an io thread with no result handlers.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                removeOrUpdateExistDetailMessage(detailMessageList);
                dbUtils.saveDetailMessages(mCommonMsg, detailMessageList);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private void removeOrUpdateExistDetailMessage(List<DetailMessage> detailMessageList) {
        if (mCommonMsg.type.equals("post")) {
            removeOrUpdatePostDetailMessage(detailMessageList);
        } else {
            removeSystemDetailMessage(detailMessageList);
        }
    }

    /**
     * Looks up stored rows with this tid and the incoming pids. Matching stored rows get their
     * title and text updated. Incoming rows matching on tid, pid and first are dropped, so the
     * save only inserts new ones.
     */
    private void removeOrUpdatePostDetailMessage(List<DetailMessage> detailMessageList) {
        if (!Tools.isNotEmpty(detailMessageList))
            return;
        List<Integer> pidList = new ArrayList<>();
        for (DetailMessage detailMessage : detailMessageList) {
            pidList.add(detailMessage.pid);
        }
        // The tid comes from the first element, so one list is assumed to belong to one thread.
        int tid = detailMessageList.get(0).tid;
        List<DetailMessage> existMessagesOfSameTid = dbUtils.getDetailMessagesByPids(tid, pidList);
        List<DetailMessage> removeList = new ArrayList<>();
        List<DetailMessage> needUpdateMessages = new ArrayList<>();
        if (existMessagesOfSameTid != null && existMessagesOfSameTid.size() > 0) {
            for (DetailMessage existMessage : existMessagesOfSameTid) {
                for (DetailMessage detailMessage : detailMessageList) {
                    // isSameMessage and the field comparison below are separate checks. A stored
                    // row can be updated without an incoming row being removed, and the other way
                    // round.
                    if (existMessage.isSameMessage(detailMessage)) {
                        updateLocal(existMessage, detailMessage);
                        needUpdateMessages.add(existMessage);
                    }
                    if (detailMessage.tid == existMessage.tid && detailMessage.pid == existMessage.pid
                            && detailMessage.first == existMessage.first) {
                        removeList.add(detailMessage);
                    }
                }
            }
        }
        dbUtils.updateDetailMessages(needUpdateMessages);
        detailMessageList.removeAll(removeList);
    }

    /**
     * The title is always copied. The text is replaced only when the incoming list is non-empty,
     * so a null or empty incoming message keeps the stored text.
     */
    private void updateLocal(DetailMessage existMessage, DetailMessage detailMessage) {
        existMessage.setTitle(detailMessage.title);
        if (detailMessage.message != null && !detailMessage.message.isEmpty()) {
            if (existMessage.message == null) {
                existMessage.message = new ArrayList<>();
            }
            existMessage.message.clear();
            existMessage.message.addAll(detailMessage.message);
        }
    }

    /**
     * System and invit messages are compared against all stored rows of the stored conversation,
     * also matching system_id. If no stored conversation is found, nothing is updated or removed.
     */
    private void removeSystemDetailMessage(List<DetailMessage> detailMessageList) {
        CommonMessage commonMessageFromDb = dbUtils.findCommonMessageByType(mCommonMsg);
        if (commonMessageFromDb != null) {
            List<DetailMessage> existDetailMessageList = dbUtils.getDetailMessagesOf(commonMessageFromDb);
            List<DetailMessage> removeList = new ArrayList<>();
            List<DetailMessage> needUpdateMessages = new ArrayList<>();
            if (existDetailMessageList.size() > 0) {
                for (DetailMessage existMessage : existDetailMessageList) {
                    for (DetailMessage detailMessage : detailMessageList) {
                        if (existMessage.isSameMessage(detailMessage)) {
                            updateLocal(existMessage, detailMessage);
                            needUpdateMessages.add(existMessage);
                        }
                        if (detailMessage.tid == existMessage.tid && detailMessage.pid == existMessage.pid
                                && detailMessage.first == existMessage.first && detailMessage.system_id == existMessage.system_id) {
                            removeList.add(detailMessage);
                        }
                    }
                }
            }
            dbUtils.updateDetailMessages(needUpdateMessages);
            detailMessageList.removeAll(removeList);
        }
        // This runs whether or not a stored conversation was found.
        delErrorSystemMsg();
    }

    /**
     * On another io task, deletes every stored detail message whose tid, pid and system_id are all
     * 0, across all conversations.
     */
    private void delErrorSystemMsg() {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                List<DetailMessage> allDetailMessages = DbNormalUtils.getInstance(getContext()).getAllDetailMessages();
                ArrayList<DetailMessage> errors = new ArrayList<>();
                for (DetailMessage message : allDetailMessages) {
                    if (message.tid == 0 && message.pid == 0 && message.system_id == 0) {
                        errors.add(message);
                    }
                }
                DbNormalUtils.getInstance(getContext()).deleteDetailMessages(errors);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog and unregisters the receiver added in onCreate.
        DialogUtils.dismissDialog((Dialog) pDialog);
        unregisterReceiver(mSaveDetailMsgFinishedReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_right) {
            AppNavigator.openPost(this, mCommonMsg.tid);
        }
    }

    @Override
    protected void onResume() {
        // Every resume is a refresh, so returning to the screen fetches page 1 again.
        loadDetailMessages(true);
        super.onResume();
    }

    /**
     * Reloads from the database when a save-finished broadcast arrives. It clears and restarts the
     * list when page 1 was asked for (first load or a refresh).
     */
    class SaveDetailMsgFinishedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 此方法在主线程中调用，所以ui可以直接更新
            loadMsgFromLocal(pageIndex == 1);
        }
    }
}
