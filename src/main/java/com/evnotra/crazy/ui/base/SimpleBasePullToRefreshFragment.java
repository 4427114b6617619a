/*
 * Base fragment for a paged list inside an OvulationPullDownView. Pulling down reloads page 1 and
 * replaces the adapter's items; loading more fetches the next page and appends it. loadData
 * requests getUrl with getParam(page) through HttpApi, turns the JSON into items with processData,
 * and then tells the pull-down view which action finished. The page field carries state across
 * calls; the page a response answers decides whether its results replace or extend the list.
 */
package com.evnotra.crazy.ui.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

/**
 * 下拉刷新基类
 *
 * @param <T> fragment中的数据类型
 */
public abstract class SimpleBasePullToRefreshFragment<T> extends SimpleBaseFragment implements AdapterView.OnItemClickListener, OvulationPullDownView.OnPullDownListener {
    @BindView(R.id.pdv)
    protected OvulationPullDownView pullDownView;

    protected SimpleBaseAdapter<T> adapter;

    /**
     * The last requested page, starting at 1; it goes up by one before each load-more and resets
     * to 1 on refresh.
     */
    protected int page = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Headers and footers are added before setAdapter, which older ListView versions require.
        addHeaderFooter(pullDownView.getListView()); // 添加header或footer
        adapter = newAdapter(); // 创建Adapter
        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(this);
        pullDownView.setOnPullDownListener(this);
        pullDownView.setAutoLoadAtButtom(true);
    }

    protected void addHeaderFooter(ListView listView) {

    }

    protected abstract SimpleBaseAdapter<T> newAdapter();

    /**
     * Return true to treat the error as handled and skip the observer's default error handling.
     */
    protected boolean onLoadError(int loadError, String message) {
        return false;
    }

    /**
     * Sends no parameters by default; subclasses must put the page p into the map themselves.
     */
    protected HashMap<String, String> getParam(int p) {
        return new HashMap<>();
    }

    protected abstract String getUrl();

    protected abstract List<T> processData(String json);

    protected void onLoadMoreSuccess(String json) {
    }

    protected void onRefreshSuccess(String json) {
    }

    protected void loadData(int page) {
        HttpApi.fetchList(context, getUrl(), getParam(page))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        String json = jsonElement.toString();
                        List<T> d = processData(json);
                        // A null result leaves the adapter unchanged.
                        if (d == null) return;
                        // An empty page marks the end of the data; on a refresh, replaceAll with
                        // it also clears the list.
                        if (d.size() == 0) {
                            pullDownView.setEnding(true);
                        }
                        // Page 1 always counts as a refresh, so its results replace the list.
                        if (page == 1) {
                            getAdapter().addAll(d, true);
                            onRefreshSuccess(json);
                        } else {
                            getAdapter().addAll(d);
                            onLoadMoreSuccess(json);
                        }
                    }

                    @Override
                    public void onError(int ret_code, String error_msg) {
                        boolean bShow = onLoadError(ret_code, error_msg);
                        if (!bShow) {
                            super.onError(ret_code, error_msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The view field may already be null when the response arrives after the
                        // fragment's views were unbound.
                        if (pullDownView == null) return;
                        // This page is the method parameter captured when the request was made,
                        // not the field, so a later change to the field does not affect which
                        // indicator is stopped.
                        if (page == 1) {
                            pullDownView.refreshComplete();
                        } else {
                            pullDownView.notifyDidMore();
                        }
                    }

                });
    }

    protected void loadNextPage() {
        // For example, page 3 becomes 4 and page 4 is requested; the field moves ahead even if
        // that request then fails.
        page++;
        loadData(page);
    }

    protected void loadFirstPage() {
        page = 1;
        loadData(page);
    }

    public ListView getListView() {
        return pullDownView.getListView();
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh resets paging to the first page.
        loadFirstPage();
    }

    @Override
    public void onMore() {
        loadNextPage();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base_pull_to_refresh;
    }

    public SimpleBaseAdapter<T> getAdapter() {
        return adapter;
    }

}
