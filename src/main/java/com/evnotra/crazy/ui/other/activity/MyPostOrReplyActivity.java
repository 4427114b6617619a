/*
 * Shows either the user's posts or their replies in one paging pull-to-refresh list, chosen by the
 * "isPost" intent extra. onCreate reads the flag, sets the title and empty hint in initTexts,
 * builds the views and the matching adapter in initUI, then calls autoRefresh. loadData picks the
 * post or reply request, and a single observer appends PostEntity or ReplyEntity data to the list
 * that the adapter shares. In post mode a title-bar button opens the hidden-posts list.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.entity.MyReply;
import com.evnotra.crazy.entity.PostEntity;
import com.evnotra.crazy.entity.ReplyEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.adapter.MyPostAdapter;
import com.evnotra.crazy.ui.other.adapter.MyReplyAdapter;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.OvulationPullDownView;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 我的帖子、我的评论
 */
public class MyPostOrReplyActivity extends BaseFragmentActivity {

	private String emptyHint;
	private String title;
	private boolean isPost;

	/**
	 * Both lists always exist, but only the one matching isPost is filled and given to the
	 * adapter.
	 */
	private ArrayList<MyPost> posts = new ArrayList<>();      // 我的帖子列表
	private ArrayList<MyReply> replies = new ArrayList<>();   // 我的评论列表
	private BaseAdapter adapter;
	private int page = 1;
	private RelativeLayout noNetworkLayout;
	/**
	 * Set only when a page returns no items, so paging ends after one extra, empty request.
	 */
	private boolean reachedEnd = false;

	private TextView emptyTextView;
	private ListView listView;
	private OvulationPullDownView pullDownView;


	@Override public void initUI() {
		// Reads title, and emptyHint further down, so initTexts must run before initUI.
		setTopBar(); setTopBarTitle(title);
		noNetworkLayout = findViewById(R.id.ll_no_network);
		noNetworkLayout.setOnClickListener(this);
		pullDownView = (OvulationPullDownView) ViewUtils.findView(this, R.id.lvPost);
		Button hidePostListButton = (Button) ViewUtils.findView(this, R.id.btn_title_right);
		if (isPost) {
			hidePostListButton.setVisibility(View.VISIBLE);
			hidePostListButton.setText(getString(R.string.hide_subject));
			hidePostListButton.setOnClickListener(this);
		}
		else {
			hidePostListButton.setVisibility(View.GONE);
		}

		listView = pullDownView.getListView();
		listView.setDivider(new ColorDrawable(0)); // 使分割线透明

		int layoutId = R.layout.l_item_upgradepaper_empty;
		RelativeLayout emptyView = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, listView, false);
		emptyView.setVisibility(View.GONE);
		((ViewGroup) ViewUtils.findView(this, R.id.fl_content)).addView(emptyView);
		listView.setEmptyView(emptyView);
		emptyTextView = (TextView) ViewUtils.findView(emptyView, R.id.tvNotify);
		Button btnGoBBS = emptyView.findViewById(R.id.btnBBS);
		btnGoBBS.setOnClickListener(v -> {
			Intent it = new Intent(MyPostOrReplyActivity.this, MainActivity.class);
			it.putExtra("Tab", 2);
			startActivity(it);
		});

		emptyTextView.setText(emptyHint);

		adapter = createAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
		pullDownView.setAutoLoadAtButtom(true);
		pullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
			@Override public void onRefresh() {
				loadData(true);
			}

			@Override public void onMore() {
				loadData(false);
			}
		});
	}

	@Override public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.ll_no_network) {
			loadData(false);
		}
		else if (i == R.id.btn_title_right) {
			HidePostListActivity.launch(this);
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_mypost);
		// The mode defaults to posts when the extra is missing, and it must be read before
		// initTexts and createAdapter use it.
		isPost = getIntent().getBooleanExtra("isPost", true);
		initTexts();
		initUI();
		pullDownView.autoRefresh();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isPost) {
			// The position is shifted down by one; a null result from safeGet is ignored by
			// openPost and openReply.
			openPost(Tools.safeGet(posts, position - 1));
		}
		else {
			openReply(Tools.safeGet(replies, position - 1));
		}
	}

	private void showNoNetworkView(boolean isShow) {
		listView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		noNetworkLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
		noNetworkLayout.bringToFront();
	}

	private void openPost(MyPost item) {
		if (item != null) CommonActivity.openPostDetail(this, item.tid);
	}

	private void openReply(MyReply item) {
		// Opens the reply's post by tid at reply pid, passing whether the reply is still being
		// checked.
		if (item != null) CommonActivity.openPostDetailChecking(this, item.tid, item.pid, item.isInCheckingStatus());
	}

	private BaseAdapter createAdapter() {
		if (isPost) {
			return new MyPostAdapter(this, posts);
		}
		else {
			return new MyReplyAdapter(this, replies);
		}
	}

	/**
	 * 初始化界面文本
	 */
	private void initTexts() {
		title = isPost ? "我的帖子" : "我的评论";
		emptyHint = isPost ? "您暂时还没发帖哟\n赶快去播种网社区逛逛吧" : "您暂时还没评论他人的帖子哟\n赶快去播种网社区逛逛吧";
	}

	private void loadData(final boolean refresh) {
		if (refresh) {
			reachedEnd = false;
			page = 1;
		}
		if (reachedEnd) {
			pullDownView.notifyLoadMoreComplete();
			return;
		}

		// Query for the post request: uid, limit PAGE_SIZE (20) and page. The map and observable
		// are built in both modes, but only used for posts.
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("uid", String.valueOf(spfUtil.getUid()));
		map.put("limit", String.valueOf(PAGE_SIZE));
		map.put("page", String.valueOf(page));
		Observable<PostEntity> postObservable = TServerImpl.getPostEntity(this, map);

		// Both requests are held as Observable<?>, so the observer is raw and onNext tells the
		// result apart with instanceof.
		Observable<?> observableCreator = isPost ? postObservable : TServerImpl.getReplies(this, String.valueOf(spfUtil.getUid()), page, PAGE_SIZE);
		//noinspection unchecked
		observableCreator.subscribe(new DialogErrorObserver() {
			@Override
			public void onError(@NonNull Throwable e) {
				// A failure changes the empty hint to a retry prompt and shows the no-network
				// layout; tapping it calls loadData(false).
				emptyTextView.setText("加载失败,点击重试");
				showNoNetworkView(false);
				super.onError(e);
				endPullDown(refresh);
			}

			@Override
			public void onNext(@NonNull Object o) {
				int count = 0;
				if (refresh) {
					// Both lists are cleared on refresh, whichever mode is active.
					posts.clear();
					replies.clear();
				}
				if (o instanceof PostEntity) {
					List<MyPost> myPosts = ((PostEntity) o).getData();
					posts.addAll(myPosts);
					count = myPosts.size();
				}
				else if (o instanceof ReplyEntity) {
					List<MyReply> myReplies = ((ReplyEntity) o).getData();
					replies.addAll(myReplies);
					count = myReplies.size();
				}
				page++;
				// With PAGE_SIZE 20, pages of 20 and 20 and then 0 fetch three pages and set
				// reachedEnd on the third.
				if (count == 0) {
					reachedEnd = true;
				}
				adapter.notifyDataSetChanged();
				showNoNetworkView(true);
				endPullDown(refresh);
				super.onNext(o);
			}
		});
	}

	/**
	 * Ends whichever indicator the request started: refresh for a pull-down, load-more otherwise.
	 */
	private void endPullDown(boolean refresh) {
		if (refresh) {
			pullDownView.notifyRefreshComplete();
		}
		else {
			pullDownView.notifyLoadMoreComplete();
		}
	}

	/**
	 * 启动我的帖子/我的评论界面
	 *
	 * @param isPost 是否为我的帖子
	 */
	public static void launch(Context context, boolean isPost) {
		Intent intent = new Intent(context, MyPostOrReplyActivity.class);
		intent.putExtra("isPost", isPost);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Page size sent as "limit" for posts and passed as the page size for replies.
	 */
	public static final int PAGE_SIZE = 20;

}
