/*
 * Lets the user pick where a drafted post goes, then submits it. onCreate starts two requests. One
 * fetches recommended board and type pairs from the post's subject and message and, if any come
 * back, adds them as a header above the board list. The other fetches all boards, which sortList
 * orders before they fill the board list. Picking a sub-board loads its post types into a second
 * list, while picking a recommendation hides that list. Submitting uses the recommendation choice
 * if there is one, else the board and type choices, writes them into the post's Bundle and sends
 * it.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoPostType;
import com.evnotra.crazy.entity.PostRecommendType;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.PostRecommendTypeAdapter;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.CloseActivityBrodcast;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import app.util.ViewUtils;
import com.evnotra.crazy.views.NoScrollListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommunityChooseBoardActivity extends BaseFragmentActivity{
	
	private LinearLayout rl_title;
	private ListView lvBoard;
	private ArrayList<CommunityStructure> boardList;
	private ChooseBoardAdapter boardAdapter;

	private ListView lvPostType;
	private ArrayList<PoPostType> postTypeList;
	private ChoosePostTypeAdapter postTypeAdapter;
    private PostRecommendTypeAdapter postRecTypeAdapter;

	private Bundle postData;
	private Button btnRight;

	private DefineProgressDialog pdialog;
	private boolean isFromIndexOrActivity = false;
	/**
	 * Set once a recommendation header is added; while true, board list positions run one higher
	 * than boardList indices.
	 */
	private boolean hasRecommonType = false;

	/**
	 * Registered in onCreate and unregistered in onDestroy; submitNewPost broadcasts the same
	 * action after a successful post.
	 */
	private CloseActivityBrodcast closeActivityBrodcast;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_chooseboard);
		// The draft's subject and message feed the recommendation request, and submitNewPost adds
		// the chosen ids to this Bundle before sending.
		postData = getIntent().getExtras(); // get post data
        isFromIndexOrActivity = postData.getBoolean("extra_boolean", false);

		initUI();
        loadRecommendBoards();
		loadBoards();
		closeActivityBrodcast = new CloseActivityBrodcast(this);
		registerReceiver(closeActivityBrodcast, new IntentFilter("com.evnotra.crazy.CloseActivity"));
	}

    @Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("选择群组分类");
		
		// Clicks on this button reach onClick below, which calls submitNewPost for
		// btn_title_right.
		btnRight = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundDrawable(null);
        btnRight.setText("发表");
        btnRight.setTextSize(16);

		lvBoard = ViewUtils.findView(this, R.id.lvBoard);
        // Inflated now, but only attached in reflashHeadView once recommendations arrive.
        mHeadView = LayoutInflater.from(CommunityChooseBoardActivity.this).inflate(R.layout.choose_board_head, lvBoard, false);
		boardList = new ArrayList<>();
		boardAdapter = new ChooseBoardAdapter(this, boardList);
		
		lvPostType = ViewUtils.findView(this, R.id.lv_post_type);
		postTypeList = new ArrayList<>();
		postTypeAdapter = new ChoosePostTypeAdapter(this, postTypeList);

        lvPostType.setAdapter(postTypeAdapter);
		rl_title = ViewUtils.findView(this, R.id.rl_title);

		lvBoard.setAdapter(boardAdapter); 
		lvBoard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the header present, list position 0 is the header, so position 1 maps to
                // boardList index 0.
                position = hasRecommonType ? position - 1 : position;
                // the recommend header itself has no board
                if (position < 0) {
                    return;
                }
				CommunityStructure cs = boardList.get(position);
				// Only sub-boards (gid above 0) can be chosen; taps on top-level rows leave every
				// selection as it was.
				if (cs != null && cs.gid > 0){
					if (lvPostType.getVisibility() != View.VISIBLE){
						lvPostType.setVisibility(View.VISIBLE);
					}
				} else {
					return;
				}
				boardAdapter.setChosenType(position);
				// A new board means new post types, so the type choice returns to the first row
				// and any recommendation choice is set to -1 before the types are fetched.
				postTypeAdapter.setChosenType(0);
                if (hasRecommonType) {
                    postRecTypeAdapter.setChosenType(-1);
                }
				loadTypeData(cs.fid);
			}
			
		});


		lvPostType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				postTypeAdapter.setChosenType(position);
			}
			
		});
	}

	private void loadTypeData(int fid) {
		HttpApi.getPostTypes(this, String.valueOf(fid))
				.subscribe(new HttpObserver<List<PoPostType>>() {
					@Override
					public void onNext(List<PoPostType> list) {
						// The list is cleared before the emptiness check, so an empty or null
						// reply also removes the previous board's types; entries with typeid -1
						// are left out.
						postTypeList.clear();
						if (DialogUtils.isListNotEmpty(list)) {
							ArrayList<PoPostType> types = new ArrayList<>();
							types.addAll(list);
							for (PoPostType type : types) {
								if (type.typeid != -1)
									postTypeList.add(type);
							}
						}
						postTypeAdapter.notifyDataSetChanged();
					}
				});
	}

	/**
	 * 加载推荐群组
	 */
	private void loadRecommendBoards() {
		ArrayMap<String,String> params=  new ArrayMap<>(2);
		params.put("title",postData.getString("subject"));
		params.put("content",postData.getString("message"));


		HttpApi.getRecommendTypes(this,params).subscribe(new HttpObserver<List<PostRecommendType.Item>>() {
			@Override
			public void onNext(List<PostRecommendType.Item> list) {
				if(list != null){
					reflashHeadView(list);
				}
			}

			// Empty handler: a failed recommendation request leaves the board list with no header
			// and positions unshifted.
			@Override
			public void onError(Throwable e) {}

		});
	}

    private View mHeadView;
	private void reflashHeadView(List<PostRecommendType.Item> list){
		if(list == null || list.size() == 0){
			return;
		}

		// ListView wraps its adapter for headers when setAdapter is called, so the adapter is
		// detached and reattached around addHeaderView.
		lvBoard.setAdapter(null);
		lvBoard.addHeaderView(mHeadView);
		lvBoard.setAdapter(boardAdapter);
		NoScrollListView lvRecommond = ViewUtils.findView(mHeadView, R.id.lv_board_recommend);
		// From here on, clicks on the board list subtract one for the header.
		hasRecommonType =true;
		((LinearLayout) ViewUtils.findView(mHeadView,R.id.ll_board_head)).setVisibility(View.VISIBLE);
		postRecTypeAdapter = new PostRecommendTypeAdapter(this,list);
		lvRecommond.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				postRecTypeAdapter.setChosenType(position);
				if (lvPostType.getVisibility() == View.VISIBLE) {
					lvPostType.setVisibility(View.GONE);
				}
				// Picking a recommendation hides the type list and moves the board choice back to
				// boardList index 0, which sortList fills with the my-groups entry.
				boardAdapter.setChosenType(0);
			}

		});	
		lvRecommond.setAdapter(postRecTypeAdapter);
	}

	private void loadBoards() {
		// pdialog is handed to the observer and is also dismissed in onDestroy.
		pdialog = DialogUtils.createProgressDialog(this, null);

		HttpApi.getBoards(this).subscribe(new HttpObserver<List<CommunityStructure>>(pdialog) {
			@Override
			public void onNext(List<CommunityStructure> list) {
				if (list != null) {
					reflashList(list);
				}
			}
		});
	}
	
	private void reflashList(List<CommunityStructure> list) {
		if(DialogUtils.isListNotEmpty(list)){
			ArrayList<CommunityStructure> boardList = sortList(list);
			this.boardList.addAll(boardList);
			boardAdapter.notifyDataSetChanged(); //更新板块列表
		}
	}

	/**
	 * 排序板块
	 */
	private ArrayList<CommunityStructure> sortList(List<CommunityStructure> list) {
		// Builds, in order: the my-groups entry, then favourite sub-boards, then each top-level
		// board followed by its sub-boards. Example: top-level boards 1925 and 1924, sub-board A
		// (gid 1925, favourite) and sub-board B (gid 1924) give [my groups, A, 1924, B, 1925, A],
		// so A appears twice.
		ArrayList<CommunityStructure> results = new ArrayList<>();
		ArrayList<CommunityStructure> df_favs = new ArrayList<>(); // 我的群组
		df_favs.add(CommunityStructure.getMyBigGroup());

		SparseArray<ArrayList<CommunityStructure>> sa = new SparseArray<>();
		//把大板块和子板块分开
		for (CommunityStructure cs : list) {
			if (cs.fid == BigGroupEntry.GROUP_ID_YQJL) {
				cs.fname = "孕期交流";
			}
			// Favourite status comes from stored preferences keyed by the fid as a string, and is
			// cached on the entry.
			cs.isMyFavGroup = spfUtil.isFavGroup("" + cs.fid);
			if (cs.gid == 0) { //大板块
				ArrayList<CommunityStructure> subList = new ArrayList<>();
				subList.add(cs);
				sa.put(cs.fid, subList);

			} else { //子板块
				if (cs.isMyFavGroup) {
					df_favs.add(cs);
				}
			}
		}

		//add 我的群组
		results.addAll(df_favs);

		//把每个子板块加入大板块的列表
		for (CommunityStructure cs : list) {
			if (cs.gid > 0) {
				// A second pass is needed because a sub-board may come before its top-level board
				// in the input. Sub-boards whose gid matches no top-level fid are dropped here and
				// appear only if they are favourites.
				ArrayList<CommunityStructure> subList = sa.get(cs.gid);
				if (subList != null) {
					subList.add(cs);
				}
			}
		}

		//add 大板块
		int size = sa.size();
		// SparseArray keeps keys in ascending order, so top-level boards come out sorted by fid,
		// not in input order.
		for (int i = 0; i < size; i++) {
			ArrayList<CommunityStructure> subList = sa.get(sa.keyAt(i));
			results.addAll(subList);
		}
		return results;
	}

	@Override
    public void onClick(View v) {
        switch(v.getId()){
			case R.id.btn_title_right:
                submitNewPost();
                break;

            default:
                break;
        }

    }

    private void submitNewPost() {

        int typeId ;
        int fid ;
        String fname ;

        // A non-null recommendation choice takes priority over the board and type lists.
        if(postRecTypeAdapter != null && postRecTypeAdapter.getChosenPostType() != null){
            PostRecommendType.Item postRecType = postRecTypeAdapter.getChosenPostType();
            if(postRecType != null){
                typeId = postRecType.type_id;
                fid = postRecType.fid;
                fname = postRecType.f_name;
            } else {
                typeId = -1;
                fid = -1;
                fname = "";
            }
        } else {
            typeId = postTypeAdapter.getChosenTypeId();
            fid = boardAdapter.getChosenBoardId();
            fname = boardAdapter.getChosenBoardName();
        }

        // A zero or negative fid, including the -1 fallbacks, means nothing usable was chosen.
        if(fid <= 0){
            showToast("请先选择群组分类!");
            return;
        }

		if (postData != null) {
			// These keys go into the same Bundle received from the intent, which SendPostTask then
			// sends.
			postData.putInt("TypeID", typeId);
			postData.putInt("fid", fid);
			postData.putString("fname", fname);
            new SendPostTask(this, postData, new SendPostTask.SendPostCallBack() {
                @Override
                public void sendSucceed(int threadId) {
                    if (isFromIndexOrActivity) {
                        // Reads back the fid just stored above, so the post list opens on the
                        // chosen board.
                        int fid = postData.getInt("fid");
                        CommunityPostListActivity.startByFid(getContext(),fid);
                    }
                    AdJumpUtils.onPostSucceed(CommunityChooseBoardActivity.this,threadId,true);
                    // Every receiver registered for this action, this activity's own included, is
                    // notified before finish.
                    sendBroadcast(new Intent("com.evnotra.crazy.CloseActivity"));
                    finish();
                }

                @Override
                public void sendFailed(String errorMsg) {
                    Toast.makeText(CommunityChooseBoardActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            }).send();

		}
	}

    @Override
	protected void onDestroy() {
        unregisterReceiver(closeActivityBrodcast);
		super.onDestroy();
		DialogUtils.dismissProgressDialog((Dialog) pdialog);
	}
}
