/*
 * Adapter for a thread-detail list: when isPostContent is set, row 0 shows the opening post (text,
 * images, links, reward status and counters), and every other row shows a reply with avatar,
 * floor, quote box, content blocks, a like counter and, for reward threads, best-answer marks.
 * Rendering state is shared through fields: setPoPost must run first so isSpecial and the thread
 * data are known, and binding row 0 fills postUid and is_best, which reply rows read to decide
 * whether the viewer may pick a best answer. Likes and best-answer choices go through SendTask,
 * which picks parameters, HTTP verb and result handling by comparing its URL string.
 */
package com.evnotra.crazy.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.LoginActivity;
import com.evnotra.crazy.activity.PostImageDetail;
import com.evnotra.crazy.activity.PostReplyActivity;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.PoPost;
import com.evnotra.crazy.entity.PoPostData;
import com.evnotra.crazy.entity.UserInfo;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.LoginUtil;
import app.util.NetworkUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.cache.EvnoTraAsyncImageLoader;
import com.evnotra.crazy.utils.cache.FileCache;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnotra.crazy.views.DefineProgressDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 帖子详情的适配器
 * 
 */
public class PostDetailAdapter extends BaseAdapter {
	private final String TAG = "PostDetailAdapter";
	private LayoutInflater mInflater;
	private Context mContext;
	private Activity activity;
	/**
	 * Backing list for the rows; setPostList swaps in the caller's list object itself, and
	 * addNewsItem appends to whichever list is current.
	 */
	private ArrayList<PoPostData> postList = new ArrayList<PoPostData>();
	private EvnoTraAsyncImageLoader asyncImageLoader;

	// 帖子详情里面的属性
	private boolean isPostContent;
	/**
	 * Starts as an empty PoPost so getters work before setPoPost supplies the real thread data.
	 */
	private PoPost poPost = new PoPost();
	private SPUtil spfUtil = null;
	private int tid;
	/**
	 * Author id of the opening post, written when row 0 is bound; stays 0 until then, so reply
	 * rows bound earlier never match the viewer's uid.
	 */
	private int postUid = 0;

	/**
	 * True only after row 0 of a reward thread has been bound and the thread has no best answer
	 * yet, meaning a best answer can still be chosen.
	 */
	private boolean is_best = false;
	boolean isSpecial = false;

	/**
	 * The SPUtil supplies the login cookie for SendTask, and one image loader is shared by every
	 * row so avatar and picture loads go through the same instance.
	 */
	public PostDetailAdapter(Context mContext, Activity activity, int tid) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.activity = activity;
		this.tid = tid;
		spfUtil = new SPUtil(mContext);
		asyncImageLoader = new EvnoTraAsyncImageLoader();
	}

	public int getCount() {
		return postList.size();
	}

	public Object getItem(int position) {
		Log.d(TAG, " getItem position:" + position + " size:" + postList.size());
		return postList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Position 0 gets type 1 and all others type 0, so with the two types declared below, recycled
	 * views for reply rows are never handed to the opening-post row.
	 */
	public int getItemViewType(int position) {

		return position > 0 ? 0 : 1;

	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Builds row 0 from the content layout when isPostContent is set, and otherwise a reply row
	 * whose child views are cached in a ViewHolder stored as the view's tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		PoPostData po = null;
		// If the list is empty po stays null and every binding step below is skipped.
		if (postList.size() != 0) {
			po = postList.get(position);
		}
		// When isPostContent is false nothing is inflated here; holder stays null and the
		// else-branch further down inflates the reply layout instead.
		if (convertView == null) {
			if (isPostContent) {
				if (position == 0) {
					View view = mInflater.inflate(R.layout.items_post_content, null);
					if (po != null) {
						// 设置帖子内容，也就是主帖的内容
						setPostContent(view, po);
					}
					convertView = view;
				} else {
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.items_post_reply, null);
					initItemUI(holder, convertView);
					convertView.setTag(holder);
				}
			}
		} else {
			// Reused reply views carry the ViewHolder set by initItemUI, so the lookups are not
			// repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		if (postList.size() != 0) {
			if (isPostContent) {
				// 添加帖子内容层
				if (position == 0) {
					// Row 0 is inflated fresh on every call, so the content container starts empty
					// and setContent's blocks are never added twice.
					View view = mInflater.inflate(R.layout.items_post_content, null);
					setPostContent(view, po);
					convertView = view;
				} else {
					if (po != null) {
						setPostComments(convertView, po, holder, position);
					}
				}

			} else {
				// holder is null only when no recycled view came in, because any reused view
				// already returned its tag above.
				if (holder == null) {
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.items_post_reply, null);
					initItemUI(holder, convertView);
					convertView.setTag(holder);
				}
				if (po != null) {
					setPostComments(convertView, po, holder, position);
				}
			}
		}
		return convertView;
	}

	/**
	 * 设置帖子回复的内容
	 * 
	 * @param view
	 * @param po
	 * @param itemholder
	 * @param position
	 */
	private void setPostComments(View view, final PoPostData po, ViewHolder itemholder, int position) {
		// Fills one reply row: avatar, name and styling first, then the best-answer control, the
		// content blocks, time, floor and like count. The avatar URL is stored as the image's tag
		// so the loader can pair the image with the right row.
		String picUrl = ImagePicUtils.getAvatarUrl(po.getAuthorid());
		itemholder.iv_author.setTag(picUrl);
		ImagePicUtils.setListImgHead(itemholder.iv_author, picUrl, asyncImageLoader, mContext, R.drawable.post_item_head, false);
		itemholder.tv_author.setText(po.getAuthor());

		JSONArray array = po.getMessage();
		setTheBestUI(itemholder, position, isSpecial);

		// With no logged-in user the best-answer mark keeps whatever visibility setTheBestUI gave
		// it.
		if (UserInfo.userInfo != null) {
			// The pick-best control appears only when the viewer wrote the opening post, the
			// thread is a reward thread, and no best answer exists yet (is_best true).
			if (postUid == UserInfo.userInfo.uid && isSpecial && is_best) {
				itemholder.iv_set_isbest.setVisibility(View.VISIBLE);
				itemholder.iv_set_isbest.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						SendTask task = new SendTask("https://common.service.example/tongji/best_answer.json", tid, po.getPid(), po.getAuthorid());
						task.execute();

					}
				});
			} else if (position == 1 && poPost.getBest() != null && isSpecial) {
				itemholder.iv_set_isbest.setVisibility(View.VISIBLE);
			} else {
				itemholder.iv_set_isbest.setVisibility(View.GONE);
			}
		}
		setReplyContent(itemholder, array, po);

		itemholder.tv_time.setText(po.getDateline());
		int floor = po.getFloor();
		// A floor of 0 hides the label; a floor of 3 shows "3楼".
		if (floor != 0) {
			itemholder.tv_floor.setVisibility(View.VISIBLE);
			itemholder.tv_floor.setText(floor + "楼");
		} else {
			itemholder.tv_floor.setVisibility(View.GONE);
		}
		itemholder.tv_useful.setText("" + po.getUseful());

	}

	/**
	 * 设置帖子内容
	 * 
	 * @param view
	 * @param po
	 */
	private void setPostContent(View view, PoPostData po) {
		// Binds the opening post: reward banner, content blocks and counters. It also sets is_best
		// and postUid, which every reply row bound afterwards reads.
		LinearLayout ll_is_special = (LinearLayout) view.findViewById(R.id.ll_is_special);
		LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
		TextView tv_replies = (TextView) view.findViewById(R.id.tv_replies);
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
		TextView tv_views = (TextView) view.findViewById(R.id.tv_views);
		if (isSpecial) {
			ll_is_special.setVisibility(View.VISIBLE);
			ImageView iv = (ImageView) ll_is_special.findViewById(R.id.iv_solve_no);
			TextView tv_jindou = (TextView) ll_is_special.findViewById(R.id.tv_jindou);
			// The abs keeps the shown reward positive, so a price of -50 appears as 50.
			tv_jindou.setText("悬赏:" + Math.abs(poPost.getPrice()) + "金豆");
			JSONObject jo = poPost.getBest();
			// is_best is set opposite to whether a best answer exists: true means none is chosen
			// yet and the unsolved icon is shown.
			if (jo != null) {
				is_best = false;
				iv.setImageResource(R.drawable.post_solve_yes);
			} else {
				is_best = true;
				iv.setImageResource(R.drawable.post_solve_no);
			}

		} else {
			ll_is_special.setVisibility(View.GONE);
		}
		// The post body is a JSON array of typed blocks, rendered in array order by setContent.
		JSONArray array = po.getMessage();
		setContent(ll_content, array);

		postUid = po.getAuthorid();
		tv_replies.setText("" + poPost.getReplies());
		tv_time.setText("" + po.getDateline());
		tv_views.setText("" + poPost.getViews());
	}

	/**
	 * 是否是主帖 如果是主帖则第一位置放主帖内容的信息
	 * 
	 * @return
	 */
	public boolean isPostContent() {
		// When true, position 0 is the opening post and replies start at position 1.
		return isPostContent;
	}

	public void setPostContent(boolean isPostContent) {
		this.isPostContent = isPostContent;
	}

	public PoPost getPoPost() {
		return poPost;
	}

	public void setPostList(ArrayList<PoPostData> postList) {
		this.postList = postList;
	}

	/**
	 * Must be called before rows are bound, since isSpecial is copied from the thread here and
	 * getView reads only the copy.
	 */
	public void setPoPost(PoPost poPost) {
		this.poPost = poPost;
		this.isSpecial = poPost.isIs_special();
	}

	/**
	 * Maps null to the empty string and leaves any other value as is.
	 */
	public String nullToString(String str) {
		return str == null ? "" : str;
	}

	/**
	 * 如果是悬赏贴就要设置最佳答案的ui
	 * 
	 * @param itemholder
	 * @param position
	 * @param isSpecial
	 *            :是否是悬赏贴
	 */
	private void setTheBestUI(ViewHolder itemholder, int position, boolean isSpecial) {
		// Every view property is set in each branch because reply rows are recycled; skipping one
		// would leave a previous row's highlight on the new one. Position 1 in a thread with a
		// best answer gets the pink "best" styling, other reply rows the grey style, and in
		// non-reward threads the best and like controls are hidden.
		if (isSpecial) {
			itemholder.iv_set_isbest.setVisibility(View.VISIBLE);
			itemholder.rl_useful.setVisibility(View.VISIBLE);

			if (position == 1 && poPost.getBest() != null) {
				itemholder.ll_item_bg.setBackgroundResource(R.drawable.post_textbox_click);
				itemholder.ll_frame_author.setBackgroundResource(R.drawable.post_head_frame_bg_pink);
				itemholder.iv_set_isbest.setImageResource(R.drawable.items_post_thebest);
				itemholder.rl_useful.setBackgroundResource(R.drawable.items_post_like_click);
				itemholder.btn_quote.setBackgroundResource(R.drawable.post_icon_quote_click);
				itemholder.ll_item_post_line.setBackgroundResource(R.drawable.items_post_line_pink);
				itemholder.tv_useful.setTextColor(mContext.getResources().getColor(R.color.post_useful));
			} else {
				itemholder.ll_frame_author.setBackgroundResource(R.drawable.post_head_frame_bg);
				itemholder.ll_item_bg.setBackgroundResource(R.drawable.post_textbox_normal);
				itemholder.iv_set_isbest.setImageResource(R.drawable.best_answer_normal);
				itemholder.rl_useful.setBackgroundResource(R.drawable.items_post_like_normal);
				itemholder.btn_quote.setBackgroundResource(R.drawable.post_icon_quote_normal);
				itemholder.ll_item_post_line.setBackgroundResource(R.drawable.items_post_line_gary);
				itemholder.tv_useful.setTextColor(mContext.getResources().getColor(R.color.text_gary));
			}
		} else {
			itemholder.ll_frame_author.setBackgroundResource(R.drawable.post_head_frame_bg);
			itemholder.ll_item_bg.setBackgroundResource(R.drawable.post_textbox_normal);

			itemholder.iv_set_isbest.setImageResource(R.drawable.best_answer_normal);
			itemholder.btn_quote.setBackgroundResource(R.drawable.post_icon_quote_normal);
			itemholder.ll_item_post_line.setBackgroundResource(R.drawable.items_post_line_gary);
			itemholder.tv_useful.setTextColor(mContext.getResources().getColor(R.color.text_gary));

			itemholder.iv_set_isbest.setVisibility(View.GONE);
			itemholder.rl_useful.setVisibility(View.GONE);
		}

	}

	/**
	 * 初始化帖子item的ui
	 * 
	 * @param holder
	 */
	private void initItemUI(ViewHolder holder, View convertView) {
		// Looks up each child view of a reply row once so later bindings use the cached
		// references.
		holder.iv_author = (RoundedImageView) convertView.findViewById(R.id.iv_author);
		holder.tv_floor = (TextView) convertView.findViewById(R.id.tv_floor);
		holder.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
		holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
		holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		holder.iv_set_isbest = (ImageView) convertView.findViewById(R.id.iv_set_isbest);
		holder.ll_quote = (LinearLayout) convertView.findViewById(R.id.ll_quote);
		holder.btn_quote = (Button) convertView.findViewById(R.id.btn_quote);
		holder.tv_useful = (TextView) convertView.findViewById(R.id.tv_useful);
		holder.tv_quote1 = (TextView) convertView.findViewById(R.id.tv_quote1);
		holder.tv_quote2 = (TextView) convertView.findViewById(R.id.tv_quote2);
		holder.rl_useful = (RelativeLayout) convertView.findViewById(R.id.rl_useful);
		holder.ll_item_bg = (LinearLayout) convertView.findViewById(R.id.ll_item_bg);
		holder.ll_frame_author = (LinearLayout) convertView.findViewById(R.id.ll_frame_author);
		holder.ll_item_post_line = (LinearLayout) convertView.findViewById(R.id.ll_item_post_line);
		holder.ll_subject = (LinearLayout) convertView.findViewById(R.id.ll_subject);

	}

	/**
	 * Child views of one reply row, filled by initItemUI and stored as the row's tag.
	 */
	class ViewHolder {
		Button btn_quote;
		RoundedImageView iv_author;
		TextView tv_floor;
		TextView tv_author;
		TextView tv_subject;
		TextView tv_time;
		ImageView iv_set_isbest;
		LinearLayout ll_quote;
		LinearLayout ll_subject;
		TextView tv_quote1;
		TextView tv_quote2;
		RelativeLayout rl_useful;
		TextView tv_useful;
		LinearLayout ll_item_bg;
		LinearLayout ll_frame_author;
		LinearLayout ll_item_post_line;
	}

	/**
	 * 设置回复内容，类型有 quote img url 及文本
	 * 
	 * @param array
	 */
	private void setReplyContent(final ViewHolder itemholder, final JSONArray array, final PoPostData po) {
		// Tapping the like area sends a like for this reply; on success the task writes the new
		// count into this row's tv_useful.
		itemholder.rl_useful.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SendTask task = new SendTask("https://common.service.example/boai/post.json", tid, po.getPid(), po.getAuthorid(), itemholder.tv_useful, po);
				task.execute();

			}
		});
		itemholder.ll_subject.setTag(array.toString());

		String content = null;
		String type = null;
		itemholder.ll_quote.setVisibility(View.GONE);
		if (itemholder.ll_subject.getTag().equals(array.toString())) {

			// The container is cleared first because a recycled row still holds the previous
			// reply's blocks.
			itemholder.ll_subject.removeAllViews();
			for (int i = 0; i < array.length(); i++) {
				content = null;
				type = null;
				try {
					// A block lacking "content" or "type" throws, leaving one of them null, and
					// that block is skipped without stopping the loop.
					JSONObject subject = array.getJSONObject(i);
					content = subject.getString("content");
					type = subject.getString("type");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (content == null || type == null) {
					continue;
				}
				final String quote2 = content;
				if (type.equals("quote")) {

					itemholder.ll_quote.setVisibility(View.VISIBLE);
					try {
						// A quote is split on CRLF: the first line goes to tv_quote1 and the
						// second to tv_quote2. A quote with no line break leaves tv_quote2
						// empty.
						String[] is_quote_content = content.split("\r\n");
						itemholder.tv_quote1.setText(is_quote_content[0] + "");
						itemholder.tv_quote2.setText(is_quote_content.length > 1 ? is_quote_content[1] + "" : "");
					} catch (Exception e) {

					}

				} else if (type.equals("img")) {
					RelativeLayout rl = (RelativeLayout) mInflater.inflate(R.layout.items_post_imageview, null);
					final ImageView iv = (ImageView) rl.findViewById(R.id.iv_content);
					// Thumbnail size is a third of the screen; on a 1080x1920 screen width is 360
					// and height 640, giving a URL ending "?imageView/2/w/360/h/640".
					int width = com.evnotra.lib.utilandview.utils.DensityUtil.getScreenWidth(activity)/3;
					int height = com.evnotra.lib.utilandview.utils.DensityUtil.getScreenSize(activity).y/3;
					// 在图片地址后附加缩略图尺寸参数
					final String picUrl = content + "?imageView/2/w/" + width + "/h/" + height;
					iv.setTag(picUrl);

					// Off Wi-Fi no download starts; the image comes only from the file cache,
					// keyed by the URL part before the first "?", or a tap-to-load placeholder is
					// shown.
					if (NetworkUtil.isWifi(mContext)) {
						ImagePicUtils.setReplyImgPic(iv, picUrl, asyncImageLoader, mContext, R.drawable.bg_pic_post_detail);
					} else {
						Bitmap cacheBitmap = null;
						try {
							String cacheUrl = picUrl.substring(0, picUrl.indexOf("?"));
							cacheBitmap = FileCache.getInstance().getBitmapDetail(cacheUrl);
						} catch (Exception e) {
						}
						if (cacheBitmap != null) {
							iv.setImageBitmap(cacheBitmap);
						} else {
							iv.setImageResource(R.drawable.pic_click);
						}
					}

					final String cacheUrl = picUrl.substring(0, picUrl.indexOf("?"));
					final ArrayList<String> listPath = new ArrayList<String>();
					listPath.add(cacheUrl);
					// isdefault lives in the listener, so it persists between taps: off Wi-Fi with
					// nothing cached, the first tap loads the image and the next tap opens the
					// viewer with this single image (is_only) under request code 112.
					iv.setOnClickListener(new OnClickListener() {
						boolean isdefault = false;
						@Override
						public void onClick(View arg0) {
							
							if (NetworkUtil.isWifi(mContext)) {
								isdefault =  true;
							} else {
								try {
									String cacheUrl = picUrl.substring(0, picUrl.indexOf("?"));
									Bitmap cacheBitmap = FileCache.getInstance().getBitmapDetail(cacheUrl);
									if (cacheBitmap != null) {
										isdefault =  true;
									}
								} catch (Exception e) {
								}
							}
							if(isdefault){
								Intent intent = new Intent(activity, PostImageDetail.class);
								intent.putExtra("picPath", cacheUrl);
								intent.putExtra("is_only", true);
								intent.putStringArrayListExtra("listPath", listPath);
								activity.startActivityForResult(intent, 112);
							} else {
								ImagePicUtils.setReplyImgPic(iv, picUrl, asyncImageLoader, mContext, R.drawable.bg_pic_post_detail);
								isdefault = true;
							}
						}
					});

					itemholder.ll_subject.addView(rl);
				} else if (type.equals("url")) {
					TextView tv = (TextView) mInflater.inflate(R.layout.items_post_textview, null);
					tv.setTag(po.getAuthorid());
					// Link blocks are URL-decoded before display, and web addresses become
					// tappable through autolink.
					tv.setAutoLinkMask(Linkify.WEB_URLS);
					tv.setText(Uri.decode(content));
					itemholder.ll_subject.addView(tv);

				} else {
					TextView tv = (TextView) mInflater.inflate(R.layout.items_post_textview, null);
					tv.setTag(po.getAuthorid());
					tv.setText(content);
					itemholder.ll_subject.addView(tv);
				}
				final String quote1 = po.getAuthor() + " " + po.getDateline();
				// The listener is replaced on each pass, so after the loop the quote button quotes
				// the content of the last block that had both fields, headed by author and time.
				itemholder.btn_quote.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// A logged-in user opens the reply screen with request code 114; others
						// get a toast and the login screen under request code 109.
						if (LoginUtil.checkLogin(mContext)) {
							intent.setClass(mContext, PostReplyActivity.class);
							intent.putExtra("is_quote", true);
							intent.putExtra("quote1", quote1);
							intent.putExtra("quote2", quote2);
							intent.putExtra("fid", poPost.getFid());
							intent.putExtra("tid", tid);
							intent.putExtra("pid", po.getPid());
							intent.putExtra("title", "引用回复");
							activity.startActivityForResult(intent, 114);
						} else {
							DialogUtils.showToast(mContext, "请先登录再发表回复");
							intent.setClass(mContext, LoginActivity.class);
							activity.startActivityForResult(intent, 109);
						}
					}

				});

			}
		}

	}

	/**
	 * 设置帖子的内容
	 * 
	 * @param ll_content
	 * @param array
	 */
	private void setContent(LinearLayout ll_content, JSONArray array) {
		// Renders the opening post's blocks; only text, img, smilies and url types are shown, and
		// any other type is ignored. Unlike replies, all images of the post share listPath, so the
		// viewer opened from any image receives every image URL of the post in array order.
		final ArrayList<String> listPath = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {

			try {
				JSONObject jo = array.getJSONObject(i);
				// A missing "type" or "content" throws JSONException, which drops just that block,
				// so the other blocks still render.
				String type = jo.getString("type");
				if (type != null && type.equals("text")) {
					TextView tv = (TextView) mInflater.inflate(R.layout.items_post_textview, null);
					tv.setText(jo.getString("content"));
					ll_content.addView(tv);
				} else if (type != null && type.equals("img")) {
					RelativeLayout rl = (RelativeLayout) mInflater.inflate(R.layout.items_post_imageview, null);
					final ImageView iv = (ImageView) rl.findViewById(R.id.iv_content);
					int width = com.evnotra.lib.utilandview.utils.DensityUtil.getScreenWidth(activity)/3;
					int height = com.evnotra.lib.utilandview.utils.DensityUtil.getScreenSize(activity).y/3;
					
					final String picUrl = jo.getString("content") + "?imageView/2/w/" + width + "/h/" + height;
					iv.setTag(picUrl);

					// Same loading rule as in replies: download on Wi-Fi, otherwise cache or
					// placeholder, with the cache key being the URL before the first "?".
					if (NetworkUtil.isWifi(mContext)) {
						ImagePicUtils.setImgPic(iv, picUrl, asyncImageLoader, mContext, R.drawable.bg_pic_post_detail);
					} else {
						Bitmap cacheBitmap = null;
						try {
							String cacheUrl = picUrl.substring(0, picUrl.indexOf("?"));
							cacheBitmap = FileCache.getInstance().getBitmapDetail(cacheUrl);
						} catch (Exception e) {
						}
						if (cacheBitmap != null) {
							iv.setImageBitmap(cacheBitmap);
						} else {
							iv.setImageResource(R.drawable.pic_click);
						}
					}
					final String cacheUrl = picUrl.substring(0, picUrl.indexOf("?"));
					listPath.add(cacheUrl);
					iv.setOnClickListener(new OnClickListener() {
						boolean isdefault = false;
						@Override
						public void onClick(View arg0) {
							if (NetworkUtil.isWifi(mContext)) {
								isdefault =  true;
							} else {
								try {
									String cacheUrl = picUrl.substring(0, picUrl.indexOf("?"));
									Bitmap cacheBitmap = FileCache.getInstance().getBitmapDetail(cacheUrl);
									if (cacheBitmap != null) {
										isdefault =  true;
									}
								} catch (Exception e) {
								}
							}
							if(isdefault){
								Intent intent = new Intent(activity, PostImageDetail.class);
								intent.putExtra("picPath", cacheUrl);
								intent.putStringArrayListExtra("listPath", listPath);
								activity.startActivityForResult(intent, 112);
								
							} else {
								ImagePicUtils.setImgPic(iv, picUrl, asyncImageLoader, mContext, R.drawable.bg_pic_post_detail);
								isdefault = true;
							}
						}
					});
					ll_content.addView(rl);
				} else if (type != null && type.equals("smilies")) {
					TextView tv = (TextView) mInflater.inflate(R.layout.items_post_textview, null);
					tv.setText(jo.getString("content"));
					ll_content.addView(tv);
				} else if (type != null && type.equals("url")) {
					TextView tv = (TextView) mInflater.inflate(R.layout.items_post_textview, null);
					tv.setAutoLinkMask(Linkify.WEB_URLS);
					tv.setText(Uri.decode(jo.getString("content")));
					ll_content.addView(tv);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Appends to the backing list without calling notifyDataSetChanged.
	 */
	public void addNewsItem(PoPostData newsitem) {
		postList.add(newsitem);
	}

	/**
	 * Sends either a like or a best-answer choice, selected by comparing url with one of two fixed
	 * URLs; a progress dialog is shown from onPreExecute until onPostExecute.
	 */
	private class SendTask extends AsyncTask<Void, String, String> {
		ProgressDialog progressDialog;
		ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
		private String url;
		private int tid;
		private int pid;
		TextView tv;
		PoPostData po;

		/**
		 * Leaves tv and po null, so it fits only the best-answer request, whose result handling
		 * does not touch them.
		 */
		public SendTask(String url, int tid, int pid, int uid) {
			progressDialog = new DefineProgressDialog(activity, "请求中...");
			this.url = url;
			this.tid = tid;
			this.pid = pid;

		}

		/**
		 * Keeps the reply's count label and data so a successful like can update the visible
		 * count.
		 */
		public SendTask(String url, int tid, int pid, int uid, TextView tv, PoPostData po) {
			progressDialog = new DefineProgressDialog(activity, "请求中...");
			this.url = url;
			this.tid = tid;
			this.pid = pid;
			this.tv = tv;
			this.po = po;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// A null result, which doInBackground also returns for a URL matching neither branch,
			// ends in a toast with an empty message.
			if (result != null) {
				int error_code = JsonUtils.getErrorCode(result);
				if (error_code == 0) {
					if (url.equals("https://common.service.example/boai/post.json")) {
						DialogUtils.showToast(activity, "赞一个");
						// The new count is computed from the reply's stored useful value, not from
						// the label, so a count of 7 is shown as 8 after every successful like.
						tv.setText("" + (po.getUseful() + 1));
					} else if (url.equals("https://common.service.example/tongji/best_answer.json")) {
						DialogUtils.showToast(activity, "设置最佳答案成功，请刷新");
					}
				} else {
					String error_message = JsonUtils.getErrorMessage(result);
					DialogUtils.showToast(activity, error_message);
				}
			} else {
				DialogUtils.showToast(activity, "");
			}

		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			Log.v(TAG, "pid :" + pid);
			Log.v(TAG, "tid :" + tid);
			// A like sends pid and type=1; a best-answer choice sends tid and pid. The stored
			// cookie is applied before the request so it runs with the user's login session.
			if (url.equals("https://common.service.example/boai/post.json")) {
				para.add(new BasicNameValuePair("pid", String.valueOf(pid)));
				para.add(new BasicNameValuePair("type", String.valueOf(1)));
			} else if (url.equals("https://common.service.example/tongji/best_answer.json")) {
				para.add(new BasicNameValuePair("tid", String.valueOf(tid)));
				para.add(new BasicNameValuePair("pid", String.valueOf(pid)));
			}
			HttpFactory.setHttpCookie(spfUtil.getCookie());
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = null;
			// Likes go out as POST and best-answer choices as PUT; the raw response string is
			// handed to onPostExecute.
			if (url.equals("https://common.service.example/boai/post.json")) {
				result = HttpFactory.getHttp(activity).doPost(url, para);
			} else if (url.equals("https://common.service.example/tongji/best_answer.json")) {
				result = HttpFactory.getHttp(activity).doPut(url, para);
			}
			return result;
		}

	}

	/**
	 * The switch has no cases, so messages sent through sendHandleMessage get only the base
	 * Handler handling.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			}
		}
	};

	/**
	 * Posts a message with the given what code to the handler above.
	 */
	public void sendHandleMessage(int msgwhat) {
		Message msg = handler.obtainMessage(msgwhat);
		handler.sendMessage(msg);
	}
}
