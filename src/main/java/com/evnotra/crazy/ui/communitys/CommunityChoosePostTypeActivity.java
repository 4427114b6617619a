/*
 * Offers the post types of one board, given by the fid intent extra, and sends the drafted post
 * with the chosen type. onCreate builds the list and starts the type request, and tapping a row
 * moves the adapter's single chosen position. The title button's submitNewPost writes that choice
 * into the post's Bundle as TypeID and hands the Bundle to SendPostTask. On success it may open
 * the board's post list, reports the new thread, broadcasts the close action and finishes.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoPostType;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityChoosePostTypeActivity extends BaseFragmentActivity {
	private ChoosePostTypeAdapter adapter;
	private ArrayList<PoPostType> postTypeList;
	
	private DefineProgressDialog pdialog;
	private int boardId;
	private Bundle postData;
	/**
	 * Read from the extra_boolean extra; when true, a successful post also opens the post list for
	 * the board's fid.
	 */
	private boolean isFromIndexOrActivity = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_choose_posttype);
		postData = getIntent().getExtras();
		isFromIndexOrActivity = postData.getBoolean("extra_boolean", false);
		initUI();
		loadTypeData();
	}
	
	
    @Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("选择分类");
		Button btnRightSign = ViewUtils.findView(this, R.id.btn_title_right);
		btnRightSign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitNewPost();
			}
		});

		postTypeList = new ArrayList<>();
		adapter = new ChoosePostTypeAdapter(this, postTypeList);

		ListView listView = ViewUtils.findView(this, R.id.gvType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				adapter.setChosenType(position);
			}
			
		});
	}

	private void loadTypeData() { 
		// A missing fid extra becomes 0, which is still sent as the board id for the type request.
		boardId = getIntent().getIntExtra("fid", 0);
		pdialog = DialogUtils.createProgressDialog(this, null);

		HttpApi.getPostTypes(this, String.valueOf(boardId))
				.subscribe(new HttpObserver<List<PoPostType>>(pdialog) {
					@Override
					public void onNext(List<PoPostType> list) {
						// This list is not cleared first; it is filled once, after onCreate. Types
						// with typeid -1 are left out.
						if (DialogUtils.isListNotEmpty(list)) {
							ArrayList<PoPostType> types = new ArrayList<>();
							types.addAll(list);
							for (PoPostType type : types) {
								if (type.typeid != -1)
									postTypeList.add(type);
							}
							adapter.notifyDataSetChanged();
						} else {
							// With no types the list stays empty and a tip is shown instead.
							// Submitting then sends whatever getChosenTypeId returns for position
							// 0 of an empty list, which is -1 if getItem gives null.
							TextView tvTips = ViewUtils.findView(CommunityChoosePostTypeActivity.this, R.id.tvTips);
							tvTips.setText("帖子保存成功，请直接点击发表");
						}
					}
				});
	}

	private void submitNewPost() {
		// No board check here: the fid already in postData is kept and only TypeID is added.
		int typeId = adapter.getChosenTypeId();

		if (postData != null) {
			postData.putInt("TypeID", typeId);
            new SendPostTask(this, postData, new SendPostTask.SendPostCallBack() {
                @Override
                public void sendSucceed(int threadId) {
                    if(isFromIndexOrActivity){
                        // This fid comes from postData, the same extras the board id was read
                        // from.
                        int fid = postData.getInt("fid");
                        CommunityPostListActivity.startByFid(getContext(),fid);
                    }
                    AdJumpUtils.onPostSucceed(CommunityChoosePostTypeActivity.this,threadId,true);
                    sendBroadcast(new Intent("com.evnotra.crazy.CloseActivity"));
                    finish();
                }

                @Override
                public void sendFailed(String errorMsg) {
                    Toast.makeText(CommunityChoosePostTypeActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            }).send();

		}
		
	}

	@Override
	protected void onDestroy() {
        super.onDestroy();
		DialogUtils.dismissProgressDialog((Dialog) pdialog);
	}

    @Override
    public void onClick(View v) {

    }
}
