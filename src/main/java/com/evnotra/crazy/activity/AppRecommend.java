/*
 * Loads a list of recommended apps from a JSON endpoint on a worker thread and shows each one's
 * name, description and icon. When an app is tapped, an Umeng event records its position and name,
 * and its download URL opens through an app chooser. refreshList shows the progress dialog, and
 * its thread fetches, parses and hands the list to the adapter. It then posts a status code to a
 * Handler on the main thread, which attaches the adapter or shows a toast and always closes the
 * dialog. appList is written by that thread and read by the click handler.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.AppEntity;
import com.evnotra.crazy.entity.AppEntity.AppEntityBean;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.ImageViewRounded;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class AppRecommend extends BaseFragmentActivity {
    private final String TAG = "AppRecommend";
    private ListView mListView;
    private DefineProgressDialog pd = null;
    private ArrayList<AppEntityBean> appList = new ArrayList<AppEntityBean>();
    private AppListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_lesson_list);
        setTopBarTitle(getString(R.string.menu_app));
        setLeftButtonAsBack();

        // initUI must run before refreshList: it creates pd and mAdapter, which refreshList and
        // its worker thread use.
        initUI();
        refreshList();
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.mListView);
        pd = new DefineProgressDialog(getContext());
        mAdapter=new AppListAdapter(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index appList directly; the footer sits after the last item and is
                // added as not selectable.
                AppEntityBean po = appList.get(position);
                if (po != null) {
                    String download_url = po.getDownload();
                    String appName= po.getName();
                    // The position is made 1-based for the event key, so position 0 is logged as
                    // 第1位置.
                    int index = position + 1;
                    onTouchUmeng("第" + index + "位置", appName);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(download_url));
                    // A null chooser title leaves the system's default title.
                    intent = Intent.createChooser(intent, null);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * <p>描述:刷新列表</p>
     * <p>返回：void</p>
     */
    private void refreshList() {
        if (pd != null) {
            pd.show();
        }

        // Created on the thread that calls refreshList (the main thread, from onCreate), so
        // handleMessage runs where view changes are allowed.
        final Handler myHandler = new Handler() {
            public void handleMessage(Message msg) {
                // Code 0 means a non-empty parsed list. The footer is added before setAdapter,
                // which older Android versions require for ListView footers, and its false flag
                // stops it from being selected.
                if (msg.what == 0) {
                    LayoutInflater acitivityinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View mFooterView = acitivityinflater.inflate(R.layout.items_app_recommend_list_food, null);
                    AppRecommend.this.mListView.addFooterView(mFooterView, null, false);
                    mListView.setAdapter(mAdapter);

                } else if (msg.what == 18) {
                    Toast.makeText(getContext(), "没有数据...", Toast.LENGTH_SHORT).show();
                } else if (msg.what == 297) {
                    Toast.makeText(getContext(), "列表加载失败...", Toast.LENGTH_SHORT).show();
                }
                // Runs for every code, so the dialog closes on success and on both failure paths.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A single fixed request for page 1 of up to 99 entries; nothing loads further
                // pages.
                String req_url = "http://app-server.example/api/app.json?type=2&page=1&limit=99";
                final String jsonResult = HttpFactory.getHttp(getContext()).doGet(req_url);
                Log.i(TAG, "jsonResult:" + jsonResult);
                if (!TextUtils.isEmpty(jsonResult)) {
                    // Replaces appList with the parsed list and gives the adapter the same
                    // instance, so clicks and rows match.
                    appList = AppEntity.fromJson(jsonResult);
                    if (appList.size() > 0) {
                        mAdapter.setList(appList);
                        myHandler.sendEmptyMessage(0);
                    } else {
                        myHandler.sendEmptyMessage(18);
                    }

                } else {
                    myHandler.sendEmptyMessage(297);
                }
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Rows are read from its list by position; the click handler takes items from appList, not
     * from getItem.
     */
    class AppListAdapter extends BaseAdapter {
        private ArrayList<AppEntityBean> list = new ArrayList<AppEntityBean>();
        private LayoutInflater mInflater;
        private ImageLoader asyncBitmapLoader;

        public AppListAdapter(Context mContext) {
            this.mInflater = LayoutInflater.from(mContext);
            this.asyncBitmapLoader = ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppEntityBean po = list.get(position);
            HolderApp holder;
            // Inflates a row once and keeps its three views in a holder tag for reuse when the
            // view is recycled.
            if (convertView == null) {
                holder = new HolderApp();
                convertView = mInflater.inflate(R.layout.items_app_recommend_list, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_describe = (TextView) convertView.findViewById(R.id.tv_describe);
                holder.iv_icon = (ImageViewRounded) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(holder);
            } else {
                holder = (HolderApp) convertView.getTag();
            }
            setItemData(holder, po);
            return convertView;
        }

        private void setItemData(HolderApp holder, AppEntityBean po) {
            if (po != null) {
                holder.tv_name.setText("" + po.getName());
                holder.tv_describe.setText("" + po.getDescribe());
                String icon_url = po.getIcon();
                // The URL tag is set on every bind, including recycled views, before
                // ImageLoader.display starts loading into the view.
                holder.iv_icon.setTag(icon_url);
                asyncBitmapLoader.display(holder.iv_icon.getContext(), icon_url, holder.iv_icon);
            }
        }

        public ArrayList<AppEntityBean> getList() {
            return list;
        }

        /**
         * Swaps the reference only; here the adapter is attached after this call, so no notify is
         * needed.
         */
        public void setList(ArrayList<AppEntityBean> list) {
            this.list = list;
        }
    }

    class HolderApp {
        TextView tv_name;
        TextView tv_describe;
        ImageViewRounded iv_icon;

    }

    /**
     * Logs one Umeng event with the id 应用推荐 and a single key-value pair, here the list position
     * and the app name.
     */
    public void onTouchUmeng(String key, String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        MobclickAgent.onEvent(getContext(), "应用推荐", map);
    }
}
