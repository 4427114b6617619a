/*
 * Shows the user's favorites in a paging pull-to-refresh list and lets the user enter an edit mode
 * to check items and delete them in one request. onCreate builds the views in initUI and then
 * calls autoRefresh; the pull-down listener sends refreshes to loadFavorites(true) and bottom
 * loads to loadFavorites(false). The favorites list is the same object the adapter holds, so each
 * change to it or to an item's state flag is followed by notifyDataSetChanged. A delete goes from
 * the confirm dialog through deleteFavorites to DeleteResultObserver, which removes the matching
 * items once the server replies.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyFavorite;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.VideoDetailCommunityActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.adapter.MyFavoriteAdapter;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;

import app.util.ToastUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏
 */
public class MyFavoriteActivity extends BaseFragmentActivity implements MyFavoriteAdapter.OnCheckBoxClickListener {

	/**
	 * Handed to the adapter in initUI, so it is only ever changed in place (clear, addAll,
	 * removeAll) and never reassigned.
	 */
	private List<MyFavorite> favorites;
	private MyFavoriteAdapter adapter;
	private RelativeLayout noNetworkLayout;
	private OvulationPullDownView pullDownView;
	private RelativeLayout selectAllLayout;
	private CheckBox selectAllCheckBox;
	private TextView deleteButton;
	private TextView editButton;
	private ListView listView;
	private boolean editMode = false;
	/**
	 * Next page number to request: set back to 1 on refresh and increased by one after each page
	 * that arrives.
	 */
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Set when a page's size differs from pageSize; while it is true, load-more returns at once
	 * and no request is sent.
	 */
	private boolean reachedEnd = false;


	@Override
	public void initUI() {
		ViewUtils.findViewOnClick(this, R.id.ibBack, this);
		ViewUtils.findViewOnClick(this, R.id.btnBBS, this);
		editButton = (TextView) ViewUtils.findViewOnClick(this, R.id.tvEdit, this);
		noNetworkLayout = findViewById(R.id.ll_no_network);
		pullDownView = findViewById(R.id.lvContent);
		selectAllLayout = findViewById(R.id.rl_my_favorite_select_all);
		deleteButton = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_my_favorite_delete, this);
		selectAllCheckBox = (CheckBox) ViewUtils.findViewOnClick(this, R.id.cb_my_favorite_edit, this);

		setTopBar();
		noNetworkLayout.setOnClickListener(this);

		listView = pullDownView.getListView();
		listView.setDivider(new ColorDrawable(0)); // 使分割线透明
		listView.setSelector(new ColorDrawable(0)); // 取消点击背景色

		/* 初始化 */
		favorites = new ArrayList<>();
		adapter = new MyFavoriteAdapter(this, favorites);

		// listView is passed only to supply layout params (attachToRoot is false); the view is
		// then added to fl_content and registered as the list's empty view.
		RelativeLayout emptyView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.l_item_upgradepaper_empty, listView, false);
		emptyView.setVisibility(View.GONE);
		((ViewGroup) ViewUtils.findView(this, R.id.fl_content)).addView(emptyView);
		listView.setEmptyView(emptyView);
		Button btnBBS = emptyView.findViewById(R.id.btnBBS);
		btnBBS.setOnClickListener(v -> {
			Intent it = new Intent(MyFavoriteActivity.this, MainActivity.class);
			it.putExtra("Tab", 2);
			startActivity(it);
		});

		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

		pullDownView.setAutoLoadAtButtom(true);
		pullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
			@Override
			public void onRefresh() {
				loadFavorites(true);
			}

			@Override
			public void onMore() {
				loadFavorites(false);
			}
		});

		adapter.setOnCheckBoxClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ibBack) {
			finish();
		} else if (view.getId() == R.id.tvEdit) {
			toggleEditMode();
		} else if (view.getId() == R.id.ll_no_network) {
			// Retries without a refresh, so it asks for the current page and keeps the items
			// already loaded.
			loadFavorites(false);
		} else if (view.getId() == R.id.tv_my_favorite_delete) {
			showDeleteConfirmDialog();
		} else if (view.getId() == R.id.cb_my_favorite_edit) {
			toggleSelectAll();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_myfavorite);
		initUI();
		// Starts the first load through the pull-down view, after initUI has installed its
		// listener.
		pullDownView.autoRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		// INVISIBLE rather than GONE keeps the edit button's space in the top bar while there is
		// nothing to edit.
		editButton.setVisibility(Tools.isNotEmpty(favorites) ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * 选择改变回调，根据是否有选中的item来改变删除按钮的可用状态
	 */
	@Override
	public void onCheckBoxClick() {
		// Stops at the first checked item; with an empty list the delete button ends up disabled.
		boolean hasSelected = false;
		for (MyFavorite item : favorites) {
			if (item.state) {
				hasSelected = true;
				break;
			}
		}

		deleteButton.setEnabled(hasSelected);

		// 有选中项时取消全选框的勾选
		if (hasSelected)
			selectAllCheckBox.setChecked(false);
	}

	/**
	 * The flag means "show content": true shows the list and hides the no-network layout, false
	 * does the opposite.
	 */
	private void showNoNetworkView(boolean isShow) {
		listView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		noNetworkLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
		noNetworkLayout.bringToFront();
	}

	private void toggleEditMode() {
		editMode = !editMode;
		editButton.setText(editMode ? "完成" : "编辑");
		adapter.setEditStatus(editMode);
		selectAllLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// The cast assumes the list sits in a LinearLayout; the bottom margin is 48dp while
		// selectAllLayout is visible and 0 otherwise.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();

		if (editMode) {
			// Paging is switched off while editing so no load can change the list while items are
			// being checked.
			pullDownView.disableRefresh();
			pullDownView.disableLoadMore();
			params.bottomMargin = DensityUtil.dip2px(48);
		} else {
			pullDownView.enableRefresh();
			pullDownView.enableLoadMore();
			params.bottomMargin = DensityUtil.dip2px(0);
		}
		listView.setLayoutParams(params);

		// The delete button is enabled only when some item is checked, so selections are cleared
		// on leaving edit mode only when there are any.
		if (!editMode && deleteButton.isEnabled()) {
			for (MyFavorite item : favorites) {
				item.state = false;
			}
			deleteButton.setEnabled(false);
			if (selectAllCheckBox.isChecked()) {
				selectAllCheckBox.setChecked(false);
			}
			adapter.notifyDataSetChanged();
		}
	}

	private void toggleSelectAll() {
		// A CheckBox toggles itself before the click listener runs, so isChecked already holds the
		// new state.
		if (selectAllCheckBox.isChecked()) {
			for (MyFavorite item : favorites) {
				item.state = true;
			}
			deleteButton.setEnabled(true);
		} else {
			for (MyFavorite item : favorites) {
				item.state = false;
			}
			deleteButton.setEnabled(false);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 提示是否删除选中收藏的确认对话框
	 */
	private void showDeleteConfirmDialog() {
		// Joins the checked ids with commas and counts them; for example, checked ids 5 and 9 give
		// "5,9" and the message "确定删除 2 条收藏?".
		StringBuilder builder = new StringBuilder();
		int sum = 0;
		for (MyFavorite item : favorites) {
			if (item.state) {
				sum++;
				if (builder.length() > 0) builder.append(",");
				builder.append(item.id);
			}
		}
		final String ids = builder.toString();
		CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
		commonDialogFragment.setMessage("确定删除 " + sum + " 条收藏?").setMessageTextColorRes(R.color.common_text)
				.setLeftTextColorRes(R.color.black).setRightTextColorRes(R.color.black).setOnButtonClickListener((fragment, isRightBtn) -> deleteFavorites(ids, fragment, isRightBtn));
		Tools.showDialog(this, commonDialogFragment, "favorite");
	}

	private void deleteFavorites(String ids, CommonDialogFragment fragment, boolean isRightBtn) {
		// Only the left button (isRightBtn false) sends the delete request.
		if (!isRightBtn) {
			com.evnotra.crazy.https.HttpApi.delMyFavorite2(this, ids)
					.compose(new LoadingTransformer<>(this, "提交中... ..."))
					.subscribe(new DeleteResultObserver(this, ids));
		}
	}

	/**
	 * Static nested class that reaches the activity's fields through the reference passed in.
	 */
	static class DeleteResultObserver extends DialogErrorObserver<JsonElement> {

		private final MyFavoriteActivity activity;
		private final String ids;

		public DeleteResultObserver(MyFavoriteActivity activity, String ids) {
			this.activity = activity;
			this.ids = ids;
		}

		@Override
		public void onNext(@NonNull JsonElement element) {
			// Splits the id string back apart and matches by String.valueOf(id); "5,9" removes the
			// items with ids 5 and 9. Matches are gathered first and removed after the loop,
			// because removing during the for-each would throw ConcurrentModificationException.
			List<String> deletedIds = Arrays.asList(ids.split(","));
			List<MyFavorite> removes = new ArrayList<>();
			for (MyFavorite myFavorite : activity.favorites) {
				if (deletedIds.contains(String.valueOf(myFavorite.id))) {
					removes.add(myFavorite);
					activity.selectAllCheckBox.setChecked(false/*整体未全选中*/);
					activity.deleteButton.setEnabled(false/*已经没有选中的项了*/);
				}
			}
			activity.favorites.removeAll(removes);
			activity.adapter.notifyDataSetChanged();
			ToastUtils.showLong("删除成功");
			super.onNext(element);
		}
	}

	private void loadFavorites(final boolean refresh) {
		if (refresh) {
			reachedEnd = false;
			page = 1;
		}
		if (reachedEnd) {
			pullDownView.notifyLoadMoreComplete();
			return;
		}

		TServerImpl.getMyFavorites(this, pageSize, page).subscribe(new DialogErrorObserver<List<MyFavorite>>() {
			@Override
			public void onComplete() {
				if (refresh) {
					pullDownView.notifyRefreshComplete();
				} else {
					pullDownView.notifyLoadMoreComplete();
				}
			}

			@Override
			public void onError(int code, String reason) {
				// Error code -9998 shows the no-network layout instead of the base class's
				// handling.
				if (code == -9998) {
					showNoNetworkView(false);
				} else {
					super.onError(code, reason);
				}
			}

			@Override
			public void onNext(@NonNull List<MyFavorite> value) {
				if (refresh) {
					favorites.clear();
				}
				favorites.addAll(value);
				adapter.notifyDataSetChanged();
				page++;
				// With pageSize 10, a page of 7 ends paging; a full page of 10 keeps it going
				// until a later page comes back short or empty.
				if (value.size() != pageSize) {
					reachedEnd = true;
				}
				editButton.setVisibility(Tools.isNotEmpty(favorites) ? View.VISIBLE : View.INVISIBLE);
				// Brings the list back if an earlier failure had replaced it with the no-network
				// layout.
				showNoNetworkView(true);
				super.onNext(value);
			}
		});
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is shifted down by one before the lookup; a null item is ignored.
		MyFavorite item = adapter.getItem(position - 1);
		if (item != null) {
			// A favorite with a video whose id is positive opens the video detail; any other
			// favorite opens a post detail by its own id.
			if (item.video != null && item.video.id > 0) { // 打开视频
				VideoDetailCommunityActivity.start(getContext(),0, item.video.tid, item.video.id);
			}
			else CommonActivity.openPostDetail(this, item.id); // 打开帖子
		}
	}

	/**
	 * 启动我的收藏界面
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, MyFavoriteActivity.class);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
