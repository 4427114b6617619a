/*
 * Lets the user pick a category for a post whose data arrives in the launching intent's extras,
 * then sends that post. On create it builds the list and fetches the categories of the board given
 * by the "fid" extra, adding them to the list the adapter shows. The title-bar right button reads
 * the chosen type id from the adapter and stores it as "TypeID" in that same extras bundle. It
 * then hands the bundle to SendPostTask, whose success path may open the board's post list, opens
 * the new post, broadcasts a close action and finishes.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.ChoosePostTypeAdapter;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.entity.PoPostType;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CommunityChoosePostTypeActivity extends BaseFragmentActivity {
	private int boardId;
	private ChoosePostTypeAdapter adapter;
	private DefineProgressDialog pdialog;

	private ArrayList<PoPostType> postTypeList;
	private Bundle postData;

	/**
	 * Read from "extra_boolean"; when true, a successful send also opens the board's post list
	 * before opening the new post.
	 */
	private boolean isFromIndexOrActivity = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_choose_posttype);

		// The launching intent must carry extras, since getBoolean is called on them directly;
		// this same bundle is later sent as the post, so every extra the caller set travels with
		// it.
		postData = getIntent().getExtras();
		isFromIndexOrActivity = postData.getBoolean("extra_boolean", false);

		initUI();
		loadTypeData();
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("选择分类");

		((Button) ViewUtils.findView(this, R.id.btn_title_right)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitNewPost();
			}
		});

		// Created before the adapter and shared with it: loadTypeData appends to this instance and
		// then notifies, so replacing it would leave the adapter showing a stale list.
		postTypeList = new ArrayList<>();
		adapter = new ChoosePostTypeAdapter(this, postTypeList);
		ListView gvType = (ListView) ViewUtils.findView(this, R.id.gvType);
		gvType.setAdapter(adapter);
		gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The selection is kept inside the adapter; submitNewPost reads it back through
				// getChosenTypeId.
				adapter.setChosenType(position);
			}
		});
	}

	private void loadTypeData() {
		// Defaults to 0 when "fid" is absent; the value is appended directly to the POST_TYPE_LIST
		// URL.
		boardId = getIntent().getIntExtra("fid", 0);
		pdialog = DialogUtils.createProgressDialog(this, null);
		new HttpRequestTask(pdialog).request(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getApplicationContext()).doGet(ApiUrls.POST_TYPE_LIST + boardId, null);
			}

			@Override
			public void onSuccess(String response) {
				// An empty response leaves the list empty and shows no tip.
				if (TextUtils.isEmpty(response))
					return;
				BaseFiledList<PoPostType> datas = (BaseFiledList<PoPostType>) JsonUtils.fromJson(response,
						new TypeToken<BaseFiledList<PoPostType>>() {
						}.getType());
				// With no categories the list stays empty and the tip tells the user the post is
				// saved and can be sent directly.
				if (datas == null || !Tools.isNotEmpty(datas.data)) {
					((TextView) ViewUtils.findView(CommunityChoosePostTypeActivity.this, R.id.tvTips)).setText("帖子保存成功，请直接点击发表");
					return;
				}
				ArrayList<PoPostType> temp = new ArrayList<>();
				temp.addAll(datas.data);
				// Entries with typeid -1 are dropped; e.g. ids 3, -1, 7 leave 3 and 7 in the list.
				for (PoPostType type : temp) {
					if (type.typeid != -1) {
						postTypeList.add(type);
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	private void submitNewPost() {
		int chosenType = adapter.getChosenTypeId();

		if (postData != null) {
			// Writes into the extras bundle in place, so each tap overwrites the previous TypeID.
			postData.putInt("TypeID", chosenType);
		} else {
			return;
		}

		SendPostTask task = new SendPostTask(this, postData, new SendPostTask.SendPostCallBack() {
			@Override
			public void sendSucceed(int tid) {
				if (isFromIndexOrActivity) {
					Intent intent = new Intent(CommunityChoosePostTypeActivity.this, CommunityPostListActivity.class);
					// getInt yields 0 when the bundle has no "fid".
					int fid = postData.getInt("fid");
					intent.putExtra("fid", fid);
					intent.putExtra("isMyFavGroup", spfUtil.isMyFavGroup(fid + ""));
					CommunityChoosePostTypeActivity.this.startActivity(intent);
				}
				AdJumpUtils.jumpToPost(CommunityChoosePostTypeActivity.this, tid, true);

				// The close action is broadcast before this screen finishes, so any receiver
				// registered for it can react.
				CommunityChoosePostTypeActivity.this.sendBroadcast(new Intent(
						"com.evnotra.crazy.CloseActivity"));
				CommunityChoosePostTypeActivity.this.finish();
			}

			@Override
			public void sendFailed(String msg) {
				Toast.makeText(CommunityChoosePostTypeActivity.this, msg, Toast.LENGTH_LONG).show();
			}
		});
		// Sending starts from the task's validation dialog, not from a direct request.
		task.showValidateDialog();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogUtils.dismiss((Dialog) pdialog);
	}

}
