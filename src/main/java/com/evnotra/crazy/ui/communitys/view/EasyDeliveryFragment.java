/*
 * Shows a pull-to-refresh list of posts filtered by a chosen label, with a header that shows a
 * scaled count and an app-install entry, and a sliding panel of label radio buttons. On the first
 * view creation it starts four independent requests: the count, the first page of posts, the
 * labels and the quick replies. Later view creations rebuild from the labels and count already
 * held in fields. Picking a label sets currentModel and rb_check, reloads page 1 and slides the
 * panel away. PostAdapter rows expand the shared quickReplyList into buttons, and each sent reply
 * is stored per tid in memory and in AppPreferences.
 */
package com.evnotra.crazy.ui.communitys.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.EasyDeliveryLabels;
import com.evnotra.crazy.entity.EasyDeliveryPaper;
import com.evnotra.crazy.entity.JieShunChanEntity;
import com.evnotra.crazy.entity.PostListEntity;
import com.evnotra.crazy.entity.StatisticsNumbers;
import com.evnotra.crazy.entity.request.PostListParams;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.service.DownloadManagerService;
import com.evnotra.crazy.service.SilentDownloadService;
import com.evnotra.crazy.service.UpdateService;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.communitys.EasyDeliveryQuickReply;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.PhoneBindHelper;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SimpleAnimationListener;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ViewAnimationUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.google.gson.JsonElement;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接顺产相关
 */
public class EasyDeliveryFragment extends Fragment {
    /**
     * Passed when opening post detail; onActivityResult reacts only to results that carry this
     * code.
     */
    public static final int REQUEST_CODE_EASY_DELIVERY_QUICK_REPLY = 1236;

    @BindView(R.id.fl_women_view)
    FlowLayout flWomenView;
    @BindView(R.id.opd_list)
    OvulationPullDownView opdList;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.rl_postlist)
    RelativeLayout rlPostlist;
    @BindView(R.id.sv_zz)
    ScrollView svZZ;

    /**
     * Lives on the fragment rather than the view, and setUpPullDownView creates it only when null,
     * so loaded rows survive a view rebuild.
     */
    private PostAdapter adapter;
    /**
     * Found again in the header on every view creation; loadHyNumData and onCreateView write the
     * formatted count into it.
     */
    TextView tvLuckPregnancy;
    /**
     * The server labels with an "all" entry added at index 0; it stays null until a load succeeds,
     * which makes onCreateView load everything again.
     */
    private List<EasyDeliveryLabels> upgradeLabels;
    /**
     * Next page to request; reset to 1 by clearing loads and advanced only after a non-empty page
     * arrives.
     */
    private int pageIndex;
    /**
     * Set when an empty page comes back; after that, "more" loads return at once until a clearing
     * load resets it.
     */
    private boolean hasLoadAll;
    /**
     * Name of the last clicked label, used by addZZTags to restore the checked button after a
     * rebuild; null until a label is clicked.
     */
    private String rb_check;
    /**
     * Options shown under every post, filled by loadQuiceReply and shared by all rows.
     */
    private ArrayList<EasyDeliveryQuickReply> quickReplyList = new ArrayList<>();
    private boolean isFirstCreateView = true;//是否第一次创建该Fragment
    private DefineProgressDialog progressDialog;
    private SPUtil spfUtil;
    /**
     * Raw count read from preferences, kept so a rebuilt view can show the scaled number without a
     * new request.
     */
    private int huaiYunNum = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spfUtil = SPUtil.getInstance();
        // Handed to the observer used by doFastReply.
        progressDialog = DialogUtils.createProgressDialog(getActivity(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_easy_delivery, container, false);
        ButterKnife.bind(this, rootView);

        setUpPullDownView();

        // The first creation, or no labels yet, triggers a full load; otherwise the fields
        // survived the view's destruction and only the views are rebuilt from them.
        if (isFirstCreateView || upgradeLabels == null) {
            isFirstCreateView = false;
            // Posted to the root view's queue, so loading starts after onCreateView has returned.
            rootView.post(() -> loadData());
        } else {
            // false, so only rb_check decides the checked button and the user's last pick stays
            // selected instead of falling back to "all".
            addZZTags(false);
            // Same scaling as loadHyNumData, e.g. 1000 gives 850.0, rounded to 850, shown as
            // "850".
            double f = huaiYunNum * 0.85;
            long num = Math.round(f);
            tvLuckPregnancy.setText(getFormatedNum(num));
        }
        return rootView;
    }

    /**
     * Builds the list with a header, transparent divider and selector, the shared adapter, a
     * scroll listener that flips the add button, and pull-down callbacks that load page 1 on
     * refresh and the next page on "more".
     */
    private void setUpPullDownView() {
        ListView lv = opdList.getListView();
        View headerView = LayoutInflater.from(lv.getContext()).inflate(R.layout.l_easy_delivery_header, lv, false);
        tvLuckPregnancy = ViewUtils.findView(headerView, R.id.tv_easy_delivery_num);
        RelativeLayout installAPPRL = ViewUtils.findView(headerView, R.id.rl_install_app);
        installAPPRL.setOnClickListener((v) -> {
            // If the file at SilentDownloadService.appSavePath passes AppUtils.isApkValid it is
            // installed directly; otherwise a download URL is requested first.
            if (Tools.isApkFileValid(getActivity(), SilentDownloadService.appSavePath)) {
                Tools.installApk(getActivity(), new File(SilentDownloadService.appSavePath));
            } else {

                HttpApi.fetchSilentDownloadUrl(getActivity()).subscribe(new ProgressSingleObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            String sUrl = jsonObject.optString("url");//要下载的链接为空时还是使用广告市场更新
                            if (!TextUtils.isEmpty(sUrl)) {
                                // With a URL, the system download manager is used when the
                                // downloads provider is enabled, unless the preference says a
                                // download is already queued, in which case only a toast appears;
                                // otherwise UpdateService is started with the URL, name and icon
                                // as extras.
                                if (Tools.isDownloadsProviderEnabled(getActivity())) {
                                    if (SPUtil.getInstance().isDownloadManagerStatus()) {
                                        ToastUtils.showShort("孕迹暖暖已在下载列表");
                                    } else {
                                        DownloadManagerService.startDownloadManagerService(getActivity(), "孕迹暖暖", sUrl);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), UpdateService.class);
                                    intent.putExtra("URL", sUrl);
                                    intent.putExtra("extra_app_name", "孕迹暖暖");
                                    intent.putExtra("extra_app_icon", R.drawable.ic_yunji_launcher);
                                    opdList.getContext().startService(intent);
                                }
                            } else {
                                Tools.openMarket(opdList.getContext(), "com.evnotra.forum");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Added before setAdapter, which older ListView versions require for header views.
        lv.addHeaderView(headerView);
        lv.setDivider(new ColorDrawable(Color.TRANSPARENT));
        lv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (adapter == null) // 第一次加载数据肯定为null,后面需判断adapter是否为null,不能让每次都重置为新的adapter
            adapter = new PostAdapter(getActivity(), new ArrayList<>());
        lv.setAdapter(adapter);
        // Each change of scroll direction is handed to ViewAnimationUtil.flipView for the add
        // button.
        lv.setOnScrollListener(new DirectionOnScrollListener() {
            @Override
            public void onScrollDirectionChange(int scrollDirection) {
                ViewAnimationUtil.flipView(ibAdd, scrollDirection);
            }
        });

        opdList.setAutoLoadAtButtom(true);
        opdList.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                loadPostData(true);
            }

            @Override
            public void onMore() {
                loadPostData(false);
            }
        });
    }

    /**
     * The four loads run at once and may finish in any order; each callback writes only its own
     * fields and views.
     */
    private void loadData() {
        loadHyNumData();
        opdList.refreshView();
        loadZZData();
        loadQuiceReply();
    }

    private void loadZZData() {
        HttpApi.fetchEasyDeliveryLabels(getActivity()).subscribe(new ProgressSingleObserver<List<EasyDeliveryLabels>>() {
            @Override
            public void onNext(List<EasyDeliveryLabels> list) {
                // Ignores the result when the activity is gone or finishing; upgradeLabels then
                // stays null, so the next onCreateView loads again.
                boolean isActivityValid = getActivity() != null && !getActivity().isFinishing();
                if (list == null || !isActivityValid) {
                    return;
                }
                upgradeLabels = list;
                // 添加第一项全部
                upgradeLabels.add(0, new EasyDeliveryLabels(DEFAULT_MODEL, "全部"));
                // true because this is a fresh build, so the mode-0 entry starts checked.
                addZZTags(true);
            }
        });
    }

    /**
     * 默认选中第一个全部
     */
    private static final int DEFAULT_MODEL = 0;
    /**
     * Mode sent with every post request; only label clicks change it, so refresh and paging keep
     * the current filter.
     */
    private int currentModel = DEFAULT_MODEL;
    /**
     * Maps a label name to its button, so a click can check one button and uncheck the rest across
     * the flow layout. Because names are the keys, a later button with the same name replaces the
     * earlier entry.
     */
    private ArrayMap<String, RadioButton> buttonMap = new ArrayMap<>();

    /**
     * Rebuilds every label button from upgradeLabels; callers must make sure it is not null.
     */
    private void addZZTags(boolean isChecked) {
        int topPadding = DensityUtil.dip2px(12);
        int rightPadding = DensityUtil.dip2px(8);
        // Old buttons are removed first so repeated calls don't stack duplicates; label2View
        // overwrites the buttonMap entries by name.
        flWomenView.removeAllViews();
        for (EasyDeliveryLabels labels : upgradeLabels) {
            RadioButton label2View = label2View(flWomenView, labels);
            // The button id is the label's mode.
            label2View.setId(labels.getMode());
            // The height is four times the 8dp margin, i.e. 32dp; the top margin is 12dp and the
            // right margin 8dp.
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, rightPadding * 4);
            lp.setMargins(0, topPadding, rightPadding, 0);
            if (isChecked && labels.getMode() == DEFAULT_MODEL)
                label2View.setChecked(true);
            // A button ends up checked when its name equals rb_check, or when isChecked is set and
            // it is the mode-0 entry; every other button is unchecked.
            if (label2View.getTag().equals(rb_check) || (isChecked && labels.getMode() == DEFAULT_MODEL))
                label2View.setChecked(true);
            else
                label2View.setChecked(false);
            flWomenView.addView(label2View, lp);
        }
    }

    /**
     * Name doubles as text and tag; the tag is what addZZTags compares with rb_check.
     */
    private RadioButton label2View(ViewGroup parent, EasyDeliveryLabels item) {
        RadioButton rb = (RadioButton) LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_label_item, parent, false);
        rb.setText(item.getName());
        rb.setTag(item.getName());
        rb.setOnClickListener((v) -> {
            // Acts as a radio group across the flow layout: checks the entry whose key matches
            // this label's name and unchecks all others.
            for (Map.Entry<String, RadioButton> radioButtonEntry : buttonMap.entrySet()) {
                RadioButton rb0 = radioButtonEntry.getValue();
                if (radioButtonEntry.getKey().equals(item.getName())) {
                    rb0.setChecked(true);
                } else {
                    //取消选中其他button
                    rb0.setChecked(false);
                }
            }

            // Remember the pick, switch the filter, reload from page 1, then slide the panel away
            // through floadZz.
            rb_check = item.getName();
            currentModel = item.getMode();
            loadPostData(true);

            floadZz(v);
        });
        buttonMap.put(item.getName(), rb);
        return rb;
    }

    /**
     * isClear=true restarts at page 1, and the clear flag is passed to addData; false asks for the
     * next page. Example: after pages 1 and 2 have loaded, pageIndex is 3, so "more" requests page
     * 3 with size 10.
     */
    private void loadPostData(boolean isClear) {
        if (isClear) {
            pageIndex = 1;
            hasLoadAll = false;
        }
        // Nothing left to fetch, so the view is told the "more" load has finished without any
        // request.
        if (hasLoadAll) {
            opdList.notifyDidMore();
            return;
        }
        HttpApi.fetchJieShunChanList(getActivity(), currentModel, pageIndex, DEFAULT_PAGE_SIZE).subscribe(new ProgressSingleObserver<JieShunChanEntity>() {
            @Override
            public void onNext(JieShunChanEntity result) {
                // A null result or list leaves the rows and paging unchanged; onComplete still
                // ends the loading state.
                if (result != null && result.getList() != null) {
                    // An empty page marks the end and does not advance pageIndex.
                    if (result.getList().size() == 0) {
                        hasLoadAll = true;
                        opdList.setEnding(true);
                        adapter.addData(result.getList(), isClear);
                    } else {
                        pageIndex++;
                        adapter.addData(result.getList(), isClear);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Ends the indicator that matches the load: refreshComplete for clearing loads,
                // notifyDidMore for paging.
                super.onComplete();
                if (isClear)
                    opdList.refreshComplete();
                else
                    opdList.notifyDidMore();
            }
        });
    }

    /**
     * Rows requested per page in loadPostData.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 设置快速回复标题文字
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug("test4", "LuckF onActivityResult");
        // Acts only on this request code with RESULT_OK and data; a tid of 0, which is also the
        // default when the extra is missing, is ignored.
        if (requestCode == REQUEST_CODE_EASY_DELIVERY_QUICK_REPLY && resultCode == Activity.RESULT_OK && data != null) {
            int tid = data.getIntExtra("tid", 0);
            int timestamp = data.getIntExtra("timestamp", 0);
            if (tid != 0) {
                // Marks the post as replied with a fixed text, the same path a direct quick reply
                // takes.
                adapter.addEasyDeliveryQuickReplyAndReresh(tid, timestamp, "已接顺产!");
            }
        }
    }

    private void loadQuiceReply() {
        HttpApi.fetchEasyDeliveryQuickReplies(getActivity()).subscribe(new ProgressSingleObserver<List<EasyDeliveryQuickReply>>() {
            @Override
            public void onNext(List<EasyDeliveryQuickReply> list) {
                if (list != null) {
                    // The getQZF entry always comes first, before the server's replies;
                    // quiceReply2View treats it as "open post detail" instead of posting.
                    quickReplyList.clear();
                    quickReplyList.add(EasyDeliveryQuickReply.getQZF());
                    quickReplyList.addAll(list);
                }
            }
        });
    }


    private void loadHyNumData() {
        // onNext saves the total to preferences, and onComplete reads the value back from
        // preferences instead of from the response.
        HttpApi.fetchShareNums(getActivity()).subscribe(new ErrorHandlerObserver<StatisticsNumbers>() {
            @Override
            public void onNext(StatisticsNumbers result) {
                SPUtil.getInstance().setEasyDeliveryNums(result.total);
            }

            @Override
            public void onComplete() {
                //网络请求完成后再从sp取值
                huaiYunNum = spfUtil.getEasyDeliveryNums();
                // Example: 12345 * 0.85 = 10493.25, which rounds to 10493 and is shown as
                // "10,493".
                double huaiYn = huaiYunNum * 0.85;
                long num = Math.round(huaiYn);
                tvLuckPregnancy.setText(getFormatedNum(num));
            }
        });
    }

    private String getFormatedNum(long num) {
        // Groups digits in threes, e.g. 1234567 becomes "1,234,567"; the separator follows the
        // default locale.
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(num);
    }


    /**
     * Post rows. quickReplys maps a tid string to the reply text already sent; it is loaded from
     * preferences in the constructor and grows with each new reply.
     */
    class PostAdapter extends AbsListAdapter<EasyDeliveryPaper> {
        private ArrayMap<String, String> quickReplys = new ArrayMap<>();

        PostAdapter(Context context, List<EasyDeliveryPaper> list) {
            super(context, list);
            updateQuickRply();
        }

        /**
         * 更新快捷回复
         */
        private void updateQuickRply() {
            // Entries have the form tid@reply@timestamp; only those that split into exactly three
            // parts are used, so "123@abc@456" maps "123" to "abc", while a reply containing '@'
            // is dropped.
            List<String> quickList = new java.util.ArrayList<>(spfUtil.getEasyQuickReplies());
            for (String s : quickList) {
                String[] split = s.split("@");
                if (split.length == 3) {
                    quickReplys.put(split[0], split[1]);
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.l_item_easy_delivery, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // Recycled rows bring their holder back as the view tag.
                holder = (ViewHolder) convertView.getTag();
            }
            final EasyDeliveryPaper paper = listData.get(position);
            holder.tvTitle.setText(paper.subject);
            holder.tvMessage.setText(paper.message);
            holder.tvUserName.setText(paper.author);
            holder.tvDate.setText(DateUtils.formatTimeFromSeconds(paper.timestamp));

            String replyTxt = getReplyTxt(paper);
            // isReplied is true when no reply text is stored. The button then shows the reply
            // count in red on the reply background and opens quick replies when clicked; with a
            // stored text it shows that text in white.
            boolean isReplied = TextUtils.isEmpty(replyTxt);
            holder.btnJieBang.setText(isReplied ? paper.replies + "人恭喜她" : replyTxt);
            holder.btnJieBang.setBackgroundResource(isReplied ? R.drawable.bbs_btn_jieshunchan_reply : R.drawable.bbs_btn_jieshunchan_replyed);
            holder.btnJieBang.setTextColor(isReplied ? Color.parseColor("#E62A10") : Color.WHITE);
            // Reset on every bind because rows are recycled; an expanded quick-reply panel would
            // otherwise carry over to another post.
            holder.btnJieBang.setVisibility(View.VISIBLE);
            holder.llEasyDeliveryQuickReply.setVisibility(View.GONE);
            holder.btnJieBang.setOnClickListener((v) -> {
                doClickHyb(v, holder.llEasyDeliveryQuickReply, paper, isReplied);
            });
            // A tap anywhere on the row logs an event and opens post detail for result.
            convertView.setOnClickListener((v) -> {
                AnalyticsEvents.onEventBBSV4("接好孕:详情点击");
                goToPostDetail(context, paper);
            });
            ImageLoader.getInstance().loadImagePlaceholder(context, paper.avatar, holder.ivHead, R.drawable.icon_default_paper_user);
            return convertView;
        }

        private String getReplyTxt(EasyDeliveryPaper paper) {
            // Returns null when this tid has no stored reply.
            return quickReplys.get(String.valueOf(paper.tid));
        }

        //已接顺产点击
        private void doClickHyb(View clickView, LinearLayout quickReplyLayout, EasyDeliveryPaper paper, boolean isReplied) {
            // With no stored reply, visitors go to post detail and skip the event; everyone else
            // gets the panel rebuilt with one button per quickReplyList entry, and the clicked
            // button hides. With a stored reply, only a toast appears.
            if (isReplied) {
                if (spfUtil.isVisitor()) {
                    goToPostDetail(context, paper);
                    return;
                }
                quickReplyLayout.removeAllViews();
                for (EasyDeliveryQuickReply quickReply : quickReplyList) {
                    quickReplyLayout.addView(quiceReply2View(quickReply, quickReplyLayout, paper));
                }
                clickView.setVisibility(View.GONE);
                quickReplyLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort("已接顺产");
            }
            AnalyticsEvents.onEventBBSV4("接好孕:接好孕");
        }


        /**
         * The getQZF entry opens post detail; any other entry is posted as a reply, and its index
         * in quickReplyList goes into the event name.
         */
        private View quiceReply2View(final EasyDeliveryQuickReply entity, ViewGroup parent, EasyDeliveryPaper paper) {
            TextView textView = (TextView) layoutInflater.inflate(R.layout.l_bbs_jsc_button, parent, false);
            textView.setText(entity.getReply());
            textView.setOnClickListener((v) -> {
                if (entity.isQZF()) {
                    AnalyticsEvents.onEventBBSV4("接好孕:去祝福");
                    goToPostDetail(context, paper);
                } else {
                    // Stops here when checkBindPhone returns true.
                    if (PhoneBindHelper.checkAndShowBindDialog(getChildFragmentManager())) return;
                    String replyStr = String.valueOf(entity.getReply());
                    doFastReply(paper, replyStr, quickReplyList.indexOf(entity));
                }
            });
            return textView;
        }

        //快速回复
        private void doFastReply(final EasyDeliveryPaper paper, final String txt, final int index) {
            // Posts the text as a reply to the post's tid with is_need 1; on success it shows a
            // toast and records the reply, so the row switches to its replied look.
            PostListParams params = new PostListParams();
            params.setTid(String.valueOf(paper.tid));
            params.setContent(txt);
            params.setIs_need(1);
            HttpApi.fetchPostList(getActivity(), params).subscribe(new ProgressSingleObserver<PostListEntity>(progressDialog) {
                @Override
                public void onNext(PostListEntity result) {
                    AnalyticsEvents.onEventBBSV4("[接好孕]快速回复位置" + index);
                    ToastUtils.showShort("回复成功!");
                    addEasyDeliveryQuickReplyAndReresh(paper.tid, paper.timestamp, txt);
                }
            });
        }

        /**
         * 添加快捷回复并刷新
         *
         * @param tid       帖子Id
         * @param timestamp 时间戳
         * @param reply     快捷回复标题
         */
        void addEasyDeliveryQuickReplyAndReresh(int tid, int timestamp, String reply) {
            // Keeps one reply per tid: later replies for the same post are ignored and write
            // nothing to preferences. The saved string matches what updateQuickRply parses: tid
            // 123, reply "abc", timestamp 456 gives "123@abc@456".
            if (!quickReplys.containsKey(String.valueOf(tid))) {
                quickReplys.put(String.valueOf(tid), reply);
                notifyDataSetChanged();
                final String spfString = tid + "@" + reply + "@" + timestamp;
                spfUtil.addEasyQuickReply(spfString);
            }
        }

        private void goToPostDetail(Context context, EasyDeliveryPaper paper) {
            // Does nothing when the adapter's context is not an Activity.
            if (context instanceof Activity) {
                CommonActivity.startPostDetailForResult((Activity) context, paper.tid, 0, REQUEST_CODE_EASY_DELIVERY_QUICK_REPLY);
            }
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor from the row's view.
         */
        protected class ViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_message)
            TextView tvMessage;
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_username)
            TextView tvUserName;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.btn_jiebang)
            TextView btnJieBang;
            @BindView(R.id.ll_quick_reply)
            LinearLayout llEasyDeliveryQuickReply;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @OnClick(R.id.ib_add)
    public void addPost(View view) {
        // Stops when checkBindPhone returns true; otherwise opens CommunitySendPostNewActivity
        // through launchProduce.
        if (PhoneBindHelper.checkAndShowBindDialog(getFragmentManager())) return;
        CommunitySendPostNewActivity.launchProduce(getActivity());
    }

    @OnClick(R.id.rl_postlist)
    public void floadZz(final View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                svZZ.setVisibility(View.GONE);
            }
        });
        svZZ.startAnimation(translateAnimation);
    }

    @OnClick(R.id.tv_luckyplayer)
    public void displayZz(final View view) {
        AnalyticsEvents.onEventBBSV4("接好孕:选择症状");
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                svZZ.setVisibility(View.VISIBLE);
            }
        });
        svZZ.startAnimation(translateAnimation);
    }
}
