/*
 * Builds the header above the ask-doctor list: a search box, an advert, a price card, recommended
 * doctors, keyword chips and recommended services. init inflates and configures every section,
 * then loadData fires three independent requests whose responses fill or hide their sections.
 * Keyword taps flow from KeyWordsAdapter to this view and on to the registered
 * OnKeyWordSelectedListener, which the fragment uses to reload its list. loadData can be called
 * again to refresh all sections.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CardContent;
import com.evnotra.crazy.entity.MoreServiceBean;
import com.evnotra.crazy.entity.RecomDocAndKeyWord;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.clinic.adapter.KeyWordsAdapter;
import com.evnotra.crazy.ui.moreservice.MoreServiceListActivity;
import com.evnotra.crazy.ui.moreservice.ServiceAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BeginItemDecoration;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class AskDoctorHeader extends LinearLayout implements KeyWordsAdapter.OnKeyWordSelectListener {

  @BindView(R.id.rl_card) View rlCard;
  ImageView ivVipAd;
  @BindView(R.id.fl_doctors) View flDoctors;
  @BindView(R.id.rl_doctor_list) RecyclerView rlDoctorList;
  @BindView(R.id.rl_ask_info) RecyclerView rlAskInfo;
  @BindView(R.id.ll_ask_info) LinearLayout llAskInfo;
  @BindView(R.id.ad_displayer) AutoScrollADDisplayer adMyDisplayer;
  @BindView(R.id.adDivide) View adDivide;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.tv_pirce) TextView tvPirce;
  @BindView(R.id.tv_orgin_price) TextView tvOrginPrice;
  @BindView(R.id.tv_discount) TextView tvDiscount;
  @BindView(R.id.tv_label_service) TextView tvLabelService;
  @BindView(R.id.rl_service) RecyclerView rlService;

  /**
   * The adapter's selectPos is never reset when new keywords arrive, so after a reload the chip at
   * the same index stays highlighted.
   */
  private KeyWordsAdapter mKeyWordAdapter;
  private OnKeyWordSelectedListener mListener;
  private ServiceAdapter serviceAdapter;

  public AskDoctorHeader(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.l_ask_doctor_header, this);
    // ButterKnife.bind must follow inflate, because the bound views only exist once the layout is
    // attached to this view.
    ButterKnife.bind(this);
    setBackgroundColor(ContextCompat.getColor(context, R.color.style_v2_bg_gray));
    setOrientation(LinearLayout.VERTICAL);
    etSearch.setOnEditorActionListener((v, actionId, event) -> {
      // Only the keyboard search action is consumed, and it appends the URL-encoded typed text to
      // clinicSearchUrl. Returning false for other actions leaves them to the EditText's default
      // handling.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        CommonActivity.openUrl(getContext(),
            UrlConfig.clinicSearchUrl + Uri.encode(etSearch.getText().toString()));
        AnalyticsEvents.reportEvent("诊所", "首页", "搜索");
        return true;
      } else {
        return false;
      }
    });

    rlDoctorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    rlDoctorList.addItemDecoration(
        Tools.createDivider(context, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(5), 0));
    rlDoctorList.addItemDecoration(
        BeginItemDecoration.getColorItemDecoration(context, LinearLayout.HORIZONTAL, DensityUtil.dip2px(5), 0));

    mKeyWordAdapter = new KeyWordsAdapter(context, new ArrayList<>());
    mKeyWordAdapter.setOnKeyWordSelectListener(this);
    rlAskInfo.setAdapter(mKeyWordAdapter);
    rlAskInfo.setLayoutManager(ChipsLayoutManager.newBuilder(context).build());
    // Nested scrolling is off so the chips move with the outer list instead of scrolling inside
    // their own RecyclerView.
    rlAskInfo.setNestedScrollingEnabled(false);
    rlAskInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every chip gets 10dp on its right and bottom, which spaces chips along a row and between
        // rows.
        outRect.set(0, 0, DensityUtil.dip2px(10), DensityUtil.dip2px(10));
      }
    });
    //广告
    AdvertiseManager.getInstance().showAdvertise(adMyDisplayer, "clinic", 0);
    // The divider copies the displayer's visibility as it stands right after showAdvertise
    // returns.
    adDivide.setVisibility(adMyDisplayer.getVisibility());

    rlService.setLayoutManager(new LinearLayoutManager(context));
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
          @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
              RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Every row except the last gets the divider offset. With three services, rows 0 and 1
            // are followed by a divider and row 2 is not.
            boolean isLast = position == state.getItemCount() - 1;
            if (!isLast) {
              super.getItemOffsets(outRect, view, parent, state);
            }
          }
        };
    Drawable divider =
        ContextCompat.getDrawable(context, R.drawable.shape_divider_ask_doctor_header_service);
    // If the drawable cannot be loaded, the decoration keeps its default divider.
    if (divider != null) itemDecoration.setDrawable(divider);
    rlService.addItemDecoration(itemDecoration);
    serviceAdapter = new ServiceAdapter(context, true);
    rlService.setAdapter(serviceAdapter);

    // Runs last so that every adapter and view the responses touch already exists.
    loadData();
  }

  /**
   * Each request updates only its own section, so one that fails leaves the others as they were.
   * The fragment calls this again from its no-network retry.
   */
  public void loadData() {
    HttpApi.fetchCardList(getContext()).subscribe(new ErrorHandlerObserver<CardContent>() {
      @Override public void onNext(CardContent cardContent) {setupCardView(cardContent.getCard());}
    });
    HttpApi.fetchRecomDocAndKeyWord(getContext(), 10)
        .subscribe(new ErrorHandlerObserver<RecomDocAndKeyWord>() {
          @Override public void onNext(RecomDocAndKeyWord recomDocAndKeyWord) {
            setupDoctors(recomDocAndKeyWord.getRecommend());
            setupKeyWords(recomDocAndKeyWord.getKeyword());
          }
        });
    HttpApi.fetchRecommendedService(getContext())
        .subscribe(new ErrorHandlerObserver<List<MoreServiceBean>>() {
          @Override public void onNext(List<MoreServiceBean> moreServiceBeen) {
            // Passes true, the same flag the fragment passes on pull refresh, and hides the
            // service label when the list is empty.
            serviceAdapter.addAll(moreServiceBeen, true);
            tvLabelService.setVisibility(moreServiceBeen.isEmpty() ? View.GONE : View.VISIBLE);
            super.onNext(moreServiceBeen);
          }
        });
  }

  private void setupKeyWords(List<RecomDocAndKeyWord.KeyWord> keywords) {
    // The keyword section is hidden for a null or empty list, but the adapter still receives the
    // list.
    llAskInfo.setVisibility(Tools.isNotEmpty(keywords) ? View.VISIBLE : View.GONE);
    mKeyWordAdapter.addAll(keywords, true);
  }

  @SuppressLint("SetTextI18n")
  private void setupCardView(@Nullable CardContent.CardBean card) {
    // The card is hidden when CardBean.isEmpty says so, but its texts are still filled whenever
    // card is non-null.
    rlCard.setVisibility(CardContent.CardBean.isEmpty(card) ? View.GONE : View.VISIBLE);
    if (card != null) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      // With a min of 100 and a max of 200, the price reads "¥ 100~200"; only the currency sign
      // carries the 12dp AbsoluteSizeSpan.
      builder.append(NumberUtil.createSpannable("¥", new Object[]{new AbsoluteSizeSpan(12, true)}));
      builder.append(" ")
          .append(String.valueOf(card.getMin_price()))
          .append("~")
          .append(String.valueOf(card.getMax_price()));
      tvPirce.setText(builder);
      // The original range is struck through, and the discount is shown with the 折 suffix.
      tvOrginPrice.setText("¥" + card.getMin_original_price() + "~" + card.getMax_original_price());
      tvOrginPrice.getPaint().setFlags(tvOrginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      tvDiscount.setText(card.getDiscount() + "折");
    }
  }

  private void setupDoctors(@Nullable List<RecomDocAndKeyWord.RecommendBean> doctors) {
    flDoctors.setVisibility(Tools.isNotEmpty(doctors) ? View.VISIBLE : View.GONE);
    // A fresh DoctorAdapter replaces the old one on every non-empty response. An empty list hides
    // the section and leaves the previous adapter in place.
    if (Tools.isNotEmpty(doctors)) {
      DoctorAdapter mDoctorAdapter = new DoctorAdapter(getContext(), doctors);
      rlDoctorList.setAdapter(mDoctorAdapter);
    }
  }

  @OnClick(R.id.rl_ask) public void onRlAskClicked() {
    AskInfoActivity.launch(getContext(), null, null, null, null);
  }

  @OnClick(R.id.rl_find) public void onRlFindClicked() {
    CommonActivity.openUrl(getContext(), UrlConfig.ivfDoctorUrl);
  }

  @OnClick(R.id.rl_card) public void onRlCardClicked() {
    CommonActivity.openUrl(getContext(), UrlConfig.ivfCardUrl);
  }

  @OnClick(R.id.tv_more_serivce) public void onTvMoreSerivceClicked(View v) {
    MoreServiceListActivity.launch(v.getContext());
  }

  /**
   * Forwards chip selections to the outer listener. Without one, the chip highlight still moves,
   * because this view is always the chip adapter's listener, but nothing further happens.
   */
  @Override public void onKeyWordSelected(String keyword) {
    if (mListener != null) {
      mListener.onKeySelect(keyword);
    }
  }

  public void setOnKeyWordSelectedListener(OnKeyWordSelectedListener listener) {
    mListener = listener;
  }

  public interface OnKeyWordSelectedListener {
    void onKeySelect(String keyword);
  }

  /**
   * Adapter for the horizontal doctor row. Each item shows the doctor's name, title and head
   * image, and a tap opens the doctor's URL in the web view.
   */
  class DoctorAdapter extends SimpleRecyclerviewAdapter<RecomDocAndKeyWord.RecommendBean> {

    DoctorAdapter(Context context, @Nullable List<RecomDocAndKeyWord.RecommendBean> data) {
      super(context, data);
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, int position) {
      final RecomDocAndKeyWord.RecommendBean bean = getItem(position);
      ((TextView) holder.getView(R.id.tv_name)).setText(bean.getDoctor_name());
      ((TextView) holder.getView(R.id.tv_job_title)).setText(bean.getTitle());
      ImageLoader.getInstance()
          .loadImage(context, bean.getPic(), (ImageView) holder.getView(R.id.iv_head));
      // bean is captured at bind time, so a recycled row opens the URL of the doctor it currently
      // shows.
      holder.itemView.setOnClickListener(v -> CommonActivity.openUrl(v.getContext(), bean.getUrl()));
    }

    @Override
    public int getItemResource(int viewType) {
      return R.layout.l_recommond_doctor_list;
    }
  }
}
