/*
 * Shows one community event post and keeps it current while the user scrolls. After the view
 * exists, header and footer views are built, the list adapter and scroll listener are set up, and
 * load() fetches the event. That response fills a shared set of fields: postEvent and lzEntity,
 * the bullet-comment strip, the header, the reply list, the countdown and the author map. A
 * CountdownHandler ticks leftTime down once a second and redraws the timer. Video players built
 * from the post body are tracked in playerViews, so only one plays at a time and all stop on
 * pause.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostAuthorList;
import com.evnotra.crazy.entity.MessageEntity;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.entity.PostEvent;
import com.evnotra.crazy.entity.PostEventMore;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.communitys.CommunityPostReportActivity;
import com.evnotra.crazy.ui.communitys.post.detail.OnLoad;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailAdapter;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtil;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.ParagraphSpaceFilter;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ViewAnimationUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.videoplayer.VideoPlayerView;
import com.evnotra.crazy.views.DanMu.DanMuLayout;
import com.evnotra.crazy.views.MixtureTextView;
import com.evnotra.crazy.views.TScrollView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import app.util.NetworkUtil;
import com.evnotra.crazy.views.AdapterLinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostEventFragment extends SimpleBaseFragment implements VideoPlayerView.OnStartPlayListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.ll_left_num)
    LinearLayout llLeftNum;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lv)
    AdapterLinearLayout lv;
    @BindView(R.id.sv)
    TScrollView sv;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_day_text)
    TextView tvDayText;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.v_bottom_line)
    View vBottomLine;


    PostDetailAdapter adapter;
    View header;
    int dmlHeight;
    ViewHolder holder;
    /**
     * Adapter for the horizontal row of applicant avatars in the header; updateHeader fills it.
     */
    PostEventImageAdapter rvAdapter;
    /**
     * Thread id read from the launching intent, or 0 when the extra is missing.
     */
    int tid;
    PostEvent postEvent;
    /**
     * The first post in the event response; its message becomes the header body, and the share
     * menu stays closed until it is set.
     */
    PostDetail.DataEntity lzEntity;
    /**
     * Concatenated text segments of the header body, rebuilt by setMainContent and used by the
     * copy-content action.
     */
    String mainText;
    /**
     * Author id to author entry; the reply adapter gets this same map in initListView, and
     * loadPostAuthors fills it in later.
     */
    Map<Integer, PostAuthorList.ListEntity> authorMap = new HashMap<>();

    /**
     * Seconds until expiration, never below 0 once the countdown has ticked.
     */
    private int leftTime;//剩余时间
    private LayoutInflater inflater;
    /**
     * Set once the first video has been auto-played, so a scroll-end does not start it again.
     */
    private boolean firstVideo = false;
    private List<VideoPlayerView> playerViews = new ArrayList<>();
    /**
     * Index into playerViews of the player counted as playing, or -1; stopPlayVideos and
     * onStopPlay keep it current.
     */
    private int curPlayIndex = -1;//当前正在播放的video的index

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_post_event;
    }


    @Override
    public void onStartPlay(VideoPlayerView who) {
        stopPlayVideos(who);
    }


    /**
     * Stops the tracked player, then records who as the new current one; null, or a player not in
     * playerViews, leaves the index at -1.
     */
    public void stopPlayVideos(VideoPlayerView who) {
        if (curPlayIndex >= 0) {
            playerViews.get(curPlayIndex).pause();
        }
        if (who == null) {
            curPlayIndex = -1;
        } else {
            curPlayIndex = playerViews.indexOf(who);
        }
    }

    @Override
    public void onStopPlay(VideoPlayerView who) {
        curPlayIndex = -1;
    }

    /**
     * Holds the header's views; initHeaderAndFooter creates it from header_post_event.
     */
    static class ViewHolder {
        @BindView(R.id.iv_danmu_bg)
        ImageView ivDanmuBg;
        @BindView(R.id.dml)
        DanMuLayout dml;
        @BindView(R.id.rl_danmu)
        RelativeLayout rlDanmu;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        MixtureTextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_call_her)
        TextView tvCallHer;
        @BindView(R.id.rv_join)
        RecyclerView rvJoin;
        @BindView(R.id.ll_join_info)
        LinearLayout llJoinInfo;
        @BindView(R.id.ll_post_main)
        LinearLayout llPostMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posts message 0 to itself once a second, lowering leftTime by one each time and stopping at
     * 0.
     */
    private static class CountdownHandler extends Handler {
        WeakReference<PostEventFragment> fragmentRef;
        PostEventFragment fragment;

        CountdownHandler(PostEventFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            this.fragment = fragmentRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clamps at 0, so a leftTime of 1 becomes 0 and the next send is skipped.
            fragment.leftTime = fragment.leftTime - 1 > 0 ? fragment.leftTime - 1 : 0;
            fragment.setLeftTime();
            if (fragment.leftTime > 0) {
                sendEmptyMessageDelayed(0, 1 * 1000);
            }
        }
    }

    /**
     * Opens this fragment inside CommonActivity; initIntent later reads the "tid" extra back from
     * the activity intent.
     */
    public static void launch(Context context, int tid) {
        Intent intent = new Intent();
        intent.putExtra("tid", tid);
        CommonActivity.startWithIntent(context, PostEventFragment.class, intent);
    }

    CountdownHandler handler;
    ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for initEventMoreFooter, which inflates the footer against this container after the
        // base view is created.
        this.inflater = inflater;
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before load(), because updateLeft posts countdown messages to it.
        handler = new CountdownHandler(this);

        // Order matters: tid must be set before the adapter and footers use it, and header,
        // footers and adapters must exist before load() delivers data into them.
        initIntent();
        initHeaderAndFooter();
        initListView();
        load();

    }


    @Override
    public void onDestroyView() {
        // Drops any pending tick so the handler stops updating timer views after they are gone.
        handler.removeMessages(0);
        super.onDestroyView();
    }

    //初始化数据
    private void load() {
        // Fetches the event behind a loading dialog; on success the first post becomes lzEntity
        // and each section is filled from the response.
        HttpApi.fetchEvent(context, tid)
                .compose(new DialogObserver(getActivity(), "正在加载"))
                .subscribe(new ProgressSingleObserver<PostEvent>() {
                    @Override
                    public void onNext(PostEvent event) {
                        postEvent = event;
                        lzEntity = event.getPost().get(0);
                        lv.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        showDanMu();
                        updateHeader();
                        updatePost(event);
                        updateLeft();
                        // Runs after updatePost so the adapter already holds the posts whose
                        // authors are fetched.
                        loadAuthors();
                        loadEventMore();
                    }
                });
    }

    PostEventMoreAdapter footerAdapter;

    private void loadEventMore() {

        // Replaces the "more events" footer list with the returned events.
        HttpApi.fetchMoreEvents(context)
                .subscribe(new ProgressSingleObserver<List<PostEventMore>>() {
                    @Override
                    public void onNext(List<PostEventMore> list) {
                        footerAdapter.addAll(list, true);
                    }
                });
    }

    RecyclerView rvFooter;

    private void initEventMoreFooter() {
        View v = inflater.inflate(R.layout.footer_post_event, container, false);
        rvFooter = (RecyclerView) v.findViewById(R.id.rv_footer);

        // Vertical scrolling is turned off and auto-measure is on, so the footer list takes the
        // full height of its items and the outer scroll view does all the scrolling.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvFooter.setLayoutManager(linearLayoutManager);
        footerAdapter = new PostEventMoreAdapter(context, null);
        rvFooter.setAdapter(footerAdapter);
        // Added after the footer from initHeaderAndFooter.
        lv.addFooter(v);
    }

    /**
     * Builds a comma-separated id list from every post's author, e.g. ids 3, 5, 7 give ",3,5,7"
     * and then "3,5,7" once the leading comma is dropped.
     */
    private void loadAuthors() {
        StringBuilder builder = new StringBuilder();
        List<PostDetail.DataEntity> data = postEvent.getPost();
        for (int i = 0; i < data.size(); i++) {
            builder.append(",").append(data.get(i).getAuthorid());
        }
        String authors = builder.toString().replaceFirst(",", "");
        // Once authorMap has been filled, the list is refreshed on the UI thread so the author
        // names and avatars appear.
        PostDetailUtil.loadPostAuthors(getActivity(), authors, authorMap, new OnLoad() {
            @Override
            public void onSuccess() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void updatePost(PostEvent postEvent) {
        // Copies the post list so that removing the first entry leaves postEvent untouched.
        List<PostDetail.DataEntity> entities = new ArrayList<>();
        entities.addAll(postEvent.getPost());
        // The entry flagged first == 1 is shown in the header body by setMainContent, so it is
        // left out of the reply list.
        if (entities.get(0).getFirst() == 1) {
            entities.remove(entities.get(0));
        }
        adapter.setLzEntity(lzEntity);
        adapter.addAll(entities, true);
    }

    /**
     * Picks the header counter: remaining places when a number limit exists, otherwise the
     * countdown when an expiration exists, otherwise neither.
     */
    @SuppressLint("SetTextI18n")
    private void updateLeft() {
        if (postEvent.getNumber() > 0) {
            llLeftNum.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
            // Remaining places cannot go negative, e.g. number 50 and applynumber 48 give 2, while
            // applynumber 55 gives 0.
            int number = postEvent.getNumber() - postEvent.getApplynumber() <= 0 ? 0 : postEvent.getNumber() - postEvent.getApplynumber();
            tvLeftNum.setText(number + "");
        } else if (postEvent.getExpiration() > 0) {
            llLeftNum.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
        } else {
            llTime.setVisibility(View.GONE);
            llLeftNum.setVisibility(View.GONE);
        }

        // Worked out even when no countdown is shown, so the day fields and the ended state below
        // use it too.
        leftTime = postEvent.getExpiration() - postEvent.getNow_time();
        // The day digit and its label show only when more than 86400 seconds (one day) remain.
        if (leftTime > 86400) {
            tvD.setVisibility(View.VISIBLE);
            tvDayText.setVisibility(View.VISIBLE);
        } else {
            tvD.setVisibility(View.GONE);
            tvDayText.setVisibility(View.GONE);
        }

        // With time left, the timer is drawn now and a single tick chain is started; removing
        // first keeps a reload from running two chains.
        if (leftTime > 0 && postEvent.getExpiration() > 0) {
            setLeftTime();
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1 * 1000);
        } else if (leftTime <= 0 && postEvent.getExpiration() > 0) {
            leftTime = 0;
            llBottom.setVisibility(View.GONE);
            tvEnd.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setLeftTime() {
        int day = leftTime / 3600 / 24;
        int hour = leftTime % 86400 / 3600;
        int min = leftTime % 3600 / 60;
        int second = leftTime % 60;

        tvD.setText(day + "");
        tvH.setText(hour + "");
        tvM.setText(min + "");
        tvS.setText(second + "");
    }

    /**
     * Configures the bullet-comment layout with 5 lines, looping play and the strip height worked
     * out in initHeaderAndFooter, then starts it with the event's comments.
     */
    private void showDanMu() {
        holder.dml.setDanMuLines(5);//弹幕行数
        holder.dml.setRecycle(true);//弹幕循环播放
        holder.dml.setValidHeightSpace(dmlHeight);//有效高度
        holder.dml.addAllDanMuTexts(postEvent.getBarrage());
        holder.dml.startDanMu();
    }

    @SuppressLint("SetTextI18n")
    private void updateHeader() {
        ImageLoader.getInstance().loadImage(context, postEvent.getCover(), holder.ivDanmuBg);
        holder.tvType.setText(postEvent.getClass_name());
        holder.tvTitle.setText(postEvent.getSubject());
        holder.tvCallHer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.launch(context, postEvent.getUid());
            }
        });
        setTime();

        holder.tvLocation.setText(postEvent.getPlace());
        ImageLoader.getInstance().loadCircleImage(context, postEvent.getAvatar(), holder.ivHead);
        holder.tvName.setText(postEvent.getAuthor());
        holder.tvNum.setText(postEvent.getApplytotal() + "");
        // Each avatar is inserted at the front, so the row shows applicants in reverse of the
        // response order, e.g. A, B, C shows as C, B, A.
        rvAdapter.getData().clear();
        for (PostEvent.ApplyUserEntity entity : postEvent.getApply_user()) {
            rvAdapter.getData().add(0, entity.getAvatar());
        }
        rvAdapter.notifyDataSetChanged();
        // The applicant row is hidden when there are no applicants or the event turns the list
        // off.
        if (postEvent.getApply_user().size() == 0 || postEvent.getIs_show_apply() == 0) {
            holder.llJoinInfo.setVisibility(View.GONE);
        }

        setMainContent();
    }

    /**
     * Times are epoch seconds multiplied by 1000 for the formatter.
     */
    @SuppressLint("SetTextI18n")
    private void setTime() {
        String start = DateUtils.formatDate(postEvent.getStart_time() * 1000L, "yyyy年MM月dd日 HH:mm");
        // Spans longer than a day show both full dates on two lines; an end of 0 shows only the
        // start; otherwise only the end's hour and minute follow the start.
        if ((postEvent.getEnd_time() - postEvent.getStart_time()) > 86400) {
            holder.tvTime.setText(start + "~\n" + DateUtils.formatDate(postEvent.getEnd_time() * 1000L, "yyyy年MM月dd日 HH:mm"));
        } else if (postEvent.getEnd_time() == 0) {
            holder.tvTime.setText(start);
        } else {
            holder.tvTime.setText(start + "~" + DateUtils.formatDate(postEvent.getEnd_time() * 1000L, "HH:mm"));
        }
    }


    /**
     * Opens the bottom action menu for the lead post; until load() has set lzEntity it only logs
     * the click.
     */
    private void onRightClick() {
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                "点击更多呼出菜单");
        if (lzEntity == null) {
            return;
        }

        // Any playing video is stopped before the menu opens.
        stopPlayVideos(null);

        int authorType = PostDetailUtil.getAuthorType(lzEntity);
        BBSBottomActionDialogFragment.showPostEvent(getActivity()
                .getSupportFragmentManager(),
                authorType,
                lzEntity.hasHiddened(), new BBSBottomActionDialogFragment
                        .OnActionClickListener() {

                    @Override
                    public void onActionClick(DialogFragment dialog, @NonNull View view, @NonNull BBSBottomActionDialogFragment.ActionItem actionItem) {
                        // Actions are matched by their display text, and the dialog is dismissed
                        // after every action, matched or not.
                        switch (actionItem.txt) {
                            case "微信好友":
                                PostDetailUtil.shareThreadDetailed(context, tid,
                                        Wechat.NAME, lzEntity, true);
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "分享到微信好友");
                                break;
                            case "朋友圈":
                                PostDetailUtil.shareThreadDetailed(context, tid,
                                        WechatMoments.NAME, lzEntity, true);
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "分享到朋友圈");
                                break;
                            case "新浪微博":
                                PostDetailUtil.shareThreadDetailed(context, tid,
                                        SinaWeibo.NAME, lzEntity, true);
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "分享到新浪微博");
                                break;
                            case "QQ好友":
                                PostDetailUtil.shareThreadDetailed(context, tid,
                                        QQ.NAME, lzEntity, true);
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "分享到QQ好友");
                                break;
                            case "QQ空间":
                                PostDetailUtil.shareThreadDetailed(context, tid,
                                        QZone.NAME, lzEntity, true);
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "分享到QQ空间");
                                break;
                            case "举报":
                                CommunityPostReportActivity.launch(getActivity(), tid, lzEntity
                                        .getFid(), lzEntity.getPid());
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "举报");
                                break;
                            case "复制内容":
                                // Copies mainText, the joined text segments from setMainContent.
                                PostDetailUtil.copyToClipboard(mainText);
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "复制内容");
                                break;
                            case "复制链接":
                                PostDetailUtil.copyToClipboard(PostDetailUtil
                                        .buildThreadShareUrl(tid, lzEntity
                                                .getFid(), true));
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "复制帖子链接");
                                break;
                            case "删除":
                                PostDetailUtil.showDeletePostDialog(context, "thread", tid,
                                        lzEntity.getPid(), new OnLoad() {
                                            @Override
                                            public void onSuccess() {
                                            }
                                        });
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页",
                                        "删除");
                                break;
                            case "刷新":
                                // Reloads the whole event through the same path as the first load.
                                load();
                                break;
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Rebuilds the header body from the lead post's parsed message segments, emptying playerViews,
     * the body container and mainText first so a reload starts over.
     */
    private void setMainContent() {
        for (VideoPlayerView oldPlayer : playerViews) {
            oldPlayer.release();
        }
        curPlayIndex = -1;
        playerViews.clear();
        List<MessageEntity> messageList = PostDetailUtil.parseMessages
                (lzEntity.getMessage());
        ArrayList<String> imgList = new ArrayList<>();
        holder.llPostMain.removeAllViews();
        mainText = "";
        for (int i = 0; i < messageList.size(); i++) {
            final MessageEntity me = messageList.get(i);

            switch (me.getType()) {
                case "img":
                    PostDetailUtil.addImageView(context,
                            getLayoutInflater(),
                            tid,
                            lzEntity,
                            holder.llPostMain,
                            imgList,
                            me,
                            true);
                    break;
                case "video":
                    VideoPlayerView player = (VideoPlayerView) inflater.inflate(R.layout.item_post_detail_post_main_video,
                            holder.llPostMain,
                            false);
                    // Registering this fragment lets a player that starts stop the one tracked in
                    // curPlayIndex.
                    player.setOnStartPlayListener(this);
                    player.setDataSource((BaseFragmentActivity) getActivity(),
                            me.getContent(),
                            me.getCover());
                    playerViews.add(player);
                    holder.llPostMain.addView(player);
                    break;
                case "text":
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout
                                    .item_post_detail_post_main_text,
                            holder.llPostMain,
                            false);
                    String s = me.getContent();
                    // Text segments also feed mainText, which the copy-content action uses.
                    Tools.addInputFilters(tv, new InputFilter[]{new ParagraphSpaceFilter()});
                    mainText += s;
                    tv.setText(s);
                    holder.llPostMain.addView(tv);
                    break;
                case "url":
                    if (me.isBtn()) {
                        TextView btn = (TextView) getLayoutInflater().inflate(R.layout
                                        .items_post_textview_btnstyle,
                                holder.llPostMain,
                                false);
                        // Button-style links fall back to the label "点击" when no button text is
                        // given.
                        btn.setText(TextUtils.isEmpty(me.getBtn_content()) ? "点击" : me
                                .getBtn_content());
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonActivity.openUrl(context, me.getUrl());
                                AnalyticsEvents.reportEvent("社区V4", "帖子详情", "活动链接-按钮");
                            }
                        });
                        holder.llPostMain.addView(btn);
                    } else {
                        TextView tvLink = (TextView) getLayoutInflater().inflate(R.layout
                                        .items_post_textview,
                                holder.llPostMain,
                                false);
                        PostDetailUtil.appendLinkText(tvLink, me.getContent(), me.getUrl());
                        holder.llPostMain.addView(tvLink);
                    }
                    break;
            }
        }

        // After the first layout pass the listener removes itself, so it runs once; the first
        // video then auto-plays only if some of it is on screen and Wi-Fi is connected.
        if (playerViews.size() > 0) {
            playerViews.get(0).getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            playerViews.get(0).getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            if (PostEventFragment.isVisibleLocal(playerViews.get(0))
                                    && NetworkUtil.isWifi(getActivity())) {
                                playerViews.get(0).setAutoPlay(true);
                                firstVideo = true;
                            }
                        }
                    });
        }
    }

    private void initIntent() {
        // A missing extra leaves tid at 0.
        tid = getActivity().getIntent().getIntExtra("tid", 0);
    }

    private void initHeaderAndFooter() {
        header = View.inflate(getActivity(), R.layout.header_post_event, null);
        // Header views are bound here so every later step can reach them through holder.
        holder = new ViewHolder(header);
        ButterKnife.bind(holder, header);

        lv.addHeaderView(header);

        ViewGroup.LayoutParams lp = holder.rlDanmu.getLayoutParams();
        // The bullet-comment strip keeps a 720:400 ratio to screen width, e.g. a 1080 px wide
        // screen gives 600 px.
        dmlHeight = 400 * DensityUtil.getScreenWidth() / 720;
        lp.height = dmlHeight;
        holder.rlDanmu.setLayoutParams(lp);

        // On device models whose name contains "Le", the type label gets a 6 dp top margin.
        if (AppInfoUtil.getModel().contains("Le")) {
            ((RelativeLayout.LayoutParams) holder.tvType.getLayoutParams()).topMargin = DensityUtil
                    .dip2px(6);
            holder.tvType.requestLayout();
        }


        initRv();


        // Footer that opens the full reply view of this thread.
        View moveFooter = View.inflate(context, R.layout.item_post_detail_foot_all_reply, null);
        moveFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.openPostDetailSkipEvent(context, tid, true);
            }
        });
        lv.addFooter(moveFooter);

        initEventMoreFooter();

    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        holder.rvJoin.setLayoutManager(linearLayoutManager);
        rvAdapter = new PostEventImageAdapter(context, null);
        holder.rvJoin.setAdapter(rvAdapter);
    }

    private void initListView() {
        // Starts with no data; load() later fills it through updatePost.
        adapter = new PostDetailAdapter(getActivity(), null, tid, 0);
        adapter.setEvent(true);
        lv.setAdapter(adapter);

        // Last slide direction: 2 after scrolling down past touch slop, 1 after scrolling up, so
        // each direction triggers the slide only once per change.
        final int[] scrollState = new int[1];
        sv.setScrollViewListener(new TScrollView.ScrollViewListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int
                    oldScrollY) {
                ViewConfiguration conf = ViewConfiguration.get(lv.getContext());
                if (oldScrollY < scrollY && scrollY - oldScrollY > conf.getScaledTouchSlop()
                        && scrollState[0] != 2) {
                    scrollState[0] = 2;
                    ViewAnimationUtil.slideView(rlTitle, 2);
                } else if (oldScrollY > scrollY && oldScrollY - scrollY > conf.getScaledTouchSlop
                        () && scrollState[0] != 1) {
                    scrollState[0] = 1;
                    ViewAnimationUtil.slideView(rlTitle, 1);
                }

                // At the very top, a title bar that was slid away is brought back.
                if (sv.getScrollY() == 0) {
                    View child = lv.getChildAt(0);
                    if (child != null && child.getTop() == 0 && rlTitle.getVisibility() == View
                            .GONE) {
                        ViewAnimationUtil.slideView(rlTitle, 1);
                    }
                }

                // The title fades in across the strip height, e.g. scrollY 300 over a 600 px strip
                // gives alpha 0.5; from the strip's bottom on, or before the header has a height,
                // alpha is 1.
                float ratio = dmlHeight;
                float alpha = (scrollY < dmlHeight && header.getHeight() > 0) ? scrollY / (ratio
                        * 1.0f) : 1.0f;
                // Bullet comments run only while the strip can still be seen.
                if (scrollY >= dmlHeight) {
                    holder.dml.stopDanMu();
                } else {
                    holder.dml.startDanMu();
                }
                setTitleLayout(alpha);
            }

            @Override
            public void onScrollEnd() {
                // Auto-play is tried only when the scroll that just ended was downward.
                if (scrollState[0] == 2) {
                    hidePlayOnScrollDown();
                }
            }
        });

        adapter.setAuthorInfoMap(authorMap);

    }

    //向下滑动结束后，若当前无视频在播放且第一个视频可见，则自动播放第一个视频
    private void hidePlayOnScrollDown() {
        // The fragment may have been detached by the time the scroll ends.
        if (getActivity() == null) {
            return;
        }
        boolean wifi = AppInfoUtil.isWifiConnected
                (getActivity());
        boolean currentNoPlaying = curPlayIndex < 0;
        boolean hasVideo = playerViews.size() > 0;
        if (wifi && currentNoPlaying && hasVideo) {
            VideoPlayerView player = playerViews.get(0);
            boolean visable = isVisibleLocal(player);
            // Starts the first video only if nothing is playing, it is on Wi-Fi, some of the
            // player is visible and it has not been auto-played before.
            if (visable && !firstVideo) {
                player.setAutoPlay(true);
                firstVideo = true;
            }
        }
    }



    /**
     * 是否可以现实在本地
     */
    public static boolean isVisibleLocal(View view) {
        // getLocalVisibleRect returns true when some part of the view is not clipped.
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect);
    }

    private void setTitleLayout(float alpha) {

        // Returns early when the alpha has not changed, which avoids reapplying backgrounds on
        // every scroll event.
        if (Tools.isEqual(vBottomLine.getAlpha(), alpha)) {
            return;
        }
        vBottomLine.setAlpha(alpha);
        // Under half opacity, the icons for a dark backdrop stay and the title bar is white at
        // alpha × 255, e.g. 0.4 gives 102; from 0.5 on, the icons switch and the bar is opaque
        // white.
        if (alpha < 0.5) {
            ibBack.setBackgroundResource(R.drawable.common_btn_back_blackbg);
            ibShare.setBackgroundResource(R.drawable.common_btn_more_blackbg);
            rlTitle.setBackgroundColor(Color.argb((int) (alpha * 0xFF), 0xFF, 0xFF, 0xFF));

        } else {
            ibBack.setBackgroundResource(R.drawable.btn_back_selector);
            ibShare.setBackgroundResource(R.drawable.sl_common_btn_more);
            rlTitle.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        }
    }

    @OnClick({R.id.ib_back, R.id.ib_share, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().finish();
                break;
            case R.id.ib_share:
                onRightClick();
                break;
            case R.id.tv_join:
                // Without a jump link, applying opens the join screen for this thread; otherwise
                // the link opens in a web view.
                if (TextUtils.isEmpty(postEvent.getJump_link())) {
                    PostEventJoinFragment.start(context, tid);
                } else {
                    CommonActivity.openUrl(context, postEvent.getJump_link());
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops whatever video is playing.
        stopPlayVideos(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees every player built for the header body.
        for (VideoPlayerView player : playerViews) {
            player.release();
        }

    }

    /**
     * Returns the index of the last player in playerViews that reports full screen, or -1 when
     * none does.
     */
    public int fullScreenIndex() {
        int index = -1;
        if (playerViews.size() > 0) {
            for (VideoPlayerView player : playerViews) {
                if (player.isFullScreen()) {
                    index = playerViews.indexOf(player);
                }
            }
        }
        return index;
    }

    /**
     * Expects videoPosition to be a valid index into playerViews, such as a non-negative result of
     * fullScreenIndex.
     */
    public void exitFullScreen(int videoPosition) {
        if (playerViews.size() > 0) {
            playerViews.get(videoPosition).exitFullScreen();
        }
    }
}
