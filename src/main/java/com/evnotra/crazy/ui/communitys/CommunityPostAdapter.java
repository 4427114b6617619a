/*
 * Backs a forum's post list, turning one list of threads into rows of four kinds: pinned posts, an
 * optional essence-post row, a single GDT native ad slot, and normal posts. getCount and
 * getItemViewType decide where the extra essence and ad rows sit, relative to the pinned-post
 * count that setStickPostNum derives from the data. getView then sends each position to a builder
 * that maps it back to an index in cpts. setEssencePost must be called, and the list notified, for
 * the essence row to appear, and adIsShowed keeps the ad request to one per reset.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.EssencePost;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ads.EmptyAdListener;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostAdapter extends BaseAdapter {
	public static final String TAG = "CommunityPostAdapter";
	/**
	 * Counts every thread whose display order is above zero; the top rows read cpts at their raw
	 * position, so those threads must lead the list.
	 */
	private int stickPostNum=0;//置顶的帖子数量
	private static final int TYPE_NORMAL = 0;
	private static final int TYPE_TOP = 1;
	private static final int TYPE_ESSENCE = 2;
	private static final int TYPE_BAIDU_AD = 3;
	/**
	 * Set false in the constructor when the screen width is 480 px or less.
	 */
	private boolean isXhdpi=true;//中等和高分辨率都认为是xhdpi
	/**
	 * Guards the ad slot so a native ad is requested only once until a caller resets it through
	 * setAdIsShowed.
	 */
	private boolean adIsShowed=false;//广告是否已经展示过

	/**
	 * Only true when setEssencePost receives a count of at least two and a list holding at least
	 * two posts, because the essence row always fills two post slots.
	 */
	private boolean hasEssencePost=false;//是否有精华帖
	private int essencePostCount=0;//精华帖子的数量
	Context context;
	private LayoutInflater layoutInflater;
	private int fid;//版块的id
	/**
	 * The adapter keeps the caller's list itself, so it reflects later changes to it;
	 * setStickPostNum must be rerun if pinned entries change.
	 */
	private List<CommunityThreadListParcelable> cpts;
	private String mTitle;
	private SPUtil spfUtil;
	/**
	 * Holds the currently shown ad view so it can be destroyed before a newly loaded one replaces
	 * it.
	 */
	private NativeExpressADView adView;//广点通广告

	private ArrayList<EssencePost> essencePostList;//精华帖的数据

	/**
	 * Casts the context to Activity to measure the screen, so it must be an Activity.
	 */
	public CommunityPostAdapter(Context context,
			List<CommunityThreadListParcelable> cpts,String title,int fid) {
		this.cpts = cpts;
		this.context = context;
		this.fid = fid;
		this.layoutInflater = LayoutInflater.from(context);
		setStickPostNum(cpts);//获取置顶帖数量
		if (DensityUtil.getScreenSize((Activity) context).x<=480) { //只有当分辨率很低时（HDPI及以下）才会认为不是xhdpi
			isXhdpi = false;
		}
		mTitle = title;
		spfUtil = SPUtil.getInstance();

		essencePostList = new ArrayList<>();
	}


	public void setAdIsShowed(boolean adIsShowed) {
		this.adIsShowed = adIsShowed;
	}

	public int getStickPostNum() {
		return stickPostNum;
	}

	/**
	 * Rescans the whole list from zero, so calling it again after new data never double-counts.
	 */
	public void setStickPostNum(List<CommunityThreadListParcelable> cpts) {
		this.stickPostNum=0;
		for (CommunityThreadListParcelable cp:cpts) {
			if (cp.getDisplayorder()>0){
				stickPostNum++;
			}
		}
	}

	@Override
	public int getCount() {
		// An empty thread list yields zero rows even when essence posts exist, so the essence row
		// is never built without cpts.get(0) being available.
		if(hasEssencePost&&cpts.size()>0){
			return cpts.size()+2;//精华帖和广点通广告各占一项
		}
		if(cpts.size() > 0){
			return cpts.size()+1;//多加一个是广点通
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		//如果有精华帖的话，需要数据项是position-1
		if(hasEssencePost){
			if(position<stickPostNum){
				return Tools.getItemOrNull(cpts, position);
			}
			//跳过精华帖
			if(position>stickPostNum){
				return Tools.getItemOrNull(cpts, position-1);
			}
			return null;
		}
		return Tools.getItemOrNull(cpts, position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getViewTypeCount() {
		return 4;
	}
	@Override
	public int getItemViewType(int position) {
		if(hasEssencePost){
			if(position<stickPostNum){
				return TYPE_TOP;
			}
			if (position==stickPostNum){
				return TYPE_ESSENCE;
			}
			//广点通广告插在置顶帖之后的固定位置，列表不够长时放在最后
			if ((getCount()>stickPostNum+5 && position==stickPostNum+4)
					||(getCount()<=stickPostNum+5 && position==getCount()-1)){
				return TYPE_BAIDU_AD;
			}

			return TYPE_NORMAL;
		}
		//没有精华帖的
		if (position < stickPostNum) {
			return TYPE_TOP;
		}
		//广点通广告插在置顶帖之后的固定位置，列表不够长时放在最后
		if ((getCount() > stickPostNum+4 && position == stickPostNum+3)
				||(getCount() <= stickPostNum+4 && position == getCount()-1)) {
			return TYPE_BAIDU_AD;
		}

		return TYPE_NORMAL;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (type == TYPE_NORMAL) {
			return getNormalPostView(position, convertView, parent);
		}
		if (type == TYPE_TOP) {
			return getTopPostView(position, convertView, parent);
		}
		if (type == TYPE_BAIDU_AD){//广点通广告
			return getBaiduPostView(convertView,parent);
		}
		// Any position not typed as normal, top or ad is the essence row.
		return getEssencePostView(convertView,parent);
	}

	private View getBaiduPostView(View convertView, ViewGroup parent) {
		//广告位配置
		CrazyApplication app = CrazyApplication.getInstance();
		ConfigEntry configEntry = app.getCrazyConfig();
		// A missing config or a slot id of zero or below leaves the ad row as an empty inflated
		// layout.
		ConfigEntry.SspGdtAd sspAd = configEntry == null ? null : configEntry.getSsp_gdt_ad();

		View view = convertView;
		if (view == null){
			view = layoutInflater.inflate(R.layout.community_listview_baidu_ad, parent, false);
		}
		if (sspAd != null && sspAd.getAndroid_bbs_forum_1() > 0 && !adIsShowed) {
			RelativeLayout adContainer = (RelativeLayout) view;
			// The slot id is passed as a string built from the configured number, with full width
			// and automatic height.
			NativeExpressAD nativeAd = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), configEntry.getGDTSplashAdAppId(), sspAd.getAndroid_bbs_forum_1() + "", new EmptyAdListener(){
				@Override
				public void onADLoaded(List<NativeExpressADView> list) {
					super.onADLoaded(list);
					// Destroys the previous ad before swapping, then empties the container so it
					// only ever holds the newest ad view.
					if (adView != null) {
						adView.destroy();
					}

					if (adContainer.getVisibility() != View.VISIBLE) {
						adContainer.setVisibility(View.VISIBLE);
					}

					if (adContainer.getChildCount() > 0) {
						adContainer.removeAllViews();   // 移除容器中所有的view
					}
					adView = list.get(0);
					adContainer.addView(adView);
					adView.render();
				}
			});
			// 视频广告：wifi条件下自动播放视频，2G/3G/4G条件下不自动播放视频
			VideoOption videoOption = new VideoOption.Builder()
					.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI network auto play ;  2G/3G/4G network auto pause
					.setAutoPlayMuted(true)//无声播放
					.build();
			nativeAd.setVideoOption(videoOption);
			nativeAd.loadAD(1);//每次拉取1条广告
			// Marked right after the request, not on load, so a failed load is not retried until
			// setAdIsShowed(false).
			adIsShowed = true;
		}

		return view;
	}

	@SuppressLint("SetTextI18n")
	private View getNormalPostView(int position, View convertView,
			ViewGroup parent) {
		// 非置顶非精华的ViewHolder
		NormalPostViewHolder viewHolder = null;
		View view = convertView;
		if (view == null) {
			viewHolder = new NormalPostViewHolder();
			view = layoutInflater.inflate(R.layout.community_listview_item,
					parent, false);
			viewHolder.titleTv = (TextView) view
					.findViewById(R.id.community_listview_item_title);
			viewHolder.authorTv = (TextView) view
					.findViewById(R.id.community_listeview_item_who);
			viewHolder.timeTv = (TextView) view
					.findViewById(R.id.community_listeview_item_time);
			viewHolder.viewCountTv = (TextView) view
					.findViewById(R.id.community_listview_item_looktimes);
			viewHolder.replyCountTv = (TextView) view
					.findViewById(R.id.community_listview_item_feedback);
			viewHolder.labelIv = (ImageView) view
					.findViewById(R.id.community_listview_item_icon);
			viewHolder.attachmentIv = (ImageView) view.findViewById(R.id.iv_havepic);
			viewHolder.essenceIv = (ImageView) view.findViewById(R.id.iv_essence);
			viewHolder.dividerIv = (ImageView) view.findViewById(R.id.iv_divider);

			view.setTag(viewHolder);
		} else {
			viewHolder = (NormalPostViewHolder) view.getTag();
		}

		int pos = position;
		//有精华帖的情况
		if (hasEssencePost){
			// With essence, rows before the ad are one past their data index and rows after it are
			// two past, e.g. 2 pinned and position 7 reads cpts[5].
			pos--;
			if (position<stickPostNum+4){
				pos=position-1;//因为前面多加了一个滚动精华，所以数据源下标要减去一位
			}else if (position>stickPostNum+4){
				pos=position-2;//因为前面多加了两个（一个滚动精华，一个广点通广告）所以数据源要减去两位
			}
		}else {//没有精华帖
			//加了一个广告
			if (position < stickPostNum + 3) {
				pos = position;
			} else if (position > stickPostNum + 3) {
				pos = position - 1;
			}
		}

		//紧跟置顶帖或精华帖的第一个条目不显示分割线
		viewHolder.dividerIv.setVisibility(isDividerVisiable(position)? View.VISIBLE: View.GONE);

		//已读帖子的标题换色
		final CommunityThreadListParcelable cpt = cpts.get(pos);
		// Colour is reset on every bind because recycled rows keep the previous thread's colour.
		viewHolder.titleTv.setText(" " + cpt.getSubject());
		if (spfUtil.hasReadPost(cpt.getTid()+"")) {
			viewHolder.titleTv.setTextColor(context.getResources().getColor(R.color.post_list_subject_readed));
		}else {
			viewHolder.titleTv.setTextColor(context.getResources().getColor(R.color.post_list_subject_not_read));
		}
		if (cpt.getDigest() > 0) {
			viewHolder.essenceIv.setVisibility(View.VISIBLE);
		} else {
			viewHolder.essenceIv.setVisibility(View.GONE);
		}

		// Attachment value 3 shows the video icon and 2 the picture icon; anything else hides the
		// icon.
		if (3 == cpt.getAttachment()) {
			viewHolder.attachmentIv.setVisibility(View.VISIBLE);
			viewHolder.attachmentIv.setImageResource(R.drawable.community_icon_have_video);
		} else if (2 == cpt.getAttachment()) {
			viewHolder.attachmentIv.setVisibility(View.VISIBLE);
			viewHolder.attachmentIv.setImageResource(R.drawable.community_icon_havepic);
		} else {
			viewHolder.attachmentIv.setVisibility(View.GONE);
		}

		viewHolder.authorTv.setText(cpt.getAuthor());
		viewHolder.timeTv.setText(DateUtils.formatTimestamp(cpt.timestamp));
		viewHolder.viewCountTv.setText(NumberUtil.formatCount(cpt.getViews()));
		viewHolder.replyCountTv.setText(NumberUtil.formatCount(cpt.getReplies()));
		// 标签有 普通的 投票 抢楼 悬赏 活动 直播
		int resId = R.drawable.community_zhanweitu;
		// Priority runs special 1 first, then status bit 4, then special 3 or 4, and is_zhibo
		// equal to 1 overrides them all; otherwise the default drawable stays.
		if (1 == cpt.getSpecial()) {
			resId = R.drawable.community_lable_toupiao;
		} else {
			if (4 == (cpt.getStatus() & 4)) {
				resId = R.drawable.community_lable_qianglou;
			} else {
				switch (cpt.getSpecial()) {
				case 3:
					resId = R.drawable.community_lable_xuanshang;
					break;
				case 4:
					resId = R.drawable.community_lable_huodong;
					break;
				default:// 普通
				break;
				}
			}
		}
		if (cpt.is_zhibo == 1) {
			resId = R.drawable.bbs_detail_zhibo;
		}
		viewHolder.labelIv.setImageResource(resId);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AnalyticsEvents.reportEvent("社区","帖子列表页",NumberUtil.nullToEmpty(mTitle)+"-帖子标题");
				// Recolours the title on the tapped row at once, since the read mark only affects
				// colour on the next bind.
				TextView tv = (TextView) view.findViewById(R.id.community_listview_item_title);
				tv.setTextColor(context.getResources().getColor(R.color.post_list_subject_readed));
				spfUtil.markPostRead(cpt.getTid()+"");//标记为已读
				CommonActivity.launchPostDetail(context, cpt.getTid(), 0, false,cpt.getFid());
			}
		});

		return view;
	}

	// 紧跟置顶帖或精华帖的第一个普通帖子不显示分割线
	private boolean isDividerVisiable(int position) {
		// Hides the divider only on the first normal row; with essence that row is one below the
		// essence row, e.g. 3 pinned posts means position 4.
		if (stickPostNum>0&&hasEssencePost&&position==stickPostNum+1){//有置顶帖，有精华帖，精华帖下面的第一个帖子
			return false;
		}

		if (stickPostNum>0&&!hasEssencePost&&position==stickPostNum){//有置顶帖，无精华贴，置顶帖下面的第一个帖子
			return false;
		}

		if (hasEssencePost && stickPostNum==0 && position==1){//有精华贴，无置顶帖，下标为1，则是第一个帖子
			return false;
		}

		if (!hasEssencePost && stickPostNum==0 && position==0){//无精华贴，无置顶帖，则是第一个帖子
			return false;
		}
		return true;
	}

	private View getTopPostView(int position, View convertView, ViewGroup parent) {
		TopPostViewHolder viewHolder = null;
		View view = convertView;
		if (view == null) {
			viewHolder = new TopPostViewHolder();
			view = layoutInflater.inflate(R.layout.community_list_stick, parent,
					false);
			viewHolder.subjectTv = (TextView) view
					.findViewById(R.id.community_list_stick_text);
			viewHolder.divider = view.findViewById(R.id.community_list_driver);
			viewHolder.essenceIv = (ImageView) view.findViewById(R.id.iv_essence);
			viewHolder.attachmentIv = (ImageView) view.findViewById(R.id.iv_havepic);
			viewHolder.splitLine = view.findViewById(R.id.v_splite);
			view.setTag(viewHolder);
		} else {
			viewHolder = (TopPostViewHolder) view.getTag();
		}

		// 置顶帖子的分隔线
		viewHolder.divider.setVisibility(View.GONE);
		// The split line under the last pinned post is hidden unless an essence row follows it.
		viewHolder.splitLine.setVisibility(position == stickPostNum - 1&&!hasEssencePost ? View.GONE
				: View.VISIBLE);
		String istop = isXhdpi ? "" : "";
		// Reads cpts at the raw position, which holds only while pinned threads occupy the first
		// stickPostNum entries.
		final CommunityThreadListParcelable cpt = cpts.get(position);
		//如果不是精华帖，那就加两个空格
		String subject = cpt.getDigest() > 0 ? istop + ""
				+ cpt.getSubject() : istop + "" + "  " + ""
				+ cpt.getSubject();
		if (cpt.getDigest() > 0) {
			viewHolder.essenceIv.setVisibility(View.VISIBLE);
		} else {
			viewHolder.essenceIv.setVisibility(View.GONE);
		}

		if (3 == cpts.get(position).getAttachment()) {
			viewHolder.attachmentIv.setVisibility(View.VISIBLE);
			viewHolder.attachmentIv.setImageResource(R.drawable.community_icon_have_video);
		} else if (2 == cpts.get(position).getAttachment()) {
			viewHolder.attachmentIv.setVisibility(View.VISIBLE);
			viewHolder.attachmentIv.setImageResource(R.drawable.community_icon_havepic);
		} else {
			viewHolder.attachmentIv.setVisibility(View.GONE);
		}
		viewHolder.subjectTv.setText(subject);
		viewHolder.subjectTv.setTextColor(context.getResources().getColor(R.color.community_c3));

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The analytics label records the forum title and the 1-based row number.
				AnalyticsEvents.reportEvent("社区","帖子列表页","["+NumberUtil.nullToEmpty(mTitle)+"]["+(position+1)+"]");
				CommonActivity.launchPostDetail(context, cpt.tid, 0, false,
						cpt.fid);
			}
		});


		return view;
	}

	/*
	 * 精华帖项
	 */
	private View getEssencePostView(View convertView, ViewGroup parent) {
		View view = null;

		view = convertView;
		if (view == null){
			view = layoutInflater.inflate(R.layout.l_postlist_essence, parent, false);
		}
		TextView allEssenceTv = (TextView) view.findViewById(R.id.tv_all1);
		// The label shows the fixed text in one colour and the total essence count in another,
		// e.g. a count of 12 gives "12篇".
		allEssenceTv.setText(NumberUtil.twoColorText(Color.parseColor("#FF6186"),"全部\n精华\n", Color.parseColor("#999999"), essencePostCount+"篇"));
		allEssenceTv.setGravity(Gravity.CENTER);
		allEssenceTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AllEssencePostListActivity.launch(v.getContext(),fid);
			}
		});

		View v1 = view.findViewById(R.id.rl_post_1);
		// Always shows the first two essence posts and uses the first thread's fid for both, so
		// the list must hold at least two entries.
		setPostToView(essencePostList.get(0),v1,cpts.get(0).fid);
		View v2 = view.findViewById(R.id.rl_post_2);
		setPostToView(essencePostList.get(1),v2,cpts.get(0).fid);

		return view;
	}


	/**
	 * Binds one essence post into an included item layout; the fid passed in, not the post's own,
	 * goes to the detail screen.
	 */
	private void setPostToView(final EssencePost post, View itemView, final int fid) {
		ImageView headImage = (ImageView) itemView.findViewById(R.id.civ_headimg);
		ImageLoader.getInstance().loadImagePlaceholder(context,post.pic,headImage, R.drawable.icon_default_paper_user);
		TextView titleTv = (TextView) itemView.findViewById(R.id.tv_title);
		titleTv.setText(post.subject);
		TextView authorTv = (TextView) itemView.findViewById(R.id.tv_author);
		authorTv.setText(post.author);
		TextView readCountTv = (TextView) itemView.findViewById(R.id.tv_readcount);
		readCountTv.setText(NumberUtil.formatCount(post.views));
		TextView replyCountTv = (TextView) itemView.findViewById(R.id.tv_replycount);
		replyCountTv.setText(NumberUtil.formatCount(post.replies));
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsEvents.reportEvent("社区V2plus","帖子列表",post.subject);
				CommonActivity.launchPostDetail(context, post.tid, 0, false,
						fid);
			}
		});
	}


	/**
	 * Replaces the list contents in place; the caller must notify the list view so counts and view
	 * types are rebuilt.
	 */
	public void setEssencePost(ArrayList<EssencePost> list,int count) {
		essencePostList.clear();
		essencePostList.addAll(list);
		essencePostCount = count;
		hasEssencePost = (essencePostCount>=2&&essencePostList.size()>=2);
	}

	/**
	 * Cached per recycled pinned-post row through the view tag.
	 */
	public final class TopPostViewHolder {
		TextView subjectTv; // 标题
		View divider; // 分割线
		View splitLine; // 分隔条
		ImageView essenceIv; // 精华
		ImageView attachmentIv; // 图标
	}

	/**
	 * Cached per recycled normal row; getNormalPostView assumes any convertView of this type
	 * carries one in its tag.
	 */
	public final class NormalPostViewHolder {
		TextView titleTv; // 标题
		TextView authorTv; // 作者
		TextView viewCountTv; // 查看
		TextView replyCountTv; // 回复
		TextView timeTv; // 时间
		ImageView dividerIv; // 分割线

		ImageView labelIv; // 标签
		ImageView attachmentIv; // 图标
		ImageView essenceIv; // 精华
	}


}
