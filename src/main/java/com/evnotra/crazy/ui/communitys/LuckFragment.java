/*
 * Runs a fragment that lists posts in pages under a header showing a total count and two symptom
 * filters, and lets the user answer a post with a quick reply. On first view creation it fetches
 * the count, the symptom labels and the quick-reply options in parallel. The labels feed two
 * picker dialogs, and a pick in either one reloads the list from page 1. The nested adapter tracks
 * which posts were answered in a map persisted through SPUtil, so answered posts keep their reply
 * text across restarts. Fragment fields such as quickReplies, spUtil and bbsHelper are shared with
 * the adapter.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.FBbsLuckBinding;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PostListEntity;
import com.evnotra.crazy.entity.StatisticsNumbers;
import com.evnotra.crazy.entity.UpgradeLabels;
import com.evnotra.crazy.entity.UpgradeLabels.UpgradeLabel;
import com.evnotra.crazy.entity.UpgradePapers;
import com.evnotra.crazy.entity.request.PostListParams;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.dialog.CommonSelectPickerFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.AnimationHelper;
import com.evnotra.crazy.utils.AnimationListenerAdapter;
import com.evnotra.crazy.utils.DateFormatUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 接好孕列表页
 */
public class LuckFragment extends BaseViewBindingFragment<FBbsLuckBinding> implements View.OnClickListener,
        CommonSelectPickerFragment.OnSexSetListener
{
    /**
     * Page size sent with every list request. A page returning zero rows is the only signal that
     * the list has ended.
     */
    public static final int PAGE_SIZE = 10;
    public CommonSelectPickerFragment manPicker;
    public CommonSelectPickerFragment womanPicker;
    public ReplyAdapter adapter;
    public SPUtil spUtil;

    /**
     * Next page number to request. It is reset to 1 on refresh and incremented only after a
     * non-empty page arrives.
     */
    public int pageIndex;
    /**
     * Once set, load-more requests stop without hitting the server until the next refresh clears
     * it.
     */
    public boolean noMoreData;
    /**
     * Loading dialog created in onCreate and handed to the quick-reply request observer.
     */
    public LoadingDialog bbsHelper;
    public UpgradeLabels upgradeLabels;

    // selectId
    public String manId = "0";
    /**
     * Filter ids sent with each list request, where "0" means that side is unfiltered. onSexSet
     * sets one side and forces the other back to "0", so at most one side is filtered at a time.
     */
    public String womanId = "0";
    // QuickReply Data
    public final ArrayList<QuickReply> quickReplies = new ArrayList<>();

    /**
     * Ensures the initial fetches run once per fragment instance, even when the view is destroyed
     * and recreated.
     */
    public boolean firstLoad = true;
    public TextView tvLuckPregnancy;
    public TextView tvSymptomWoman;
    public TextView tvSymptomMan;
    /**
     * Request code used when opening a post detail for a result. onActivityResult only handles
     * results carrying this code.
     */
    public static final int REQUEST_CODE_REPLY = 1235;
    /**
     * Cached count so the header can be refilled without refetching when the view is recreated.
     */
    public int totalCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtil = SPUtil.getInstance();
        bbsHelper = DialogUtils.createLoadingDialog(requireActivity(), null);
    }

    /**
     * When the view is recreated after the labels already arrived, it rebuilds the pickers and
     * restores the count instead of fetching again. initHeader must run first because both
     * branches write to the header TextViews it assigns.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeader();
        if (firstLoad || upgradeLabels == null) {
            firstLoad = false;
            // Posted so the fetches start after the view is attached rather than during view
            // creation.
            view.post(this::loadData);
        } else {
            buildPickers();
            tvLuckPregnancy.setText(formatNumber(totalCount));
        }
        showJumpIcon(view.getContext());
        // listeners
        getBinding().ibAdd.setOnClickListener(this);
        getBinding().btnFold.setOnClickListener(this);
        getBinding().ibJumpWeb.setOnClickListener(this);
    }

    /**
     * The post list itself is not requested here. It loads through the pull-down view's refresh
     * and load-more callbacks set in initHeader.
     */
    private void loadData() {
        loadHyNumData();
        getBinding().opdList.showLoadingView();
        loadZZData();
        loadQuiceReply();
    }

    /**
     * Groups digits in threes with the default locale's separator, for example 1234567 becomes
     * "1,234,567" where the separator is a comma.
     */
    public final String formatNumber(int n) {
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(n);
    }

    /**
     * The bind check returns true when it shows its dialog, in which case posting is abandoned.
     */
    public void openSendPost() {
        if (PhoneBindHelper.checkAndShowBindDialog(getChildFragmentManager())) {
            return;
        }
        AnalyticsEvents.onEventBBSV4("接好孕:撒好孕棒");
        CommunitySendPostNewActivity.launchUpgrade(getActivity());
    }

    /**
     * Reads the URL from the same stored config JSON that showJumpIcon parses.
     */
    public void openGoodLuckPage() {
        String config = SPUtil.getInstance().getConfig();
        Gson gson = new Gson();
        ConfigEntry configEntry = gson.fromJson(config, ConfigEntry.class);
        ConfigEntry.GoodLuckShow goodLuckShow = configEntry.goodLuckShow;
        CommonActivity.openUrl(getActivity(), goodLuckShow.getUrl());
    }

    public void hideZzPanel() {
        // Moves the panel up by its own full height, from 0 to -1.0 of its size.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f
        );
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation only moves the drawing, so the panel is set to GONE at the end to
                // remove it from layout. Otherwise it would reappear in place.
                getBinding().svZz.setVisibility(View.GONE);
            }
        });
        getBinding().svZz.startAnimation(animation);
    }

    /**
     * The icon is shown only when the config's show flag equals "1". INVISIBLE is used otherwise,
     * so the button keeps its space in the layout.
     */
    public final void showJumpIcon(Context context) {
        String config = SPUtil.getInstance().getConfig();
        Gson gson = new Gson();
        ConfigEntry configEntry = gson.fromJson(config, ConfigEntry.class);
        ConfigEntry.GoodLuckShow goodLuckShow = configEntry.goodLuckShow;
        if (goodLuckShow != null && goodLuckShow.getShow().equals("1")) {
            getBinding().ibJumpWeb.setVisibility(View.VISIBLE);
            Glide.with(context).load(goodLuckShow.getIcon()).into(getBinding().ibJumpWeb);
        } else {
            getBinding().ibJumpWeb.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds both picker dialogs from upgradeLabels, which must be non-null. It is called from
     * loadZZData once the labels arrive and from onViewCreated when they are cached.
     */
    public final void buildPickers() {
        List<UpgradeLabel> womenLabels = upgradeLabels.optWoman();
        List<UpgradeLabel> mansLabels = upgradeLabels.optMan();

        UpgradeLabel theAllUpgradeLabel = UpgradeLabel.getTheAllUpgradeLabel();
        // Puts the "all" label at position 0 so picker index 0 means no filter, as onSexSet
        // expects. The contains check stops repeated rebuilds from inserting it twice.
        if (!womenLabels.contains(theAllUpgradeLabel)) {
            womenLabels.add(0, theAllUpgradeLabel);
        }
        if (!mansLabels.contains(theAllUpgradeLabel)) {
            mansLabels.add(0, theAllUpgradeLabel);
        }

        // Arrays are sized after the insert, so each holds every label name including the "all"
        // entry at index 0.
        String[] women = new String[womenLabels.size()];
        String[] mans = new String[mansLabels.size()];

        for (int i = 0; i < upgradeLabels.optWoman().size(); ++i) {
            women[i] = upgradeLabels.optWoman().get(i).name;
        }
        for (int i = 0; i < upgradeLabels.optMan().size(); ++i) {
            mans[i] = upgradeLabels.optMan().get(i).name;
        }
        // Each dialog has a fixed title, and onSexSet tells the two apart by the tags passed to
        // Tools.showDialog, not by these titles.
        womanPicker = CommonSelectPickerFragment.newInstance(women, "女方症状");
        manPicker = CommonSelectPickerFragment.newInstance(mans, "男方症状");

        womanPicker.setOnSexSetListener(this);
        manPicker.setOnSexSetListener(this);
    }

    /**
     * The picker is null until the labels have loaded, so taps before that do nothing.
     */
    public final void showManPicker() {
        if (manPicker != null) Tools.showDialog(getActivity(), manPicker, "dialogMan");
    }

    public final void showWomanPicker() {
        if (womanPicker != null) Tools.showDialog(getActivity(), womanPicker, "dialogWoman");
    }

    /**
     * Runs on every view creation because each new view has a fresh ListView that needs the
     * header, adapter and listeners. The adapter is kept across recreations so loaded rows and
     * replied state survive.
     */
    public final void initHeader() {
        ListView listView = getBinding().opdList.getListView();
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.l_luck_header, listView, false);
        tvLuckPregnancy = (TextView) ViewUtils.findView(view, R.id.tv_luck_pregnancy);
        tvSymptomMan = (TextView) ViewUtils.findView(view, R.id.tv_symptom_man);
        tvSymptomWoman = (TextView) ViewUtils.findView(view, R.id.tv_symptom_woman);
        tvSymptomMan.setOnClickListener(this);
        tvSymptomWoman.setOnClickListener(this);
        // The header occupies list position 0, so item positions the adapter sees are offset by
        // one from list positions.
        listView.addHeaderView(view);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (adapter == null) adapter = new ReplyAdapter(getActivity());
        listView.setAdapter(adapter);
        // Flips the add button whenever the scroll direction changes.
        listView.setOnScrollListener(new DirectionOnScrollListener() {
            @Override
            public void onScrollDirectionChange(int direction) {
                AnimationHelper.startFlipAnimation(getBinding().ibAdd, direction);
            }
        });
        // With auto-load on, reaching the bottom calls onMore, which requests the next page, while
        // pull-down calls onRefresh.
        getBinding().opdList.setAutoLoadAtButtom(true);
        getBinding().opdList.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                loadPostData(false);
            }

            @Override
            public void onRefresh() {
                loadPostData(true);
            }
        });

    }

    /**
     * Called when a picker is confirmed. The dialog tag, "dialogWoman" or "dialogMan", tells which
     * side was chosen. Index 0 is the inserted "all" label, so it restores the placeholder title
     * while storing that label's mm_id.
     */
    @Override
    public void onSexSet(DialogFragment dialog, int index) {
        List<UpgradeLabel> womanLabels = upgradeLabels.optWoman();
        List<UpgradeLabel> manLabels = upgradeLabels.optMan();
        String postionInfo = "";
        //点击确定按钮时做的事
        String tag = StringUtils.nullToEmpty(dialog.getTag());
        // An unrecognized tag changes no ids, but the list below still reloads with the current
        // filters.
        switch (tag) {
            case "dialogWoman":
                womanPicker.setInitValue(index);
                // Resetting the other picker keeps both dialogs consistent with the single-filter
                // rule.
                manPicker.setInitValue(0);

                tvSymptomWoman.setText(index == 0 ? "女方症状" : womanLabels.get(index).name);
                tvSymptomMan.setText("男方症状");

                postionInfo = "[选择症状]女方" + womanLabels.get(index).name;

                womanId = womanLabels.get(index).mm_id;
                manId = "0";
                break;
            case "dialogMan":
                manPicker.setInitValue(index);
                womanPicker.setInitValue(0);

                tvSymptomMan.setText(index == 0 ? "男方症状" : manLabels.get(index).name);
                tvSymptomWoman.setText("女方症状");

                postionInfo = "[选择症状]男方" + manLabels.get(index).name;

                manId = manLabels.get(index).mm_id;
                womanId = "0";
                break;
        }

        // Restarts paging from page 1 with the new ids and scrolls back to the top, so results of
        // the old filter are not kept on screen.
        loadPostData(true);
        getBinding().opdList.getListView().smoothScrollToPosition(0);

        AnalyticsEvents.onEventBBSV4("接好孕:" + postionInfo);
    }

    /**
     * The fetched total is saved to SPUtil in onNext and read back in onComplete. If onNext never
     * delivers, the header shows whatever total was stored before.
     */
    public final void loadHyNumData() {
        TServerImpl.getStatisticsNumbers(getActivity())
                .subscribe(new ErrorHandlerObserver<StatisticsNumbers>() {
                    @Override
                    public void onComplete() {
                        totalCount = spUtil.getHuaiYuns();
                        tvLuckPregnancy.setText(formatNumber(totalCount));
                    }

                    @Override
                    public void onNext(@NonNull StatisticsNumbers statisticsNumbers) {
                        SPUtil.getInstance().setHuaiYuns(statisticsNumbers.total);
                        super.onNext(statisticsNumbers);
                    }

                });
    }

    /**
     * Refresh resets paging, then loads page pageIndex with the current filters. For example,
     * after pages 1 and 2 return rows, pageIndex is 3. If page 3 comes back empty, noMoreData is
     * set, and later onMore calls only end the load-more spinner.
     */
    public final void loadPostData(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            noMoreData = false;
        }
        if (noMoreData) {
            getBinding().opdList.notifyLoadMoreComplete();
            return;
        }

        TServerImpl.getUpgradePapers(
                getContext(),
                pageIndex,
                PAGE_SIZE,
                womanId,
                manId
        )
                .subscribe(new DialogErrorObserver<UpgradePapers>() {

                    @Override
                    public void onNext(@NonNull UpgradePapers upgradePapers) {
                        // An empty refresh clears old rows so a filter with no matches shows an
                        // empty list. An empty load-more keeps existing rows and marks the end.
                        if (upgradePapers.getList().size() == 0) {
                            noMoreData = true;
                            if (refresh) adapter.removeAll();
                            getBinding().opdList.setEnding(true);
                        } else {
                            pageIndex++;
                            // The refresh flag is passed on so the adapter can replace its rows on
                            // page 1 and append them on later pages.
                            adapter.addAll(upgradePapers.getList(), refresh);
                        }
                        super.onNext(upgradePapers);
                    }

                    @Override
                    public void onComplete() {
                        if (refresh) {
                            getBinding().opdList.notifyRefreshComplete();
                        } else {
                            getBinding().opdList.notifyLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors also stop the refresh or load-more spinner. Without this call,
                        // the pull-down view would stay in its loading state after a failed
                        // request.
                        onComplete();
                        super.onError(e);
                    }
                });
    }

    /**
     * Clears and refills the shared list, so a reload does not duplicate entries. The special "go
     * bless" entry always sits at index 0, ahead of the server replies.
     */
    public final void loadQuiceReply() {
        TServerImpl.getQuickReplies(getContext())
                .subscribe(new DialogErrorObserver<List<QuickReply>>() {
                    @Override
                    public void onNext(@NonNull List<QuickReply> list) {
                        // 需要一个代表去祝福的选项
                        quickReplies.clear();
                        quickReplies.add(QuickReply.getQZF());
                        quickReplies.addAll(list);
                        super.onNext(list);
                    }
                });
    }

    /**
     * Stores the labels before building the pickers, because buildPickers and onSexSet both read
     * the field.
     */
    public final void loadZZData() {
        TServerImpl.getUpgradeLabels(getContext())
                .subscribe(new DialogErrorObserver<UpgradeLabels>() {
                    @Override
                    public void onNext(@NonNull UpgradeLabels labels) {
                        upgradeLabels = labels;
                        buildPickers();
                        super.onNext(labels);
                    }
                });
    }

    /**
     * Expects the detail screen to return the post's "tid" and "timestamp" extras. A tid of 0,
     * which is the default when the extra is missing, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logVerboseWithTag("test4", "LuckF onActivityResult");
        if (requestCode == REQUEST_CODE_REPLY && resultCode == Activity.RESULT_OK && data != null) {
            int tid = data.getIntExtra("tid", 0);
            int timestamp = data.getIntExtra("timestamp", 0);
            if (tid != 0) {
                adapter.markReplied(tid, timestamp, "已接好孕!");
            }
        }
    }

    /**
     * Dispatches by view id for both the fragment's buttons and the two header filter labels
     * registered in initHeader.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_add) {
            openSendPost();
        } else if (id == R.id.btn_fold) {
            hideZzPanel();
        } else if (id == R.id.ib_jump_web) {
            openGoodLuckPage();
        } else if (id == R.id.tv_symptom_woman) {
            showWomanPicker();
        } else if (id == R.id.tv_symptom_man) {
            showManPicker();
        }
    }

    /**
     * Binds posts to rows. The row's action button shows either the reply count or the stored
     * reply text, and expands an inline row of quick-reply buttons.
     */
    public class ReplyAdapter extends SimpleBaseAdapter<UpgradePapers.UpgradePaper> {
        /**
         * Maps a post tid, as a string, to the reply text shown for it. A key being present means
         * the post counts as replied.
         */
        @NonNull
        public final ArrayMap<String, String> repliedMap = new ArrayMap<>();

        /**
         * Seeds repliedMap from persisted records before any row is bound.
         */
        public ReplyAdapter(Context context) {
            super(context, null);
            updateQuickRply();
        }

        /**
         * Acts only on the first reply per tid. It updates the map, redraws rows and persists a
         * "tid@text@timestamp" record that updateQuickRply parses on the next construction.
         */
        public void markReplied(int tid, int timestamp, String okMessage) {
            if (!repliedMap.containsKey(String.valueOf(tid))) {
                repliedMap.put(String.valueOf(tid), okMessage);
                notifyDataSetChanged();

                // 记录格式: tid@回复内容@时间戳
                spUtil.addQuickReply(tid + "@" + okMessage + "@" + timestamp);
            }
        }

        /**
         * isReply is true when the post has no stored reply yet. Visitors are sent to the post
         * detail instead of getting buttons. Otherwise the tapped button is hidden and one button
         * per quickReplies entry is shown in its place.
         */
        public final void showQuickReplies(@NonNull final View btnRelated,
                                      @NonNull final LinearLayout llButtons,
                                      @NonNull final UpgradePapers.UpgradePaper upgradePaper,
                                      boolean isReply) {
            if (isReply) {
                if (spUtil.isVisitorInMachine()) {
                    openPost(context, upgradePaper);
                    return;
                } else {
                    llButtons.removeAllViews();
                    for (QuickReply quickReply : quickReplies) {
                        llButtons.addView(createReplyButton(quickReply, llButtons, upgradePaper));
                    }
                    btnRelated.setVisibility(View.GONE);
                    llButtons.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.postShowShort("已接过好孕");
            }
            AnalyticsEvents.onEventBBSV4("接好孕:接好孕");
        }

        /**
         * The bind check can stop the request before it is sent. On success the post is marked
         * replied with the sent text, which turns its button into the replied style. position is
         * the index in quickReplies, so the first server reply reports 1 because index 0 is the
         * "go bless" entry.
         */
        public final void sendQuickReply(@NonNull final UpgradePapers.UpgradePaper item,
                                    final String content, final int position) {
            if (PhoneBindHelper.checkAndShowBindDialog(getChildFragmentManager())) {
                return;
            }
            PostListParams postListParams = new PostListParams();
            postListParams.setTid(String.valueOf(item.tid));
            postListParams.setContent(content);
            postListParams.setIs_need(1);
            TServerImpl.getPostList(getActivity(), postListParams).subscribe(
                    new DialogErrorObserver<PostListEntity>(bbsHelper) {
                @Override
                public void onNext(@NonNull PostListEntity postListEntity) {
                    AnalyticsEvents.onEventBBSV4("[接好孕]快速回复位置" + position);
                    ToastUtils.postShowShort("回复成功!");
                    ReplyAdapter.this.markReplied(item.tid, item.timestamp, content);
                    super.onNext(postListEntity);
                }
            });
        }

        /**
         * Returns null for posts without a stored reply, and onBindHolder treats that as not yet
         * replied.
         */
        public final String getReplyText(@NonNull UpgradePapers.UpgradePaper item) {
            return repliedMap.get(String.valueOf(item.tid));
        }

        @Override
        public int getItemResource(int position) {
            return R.layout.l_item_upgradepaper;
        }

        /**
         * Only an Activity context can use the result-returning launch with REQUEST_CODE_REPLY.
         * Any other context opens the detail with no result.
         */
        public final void openPost(Context context, @NonNull UpgradePapers.UpgradePaper upgradePaper) {
            if (context instanceof Activity) {
                CommonActivity.startPostDetailForResult((Activity) context, upgradePaper.tid, 0, REQUEST_CODE_REPLY);
            } else {
                CommonActivity.openPostDetail(context, upgradePaper.tid);
            }
        }

        /**
         * Rows are recycled, so every bind resets the text, style, visibility and listeners. The
         * quick-reply row is hidden on each bind, which also collapses any open row whenever
         * notifyDataSetChanged runs.
         */
        @Override
        public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
            UpgradePapers.UpgradePaper item = getItem(position);
            // 标签
            holder.getAsTextView(R.id.tv_title).setText(item.subject);
            holder.getAsTextView(R.id.tv_message).setText(item.message);
            holder.getAsTextView(R.id.tv_username).setText(item.author);
            holder.getAsTextView(R.id.tv_date).setText(DateFormatUtil.formatRelativeTime(item.timestamp));

            // 接好孕按钮
            String replyText = getReplyText(item);
            // Empty or null reply text means not yet replied, for example a post with 12 replies
            // and no entry shows "12人接好孕" in the red reply style.
            boolean isReply = TextUtils.isEmpty(replyText);
            TextView tvAction = holder.getAsTextView(R.id.btn_jiebang);
            tvAction.setText(isReply ? item.replies + "人接好孕" : replyText);
            tvAction.setBackgroundResource(isReply ? R.drawable.bbs_btn_jiehaoyun_reply : R.drawable.bbs_btn_jiehaoyun_replyed);
            tvAction.setTextColor(isReply ? Color.parseColor("#E62A10") : Color.WHITE);
            tvAction.setVisibility(View.VISIBLE);

            // 快速回复区默认隐藏
            holder.getView2(R.id.ll_quick_reply).setVisibility(View.GONE);

            // 点击监听
            tvAction.setOnClickListener(v -> onReplyButtonClick(holder, item, isReply, v));

            // Listeners are set again on each bind so the lambdas capture this row's current item
            // and replied state.
            holder.itemView.setOnClickListener(v -> onItemDetailClick(item, v));

            // 头像
            ImageLoader.getInstance().display(context,
                    item.avatar, holder.getAsImageView(R.id.iv_head), R.drawable.icon_default_paper_user);
        }

        /**
         * The button is inflated with the parent only for its layout params, and is added by the
         * caller.
         */
        public final View createReplyButton(@NonNull final QuickReply quickReply, @NonNull ViewGroup parent,
                                       @NonNull final UpgradePapers.UpgradePaper upgradePaper) {
            TextView button = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.l_bbs_jhy_button, parent, false);
            button.setText(quickReply.getReply());
            button.setOnClickListener(v -> onQuickReplySelected(quickReply, upgradePaper, v));
            return button;
        }

        /**
         * The "go bless" entry opens the post detail, and every other entry sends its text as a
         * reply right away.
         */
        public final void onQuickReplySelected(QuickReply quickReply, UpgradePapers.UpgradePaper upgradePaper, View v) {
            if (quickReply.isQZF()) {
                AnalyticsEvents.onEventBBSV4("接好孕:去祝福");//去祝福按钮
                openPost(context, upgradePaper);
            } else {
                // indexOf finds the entry's current position in the shared list for the analytics
                // label.
                sendQuickReply(upgradePaper, String.valueOf(quickReply.getReply()), quickReplies.indexOf(quickReply));
            }
        }

        public final void onItemDetailClick(UpgradePapers.UpgradePaper item, View v) {
            AnalyticsEvents.onEventBBSV4("接好孕:详情点击");//点击进入帖子
            openPost(context, item);
        }

        /**
         * Passes the row's quick-reply container so the buttons appear inside the same row that
         * was tapped.
         */
        public final void onReplyButtonClick(ViewHolder holder, UpgradePapers.UpgradePaper item, boolean isReply, View v) {
            //点击接棒或者详情 回复中按钮
            showQuickReplies(v, (LinearLayout) holder.getView2(R.id.ll_quick_reply), item, isReply);
        }

        /**
         * Copies the stored list before parsing it. Each record is split on "@", and only records
         * with exactly three parts are kept, storing the tid and the text. For example,
         * "42@text@1000" maps "42" to "text". Reply text containing "@" yields more parts and that
         * record is skipped.
         */
        public final void updateQuickRply() {
            List<String> tempQuickReplyList = new ArrayList<>(spUtil.getQuickReplies());
            for (String item : tempQuickReplyList) {
                String[] arr = item.split("@");
                if (arr.length == 3) {
                    repliedMap.put(arr[0], arr[1]);
                }
            }
        }
    }
}
