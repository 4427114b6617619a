/*
 * Runs the forum post compose screen. onCreate reads the board, a saved draft and the post type
 * from the intent, and initUI wires up the photo grid, the sort list and the panel. The title-bar
 * button then either sends the post or passes the text on to a board or post-type chooser. The
 * list imagePaths is shared by the grid adapter, the badge, the draft and the send path. It ends
 * with one placeholder entry holding the add-picture drawable id, with real file paths kept in
 * front of it. Results from pickers and the gallery come back through onActivityResult, which
 * edits that list or the value of the clicked sort item.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.PostDraft;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.PostSort;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.ChannelUtils;
import com.evnotra.crazy.utils.CloseActivityBrodcast;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.FragmentUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PhotoHelper;
import com.evnotra.crazy.utils.SortInputUtil;
import com.evnotra.lib.utilandview.utils.StringUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.NoScrollListView;
import com.evnotra.crazy.views.Ovulation_Panel;
import com.evnotra.crazy.views.LoadingDialog;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommunitySendPostActivity extends BaseFragmentActivity implements
		View.OnFocusChangeListener, Ovulation_Panel.OnPanelListener {
	private LoadingDialog loadingDialog;
	private Button rightButton;
	private LinearLayout bountyLayout;
	private EditText titleEdit, contentEdit;
	private String content;
	private String pageTitle;
	private Button photoButton;
	private GridView photoGrid;
	private Ovulation_Panel panel;
	private NoScrollListView sortListView = null;
	CommonAdapter<PostSort> sortAdapter = null;

	List<PostSort> sorts = null;

	/**
	 * 0 means the post has no sort items, so initUI skips loadSortItems.
	 */
	private int sortId = 0;
	int fid;
	private int categoryId = 0;
	private String title;
	/**
	 * Real image paths come first, followed by one placeholder: the drawable id as decimal text,
	 * appended in initUI.
	 */
	List<String> imagePaths = new ArrayList<String>();
	PhotoHelper photoHelper;
	PhotoAdapter photoAdapter;
	EditText bountyEdit;
	private BadgeView photoBadge;
	BBSUserInfo userInfo;
	TextView bountyTitleView, bountySubView;
	PostDraft draft;
	String fname;
	private CloseActivityBrodcast closeReceiver;
	/**
	 * 2 is a question with a bounty; 3 and 4 fix the board and sort in onCreate; any other nonzero
	 * value resets sortId to 0.
	 */
	int postType = 0;
	/**
	 * Set to 3 for bounty questions and stored in the draft through setSpecial.
	 */
	private int specialType = 0;
	private boolean extraBoolean;
	private String activityName = "";

	/**
	 * Builds a one-entry request map, e.g. sortId 26 gives {"sortid" = "26"}.
	 */
	private Map<String, String> buildSortParams(int sortId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sortid", String.valueOf(sortId));
		return params;
	}

	// 查找已加入版块中对应fid的is_me标记，没有则返回0
	private int getBoardIsMe(int boardId) {
		ArrayList<JoinedBoard> boards = CrazyApplication.getInstance().joinedBoards;
		if (FragmentUtil.isNotEmpty(boards)) {
			Iterator<JoinedBoard> iterator = boards.iterator();
			while (iterator.hasNext()) {
				JoinedBoard board = iterator.next();
				// The first board with a matching fid wins, so a later duplicate is never reached.
				if (boardId == board.fid) {
					return board.is_me;
				}
			}
		}
		return 0;
	}

	/**
	 * Must run after setContentView, because every lookup is by id. The badge sits on the photo
	 * button, scaled to 70% and shifted 5dp right and 5dp up.
	 */
	private void initViews() {
		rightButton = (Button) findViewById(R.id.btn_title_right);
		setTopBar();
		setTopBarTitle("发帖子");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundDrawable(null);
		rightButton.setText("下一步");

		bountyLayout = (LinearLayout) findViewById(R.id.community_sendpost_xuanshang);

		titleEdit = (EditText) findViewById(R.id.send_post_et_post_title);
		titleEdit.requestFocus();
		contentEdit = (EditText) findViewById(R.id.send_post_et_post_content);
		bountyTitleView = (TextView) ViewUtils.findView(this,
				R.id.community_sendpost_xuanshang_t);
		bountySubView = (TextView) ViewUtils.findView(this,
				R.id.community_sendpost_xuanshang_s);

		sortListView = (NoScrollListView) findViewById(R.id.send_post_sort_listview);
		sortAdapter = new CommonAdapter<PostSort>(getLayoutInflater(),
				new SortItemBuilder(this));
		sortListView.setAdapter(sortAdapter);

		photoGrid = (GridView) findViewById(R.id.brainheroall);

		photoButton = (Button) ViewUtils.findViewOnClick(this,
				R.id.community_sendpost_photo, this);
		ViewUtils.findViewOnClick(this, R.id.community_sendpost_camera, this);
		photoBadge = new BadgeView(this, photoButton);
		photoBadge.setScaleX(0.7f);
		photoBadge.setScaleY(0.7f);
		photoBadge.setTranslationX(DensityUtil.dip2px(this, 5));
		photoBadge.setTranslationY(DensityUtil.dip2px(this, -5));
		photoBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
	}

	/**
	 * Restores the form from a draft. Images are stored comma-joined, and blank entries are
	 * skipped: "a.jpg, ,b.jpg" gives [a.jpg, b.jpg]. The placeholder is not added here; initUI
	 * appends it afterwards.
	 */
	private void fillDraft(PostDraft draft) {
		title = draft.getTitle();
		titleEdit.setText(title);
		content = draft.getContent();
		contentEdit.setText(content);
		fid = draft.getFid();
		categoryId = draft.getCategoryId();
		sortId = draft.getSortId();
		String t = StringUtil.nullToEmpty(draft.getImages());
		String[] imgs = TextUtils.split(t, ",");
		imagePaths.clear();
		for (int i = 0; i < imgs.length; i++) {
			if (!TextUtils.isEmpty(imgs[i].trim()))
				imagePaths.add(imgs[i]);
		}

		// Passes 0 as the fallback to parseInt, so the draft's post type falls back to 0.
		postType = FragmentUtil.parseInt(draft.getPostType(), 0);
	}

	/**
	 * Matches "identifier:value" strings against the sorts by identifier. For example, "age:30"
	 * sets the sort whose identifier is age to "30". Strings that do not split into exactly two
	 * parts are skipped, such as "a:b:c", or "a:" because split drops the trailing empty part.
	 */
	protected void applySortValues(List<PostSort> downloadInfo,
			String[] sortField) {
		for (PostSort sort : downloadInfo) {
			for (String field : sortField) {
				String[] filed = field.split(":");
				if (filed.length == 2 && filed[0].equals(sort.identifier)) {
					sort.value = filed[1];
				}
			}
		}
	}

	@Override
	public void onPanelClosed(Ovulation_Panel panel) {
		// 表情变化至键盘
		ChannelUtils.showSoftInput(contentEdit, this);
	}

	@Override
	public void onPanelOpened(Ovulation_Panel panel) {
		// 键盘变化至表情
	}

	/**
	 * Closing the panel when a text field gains focus keeps the panel and the keyboard from
	 * showing at the same time.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (panel != null) {
				panel.setOpen(false, false);
			}
		}
	}

	/**
	 * Expects onCreate to have read the intent and any draft already, because postType, sortId and
	 * imagePaths are read here.
	 */
	@Override
	public void initUI() {

		updateNextButton();
		setTopBarTitle(TextUtils.isEmpty(pageTitle) ? "发帖子" : pageTitle);

		switch (postType) {
		case 2:

			bountyLayout.setVisibility(View.VISIBLE);
			bountyEdit = (EditText) findViewById(R.id.community_sendpost_xuanshang_e);
			bountyEdit.setOnFocusChangeListener(new BountyFocusListener(this));
			specialType = 3;
			loadBountyInfo();
			break;
		default:
			break;
		}

		// The placeholder is stored as text so that PhotoAdapter can turn it back into a resource
		// id with parseInt.
		imagePaths.add(String.valueOf(R.drawable.forum_icon_pic_add));
		updateImageBadge();
		photoAdapter = new PhotoAdapter(this, imagePaths, handler);
		photoGrid.setAdapter(photoAdapter);

		photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));

		panel = (Ovulation_Panel) findViewById(R.id.topPanel);
		panel.setOnPanelListener(this);

		if (sortId != 0) {
			DebugLog.logDebugWithTag("CommunitySendPostActivity", "mSortId-->" + sortId);
			loadSortItems(pageTitle, sortId);
		}

		sortListView.setOnItemClickListener(new SortItemClickListener());

		titleEdit.setOnFocusChangeListener(this);
		titleEdit.setOnClickListener(this);
		contentEdit.setOnFocusChangeListener(this);
		contentEdit.setOnClickListener(this);
	}

	/**
	 * Set by the sort list click; the 1000/1001 results use it to decide which sort item gets the
	 * picked value.
	 */
	int clickedPosition;

	/**
	 * Codes 3022/3023 return a photo path, and 1000/1001 return a picked sort value. Result code
	 * 100 returns a replacement image list regardless of request code. The badge is refreshed for
	 * every result, including cancelled ones.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 3022:
			case 3023: {
				String path = photoHelper.handleResult(requestCode, resultCode, data);
				if (TextUtils.isEmpty(path)) {
					showToast(R.string.edit_image_err);
					return;
				}
				int size = imagePaths.size();
				// Inserts in front of the placeholder: [a, +] has size 2, so the new path goes to
				// index 1, giving [a, new, +].
				imagePaths.add(size - 1, path);
				photoAdapter.notifyDataSetChanged();
				DebugLog.logDebugWithTag("CommunitySendPostActivity", "mThumbIds.sz = "
						+ imagePaths.size());
			}

				break;
			case 1000:
			case 1001:
				String tmp = data
						.getStringExtra("extra_data");
				PostSort sortNow = sortAdapter.getList().get(
						clickedPosition);
				sortNow.value = tmp;
				sortAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		} else if (resultCode == 100) {
			DebugLog.logDebugWithTag("CommunitySendPostActivity", "delete");
			// The returned list holds only real paths, so the placeholder is added back at the
			// end.
			imagePaths.clear();
			List<String> dd = data
					.getStringArrayListExtra(
							"extra_data");
			imagePaths.addAll(dd);
			imagePaths.add(imagePaths.size(),
					String.valueOf(R.drawable.forum_icon_pic_add));
			photoAdapter.notifyDataSetChanged();
		}
		updateImageBadge();
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only called when sortId is nonzero. The loading dialog is kept in a field so that onDestroy
	 * can dismiss it.
	 */
	private void loadSortItems(String fname, int sortId) {
		loadingDialog = DialogUtils.getLoadingDialog(this, null);
		final HttpRequestTask request = new HttpRequestTask(loadingDialog);
		request.execute(this, new PostSortRequestCallback(this, sortId, fname));
	}

	private class SortItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Stored before the check, so clicking position 0 still updates clickedPosition even
			// though nothing opens.
			clickedPosition = position;
			if (position == 0) {
				return;
			}
			// The item's type picks the editor: a date dialog for "calendar", a text input for
			// "text", and the rule choices for "radio". Other types do nothing.
			if ("calendar".equals(sortAdapter.getList().get(position).type)) {
				Calendar calendar = Calendar.getInstance();
				new DatePickerDialog(CommunitySendPostActivity.this,
						dateListener, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			} else if ("text".equals(sortAdapter.getList().get(position).type)) {
				SortInputUtil.pickText(CommunitySendPostActivity.this,
						sortAdapter.getList().get(position).value,
						sortAdapter.getList().get(position).title);
			} else if ("radio".equals(sortAdapter.getList().get(position).type)) {
				SortInputUtil.pickChoice(
						CommunitySendPostActivity.this,
						sortAdapter.getList().get(position).rules.choices,
						sortAdapter.getList().get(position).title);
			}
		}
	}

	private DatePickerDialog.OnDateSetListener dateListener = new SortDateSetListener(this);

	/**
	 * Sets the content view before initViews so the id lookups succeed. Reads board, draft and
	 * post type, then calls initUI. The close receiver registered here is unregistered in
	 * onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.community_sendpost_layout);
		initViews();
		if (getIntent() != null) {
			BoardInfo boardInfo = (BoardInfo) getIntent().getSerializableExtra(
					"extra_data_2");
			if (boardInfo != null) {
				DebugLog.logDebugWithTag("CommunitySendPostActivity", boardInfo.toString());
				fid = boardInfo.getFid();
				categoryId = boardInfo.getCategoryId();
				sortId = boardInfo.getSortId();
				fname = boardInfo.name;
			}
			extraBoolean = getIntent().getBooleanExtra("extra_boolean", false);
			draft = (PostDraft) getIntent().getSerializableExtra(
					"extra_data");
			if (draft != null) {
				DebugLog.logDebugWithTag("CommunitySendPostActivity", draft.toString());
				fillDraft(draft);
			} else {
				postType = getIntent().getIntExtra("post_type", 0);
			}

			// Types 3 and 4 override any board and sort that came from the intent or the draft.
			// For example, type 4 always ends with fid 1929 and sortId 26.
			if (postType != 0) {
				switch (postType) {
				case 2:
					pageTitle = "发表提问";
					specialType = 3;
					break;
				case 3:
					pageTitle = "升级论文";
					fname = "升级论文";
					sortId = 3;
					fid = 2258;
					break;
				case 4:
					pageTitle = "就医经验";
					fname = "试管婴儿";
					sortId = 26;
					fid = 1929;

					break;
				default:
					sortId = 0;
					break;
				}
			}
			activityName = getIntent().getStringExtra("activity");
		}
		photoHelper = new PhotoHelper(this);
		initUI();
		super.onCreate(savedInstanceState);
		closeReceiver = new CloseActivityBrodcast(this);
		registerReceiver(closeReceiver, new IntentFilter("com.evnotra.crazy.CloseActivity"));
		// An image passed in with the intent is added to the grid right away, and the panel is
		// toggled so the grid shows.
		String imgPath = getIntent().getStringExtra("extra_data_3");
		if (!TextUtils.isEmpty(imgPath)){
			addImage(imgPath);
			this.updateImageBadge();
			panel.setOpen(!panel.isOpen(),
					false);
			this.panel.requestFocus();
			
		}
	}

	private void addImage(String path) {
		// The index is size minus one, floored at 0: [+] gives index 0, so [path, +]. An empty
		// list also gives index 0.
		int size = (imagePaths.size() - 1) >= 0 ? (imagePaths.size() - 1) : 0;
		imagePaths.add(size, path);
		photoAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows the publish label when both fid and categoryId are known, or for post types 3 and 4.
	 * Otherwise it shows the next-step label. This matches the branch taken in onClick.
	 */
	private void updateNextButton() {
		String rightText = ((fid != 0 && categoryId != 0) ? "发表" : "下一步");
		rightText = (postType == 3 || postType == 4) ? "发表"
				: rightText;
		rightButton.setText(rightText);
		rightButton.setTextSize(16);
	}

	/**
	 * Creates a draft on the first save and then overwrites its fields. Title and content must be
	 * refreshed from the edits beforehand, as hasContent and onClick do.
	 */
	private void saveDraft() {
		if (draft == null) {
			draft = new PostDraft(null, fid, categoryId, null, null, fname,
					title, content, null, null, null,
					System.currentTimeMillis());
		}
		draft.setTitle(title);
		draft.setContent(content);
		draft.setSpecial(specialType);
		draft.setSortId(sortId);
		draft.setPostType(postType + "");
		StringBuilder extraField = new StringBuilder();
		if (FragmentUtil.isNotEmpty(sorts)) {
			// Produces "identifier:value," entries with a trailing comma; null values become
			// empty. For example, a=1 and b=null give "a:1,b:,".
			for (PostSort extra : sorts) {
				extraField.append(extra.identifier
						+ ":"
						+ StringUtil.nullToEmpty(extra.value)
						+ ",");
			}
		}
		draft.setSortFields(extraField.toString());
		// Drafts store only the real images, joined with commas. The placeholder is dropped from a
		// copy so the live list keeps it. With one element (only the placeholder), the stored
		// images are cleared.
		if (FragmentUtil.isNotEmpty(imagePaths) && imagePaths.size() > 1) {
			List<String> dupImages = new ArrayList<String>();
			dupImages.addAll(imagePaths);
			dupImages.remove(imagePaths.size() - 1);
			draft.setImages(TextUtils.join(",", dupImages));
		} else {
			draft.setImages("");
		}
		// Keeps the draft returned by the save, so later sends pass its id.
		draft = DbNormalUtils.getInstance(application).saveDraft(draft);
	}

	class PhotoAdapter extends AbsListAdapter<String> {

		private int thumbSize = 0;
		Handler handler;

		public PhotoAdapter(Context context, List<String> sources,
				Handler handler) {
			super(context, sources);
			thumbSize = DensityUtil.dip2px(context, 90);
			this.handler = handler;
		}

		/**
		 * Views are recycled through PhotoViewHolder, and click listeners are rebound on every
		 * call for the current position.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			PhotoViewHolder holder;
			if (convertView == null) {
				holder = new PhotoViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.community_sendpost_photo_item, parent,
						false);
				holder.image = (ImageView) convertView
						.findViewById(R.id.community_sendpost_photo_item_1);
				holder.deleteButton = (Button) convertView
						.findViewById(R.id.community_sendpost_photo_item_2);
				convertView.setTag(holder);
			} else {
				holder = (PhotoViewHolder) convertView.getTag();
			}
			// The last entry is the placeholder: it is parsed as a drawable id and gets no delete
			// button. Every other entry is loaded as a file path.
			if (position == dataList.size()-1) {
				imageLoader
						.displayImage("drawable://"
								+ Integer.parseInt(dataList.get(position)),
										holder.image);
				holder.deleteButton.setVisibility(View.GONE);
			} else {
				imageLoader.displayImage(
						"file://" + dataList.get(position), holder.image);
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.deleteButton
						.setOnClickListener(new PhotoDeleteClickListener(this, position));
			}
			holder.image.setOnClickListener(new PhotoClickListener(this, position));
			DebugLog.logDebugWithTag("CommunitySendPostActivity", "Picasso.show = "
					+ dataList.get(position));

			return convertView;
		}

		public class PhotoViewHolder {
			ImageView image;
			Button deleteButton;
		}

	}

	Handler handler = new SendPostHandler(this);

	/**
	 * Counts only real images: a size of 3 shows "2", and the placeholder alone hides the badge.
	 */
	final void updateImageBadge() {
		if (imagePaths.size() > 1) {
			photoBadge.setText("" + (imagePaths.size() - 1));
			photoBadge.show();
		} else {
			photoBadge.hide();
		}
	}

	private void loadBountyInfo() {
		LoadingDialog dialog = DialogUtils.getLoadingDialog(this, null);
		HttpRequestTask request = new HttpRequestTask(dialog);
		request.execute(this, new BountyInfoRequestCallback(this));
	}

	/**
	 * If the title or content is filled in, opens the save / don't save / cancel menu instead of
	 * leaving.
	 */
	@Override
	public void onBackPressed() {
		if (hasContent()) {
			openOptionsMenu();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Besides testing, this copies both edit fields into title and content, which saveDraft then
	 * uses.
	 */
	private boolean hasContent() {
		title = titleEdit.getText().toString();
		content = contentEdit.getText().toString();
		return (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content));
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_title_right:
			// Only the title is trimmed, so a title made only of spaces counts as empty.
			title = titleEdit.getText().toString().trim();
			content = contentEdit.getText().toString();
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
				Toast.makeText(this, "请填写完整信息!", Toast.LENGTH_LONG).show();
				break;
			}
			if (!StringUtil.checkTitle(title, this))
				return;
			List<String> fImgs = new ArrayList<String>();
			fImgs.addAll(imagePaths);
			// Copies the list and drops the placeholder, so only real paths are sent or forwarded.
			if (fImgs.size() > 1) {
				fImgs.remove(fImgs.size() - 1);
			} else
				fImgs.clear();
			// Saving first gives the draft an id, which is passed to SendPostTask or the chooser.
			saveDraft();
			if ((fid != 0 && categoryId != 0)||postType==3||postType==4) {
				final SendPostTask worker = new SendPostTask(
						this, fid, categoryId, sortId, title, content, fImgs,
						draft != null ? draft.getId() : 0, null, sortAdapter,
						new SendPostCallback(this));
				worker.start();
			} else {
				intent = new Intent();
				Bundle bundle = new Bundle();

				if (postType == 2) {
					bundle.putInt("special", 3);
					String s = bountyEdit.getText().toString();
					DebugLog.logDebugWithTag("CommunitySendPostActivity",
							" jindou-->" + s);
					// An empty bounty defaults to 24. With 30 gold, "" becomes 24 and passes,
					// while "40" is rejected because it is more than the gold. Missing user info
					// or less than 24 gold also rejects the post.
					if (s == null || s.length() == 0)
						s = "24";
					if (null == userInfo
							|| userInfo.getGold() < 24
							|| (Integer.parseInt(s) > userInfo.getGold())) {
						Toast.makeText(this, "您的金豆不足～", Toast.LENGTH_LONG)
								.show();
						return;
					}
					bundle.putInt("price", Integer.parseInt(s));
				}
				bundle.putBoolean("extra_boolean", extraBoolean);
				bundle.putString("subject", title);
				bundle.putString("message", content);
				bundle.putStringArrayList("imgs", (ArrayList<String>) fImgs);
				bundle.putString("activity", activityName);
				bundle.putLong("draftid", draft != null ? draft.getId() : 0);
				// With no board chosen, the next step is the board chooser. If a board is known
				// but has no category, the next step is the post-type chooser.
				if (fid == 0 && categoryId == 0) {
					intent.setClass(this, CommunityChooseBoardActivity.class);
				} else {
					bundle.putInt("fid", fid);
					if (!TextUtils.isEmpty(fname))
						bundle.putString("fname", fname);
					intent.setClass(this, CommunityChoosePostTypeActivity.class);
				}
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.community_sendpost_photo:
			panel.setOpen(!panel.isOpen(), false);
			break;
		case R.id.community_sendpost_camera:
			// The size includes the placeholder, so 6 entries means 5 real images and blocks
			// further picks.
			if (imagePaths.size() > 5) {
				Toast.makeText(this, "只能发表5张图片哦～", Toast.LENGTH_SHORT).show();
				break;
			}
			photoHelper.pickPhoto();
			break;
		case R.id.send_post_et_post_title:
			if (panel != null) {
				panel.setOpen(false, false);
			}
			break;
		case R.id.send_post_et_post_content:
			if (panel != null) {
				panel.setOpen(false, false);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(closeReceiver);
		DialogUtils.dismiss((Dialog) loadingDialog);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.community_sendpost_menu, menu);
		return true;
	}

	/**
	 * Returns false only for items that are not in this menu; cancel is handled and just closes
	 * the menu.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;

		switch (item.getItemId()) {
		case R.id.community_nosave:
			finish();
			break;
		case R.id.community_save:
			saveDraft();
			finish();
			break;
		case R.id.community_cancle:
			break;
		default:
			flag = false;
			break;
		}

		return flag;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
