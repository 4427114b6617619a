/*
 * Shows the phone's contacts in a list that narrows as the user types in a search box, and opens
 * the SMS composer with an invitation message when a contact is tapped. onCreate first starts the
 * invitation-code request, then initUI loads the contacts and binds them to AddressAdapter,
 * installs the search filter and the click handlers, and registers a sent-SMS receiver. The
 * addressList field is shared state: SearchFilters replaces it on each edit and passes the same
 * instance to the adapter, so a tapped position always indexes the list that is on screen.
 */
package com.evnotra.crazy.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.HttpTaskLoader;
import com.evnotra.crazy.utils.MobileUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述:通讯录
 * </p>
 */
public class AddressBookActivity extends BaseActivity {
    private AddressAdapter mAdapter;
    private ListView mListView;
    private EditText et_search;
    /**
     * Each map is one contact: the adapter reads its contactName key and the click handler reads
     * its phoneNumber key. The list is replaced whole on each search rather than changed in place.
     */
    private ArrayList<HashMap<String, String>> addressList = new ArrayList<HashMap<String, String>>();
    /**
     * Stays empty here, so the first selection built in initUI is display_name like'%%'.
     */
    private String str_search = "";
    private String invitationCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_address_book);
        setTopBarTitle("手机通讯录");
        setLeftButtonAsBack();
        // Starts the request before the views exist. Its callback writes invitationCode, which is
        // read fresh each time a contact is tapped, so the code is used whenever it has arrived.
        getInvitationCode();
        initUI();
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.lv_list);
        et_search = (EditText) findViewById(R.id.et_search);

        addressList = MobileUtil.getPhoneContacts(this, "display_name like'%" + str_search + "%'");
        mAdapter = new AddressAdapter(this, addressList);
        mListView.setAdapter(mAdapter);

        //过滤器
        InputFilter[] searchFilter = new InputFilter[1];
        searchFilter[0] = new SearchFilters();
        et_search.setFilters(searchFilter);
        // Each change of scroll state calls MobileUtil.hintInput with the list view.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MobileUtil.hintInput(view, view, AddressBookActivity.this);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into addressList because the adapter holds this same
                // list instance and the list has no header rows.
                HashMap<String, String> map = addressList.get(position);
                if (map != null) {
                    Uri smsToUri = Uri.parse("smsto:" + map.get("phoneNumber"));
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    // The sms_body extra fills the composer's text with the sms_content string,
                    // formatted with the current invitationCode.
                    mIntent.putExtra("sms_body", getString(R.string.sms_content, invitationCode));
                    startActivity(mIntent);
                }

            }
        });
        resultSms();
    }


    /**
     * Sends apiClient.getInvitationCode() through HttpTaskLoader and reads the reply as JSON of
     * the form {"data":{"code":...}}. apiClient is created in BaseActivity.onCreate, so this must
     * run after super.onCreate. On an empty reply, a JSON error or a call to setOnError,
     * invitationCode keeps its old value.
     */
    public void getInvitationCode() {
        HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
        httpTaskLoader.setRequestTask(this, new HttpTaskLoader.RequestCallback() {

            @Override
            public void setResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        JSONObject dataObj = object.getJSONObject("data");
                        invitationCode = dataObj.getString("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void setOnError(int error) {
            }

            @Override
            public String requestHttp() {
                return apiClient.getInvitationCode();
            }
        });
    }


    /**
     * Listens for the action string SENT_SMS_ACTION. Only a RESULT_OK result code shows the toast;
     * any other code is ignored.
     */
    private void resultSms() {
        String SENT_SMS_ACTION = "SENT_SMS_ACTION";
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (getResultCode()) {
                    case Activity.RESULT_OK://短信发送成功

                        Toast.makeText(AddressBookActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        IntentFilter intentfilter = new IntentFilter(SENT_SMS_ACTION);
        registerReceiver(broadcastReceiver, intentfilter);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Keeps a reference to the list it is given, not a copy, so the caller must call
     * notifyDataSetChanged after setList.
     */
    class AddressAdapter extends BaseAdapter {

        private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        private LayoutInflater mInflater;

        public AddressAdapter(Context mContext, ArrayList<HashMap<String, String>> list) {
            mInflater = LayoutInflater.from(mContext);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HashMap<String, String> map = list.get(position);
            HolderAddress holder;
            // Inflates a row once and keeps its TextView in a holder tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                holder = new HolderAddress();
                convertView = mInflater.inflate(R.layout.items_address_book, null);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (HolderAddress) convertView.getTag();
            }
            if (map != null) {
                // The "" + concatenation shows a missing contactName as the text "null" instead of
                // throwing.
                holder.tv_content.setText("" + map.get("contactName"));
            }
            return convertView;
        }

        public void setList(ArrayList<HashMap<String, String>> list) {
            this.list = list;
        }

        class HolderAddress {
            TextView tv_content;
        }
    }

    /**
     * <p>
     * 描述:搜索过滤器
     * </p>
     */
    private class SearchFilters implements InputFilter {

        /**
         * Returns source unchanged, so the edit is applied exactly as typed; the contact query
         * runs synchronously before the text changes. Example: the field holds "ab" with the
         * cursor after a, and x is typed: dest is "ab", dstart and dend are 1, source is "x",
         * giving the query "axb". For a deletion, source is empty and dstart..dend is the removed
         * range. Tom's becomes Tom''s.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // This runs on every edit before it is applied, so the query is the field's text as
            // the edit leaves it: dest with its dstart..dend replaced by the inserted characters.
            // 转义单引号，避免破坏查询条件
            String str = (dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length())).replace("'", "''");
            // Replaces addressList before the adapter gets it, keeping the click handler's lookups
            // in step with the rows shown.
            addressList = MobileUtil.getPhoneContacts(AddressBookActivity.this, "display_name like'%" + str + "%'");
            mAdapter.setList(addressList);
            mAdapter.notifyDataSetChanged();

            return source;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with MobclickAgent.onPause in onPause, so the Umeng analytics SDK can measure
        // this page's session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

}
