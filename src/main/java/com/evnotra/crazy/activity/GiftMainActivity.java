/*
 * Collects a due date and a check picture, then hands both to GiftActivity. A web page fills the
 * upper part of the screen, with its height set from the display in initUI. GiftHandler2 switches
 * between the scroll view and the no-network layout as load-state messages arrive. A photo from
 * the gallery or the camera ends in onActivityResult, which shows the image and starts
 * UploadPicListener, whose success stores the server url in picUrl. The get button needs a chosen
 * dueDate and a non-zero uid; with a uid of 0 it goes to GuideActivity first and resumes through
 * request code 130. initUI has to run before initListeners, which uses the views it looks up.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import hirondelle.date4j.DateTime;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.image.ImageUtil;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.crazy.widget.WebViewCrazyClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi") public class GiftMainActivity extends BaseFragmentActivity
  implements DialogDatePickerFragment.onDateSetListener
{

	//拍照的临时图片路径
	static final String TEMP_IMAGE_PATH = Constant.APP_PATH + "temp_fig_img.jpg";

	//显示网页的webviewclient
	 WebViewCrazyClient webViewClient;
	    //网页展示页面
	    private WebView webView;
	    //预产期
	    private TextView selectTimeView;
	    //上传检查图片提示
	    private TextView takePhotoView;
	    
	    ImageView checkPicView;
	    
	    //选择时间view
	    private RelativeLayout selectTimeLayout ;
	    
	    //意见反馈
	    private RelativeLayout feedbackLayout ;
	    //领取大礼包
	    private Button getButton ;
	    //进度条
        private LoadingDialog progressDialog ;
        //保存测孕棒的地址
        public ArrayList<String> imagePaths = new ArrayList<String>();
        //预产期
        private  String dueDate = "";
        //最外层的ScrollView
        ScrollView giftScrollView ; 
        //无网络的布局
        RelativeLayout noNetworkLayout ;
        
        /**
         * Receives the load-state messages on the main thread.
         */
        Handler handler = new GiftHandler2(this);
        // 检查图片路径
        public String  picPath = "";
        // 检查图片的服务器的URL
        String picUrl = "";
        
        /**
     * 关闭 或者 探测的图片回调函数
     */
    @Override
	 protected void onActivityResult(int requestCode, int resultCode,Intent data)
	 {
	     // Cancelled or failed results skip every branch; super is still called at the end.
	     if (resultCode == RESULT_OK)
	     {
	     switch (requestCode) 
	     {
	     // Reached only when GiftActivity returns OK, and then this screen closes too.
	     case 129: //去领取大礼包的界面返回这里
	    	 finish();
	    	 break;
	     case 130: //登陆页面返回这里
	    	 // Login returned OK, so the same GiftActivity start as the get button follows, using
	    	 // the picUrl and dueDate held now.
	    	 Intent intent = new Intent();
	    	 intent.setClass(this, GiftActivity.class);
	    	 intent.putExtra("picUrl", picUrl);//测孕棒地址
	    	 intent.putExtra("time", dueDate);//选定时间
	    	 startActivityForResult(intent, 129);
	    	 break;
	     
	     case 3022:// 选择图片
	    	 {
					// 获得图片的uri
					Uri originalUri = data.getData();
					//图片的原始路径
					String imgPath = ImageUtil.getPath(originalUri, getContext());
					Log.v("GiftMainActivity","originalUri path :" + imgPath);
					//将图片copy到相应的目录下
					String imgName = ImageUtil.createFileName();
					ImageUtil.copyFile(imgPath, ImageUtil.imageDir, imgName);
					picPath = ImageUtil.imageDir + imgName;
					//将图片显示在界面上并上传到服务器
					File file = new File(picPath);
					Bitmap bm = null;
					if (file != null) {
						try {
							bm = ImageUtil.decodeFile(file);
						} catch (IOException e) {
							Log.v("GiftMainActivity", "setPicUI :" + e.getMessage());
							e.printStackTrace();
						}
						if (bm != null) {
							checkPicView.setImageBitmap(bm);
						}
					}
					// The upload starts whether or not the bitmap decoded.
					uploadCheckPic(picPath);
	    	 }
	    	 break;
	     case 3023:// 照相机拍照
	    	 {
	    	 // The camera wrote straight to TEMP_IMAGE_PATH through the provider URI, so no data
	    	 // intent is read here.
	    	 File file = new File(TEMP_IMAGE_PATH);
	    	 Bitmap bm = null;
				if (file != null) {
					try {
						bm = ImageUtil.decodeFile(file);
					} catch (IOException e) {
						Log.v("GiftMainActivity", "setPicUI :" + e.getMessage());
						e.printStackTrace();
					}
					//复制到相应目录
					String imgName =  ImageUtil.createFileName();
					ImageUtil.copyFile(file.getAbsolutePath(), ImageUtil.imageDir, imgName);
					if (bm != null) {
						checkPicView.setImageBitmap(bm);
					}
					uploadCheckPic(ImageUtil.imageDir + imgName);
				}
	    	 }
	    	 break;
	     default:
	    	 break;
	     }
	     }
	     super.onActivityResult(requestCode, resultCode, data);
	    }

        private void initListeners() {
        	// The layout and the text both open the date picker; the feedback and no-network
        	// layouts get their listeners in initUI.
        	selectTimeLayout.setOnClickListener(this);
        	getButton.setOnClickListener(this);
        	selectTimeView.setOnClickListener(this);
        	takePhotoView.setOnClickListener(this);
        	// Built only after initUI has set webView, and handed the same handler that
        	// GiftHandler2 serves.
        	webViewClient = new WebViewCrazyClient(GiftMainActivity.this,webView, "http://content.example/cms/content.html?type=page&id=527b5435a3c3b1c068000002", null, handler ,"");
		}

        /**
         * 选取预产期
         */
		final void showDatePicker() {
            // No dialog is shown while the activity is finishing.
            if (!isFinishing())
            {
            	//普通的选取日期滚轮
            	DialogDatePickerFragment fragment = DialogDatePickerFragment.newInstance("请选择预产期");
            	//设置滚轮的日期
            	PoMenses menses = CrazyApplication.getInstance().getPoMenses();
            	
            	  // Without a stored first day the picker opens at its own default date.
            	  if ((menses == null) || (TextUtils.isEmpty(menses.first_day))) {
        	        } else {
        	            Calendar cal = Calendar.getInstance();
        	            // The initial date is the first day plus nine months and seven days. A day
        	            // that runs past the end of the target month spills into the next month.
        	            // The result is rebuilt as a year-month-day string and parsed into the
        	            // Calendar.
        	            DateTime date = new DateTime(menses.first_day).plus(0, 9, 7, 0, 0, 0, 0, DateTime.DayOverflow.Spillover);
        	            String datestr = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
        	            cal.setTime(DateUtils.parseDateStrict(datestr, "yyyy-MM-dd"));
        	            fragment.setInitDate(cal);
        	        }
            	  fragment.setOnDateSetListener(this);
                Tools.showDialogFragment(this, fragment, "date_dialog", false);
            }
 
        }
		
		/**
	     * 打开选择图片来源的对话框
	     */
	    private void showPhotoChooser() {
	    	String[] photoStr = { "摄像头拍照", "从相册中选取" };
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setTitle("上传检查报告");
			// Item 0 opens the camera and item 1 the gallery.
			builder.setItems(photoStr,new PicChooserListener(this)).show();
	    }
	    
		@Override
        public void onDateSet(DialogFragment dialogFragment, int year,
                int month, int day) {
			// Accepts only dates from today up to the first day of the month ten months ahead.
			DateTime today = new DateTime(DateUtils.getTodayString());
	        String datestr = DateUtils.formatDate(year, month, day);
	        DateTime date = new DateTime(datestr);
	        // Ten months are added with LastDay overflow, so a day the target month lacks clamps
	        // to its last day. The result is then moved to that month's first day. Example: from
	        // any day in month 3, the latest allowed date is day 1 of month 1 of the next year.
	        DateTime overDate = today.plus(0, 10, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay).getStartOfMonth().truncate(DateTime.Unit.DAY);
	        boolean invalid = date.lt(today) || date.gt(overDate);

	        if (invalid) {
	        	//当前时间之前或者超出可选范围
	            Toast.makeText(getContext(), "请选择正确预产期", 0).show();
         
	        	// A rejected date reopens the picker, so the user keeps choosing until one passes.
	        	showDatePicker();

	        } else {

	            // Only an accepted date replaces dueDate; a rejected one keeps the earlier choice.
	            dueDate = datestr;
	        	//更改测孕棒时间的显示
	            selectTimeView.setText(dueDate);
	        }
	        
         
        }
		
		/**
         * 上传检查图片
         */
        public void uploadCheckPic(String code)
        {
        	// Each upload makes a new loading dialog and replaces the field, so onDestroy
        	// dismisses only the latest one.
        	progressDialog =  DialogUtils.createLoadingDialog(getContext(), null);
            HttpRequestTask httpRequest = new HttpRequestTask(progressDialog);
              
            // code is the local file path that UploadPicListener posts; its success sets picUrl.
            httpRequest.execute(this, new UploadPicListener(this, code));
        }
	
	@Override
	public void initUI() {
		
		setTopBar();
		setTopBarTitle("我怀孕了");
		giftScrollView =  (ScrollView) this.findViewById(R.id.sv_gift);
		//无网络界面的布局
		noNetworkLayout = (RelativeLayout) this.findViewById(R.id.ll_no_network);
		noNetworkLayout.setOnClickListener(this);
		//feedbackLayout
		feedbackLayout = (RelativeLayout) this.findViewById(R.id.rl_feedback);
		feedbackLayout.setOnClickListener(this);
		//选择时间
		selectTimeLayout =  (RelativeLayout) this.findViewById(R.id.rl_select_time);
		getButton =  (Button) this.findViewById(R.id.iBtn_get);
	    // 网页页面控件
        webView = (WebView) this.findViewById(R.id.webview);
		// Screen height divided by 2.5 and truncated: a display 1920 pixels high gives a
		// full-width web view 768 pixels high.
		Display display = getWindow().getWindowManager().getDefaultDisplay();

		Point outSize = new Point();
		display.getSize(outSize);

		//webView的高度为屏幕高度除以2.5
		double webH = (double) outSize.y / 2.5;
		int finalHeight = (int) webH; 
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, finalHeight);
		//设置宽，高 
		webView.setLayoutParams(params);
		selectTimeView = (TextView) this.findViewById(R.id.tv_select_time);
		takePhotoView = (TextView) this.findViewById(R.id.tv_takephoto);
		checkPicView = (ImageView) this.findViewById(R.id.iv_check_pic);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent = null;
		switch (id) {
		//选择时间
		case R.id.tv_select_time:
		case R.id.rl_select_time:
			showDatePicker();
			break;
		//意见反馈
		case R.id.rl_feedback:
			// The feedback row opens the same photo chooser as the take-photo text.
			showPhotoChooser();
			break;
		case R.id.tv_takephoto:
			showPhotoChooser();
			break;
		case R.id.iBtn_get:
			// Without a due date only a toast is shown.
			if(TextUtils.isEmpty(dueDate))
			{
				Toast.makeText(getContext(), "请填写预产期", 0).show();
			}
			else
			{
				Log.i("GiftMainActivity", " 服务器图片url:" + picUrl);
				// A uid of 0 starts GuideActivity with is_gift, and its OK result comes back as
				// request 130.
				if(spfUtil.getUid() ==0)
				{
					//去登陆界面 未绑定宝宝状态
					intent = new Intent(getContext(),GuideActivity.class);
					intent.putExtra("is_gift", true);
					startActivityForResult(intent, 130);
					Toast.makeText(getContext(), getContext().getResources().getString(R.string.bind_evnotra), Toast.LENGTH_SHORT).show();
				}
				else{
					// Records an analytics event, then starts GiftActivity with the current
					// picUrl, which is empty if no upload has finished. This activity finishes
					// right after the start.
					MobclickAgent.onEvent(getContext(),"领取大礼包-我怀孕啦");
		    		intent = new Intent();
		    		intent.setClass(this, GiftActivity.class);
		    		//存入选定的预产期
		    		intent.putExtra("picUrl", picUrl);//测孕棒地址
		    		intent.putExtra("time", dueDate);//选定时间
		    		startActivityForResult(intent, 129);
		    		finish();
				}
			}
			break;
		case R.id.ll_no_network:
			// Sets the web client's static flag before reloading the page, so a tap on the
			// no-network view retries the load.
			WebViewCrazyClient.TASK_SITIATION = true;
			webView.loadUrl("http://content.example/cms/content.html?type=page&id=527b5435a3c3b1c068000002");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_gift_main);
		// initUI must come first: initListeners sets listeners on views and builds the web client
		// from webView, and initUI looks up all of these.
		initUI();
		initListeners();
	}
	
	@Override
	protected void onDestroy() {
		DialogUtils.dismissDialog((Dialog) progressDialog);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics session tracking, paired with onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}


	/** Shows the page or the no-network view from the web client's load state. */
	static class GiftHandler2 extends Handler {
		/**
		 * Holds the activity weakly, so a queued message does not keep a destroyed activity alive;
		 * a cleared reference drops the message.
		 */
		private final java.lang.ref.WeakReference<GiftMainActivity> ref;

		GiftHandler2(GiftMainActivity activity) {
			// Bound to the main looper, so the visibility changes run on the UI thread whichever
			// thread sends.
			super(android.os.Looper.getMainLooper());
			ref = new java.lang.ref.WeakReference<GiftMainActivity>(activity);
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			GiftMainActivity activity = ref.get();
			if (activity == null || msg.what != WebViewCrazyClient.HANDLER_WHAT_WEBSTATUS) {
				return;
			}
			// Only Boolean.TRUE counts as loaded; false, null or any other object shows the
			// no-network layout and hides the scroll view.
			boolean loaded = Boolean.TRUE.equals(msg.obj);
			activity.giftScrollView.setVisibility(loaded ? View.VISIBLE : View.GONE);
			activity.noNetworkLayout.setVisibility(loaded ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * The photo chooser's two items: 0 takes a photo into TEMP_IMAGE_PATH (result 3023), 1 picks
	 * one from the gallery (result 3022).
	 */
	static class PicChooserListener implements android.content.DialogInterface.OnClickListener {
		private final GiftMainActivity activity;

		PicChooserListener(GiftMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			try {
				if (which == 0) {
					File file = new File(TEMP_IMAGE_PATH);
					// Creates the folders for the camera app to write into. The URI comes from the
					// app's FileProvider, and the write grant lets the camera app write to it.
					file.getParentFile().mkdirs();
					Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, androidx.core.content.FileProvider
							.getUriForFile(activity, "com.evnotra.crazy.fileprovider", file));
					intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					activity.startActivityForResult(intent, 3023);
				} else {
					Intent intent = new Intent(Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setType("image/*");
					activity.startActivityForResult(intent, 3022);
				}
			} catch (android.content.ActivityNotFoundException e) {
				// When no app handles the intent, a toast names the missing camera or gallery in
				// place of the thrown exception.
				Toast.makeText(activity, which == 0 ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** Uploads the check picture at the given path; its server url becomes picUrl. */
	static class UploadPicListener extends com.evnotra.crazy.https.HttpCallback2 {
		private final GiftMainActivity activity;
		private final String path;

		UploadPicListener(GiftMainActivity activity, String path) {
			this.activity = activity;
			this.path = path;
		}

		@Override
		public String requestHttp() {
			com.evnotra.crazy.entity.ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
			// Without the config's upload parameters nothing is sent.
			if (config == null || config.zzy == null) {
				return "";
			}
			// Posts the file at path to the upload url with config.zzy and returns what
			// doPostImage returns.
			return com.evnotra.crazy.https.HttpClientUtils.getInstance(activity)
					.doPostImage(com.evnotra.crazy.https.UrlConfig.uploadUrl, path, config.zzy, false);
		}

		@Override
		public void onSuccess(String result) {
			super.onSuccess(result);
			// A response without a url key gives an empty picUrl.
			activity.picUrl = app.util.JsonUtil.optStringWithDefault(app.util.JsonUtil.getJsonObject(result), "url", "");
		}
	}
}
