/*
 * Lets the user pick a board, and optionally a post type, for a post whose subject and message
 * arrive in the intent extras, then hands that bundle to SendPostTask. On start it asks a
 * classification service for recommended boards, which are shown as a list header. It also loads
 * all boards, which sortList orders into a favourites block followed by each top-level board and
 * its children. Picking a sub-board loads its post types, and the title-bar button submits,
 * preferring a recommended choice over the board and type lists. A close broadcast ends this
 * screen and any others listening for it.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.communitys.CommunityStructure;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.ChooseBoardAdapter;
import com.evnotra.crazy.ui.communitys.ChoosePostTypeAdapter;
import com.evnotra.crazy.ui.other.adapter.PostRecommendTypeAdapter;
import com.evnotra.crazy.communitys.SendPostTask.SendPostCallBack;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.entity.PoPostType;
import com.evnotra.crazy.entity.PostRecommendType;
import com.evnotra.crazy.entity.PostRecommendType.Item;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.CloseActivityBrodcast;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.NoScrollListView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择群组分类
 * 
 */
public class CommunityChooseBoardActivity extends BaseFragmentActivity {
	private ListView lvBoard;
	private ArrayList<CommunityStructure> boardList;
	private ChooseBoardAdapter boardAdapter;
	private ListView lv_post_type;
	private ArrayList<PoPostType> postTypeList;
	private ChoosePostTypeAdapter postTypeAdapter;
	private LinearLayout rl_title;
	private Button btnRight;
	/**
	 * The intent's extras, read for subject and message and later filled with TypeID, fid and
	 * fname before being sent.
	 */
	private Bundle postData;
	private DefineProgressDialog pdialog;
	/**
	 * When true, a successful post also opens the chosen board's post list before jumping to the
	 * new thread.
	 */
	private boolean isFromIndexOrActivity = false;

	private PostRecommendTypeAdapter postRecTypeAdapter;
	private View mHeadView;
	/**
	 * Set once the recommendation header is added; board clicks then subtract one from the
	 * position before indexing boardList.
	 */
	private boolean hasRecommonType = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_chooseboard);
		postData = getIntent().getExtras();
		isFromIndexOrActivity = postData.getBoolean("extra_boolean", false);
		// initUI must run first, since both requests' callbacks use the lists, adapters and header
		// view it creates.
		initUI();

		// 请求推荐分类
		loadRecommendBorads();

		loadBorads();

		closeActivityBrodcast = new CloseActivityBrodcast(this);
		// Registered here and unregistered in onDestroy; the same action is broadcast after a
		// successful post.
		registerReceiver(closeActivityBrodcast, new IntentFilter("com.evnotra.crazy.CloseActivity"));
	}

	/**
	 * 请求推荐的分类
	 */
	private void loadRecommendBorads() {
		new HttpRequestTask(null).execute(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				ArrayMap<String, String> params = new ArrayMap<>(2);
				params.put("title", postData.getString("subject"));
				params.put("content", postData.getString("message"));
				String url = "https://bbs.forum.example/data_center/api/classify?";
				return HttpClientUtils.getInstance(getApplicationContext()).doPost(url, params);
			}

			@Override
			public boolean onError(int code, String msg) {
				// Any failure is answered with true and nothing else is done here, so the screen
				// simply shows no recommendation header.
				return true;
			}

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					PostRecommendType postRecommendType = JsonUtils.fromJson(result, PostRecommendType.class);
					if (postRecommendType != null && postRecommendType.data != null) {
						reflashHeadView(postRecommendType.data);
					}
				}
			}
		});
	}

	/**
	 * 更新推荐分类
	 * 
	 * @param list
	 */
	private void reflashHeadView(List<PostRecommendType.Item> list) {
		if (list == null || list.size() == 0)
			return;

		// The adapter is removed and set again around addHeaderView because older Android versions
		// throw when a header is added to a ListView that already has an adapter.
		lvBoard.setAdapter(null);
		lvBoard.addHeaderView(mHeadView);
		lvBoard.setAdapter(boardAdapter);

		NoScrollListView lv_board_recommond = (NoScrollListView) ViewUtils.findView(mHeadView, R.id.lv_board_recommend);
		hasRecommonType = true;
		((LinearLayout) ViewUtils.findView(mHeadView, R.id.ll_board_head)).setVisibility(View.VISIBLE);
		postRecTypeAdapter = new PostRecommendTypeAdapter(this, list);
		lv_board_recommond.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				postRecTypeAdapter.setChosenType(position);
				if (lv_post_type.getVisibility() == View.VISIBLE) {
					lv_post_type.setVisibility(View.GONE);
				}
				// Choosing a recommendation hides the type list and sets the board selection to
				// position 0.
				boardAdapter.setChosenType(0);
			}
		});
		lv_board_recommond.setAdapter(postRecTypeAdapter);
	}

	/**
	 * 加载板块资料
	 */
	private void loadBorads() {
		pdialog = DialogUtils.createProgressDialog(this, null);
		// The progress dialog is handed to the task and is also dismissed in onDestroy.
		new HttpRequestTask(pdialog).execute(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getApplicationContext()).doGet(ApiUrls.BOARD_LIST_URL, null);
			}

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					BaseFiledList<CommunityStructure> boardList1 = JsonUtils.fromJson(result, new TypeToken<BaseFiledList<CommunityStructure>>() {
					}.getType());
					if (boardList1 != null) {
						reflashList(boardList1.data);
					}
				}
			}
		});
	}

	private void reflashList(List<CommunityStructure> list) {
		if (Tools.isNotEmpty(list)) {
			ArrayList<CommunityStructure> l = sortList(list);
			// Rows are appended rather than replaced; in the shown code loadBorads is called once,
			// from onCreate.
			boardList.addAll(l);
			boardAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Output order is the fixed my-group entry, then every favourite with a non-zero gid, then
	 * each top-level board (gid 0) followed by its children. Top-level boards come in ascending
	 * fid order, because SparseArray keeps its keys sorted. Example: A(fid 5, gid 0), B(fid 9, gid
	 * 0), C(fid 20, gid 5, favourite) and D(fid 21, gid 9) give [my group, C, A, C, B, D], so C
	 * appears twice. A child whose gid matches no top-level fid is left out of the board blocks.
	 */
	private ArrayList<CommunityStructure> sortList(List<CommunityStructure> li) {
		ArrayList<CommunityStructure> group = new ArrayList<CommunityStructure>();
		ArrayList<CommunityStructure> subGroup = new ArrayList<CommunityStructure>();
		// 第一个固定为我的分组
		subGroup.add(CommunityStructure.getMyBigGroup());

		SparseArray<ArrayList<CommunityStructure>> sdata = new SparseArray<ArrayList<CommunityStructure>>();

		for (CommunityStructure item : li) {
			if (item.fid == 2147)// 固定该板块的名称
				item.fname = "孕期社区";

			// Favourite status is read from stored preferences for every board and kept on the
			// item itself.
			item.isMyFavGroup = spfUtil.isFavGroup(item.fid + "");
			if (item.gid == 0) {
				ArrayList<CommunityStructure> datas = new ArrayList<CommunityStructure>();
				datas.add(item);
				// A later top-level board with the same fid replaces this list.
				sdata.put(item.fid, datas);
			} else {// 我的分组
				if (item.isMyFavGroup) {
					subGroup.add(item);
				}
			}
		}

		group.addAll(subGroup);

		// 二级分组
		for (CommunityStructure item : li) {
			// Children are attached only after all top-level boards are keyed, so a child listed
			// before its parent still finds it.
			if (item.gid > 0) {
				ArrayList<CommunityStructure> tg = sdata.get(item.gid);
				if (tg != null)
					tg.add(item);
			}
		}

		int size = sdata.size();
		// 一级分组
		for (int i = 0; i < size; i++) {
			int key = sdata.keyAt(i);
			ArrayList<CommunityStructure> gp = sdata.get(key);
			group.addAll(gp);
		}

		return group;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("选择群组分类");
		// The button's clicks go to this activity's onClick, which submits the post.
		btnRight = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundDrawable(null);
		btnRight.setText("发表");
		btnRight.setTextSize(16f);

		lvBoard = (ListView) ViewUtils.findView(this, R.id.lvBoard);
		mHeadView = LayoutInflater.from(this).inflate(R.layout.choose_board_head, lvBoard, false);
		boardList = new ArrayList<CommunityStructure>();
		boardAdapter = new ChooseBoardAdapter(this, boardList);

		lv_post_type = (ListView) ViewUtils.findView(this, R.id.lv_post_type);
		postTypeList = new ArrayList<PoPostType>();
		postTypeAdapter = new ChoosePostTypeAdapter(this, postTypeList);
		lv_post_type.setAdapter(postTypeAdapter);

		rl_title = (LinearLayout) ViewUtils.findView(this, R.id.rl_title);

		lvBoard.setAdapter(boardAdapter);
		lvBoard.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				if (hasRecommonType) {
					// Once the recommendation header is added it occupies position 0, so positions
					// shift by one; a header click gives -1 and returns.
					position--;
				}
				// 点击的是推荐分类的头部
				if (position < 0) {
					return;
				}

				CommunityStructure data = boardList.get(position);
				if (data != null) {
					// Only sub-boards (gid > 0) can be chosen; clicks on top-level rows are
					// ignored.
					if (data.gid > 0) {
						if (lv_post_type.getVisibility() != View.VISIBLE) {
							lv_post_type.setVisibility(View.VISIBLE);
						}
						boardAdapter.setChosenType(position);
						postTypeAdapter.setChosenType(0);
						if (hasRecommonType)
							postRecTypeAdapter.setChosenType(-1);
						// Old types are cleared at once, so none from the previous board stay
						// visible while the new ones load.
						postTypeList.clear();
						postTypeAdapter.notifyDataSetChanged();
						loadTypeData(data.fid);
					}
				}
			}
		});
		lv_post_type.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				postTypeAdapter.setChosenType(position);
			}
		});
	}

	private void loadTypeData(final int fid) {
		new HttpRequestTask(null).execute(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				// The board's fid is appended straight to the URL; for example, fid 20 ends the
				// URL with 20.
				return HttpClientUtils.getInstance(getApplicationContext()).doGet(ApiUrls.POST_TYPE_LIST_URL + fid, null);
			}

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					BaseFiledList<PoPostType> data = JsonUtils.fromJson(result, new TypeToken<BaseFiledList<PoPostType>>() {
					}.getType());
					if (data != null) {
						if (Tools.isNotEmpty(data.data)) {
							postTypeList.clear();
							ArrayList<PoPostType> al = new ArrayList<PoPostType>();
							al.addAll(data.data);
							for (PoPostType po : al) {
								// Entries with typeid -1 never reach the list, so position 0 is
								// the first remaining type.
								if (po.typeid != -1) {// 过滤全部
									postTypeList.add(po);
								}
							}
							postTypeAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_right:
			submitNewPost();
			break;
		default:
			break;
		}
	}

	/**
	 * Submit new posts to server
	 */
	private void submitNewPost() {
		int typeID, fid = -1;
		String fname = "";
		// A chosen recommendation takes priority; otherwise the board and type come from the two
		// lists' current choices.
		if (postRecTypeAdapter != null && postRecTypeAdapter.getChosenPostType() != null) {
			Item rec = postRecTypeAdapter.getChosenPostType();
			if (rec != null) {
				fid = rec.fid;
				typeID = rec.type_id;
				fname = rec.f_name;
			} else {
				typeID = -1;
			}
		} else {
			typeID = postTypeAdapter.getChosenTypeId();
			fid = boardAdapter.getChosenBoardId();
			fname = boardAdapter.getChosenBoardName();
		}

		if (postData != null) {
			// The values go into the same Bundle that came in with the intent, alongside subject
			// and message, and that Bundle is what SendPostTask receives.
			postData.putInt("TypeID", typeID);
			postData.putInt("fid", fid);
			postData.putString("fname", fname);

			new SendPostTask(this, postData, new SendPostCallBack() {

				@Override
				public void sendSucceed(int threadId) {
					if (isFromIndexOrActivity) {
						Intent intentPost = new Intent(CommunityChooseBoardActivity.this, CommunityPostListActivity.class);
						// fid is read back from postData, that is, the value written just before
						// sending.
						int fid = postData.getInt("fid");
						intentPost.putExtra("fid", fid);
						intentPost.putExtra("title", postData.getString("fname"));
						intentPost.putExtra("isMyFavGroup", spfUtil.isFavGroup(fid + ""));
						startActivity(intentPost);
					}
					AdJumpUtils.jumpToPost(CommunityChooseBoardActivity.this, threadId, true);
					// The close broadcast reaches this activity's own receiver as well as any
					// other screen registered for it; finish() is also called directly.
					sendBroadcast(new Intent("com.evnotra.crazy.CloseActivity"));
					finish();
				}

				@Override
				public void sendFailed(String postResult) {
					Toast.makeText(CommunityChooseBoardActivity.this, postResult, Toast.LENGTH_LONG).show();
				}
			}).showValidateDialog();
		}
	}

	// 接收关闭本Activity的广播
	private CloseActivityBrodcast closeActivityBrodcast;

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; leaving the receiver registered after
		// destruction would leak it.
		unregisterReceiver(closeActivityBrodcast);
		super.onDestroy();
		DialogUtils.dismissDialog((Dialog) pdialog);
	}

}
