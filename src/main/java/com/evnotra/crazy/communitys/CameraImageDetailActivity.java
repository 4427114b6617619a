/*
 * Shows one picture, whose path comes in as the "picPath" intent extra, in a one-page ViewPager
 * with a two-step delete confirmation. onCreate reads the path, builds the UI and then shows a
 * loading dialog while a background task starts. Work from other threads reaches this activity as
 * messages on its handler. Confirming the delete only sets result code 100 and finishes. Back
 * finishes without setting a result.
 */
package com.evnotra.crazy.communitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CameraImageDetailActivity extends BaseFragmentActivity implements View.OnClickListener{
	/**  页面 ViewPager*/
	ViewPager viewPager;
	/** 当前图片路径*/
	String picPath;
	/** view容器*/
	ArrayList<View> views=new ArrayList<View>();
	private Button deleteButton;
	/**
	 * Records whether the confirm bar is showing; onClick keeps it in step with the visibility of
	 * deleteConfirmLayout.
	 */
	private boolean deleteVisible=false;
	private TextView yesText;
	private TextView noText;
	private TextView pageText;
	private TextView backButton;
	private LinearLayout deleteConfirmLayout;
	private static String logTag="ImageDetailActivity";
	/**
	 * Zero-based page index; the label adds one, so 0 shows as "1/1".
	 */
	private int currentPage=0;
	
	LoadingDialog loadingDialog;
	
	/** 消息处理*/
	public Handler handler=new DetailHandler(this);
	
	@Override
	public void initUI() {
		setTopBar();
		loadingDialog = DialogUtils.getLoadingDialog(this, null);
		viewPager = (ViewPager)this.findViewById(R.id.pager);
		viewPager.setAdapter(adapter);
		// Message 0 is queued rather than handled inline.
		sendHandlerMessage(0);
		
		deleteButton = (Button)this.findViewById(R.id.btn_del);
		deleteConfirmLayout = (LinearLayout)this.findViewById(R.id.ll_is_del);
		yesText = (TextView)this.findViewById(R.id.tv_yes);
		noText = (TextView)this.findViewById(R.id.tv_no);
		pageText = (TextView)this.findViewById(R.id.tv_page);
		deleteButton.setOnClickListener(this);
		yesText.setOnClickListener(this);
		noText.setOnClickListener(this);
		
		// The total is fixed at 1 to match the adapter's page count.
		pageText.setText( (currentPage+1)+"/1");
		backButton=(TextView)this.findViewById(R.id.back);
		backButton.setOnClickListener(this);
	}

	
	private void readPicPath(){
		Intent intent=this.getIntent();
		picPath=intent.getStringExtra("picPath");
		// picPath is null when the extra is missing and is logged as it is.
		Log.v(logTag," picPath :"+picPath );
	}
	
	private void loadImage(){
		// The dialog is shown before the thread starts so it covers the whole load; it is not
		// dismissed in this method.
		loadingDialog.show();
		new Thread(new LoadImageTask(this)).start();
	}
	
	ImagePagerAdapter adapter ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.image_detail_pager);
		readPicPath();
		initUI();
		// The order matters: loadImage needs the dialog created in initUI and the path read by
		// readPicPath.
		loadImage();
	
	}

	class ImagePagerAdapter extends PagerAdapter {
		
		ArrayList<View> imageViews = new ArrayList<View>();

		public ImagePagerAdapter(ArrayList<View> imageViews) {
			this.imageViews = imageViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViews.get(position));
		}

		@Override
		public int getCount() {
			// There is always one page, whatever the size of the list.
			return 1;
		}
		
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The modulo folds a position into the list, so with one view position 0 maps to index
			// 0; an empty list throws here, the exception is swallowed, and null is returned.
			try {
				((ViewPager) container).addView(imageViews.get(position % imageViews.size()), 0);
			} catch (Exception e) {
			}

			View ve=null;
			try {
				ve=imageViews.get(position % imageViews.size());
			} catch (Exception e) {
			}
			return ve;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its view itself.
			return view == object;
		}
	}

	/**
	 * 发送信息
	 * @param what 信息
	 */
	public void sendHandlerMessage(int what){
		// obtainMessage takes a Message from the shared pool instead of allocating a new one.
		Message message = handler.obtainMessage(what);
		handler.sendMessage(message);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_del:
			if(deleteVisible){
				deleteConfirmLayout.setVisibility(View.GONE);
				deleteVisible=false;
			}else{
				deleteConfirmLayout.setVisibility(View.VISIBLE);
				deleteVisible=true;
			}
			break;
		case R.id.tv_yes:
			// Code 100 tells an activity that started this one for a result that the delete was
			// confirmed; nothing is deleted here.
			setResult(100);
			finish();
			break;
		case R.id.tv_no:
			deleteConfirmLayout.setVisibility(View.GONE);
			deleteVisible=false;
			break;
		case R.id.back:
			// No result is set, so the caller sees the default RESULT_CANCELED.
			finish();
			break;
		default:
			break;
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		// The analytics session pause is paired with onResume below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
