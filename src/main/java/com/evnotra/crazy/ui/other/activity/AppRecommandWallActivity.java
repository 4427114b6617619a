/*
 * Shows a list of recommended apps and opens an app's download link when its row is tapped.
 * onCreate sets the layout and top bar, then initUI builds mAdapter over appList and wires the
 * click handler before refreshList fetches data; the order matters because the fetch callback
 * writes into mAdapter and mListView. When data arrives, its list goes into the adapter and a
 * contact footer is appended. Taps on the first ten rows are also reported to Umeng analytics with
 * the row number and app name.
 */
package com.evnotra.crazy.ui.other.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AppEntity;
import com.evnotra.crazy.https.e;
import com.evnotra.crazy.https.l;
import com.evnotra.crazy.https.n;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.AppRecommandWallListAdapter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Map;

/**
 * 一个app推荐组建
 */
public class AppRecommandWallActivity extends BaseFragmentActivity {


    private ListView mListView;

    private AppRecommandWallListAdapter mAdapter;

    private ArrayList<AppEntity.AppEntityBean> appList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_app_recommand);
        setTopBarTitle(getString(R.string.menu_app));
        setTopBar();

        initUI();
        refreshList();
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.mListView);
        mAdapter = new AppRecommandWallListAdapter(this, appList);
        setupAdapter();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows at or past the end of appList, such as the contact footer appended after
                // the data, are ignored so appList.get never goes out of range.
                if (position >= appList.size()) return;
                AppEntity.AppEntityBean appEntityBean = appList.get(position);
                if (appEntityBean != null) {
                    String downloadUrl = appEntityBean.getDownload();
                    String appName = appEntityBean.getName();
                    // Only the first ten rows are reported: position 9 gives "第10位置", while
                    // position 10 gives 11, which fails the test.
                    if ((position + 1) < 11) {
                        onTouchUmeng("第" + (position + 1) + "位置", appName);
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(downloadUrl));
                    // A chooser with a null title lets the user pick which app handles the VIEW
                    // intent for the download URL.
                    Intent intentStart = Intent.createChooser(intent, null);
                    startActivity(intentStart);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void setupAdapter() {
        // 临时加入一个不可选的Footerview，设置适配器后再移除
        TextView textView = new TextView(AppRecommandWallActivity.this);
        // Because a footer exists when setAdapter runs, the ListView wraps mAdapter in a
        // header/footer adapter, which is what lets addFooterview append the contact row later.
        mListView.addFooterView(textView, null, false);

        mListView.setAdapter(mAdapter);
        mListView.removeFooterView(textView);
    }

    /**
     * 加载Listview的数据
     */
    private void refreshList() {
        // The onNext override adds the received list to mAdapter and shows the contact footer;
        // onError only shows a fixed failure text.
        n.a(AppRecommandWallActivity.this, 1, 99).a(new e(this, null)).subscribe(new l<AppEntity>() {
            @Override
            public void onNext(@NonNull AppEntity appEntity) {
                super.onNext(appEntity);
                mAdapter.addData(appEntity.getList(), true);
                addFooterview(appEntity.getContact());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                com.evnotra.lib.utilandview.utils.l.a("列表加载失败...");
            }
        });

    }

    /**
     * 添加一个footer并带有联系方式
     */
    private void addFooterview(@Nullable String contact) {
        // A null or empty contact adds no footer at all.
        if (TextUtils.isEmpty(contact)) return;
        View view = LayoutInflater.from(this).inflate(R.layout.items_app_recommend, mListView, false);
        TextView tv_contact = (TextView) view.findViewById(R.id.tv_contact);
        tv_contact.setText(contact);
        mListView.addFooterView(view);
    }

    /**
     * @param group 位置
     * @param label 应用名参数
     */
    public void onTouchUmeng(String group, String label) {
        // Builds a one-entry map from group to label, for example "第3位置" to the tapped app's name,
        // and sends it under the event id "应用推荐".
        Map<String, String> tag = new ArrayMap<String, String>(1);
        tag.put(group, label);
        MobclickAgent.onEvent(getContext(), "应用推荐", tag);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause here and onResume below are paired so Umeng can time each visit to
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
