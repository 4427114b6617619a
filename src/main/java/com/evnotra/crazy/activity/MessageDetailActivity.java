/*
 * Shows the detail messages of one post-reply or system-message thread, passed in as a serialized
 * CommonMessage extra, in pages of 10 read from a local database. Each onResume refreshes: with a
 * network connection the current page is fetched, entries already stored are dropped and the rest
 * are saved to the database; otherwise, or once the server has no more pages, the next page is
 * read locally through LocalMessageTask. The list is rebuilt from the database when
 * DETAILMSG_BROADCAST arrives or when a network page comes back empty. Scrolling to the bottom
 * requests the next page, and pageIndex, shared by network and database paging, advances only
 * after a local page is applied.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.ui.other.adapter.PostMsgAdapter;
import com.evnotra.crazy.ui.other.adapter.SystemMsgAdapter;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.DetailMessage;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseFragmentActivity {
    /**
     * Chosen by message type in initAdapterByMsgType; it stays null for a type other than "post"
     * or "system".
     */
    private AbsListAdapter<DetailMessage> adapter;
    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, never
     * replaced, so notifyDataSetChanged reflects it.
     */
    private ArrayList<DetailMessage> detailMsgList;
    private View footerView;
    private Button btnRight;
    private String baseUrl;
    private static final int PAGESIZE = 10;
    /**
     * 1-based page number used both for the network "page" parameter and for the database query;
     * reset to 1 on refresh.
     */
    private int pageIndex = 1;
    private DefineProgressDialog pDialog;
    /**
     * Set once a local page returns fewer than PAGESIZE rows; stops further LocalMessageTask runs
     * until a refresh clears it.
     */
    private boolean hasLoadAllMsg = false;
    /**
     * Set once a network page returns a count other than PAGESIZE; later non-refresh loads then
     * read only from the database.
     */
    private boolean hasLoadAllMsgFromNet = false;
    private CommonMessage mCommonMsg;
    private DbNormalUtils dbUtils = null;
    /**
     * Counts network requests. Whether a local reload refreshes the list or appends to it follows
     * pageIndex (1 after a refresh), not this count.
     */
    private int loadTimes = 0;

    // 收到此广播后从数据库重新读取消息
    public static final String DETAILMSG_BROADCAST = "com.evnotra.crazy.detailmessage";
    private SaveDetailMsgFinishedReceiver mSaveDetailMsgFinishedReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_message_detail);

        // mCommonMsg must be non-null here because getUrlWithOutPageIndex dereferences its type
        // and tid.
        mCommonMsg = (CommonMessage) getIntent().getSerializableExtra("CommonMessage");
        dbUtils = DbNormalUtils.getInstance(application);
        initListByMsgType();
        initAdapterByMsgType(mCommonMsg);
        initUI();
        setTitleByMsgType(mCommonMsg);
        setBtnRight(mCommonMsg);
        baseUrl = getUrlWithOutPageIndex(mCommonMsg);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerMsgReceiver();
    }

    private void registerMsgReceiver() {
        mSaveDetailMsgFinishedReceiver = new SaveDetailMsgFinishedReceiver();
        IntentFilter intentFilter = new IntentFilter(DETAILMSG_BROADCAST);
        registerReceiver(mSaveDetailMsgFinishedReceiver, intentFilter);
    }

    private void initListByMsgType() {
        detailMsgList = new ArrayList<DetailMessage>();
    }

    private void setTitleByMsgType(CommonMessage msg) {
        boolean isPostMsg = msg != null && "post".equals(msg.type) ? true : false;
        String title = isPostMsg ? "帖子回复" : "系统消息";
        setTopBarTitle(title);
    }

    private void setBtnRight(CommonMessage msg) {
        boolean isPostMsg = msg != null && "post".equals(msg.type) ? true : false;
        if (isPostMsg) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setBackgroundDrawable(null);
            btnRight.setText("查看原帖");
            btnRight.setTextSize(16);
            // Only post messages get a click listener on the right button, so onClick's case is
            // reached only for that type.
            btnRight.setOnClickListener(this);
        }
    }

    private void initAdapterByMsgType(CommonMessage msg) {
        if (msg != null && "post".equals(msg.type)) {
            adapter = new PostMsgAdapter(this, detailMsgList);
        } else if (msg != null && "system".equals(msg.type)) {
            adapter = new SystemMsgAdapter(this, detailMsgList);
        }
    }

    @Override
    public void initUI() {
        setTopBar();

        ListView lvContent = (ListView) findViewById(R.id.lvContent);
        btnRight = (Button) findViewById(R.id.btn_title_right);
        // The footer shows loading progress or the end-of-list text; its views are updated in
        // loadMsgFromLocal and applyLocalMessages.
        footerView = LayoutInflater.from(this).inflate(R.layout.l_item_upgradepaper_footer, lvContent, false);
        lvContent.addFooterView(footerView);
        lvContent.setAdapter(adapter);
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so this fires when the footer is the last
                    // visible row; each idle stop there requests another page.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // 加载下一页数据
                        DebugLog.logDebugWithTag("test", "LoadMoreTask");
                        loadDetailMessages(false);
                    }
                }
            }
        });
    }

    // 不含page参数的url，page在请求时拼接
    private String getUrlWithOutPageIndex(CommonMessage msg) {
        StringBuilder url = new StringBuilder();
        // E.g. type "post" and tid 123 give MESSAGE_DETAIL_URL + "limit=10&type=post&tid=123", to
        // which requestHttp later adds "&page=2".
        url.append(ApiUrls.MESSAGE_DETAIL_URL).append("limit=").append(PAGESIZE).append("&type=").append(msg.type).append("&tid=")
                .append(msg.tid);
        return url.toString();
    }

    // 获得消息详情，有网络时从网络加载，否则从数据库加载
    private void loadDetailMessages(boolean refresh) {
        // Network availability is checked on each call, so one screen can switch between network
        // and database loading.
        boolean isNetAvailable = AppInfoUtil.isNetworkAvailable(application);
        if (isNetAvailable) {
            loadMsg(refresh);
        } else {
            loadMsgFromLocal(refresh);
        }
    }

    // 获得消息详情，先网络后数据库
    private void loadMsg(boolean refresh) {
        // With an empty base URL nothing is loaded at all, not even from the database.
        if (!TextUtils.isEmpty(baseUrl)) {
            if (refresh) {
                pageIndex = 1;
                hasLoadAllMsgFromNet = false;
            }
            // Once the server is exhausted, pages are served from the database using the same
            // pageIndex.
            if (hasLoadAllMsgFromNet) {
                loadMsgFromLocal(refresh);
            } else {
                loadTimes++;
                pDialog = DialogUtils.createProgressDialog(this,
                        "加载中... ...");
                HttpRequestTask task = new HttpRequestTask(pDialog);
                task.execute(this, new HttpCallback2() {

                    @Override
                    public String requestHttp() {
                        return HttpClientUtils.getInstance(getApplicationContext()).doGet(baseUrl + "&page=" + pageIndex,
                                null);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A non-zero code or an unparsable body yields an empty list, which
                        // saveDataToLocal treats as no more messages from the network.
                        ArrayList<DetailMessage> msgSysList = getMsgListFromJson(result, DetailMessage.class);
                        int netSize = msgSysList.size();
                        saveDataToLocal(msgSysList);
                        // A short page, e.g. 4 of 10, means the server has no further pages; a
                        // full page of 10 leaves network loading on.
                        if (netSize != PAGESIZE) {
                            hasLoadAllMsgFromNet = true;
                        }

                    }
                });
            }
        }
    }

    // 从本地数据库中读消息
    private void loadMsgFromLocal(boolean refresh) {
        if (refresh) {
            // Clearing before the task runs means the first applied page replaces the old contents
            // instead of merging with them.
            detailMsgList.clear();
            pageIndex = 1;
            hasLoadAllMsg = false;
            ((TextView) footerView.findViewById(R.id.tv_footer)).setText("努力加载中");
            ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.VISIBLE);
        }
        // Nothing new is queried after the last local page, so repeated scroll events at the
        // bottom do no work.
        if (!hasLoadAllMsg) {
            new LocalMessageTask().execute();
        }
    }

    // 异步查询数据库中的消息
    class LocalMessageTask extends AsyncTask<Void, Void, List<DetailMessage>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Assigned to the shared pDialog field, which applyLocalMessages dismisses once the
            // page is applied.
            pDialog = DialogUtils.createProgressDialog(getContext(), "加载中... ...");
            pDialog.show();
        }

        @Override
        protected List<DetailMessage> doInBackground(Void... params) {
            // Runs off the UI thread and reads page pageIndex as it stands at that moment.
            return loadLocalMessages(params);
        }

        protected List<DetailMessage> loadLocalMessages(Void... params) {
            return getLocalDetailMessages();
        }

        @Override
        protected void onPostExecute(List<DetailMessage> result) {
            applyLocalMessages(result);
        }

        protected void applyLocalMessages(List<DetailMessage> result) {
            super.onPostExecute(result);
            // A full page keeps the footer in loading state; a short or null page marks the end,
            // e.g. page 2 returning 4 rows sets hasLoadAllMsg.
            if (result != null && result.size() == PAGESIZE) {

            } else {
                hasLoadAllMsg = true;
                ((TextView) footerView.findViewById(R.id.tv_footer)).setText("没有更多内容");
                ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.INVISIBLE);
            }
            if (result != null) {
                // Post replies are formatted once here before display; system messages are shown
                // as stored.
                if (mCommonMsg.type.equals("post")) {
                    for (DetailMessage msg : result) {
                        // 格式化信息
                        msg.message = msg.getMessage();
                        msg.quote = msg.getSingleQuote();
                    }
                }
                // Removing then re-adding relies on DetailMessage equality to replace entries
                // already present instead of duplicating them.
                detailMsgList.removeAll(result); // 简单去重
                detailMsgList.addAll(result);
                // After sorting by dateline, the thread's top message, if any, is moved to
                // position 0 so it stays first regardless of its date.
                Collections.sort(detailMsgList, new DetailMessage.DatelineComparator());
                if (mCommonMsg.type.equals("post")) {
                    // 置顶
                    DetailMessage topMsg = dbUtils.getTopMessage(mCommonMsg);
                    if (topMsg != null) {
                        detailMsgList.remove(topMsg);
                        detailMsgList.add(0, topMsg);
                    }
                }
                adapter.notifyDataSetChanged();
                // The page counter advances only after a non-null result, so a null query result
                // repeats the same page next time.
                pageIndex++;
            }
            // An empty list after any load shows the end-of-list footer instead of a spinner.
            if (detailMsgList.size() == 0) {
                ((TextView) footerView.findViewById(R.id.tv_footer)).setText("没有更多内容");
                ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.INVISIBLE);
            }
            pDialog.dismiss();
        }

    }

    // 从本地数据库分页获取消息。
    private List<DetailMessage> getLocalDetailMessages() {
        return dbUtils.getDetailMessages(mCommonMsg, pageIndex, PAGESIZE);
    }

    // 将消息存入数据库中。
    private void saveDataToLocal(ArrayList<DetailMessage> result) {
        // A non-empty page is deduplicated against the database before saving; it may be empty
        // after that and is still passed on.
        if (result != null && result.size() != 0) {
            removeExistDetailMessage(result);// 去重
            dbUtils.saveDetailMessages(mCommonMsg, result);
        } else {// 若网络没有消息了
            // When page 1 was asked for (first load or refresh) an empty network page still
            // rebuilds the list from scratch; later pages only append the next local page.
            if (pageIndex == 1) {// 从第一页加载时网络没有消息
                loadMsgFromLocal(true);
            } else
                loadMsgFromLocal(false);
        }

    }

    // 每次获得消息时，去掉已有的Detail（帖子的回复和系统消息）
    private void removeExistDetailMessage(ArrayList<DetailMessage> result) {
        if (mCommonMsg.type.equals("post")) {// 帖子回复
            removePostDetailMessage(result);
        } else {// 系统消息
            removeSystemDetailMessage(result);
        }
    }

    private void removePostDetailMessage(ArrayList<DetailMessage> result) {
        List<Integer> pidList = new ArrayList<Integer>();
        for (DetailMessage msg : result) {
            pidList.add(msg.pid);
        }
        // 获得数据库中的消息
        int tid = result.get(0).tid;
        List<DetailMessage> existList = dbUtils.getDetailMessagesByPids(tid, pidList);
        List<DetailMessage> removeList = new ArrayList<DetailMessage>();
        if (existList != null && existList.size() > 0) {
            for (DetailMessage existMsg : existList) {
                for (DetailMessage msg : result) {
                    // E.g. result pids 5, 6 and 7 with 6 already stored: the entry with pid 6 is
                    // removed and only 5 and 7 are saved.
                    if (msg.tid == existMsg.tid && msg.pid == existMsg.pid) {
                        removeList.add(msg);
                    }
                }
            }
        }

        result.removeAll(removeList);

    }

    private void removeSystemDetailMessage(ArrayList<DetailMessage> result) {
        // For system messages duplicates are matched by title, and only when the database already
        // holds this system message.
        CommonMessage existMessage = dbUtils.getSystemMessage(mCommonMsg);

        if (existMessage != null) {
            List<DetailMessage> existList = dbUtils.getDetailMessagesOf(existMessage);
            List<DetailMessage> removeList = new ArrayList<DetailMessage>();
            if (existList != null && existList.size() > 0) {
                for (DetailMessage existMsg : existList) {
                    for (DetailMessage msg : result) {
                        // Any result entry whose title equals that of any stored entry is counted
                        // as a duplicate and dropped.
                        if (msg.title.equals(existMsg.title)) {
                            removeList.add(msg);
                        }
                    }
                }
            }

            result.removeAll(removeList);
        }

    }

    // 从json中获得Detail(帖子的回复和系统消息）
    private <T> ArrayList<T> getMsgListFromJson(String json, Class<T> clz) {
        ArrayList<T> list = new ArrayList<T>();
        // Only a response code of 0 is parsed, and the data field must be a JSON array of objects.
        if (JsonUtil.getCode(json) == 0) {
            String data = JsonUtil.getData(json);
            if (!TextUtils.isEmpty(data)) {
                try {
                    // On a parse error the entries decoded before the failure are kept and
                    // returned; the method never returns null.
                    JSONArray jsonArray = new JSONArray(data);
                    Gson gson = new Gson();
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        T msg = gson.fromJson(jsonArray.getJSONObject(i).toString(), clz);
                        if (msg != null) {
                            list.add(msg);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;

    }

    private String getListData(String json) {
        // Returns the "list" field as a string, or null for empty input or when parsing or the key
        // lookup throws.
        String result = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonobject = new JSONObject(json);
                result = jsonobject.getString("list");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // Dismisses whichever progress dialog was assigned last, then removes the receiver
        // registered in onCreate.
        DialogUtils.dismissDialog((Dialog) pDialog);
        this.unregisterReceiver(mSaveDetailMsgFinishedReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                // 查看原帖
                AdJumpUtils.jump(this, mCommonMsg.tid);
                break;

            default:
                break;
        }
    }

    class SaveDetailMsgFinishedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same page rule as saveDataToLocal: on page 1 the list is rebuilt from the database,
            // otherwise the next local page is appended.
            if (pageIndex == 1) {// 从第一页加载
                loadMsgFromLocal(true);
            } else
                loadMsgFromLocal(false);
        }

    }

    @Override
    protected void onResume() {
        // Refreshes on every return to the screen, starting again from page 1.
        loadDetailMessages(true);
        super.onResume();
        MobclickAgent.onResume(this);// umeng移动统计SDK自定义页面采集
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 配合onResume()使用
    }
}
