/*
 * Searches the diet catalogue by keyword and switches between a saved-history panel and a results
 * list. Typing shows or hides the clear button. Submitting from the keyboard or the title button
 * passes the trimmed keyword to spfUtil.W and then calls getDietList, which queries the server and
 * replaces the history panel with results. History rows rerun their keyword, the clear and delete
 * actions rebuild the panel from spfUtil, and a footer under the results opens a web search for
 * the last keyword.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.DietItemAdapter;
import com.evnotra.crazy.ui.other.adapter.DietSearchItemAdapter;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.entity.DietItemModel;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.HtmlTextView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 孕期饮食搜索
 */
public class PregnancyDietSearchActivity extends BaseFragmentActivity
        implements DietSearchItemAdapter.OnDeleteKeywordListener {

    /**
     * Visible only while the search field holds text.
     */
    private ImageButton ibClear;
    private EditText etSearch;
    private LinearLayout llHistory;
    private ListView lvHistory, lvDiet;

    /**
     * Shared with mSearchAdapter and refilled in place by setHistoryView.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private List<DietItem> dietList = new ArrayList<>();
    private DietItemAdapter itemAdapter;
    private DietSearchItemAdapter mSearchAdapter;

    /**
     * Set at the start of each getDietList call, before the response arrives, and read by the
     * footer link; while empty the link does nothing.
     */
    private String mRecentSearchKeyword = "";//最近搜索的关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_pregnancy_diet_search);
        initUI();
        initData();
    }

    @Override
    public void initUI() {
        setTopBar();

        ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        ViewUtils.findViewOnClick(this, R.id.tv_clear_history, this);
        ibClear = (ImageButton) ViewUtils.findViewOnClick(this, R.id.btn_delete, this);
        etSearch = (EditText) ViewUtils.findView(this, R.id.et_search);
        llHistory = (LinearLayout) ViewUtils.findView(this, R.id.ll_history);
        lvDiet = (ListView) ViewUtils.findView(this, R.id.lv_diet);
        lvHistory = (ListView) ViewUtils.findView(this, R.id.lv_history);

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Recomputed after every edit, so clearing the field by any means hides the
                // button.
                ibClear.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        });

        // 键盘搜索键提交搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDiet();
                }
                // Returning false leaves the editor's default action handling in place after the
                // search starts.
                return false;
            }
        });
    }

    @Override public void onBackPressed() {
        finish();
    }

    private void initData() {
        //初始化历史
        lvDiet.setVisibility(View.GONE);
        mSearchAdapter = new DietSearchItemAdapter(this, mHistoryList);
        mSearchAdapter.setOnDeleteKeywordListener(this);
        lvHistory.setAdapter(mSearchAdapter);
        // item点击事件
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                // History taps call getDietList directly, skipping the trim and spfUtil.W step
                // that searchDiet performs.
                if (!TextUtils.isEmpty(item)) {
                    getDietList(item);
                }
            }
        });

        // Inflated with a null parent and added before setAdapter, which older ListView versions
        // require for footers.
        View lvFooter = LayoutInflater.from(this).inflate(R.layout.l_search_diet_footer, null);
        ((HtmlTextView) ViewUtils.findView(lvFooter, R.id.htv_zhidao)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToZhidao();
            }
        });
        lvDiet.addFooterView(lvFooter);
        itemAdapter = new DietItemAdapter(this, dietList);
        lvDiet.setAdapter(itemAdapter);
        // item点击事件
        lvDiet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DietItem item = (DietItem) parent.getItemAtPosition(position);
                // The footer row yields a null item, so only real results open the detail screen.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_data", item);
                    Intent intent = new Intent();
                    intent.setClass(PregnancyDietSearchActivity.this, PregnancyDietDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        setHistoryView();
    }

    /**
     * Always hides the results. The history panel is shown only when spfUtil.bI() returns a
     * non-empty array, and mHistoryList is then refilled in place. When the array is null or empty
     * the panel is hidden and mHistoryList is left as it was.
     */
    private void setHistoryView() {
        lvDiet.setVisibility(View.GONE);
        String[] words = spfUtil.bI();
        if (words == null || words.length == 0) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
            mHistoryList.clear();
            Collections.addAll(mHistoryList, words);
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                searchDiet();
                break;
            case R.id.btn_delete:
                deleteSearchWord();
                break;
            case R.id.tv_clear_history:
                // After spfUtil.bH() the panel is rebuilt from spfUtil.bI().
                spfUtil.bH();
                setHistoryView();
                break;
        }
    }

    private void deleteSearchWord() {
        // Emptying the field hides the clear button through the watcher, and setHistoryView hides
        // any results.
        etSearch.setText("");
        setHistoryView();
    }

    private void searchDiet() {
        // Trimmed, so input made only of whitespace starts no search.
        String key = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            spfUtil.W(key);
            getDietList(key);
        }
    }

    private void intentToZhidao() {
        // Does nothing until a search has set mRecentSearchKeyword.
        if (!TextUtils.isEmpty(mRecentSearchKeyword)) {
            // The keyword is encoded before it is appended to the URL.
            AdJumpUtils.openUrl((Context) this, "http://zhidao.baidu.com/search?&word=孕期能不能吃"
                    + Uri.encode(mRecentSearchKeyword));
        }
    }

    @Override
    public void onKeywordDelete(String keyword) {
        // Called by the history adapter's delete action; the panel is reloaded afterwards so the
        // removed keyword disappears.
        spfUtil.X(keyword);
        setHistoryView();
    }

    /**
     * Searches across all categories with type "1" and an empty category; unlike the list screen
     * there is no paging, and each search gets its own progress dialog.
     */
    public void getDietList(final String keyword) {
        mRecentSearchKeyword = keyword;//更新最近搜索的关键字
        final DefineProgressDialog pdialog = DialogUtils.createProgressDialog(this, "数据加载中");
        new HttpRequestTask(pdialog).request(this, new HttpCallback2() {
            @Override
            public String requestHttp() {
                Map<String, String> params = new ArrayMap<>(3);
                params.put("keyword", keyword);
                params.put("category", "");
                params.put("type", "1");

                HttpClientUtils httpClient = HttpClientUtils.getInstance(PregnancyDietSearchActivity.this);
                return httpClient.doGet(ApiUrls.DIET_LIST, params);
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<BaseFiled<DietItemModel>>() {
                }.getType();
                BaseFiled<DietItemModel> items = (BaseFiled<DietItemModel>) JsonUtils.fromJson(result, type);
                // Any successful response, even an empty or unparsable one, switches to the
                // results list and replaces its rows, so a search with no matches shows only the
                // footer.
                lvDiet.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.GONE);
                dietList.clear();
                if (items != null && items.data != null && items.data.list != null && items.data.list.size() > 0)
                    dietList.addAll(items.data.list);
                itemAdapter.notifyDataSetChanged();
            }
        });
    }
}
