/*
 * Shows a pull-to-refresh list of books taken from a local JSON cache, falling back to the server
 * when the cache holds no books. Each refresh runs fetchLessons on an IO thread. emitCachedLessons
 * emits the cached list, loadFromServerIfEmpty either wraps that list in a PagerAble or requests
 * one server page whose books are stored back in the cache in the background, and a main-thread
 * observer hands the list to the adapter and ends the refresh. Loading further pages never
 * requests anything: the bottom load ends at once. The cache key and page size are shared by the
 * read and write paths.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.entity.PagerAble;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.LessonListAdapter;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.google.gson.reflect.TypeToken;

import com.evnotra.crazy.cache.json.CacheManager;

import app.util.JsonUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * 待产课堂-书籍列表
 */
public class BookListActivity extends BaseFragmentActivity {
    /**
     * Single cache entry, read by getCachedLessons and written by writeLessonCache; both use this
     * key, so a write here is what lets later refreshes skip the server.
     */
    private static final String LESSON_LIST_CACHE_KEY = "LessonListCache";
    /**
     * Page size for the only server request; no later page is ever asked for, because onMore only
     * ends the load-more state.
     */
    private final int pageSize = 100;

    private OvulationPullDownView pullDownView;
    private LessonListAdapter adapter = null;

    /**
     * When the context is not an Activity, such as an application context, Android requires
     * FLAG_ACTIVITY_NEW_TASK for startActivity, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BookListActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("书籍列表");

        pullDownView = ViewUtils.findView(this, R.id.lv_preg_lesson_list);
        adapter = new LessonListAdapter(this, new ArrayList<>());
        pullDownView = ViewUtils.findView(this, R.id.lv_preg_lesson_list);
        ListView listView = pullDownView.getListView();
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(adapter);
        pullDownView.setAutoLoadAtButtom(true);
        // Refresh reloads the whole list in one request; load-more ends immediately because every
        // book arrives on one page.
        pullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                fetchLessons(true);
            }

            @Override
            public void onMore() {
                pullDownView.finishLoadMore();
            }
        });
        pullDownView.startLoad();
    }

    /**
     * Returns null when nothing is stored under the key; otherwise returns whatever JsonUtils
     * parses from the stored JSON as a list of Books. It runs on the IO thread, because
     * fetchLessons subscribes on Schedulers.io().
     */
    @Nullable
    private List<Books> getCachedLessons() {
        String cachedLessons = CacheManager.get(this).getAsString(LESSON_LIST_CACHE_KEY);
        if (cachedLessons != null) {
            return JsonUtils.fromJsonType(cachedLessons, new TypeToken<List<Books>>() {
            }.getType());
        }
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initUI looks up the list view by id.
        setContentView(R.layout.activity_book_list);
        initUI();
    }

    /**
     * 获取书籍列表
     *
     * @param isFirstPage 是否加载第一页，用于解析状态
     */
    private void fetchLessons(boolean isFirstPage) {
        // Because of subscribeOn, create runs emitCachedLessons on the IO scheduler, so cache
        // reading and JSON parsing stay off the main thread. flatMap turns the list into a
        // PagerAble from the cache or the server, and observeOn moves the adapter update to the
        // main thread.
        Observable
                .create(this::emitCachedLessons)
                .flatMap(this::loadFromServerIfEmpty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogErrorObserver<PagerAble<Books>>() {
                    @Override
                    public void onNext(@NonNull PagerAble<Books> response) {
                        List<Books> list = response.list;
                        // A response whose list is null leaves the adapter unchanged but is still
                        // passed on to the base observer.
                        if (list != null) {
                            adapter.addData(response.list, true);
                            adapter.notifyDataSetChanged();
                        }
                        super.onNext(response);
                    }

                    @Override
                    public void onComplete() {
                        // The refresh state is cleared on completion, and also on error in onError.
                        finishLoading(isFirstPage);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        finishLoading(isFirstPage);
                    }
                });
    }

    /**
     * 结束刷新状态或加载更多状态
     *
     * @param isFirstPage 始终为 true
     */
    private void finishLoading(boolean isFirstPage) {
        if (isFirstPage) {
            pullDownView.finishRefresh();
        } else {
            pullDownView.finishLoadMore();
        }
    }

    /**
     * Emits exactly one list and then completes. When getCachedLessons returns null, an empty new
     * list is emitted instead, so loadFromServerIfEmpty can call isEmpty without a null check.
     */
    private void emitCachedLessons(ObservableEmitter<List<Books>> emitter) throws Exception {
        List<Books> result = new ArrayList<>();
        List<Books> cache = getCachedLessons();
        if (cache != null) {
            result.addAll(cache);
        }
        emitter.onNext(result);
        emitter.onComplete();
    }

    private ObservableSource<PagerAble<Books>> loadFromServerIfEmpty(List<Books> list) throws Exception {
        // A cached list with zero books counts as no cache, so a stored empty array still leads to
        // a server request.
        if (list.isEmpty()) {
            // Requests page 1 with pageSize entries; the two leading zeros are passed through
            // unchanged.
            // Only books that came from the server are written to the cache, so the cache's
            // one-day lifetime is not restarted by cached reads.
            return TServerImpl.getBooks(getContext(), 0, 0, 1, pageSize)
                    .doOnNext(response -> {
                        if (response.list != null) {
                            saveLessonsAsync(response.list);
                        }
                    });
        } else {
            // Cached books are wrapped in a PagerAble with only list set, so the observer handles
            // cached and server results the same way.
            PagerAble<Books> pagerAble = new PagerAble<>();
            pagerAble.list = list;
            return Observable.just(pagerAble);
        }
    }

    private void saveLessonsAsync(@NonNull List<Books> list) {
        // The write runs on the IO scheduler apart from the load chain, so the screen does not
        // wait for it.
        Completable.fromAction(() -> writeLessonCache(list)).subscribeOn(Schedulers.io()).subscribe();
    }

    private void writeLessonCache(List<Books> list) throws Exception {
        String json = JsonUtils.toJsonString(list);
        // An empty JSON string is not stored, so the existing entry is not overwritten with
        // nothing.
        if (!TextUtils.isEmpty(json)) {
            CacheManager.get(this).put(LESSON_LIST_CACHE_KEY, json, 60 * 60 * 24);
        }
    }
}
