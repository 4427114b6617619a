/*
 * Shows a list of recommended apps loaded from the server and opens an app's download link when
 * its row is tapped. onCreate inflates the layout, sets the title, builds the list and its click
 * handling in initUI, then calls refreshList to request the entries. On success the entries go to
 * the adapter and an optional contact footer is appended below the list. The click listener reads
 * entries from appList, the list handed to the adapter at construction. Taps on the first ten rows
 * are also reported to Umeng analytics with the row label and app name.
 */
package com.evnotra.crazy.ui.other.activity;

import android.content.Context;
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
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.AppRecommendWallListAdapter;
import app.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Map;

/**
 * 应用推荐墙
 */
public class AppRecommendWallActivity extends BaseFragmentActivity {

    /**
     * Shared by the adapter and the click listener, which looks entries up in it by the clicked
     * position.
     */
    private ArrayList<AppEntity.AppEntityBean> appList = new ArrayList<>();
    private ListView mListView;
    private AppRecommendWallListAdapter mAdapter;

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
        mAdapter = new AppRecommendWallListAdapter(this, appList);
        setupAdapter();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position comes straight from the ListView, so it assumes no header views; the
                // contact footer is added as not selectable, so it never reaches this listener.
                AppEntity.AppEntityBean bean = appList.get(position);
                // A null entry is ignored, so a tap on it opens nothing.
                if (bean != null) {
                    String url = bean.getDownload();
                    String appName = bean.getName();
                    // Only the first ten rows are tracked: position 9 logs "第10位置", while position
                    // 10 gives 11, which is not below 11, so nothing is logged.
                    if (position + 1 < 11)
                        onTouchUmeng("第" + (position + 1) + "位置", appName);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    // Wrapping the intent in a chooser lets the user pick which installed app
                    // opens the download URL.
                    intent = Intent.createChooser(intent, null);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * On older Android versions a ListView only accepts footers added before setAdapter. Adding
     * and then removing a dummy footer makes the list wrap its adapter, so addFooterView can still
     * add the contact row after the data arrives.
     */
    private void setupAdapter() {
        TextView footer = new TextView(this);
        mListView.addFooterView(footer, null, false);
        mListView.setAdapter(mAdapter);
        mListView.removeFooterView(footer);
    }

    /**
     * 列表刷新
     */
    private void refreshList() {
        // The request goes through LoadingTransformer with this activity. HttpObserver gets the
        // base handling first, through the super calls.
        HttpApi.getAppRecommendList((Context) this, 1, 99)
                .compose(new LoadingTransformer(this, null))
                .subscribe(new HttpObserver<AppEntity>() {
                    @Override
                    public void onNext(@NonNull AppEntity appEntity) {
                        super.onNext(appEntity);
                        mAdapter.addData(appEntity.getList(), true);
                        // The footer is added after the entries, so the contact row sits below the
                        // loaded apps.
                        addFooterView(appEntity.getContact());
                    }

                    @Override
                    public void onError(int errCode, String message) {
                        super.onError(errCode, message);
                        ToastUtils.showShort("列表加载失败...");
                    }
                });
    }

    private void addFooterView(@Nullable String contact) {
        // A null or empty contact string adds no footer at all.
        if (!TextUtils.isEmpty(contact)) {
            View itemFooter = LayoutInflater.from(this).inflate(R.layout.items_app_recommend,
                    mListView, false);
            ((TextView) itemFooter.findViewById(R.id.tv_contact)).setText(contact);
            // The footer is added as not selectable, so taps on it never reach the item click
            // listener or index past appList.
            mListView.addFooterView(itemFooter, null, false);
        }
    }

    /**
     * 统计列表项点击事件
     */
    public void onTouchUmeng(String posName, String appName) {
        // The capacity is 1 because the event carries a single pair: the position label as the key
        // and the app name as the value.
        Map<String, String> map = new ArrayMap<>(1);
        map.put(posName, appName);
        MobclickAgent.onEvent(getContext(), "应用推荐", map);
    }
}
