/*
 * Shows a paged list of recommended doctor replies under an AskDoctorHeader. The list reloads from
 * page 1 on pull refresh or when the header reports a keyword, and load-more appends further
 * pages. keyWord and page are shared by every request, so a keyword change applies to the request
 * it triggers and to later pages. A retry view appears only for the no-network error, and tapping
 * it reloads both the header and the list.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AskDoctorQuestion;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.clinic.adapter.AskDoctorAdapter;
import com.evnotra.crazy.utils.RlDirectionOnScrollListener;
import com.evnotra.crazy.utils.ViewAnimationUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class AskDoctorFragment extends SimpleBaseFragment implements AskDoctorHeader.OnKeyWordSelectedListener {

  private static final int PAGE_SIZE = 10;
  @BindView(R.id.lrv1) LRecyclerView lrv1;
  @BindView(R.id.ib_ask) View ibASK;
  @BindView(R.id.ll_no_network) View llNoNetwork;
  /**
   * Next page to request; a refreshing load resets it to 1, and each successful response advances
   * it.
   */
  private int page = 1;
  private AskDoctorAdapter adapter;
  private AskDoctorHeader headerView;
  private String keyWord = "";

  @Override protected int getLayoutResource() {
    return R.layout.fragment_ask_doctor;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    //set lrv1
    lrv1.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new AskDoctorAdapter(getContext());
    LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
    lrv1.setAdapter(lRecyclerViewAdapter);
    headerView = new AskDoctorHeader(getContext());
    headerView.setOnKeyWordSelectedListener(this);
    // The header is added through the wrapping LRecyclerViewAdapter so it scrolls with the list.
    lRecyclerViewAdapter.addHeaderView(headerView);

    lrv1.setPullRefreshEnabled(true);
    lrv1.setOnRefreshListener(()->{
      loadQuestion(true);
    });
    lrv1.setLoadMoreEnabled(true);
    lrv1.setOnLoadMoreListener(()->{
      loadQuestion(false);
    });
    lrv1.addOnScrollListener(new RlDirectionOnScrollListener() {
      @Override public void onScrollDirectionChange(int state) {
        ViewAnimationUtil.flipView(ibASK, state);
      }
    });
    // Starts the first load through the refresh listener registered above.
    lrv1.refresh();
  }

  private void loadQuestion(final boolean isPullRefresh) {
    if (isPullRefresh) {
      page = 1;
      if (lrv1 != null) lrv1.setNoMore(false);
    }
    HttpApi.fetchRecommondQuestionReplys(getContext(), keyWord, page, PAGE_SIZE)
        .subscribe(new ProgressSingleObserver<List<AskDoctorQuestion>>() {
          @Override public void onNext(List<AskDoctorQuestion> askDoctorQuestions) {
            if (llNoNetwork != null) llNoNetwork.setVisibility(View.GONE);
            if (lrv1 != null) {
              // After any successful response, pull-to-refresh stays enabled for this list.
              lrv1.setPullRefreshEnabled(true);
              adapter.addAll(askDoctorQuestions, isPullRefresh);
              lrv1.refreshComplete(askDoctorQuestions.size());
              // An empty page ends load-more. page still advances, so if page 3 comes back empty,
              // page is left at 4.
              if (askDoctorQuestions.isEmpty()) {
                lrv1.setNoMore(true);
              }
            }
            // Example: a refresh fetches page 1 with 10 items and sets page to 2, so the next
            // load-more asks for page 2.
            page++;
          }

          @Override public void onError(int code, String msg) {
            // -9998: no network
            if (code == -9998) {
              if (llNoNetwork != null) llNoNetwork.setVisibility(View.VISIBLE);
            } else {
              if (llNoNetwork != null) llNoNetwork.setVisibility(View.GONE);
              super.onError(code, msg);
            }
            // Errors do not advance page, so a retry requests the same page. refreshComplete(0)
            // ends the loading indicator in either branch.
            if (lrv1 != null) lrv1.refreshComplete(0);
          }
        });
  }

  @OnClick(R.id.ib_ask) protected void askDoctor() {
    AskInfoActivity.launch(getActivity(), null, null, null, null);
  }

  @OnClick(R.id.ll_no_network) protected void doClickReflash() {
    headerView.loadData();
    lrv1.refresh();
  }

  @Override public void onKeySelect(String keyword) {
    keyWord = keyword;
    loadQuestion(true);
  }
}
