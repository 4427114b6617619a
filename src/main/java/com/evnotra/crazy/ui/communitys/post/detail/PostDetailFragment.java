/*
 * Shows one forum thread as a list: a header with the opening post, its author and any special
 * panels, then pages of replies, with a bottom bar for reply, like and collect. onViewCreated
 * either covers the screen with a review-pending overlay or builds the list and fetches invite
 * data; that callback, sometimes after a doctor-reply request, calls load(true). page, see,
 * headType and toFloor form the request state. The loaded postDetail and lzEntity feed nearly
 * every click handler, and playerViews with curPlayIndex keep only one video playing at a time.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.collection.ArrayMap;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.baidu.mobads.AdView;
import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.event.AskQuestionOrderSuccessEvent;
import com.evnotra.crazy.entity.AdStatistics;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.CircleContentListBean;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.MedalEntity;
import com.evnotra.crazy.entity.Oauth;
import com.evnotra.crazy.entity.OauthItem;
import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.entity.PostAuthorList;
import com.evnotra.crazy.entity.AskQuestionResponse;
import com.evnotra.crazy.entity.MessageEntity;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.entity.PostDetailBottomGoods;
import com.evnotra.crazy.entity.PostDetailInviteEntity;
import com.evnotra.crazy.entity.PostRemindStatusEntity;
import com.evnotra.crazy.entity.RewardThreadEntity;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.base.ExitCheckable;
import com.evnotra.crazy.ui.clinic.view.PayMoneyActivity;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReportActivity;
import com.evnotra.crazy.ui.communitys.CommunityVoteItemView;
import com.evnotra.crazy.ui.communitys.RewardDetailActivity;
import com.evnotra.crazy.ui.communitys.RewardPostActivity;
import com.evnotra.crazy.ui.communitys.VoteResultView;
import com.evnotra.crazy.ui.communitys.circles.SelectCirclesActivity;
import com.evnotra.crazy.ui.communitys.post.event.PostEventFragment;
import com.evnotra.crazy.ui.communitys.post.event.PostEventJoinFragment;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ScienceColumnActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.PhoneBindHelper;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ParagraphSpaceFilter;
import com.evnotra.crazy.utils.ScreenShotListenManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.UrlClickableSpan;
import com.evnotra.crazy.utils.ViewAnimationUtil;
import com.evnotra.crazy.utils.ads.EmptyAdListener;
import com.evnotra.crazy.utils.videoplayer.VideoPlayerView;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.PostGuessYouLikeView;
import com.evnotra.crazy.views.PullToRefreshView;
import com.evnotra.crazy.views.PullZooInListView;
import com.evnotra.crazy.views.ScreenShotShareWidget;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.gson.JsonElement;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 帖子详情页面
 */
public class PostDetailFragment extends SimpleBaseFragment implements View.OnClickListener, VideoPlayerView.OnStartPlayListener, ExitCheckable {
	/**
	 * Intent extra key read by loadShoppingData; a positive int under it starts the
	 * recommended-goods request, while zero or a missing extra leaves the bottom shopping bar
	 * hidden.
	 */
	private static final String KEY_BOTTOM_GOODS = "BOTTOM_GOODS";

	/**
	 * Request code passed to RewardPostActivity; on RESULT_OK onActivityResult refetches only the
	 * reward panel instead of reloading the whole thread.
	 */
	public static final int REQUEST_CODE_RELOAD_REWARD_INFO = 10011;
	/**
	 * Request code for SelectCirclesActivity; the returned "selected_items" list replaces the
	 * circles shown in the header without a reload.
	 */
	public static final int REQUEST_CODE_CIRCLES = 10012;

	/**
	 * Values held in remindStatus and handed to the bottom action menu. Each one names the action
	 * the menu should offer next: a server status of 0 maps to STATUS_CHASING or STATUS_NOTICE
	 * (offer to turn on), anything else maps to the matching cancel value. The chasing pair is
	 * used for readers and the notice pair for the thread author.
	 */
	public static final int STATUS_CHASING = 17;
	public static final int STATUS_CANCEL_CHASING = 34;
	public static final int STATUS_NOTICE = 51;
	public static final int STATUS_CANCEL_NOTICE = 68;

	/**
	 * 楼主
	 */
	public static final int AUTHOR_TYPE_LZ = 1;
	/**
	 * 版主
	 */
	public static final int AUTHOR_TYPE_ADMIN = 2;
	/**
	 * 主管
	 */
	public static final int AUTHOR_TYPE_BOSS = 3;
	/**
	 * 普通
	 */
	public static final int AUTHOR_TYPE_NORMAL = 0;

	@BindView(R.id.ib_back)
	ImageButton ibBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_title)
	ImageView ivTitle;
	@BindView(R.id.iv_wechat)
	ImageView ivWechat;
	@BindView(R.id.ib_share)
	ImageButton ibShare;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.v_bottom_line)
	View vBottomLine;
	@BindView(R.id.lv)
	PullZooInListView lv;
	@BindView(R.id.pull_refresh_view)
	PullToRefreshView pullRefreshView;
	@BindView(R.id.tv_reply_num)
	TextView tvReplyNum;
	@BindView(R.id.iv_like)
	ImageView ivLike;
	@BindView(R.id.tv_collect_num)
	TextView mTvCollectNum;
	@BindView(R.id.iv_collect)
	ImageView ivCollect;
	@BindView(R.id.tv_like_num)
	TextView tvLikeNum;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.rl_ad)
	RelativeLayout rlAd;
	@BindView(R.id.iv_guess_you_like)
	ImageView ivGuessYouLike;
	@BindView(R.id.pbsv_1)
	PostDetaiBottomShoppingView bottomShoppingView;

	/**
	 * Thread id from the "tid" intent extra, 0 when missing; it goes into every thread request and
	 * every share, report and reply launch.
	 */
	private int tid;
	/**
	 * Forum id from the intent. It selects ad slots and header extras for specific forums, and the
	 * title click compares it with the loaded forum id to decide between finishing and opening the
	 * forum list.
	 */
	private int fid;
	/**
	 * Read from the intent and only sent with the press request on the review overlay.
	 */
	private int pid;
	/**
	 * Stays true until resetTop finds the top image visible. While true the title bar is kept
	 * opaque and the scroll listener skips the fade; once false the title fades with the 178dp
	 * header.
	 */
	private boolean isNormalPost = true;
	/**
	 * 1-based page number. A footer pull increments it; every sort, filter and reload sets it back
	 * to 1. updateLv replaces the adapter data on page 1 and appends on later pages.
	 */
	private int page = 1;
	/**
	 * When nonzero, load asks for 20 rows around that floor (limit, tofloor, isfloor) instead of a
	 * page; sorting and the 126 result reset it to 0.
	 */
	private int toFloor = 0;
	/**
	 * Header style tag put on the first reply by setAllReply; it moves with see: 1 for default
	 * order (see 1), 2 for newest (see 5), 3 for most liked (see 7).
	 */
	private int headType = 1;
	/*楼主帖子是否是长贴，是则显示：看完后记得回复！提示*/
	private boolean isLongPost = false;
	/** 查看模式 1:查看全部，2:只看楼主，5:最新回复，7:最多点赞，8:只看图片内容 (默认:1) */
	private int see = 1;
	/**
	 * 首次加载后是否自动打开回复页
	 */
	private boolean openReply;
	/**
	 * When true, event threads are shown here instead of redirecting to PostEventFragment.
	 */
	private boolean skipEvent;
	/**
	 * When true, the doctor invite panel opens expanded and the guess-you-like jump arrow may
	 * appear.
	 */
	private boolean isFromSendPost;
	private boolean isFromThesis;
	/**
	 * When true, onViewCreated shows only the review overlay and no thread data is loaded.
	 */
	private boolean isChecking;
	/**
	 * Set before a press request and cleared in its onComplete, so repeated taps on the press
	 * button send at most one request at a time.
	 */
	private boolean isCuiCuiRunning;
	/**
	 * Keeps the guess-you-like footer from being added to the list more than once.
	 */
	private boolean isAddGuessYouLike;
	private LayoutInflater inflater;
	private View header;
	/**
	 * Views of the list header, created in initHeader; every header update goes through this
	 * holder.
	 */
	ViewHolder holder;
	private ScreenShotListenManager screenShotListenManager;
	/**
	 * Author details keyed by author uid, filled by PostDetailUtil.loadPostAuthors. The adapter
	 * holds the same map instance, and the header getters that take authorMap read from it.
	 */
	public Map<Integer, PostAuthorList.ListEntity> authorMap = new HashMap<>();
	private DefineProgressDialog dialog;
	ViewGroup container;
	private PostDetail postDetail;
	/**
	 * Opening post (the entity with first == 1), set by updateHeaderView; the edit, hide, share,
	 * report, reward and doctor-invite actions all read it.
	 */
	private PostDetail.DataEntity lzEntity;
	/**
	 * Best answer cached from the first default page-1 full load; setBest only runs while it is
	 * still null.
	 */
	private PostDetail.DataEntity best;
	private PostDetailAdapter adapter;
	/**
	 * Recommended replies cached from the first default page-1 full load and reinserted at the top
	 * on later page-1 loads.
	 */
	private List<PostDetail.DataEntity> recommend;
	/**
	 * One of the STATUS_* values, or 0 until the status request returns; passed to the action menu
	 * so it shows the right chase or notice entry.
	 */
	private int remindStatus;
	private boolean isInviteDoctor;
	/**
	 * Direction of the next invite panel toggle: true animates 0 to inviteUserRootHeight and shows
	 * the panel, false animates back to 0 and hides it. Flipped when each toggle animation ends.
	 */
	private boolean isShowInviteAnimation = true;
	/**
	 * False while an invite toggle animation runs, so taps during the animation are ignored.
	 */
	private boolean isInviteAnimationCompleted = true;
	private boolean firstVideo = false; //第一个视频是否已自动播放
	List<AdView> adViews = new ArrayList<>();
	NativeExpressADView bottomAdView, footerAdView;
	/**
	 * Text of the opening post, built from its text pieces and button captions by setMainContent;
	 * used by "复制内容" and by the transfer warning before replying.
	 */
	private String mainText;
	private List<VideoPlayerView> playerViews = new ArrayList<>();
	/**
	 * Full height of the invite panel, measured after layout while the panel is INVISIBLE; the
	 * toggle animates to it, and the "more" expansion raises it as the extra rows grow.
	 */
	private int inviteUserRootHeight;
	/**
	 * Height of one invite row, read after layout; rows share one layout, so the last measured
	 * value is used for every row.
	 */
	private int singleInviteUserItemHeight = 0;
	private int inviteMoreHeight = 0;
	LinearLayout mInviteMoreLinearLayout; //前两个之后的邀请用户
	private boolean hasMoreData = true; //是否还有更多数据
	private boolean loadFirst = true; //判断是否首次加载，首次加载时才处理回复相关
	int currentInvitedUserNumber; //当前已邀请的人数
	/**
	 * Counts setMainContent calls; the first video's layout listener autoplays only when this
	 * equals 2.
	 */
	private int callMethodNum = 0;
	/**
	 * Doctor reply built by requestDoctorReplyInfo; when set, load puts it at index 0 of every
	 * page it loads.
	 */
	private PostDetail.DataEntity doctorReplyDataEntity;
	/**
	 * Index in playerViews of the video now playing, -1 when none; the idle-scroll autoplay runs
	 * only while it is negative.
	 */
	private int curPlayIndex = -1;//正在播放的

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Kept for later inflation of the full-screen overlays (review, error, guide) against the
		// same parent.
		this.inflater = inflater;
		this.container = container;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// init and initIntent must run first: showDialog and the isChecking check both read the
		// fields initIntent sets.
		init();
		initIntent();
		showDialog();
		if (isChecking) {
			refreshViewInCheckStatus(false, true);
		} else {
			initView();
			// The thread load waits for invite data; the success path, the doctor-reply request
			// and the error path all end in load(true).
			loadInviteData(); // load 将会在请求完邀请信息之后才会进行
			loadShoppingData(view.getContext());
			// Only the non-review branch registers with the default EventBus; onDestroyView
			// unregisters, and handleEvent is the @Subscribe method for AskQuestionOrderSuccessEvent posts.
			EventBus.getDefault().register(this);
		}

	}

	private void init() {
		// Shared progress dialog, later passed to the free doctor-question request.
		dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载... ...");
		screenShotListenManager = ScreenShotListenManager.newInstance(context);
		// Each screenshot path reported while listening opens a share widget; onResume starts the
		// listener and onPause stops it.
		screenShotListenManager.setListener(imagePath -> new ScreenShotShareWidget(getActivity(), imagePath).show());
	}

	private void initIntent() {
		// Every extra falls back to 0 or false when missing.
		tid = getActivity().getIntent().getIntExtra("tid", 0);
		pid = getActivity().getIntent().getIntExtra("pid", 0);
		fid = getActivity().getIntent().getIntExtra("fid", 0);
		isChecking = getActivity().getIntent().getBooleanExtra("isChecking", false);
		skipEvent = getActivity().getIntent().getBooleanExtra("skipEvent", false);
		isFromSendPost = getActivity().getIntent().getBooleanExtra("isFromSendPost", false);
		isFromThesis = getActivity().getIntent().getBooleanExtra("isFromThesis", false);
		openReply = getActivity().getIntent().getBooleanExtra("openReply", false);
	}

	private void showDialog() {
		// Only when the screen was opened with isFromThesis does it show the pregnancy-status
		// dialog.
		if (isFromThesis) {
			SPUtil s = SPUtil.getInstance();
			DialogUtils.showModifyPregnancyStatusDialog(getActivity(), s, "社区帖子详情页");
		}
	}

	private void refreshViewInCheckStatus(boolean isThread, boolean is_open) {
		// Builds a full-screen overlay added straight to the activity content. isThread picks the
		// title; is_open shows the rule and press buttons and the first preset message, otherwise
		// a fixed message appears with no buttons.
		String[] inChecking = getResources().getStringArray(R.array.post_in_checking);
		View v = inflater.inflate(R.layout.a_post_detail_in_checking, container, false);
		((TextView) ViewUtils.findView(v, R.id.tv_title)).setText(isThread ? "帖子待审核" : "回复待审核");
		ViewUtils.findViewOnClick(v, R.id.btn_back, this);
		final ImageView ivHead = (ImageView) ViewUtils.findView(v, R.id.iv_head);
		// The head image's tag holds a tap counter that starts at 0.
		ivHead.setTag(0);
		ViewUtils.findViewOnClick(v, R.id.btn_rule, this).setVisibility(is_open ? View.VISIBLE : View.GONE);
		final TextView tvMsg = (TextView) ViewUtils.findView(v, R.id.tv_msg);
		tvMsg.setText(is_open ? inChecking[0] : "纳尼!页面居然不见了?!\n造造审核一下,木有问题就放出来哈!");
		ViewUtils.findViewOnClick(v, R.id.btn_cui, clickedView -> {
			// Each press raises the counter and cycles image level and message by counter % 3:
			// taps 1, 2, 3, 4 give index 1, 2, 0, 1. The post_in_checking array needs at least
			// three entries.
			int i = NumberUtil.parseInt(ivHead.getTag().toString(), 0) + 1;
			int index = i % 3;
			ivHead.setImageLevel(index);
			tvMsg.setText(inChecking[index]);
			ivHead.setTag(i);
			// Extra taps still cycle the text, but a new request is sent only after the previous
			// one completes.
			if (!isCuiCuiRunning) sendCuiCuiRequest();
			else Log.d("test3", "已经运行,忽略");
		}).setVisibility(is_open ? View.VISIBLE : View.GONE);
		// The empty click listener absorbs touches so the views under the overlay get none.
		v.setOnClickListener(clickedView -> {
		}); //消耗掉事件
		getActivity().addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void sendCuiCuiRequest() {
		// Flag set before subscribing; the observer's onComplete clears it so the next tap can
		// send again.
		isCuiCuiRunning = true;
		HttpApi.postPress2(context, tid, pid)
				.subscribe(new ErrorHandlerObserver<JsonElement>() { //根据需求所有报错直接屏蔽掉
					@Override
					public void onComplete() {
						super.onComplete();
						isCuiCuiRunning = false;
					}
				});
	}

	private void initView() {
		initHeader();
		pullRefreshView.setPullEnable(false, true);
		// Only a footer listener is registered; each footer pull loads the next page without a
		// progress dialog.
		pullRefreshView.setOnFooterRefreshListener(view -> {
			page++;
			load(false);
		});
		// These strings must match the case labels in onSortOptionSelected exactly, since the
		// choice is matched by text.
		final List<String> sortOptions = new ArrayList<>();
		sortOptions.add("默认排序");
		sortOptions.add("最新回复");
		sortOptions.add("最多点赞");
		// The adapter starts with no data; updateLv fills it after each load.
		adapter = new PostDetailAdapter(getActivity(), null, tid);
		adapter.setOnClickAdapterCallBackListener(new PostDetailAdapter.OnClickAdapterCallBackListener() {
			@Override
			public void onSortClick() {
				BottomListDialogFragment.showBottomListDialog(getActivity().getSupportFragmentManager(),
						"",
						sortOptions, 0, (dialog, view, data) -> onSortOptionSelected(dialog, view, data));
			}

			private void onSortOptionSelected(DialogFragment dialog, View view, String data) {
				// Maps the chosen text to see and headType, then resets page and toFloor and
				// reloads without a dialog. An unmatched text keeps the current see but still
				// reloads page 1.
				if (data == null) return;
				switch (data) {
					case "默认排序":
						see = 1;
						headType = 1;
						AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复顺序-默认排序");
						break;
					case "最新回复":
						see = 5;
						headType = 2;
						AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "倒序浏览");
						break;
					case "最多点赞":
						see = 7;
						headType = 3;
						AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复顺序-最多点赞");
						break;
				}
				page = 1;
				toFloor = 0;
				load(false);
				dialog.dismiss();
			}

			@Override
			public void onRecommendMoreClick() {
				// Scrolls to the first row after the header, then once the smooth scroll has had
				// 500 ms to settle, shifts the list by 48dp.
				lv.smoothScrollToPosition(1);
				lv.postDelayed(() -> scrollPastHeader(), 500);
			}

			private void scrollPastHeader() {
				lv.scrollBy(0, -DensityUtil.dip2px(48));
			}

			@Override
			public void reload() {
				PostDetailFragment.this.reload();
			}
		});
		lv.setAdapter(adapter);
		lv.setOnScrollListener(new DirectionOnScrollListener() {

			private int scrollDirection = 0;

			// Stores the last direction for the idle autoplay check and slides the title bar along
			// with it.
			@Override
			public void onScrollDirectionChange(int direction) {
				scrollDirection = direction;
				ViewAnimationUtil.slideView(rlTitle, direction);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

				// At the very top with the title bar hidden, slide it back in so the bar is never
				// lost at the top of the list.
				if (firstVisibleItem == 0) {
					View drawChild = lv.getChildAt(0); //top view bg
					if (drawChild != null && drawChild.getTop() == 0 && rlTitle.getVisibility() == View.GONE) {
						ViewAnimationUtil.slideView(rlTitle, 1);
					}
				}

				// Only special threads fade the title. percent is how far the header has scrolled
				// past 178dp: a header top of -89dp gives 0.5. Once the header is no longer the
				// first child, percent is 1.
				if (!isNormalPost) {
					float percent;
					if (view.getChildAt(0) == header && header.getHeight() > 0) {
						percent = -header.getTop() / (DensityUtil.dip2px(178) * 1f);
					} else {
						percent = 1;
					}
					setTitleLayout(percent);
				}

				showViewPostFinishGuideIfNeed();
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Autoplays the first video once the scroll stops, with a network connection,
				// after a scroll in direction 2 and with nothing playing. firstVideo makes this
				// happen only once per fragment.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&          //如果滑动结束
						AppInfoUtil.isNetworkConnected(view.getContext()) &&         //有网络
						scrollDirection == 2 &&
						curPlayIndex < 0) {//向下滑动
					if (playerViews.size() > 0) {
						VideoPlayerView playerView = playerViews.get(0); //只播放一个
						if (isVisibleLocal(playerViews.get(0))) {
							if (!firstVideo) {
								playerView.setAutoPlay(true);
								firstVideo = true;
							}
						}
					}
				}
				super.onScrollStateChanged(view, scrollState);
			}
		});
		// For normal posts the header background shrinks to 48dp and the top panel is hidden,
		// giving a plain opaque title bar; special posts register the 178dp zoom image with the
		// list instead.
		if (isNormalPost) {
			holder.ivHeadBg.getLayoutParams().height = DensityUtil.dip2px(48);
			holder.ivHeadBg.requestLayout();
			holder.rlTop.setVisibility(View.GONE);
			ibBack.setBackgroundResource(R.drawable.btn_back_selector);
			ibShare.setBackgroundResource(R.drawable.common_btn_more);
			tvTitle.setAlpha(1);
			rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
			vBottomLine.setAlpha(1);
			tvTitle.setAlpha(1);
		} else {
			lv.setImageBig(holder.ivHeadBg, DensityUtil.dip2px(178));
		}
		// The adapter gets the same map instance, so authors filled in later appear after
		// notifyDataSetChanged.
		adapter.setAuthorInfoMap(authorMap);
	}

	private void initHeader() {
		// The header is inflated without a parent and added to the list; its clickable views, and
		// the title, send clicks to onClick.
		header = View.inflate(getActivity(), R.layout.header_post_detail, null);
		holder = new ViewHolder(header);
		lv.addHeaderView(header);
		holder.ivAvatar.setOnClickListener(this);
		holder.tvFollow.setOnClickListener(this);
		holder.tvTime.setOnClickListener(this);
		holder.tvReward.setOnClickListener(this);
		holder.llHeadContainer.setOnClickListener(this);
		holder.tvEdit.setOnClickListener(this);
		holder.tvHide.setOnClickListener(this);
		holder.tvLzName.setOnClickListener(this);
		holder.tvEssence.setOnClickListener(this);
		holder.btnActivity.setOnClickListener(this);
		holder.rlDownloadSgye.setOnClickListener(this);
		holder.ivDeleteSgye.setOnClickListener(this);
		tvTitle.setOnClickListener(this);
		ivTitle.setOnClickListener(this);
		holder.mTvInviteController.setOnClickListener(this);
	}

	private void setTitleLayout(float percent) {
		// Returns early when the title already has this alpha, so repeated scroll frames do
		// nothing. Below 0.5 the dark-background icons are used and the bar background alpha is
		// 255 * percent (0.3 gives 76); from 0.5 up the bar is opaque white with the normal icons.
		if (Tools.isEqual(tvTitle.getAlpha(), percent)) return;

		vBottomLine.setAlpha(percent);
		if (percent < 0.5) {
			ibBack.setBackgroundResource(R.drawable.common_btn_back_blackbg);
			ibShare.setBackgroundResource(R.drawable.common_btn_more_blackbg);
			rlTitle.setBackgroundColor(Color.argb((int) (255 * percent), 255, 255, 255));
			tvTitle.setAlpha(percent);
			ivTitle.setAlpha(percent);
		} else {
			ibBack.setBackgroundResource(R.drawable.btn_back_selector);
			ibShare.setBackgroundResource(R.drawable.sl_common_btn_more);
			tvTitle.setAlpha(1);
			ivTitle.setAlpha(1);
			rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
		}
	}

	private void showViewPostFinishGuideIfNeed() {
		// Shows the reply reminder once: only for long posts, when tvReward's screen y has moved
		// inside the screen height. The preference is set before showing, so it never shows twice.
		if (isLongPost && !SPUtil.getInstance().isViewPostFinishGuideShown()) {
			int[] location = new int[2];
			holder.tvReward.getLocationOnScreen(location); //底部的按钮位置
			boolean isBottomBtnInside = location[1] < DensityUtil.getScreenHeight();
			if (isBottomBtnInside) {
				SPUtil.getInstance().setViewPostFinishGuideShown();
				showGuide(R.drawable.bbs_img_post_tipstoreply, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, new Rect(0, 0, 0, DensityUtil.dip2px(60)));
			}
		}
	}

	private void showGuide(@DrawableRes int imgRes, int gravity, @Nullable Rect margin) {
		// Guide overlay added to the activity content with a darkened status bar; a tap restores
		// the status bar and hides the overlay. margin, if given, becomes the layout margins, for
		// example 60dp at the bottom.
		LinearLayout llGuide = (LinearLayout) inflater.inflate(R.layout.ll_common_guide, null, false);
		ImageView ivGuide = (ImageView) llGuide.findViewById(R.id.iv_guide);
		ivGuide.setImageResource(imgRes);
		llGuide.setGravity(gravity);
		StatusBarUtil.setStatusBarColorRes(getActivity(), R.color.p75_trans_black, R.color.p75_trans_black, false);
		llGuide.setOnClickListener(v -> {
			StatusBarUtil.setStatusBarColorRes(getActivity(), R.color.white, R.color.black, true);
			v.setVisibility(View.GONE);
		});
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
				.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (margin != null) {
			lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
		}
		getActivity().addContentView(llGuide, lp);
	}

	/**
	 * 获取邀请信息
	 */
	private void loadInviteData() {
		// Shows a progress dialog while invite data loads, then sets up the invited tip, the
		// expert invite list or the doctor invite panel.
		DefineProgressDialog defineProgressDialog = DialogUtils.createProgressDialog(getActivity(), null);
		HttpApi.fetchPostInviteData(context, tid).subscribe(new ProgressSingleObserver<PostDetailInviteEntity>(defineProgressDialog) {
			@Override
			public void onNext(PostDetailInviteEntity entity) {
				// An invited viewer only gets the tip and the thread load; no invite panel is
				// built.
				if (entity.isInvited()) {
					//被邀请参与讨论
					holder.mTvInviteToSolveTip.setVisibility(View.VISIBLE);
					holder.mTvInviteToSolveTip.setText(String.format("“%s”邀请您一起讨论或帮忙解答此问题", entity.getInvitedAuthor()));

					load(true);
				} else {
					int invitedType = entity.getInvitedType();
					int statusCode = entity.getStatusCode();
					// With a nonzero question id the load waits for the doctor reply request,
					// whose onNext calls load(true).
					if (entity.getQuestionId() != 0) {
						int questionId = entity.getQuestionId();
						requestDoctorReplyInfo(questionId);
					} else {
						load(true);
					}

					// invitedType 2 builds the expert list, 1 builds the doctor panel; other
					// values show no invite controls.
					if (2 == invitedType) {
						holder.mTvInviteController.setVisibility(View.VISIBLE);
						//邀请达人
						List<PostDetailInviteEntity.InviteListBean> inviteList = entity.getInviteList();
						// An empty list returns before any rows are built; the thread load has
						// already been started above.
						if (inviteList.size() == 0) return;
						//计算邀请了哪个用户
						ArrayList<String> strings = new ArrayList<>();
						for (PostDetailInviteEntity.InviteListBean bean : inviteList) {
							// Counts rows with a nonzero isInvited flag, for example 2 of 5, and
							// shows that count above the list.
							if (bean.getIsInvited() != 0) {
								strings.add(bean.getInvitedUserName());
							}
						}

						//显示当前已邀请的人
						if (strings.size() > 0) {
							currentInvitedUserNumber = strings.size();
							holder.mTvInvitedUserToSolve.setVisibility(View.VISIBLE);
							holder.mTvInvitedUserToSolve.setText(String.format("您已邀请%s位达人帮忙解答", strings.size()));
						}

						//处理邀请列表
						dealInviteUser(inviteList);
					} else if (1 == invitedType) {
						holder.mTvInviteController.setVisibility(View.VISIBLE);
						//邀请医生
						isInviteDoctor = true;

						PostDetailInviteEntity.DoctorInfo doctorInfo = entity.getDoctorInfo();
						// Status 21 and 9 lines also turn blue; status 0 shows no status line, and
						// the price button then stays active.
						if (21 == statusCode) { //已退款
							holder.mTvInvitedUserToSolve.setTextColor(Color.parseColor("#03A9F4"));
							holder.mTvInvitedUserToSolve.setText("已退款，如需其他医生解答，请重新发帖提问");
							holder.mTvInvitedUserToSolve.setVisibility(View.VISIBLE);
						} else if (2 == statusCode) { //已邀请医生
							holder.mTvInvitedUserToSolve.setText(String.format("您已邀请%s“%s”帮忙解答", doctorInfo.getTitle(), doctorInfo.getName()));
							holder.mTvInvitedUserToSolve.setVisibility(View.VISIBLE);
						} else if (1 == statusCode) { //已付款，分配医生中
							holder.mTvInvitedUserToSolve.setText("您已付款成功！正在为您分配对应门诊的医生...");
							holder.mTvInvitedUserToSolve.setVisibility(View.VISIBLE);
						} else if (9 == statusCode) { //医生已下线
							holder.mTvInvitedUserToSolve.setTextColor(Color.parseColor("#03A9F4"));
							holder.mTvInvitedUserToSolve.setText("医生已下线，如需医生再次解答，请重新发帖提问");
							holder.mTvInvitedUserToSolve.setVisibility(View.VISIBLE);
						}

						dealInviteDoctor(entity);
					}
				}
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				// load runs first so the thread still appears on any invite error; code 1004 then
				// returns without the default error handling.
				load(true);
				if (1004 == errorCode) return;
				super.onError(errorCode, errorMsg);
			}
		});
	}

	/**
	 * The reply is kept only when it has a doctor name. It is marked post type 1, doctorAsk true
	 * and pid -1 and keeps the question id, and load puts it first on each page.
	 */
	private void requestDoctorReplyInfo(int questionId) {
		HttpApi.fetchPostInviteDoctorReplyData(context, questionId)
				.subscribe(new ProgressSingleObserver<PostDetail.DataEntity>() {
					@Override
					public void onNext(PostDetail.DataEntity entity) {
						if (!TextUtils.isEmpty(entity.getDoctorName())) {
							entity.setPost_type(1);
							entity.setDoctorAsk(true);
							entity.setPid(-1); //-1标志医生回复
							entity.setQuestionId(questionId);
							doctorReplyDataEntity = entity;
						}
						load(true);
					}

					@Override
					public void onError(int errorCode, String errorMsg) {
						load(true);
						super.onError(errorCode, errorMsg);
					}
				});
	}

	private void dealInviteUser(@NonNull List<PostDetailInviteEntity.InviteListBean> inviteList) {
		// The root is made INVISIBLE so it takes part in layout and can be measured, then the
		// posted task records its height and sets it GONE, ready for the toggle to expand.
		LinearLayout inviteUserLayout = (LinearLayout) holder.mLlInviteUserRoot.findViewById(R.id.ll_post_detail_header_invite_user);
		holder.mLlInviteUserRoot.setVisibility(View.INVISIBLE);
		inviteUserLayout.removeAllViews();

		mInviteMoreLinearLayout = new LinearLayout(context);
		mInviteMoreLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mInviteMoreLinearLayout.setVisibility(View.GONE);
		mInviteMoreLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		mInviteMoreLinearLayout.setDividerDrawable(context.getResources().getDrawable(R.drawable.lin_dividers_gray_half_of_1dp));

		for (int i = 0; i < inviteList.size(); i++) {
			PostDetailInviteEntity.InviteListBean bean = inviteList.get(i);
			View item = LayoutInflater.from(context).inflate(R.layout.item_post_detail_header_invite_user, null);
			CircleImageView headIcon = (CircleImageView) item.findViewById(R.id.civ_post_detail_header_avatar);
			TextView userName = (TextView) item.findViewById(R.id.tv_post_detail_header_name);
			TextView replyNumber = (TextView) item.findViewById(R.id.tv_post_detail_header_desc);
			TextView invite = (TextView) item.findViewById(R.id.tv_post_detail_header_invite);

			ImageLoader.getInstance().displayIcon(context, bean.getAvatar(), headIcon);
			userName.setText(bean.getInvitedUserName());
			replyNumber.setText(String.format("最近回复过%s个相关问题", bean.getReplyCount()));
			// The invite button is enabled only for rows not yet invited; a successful request
			// turns it into a disabled "已邀请".
			invite.setEnabled(bean.getIsInvited() == 0);
			invite.setText(bean.getIsInvited() == 0 ? "邀请" : "已邀请");
			invite.setOnClickListener(v ->
					HttpApi.postInviteUser2(context, bean.getId()).subscribe(new ProgressSingleObserver<JsonElement>() {
						@Override
						public void onNext(JsonElement element) {
							invite.setText("已邀请");
							invite.setEnabled(false);
						}
					}));

			item.post(() -> singleInviteUserItemHeight = item.getHeight());

			// Rows 0 and 1 go into the visible layout and the rest into the hidden extra list:
			// with 5 users, 2 show, 3 wait behind the "more" row.
			if (i > 1) {
				mInviteMoreLinearLayout.addView(item);
			} else {
				inviteUserLayout.addView(item);
			}
		}

		if (inviteList.size() > 2) {
			View moreInvite = LayoutInflater.from(context).inflate(R.layout.item_post_detail_header_invite_more, null);
			moreInvite.post(() -> inviteMoreHeight = moreInvite.getHeight());
			// Tapping "more" swaps the row for the hidden list and animates its height from 0 to
			// rowHeight * rows over 500 ms. tempHeight keeps the root's starting height, because
			// inviteUserRootHeight changes each frame. Once the value passes the removed row's
			// height, the root grows by the difference: root 200, more 40, value 180 gives 340.
			moreInvite.setOnClickListener(v -> {
				inviteUserLayout.removeView(moreInvite);
				inviteUserLayout.addView(mInviteMoreLinearLayout);
				int tempHeight = inviteUserRootHeight;
				ValueAnimator va = ValueAnimator.ofInt(0, singleInviteUserItemHeight * mInviteMoreLinearLayout.getChildCount()).setDuration(500);
				va.addUpdateListener(animation -> {
					int value = (int) animation.getAnimatedValue();
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mInviteMoreLinearLayout.getLayoutParams();
					lp.height = value;
					mInviteMoreLinearLayout.setLayoutParams(lp);
					if (value > inviteMoreHeight) {
						LinearLayout.LayoutParams inviteLp = (LinearLayout.LayoutParams) holder.mLlInviteUserRoot.getLayoutParams();
						inviteLp.height = tempHeight + value - inviteMoreHeight;
						inviteUserRootHeight = inviteLp.height;
						holder.mLlInviteUserRoot.setLayoutParams(inviteLp);
					}
				});
				va.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Returns the list to the top once the expansion ends.
						lv.setSelection(0);
					}
				});
				va.start();
			});

			inviteUserLayout.addView(moreInvite);
		}
		holder.mLlInviteUserRoot.post(() -> {
			inviteUserRootHeight = holder.mLlInviteUserRoot.getHeight();
			holder.mLlInviteUserRoot.setVisibility(View.GONE);
		});
	}

	private void dealInviteDoctor(@NonNull PostDetailInviteEntity inviteEntity) {
		// Server amounts are divided by 100 for display: amount 2000 and coupon 500 give 20.0, 5.0
		// and a price of 15.0. BigDecimal rounds the difference to 2 places to trim float noise,
		// and a negative price shows as 0.
		holder.mLlInviteDoctorRoot.setVisibility(View.INVISIBLE);
		PostDetailInviteEntity.CouponEntity couponEntity = inviteEntity.getCouponEntity();
		float couponDenominationFloat = couponEntity.getqCouponDenomination() / 100.f;
		holder.mTvDoctorCoupon.setText(couponDenominationFloat == 0 ? "根据问题分配给对应门诊的医生" : String.format("问诊券抵扣%s元", couponDenominationFloat));

		float originPrice = couponEntity.getqAmount() / 100.f;
		float realPrice = originPrice - couponDenominationFloat;
		realPrice = new BigDecimal(realPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		// The struck-through original price appears only when there is a coupon.
		if (couponEntity.getqCouponDenomination() == 0) {
			holder.mTvDoctorOriginalPrice.setVisibility(View.GONE);
		} else {
			holder.mTvDoctorOriginalPrice.setVisibility(View.VISIBLE);
			holder.mTvDoctorOriginalPrice.getPaint().setFlags(holder.mTvDoctorOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.mTvDoctorOriginalPrice.setText(String.format("¥%s", couponEntity.getqAmount() / 100.f));
		}

		// The price button is active only at status 0; any other status shows "已邀请".
		holder.mTvDoctorRealPrice.setEnabled(inviteEntity.getStatusCode() == 0);
		holder.mTvDoctorRealPrice.setText(inviteEntity.getStatusCode() == 0 ? String.format("¥%s/次", realPrice >= 0 ? realPrice : 0) : "已邀请");
		holder.mTvDoctorRealPrice.setOnClickListener(v -> {
			HashMap<String, Object> maps = new HashMap<>();
			// Builds the question from the opening post: each text piece overwrites question, so
			// the last one wins, and every image is collected in order.
			List<MessageEntity> messageEntities = PostDetailUtil.parseMessages(lzEntity.getMessage());

			String question = "";
			List<String> images = new ArrayList<>();
			for (MessageEntity entity : messageEntities) {
				switch (entity.getType()) {
					case "text":
						question = entity.getContent();
						break;
					case "img":
						images.add(entity.getContent());
						break;
				}
			}

			float price = couponEntity.getqAmount() / 100.f - couponEntity.getqCouponDenomination() / 100.0f;
			// A price above zero opens PayMoneyActivity with the question, images and coupon.
			// Otherwise askQuestion2 is sent directly, and on success the button is disabled.
			if (price > 0) {
				//跳转到PayMoneyActivity，并传递参数：图片，问题，isPrivate（公开），coupon_id（问诊券Id），doctor_name:自动分配医生
				if (Tools.isNotEmpty(images) && images.size() > 0) {
					maps.put("images", images);
				}

				maps.put("question", question);
				maps.put("isPrivate", 0);
				maps.put("coupon_id", couponEntity.getqCouponID());
				maps.put("doctor_name", "自动分配医生");
				maps.put("pay_money", couponEntity.getqAmount() / 100.f);
				maps.put("coupon_pay_money", couponDenominationFloat);
				maps.put("isFromInviteDoctor", true);
				maps.put("tid", tid);
				PayMoneyActivity.start(getActivity(), maps);
			} else { //价格为零，创建问题
				//content (str) - 求诊内容
				//private (str) - 是否私密问题 0公开 1私密
				//coupon_id (str) - 问诊券ID
				//img (str) - 上传图片，多张图片用逗号分隔
				Map<String, String> params = new ArrayMap<>();
				params.put("content", question);
				params.put("private", "0");
				params.put("coupon_id", couponEntity.getqCouponID() + "");

				StringBuilder imagesBuilder = new StringBuilder();
				if (images.size() > 0) {
					// Adds commas only between items: [a, b, c] gives "a,b,c", and no images gives
					// "".
					for (int i = 0; i < images.size(); i++) {
						if (i == images.size() - 1) {
							imagesBuilder.append(images.get(i));
						} else {
							imagesBuilder.append(images.get(i)).append(",");
						}
					}
				}
				params.put("img", imagesBuilder.toString());
				params.put("tid", String.valueOf(tid));

				HttpApi.askQuestion2(context, params).subscribe(new ProgressSingleObserver<AskQuestionResponse>(dialog) {
					@Override
					public void onNext(AskQuestionResponse response) {
						holder.mTvDoctorRealPrice.setEnabled(false);
						holder.mTvDoctorRealPrice.setText("已邀请");
					}
				});
			}
		});

		// After layout the panel height is recorded, then it stays open only when coming from
		// sending the post.
		holder.mLlInviteDoctorRoot.post(() -> {
			inviteUserRootHeight = holder.mLlInviteDoctorRoot.getHeight();
			holder.mLlInviteDoctorRoot.setVisibility(isFromSendPost ? View.VISIBLE : View.GONE);
		});

		// The panel starts open here, so the arrow points up and the next toggle collapses it.
		if (isFromSendPost) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.invite_arrow_up);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.mTvInviteController.setCompoundDrawables(null, null, drawable, null);
			isShowInviteAnimation = false;
		}
	}

	private void loadCircles() {
		// Only the thread author sees the circles row and can open the circle picker; the current
		// circles are fetched for that row.
		final boolean isPostMaster = postDetail.getAuthorid() == SPUtil.getInstance().getUid();
		if (isPostMaster) {
			holder.postDetailCirclesView.setVisibility(View.VISIBLE);
			holder.postDetailCirclesView.setOnItemClickListener(view -> {
				SelectCirclesActivity.start(getActivity(), tid, holder.postDetailCirclesView.getData(), REQUEST_CODE_CIRCLES);
				AnalyticsEvents.reportEvent("quanzi_v8.1.0", "detailed_master", "选择圈子");
			});
			HttpApi.fetchThreadTags(getContext(), tid).subscribe(new ProgressSingleObserver<BBSCircleListBean>() {
				@Override
				public void onNext(BBSCircleListBean bbsCircleListBean) {
					holder.postDetailCirclesView.setCircles(bbsCircleListBean.getList());
					super.onNext(bbsCircleListBean);
				}
			});
		} else {
			holder.postDetailCirclesView.setVisibility(View.GONE);
		}
	}

	private void loadShoppingData(@NonNull Context context) {
		// Reads the goods id from the activity intent; without an activity the id is 0 and nothing
		// is requested.
		int recommendId = getActivity() != null ? getActivity().getIntent().getIntExtra(KEY_BOTTOM_GOODS, 0) : 0;
		if (recommendId > 0) {
			final ErrorHandlerObserver<PostDetailBottomGoods> subscribe = new ErrorHandlerObserver<PostDetailBottomGoods>() {
				@Override
				public void onNext(PostDetailBottomGoods bottomGoods) {
					bottomShoppingView.setShoppingDatas(bottomGoods.getGlist());
					bottomShoppingView.setVisibility(View.VISIBLE);
					super.onNext(bottomGoods);
				}
			};
			HttpApi.fetchRecommendedGoods(context, recommendId).subscribe(subscribe);
		}
	}


	private void load(boolean showDialog) {
		DefineProgressDialog defineProgressDialog = null;
		// showDialog marks a full load (first load, reload, vote, reply): only then are the
		// header, ads and tip banner rebuilt. Paging, sorting and filters pass false.
		if (showDialog && getActivity() != null) {
			//不是加载更多的时候才显示加载动画
			defineProgressDialog = DialogUtils.createProgressDialog(getActivity(), null);
		}

		final Map<String, String> params = new ArrayMap<>(5);
		params.put("tid", String.valueOf(tid));
		params.put("see", String.valueOf(see));
		// Floor mode sends limit, tofloor and isfloor in place of page.
		if (toFloor == 0) {
			params.put("page", String.valueOf(page));
		} else {
			params.put("limit", String.valueOf(20));
			params.put("tofloor", String.valueOf(toFloor));
			params.put("isfloor", String.valueOf(1));
		}

		final ProgressSingleObserver<PostDetail> subscribe = new ProgressSingleObserver<PostDetail>(defineProgressDialog) {
			@Override
			public void onNext(@io.reactivex.annotations.NonNull PostDetail postDetail) {
				// Live and event threads redirect and finish this screen before postDetail is
				// stored, so nothing below runs for them.
				if (postDetail.isZhibo() && postDetail.isJumpZhiboView()) { //跳转到直播页
					CommonActivity.openUrl(context, postDetail.getZhibo_link());
					getActivity().finish();
					return;
				}
				if (postDetail.isEvent() && !skipEvent) {
					//如果是活动帖,则跳转到活动界面
					PostEventFragment.launch(context, tid);
					getActivity().finish();
					return;
				}
				// The reply screen opens at most once, because onComplete clears loadFirst after
				// the first load.
				if (openReply && loadFirst) {
					CommunityPostReplyActivity.launchForResult(getActivity(), tid, 0, null, false, 114);
				}

				PostDetailFragment.this.postDetail = postDetail;
				PostDetail.Forum forum = postDetail.getForum();
				if (forum != null) {
					// A forum that is not open (is_open != 1) shows the -50 error view, which
					// opens the jump URL after 300 ms.
					if (forum.getIs_open() == 1) {
						if (showDialog) {
							// The thread author gets no header ad; other readers get the displayer
							// bound and setAd.
							if (postDetail.getAuthorid() != SPUtil.getInstance().getUid()) {//非楼主
								AdvertiseManager.getInstance().bindDisplayer(holder.adDisplayer, "threadDetail", fid);
								setAd();
							} else {
								holder.adDisplayer.setVisibility(View.GONE);
								holder.vAdLine.setVisibility(View.GONE);
							}
						}

						// Fewer rows than the page limit means the last page: 12 rows with a limit
						// of 20 sets hasMoreData false.
						if (postDetail.getData().size() < postDetail.getLimit()) {
							hasMoreData = false;
						}

						if (doctorReplyDataEntity != null) {
							postDetail.getData().add(0, doctorReplyDataEntity);
						}
						// handlePostDetail runs with the authorMap as it stands; loadAuthors fills
						// the map in the background and then repaints the header (on full loads)
						// and the adapter.
						loadAuthors(showDialog);
						handlePostDetail(showDialog);
						initDownLoadSgye(showDialog);
					} else {
						addErrorView(-50, forum.getJump_url());
					}
				} else {
					// With no forum object, only the guess-you-like footer is added.
					if (holder.flGuessYouLike.getVisibility() != View.VISIBLE && !isAddGuessYouLike) {
						addGuessYouLikeFooterView();
					}
				}
			}

			@Override
			public void onError(int errCode, String errMsg) {
				DebugLog.error("test6", "errorCode: " + errCode + ",errorMessage: " + errMsg);
				// For these three codes with a saved BBS user, a non-cancelable dialog appears.
				// Guests may contact the admin (which true) or clear all app data and restart at
				// GuideActivity. Others are told to log in again; only which false clears data and
				// restarts.
				if (errCode == 1000 || errCode == 8002 || errCode == 8003) {
					SPUtil appPreferences = SPUtil.getInstance();
					final BBSUserInfo userInfo = appPreferences.getBBSUserInfo();
					if (userInfo != null) {
						final CommonDialogFragment dialogFragment = new CommonDialogFragment();
						final String leftButtonText, rightButtonText;
						final boolean isGuest = userInfo.isVisitor();
						Spanned message;
						if (isGuest) {
							message = Html.fromHtml("(" + errCode + ")游客帐号" + appPreferences.getUserName() + "(UID:" + appPreferences.getUid() + ")已失效，<font color=\"#FF6186\">如需找回帐号请截图保存此页面</font>，并联系管理员处理，也可以重新注册新帐号。");
							leftButtonText = "联系管理员";
							rightButtonText = "去注册";
						} else {
							final Oauth oauth = userInfo.getOauth();
							final OauthItem mobile = oauth.getMobile();
							final OauthItem wechat = oauth.getWechat();
							final OauthItem sinaWeibo = oauth.getSina();
							final OauthItem facebook = oauth.getFacebook();

							final List<String> bindInfoList = new ArrayList<>();
							// The hint names the first bound account in the order phone, WeChat,
							// Weibo, Facebook: bound only to WeChat gives "微信" plus the user name.
							if (mobile.isBinded()) bindInfoList.add("手机");
							if (wechat.isBinded()) bindInfoList.add("微信");
							if (sinaWeibo.isBinded()) bindInfoList.add("微博");
							if (facebook.isBinded()) bindInfoList.add("Facebook");
							message = Html.fromHtml("(" + errCode + ")登录信息已过期，请使用<font color=\"#FF6186\">" + (bindInfoList.size() > 0 ? bindInfoList.get(0) : "") + appPreferences.getUserName() + "</font>重新登录噢~");

							leftButtonText = "";
							rightButtonText = "去登录";
						}

						dialogFragment.setMessage(message)
								.setCartoonPic(1)
								.setLeftButtonText(leftButtonText)
								.setRightButtonText(rightButtonText)
								.setCancelabled(false)
								.setMessageGravity(Gravity.START)
								.setAutoCallDismiss(false)
								.setOnDialogButtonClickListener((dialog, which) -> {
									if (isGuest) {
										if (which) {
											CommonActivity.openUrl(getActivity(), "https://common.forum.example/fankui/");
										} else {
											dialogFragment.dismiss();
											Tools.clearUserData(CrazyApplication.getInstance());
											Intent intent = new Intent(CrazyApplication.getInstance(), GuideActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											CrazyApplication.getInstance().startActivity(intent);
										}
									} else {
										if (!which) {
											Tools.clearUserData(CrazyApplication.getInstance());
											Intent intent = new Intent(CrazyApplication.getInstance(), GuideActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											CrazyApplication.getInstance().startActivity(intent);
										}
										dialogFragment.dismiss();
									}
								});
						Tools.showDialogFragment(getActivity(), dialogFragment, "SimpleObserverDialog");
					}
				} else if (errCode != 2062) {
					ToastUtils.showShort("(" + errCode + ")" + errMsg);
				}

				if (errCode == 2062 || errCode == 2010) addErrorView(errCode, errMsg);
			}

			@Override
			public void onComplete() {
				// loadFirst is cleared even on error, so openReply opens the reply screen at most
				// once.
				loadFirst = false;
				super.onComplete();
				if (pullRefreshView != null) pullRefreshView.onFooterRefreshComplete();
				// After a later page, the list is nudged down 30dp over a second so the new rows
				// come into view.
				if (page != 1) {
					if (lv != null)
						lv.smoothScrollBy(DensityUtil.dip2px(30), 1000);
				}
			}
		};

		HttpApi.fetchPostDetail(context, params).subscribe(subscribe);
	}

	private void setAd() {
		Advertise advertise = getAdvertise();
		// Forum 1929 rebinds the displayer to the ivf slot and starts scrolling once the view is
		// laid out.
		if (fid == 1929) { //试管婴儿频道
			AdvertiseManager.getInstance().bindDisplayer(holder.adDisplayer, "threadDetail_ivf", fid);
			holder.adDisplayer.post(() -> holder.adDisplayer.startScroll());
		}

		if (advertise == null) holder.vAdLine.setVisibility(View.GONE);
	}

	@Nullable
	private Advertise getAdvertise() {
		if (postDetail != null) {
			String sspAdType = fid == 1929 ? "threadDetail_ivf" : "threadDetail";
			ArrayList<Advertise> advertiseArrayList = AdvertiseManager.getInstance().getAdvertises(sspAdType, postDetail.getFid());
			return advertiseArrayList.isEmpty() ? null : advertiseArrayList.get(0);
		}
		return null;
	}

	private void loadAuthors(boolean is_show_dia) {
		// Joins author ids with leading commas and drops the first: ids 5, 7, 5 give ",5,7,5",
		// then "5,7,5". Duplicates are kept.
		final List<PostDetail.DataEntity> dataEntities = postDetail.getData();
		StringBuilder sbQUIDS = new StringBuilder();
		for (int i = 0; i < dataEntities.size(); i++) {
			sbQUIDS.append(",");
			sbQUIDS.append(dataEntities.get(i).getAuthorid());
		}
		PostDetailUtil.loadPostAuthors(getActivity(), sbQUIDS.toString().replaceFirst(",", ""), authorMap, () -> {
			// The completion is moved to the UI thread before the header and adapter are touched.
			getActivity().runOnUiThread(() -> {
				if (is_show_dia) {
					updateHeaderView();
				}
				adapter.notifyDataSetChanged();
			});
		});
	}

	@SuppressLint({"SetTextI18n", "DefaultLocale"})
	private void updateHeaderView() {
		// A thread with no rows shows the error view for 2010.
		if (postDetail.getData() == null || postDetail.getData().isEmpty()) {
			addErrorView(2010, "帖子不存在");
			return;
		}
		lv.setVisibility(View.VISIBLE);
		// Picks the row with first == 1 as the opening post. If the page has none, the previous
		// lzEntity is kept; if there never was one, the header is left as it is after loading
		// circles and reward info.
		for (int i = 0; i < postDetail.getData().size(); i++) {
			PostDetail.DataEntity pde = postDetail.getData().get(i);
			if (pde.getFirst() == 1) {
				lzEntity = pde;
				break;
			}
		}
		loadCircles();
		loadRewardInfo();
		if (lzEntity == null) return;
		setHeaderUi();
		setHide();
		List<MedalEntity> medalEntities = lzEntity.getMedal(authorMap);
		if (medalEntities != null)
			PostDetailUtil.showMedals(medalEntities, holder.llMedalContainer, context);
		holder.rlTop.setVisibility(postDetail.isTopImageVisible() ? View.VISIBLE : View.GONE);
		setLzStatus();
		setTvTimeEvent();
		setMainContent();
		setGuessYouLike();

		// The special panels run in this order; each may call resetTop and overwrite the header
		// title, text and background, so a later match wins.
		setRobFloor();
		setSort();
		setEssence();
		setActivity();
		setBounty();
		setVote();
		isThisPostisLong();
	}

	private void loadRewardInfo() {
		// The reward panel shows at once for readers; for the author it appears only once rewards
		// exist.
		if (postDetail.getAuthorid() != SPUtil.getInstance().getUid()) { //不是自己
			holder.mLlRewardDetail.setVisibility(View.VISIBLE);
		}

		HttpApi.fetchReward(context, 1, tid, 1, 8).subscribe(new ProgressSingleObserver<RewardThreadEntity>() {
			@Override
			public void onNext(RewardThreadEntity entity) {
				updateReward(entity);
			}
		});
	}

	private void updateReward(@NonNull RewardThreadEntity rewardThreadEntity) {
		// With rewards, avatars are drawn 24dp wide, each after the first overlapping the previous
		// one by 8dp; with none, a fixed prompt is shown.
		if (rewardThreadEntity.optList().size() != 0) {
			holder.mLlRewardDetail.setVisibility(View.VISIBLE);
			holder.llHeadContainer.removeAllViews();
			holder.tvRewardDetail.setText(Html.fromHtml(String.format("已有<font color=\"#FF6186\">%s</font>姐妹打赏", rewardThreadEntity.count)));

			int count = rewardThreadEntity.optList().size();
			for (int i = 0; i < count; i++) {
				RewardThreadEntity.RewardItem item = rewardThreadEntity.optList().get(i);
				ImageView headIcon = new ImageView(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(24), DensityUtil.dip2px(24));
				if (item == rewardThreadEntity.optList().get(0)) {
					lp.leftMargin = 0;
				} else {
					lp.leftMargin = -DensityUtil.dip2px(8);
				}
				ImageLoader.getInstance().displayIcon(context, item.avatar, headIcon);
				headIcon.setLayoutParams(lp);
				holder.llHeadContainer.addView(headIcon);
			}
		} else {
			holder.tvRewardDetail.setText("打赏是最好的赞美");
		}
	}

	@SuppressLint("DefaultLocale")
	private void setHeaderUi() {
		final CircleContentListBean.TagBean tag = postDetail.getTag();
		// The title shows the thread's circle tag and opens that circle on tap; without a tag the
		// title is hidden, and the forum's icon (shown once the post is here: a tap reads it) leads
		// to the forum's list.
		ivTitle.setVisibility(View.VISIBLE);
		if (tag != null && !TextUtils.isEmpty(tag.tag_name)) {
			tvTitle.setText(tag.tag_name);
			if (!TextUtils.isEmpty(tag.icon))
				ImageLoader.getInstance().displayIcon(context, tag.icon, ivTitle);
			else ivTitle.setVisibility(View.GONE);
			tvTitle.setOnClickListener(v -> CircleContentListActivity.start(context, tag.tag_id));
		} else {
			tvTitle.setVisibility(View.GONE);
		}
		tvReplyNum.setText(String.format("已有%d条回复", postDetail.getReplies()));
		// Reply, like and collect counts are hidden at 0; liked and collected states turn their
		// counts pink.
		if (postDetail.getReplies() == 0) {
			tvReplyNum.setVisibility(View.GONE);
		}
		tvLikeNum.setText(String.valueOf(lzEntity.getUseful()));
		tvLikeNum.setVisibility(lzEntity.getUseful() == 0 ? View.GONE : View.VISIBLE);
		ivCollect.setSelected(postDetail.isFavorite());
		ivLike.setEnabled(!lzEntity.isMy_useful());
		tvLikeNum.setTextColor(lzEntity.isMy_useful() ? 0xFFFF668A : 0XFF999999);
		holder.tvSubject.setText(postDetail.getSubject());
		holder.tvSubject.setVisibility(TextUtils.isEmpty(postDetail.getSubject()) ? View.GONE : View.VISIBLE);

		if (postDetail.getFavoriteCount() == 0) {
			mTvCollectNum.setVisibility(View.GONE);
		} else {
			mTvCollectNum.setVisibility(View.VISIBLE);
			mTvCollectNum.setText(String.valueOf(postDetail.getFavoriteCount()));
			mTvCollectNum.setTextColor(postDetail.isFavorite() ? 0xFFFF668A : 0XFF999999);
		}

		ImageLoader.getInstance().displayAvatarWithHat(context, lzEntity.getAvatar(), lzEntity.getHat_avatar(authorMap), holder.ivAvatar, lzEntity.isPutHat(authorMap));
		holder.tvLzName.setText(postDetail.getAuthor());

		// The level line shows the institution slogan first, then "管理员" for admins, then the
		// author info text.
		if (lzEntity.getIs_institution(authorMap) == 1) {
			holder.tvLevel.setText(lzEntity.getInstitution_slogan(authorMap));
		} else {
			holder.tvLevel.setText(lzEntity.getIs_admin(authorMap) == 1 ? "管理员" : PostDetailUtil.getAuthorInfo(lzEntity, authorMap));
		}
	}

	@SuppressLint("SetTextI18n")
	private void setHide() {
		// isLzHidden means displayorder -10. Hiding removes edit, the bottom bar and the essence
		// label.
		holder.tvEdit.setVisibility(isLzHidden() ? View.GONE : View.VISIBLE);
		holder.tvHide.setText(isLzHidden() ? "取消隐藏" : "隐藏");
		llBottom.setVisibility(isLzHidden() ? View.GONE : View.VISIBLE);
		holder.tvHeaderTitle.setVisibility(isLzHidden() && lzEntity.getIs_admin() == 0 ? View.GONE : View.VISIBLE);
		if (isLzHidden()) holder.tvEssence.setVisibility(View.GONE);
		// With the show-hidden-content preference on, the body stays visible even for a hidden
		// post.
		final boolean isShowAll = SPUtil.getInstance().isShowHiddenContent();
		if (!isShowAll) {
			if (isLzHidden()) {
				holder.tvSubject.setVisibility(View.GONE);
			}
			holder.llPostMain.setVisibility(isLzHidden() ? View.GONE : View.VISIBLE);
			if (isLzHidden()) {
				int type = PostDetailUtil.getAuthorType(lzEntity);
				// The hint text is chosen by author type: the author and boss types get the longer
				// hint, everyone else gets the short one.
				holder.tvHideTip.setText(type == AUTHOR_TYPE_LZ || type == AUTHOR_TYPE_BOSS ?
						"帖子隐藏后对TA人不可见；点击取消隐藏可恢复。" : "该楼层内容已被作者隐藏");
				holder.tvHideTip.setVisibility(View.VISIBLE);
			} else {
				holder.tvHideTip.setVisibility(View.GONE);
			}
		} else {
			holder.llPostMain.setVisibility(View.VISIBLE);
		}

		//管理员隐藏主贴信息
		holder.tvHideStatus.setVisibility(isLzHidden() && PostDetailUtil.getAuthorType(lzEntity) > 1 ? View.VISIBLE : View.GONE);
		// Display order -1 or -2 switches the label to the admin-hidden text, shown only to types
		// above AUTHOR_TYPE_LZ, and hides the subject.
		if (postDetail.getDisplayorder() == -2 || postDetail.getDisplayorder() == -1) {
			holder.tvHideStatus.setText("已被管理员隐藏");
			holder.tvHideStatus.setVisibility(PostDetailUtil.getAuthorType(lzEntity) > AUTHOR_TYPE_LZ ? View.VISIBLE : View.GONE);
			holder.tvSubject.setVisibility(View.GONE);
		} else {
			holder.tvHideStatus.setText("已被作者隐藏");
		}
	}

	private boolean isLzHidden() {
		return postDetail.getDisplayorder() == -10;
	}

	private void setLzStatus() {
		holder.tvLzViews.setText(NumberUtil.formatCount(postDetail.getViews()));
		// Readers see the view count and follow button but not edit or hide; the author sees the
		// view count in place of the follow button. Both counts are hidden when the post is
		// hidden.
		if (postDetail.getAuthorid() != SPUtil.getInstance().getUid()) {
			// 非自己 隐藏 编辑 显示 关注
			holder.tvBrownNum.setVisibility(View.VISIBLE);
			holder.tvBrownNum.setText(NumberUtil.formatCount(postDetail.getViews()));
			holder.tvEdit.setVisibility(View.GONE);
			holder.tvHide.setVisibility(View.GONE);
			// setFollowedStatus flips whatever label is showing, so here it moves the default
			// label to "已关注".
			if (lzEntity.getIs_follow(authorMap) == 1) {
				setFollowedStatus();
			}
			if (isLzHidden()) {
				holder.tvBrownNum.setVisibility(View.GONE);
			}
		} else {
			// 自己 隐藏 关注 显示 浏览数
			holder.tvFollow.setVisibility(View.GONE);
			holder.tvLzViews.setVisibility(View.VISIBLE);
			if (isLzHidden()) {
				holder.tvLzViews.setVisibility(View.GONE);
			}
		}
	}


	private void setTvTimeEvent() {
		holder.tvTime.setText(DateUtils.formatTimeFromSeconds(lzEntity.getTimestamp()));
		// A long press switches between the relative time and the full date-time; the current mode
		// is kept in lzEntity's time flag.
		holder.tvTime.setOnLongClickListener(v ->
		{
			if (!lzEntity.isTimeFlag()) {
				((TextView) v).setText(DateUtils.formatDateTime(DateUtils.fromEpochSeconds(lzEntity.getTimestamp())));
				lzEntity.setTimeFlag(true);
			} else {
				((TextView) v).setText(DateUtils.formatTimeFromSeconds(lzEntity.getTimestamp()));
				lzEntity.setTimeFlag(false);
			}
			return true;
		});
	}

	private void setMainContent() {
		// Rebuilds the post body from the parsed message pieces, resets mainText and collects any
		// video players; types not listed add nothing.
		releasePlayers();
		curPlayIndex = -1;
		playerViews.clear();
		List<MessageEntity> messageEntities = PostDetailUtil.parseMessages(lzEntity.getMessage());
		List<String> images = new ArrayList<>();
		holder.llPostMain.removeAllViews();
		mainText = "";
		for (int i = 0, size = messageEntities.size(); i < size; i++) {
			MessageEntity entity = messageEntities.get(i);
			switch (entity.getType()) {
				case "text": {
					final String text = entity.getContent();
					mainText += text;
					TextView tvItemPostMain = (TextView) inflater.inflate(R.layout.item_post_detail_post_main_text, null);
					Tools.addInputFilters(tvItemPostMain, new InputFilter[]{new ParagraphSpaceFilter()});
					tvItemPostMain.setText(addLinks(text, postDetail.getKeywords()));
					tvItemPostMain.setMovementMethod(LinkMovementMethod.getInstance());
					holder.llPostMain.addView(tvItemPostMain);
				}
				break;
				case "img":
					PostDetailUtil.addImageView(context, inflater, tid, lzEntity, holder.llPostMain, images, entity, false);
					break;
				case "url":
					// Link pieces come in three forms: a button that opens the URL, an image card
					// with title and cover, or an inline link text.
					if (entity.isBtn()) {
						final TextView tv = (TextView) inflater.inflate(R.layout.items_post_textview_btnstyle, holder.llPostMain, false);
						mainText += entity.getBtn_content();
						// An empty button caption shows "点击".
						tv.setText(TextUtils.isEmpty(entity.getBtn_content()) ? "点击" : entity.getBtn_content());
						tv.setOnClickListener(v -> {
									CommonActivity.openUrl(context, entity.getUrl());
									AnalyticsEvents.reportEvent("社区V4", "帖子详情", "活动链接-按钮");
								}
						);
						holder.llPostMain.addView(tv);
					} else if (entity.getIsImage()) {
						View view = inflater.inflate(R.layout.items_post_image_text_url, holder.llPostMain, false);
						TextView tvTitle = (TextView) view.findViewById(R.id.tv_post_image_text_content);
						TextView tvUrl = (TextView) view.findViewById(R.id.tv_post_image_text_link);
						ImageView ivCover = (ImageView) view.findViewById(R.id.iv_post_image_text_cover);
						String content = entity.getContent();
						// An empty card title falls back to the URL.
						if (TextUtils.isEmpty(content)) {
							tvTitle.setText(entity.getUrl());
						} else {
							tvTitle.setText(content);
						}
						tvUrl.setText(entity.getUrl());
						ImageLoader.getInstance().displayImage(context, entity.getCover(), ivCover);
						view.setOnClickListener(v -> {
							CommonActivity.openUrl(context, entity.getUrl());
						});
						holder.llPostMain.addView(view);
					} else {
						TextView tv = (TextView) inflater.inflate(R.layout.items_post_textview, holder.llPostMain, false);
						// The inline link text consumes long presses.
						tv.setOnLongClickListener(view -> true);
						PostDetailUtil.appendLinkText(tv, entity.getContent(), entity.getUrl());
						holder.llPostMain.addView(tv);
					}
					break;
				case "video":
					VideoPlayerView view = (VideoPlayerView) inflater.inflate(R.layout.item_post_detail_post_main_video, holder.llPostMain, false);
					view.setOnStartPlayListener(this);
					view.setDataSource((BaseFragmentActivity) getActivity(), entity.getContent(), entity.getCover());
					playerViews.add(view);
					holder.llPostMain.addView(view);
					break;
			}
		}
		// On a full first load updateHeaderView normally runs twice (from handlePostDetail and
		// again after loadAuthors), so the count reaches 2 on the second rebuild. Later reloads
		// push it past 2, and this autoplay no longer fires.
		callMethodNum++;
		//第一个视频加入观察
		if (playerViews.size() > 0) {
			VideoPlayerView playerView = playerViews.get(0);
			playerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
					.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					VideoPlayerView videoPlayerView = playerViews.get(0);
					// The listener removes itself on its first callback, so the check runs once
					// per rebuild.
					videoPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					if (isVisibleLocal(playerViews.get(0))) {
						if (callMethodNum == 2 && AppInfoUtil.isNetworkConnected(getActivity())) {    //进帖第二次能获取到位置，自动播放
							playerViews.get(0).setAutoPlay(true);
							firstVideo = true;
						}
					}
				}
			});
		}
	}

	@NonNull
	private CharSequence addLinks(@Nullable String text, @NonNull final List<PostDetail.Keywords> keywords) {
		// Empty text or no keywords returns the text unchanged, and a null text becomes "" through
		// nullToEmpty.
		if (TextUtils.isEmpty(text) || keywords.isEmpty()) return NumberUtil.nullToEmpty(text);
		List<PostDetail.Keywords> keywordsCopy = new ArrayList<>(keywords);
		final int color = 0xFFFF668C;
		final Spannable spannable = new SpannableString(text);
		final String textLowerCase = text.toLowerCase();
		// Each keyword links only its first case-insensitive match, and is removed from the copied
		// list afterwards. "IVF" in "my ivf story" gets a span over 3 to 6. The caller's list is
		// never changed.
		for (final Iterator<PostDetail.Keywords> iterator = keywordsCopy.iterator(); iterator.hasNext(); ) {
			final PostDetail.Keywords keywordsEntity = iterator.next();
			int startIndex = textLowerCase.indexOf(keywordsEntity.getKeyword().toLowerCase());
			if (startIndex >= 0) {
				final UrlClickableSpan urlClickableSpan = new UrlClickableSpan(keywordsEntity.getUrl(), color);
				spannable.setSpan(urlClickableSpan, startIndex, startIndex + keywordsEntity.getKeyword().length(), Spannable
						.SPAN_EXCLUSIVE_EXCLUSIVE);
				iterator.remove();
			}
		}
		return spannable;
	}

	/**
	 * 查看View是否可见
	 */
	public static boolean isVisibleLocal(@NonNull View view)
	{
		// getLocalVisibleRect returns true when any part of the view is visible.
		Rect rect = new Rect();
		return view.getLocalVisibleRect(rect);
	}

	private void setGuessYouLike() {
		PostDetail postDetail = this.postDetail;
		// The embedded guess-you-like widget appears only on the author's own thread when the page
		// has only the opening post and the forum id is nonzero.
		if (postDetail.getFid() != 0
				&& SPUtil.getInstance().getUid() == postDetail.getAuthorid() && postDetail.getData().size() == 1) {
			PostGuessYouLikeView postGuessYouLikeView = new PostGuessYouLikeView(getActivity());
			postGuessYouLikeView.initData(postDetail.getFid(), 4, 1, 3);
			holder.flGuessYouLike.addView(postGuessYouLikeView);
			holder.flGuessYouLike.setVisibility(View.VISIBLE);
			holder.mLineGuessLike.setVisibility(View.VISIBLE);
		} else {
			holder.flGuessYouLike.setVisibility(View.GONE);
			holder.mLineGuessLike.setVisibility(View.GONE);
		}
		// The sofa row shows when the page holds only the opening post, meaning no replies yet.
		if (postDetail.getData().size() == 1) {
			holder.tvSofa.setVisibility(View.VISIBLE);
			holder.ivSofa.setVisibility(View.VISIBLE);
			holder.vLineSofa.setVisibility(View.VISIBLE);
		} else {
			holder.tvSofa.setVisibility(View.GONE);
			holder.ivSofa.setVisibility(View.GONE);
			holder.vLineSofa.setVisibility(View.GONE);
		}

		Rect bounds = new Rect();
		boolean localVisible = holder.flGuessYouLike.getLocalVisibleRect(bounds);
		// The jump arrow shows after sending a post when the widget has a laid-out bottom edge but
		// is not on screen.
		ivGuessYouLike.setVisibility(isFromSendPost && bounds.bottom != 0 && !localVisible ? View.VISIBLE : View.GONE);
	}

	private void setRobFloor() {
		// Bit 0x4 of status marks a floor-grab thread: status 6 (binary 110) gives 6 & 4 = 4.
		// Times are seconds, multiplied by 1000 for formatting.
		if ((postDetail.getStatus() & 0x4) == 4) {
			resetTop();
			holder.tvHeaderTitle.setText("抢楼");
			final String des = String.format("本帖为抢楼贴, 截止楼层: %d\n抢楼开始: %s\n抢楼结束: %s\n奖励楼层: %s",
					postDetail.getStopfloor(),
					DateUtils.formatDate(postDetail.getStarttimefrom() * 1000L, "yyyy-MM-dd HH:mm"),
					DateUtils.formatDate(postDetail.getStarttimeto() * 1000L, "yyyy-MM-dd HH:mm"),
					postDetail.getRewardfloor());
			holder.tvHeaderDes.setText(des);
			holder.ivHeadBg.setImageResource(R.drawable.bbs_imgbg_grab);
			holder.tvHide.setVisibility(View.GONE);
		}
	}

	private void resetTop() {
		// Only acts when the top panel is visible; it switches the header to the 178dp zoom image
		// and marks the post non-normal, which turns on the title fade.
		if (holder.rlTop.getVisibility() == View.VISIBLE) {
			holder.ivHeadBg.getLayoutParams().height = DensityUtil.dip2px(178);
			holder.ivHeadBg.requestLayout();
			lv.setImageBig(holder.ivHeadBg, DensityUtil.dip2px(178));
			isNormalPost = false;
		}
	}

	/**
	 * Lists each option as "title: value", one per line with no trailing newline: two options give
	 * "A: 1\nB: 2". Only three forum and sort pairs set their own background; others keep the
	 * current image.
	 */
	private void setSort() {
		final PostDetail.SortEntity pde = postDetail.getSort();
		if (pde == null) return;
		String des = "";
		final List<PostDetail.SortEntity.OptionlistEntity> lists = pde.getOptionlist();
		for (int i = 0; i < lists.size(); i++) {
			final PostDetail.SortEntity.OptionlistEntity oe = lists.get(i);
			des += oe.getTitle() + ": " + oe.getValue() + (i != lists.size() - 1 ? "\n" : "");
		}
		resetTop();
		holder.tvHeaderDes.setText(des);
		holder.tvHeaderTitle.setText(pde.getName());
		if (postDetail.getFid() == 2258 && postDetail.getSortid() == 3) {
			holder.ivHeadBg.setImageResource(R.drawable.bbs_imgbg_pregnancy);
		} else if (postDetail.getFid() == 1929 && postDetail.getSortid() == 26) {
			holder.ivHeadBg.setImageResource(R.drawable.bbs_imgbg_seeadr);
		} else if (postDetail.getFid() == 25 && postDetail.getSortid() == 15) {
			holder.ivHeadBg.setImageResource(R.drawable.bbs_imgbg_produce);
		}
	}

	@SuppressLint("StringFormatInvalid")
	private void setEssence() {
		// With no quality data, forum 2153 hides the essence label and shows the import tip unless
		// the post is hidden. Type 1 uses the column strings, others the essence strings, and a
		// telmerio of 0 picks the version without an amount.
		final PostDetail.QualityEntity pde = postDetail.getQuality();
		if (pde == null) {
			if (postDetail.getFid() == 2153) {
				holder.tvEssence.setVisibility(View.GONE);
				holder.tvImportTips.setVisibility(!isLzHidden() ? View.VISIBLE : View.GONE); //显示值
			}
			return;
		}
		holder.tvImportTips.setVisibility(View.GONE);
		holder.tvEssence.setVisibility(!isLzHidden() ? View.VISIBLE : View.GONE);
		holder.tvEssence.setBackgroundResource(R.drawable.bbs_bg_post_jinghua);
		if (pde.getType() == 1) {
			String format = pde.getTelmerio() == 0 ?
					String.format(getResources().getString(R.string.post_detail_special_column_0), pde.getColumn_name()) :
					String.format(getResources().getString(R.string.post_detail_special_column), pde.getColumn_name(), pde.getTelmerio());
			holder.tvEssence.setText(Html.fromHtml(format));
		} else {
			String format = pde.getTelmerio() == 0 ?
					getResources().getString(R.string.post_detail_essence_0) :
					String.format(getResources().getString(R.string.post_detail_essence), pde.getTelmerio());

			holder.tvEssence.setText(Html.fromHtml(format));
		}
	}

	private void setActivity() {
		final PostDetail.ActivityEntity pde = postDetail.getActivity();
		// Activity threads have special 4 and activity data. When starttimeto is 0, "至 %s" becomes
		// "%s" and "" is passed, so the count of placeholders and arguments stays equal: START, ""
		// and PLACE give "START \nPLACE".
		if (postDetail.getSpecial() == 4 && pde != null) {
			holder.tvEssence.setVisibility(View.GONE);
			holder.tvHide.setVisibility(View.GONE);
			holder.llActivity.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImageWithPlaceholder(context, pde.getAttachurl(), holder.ivHeadBg, R.drawable.bbs_imgbg_activity);
			holder.tvHeaderTitle.setText("活动");
			String des = "%s 至 %s\n%s";
			if (pde.getStarttimeto() == 0) {
				des = des.replace("至 %s", "%s");
			}
			des = String.format(des,
					DateUtils.formatDate(pde.getStarttimefrom() * 1000L, "yyyy-MM-dd HH:mm"),
					pde.getStarttimeto() == 0 ? "" : DateUtils.formatDate(pde.getStarttimeto() * 1000L, "yyyy-MM-dd HH:mm"),
					pde.getPlace());
			holder.tvHeaderDes.setText(des);
			// The detail text is trimmed the same way, for a missing end time and a missing
			// sign-up deadline, keeping seven placeholders for the seven arguments.
			String content = "类型: %s\n时间: %s\n   至   %s 商定\n地点: %s\n限定名额: %s\n预计费用: %s\n报名截止: %s";
			if (pde.getStarttimeto() == 0) {
				content = content.replace("\n   至   %s 商定", "%s");
			}
			if (pde.getExpiration() == 0) {
				content = content.replace("\n报名截止: %s", "%s");
			}
			content = String.format(content,
					pde.getClassname(),
					DateUtils.formatDate(pde.getStarttimefrom() * 1000L, "yyyy-MM-dd HH:mm"),
					pde.getStarttimeto() == 0 ? "" : DateUtils.formatDate(pde.getStarttimeto() * 1000L, "yyyy-MM-dd HH:mm"),
					pde.getPlace(),
					pde.getNumber() + "",
					pde.getCost() + "",
					pde.getExpiration() == 0 ? "" : DateUtils.formatDate(pde.getExpiration() * 1000L, "yyyy-MM-dd HH:mm"));
			holder.tvActivity.setText(content);
			holder.btnActivity.setText(pde.isActivityExpired() ? "已结束" : "我要参加");
			holder.btnActivity.setEnabled(!pde.isActivityExpired());
			resetTop();
		}
	}

	private void setBounty() {
		// Bounty threads have special 3. The title uses the absolute price and ceil(0.2 * price):
		// price -50 gives "50" and "10", price 7 gives "7" and "2". The solved badge depends on a
		// best answer existing.
		if (postDetail.getSpecial() == 3) {
			resetTop();
			holder.ivHeadBg.setImageResource(R.drawable.bbs_imgbg_reward);
			holder.tvHeaderTitle.setText(context.getString(R.string.post_detail_reward_jindou, Math.abs(postDetail.getPrice()) + "",
					String.valueOf((int) Math.ceil(0.2 * Math.abs(postDetail.getPrice())))));
			String des = "三天后楼主未设置最佳答案" +
					"\n版主有权代为选择";
			holder.tvHeaderDes.setText(des);
			holder.ivSolved.setVisibility(View.VISIBLE);
			holder.ivSolved.setBackgroundResource(postDetail.getBest() == null
					? R.drawable.bbs_img_postreward_unsolve : R.drawable.bbs_img_postreward_solve);
		}
	}

	private void setVote() {
		// Vote threads have special 1; the vote block is fetched and built separately.
		if (postDetail.getSpecial() == 1) {
			resetTop();
			holder.ivHeadBg.setImageResource(R.drawable.bbs_imgbg_vote);
			holder.tvHeaderTitle.setText("投票");
			holder.tvHide.setVisibility(View.GONE);
			String des = "姐妹们来投上神圣的一票吧";
			holder.tvHeaderDes.setText(des);
			holder.tvEssence.setVisibility(View.GONE);
			loadVoteData();
		}
	}

	private void loadVoteData() {
		HttpApi.fetchVote(context, tid).subscribe(new ProgressSingleObserver<PoVote>() {
			@Override
			public void onNext(PoVote poVote) {
				buildVoteView(poVote);
			}
		});
	}

	private void buildVoteView(@NonNull PoVote poVote) {
		View view;
		// voted 0 shows the voting view, which knows if the viewer is the author; after a vote it
		// reloads, opening the reply screen first if asked. Otherwise the results view is shown.
		if (poVote.voted == 0) {
			CommunityVoteItemView voteItemView = new CommunityVoteItemView(getActivity(), poVote, postDetail.getAuthorid() == SPUtil.getInstance().getUid());
			view = voteItemView.getView();
			voteItemView.voteListener = new CommunityVoteItemView.OnVoteListener() {
				@Override
				public void voteSuccess(List<PoVote.Polloptions> votes, boolean jumpToReplyPost) {
					ToastUtils.showShort("投票成功！");
					AnalyticsEvents.reportEvent("postdetail", "帖子操作", "参加投票");
					if (jumpToReplyPost)
						CommunityPostReplyActivity.launchForResult(getActivity(), tid, 0, null, true, 114);
					reload();
				}

				@Override
				public void voteResult() {
				}
			};
		} else {
			VoteResultView resultView = new VoteResultView(context, poVote);
			view = resultView.getView();
		}
		holder.llVote.removeAllViews();
		holder.llVote.addView(view);
	}

	private void isThisPostisLong() {
		// After layout, the post counts as long when the reward button's screen y is below the
		// screen height; a detached fragment skips the check.
		header.post(() -> {
			if (isDetached()) return;
			int[] location = new int[2];
			holder.tvReward.getLocationOnScreen(location); //底部的按钮位置
			isLongPost = location[1] > DensityUtil.getScreenHeight();
		});
	}

	private void handlePostDetail(boolean is_show_dia) {
		// The header is rebuilt only on a full load of page 1 in the default view; filtered and
		// paged loads touch only the list.
		if (page == 1 && see == 1 && is_show_dia) {
			updateHeaderView();
		}
		updateLv(is_show_dia);
	}

	private void updateLv(boolean is_show_dia) {
		// Works on a copy without the opening post, which lives in the header. An empty later page
		// shows a toast and stops.
		final List<PostDetail.DataEntity> copy = new ArrayList<>(postDetail.getData());
		if (copy.isEmpty() && page != 1) {
			ToastUtils.showShort("没有更多啦!");
			return;
		}
		for (final Iterator<PostDetail.DataEntity> iterator = copy.iterator(); iterator.hasNext(); ) {
			final PostDetail.DataEntity deEntity = iterator.next();
			if (deEntity.getFirst() == 1) iterator.remove();
		}
		// Page 1 replaces the list and adds the first-row style, recommendations and best answer.
		// Readers also get ads and chasing status; the author gets notice status.
		if (page == 1) {
			adapter.addAll(copy, true);
			setAllReply();
			setRecommend(is_show_dia);
			setBest(is_show_dia);
			if (SPUtil.getInstance().getUid() != postDetail.getAuthorid()) { //非楼主
				setBottomAd();
				setFooterAd();
				setBdItem();
				getChasingStatus();
			} else { //楼主,显示提醒状态
				getNoticeStatus();
			}

			// The adapter receives the thread and opening post only on a default full load.
			if (see == 1 && is_show_dia) {
				adapter.setPostDetail(postDetail);
				adapter.setLzEntity(lzEntity);
			}
		} else if (page > 1) {
			adapter.addAll(copy);
		}

		// Once the last page is reached, the guess-you-like footer is added unless the embedded
		// widget is showing.
		if (!hasMoreData && holder.flGuessYouLike.getVisibility() != View.VISIBLE && !isAddGuessYouLike) {
			addGuessYouLikeFooterView();
		}
	}

	private void setAllReply() {
		// Tags the first reply with headType; runs before recommendations and the best answer are
		// put above it.
		final PostDetail.DataEntity pde = adapter.getItem(0);
		if (pde != null) pde.setHeadType(headType);
	}

	private void setRecommend(boolean is_show_dia) {
		if (page == 1 && see == 1 && is_show_dia && recommend == null) {
			recommend = postDetail.getRecommend();
		}
		// Earlier recommend rows are removed first so a repeated call does not duplicate them. Up
		// to 3 go to the top, the first tagged head type 4. With more than 3, the third row's
		// footType is the total count: 5 recommendations put 3 rows in, the third with footType 5.
		if (recommend == null || recommend.isEmpty()) return;
		adapter.getData().removeAll(recommend);
		recommend.get(0).setHeadType(4);
		if (recommend.size() > 3) recommend.get(2).setFootType(recommend.size());
		int count;
		if (recommend.size() < 3) count = recommend.size();
		else count = 3;
		for (int i = 0; i < count; i++) {
			PostDetail.DataEntity deEntity = recommend.get(i);
			deEntity.setRecommend(true);
			adapter.getData().add(i, deEntity);
		}
		adapter.setRecommend(recommend);
		getActivity().runOnUiThread(adapter::notifyDataSetChanged);
	}

	private void setBest(boolean is_show_dia) {
		// Runs only while best is null; the best answer goes at index 0 with head type 5, above
		// the recommendations.
		if (page == 1 && see == 1 && is_show_dia && best == null) {
			best = postDetail.getBest();
			if (best != null) {
				best.setHeadType(5);
				adapter.getData().add(0, best);
				adapter.setBest(best);
			}
		}
	}

	private void setBottomAd() {
		ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
		if (config == null) return;
		ConfigEntry.SspGdtAd sspGdtAd = config.getSsp_gdt_ad();
		if (sspGdtAd == null) return;
		long android_bbs_thread_1 = sspGdtAd.getAndroid_bbs_thread_1();
		// Only forum 2472 with a positive slot id gets the bottom ad. Each load destroys the
		// previous ad view, clears rlAd and renders the new one; any exception is only printed.
		if (fid == 2472 && android_bbs_thread_1 > 0) {
			//广点通底部广告
			try {
				final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); //宽度铺满，高度自适应
				String GDT_AD_ID = android_bbs_thread_1 + "";
				final NativeExpressAD expressAD = new NativeExpressAD(getActivity(), adSize, config.getGDTSplashAdAppId(), GDT_AD_ID,
						new EmptyAdListener() {
							@Override
							public void onADLoaded(List<NativeExpressADView> list) {
								super.onADLoaded(list);
								if (bottomAdView != null) bottomAdView.destroy();
								if (rlAd.getVisibility() != View.VISIBLE) rlAd.setVisibility(View.VISIBLE);
								if (rlAd.getChildCount() > 0) rlAd.removeAllViews();
								bottomAdView = list.get(0);
								rlAd.addView(bottomAdView);
								bottomAdView.render();
							}
						});
				final VideoOption.Builder builder = new VideoOption.Builder();
				builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI); // WIFI状态下可以自动播放视频，非WIFI网络环境不自动播放
				builder.setAutoPlayMuted(true); // 自动播放时静音
				final VideoOption build = builder.build();
				expressAD.setVideoOption(build);
				expressAD.loadAD(1);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void setFooterAd() {
		ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
		if (config == null) return;
		ConfigEntry.SspGdtAd sspGdtAd = config.getSsp_gdt_ad();
		if (sspGdtAd == null) return;
		long android_bbs_thread_2 = sspGdtAd.getAndroid_bbs_thread_2();
		// A placeholder footer is added on each call, but only the first loaded ad is put into it,
		// because footerAdView is checked.
		if (android_bbs_thread_2 <= 0) return;
		final View footerView;
		if ((footerView = LayoutInflater.from(context).inflate(R.layout.feed_h5_item_placement, null)) != null) {
			lv.addFooterView(footerView);
		}
		//广点通底部广告
		final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); //宽度铺满，高度自适应
		String GDT_AD_ID = android_bbs_thread_2 + "";
		final NativeExpressAD expressAD = new NativeExpressAD(getActivity(), adSize, config.getGDTSplashAdAppId(), GDT_AD_ID,
				new EmptyAdListener() {
					@Override
					public void onADLoaded(List<NativeExpressADView> list) {
						super.onADLoaded(list);
						if (footerAdView != null) return;
						footerAdView = list.get(0);
						if (footerView != null && lv != null) {
							final ViewGroup group = (ViewGroup) footerView;
							group.addView(footerAdView);
							footerAdView.render();
						}
					}
				});
		final VideoOption.Builder builder = new VideoOption.Builder();
		builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI); // WIFI状态下可以自动播放视频，非WIFI网络环境不自动播放
		builder.setAutoPlayMuted(true); // 自动播放时静音
		final VideoOption build = builder.build();
		expressAD.setVideoOption(build);
		expressAD.loadAD(1);
	}

	private void setBdItem() {
		ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
		if (config == null) return;
		ConfigEntry.SspGdtAd sspGdtAd = config.getSsp_gdt_ad();
		if (sspGdtAd == null || sspGdtAd.getAndroid_bbs_thread_3() == 0) return;
		// With at least 5 rows, a blank entity of post type 3 is inserted at index 3 as an ad row.
		if (adapter.getCount() >= 5) {
			PostDetail.DataEntity entity = new PostDetail.DataEntity();
			entity.setPost_type(3);
			adapter.getData().add(3, entity);
			adapter.notifyDataSetChanged();
		}
	}

	private void getChasingStatus() {
		HttpApi.fetchChasingStatus(context, tid).subscribe(new ProgressSingleObserver<PostRemindStatusEntity>() {
			@Override
			public void onNext(PostRemindStatusEntity entity) {
				remindStatus = entity.getStatus() == 0 ? STATUS_CHASING : STATUS_CANCEL_CHASING;
			}
		});
	}

	private void getNoticeStatus() {
		HttpApi.fetchNoticeStatus(context, tid)
				.subscribe(new ProgressSingleObserver<PostRemindStatusEntity>() {
					@Override
					public void onNext(PostRemindStatusEntity entity) {
						remindStatus = entity.getStatus() == 0 ? STATUS_NOTICE : STATUS_CANCEL_NOTICE;
					}
				});
	}

	private void initDownLoadSgye(boolean showDialog) {
		// Runs only on full loads. In forum 1929, with the preference set, a random line from
		// sgye_list is shown; otherwise the banner is hidden.
		if (showDialog) {
			if (postDetail.getFid() == 1929) {
				final boolean showSgye = SPUtil.getInstance().isShowDownloadSgye();
				if (showSgye) {
					holder.llDownloadSgye.setVisibility(View.VISIBLE);
					final List<String> sgyes = Arrays.asList(getResources().getStringArray(R.array.sgye_list));
					Random random = new Random();
					int index = random.nextInt(sgyes.size());
					holder.tvSgyeContent.setText(sgyes.get(index));
				} else {
					holder.llDownloadSgye.setVisibility(View.GONE);
				}
			} else {
				holder.llDownloadSgye.setVisibility(View.GONE);
			}
		}
	}

	private void addErrorView(int errCode, @NonNull final String errMsg) {
		// Full-screen error overlay added to the activity; tapping anywhere or the back button
		// finishes the activity. For -50, errMsg carries the jump URL, opened after 300 ms.
		final View v = inflater.inflate(R.layout.error_unexits, container, false);
		View.OnClickListener onClick = clickedView -> getActivity().finish();
		v.setOnClickListener(onClick);
		v.findViewById(R.id.btn_back).setOnClickListener(onClick);
		final TextView tvErrorInfo = (TextView) v.findViewById(R.id.tv_error_info);
		if (errCode == 2062) {
			tvErrorInfo.setText(errMsg);
		} else if (errCode == 2010) {
			tvErrorInfo.setText("帖子不存在");
		} else if (errCode == -50) {
			tvErrorInfo.setText("不在开放时间内");
			new Handler().postDelayed(() -> {
				CommonActivity.openUrl(context, errMsg);
			}, 300);
		}
		getActivity().addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void addGuessYouLikeFooterView() {
		// Needs an attached activity and a nonzero forum id; the flag is set only when the footer
		// was added.
		if (getActivity() != null && postDetail.getFid() != 0) {
			View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_post_guess_you_like, null);
			RelativeLayout footerView = (RelativeLayout) view.findViewById(R.id.rl_footer_post_guess_you_like);
			PostGuessYouLikeView youLikeView = (PostGuessYouLikeView) view.findViewById(R.id.ylv_footer_post_guess_you_like);
			youLikeView.initData(postDetail.getFid(), 4, 1, 3);
			lv.addFooterView(footerView);
			isAddGuessYouLike = true;
		}
	}

	@Override
	public void onDestroyView() {
		// Ad views are destroyed and every player stopped and released, so none keeps playing
		// after the view goes.
		for (int i = 0; i < adViews.size(); i++) {
			adViews.get(i).destroy();
		}
		if (bottomAdView != null) {
			bottomAdView.destroy();
			bottomAdView = null;
		}
		if (footerAdView != null) {
			footerAdView.destroy();
			footerAdView = null;
		}
		super.onDestroyView();
		releasePlayers();

		EventBus.getDefault().unregister(this);
	}

	/** Stops and releases every player of the post body. */
	private void releasePlayers() {
		for (VideoPlayerView playerView : playerViews) {
			playerView.stopScreenHelper();
			playerView.release();
		}
	}

	/**
	 * 返回或者退出fragment时停止视频的播放
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser) {
			stopPlayVideos(null);
		}
	}

	/**
	 * 停止播放
	 */
	public void stopPlayVideos(@Nullable VideoPlayerView exceptPlayer) {
		// Stops the playing video, then records exceptPlayer's index, or -1 with no player;
		// indexOf also gives -1 for a player not in the list. If 0 plays and player 2 starts, 0
		// stops and curPlayIndex becomes 2.
		if (curPlayIndex >= 0) {
			playerViews.get(curPlayIndex).pause();
		}
		if (exceptPlayer == null) {
			curPlayIndex = -1;
		} else {
			curPlayIndex = playerViews.indexOf(exceptPlayer);
		}
	}

	@Subscribe
	public void handleEvent(@NonNull AskQuestionOrderSuccessEvent event) {
		// Any such event marks the doctor invite button as invited and disables it.
		DebugLog.logDebug("Event received");
		holder.mTvDoctorRealPrice.setEnabled(false);
		holder.mTvDoctorRealPrice.setText("已邀请");
	}

	@Override
	public void onResume() {
		// Records a page view, starts screenshot listening, logs an ad view with the current epoch
		// seconds when an ad is cached, and restarts the ad scroll.
		super.onResume();
		BuryTracker.trackPage(getContext(), "内容");
		screenShotListenManager.startListen();
		Advertise advertise = getAdvertise();
		if (advertise != null) {
			Tools.saveAdStatistics(new AdStatistics(1,
					advertise.id, DateUtils.startOfDayEpochSecondsOf(DateUtils.now())), SPUtil.getInstance());
		}
		if(holder != null && holder.adDisplayer != null) {
			holder.adDisplayer.startScroll();
		}
	}

	@Override
	public void onPause() {
		// Stops screenshot listening and the ad scroll that onResume started.
		super.onPause();
		screenShotListenManager.stopListen();
		if (holder != null && holder.adDisplayer != null) {
			holder.adDisplayer.stopScroll();
		}
	}

	@OnClick({R.id.ib_back, R.id.ib_share, R.id.ll_reply, R.id.iv_like, R.id.iv_collect, R.id.iv_wechat, R.id.iv_guess_you_like})
	@Override
	public void onClick(View v) {
		// Back buttons finish first; every other action needs a loaded thread and returns while
		// postDetail is null.
		if (v.getId() == R.id.ib_back || v.getId() == R.id.btn_back) getActivity().finish();
		if (postDetail == null) return;
		switch (v.getId()) {
			case R.id.iv_avatar:
			case R.id.tv_lz_name:
				UserInfoActivity.launch(getActivity(), postDetail.getAuthorid());
				break;
			case R.id.iv_wechat:
				// Threads that allow it share as a mini program; others use the normal WeChat
				// share.
				if (!postDetail.isSmartAppShare()) {
					PostDetailUtil.shareThread(context, tid, Wechat.NAME, lzEntity);
				} else {
					PostDetailUtil.shareMiniProgram(tid, lzEntity);
				}
				AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "帖子快捷分享到微信好友");
				break;
			case R.id.ib_share:
				onRightClick();
				break;
			case R.id.iv_collect:
				collect();
				break;
			case R.id.iv_guess_you_like:
				lv.smoothScrollBy(header.getHeight(), 1000);
				ivGuessYouLike.setVisibility(View.GONE);
				break;
			case R.id.iv_like:
				if (lzEntity != null && lzEntity.isBlackByOther()) {
					ToastUtils.showShort("已被对方拉黑，无法执行操作");
					return;
				}
				like();
				break;
			case R.id.iv_title:
			case R.id.tv_title:
				// A tagged thread opens its circle. Without a tag, a thread from the launch forum
				// finishes this screen, otherwise that forum's list opens.
				CircleContentListBean.TagBean tag = postDetail.getTag();
				if (tag != null) {
					CircleContentListActivity.start(context, tag.tag_id);
				} else {
					if (fid == postDetail.getFid() && getActivity() != null && !getActivity().isFinishing())
						getActivity().finish();
					else
						CommunityPostListActivity.startByFidAndType(context, postDetail.getFid(), postDetail.getTypeid());
				}
				AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "返回群组");
				break;
			case R.id.ll_reply:
				AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复");

				if (lzEntity != null && lzEntity.isBlackByOther()) {
					ToastUtils.showShort("已被对方拉黑，无法执行操作");
					return;
				}

				// When checkBindPhone returns true, the reply is not opened.
				if (PhoneBindHelper.checkAndShowBindDialog(getActivity().getSupportFragmentManager()))
					return;

				stopPlayVideos(null); //回复
				// && binds before ||, so a "转让" in either the main text or the subject shows the
				// warning. which true only closes it; which false opens the reply screen.
				if (!TextUtils.isEmpty(mainText) && mainText.contains("转让") ||
						!TextUtils.isEmpty(postDetail.getSubject()) && postDetail.getSubject().contains("转让")) {
					CommonDialogFragment fragment = new CommonDialogFragment();
					fragment.setMessage("【重要提醒】涉及物品交易，请通过具有交易担保服务的平台进行交易，勿通过微信、QQ或支付宝直接转账，以防诈骗。")
							.setOnDialogButtonClickListener((dialog, which) -> {
								if (which) {
									dialog.dismiss();
								} else {
									CommunityPostReplyActivity.launchForResult(getActivity(), tid, 0, null, false, 114);
								}
							});
					fragment.show(getFragmentManager(), "cdf");
					return;
				}

				CommunityPostReplyActivity.launchForResult(getActivity(), tid, 0, null, false, 114);
				break;
			case R.id.ll_head_container:
				RewardDetailActivity.launch(context, tid, postDetail.getAuthorid(), postDetail.getAuthor(), postDetail.getSubject(), lzEntity.getAvatar());
				break;
			case R.id.tv_follow:
				// Follow or unfollow is chosen from the current label text.
				if (holder.tvFollow.getText().toString().equals("已关注")) {
					showCancelFollow();
				} else {
					PostDetailUtil.followUser(context, postDetail.getAuthorid() + "", new OnLoad() {
						@Override
						public void onSuccess() {
							setFollowedStatus();
							showFllowGuideIfNeed();
						}
					});
				}
				break;
			case R.id.tv_edit:
				PostDetailUtil.showEditPostDialog(context, lzEntity, tid, false);
				break;
			case R.id.tv_hide:
				AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", isLzHidden() ? "取消隐藏正文" : "隐藏正文");
				PostDetailUtil.hidePost(getActivity(), tid, lzEntity.getPid(), !isLzHidden(), this::reload);
				break;
			case R.id.tv_post_detail_header_invite_controller:
				// Taps during an animation are ignored. The expert or doctor panel animates over
				// 500 ms between 0 and inviteUserRootHeight: shown at start with an up arrow,
				// hidden at the end of a collapse. The direction flag flips when the animation
				// ends.
				if (!isInviteAnimationCompleted) return;
				final LinearLayout inviteDoctor = isInviteDoctor ? holder.mLlInviteDoctorRoot : holder.mLlInviteUserRoot;
				ValueAnimator va = ValueAnimator.ofInt(isShowInviteAnimation ? 0 : inviteUserRootHeight, isShowInviteAnimation ? inviteUserRootHeight : 0).setDuration(500);
				va.addUpdateListener(animation -> {
					int value = (int) animation.getAnimatedValue();
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inviteDoctor.getLayoutParams();
					lp.height = value;
					inviteDoctor.setLayoutParams(lp);
				});
				va.addListener(new AnimatorListenerAdapter() {

					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						if (!isShowInviteAnimation) { //消失动画之后，隐藏
							inviteDoctor.setVisibility(View.GONE);
						}
						isShowInviteAnimation = !isShowInviteAnimation;
						isInviteAnimationCompleted = true;
					}

					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						isInviteAnimationCompleted = false;
						Drawable drawable;
						if (isShowInviteAnimation) {
							drawable = context.getResources().getDrawable(R.drawable.invite_arrow_up);
							//显示出来
							inviteDoctor.setVisibility(View.VISIBLE);
						} else {
							drawable = context.getResources().getDrawable(R.drawable.invite_arrow_down);
						}

						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						holder.mTvInviteController.setCompoundDrawables(null, null, drawable, null);
					}
				});
				va.start();
				break;
			case R.id.tv_reward:
				stopPlayVideos(null); //打赏
				AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "打赏");
				RewardPostActivity.launchForResult(getActivity(), tid, postDetail.getSubject(), postDetail.getAuthor(), lzEntity.getAvatar(), REQUEST_CODE_RELOAD_REWARD_INFO);
				break;
			case R.id.tv_essence:
				goEssence();
				break;
			case R.id.btn_activity:
				goActivity();
				break;
			case R.id.rl_download_sgye:
				CommonActivity.openUrl(context, "https://m.forum.example/ivf/app/5?from=crazythread");
				break;
			case R.id.iv_delete_sgye:
				deleteSgye();
				break;
		}
	}

	private void like() {
		AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点赞");
		// On success the count is read back from lzEntity, turned pink, and the like button is
		// disabled.
		PostDetailUtil.likePost(getActivity(), tid, postDetail.getSpecial(), lzEntity, () -> {
			tvLikeNum.setText(String.valueOf(lzEntity.getUseful()));
			tvLikeNum.setTextColor(0xFFFF668A);
			tvLikeNum.setVisibility(View.VISIBLE);
			ivLike.setEnabled(false);
			PostDetailUtil.playPulseAnimation(ivLike);
		});
	}

	private void collect() {
		AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "收藏");
		// A positive phone-binding check stops videos and returns without collecting.
		if (PhoneBindHelper.checkAndShowBindDialog(getActivity().getSupportFragmentManager())) {
			stopPlayVideos(null); //收藏
			return;
		}

		if (postDetail == null)
			return;
		if (!postDetail.isFavorite()) {
			collectPost();
		} else {
			cancelCollect();
		}
	}

	private void collectPost() {
		if (postDetail == null)
			return;
		HttpApi.addMyFavorite2(getContext(), postDetail.getSubject(), tid)
				.compose(new DialogObserver<JsonElement>(getActivity(), null))
				.subscribe(new ProgressSingleObserver<JsonElement>() {
					@Override
					public void onNext(JsonElement jsonElement) {
						// Skipped when the view is gone. Local favorite state and count go up by
						// one; the first successful collect shows the guide, later ones ask for a
						// reward.
						if (null != ivCollect && !isDetached()) {
							postDetail.setFavorite(1);
							postDetail.setFavoriteCount(postDetail.getFavoriteCount() + 1);
							mTvCollectNum.setText(String.valueOf(postDetail.getFavoriteCount()));
							mTvCollectNum.setTextColor(0xFFFF668A);
							mTvCollectNum.setVisibility(View.VISIBLE);
							ivCollect.setSelected(postDetail.isFavorite());
							PostDetailUtil.playPulseAnimation(ivCollect);

							stopPlayVideos(null);
							if (SPUtil.getInstance().isBbsCollectPostGuideShowed()) {
								showCollectSuccessDialog();
							} else {
								showCollectGuideIfNeed();
							}

							// Readers also refetch chasing status, so the action menu shows the
							// current state.
							if (SPUtil.getInstance().getUid() != postDetail.getAuthorid()) {//非楼主
								getChasingStatus();
							}
						}
					}
				});
	}

	private void showCollectSuccessDialog() {
		final CommonDialogStyle2Fragment fragment = new CommonDialogStyle2Fragment();
		fragment.setOnDialogButtonClickListener((dialog, which) -> {
			if (!which) {
				AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "打赏");
				RewardPostActivity.launchForResult(getActivity(), tid, postDetail.getSubject(), postDetail.getAuthor(),
						lzEntity.getAvatar(), REQUEST_CODE_RELOAD_REWARD_INFO);
			}
		});
		fragment.setTitle("已成功收藏")
				.setMessage("写的这么好,打赏鼓励一下楼主吧")
				.setLeftButtonText("")
				.setRightButtonText("去打赏")
				.setShowExitBtn(true)
				.setShowPicRes(R.drawable.common_img_forbox_positive)
				.show(getActivity().getSupportFragmentManager(), "CollectSuccess");
	}

	private void showCollectGuideIfNeed() {
		if (!SPUtil.getInstance().isBbsCollectPostGuideShowed()) {
			SPUtil.getInstance().setBbsCollectPostGuideShowed();
			showGuide(R.drawable.bbs_img_post_tipstocollect, Gravity.CENTER, null);
		}
	}

	private void cancelCollect() {
		HttpApi.delMyFavorite2(getContext(), String.valueOf(tid))
				.compose(new DialogObserver<JsonElement>(getActivity(), "提交中... ..."))
				.subscribe(new ProgressSingleObserver<JsonElement>() {
					@Override
					public void onNext(JsonElement jsonElement) {
						super.onNext(jsonElement);
						// The local count changes only if the thread is still marked favorite: 1
						// becomes 0 and hides the count.
						if (postDetail.getFavorite() != 0) {
							postDetail.setFavorite(0);
							postDetail.setFavoriteCount(postDetail.getFavoriteCount() - 1);
							if (postDetail.getFavoriteCount() == 0) {
								mTvCollectNum.setVisibility(View.GONE);
							} else {
								mTvCollectNum.setVisibility(View.VISIBLE);
								mTvCollectNum.setText(String.valueOf(postDetail.getFavoriteCount()));
								mTvCollectNum.setTextColor(postDetail.isFavorite() ? 0xFFFF668A : 0XFF999999);
							}
							ivCollect.setSelected(postDetail.isFavorite());
						}
						ToastUtils.showShort("已取消收藏");
					}
				});
	}

	private void showCancelFollow() {
		stopPlayVideos(null); //取消关注
		final List<String> list = new ArrayList<>();
		list.add("确定");
		// The unfollow menu has one option; any other or null choice changes nothing.
		BottomListDialogFragment.showBottomListDialog(getActivity().getSupportFragmentManager(),
				"确定不再关注此人?",
				list, 0, (dialog, view, data) -> {
					if (data == null)
						return;
					switch (data) {
						case "确定":
							cancelFollow();
							break;
					}
					dialog.dismiss();
				});
	}

	private void cancelFollow() {
		AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "取关");
		HttpApi.cancelFollow2(getContext(), String.valueOf(lzEntity.getAuthorid()))
				.compose(new DialogObserver<JsonElement>(getActivity(), "正在取消关注... ..."))
				.subscribe(new ProgressSingleObserver<JsonElement>() {
					@Override
					public void onNext(JsonElement alphaResult) {
						setFollowedStatus();
						ToastUtils.showShort("取消关注成功");
					}
				});
	}

	@SuppressLint("SetTextI18n")
	private void setFollowedStatus() {
		// Flips between the two labels and their styles, based only on the text now shown.
		if (holder.tvFollow.getText().toString().equals("已关注")) {
			holder.tvFollow.setText("关注 TA");
			holder.tvFollow.setBackgroundResource(R.drawable.shape_rectangel_border_ffb3c4);
			holder.tvFollow.setTextColor(0XFFFF668C);
		} else {
			holder.tvFollow.setText("已关注");
			holder.tvFollow.setBackgroundResource(R.drawable.shape_rectangel_border_dcdcdc);
			holder.tvFollow.setTextColor(0XFF333333);
		}
	}

	private void showFllowGuideIfNeed() {
		if (!SPUtil.getInstance().isBbsFollowGuideShowed()) {
			stopPlayVideos(null); //关注
			SPUtil.getInstance().setBbsFollowGuideShowed();
			showGuide(R.drawable.bbs_img_post_tipstosister, Gravity.CENTER, null);
		}
	}

	private void goEssence() {
		final PostDetail.QualityEntity qualityEntity = postDetail.getQuality();
		// Column posts (type 1) open the column; others open a fixed explanation page.
		if (qualityEntity.getType() == 1) {
			AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "收入专栏块说明");
			ScienceColumnActivity.start(context, qualityEntity.getColumn_id());
		} else {
			AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "加精华块说明");
			CommonActivity.openUrl(context, "https://bbs.forum.example/thread-39636702-1-1.html");
		}

	}


	private void goActivity() {
		final PostDetail.ActivityEntity ae = postDetail.getActivity();
		PostEventJoinFragment.start(context, ae.getTid());
		AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "我要参加");
	}

	private void deleteSgye() {
		holder.llDownloadSgye.setVisibility(View.GONE);
		// Hides the banner and stores the current time as the dismissal time.
		SPUtil.getInstance().setSgyeDeleteTime(System.currentTimeMillis());
	}

	static PostDetail getPostDetail(PostDetailFragment fragment) {
		return fragment.postDetail;
	}

	final void reload() {
		// Resets page, see and headType but not toFloor, then loads with the dialog after 500 ms,
		// skipped if tvLikeNum is null by then.
		page = 1;
		see = 1;
		headType = 1;
		tvLikeNum.postDelayed(() -> {
			if (tvLikeNum != null) {
				load(true);
			}
		}, 500);
	}

	private void onRightClick() {
		AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击更多呼出菜单");
		// The menu is built from author type, hidden state, view mode and remindStatus, and each
		// choice is matched by its text.
		if (postDetail == null) return;
		stopPlayVideos(null); //右上角动作
		final int authorType = PostDetailUtil.getAuthorType(lzEntity);
		BBSBottomActionDialogFragment.showThreadActionDialog(getActivity().getSupportFragmentManager(), authorType,
				isLzHidden(), see,
				remindStatus,
				(dialog, view, item) -> {
					switch (item.txt) {
						case "看全部": {
							reload();
						}
						break;
						case "微信好友": {
							if (!postDetail.isSmartAppShare()) {
								PostDetailUtil.shareThread(context, tid, Wechat.NAME, lzEntity);
							} else {
								PostDetailUtil.shareMiniProgram(tid, lzEntity);
							}
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "帖子快捷分享到微信好友");
						}
						break;
						case "朋友圈": {
							PostDetailUtil.shareThread(context, tid, WechatMoments.NAME, lzEntity);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到朋友圈");
						}
						break;
						case "新浪微博": {
							PostDetailUtil.shareThread(context, tid, SinaWeibo.NAME, lzEntity);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到新浪微博");
						}
						break;
						case "QQ好友": {

							PostDetailUtil.shareThread(context, tid, QQ.NAME, lzEntity);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到QQ好友");
						}
						break;
						case "QQ空间": {

							PostDetailUtil.shareThread(context, tid, QZone.NAME, lzEntity);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到QQ空间");
						}
						break;
						case "复制链接": {
							PostDetailUtil.copyToClipboard(PostDetailUtil.buildThreadShareUrl(tid, postDetail.getFid(), false));
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "复制帖子链接");
						}
						break;
						case "复制内容": {
							PostDetailUtil.copyToClipboard(mainText);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "复制内容");
						}
						break;
						case "举报": {

							CommunityPostReportActivity.launch(getActivity(), tid, postDetail.getFid(), lzEntity.getPid());
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "举报");
						}
						break;
						case "只看楼主": {
							// Filter modes 2 and 8 load page 1 without a dialog, and
							// handlePostDetail requires see == 1, so the header is not rebuilt.
							see = 2;
							page = 1;
							load(false);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "只看楼主");
						}
						break;
						case "只看图片内容": {
							see = 8;
							page = 1;
							load(false);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "只看图片内容");
						}
						break;
						case "删除": {
							PostDetailUtil.showDeletePostDialog(context, "thread", tid, lzEntity.getPid(), new PostDeleteListener() {
								@Override
								public void onSuccess(String msg) {
									ToastUtils.showShort(msg);
									getActivity().finish();
								}

								@Override
								public void onFailed(int errCode, String msg) {
									ToastUtils.showShort("操作失败(" + errCode + ", " + msg + ")");
								}
							});
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "删除");
						}
						break;
						case "投稿到精华": {
							PostDetailUtil.showContributeDialog(getActivity(), postDetail.getDeliver_choice_status(), tid);
							AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "投稿到精华");
						}
						break;
						case "追贴":
							changeChasingStatus(1);
							break;
						case "取消追贴":
							changeChasingStatus(0);
							break;
						case "打开通知":
							changeNoticeStatus(1);
							break;
						case "取消通知": {
							final CommonDialogFragment cdf = new CommonDialogFragment();
							cdf.setMessage("取消通知之后，系统不会给你推送帖子的点赞和回复，但你仍可以进入帖子查看最新动态")
									.setOnDialogButtonClickListener((dialog1, which) -> {
										if (!which) {
											changeNoticeStatus(0);
										}
									});
							cdf.show(getActivity().getSupportFragmentManager(), "notice_dialogFragment");
						}
						break;
						case "刷新":
							reload();
							break;
					}
					dialog.dismiss();
				});
	}

	private void changeChasingStatus(int status) {
		// A response status of 1 means chasing is on, so the menu next offers to cancel; any other
		// status offers chasing again.
		HttpApi.changeChasingStatus2(context, tid, status)
				.subscribe(new ProgressSingleObserver<PostRemindStatusEntity>() {
					@Override
					public void onNext(PostRemindStatusEntity entity) {
						if (1 == entity.getStatus()) {
							ToastUtils.showShort("追帖成功，楼主有更新会自动通知你噢~");
							remindStatus = STATUS_CANCEL_CHASING;
						} else {
							ToastUtils.showShort("取消成功~");
							remindStatus = STATUS_CHASING;
						}
					}
				});
	}

	/**
	 * 改变通知状态
	 */
	private void changeNoticeStatus(int status) {
		HttpApi.changeNoticeStatus2(context, tid, status)
				.subscribe(new ProgressSingleObserver<PostRemindStatusEntity>() {
					@Override
					public void onNext(PostRemindStatusEntity entity) {
						// Status 1 means notices are on; only that case shows a toast.
						if (1 == entity.getStatus()) {
							ToastUtils.showShort("已打开通知");
							remindStatus = STATUS_CANCEL_NOTICE;
						} else {
							remindStatus = STATUS_NOTICE;
						}
					}
				});
	}

	@Override
	public boolean finish() {
		// If MainActivity is not in the activity stack, WelcomeActivity is started before
		// finishing.
		if (!ActivityStack.getInstance().hasActivity("MainActivity")) {//没有启动MainActivity
			startActivity(new Intent(getActivity(), WelcomeActivity.class));
		}
		return super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results act: 114 sets the reply result and reloads when "extra_boolean"
		// is true, 126 clears toFloor and reloads, and the reward and circle codes refresh their
		// own parts.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 114: // 新建回复
					// 设置结果，并刷新帖子
					boolean needRefresh = data.getBooleanExtra("extra_boolean", false);
					if (needRefresh) {
						setUpQuickReplyResult();
						reload();//刷新帖子
						PostDetailUtil.showDialogAfterReply(getActivity());
					}
					break;
				case 126:
					toFloor = 0;
					reload();
					break;
				case REQUEST_CODE_RELOAD_REWARD_INFO:
					loadRewardInfo();
					break;
				case REQUEST_CODE_CIRCLES:
					ArrayList<BBSCircleListBean.BBSCircleBean> tagBeans = data.getParcelableArrayListExtra("selected_items");
					holder.postDetailCirclesView.setCircles(tagBeans);
					break;
			}
		}
	}

	/**
	 * 设置快速回复的一些结果
	 */
	private void setUpQuickReplyResult() {
		// Returns the thread id, and the opening post's timestamp when known, to the caller.
		Intent intent = new Intent();
		intent.putExtra("tid", tid);
		if (lzEntity != null) {
			intent.putExtra("timestamp", lzEntity.getTimestamp());
		}
		getActivity().setResult(Activity.RESULT_OK, intent);
	}

	@Override
	public void onStop() {
		// Stops video playback so no player keeps running after the screen stops.
		super.onStop();
		//防止视频播放窗口未释放掉
		stopPlayVideos(null);
	}

	@Override
	public void onStartPlay(@Nullable VideoPlayerView view) {
		// A starting player stops the current one and becomes curPlayIndex.
		stopPlayVideos(view);
	}

	@Override
	public void onStopPlay(VideoPlayerView playView) {
		// Any stop clears curPlayIndex, so idle-scroll autoplay may run again.
		curPlayIndex = -1;
	}

	/**
	 * 查看是否有全屏的播放器，如果没有，则为-1，否则返回其下标
	 */
	public int fullScreenIndex() {
		// If more than one player reports full screen, the last one's index wins.
		int index = -1;
		if (playerViews.size() > 0) {
			for (VideoPlayerView playerView : playerViews) {
				if (playerView.isFullScreen()) {
					index = playerViews.indexOf(playerView);
				}
			}
		}
		return index;
	}

	/**
	 * 退出全屏
	 */
	public void exitFullScreen(int index) {
		// index must be a valid position, such as a non-negative result of fullScreenIndex.
		if (playerViews.size() > 0) {
			playerViews.get(index).exitFullScreen();
		}
	}

	static class ViewHolder {
		@BindView(R.id.iv_avatar)
		ImageView ivAvatar;
		@BindView(R.id.tv_lz_name)
		TextView tvLzName;
		@BindView(R.id.tv_level)
		TextView tvLevel;
		@BindView(R.id.ll_medal_container)
		LinearLayout llMedalContainer;
		@BindView(R.id.tv_brown_num)
		TextView tvBrownNum;
		@BindView(R.id.tv_follow)
		TextView tvFollow;
		@BindView(R.id.tv_lz_views)
		TextView tvLzViews;
		@BindView(R.id.tv_edit)
		TextView tvEdit;
		@BindView(R.id.tv_hide)
		TextView tvHide;
		@BindView(R.id.tv_subject)
		TextView tvSubject;
		@BindView(R.id.tv_header_title)
		TextView tvHeaderTitle;
		@BindView(R.id.tv_header_des)
		TextView tvHeaderDes;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.ll_post_main)
		LinearLayout llPostMain;
		@BindView(R.id.tv_hide_status)
		TextView tvHideStatus;
		@BindView(R.id.tv_hide_tip)
		TextView tvHideTip;
		@BindView(R.id.ad_displayer)
		AutoScrollADDisplayer adDisplayer;
		@BindView(R.id.iv_head_bg)
		ImageView ivHeadBg;
		@BindView(R.id.iv_solved)
		ImageView ivSolved;
		@BindView(R.id.tv_reward)
		TextView tvReward;
		@BindView(R.id.tv_essence)
		TextView tvEssence;
		@BindView(R.id.tv_import_tips)
		TextView tvImportTips;
		@BindView(R.id.ll_activity)
		LinearLayout llActivity;
		@BindView(R.id.tv_activity)
		TextView tvActivity;
		@BindView(R.id.ll)
		LinearLayout ll;
		@BindView(R.id.btn_activity)
		Button btnActivity;
		@BindView(R.id.rl_top)
		RelativeLayout rlTop;
		@BindView(R.id.fl_guess_youlike_space)
		FrameLayout flGuessYouLike;
		@BindView(R.id.tv_sofa)
		TextView tvSofa;
		@BindView(R.id.iv_sofa)
		ImageView ivSofa;
		@BindView(R.id.v_line_sofa)
		View vLineSofa;
		@BindView(R.id.v_ad_line)
		View vAdLine;
		@BindView(R.id.pdcv_1)
		PostDetailCirclesView postDetailCirclesView;
		@BindView(R.id.v_line_guess_like)
		View mLineGuessLike;
		@BindView(R.id.ll_vote)
		LinearLayout llVote;
		@BindView(R.id.tv_reward_detail)
		TextView tvRewardDetail;
		@BindView(R.id.ll_head_container)
		LinearLayout llHeadContainer;
		@BindView(R.id.ll_reward_detail)
		LinearLayout mLlRewardDetail;
		@BindView(R.id.ll_post_detail_header_invite_user_root)
		LinearLayout mLlInviteUserRoot; //邀请回复人
		@BindView(R.id.tv_post_detail_header_invite_controller)
		TextView mTvInviteController; //展开/收起邀请
		@BindView(R.id.tv_post_detail_header_invited_user_to_solve)
		TextView mTvInvitedUserToSolve;
		@BindView(R.id.tv_post_detail_header_invite_to_solve_tip)
		TextView mTvInviteToSolveTip;
		@BindView(R.id.ll_post_detail_header_invite_doctor_root)
		LinearLayout mLlInviteDoctorRoot; //邀请医生
		@BindView(R.id.tv_post_detail_header_doctor_coupon)
		TextView mTvDoctorCoupon;
		@BindView(R.id.tv_post_detail_header_doctor_original_price)
		TextView mTvDoctorOriginalPrice;
		@BindView(R.id.tv_post_detail_header_doctor_real_price)
		TextView mTvDoctorRealPrice; //实际价格
		@BindView(R.id.ll_download_sgye)
		LinearLayout llDownloadSgye;
		@BindView(R.id.tv_sgye_content)
		TextView tvSgyeContent;
		@BindView(R.id.iv_delete_sgye)
		ImageView ivDeleteSgye;
		@BindView(R.id.rl_download_sgye)
		RelativeLayout rlDownloadSgye;

		/**
		 * Binds the header views with ButterKnife when initHeader creates the holder.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_post_detail;
	}
}
