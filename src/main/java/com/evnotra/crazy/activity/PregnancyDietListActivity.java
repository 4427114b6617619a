/*
 * Shows a pregnancy diet catalogue as a row of category radio buttons above a paged,
 * pull-to-refresh list. Items come from the server if the device was online at creation, and from
 * a local database otherwise. onCreate fixes isNetworkAva once. getCategoryList then fetches
 * categories, either over HTTP or through an AsyncTask that prepares the local database.
 * setTopCategoryView builds the buttons and picks a starting category, and getDietList loads page
 * mPage of that category into dietList, which the adapter shares. Category taps, pull-down refresh
 * and bottom auto-load all go through getDietList, with mPage and currentCategory as the shared
 * state.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.DietItemAdapter;
import com.evnotra.crazy.diet.DietCategoryStore;
import com.evnotra.crazy.diet.DietDatabase;
import com.evnotra.crazy.diet.DietItemStore;
import com.evnotra.crazy.diet.DietLocalLoader;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.entity.CategoryItem;
import com.evnotra.crazy.entity.DietDetailItem;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.entity.DietItemModel;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 孕期饮食
 */
public class PregnancyDietListActivity extends BaseFragmentActivity {

    /**
     * Rows per page, sent as the network "limit" parameter and passed to the local DietItemStore
     * query.
     */
    private static final int PAGE_SIZE = 10;

    private Context mContext;
    private RadioGroup rgCategory;
    private ListView mListView;
    private DefineProgressDialog pdialog;
    /**
     * Replaced whole by each category load; for network loads a synthetic first entry is inserted,
     * so indexes here match the RadioGroup children.
     */
    private List<CategoryItem> categoryList = new ArrayList<>();
    /**
     * Backing list shared with itemAdapter; it is changed in place with clear and addAll and then
     * notified, never reassigned, so the adapter keeps seeing it.
     */
    private List<DietItem> dietList = new ArrayList<>();
    private DietItemAdapter itemAdapter;
    private OvulationPullDownView dietListPullView;
    /**
     * 1-based page index; reset to 1 on refresh or category change and incremented before a
     * load-more request.
     */
    private int mPage = 1;

    /**
     * Null until setTopCategoryView runs; while it is null both list loaders do nothing and
     * category taps are ignored.
     */
    private CategoryItem currentCategory = null;
    /**
     * Sampled once here; for the activity's whole lifetime it decides whether categories and items
     * come from the network or the local database.
     */
    private boolean isNetworkAva = true;
    private ImageButton dietSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_pregnancy_diet_list);
        mContext = this;
        isNetworkAva = AppInfoUtil.isNetworkAvailable(mContext);
        // One progress dialog, shown during the network category request and during local database
        // preparation.
        pdialog = DialogUtils.createProgressDialog(this, "加载中");
        initUI();
        initData();
        // Category loading drives the first list load, because the list is only requested once a
        // category has been selected.
        getCategoryList();
        // Sent only when online; its response is only logged.
        if (isNetworkAva) {
            requestInto();
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("孕期饮食");
        setBackBtnToIndexStyle();
        rgCategory = (RadioGroup) ViewUtils.findView(this, R.id.rg_category);
        dietListPullView = (OvulationPullDownView) ViewUtils.findView(this, R.id.diet_list);
        mListView = dietListPullView.getListView();
        dietSearch = (ImageButton) ViewUtils.findViewOnClick(this, R.id.diet_search, this);
    }

    private void initData() {
        itemAdapter = new DietItemAdapter(this, dietList);
        mListView.setAdapter(itemAdapter);
        mListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        mListView.setDividerHeight(2);
        // A cache color hint of 0 makes the list's scrolling background transparent, matching the
        // transparent 2px divider.
        mListView.setCacheColorHint(0);
        // With auto-load at the bottom, reaching the list end triggers onMore, which advances
        // mPage.
        dietListPullView.setAutoLoadAtButtom(true);
        dietListPullView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override public void onRefresh() {
                onGetDietRefresh();
            }

            @Override public void onMore() {
                onGetDietMore();
            }
        });
        // item点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks while no items are loaded.
                if (dietList != null && dietList.size() != 0) {
                    // Read through the parent rather than dietList, so the lookup follows the
                    // positions the ListView's adapter reports; a null item is ignored.
                    DietItem item = (DietItem) parent.getItemAtPosition(position);
                    if (item != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extra_data", item);
                        Intent intent = new Intent();
                        intent.setClass(PregnancyDietListActivity.this, PregnancyDietDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        AnalyticsEvents.trackEvent(PregnancyDietListActivity.this, "饮食助手", "查看内容");
                    }
                }
            }
        });
    }

    /**
     * Logs the back event, then finishes without calling super.onBackPressed.
     */
    @Override public void onBackPressed() {
        AnalyticsEvents.trackEvent(this, "饮食助手", "返回");
        finish();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.diet_search:
                AnalyticsEvents.trackEvent(this, "饮食助手", "搜索");
                startActivity(new Intent(this, PregnancyDietSearchActivity.class));
                break;
        }
    }

    private void initDietDatabase(Context context) {
        if (!isNetworkAva) {
            // Only called from the background step of getLocalCategoryList, so database setup runs
            // off the main thread; online it is skipped.
            DietDatabase.getInstance(context).initDatabase();
        }
    }

    private void getCategoryList() {
        if (isNetworkAva) {
            getNetCategoryList();
        } else {
            getLocalCategoryList(mContext);
        }
    }

    private void getNetCategoryList() {
        new HttpRequestTask(pdialog).request(this, new HttpCallback2() {

            @Override public String requestHttp() {
                HttpClientUtils httpClient = HttpClientUtils.getInstance(PregnancyDietListActivity.this);
                return httpClient.doGet(ApiUrls.DIET_CATEGORY, null);
            }

            // A null parse, null data or empty list leaves the buttons unbuilt, so no category is
            // selected and no list is loaded.
            @Override public void onSuccess(String result) {
                Type type = new TypeToken<BaseFiledList<CategoryItem>>() {
                }.getType();
                BaseFiledList<CategoryItem> categories = (BaseFiledList<CategoryItem>) JsonUtils.fromJson(result, type);
                if (categories != null && categories.data != null && categories.data.size() > 0) {
                    // The parsed list becomes categoryList directly; setTopCategoryView(false)
                    // then inserts the recent-views entry into it.
                    categoryList = categories.data;
                    setTopCategoryView(false);
                }
            }
        });
    }

    private void getLocalCategoryList(final Context context) {
        new AsyncTask<Void, Boolean, Void>() {

            @Override protected Void doInBackground(Void... params) {
                initDietDatabase(mContext);
                return null;
            }

            @Override protected void onPostExecute(Void result) {
                showLocalCategories(result);
            }

            @Override protected void onPreExecute() {
                DialogUtils.showProgressDialog(pdialog);
            }

            // Runs on the main thread after the database is prepared: dismisses the dialog, then
            // reads categories from DietCategoryStore; local mode gets no recent-views entry.
            protected void showLocalCategories(Void result) {
                DialogUtils.dismissDialog((Dialog) pdialog);
                List<CategoryItem> categories = DietCategoryStore.getCategories(context);
                if (categories != null && categories.size() > 0) {
                    categoryList = categories;
                    setTopCategoryView(true);
                }
            }
        }.execute();
    }

    /**
     * Every button shares one Animation instance. The listener ignores taps while currentCategory
     * is null and taps on the category already shown (same cid). Any other tap resets to page 1
     * and reloads with isGetMore false, which replaces the list.
     */
    private RadioButton getCategoryButton(final CategoryItem category, Animation animation) {
        // 获取自定义按钮
        RadioButton radioButton =
                (RadioButton) LayoutInflater.from(this).inflate(R.layout.i_diet_category_radio_btn, rgCategory, false);
        // 设置按钮文本
        radioButton.setText(category.category_name);
        // 设置按钮动画效果
        radioButton.startAnimation(animation);
        // 设置按钮点击事件
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (currentCategory != null && !currentCategory.cid.equals(category.cid)) {
                    currentCategory = category;
                    mPage = 1;
                    getDietList(false);
                    AnalyticsEvents.trackEvent(PregnancyDietListActivity.this, "饮食助手", "选择分类");
                }
            }
        });
        return radioButton;
    }

    private void setTopCategoryView(boolean local) {
        // A null or empty categoryList leaves the buttons and the list untouched.
        if (categoryList == null || categoryList.size() == 0) {
        } else {
            rgCategory.removeAllViews();
            if (!local) {
                // Online only: a synthetic entry with an empty cid goes to index 0, and
                // getNetDietList sends category "" and type "0" for it.
                CategoryItem itemauto = new CategoryItem();
                itemauto.category_name = "最近浏览";
                itemauto.cid = "";
                categoryList.add(0, itemauto);
            }
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_left);
            for (CategoryItem categoryItem : categoryList) {
                RadioButton radioButton;
                radioButton = getCategoryButton(categoryItem, animation);
                rgCategory.addView(radioButton);
            }
            // Online, getNetCategoryList only gets here with at least one real category, so the
            // list holds at least 2 entries. Example: 5 server categories give 6 entries, and
            // button 1, the first real category, is checked and made current. Local mode checks
            // button 0.
            if (!local && categoryList.size() > 1) {
                ((RadioButton) (rgCategory.getChildAt(1))).setChecked(true);
                currentCategory = categoryList.get(1);
            } else {
                ((RadioButton) (rgCategory.getChildAt(0))).setChecked(true);
                currentCategory = categoryList.get(0);
            }

            // Checking a button in code does not fire its OnClickListener, so the first page is
            // loaded explicitly here.
            getDietList(false);
        }
    }

    public void getNetDietList(final boolean isGetMore) {
        if (currentCategory != null) {
            // A null dialog means paging and refresh show only the pull view's own indicators.
            new HttpRequestTask((DefineProgressDialog) null).request(this, new HttpCallback2() {

                @Override public String requestHttp() {
                    Map<String, String> params = new ArrayMap<>(4);
                    params.put("keyword", "");
                    // Empty cid (the recent-views entry) sends category "" with type "0"; any
                    // other cid is sent with type "1".
                    if (!TextUtils.isEmpty(currentCategory.cid)) {
                        params.put("category", currentCategory.cid);
                        params.put("type", "1");
                    } else {
                        params.put("category", "");
                        params.put("type", "0");
                    }
                    params.put("page", String.valueOf(mPage));
                    params.put("limit", String.valueOf(PAGE_SIZE));

                    HttpClientUtils httpClient = HttpClientUtils.getInstance(PregnancyDietListActivity.this);
                    return httpClient.doGet(ApiUrls.DIET_LIST, params);
                }

                @Override public void onSuccess(String result) {
                    Type type = new TypeToken<BaseFiled<DietItemModel>>() {
                    }.getType();
                    BaseFiled<DietItemModel> items = (BaseFiled<DietItemModel>) JsonUtils.fromJson(result, type);
                    // Empty result: load-more only shows a toast and keeps the shown rows, while
                    // refresh clears the list so an empty category shows nothing.
                    if (items == null || items.data == null || items.data.list == null
                            || items.data.list.size() <= 0) {
                        if (isGetMore) {
                            showToast("无更多数据");
                        } else {
                            dietList.clear();
                            itemAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Refresh replaces the rows and load-more appends them, e.g. page 2 adds
                        // up to 10 rows after the first 10.
                        if (!isGetMore) {
                            dietList.clear();
                        }
                        dietList.addAll(items.data.list);
                        itemAdapter.notifyDataSetChanged();
                    }
                }

                // Ends whichever pull-view indicator matches the request type.
                @Override public void onFinally() {
                    if (isGetMore) {
                        dietListPullView.notifyDidMore();
                    } else {
                        dietListPullView.refreshComplete();
                    }
                }
            });
        }
    }

    private void onGetDietMore() {
        // mPage advances before the request, so the request asks for the next page.
        mPage++;
        getDietList(true);
    }

    private void onGetDietRefresh() {
        mPage = 1;
        getDietList(false);
    }

    private void getDietList(boolean isGetMore) {
        // Dispatches on the network flag sampled in onCreate.
        if (isNetworkAva) {
            getNetDietList(isGetMore);
        } else {
            getLocalDietList(currentCategory, isGetMore);
        }
    }

    /**
     * Reads synchronously from DietItemStore using mPage and PAGE_SIZE, then applies the same
     * empty, replace and append rules as the network path.
     */
    private void getLocalDietList(CategoryItem currentCategory, final boolean isGetMore) {
        if (currentCategory != null) {
            List<DietItem> items = DietItemStore.getDietItems(mContext, currentCategory, mPage, PAGE_SIZE);
            if (items == null || items.size() <= 0) {
                if (isGetMore) {
                    showToast("无更多数据");
                } else {
                    dietList.clear();
                    itemAdapter.notifyDataSetChanged();
                }
            } else {
                if (!isGetMore) {
                    dietList.clear();
                }
                dietList.addAll(items);
                itemAdapter.notifyDataSetChanged();
            }
            // Completion of the pull view is deferred by 500 ms through a Handler on the current
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    if (isGetMore) {
                        dietListPullView.notifyDidMore();
                    } else {
                        dietListPullView.refreshComplete();
                    }
                }
            }, 500);
        }
    }

    /**
     * POST with no body parameters; the result is only logged, and onError returns true for every
     * code.
     */
    private void requestInto() {
        new HttpRequestTask((DefineProgressDialog) null).request(this, new HttpCallback2() {

            @Override public String requestHttp() {
                HttpClientUtils httpClient = HttpClientUtils.getInstance(PregnancyDietListActivity.this);
                return httpClient.doPost(ApiUrls.DIET_INTO, (java.util.List<org.apache.http.NameValuePair>) null);
            }

            @Override public void onSuccess(String result) {
                DebugLog.logDebug("diet-into-:" + result);
            }

            @Override public boolean onError(int code, String msg) {
                return true;
            }
        });
    }

    /**
     * Analytics page timing is bracketed by onResume and onPause.
     */
    @Override protected void onPause() {
        super.onPause();
        AnalyticsEvents.trackPageEnd(this, "饮食助手");
    }

    @Override protected void onResume() {
        super.onResume();
        AnalyticsEvents.trackPageStart(this, "饮食助手");
    }

    /**
     * Downloads the full diet data set and stores it locally. For each DietDetailItem it saves the
     * category, then each node tagged with the item's code, then the item detail. The local
     * pdialog hides the field of the same name.
     */
    private void getAllDietInfo() {
        final DefineProgressDialog pdialog = DialogUtils.createProgressDialog(this, "loading");
        new HttpRequestTask(pdialog).request(this, new HttpCallback2() {

            @Override public String requestHttp() {
                Map<String, String> params = new ArrayMap<>(1);
                params.put("category", "");

                HttpClientUtils httpClient = HttpClientUtils.getInstance(PregnancyDietListActivity.this);
                return httpClient.doGet(ApiUrls.DIET_ALL, params);
            }

            @Override public void onSuccess(String result) {
                DebugLog.logDebug("diet:" + result.length());
                Type type = new TypeToken<BaseFiledList<DietDetailItem>>() {
                }.getType();
                BaseFiledList<DietDetailItem> items = (BaseFiledList<DietDetailItem>) JsonUtils.fromJson(result, type);
                // A null or empty response stores nothing.
                if (items == null || items.data == null || items.data.size() <= 0) {
                } else {
                    DebugLog.logDebug("diet:" + items.data.size());
                    for (DietDetailItem item : items.data) {
                        DietCategoryStore.saveCategory(PregnancyDietListActivity.this, item.category_info);
                        if (item.node_list != null && item.node_list.size() > 0) {
                            for (DietDetailItem.DietNode node : item.node_list) {
                                DietLocalLoader.saveNode(PregnancyDietListActivity.this, node, item.code);
                            }
                        }
                        DietItemStore.saveDietDetail(PregnancyDietListActivity.this, item);
                    }
                    DebugLog.logDebug("diet:加载完成");
                }
            }
        });
    }
}
