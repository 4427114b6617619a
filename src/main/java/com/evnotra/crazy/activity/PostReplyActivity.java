/*
 * A screen for writing a reply to a thread, which can quote a post and attach one image taken with
 * the camera or picked from the album. Intent extras fill in the thread, post and quote fields.
 * Submit reads the text, then either runs SendTask directly or calls upLoadPic when an image path
 * is set. SendTask builds its parameters on the UI thread, sends them with doPut in the background
 * and parses error_code. On success it clears cached images and posts SEND_PIC_SUCCESS to the
 * handler, which sets result 115 and finishes. onActivityResult handles camera (3023), album
 * (3022) and preview (112 or result 100) results, and keeps listPath, qiniuPicUrl and the
 * thumbnail row in step.
 */
package com.evnotra.crazy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.cache.FileCache;
import com.evnotra.crazy.utils.takephoto.CameraUtils;
import com.evnotra.crazy.utils.upload.UpLoadPic;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PostReplyActivity extends BaseActivity {
	private Button btn_submit;
	private ProgressDialog pd;
	private Button btn_back;
	private int fid;
	private int tid;
	private int pid;
	/**
	 * Decides whether SendTask sends pid and whether the quote block is shown.
	 */
	private boolean is_quote = false;
	private String quote1;
	private String quote2;
	private String postContent;
	private EditText et_post_content;
	private static final String TAG = "PostReplyActivity";
	private Button btn_pic;
	private Button btn_camera;
	public LinearLayout ll_img;
	public LinearLayout ll_pic;
	/**
	 * Paths of attached images. The click handlers cap its size at one.
	 */
	public ArrayList<String> listPath = new ArrayList<String>();
	public ArrayList<View> listView = new ArrayList<View>();
	public StringBuffer picUrl = new StringBuffer();
	private LinearLayout ll_quote;
	private TextView tv_quote1;
	private TextView tv_quote2;
	private TextView tv_title;
	private String newFileName;
	/**
	 * Path of the compressed image copy. A non-empty value sends submit through upLoadPic instead
	 * of running SendTask directly, and adds picUrl to the content.
	 */
	private String qiniuPicUrl=null;
	/**
	 * Camera output path. It is set just before the camera launches and read back for request
	 * 3023.
	 */
	private String sendPicPath = null;
	public ScrollView sl_content;
	private UpLoadPic qiniu_send;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initUI must run before getIntentValues, because the latter writes into tv_title,
		// ll_quote and the quote views that initUI looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_reply);
		initUI();
		getIntentValues();
		listPath.clear();
		sendPicPath=null;
		qiniu_send=UpLoadPic.getInstance();
	}

	private void getIntentValues() {
		Intent intent = getIntent();
		// Missing id extras default to 0.
		fid = intent.getIntExtra("fid", 0);
		pid = intent.getIntExtra("pid", 0);
		is_quote = intent.getBooleanExtra("is_quote", false);
		quote1 = intent.getStringExtra("quote1");
		quote2 = intent.getStringExtra("quote2");
		String title = intent.getStringExtra("title");
		tv_title.setText(title);
		if (is_quote == true) {
			ll_quote.setVisibility(View.VISIBLE);
		}else {
			ll_quote.setVisibility(View.GONE);
		}
		// Concatenating with "" turns a missing quote extra into the literal text "null". This
		// only shows when ll_quote is visible.
		tv_quote1.setText("" + quote1);
		tv_quote2.setText("" + quote2);
		tid = intent.getIntExtra("tid", 0);
		Log.v(TAG, " fid :" + fid);
		Log.v(TAG, " pid :" + pid);
		Log.v(TAG, " tid :" + tid);
		
	}

	/**
	 * An AsyncTask can execute only once, so onClick builds a new SendTask for each submit.
	 */
	class SendTask extends AsyncTask<Void, Void, String> {
		ArrayList<NameValuePair> httpParams = new ArrayList<NameValuePair>();

		@Override
		protected void onPreExecute() {
			if (!pd.isShowing()) {
				pd.show();
			}
			// This runs on the UI thread and reads postContent, which onClick sets before the task
			// starts.
			httpParams.add(new BasicNameValuePair("tid", String.valueOf(tid)));
			if(qiniuPicUrl!=null&&!qiniuPicUrl.equals("")){
				httpParams.add(new BasicNameValuePair("content", postContent+picUrl.toString()));
			}else {
				httpParams.add(new BasicNameValuePair("content", postContent));
			}
			if (is_quote) {
				httpParams.add(new BasicNameValuePair("pid", String.valueOf(pid)));
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			// doPut
			String result = HttpFactory.getHttp(getContext()).doPut(
					"http://common.bbs-host.example/bbs2/post_list.json", httpParams);
			Log.v(TAG, "result :" + result);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			if (result != null) {
				// The default of 1 sends unparsable JSON or a missing key to the error branch. For
				// example, {"error_code":0} succeeds, while "abc" throws JSONException, keeps 1
				// and shows the message from JsonUtils.
				int error_code = 1;
				try {
					JSONObject jo = new JSONObject(result);
					error_code = jo.getInt("error_code");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (error_code == 0) {
					// Drops cache entries for each attached path. For album picks this is the
					// original album path, and for camera shots it is the compressed copy.
					if (listPath != null && listPath.size() > 0) {
						for (int i = 0; i < listPath.size(); i++) {
							String imgurl = listPath.get(i);
							FileCache.getInstance().clearImgByImgUrl(imgurl);
						}
					}
					DialogUtils.showToast(getContext(), "发送成功");
					// The handler reacts by setting result 115 and finishing.
					sendHandleMessage(SEND_PIC_SUCCESS);
				}else {
					String error_message = JsonUtils.getErrorMessage(result);
					DialogUtils.showToast(getContext(), error_message);
				}

			} else {
				DialogUtils.showToast(getContext(), "发送失败,请检查网络");
			}
		}
	};

	private SendTask task;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			AppInfoUtil.hideSoftInputIfActive(btn_back, getContext());
			finish();
			break;
		case R.id.btn_submit:
			// Any non-empty text passes, including whitespace only.
			postContent = et_post_content.getText().toString();
			if (postContent != null && !postContent.equals("")) {
				ischeck = true;
			} else {
				ischeck = false;
			}
			if (ischeck) {
				task = new SendTask();
				if(qiniuPicUrl!=null&&!qiniuPicUrl.equals("")){
					upLoadPic();
				}else {
					task.execute();
				}
			} else {
				DialogUtils.showToast(getContext(), "请完整填写发帖信息");
			}
			break;
		case R.id.btn_pic:
			if(AppInfoUtil.isExternalStorageMounted()){
				// Opens the album only while no image is attached, since a reply holds one image.
				if(listPath.size()<1){
					CameraUtils.doPickPhotoAlbum(this);
				}else{
					DialogUtils.showToast(this,"回复只能发一张图片");
				}
			} else {
				DialogUtils.showToast(this,"SD卡不可用");
			}
			break;
		case R.id.btn_camera:
			if(AppInfoUtil.isExternalStorageMounted()){
				// A reply carries one image at most, so the camera is opened only while no image is
				// attached.
				if(listPath.size()>=1){
					DialogUtils.showToast(getContext(),"回复只能发一张图片");
					break;
				}
				sendPicPath = null;
				newFileName = CameraUtils.getPhotoFileName();
				// sendPicPath and mCurrentPhotoFile name the same file in the external storage
				// root. The camera writes there through the "output" extra.
				sendPicPath = Environment.getExternalStorageDirectory()+"/"+newFileName;
				Log.v(TAG, " sendPicPath :"+sendPicPath);
				File mCurrentPhotoFile = new File(Environment.getExternalStorageDirectory(), newFileName);
				Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
				camera.putExtra("output", Uri.fromFile(mCurrentPhotoFile));
				// Request code 3023 is matched in onActivityResult.
				startActivityForResult(camera, 3023);
			} else {
				DialogUtils.showToast(getContext(),"SD卡不可用");
			}

			break;
		default:
			break;
		}
	}

	private boolean ischeck = false;
	@Override
	public void initUI() {
		btn_submit = (Button) this.findViewById(R.id.btn_submit);
		pd = new DefineProgressDialog(getContext(), "发送中..");
		btn_back = (Button) this.findViewById(R.id.btn_back);
		ll_img = (LinearLayout) this.findViewById(R.id.ll_img);
		ll_pic = (LinearLayout) this.findViewById(R.id.ll_pic);
		ll_quote=(LinearLayout) this.findViewById(R.id.ll_quote);
		btn_pic = (Button) this.findViewById(R.id.btn_pic);
		btn_camera = (Button) this.findViewById(R.id.btn_camera);
		tv_quote1 = (TextView) this.findViewById(R.id.tv_quote1);
		tv_quote2 = (TextView) this.findViewById(R.id.tv_quote2);
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		et_post_content = (EditText) this.findViewById(R.id.et_post_content);
		sl_content = (ScrollView) this.findViewById(R.id.sl_content);
		sl_content.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On ACTION_DOWN it focuses the editor and opens the keyboard. Returning false
				// leaves scrolling to the ScrollView.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					et_post_content.requestFocus();
					AppInfoUtil.showSoftInput(et_post_content, getContext());
				}
				return false;
			}
		});
		btn_submit.setOnClickListener(this);
		btn_pic.setOnClickListener(this);
		btn_camera.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		ll_pic.setVisibility(View.GONE);
	}
	/**
	 * Queues the message on handler so that handleMessage runs it on the main thread.
	 */
	public void sendHandleMessage(int msgwhat){
		Message msg = handler.obtainMessage(msgwhat);
		handler.sendMessage(msg);
	}
	//开始异步
	public static final int THREAD_BEGIN=290;
	//结束异步
	public static final int THREAD_FINISHED=289;

	public static final int SEND_PIC_ERROR=291;

	public static final int GET_TOKEN_ERROR=288;
	public static final int SEND_PIC_SUCCESS=292;
	
	/**
	 * Every message first dismisses the progress dialog. Case 12 runs the SendTask that onClick
	 * created.
	 */
	public Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(pd != null && pd.isShowing()){
				pd.dismiss();
			}
			switch(msg.what){
			case 12:
				task.execute();
				break;
			case SEND_PIC_ERROR:
				DialogUtils.showToast(getContext(), "发送图片失败");
				break;
			case GET_TOKEN_ERROR:
				DialogUtils.showToast(getContext(), "获取TOKEN失败");
				break;
			case SEND_PIC_SUCCESS:
				setResult(115);
				finish();
			default:
				break;
			}
		};
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 3023:
				// sendPicPath comes from the camera click. If it is null, only a toast is shown.
				if(sendPicPath != null){
					ll_pic.setVisibility(View.VISIBLE);
					File imgFile = new File(sendPicPath);
					Log.v(TAG,"CAMERA PIC PATH:"+sendPicPath);
					Bitmap photo = null;
					try {
						// If decoding fails, photo stays null and no thumbnail is added, but the
						// path is still recorded in listPath and qiniuPicUrl.
						photo = CameraUtils.convertBitmap(imgFile);
					} catch (Exception e) {
						Log.v(PostReplyActivity.TAG,"setPicUI :"+e.getMessage());
						e.printStackTrace();
					}
					String newName=CameraUtils.getPhotoFileName();
					// Writes a compressed copy under EVNOTRA_DIR using a fresh file name.
					CameraUtils.compressionToPic(sendPicPath,CameraUtils.EVNOTRA_DIR,newName);
					final LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.camera_result_pic, null);
					ImageView iv = (ImageView) ll.findViewById(R.id.iv_pic);
					// The upload source is the compressed copy in EVNOTRA_DIR, not the raw camera
					// file. listPath holds that same copy.
					qiniuPicUrl=CameraUtils.EVNOTRA_DIR+newName;
					listPath.add(qiniuPicUrl);
					if (photo != null) {
						iv.setImageBitmap(photo);
						ll_img.addView(ll);
						// Tapping the thumbnail opens the preview, which reports back as request
						// 112.
						iv.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(getContext(),CameraImageDetailActivity.class);
								intent.putExtra("picPath", qiniuPicUrl);
								intent.putExtra("is_only", true);
								intent.putStringArrayListExtra("listPath", listPath);
								startActivityForResult(intent, 112);
							}
						});	
					}
				}else{
					DialogUtils.showToast(getContext(),"无法解析图片路径");
				}
				break;
			// The preview confirmed removal. Clearing qiniuPicUrl makes the next submit send text
			// only.
			case 112:
				if (resultCode == Activity.RESULT_OK) {
					// Under the one-image limit, index 0 is the only thumbnail in ll_img.
					ll_img.removeViewAt(0);
					listPath.clear();
					qiniuPicUrl=null;
					ll_pic.setVisibility(View.GONE);
				}
				break;
			// An album pick without data does nothing.
			case 3022:
				if(data != null){
					ll_pic.setVisibility(View.VISIBLE);
					final Uri originalUri = data.getData();
					String path = CameraUtils.getPhotoAlbumPicPath(originalUri,this);
					Log.v(PostReplyActivity.TAG,"originalUri path :"+path);
					String newFileName=CameraUtils.getPhotoFileName();
					CameraUtils.compressionToPic(path,CameraUtils.EVNOTRA_DIR,newFileName);
					// Unlike the camera case, listPath gets the original album path, while
					// qiniuPicUrl points to the compressed copy.
					listPath.add(path);
					qiniuPicUrl=CameraUtils.EVNOTRA_DIR+newFileName;
					File imgFile = new File(path);
					if (imgFile != null) {
						Bitmap photo = null;
						try {
							photo = CameraUtils.convertBitmap(imgFile);
						} catch (IOException e) {
							Log.v(PostReplyActivity.TAG, "setPicUI :"+e.getMessage());
							e.printStackTrace();
						}
						final LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.camera_result_pic, null);
						ImageView iv = (ImageView) ll.findViewById(R.id.iv_pic);
						if (photo != null) {
							iv.setImageBitmap(photo);
							ll_img.addView(ll);
							iv.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(getContext(),CameraImageDetailActivity.class);
									intent.putExtra("picPath", qiniuPicUrl);
									// The preview also receives the album Uri.
									intent.putExtra("originalUri", originalUri);
									intent.putExtra("is_only", true);
									intent.putStringArrayListExtra("listPath", listPath);
									startActivityForResult(intent, 112);
								}
							});	
						}
					}
				}
				break;
			default:
				break;
			}
			
		}else if (resultCode == 100) {
			// Same reset as a confirmed removal from the preview: the thumbnail, the list and the
			// image path are cleared.
			ll_img.removeViewAt(0);
			listPath.clear();
			qiniuPicUrl=null;
			ll_pic.setVisibility(View.GONE);
		}
	}
	/**
	 * Shows the progress dialog, which the handler dismisses on its next message. It returns the
	 * local resultToken, which is null in this body.
	 */
	public String upLoadPic(){
		pd.show();
		String resultToken=null;
		// The worker thread does no upload work.
		new Thread(new Runnable() {
			@Override
			public void run() {
			}
		}).start();
		return resultToken;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause are paired with the analytics agent so that it can track the screen
		// session.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
