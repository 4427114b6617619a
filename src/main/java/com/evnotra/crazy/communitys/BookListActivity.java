/*
 * Shows a list of books in a pull-to-refresh view. The list is filled either from a one-day file
 * cache or from a GET request for up to limit entries for the current user. A refresh triggered at
 * the end of initUI runs loadBooksData. That method either hands cached JSON straight to
 * handleBooksResult, or fetches it, saves the response under the same cache key and then parses
 * it. In both paths the pull view is told the refresh has ended, and a parsed list with no entries
 * leaves the old rows in place and shows a toast.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.adapter.LessonListBuilder;
import com.evnotra.crazy.cache.ImageFileCache;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.HttpParamsUtil;
import com.evnotra.crazy.utils.DebugLog;
import app.util.ViewUtils;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class BookListActivity extends BaseFragmentActivity {

    /**
     * Can be started from any Context; a non-Activity context has no task of its own, so the
     * new-task flag is added before starting.
     */
    public static void launch(Context context) {
        Intent launcher = new Intent(context, BookListActivity.class);
        if (!(context instanceof Activity)) {
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launcher);
    }

    /**
     * One key names both the file whose age is checked and the JSON that is read from and written
     * to the cache.
     */
    private static final String BOOK_LIST_CACHE="LessonListCache";
    // 下拉刷新
    private OvulationPullDownView lvPregLessonList;
    private CommonAdapter<Books> mBookAdapter = null;
    /**
     * Sent as the list size in the request parameters, so at most this many books are asked for in
     * one call.
     */
    private int limit = 100; // 获取的课程列表长度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("书籍列表");
        lvPregLessonList = (OvulationPullDownView) ViewUtils.findView(this, R.id.lv_preg_lesson_list);
        mBookAdapter = new CommonAdapter<Books>(getLayoutInflater(), new LessonListBuilder(this));
        // 配置PullDownView
        lvPregLessonList = (OvulationPullDownView) ViewUtils.findView(this, R.id.lv_preg_lesson_list);
        ListView lv = lvPregLessonList.getListView();
        lv.setDivider(new ColorDrawable(Color.TRANSPARENT));
        lv.setAdapter(mBookAdapter);
        lvPregLessonList.setAutoLoadAtButtom(true);
        lvPregLessonList.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                loadBooksData(true);
            }

            @Override
            public void onMore() {
                lvPregLessonList.notifyDidMore();
            }
        });
        // Starts the first load through the listener's onRefresh, so loadBooksData runs with true.
        lvPregLessonList.refreshView();
    }

    private void loadBooksData(final boolean bRefresh) {
        final ImageFileCache imageFileCache= ImageFileCache.getInstance();
        File f=imageFileCache.getCacheFile(BOOK_LIST_CACHE);
        long diffTime=System.currentTimeMillis()-f.lastModified();
        // 缓存一天内有效
        if(diffTime<86400000L){
            String str=imageFileCache.getJson(BOOK_LIST_CACHE);
            if(!TextUtils.isEmpty(str)){
                DebugLog.logDebugWithTag("test","use cache");
                // In the shown code loadBooksData is called only from onRefresh, so this is the
                // branch taken.
                if (bRefresh) {
                    lvPregLessonList.refreshComplete();
                } else {
                    lvPregLessonList.notifyDidMore();
                }
                handleBooksResult(str);
                return;
            }
        }

        new HttpRequestTask(null).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(getContext()).doGet(ApiUrls.BOOK_LIST_URL, HttpParamsUtil.getListParams(limit, spfUtil.getUid()));
            }

            @Override
            public void onSuccess(String result) {
                // The raw response is stored before it is parsed, so a load within the next day
                // reads it back without a request.
                CacheFactory.getInstance().saveJson(BOOK_LIST_CACHE, result);
                handleBooksResult(result);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                if (bRefresh) {
                    lvPregLessonList.refreshComplete();
                } else {
                    lvPregLessonList.notifyDidMore();
                }
            }
        });

    }

    private void handleBooksResult(String result){
        // The JSON is parsed once for the size check and again for the data; when there are no
        // entries the adapter keeps whatever it showed before.
        if(Books.fromJson(result).size()>0) {
            mBookAdapter.updateData(Books.fromJson(result));
            mBookAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(getContext(),"没有数据...",Toast.LENGTH_SHORT).show();
        }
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
