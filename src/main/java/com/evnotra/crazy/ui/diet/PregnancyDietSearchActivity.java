/*
 * Searches pregnancy diet items by keyword, switching between a pre-search panel of saved history
 * and popular items and a results list. currentMode decides which panel reflashByMode shows; it
 * starts in pre-search, moves to results only when a search response arrives, and returns to
 * pre-search when the input is cleared. A search can start from the title button, the keyboard
 * action, or a tap on a history or popular entry. searchDiet trims the text and stores it in
 * AppPreferences history, then submitDietSearch fetches up to 20 matches into dietList. The
 * results footer opens a web search for the last submitted keyword.
 */
package com.evnotra.crazy.ui.diet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.entity.DietItemModel;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.DietItemAdapter;
import com.evnotra.crazy.ui.other.adapter.DietSearchItemAdapter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;
import com.evnotra.lib.utilandview.view.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕期饮食搜索界面
 */
public class PregnancyDietSearchActivity extends BaseFragmentActivity implements DietSearchItemAdapter.OnDeleteKeywordListener {

  /**
   * The two values of currentMode: pre-search panel or result list.
   */
  private static final int MODE_PRE_SEARCH = 0;
  private static final int MODE_SEARCH_RESULT = 1;

  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.btn_delete)
  ImageButton ibClear;
  @BindView(R.id.btn_title_right)
  Button btnTitleRight;
  @BindView(R.id.gv_popular_search)
  GridView gvPopularSearch;
  @BindView(R.id.ll_popular_search)
  LinearLayout llPopularSearch;
  @BindView(R.id.tv_clear_history)
  TextView tvClearHistory;
  @BindView(R.id.lv_history)
  ListView lvHistory;
  @BindView(R.id.ll_history)
  LinearLayout llHistory;
  @BindView(R.id.ll_pre_search)
  LinearLayout llPreSearch;
  @BindView(R.id.lv_diet)
  ListView lvDiet;
  private DietSearchItemAdapter mSearchAdapter;
  private PopularDietSearchAdapter popularDietSearchAdapter;
  private DietItemAdapter itemAdapter;
  private List<DietItem> dietList = new ArrayList<>();

  /**
   * Set when a search is sent, before any response; the footer ignores clicks while it is empty.
   */
  private String mRecentSearchKeyword = "";
  private int currentMode = MODE_PRE_SEARCH;

  public static void launch(Context context) {
    Intent intent = new Intent(context, PregnancyDietSearchActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_pregnancy_diet_search);
    // Fills the annotated view fields, so it must run before initUI uses them.
    ButterKnife.bind(this);

    initUI();
    initData();
    reflashByMode();
  }

  @Override
  public void initUI() {
    setTopBar();
    btnTitleRight.setOnClickListener(this);
    tvClearHistory.setOnClickListener(this);
    ibClear.setOnClickListener(this);
    etSearch.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        String s = editable.toString();
        // The clear button is shown only while the box holds text.
        ibClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
      }
    });
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only actionId 3 starts a search; returning false lets the editor go on with its default
        // handling.
        if (actionId == 3) {
          searchDiet();
        }
        return false;
      }
    });
    popularDietSearchAdapter = new PopularDietSearchAdapter(this);
    gvPopularSearch.setAdapter(popularDietSearchAdapter);
    gvPopularSearch.setOnItemClickListener((parent, view, position, id) -> {
      DietItem item = (DietItem) parent.getItemAtPosition(position);
      if (item != null) {
        // Puts the title into the box because searchDiet reads its keyword from etSearch.
        etSearch.setText(item.title);
        searchDiet();
      }
    });

  }

  private void initData() {
    mSearchAdapter = new DietSearchItemAdapter(this);
    mSearchAdapter.setOnDeleteKeywordListener(this);
    lvHistory.setAdapter(mSearchAdapter);
    // History rows are plain keyword strings; empty ones are ignored.
    lvHistory.setOnItemClickListener((parent, view, position, id) -> {
      String item = (String) parent.getItemAtPosition(position);
      if (TextUtils.isEmpty(item)) {
        return;
      }
      etSearch.setText(item);
      searchDiet();
    });
    View footerView = getFooterView();
    // The footer is added before setAdapter and stays under the results, even when there are none.
    lvDiet.addFooterView(footerView);
    itemAdapter = new DietItemAdapter(this);
    lvDiet.setAdapter(itemAdapter);
    lvDiet.setOnItemClickListener((parent, view, position, id) -> {
      DietItem dietItem = (DietItem) parent.getItemAtPosition(position);
      PregnancyDietDetailActivity.launch(getContext(), dietItem);
    });
    setHistoryView();
    setPopularSearchView();
  }

  @Nullable
  private View getFooterView() {
    View footerView = LayoutInflater.from(this).inflate(R.layout.l_search_diet_footer, lvDiet, false);
    HtmlTextView htv_zhidao = ViewUtils.findView(footerView, R.id.htv_zhidao);
    htv_zhidao.setOnClickListener(view -> {
      if (!TextUtils.isEmpty(mRecentSearchKeyword)) {
        // Appends the last keyword to a fixed query phrase to build the web search address.
        String url = "https://www.sogou.com/web?query=孕期能不能吃" + Uri.encode(mRecentSearchKeyword);
        CommonActivity.openUrl(getContext(), url);
      }
    });
    return footerView;
  }

  private void reflashByMode() {
    // Exactly one of the result list and the pre-search panel is visible at a time.
    if (currentMode == MODE_SEARCH_RESULT) {
      lvDiet.setVisibility(View.VISIBLE);
      llPreSearch.setVisibility(View.GONE);
    } else {
      lvDiet.setVisibility(View.GONE);
      llPreSearch.setVisibility(View.VISIBLE);
    }
  }

  private void setHistoryView() {
    List<String> dietSearchHistory = SPUtil.getInstance().getDietSearchHistory();
    // With no history, the section is hidden and the adapter is not updated; otherwise the adapter
    // is reloaded from the stored list.
    if (dietSearchHistory.isEmpty()) {
      llHistory.setVisibility(View.GONE);
    } else {
      llHistory.setVisibility(View.VISIBLE);
      mSearchAdapter.addAll(dietSearchHistory, true);
    }
  }

  private void setPopularSearchView() {
    // Stays hidden until a non-empty response arrives, so a failed request leaves it hidden.
    llPopularSearch.setVisibility(View.GONE);
    HttpApi.fetchPopularDietSearch(this)
           .subscribe(new ErrorHandlerObserver<List<DietItem>>() {
             @Override
             public void onNext(List<DietItem> dietItems) {
               setPopularSearchView(dietItems);
             }
           });
  }

  private void setPopularSearchView(@Nullable List<DietItem> strings) {
    // The response can arrive after the activity is finishing, and then no views are touched.
    if (isFinishing()) return;
    if (Tools.isNotEmpty(strings)) {
      llPopularSearch.setVisibility(View.VISIBLE);
      popularDietSearchAdapter.addData(strings, true);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_title_right:
        searchDiet();
        return;
      case R.id.btn_delete:
        clearEtSearch();
        return;
      case R.id.tv_clear_history:
        // Clears the stored history, then reads it again, which hides the section.
        SPUtil.getInstance().clearDietSearchHistory();
        setHistoryView();
        return;
      default:
        return;
    }
  }

  private void clearEtSearch() {
    // Goes back to pre-search and reloads history so the keywords just searched appear.
    etSearch.setText("");
    currentMode = MODE_PRE_SEARCH;
    setHistoryView();
    reflashByMode();
  }

  private void searchDiet() {
    String keyword = etSearch.getText().toString().trim();

    // Blank or whitespace-only input is neither searched nor saved.
    if (TextUtils.isEmpty(keyword)) {
      return;
    }

    // Saved before the request, so the keyword stays in history even if the search fails.
    SPUtil.getInstance().addDietSearch(keyword);
    submitDietSearch(keyword);
  }

  @Override
  public void onKeywordDelete(String keyword) {
    if (keyword != null) {
      SPUtil.getInstance().removeDietSearch(keyword);
      setHistoryView();
    }
  }

  public void submitDietSearch(String keyword) {
    mRecentSearchKeyword = keyword;
    // Uses a fixed flag of 1, an empty cid, page 1 and size 20, so this screen never pages.
    HttpApi.fetchPregnancyDiet(this, 1, keyword, "", 1, 20)
           .compose(new DialogObserver(this, "数据加载中"))
           .subscribe(new ProgressSingleObserver<DietItemModel>() {
             @Override
             public void onNext(DietItemModel dietListInfo) {
               // Switches to results only when a response arrives; an empty result still shows the
               // list with just the footer.
               currentMode = MODE_SEARCH_RESULT;
               reflashByMode();
               dietList.clear();
               if (dietListInfo.list != null && dietListInfo.list.size() > 0) {
                 dietList.addAll(dietListInfo.list);
               }
               itemAdapter.addAll(dietList, true);
             }
           });
  }
}
