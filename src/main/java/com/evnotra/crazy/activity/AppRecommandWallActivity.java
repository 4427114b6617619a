/*
 * Loads the recommended-app list once and shows it with a non-selectable footer; tapping a row
 * opens the app's download address through a chooser. refreshList shows the progress dialog and
 * fetches on a new Thread. It passes the outcome to a Handler as message code 0 with the list, 18
 * for an empty list, or 297 for an empty response. The handler updates appList or shows a toast,
 * then dismisses the dialog. Clicks on the first ten rows are also sent to MobclickAgent.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AppRecommandWallListAdapter;
import com.evnotra.crazy.entity.AppEntity;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class AppRecommandWallActivity extends BaseFragmentActivity {

    private ListView mListView;
    private AppRecommandWallListAdapter mAdapter;
    private DefineProgressDialog pd = null;
    /**
     * The adapter and the handler both use this list; the handler appends to it and then notifies
     * the adapter.
     */
    private ArrayList<AppEntity.AppEntityBean> appList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_lesson_list);
        setTopBarTitle(getString(R.string.menu_app));
        setTopBar();
        initUI();

        refreshList();
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.mListView);

        pd = DialogUtils.createProgressDialog(this, null);

        mAdapter = new AppRecommandWallListAdapter(this, appList);

        View listViewFooterView = LayoutInflater.from(application).inflate(R.layout.items_app_recommend, mListView, false);
        // The footer is added before setAdapter, which older Android versions require, and is
        // marked non-selectable.
        mListView.addFooterView(listViewFooterView, null, false);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows map one-to-one to appList because the footer sits after them and is not
                // selectable.
                AppEntity.AppEntityBean sa = appList.get(position);
                if(sa != null){
                    String downloadUrl = sa.getDownload();
                    String appName = sa.getName();
                    // Positions are 1-based for the event label: position 9 records "第10位置", while
                    // position 10 gives 11 and is not recorded.
                    int listPosition = position + 1;
                    if(listPosition < 11){
                        // 统计前10个位置的应用推荐点击
                        onTouchUmeng("第" + listPosition + "位置", appName);
                    }
                    // 用系统浏览器打开应用下载地址
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(downloadUrl));
                    // A null title makes the system show its default chooser prompt for the
                    // ACTION_VIEW intent.
                    Intent chooserIntent = Intent.createChooser(intent,null);
                    startActivity(chooserIntent);
                }
            }
        });

    }

    private void refreshList() {
        if(pd != null){
            pd.show();
        }

        // The no-argument Handler binds to the calling thread's looper, so handleMessage touches
        // the adapter and toasts on the UI thread that called refreshList.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 0){
                    ArrayList<AppEntity.AppEntityBean> list = (ArrayList<AppEntity.AppEntityBean>) msg.obj;
                    if(list != null){
                        appList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }else if(msg.what == 18){
                    showToast("没有数据...");
                }else if(msg.what == 297){
                    showToast("列表加载失败...");
                }
                // Each message code reaches this line, so the dialog closes on success, empty data
                // and failure alike.
                if((pd != null) && (pd.isShowing())){
                    pd.dismiss();// 加载完毕，结束载入对话框
                }
            }
        };

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Page, type and limit are fixed in the query string, so there is one request of
                // up to 99 items and no paging.
                String result = HttpClientUtils.getInstance(getContext()).doGet(ApiUrls.APP_RECOMMEND + "type=2&page=1&limit=99", null);
                if(!TextUtils.isEmpty(result)){
                    ArrayList<AppEntity.AppEntityBean> list = AppEntity.fromJson(result);
                    if(list.isEmpty()){
                        handler.sendEmptyMessage(18);
                    }else{
                        Message msg = handler.obtainMessage(0, list);
                        handler.sendMessage(msg);
                    }
                }else{
                    handler.sendEmptyMessage(297);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Sends a one-entry map of position label to app name under the "应用推荐" event.
     */
    public void onTouchUmeng(String key,String value){
        Map<String,String> touchMap = new ArrayMap<>(1);
        touchMap.put(key, value);
        MobclickAgent.onEvent(getContext(), "应用推荐", touchMap);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
