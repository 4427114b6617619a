/*
 * Runs the manual camera screen for photographing an ovulation strip, or an early pregnancy strip
 * when the isTestKit extra is set, and passes a cropped strip image to OvulationPreviewActivity.
 * onStart shows the one-time guide dialog, or goes straight to initEnvironment, which checks the
 * save folder, builds the focus callback and posts handler message 0 so that initCamera opens the
 * camera, picks sizes and starts the preview. A tap on the shutter button calls takePicture. The
 * JPEG callback releases the camera, cuts the band under the on-screen frame in
 * postProductionForBitmap and starts the preview page with PNG bytes. myCamera and isView decide
 * whether initCamera opens or reconfigures, and the static disH, disW and HD_STANDARD fields set
 * the decode size.
 */
package com.evnotra.crazy.ui.ovulation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.BitmapUtil;
import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 排卵试纸手动拍照页面
 */
public class OvulationTakePicActivity extends BaseFragmentActivity implements SurfaceHolder.Callback, OnClickListener {

	/**
	 * Tag for this screen's debug log lines.
	 */
	private static final String TAG_ACTION_MAIN = "ovulationtakepic";
	
	// Window features must be requested before the base onCreate installs the decor view.
	public void requestFeature() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private SurfaceView mySurfaceView = null;
	private SurfaceHolder mySurfaceHolder = null;
	private Button btnPhoto = null;
	private Button hdOrSd = null;
	private Camera myCamera = null;
	private ImageButton btnBack;// 返回btn
	private Parameters myParameters;//相机参数
	private AutoFocusCallback mAutoFocusCallback;
	/**
	 * Preview size chosen by initCamera; postProductionForBitmap scales the decoded photo to it,
	 * so it stays null until a camera has been configured.
	 */
	Size PreviewS;
	int picSizeNum;
	int preSizeNum;
	/**
	 * Fraction of the photo height where the crop band starts, recomputed by
	 * postProductionForBitmap for each shot.
	 */
	float scale;//比例
	public ImageView mbImg;//线框
	private LinearLayout surfaceLinerlayout;//布局
	/**
	 * Reset to 0 after a photo is taken; initCamera shortens nothing with it, it only lengthens
	 * the retry delay and ends the process once it passes 2.
	 */
	private int autoFocusTime = 0;//相机初始化失败次数（异常情况下重新尝试初始化）
	private String moblieInfo;//手机信息
	private LinearLayout ovulationDraw;
	private TextView btnHelp;// 拍照技巧
	private int statusBarHeight;
	private int fOvulationPreviewClickHeight;
	private TextView tvMySuggest;// 聚焦初始文字
	private FrameLayout fOvulationPreviewClick;//底部view（包含拍照按钮）
	private int ovTakepicTitleHeight;
	private LinearLayout ovTakepicTitle;

	/**
	 * Folder directly under the external storage root; initEnvironment creates it with a single
	 * mkdir and saveBitmap writes into it.
	 */
	public static String SAVPATH = Environment.getExternalStorageDirectory().getPath() + "/Crazy/";
	/**
	 * Screen height and width in pixels, set in onCreate; static, so the static decode helpers and
	 * other instances see the last values written.
	 */
	public static int disH;
	public static int disW;
	/**
	 * Static, so a toggle outlives this instance, but initEnvironment reloads it from the saved
	 * preference each time.
	 */
	private static boolean HD_STANDARD = true;  // 拍照时是使用高清还是标准清晰度，默认高清
	/**
	 * True while a preview is running; initCamera opens and configures only while it is false, and
	 * the shutter tap shoots only while it is true.
	 */
	boolean isView = false;

	private boolean status = false;
	/**
	 * Touch-down position of the shutter button, compared on release to tell a tap from a drag.
	 */
	private float pointX,pointY;//拍照按钮
	/**
	 * Set by a long press so that the next initCamera call runs a manual autofocus, then cleared
	 * once autoFocus is accepted.
	 */
	private boolean ActiveTrigger = false;//前置聚焦触发
	/**
	 * Delay in ms before the posted autofocus and before a retry after a failed initCamera.
	 */
	private int SleepTime = 1000;

	/**
	 * Reused for every analytics event; setUmeng clears it first so each event carries one entry.
	 */
	private HashMap<String,String> map = new HashMap<>();
	private boolean isTestKit;		// 是否为早孕试纸模块进入，默认排卵试纸
	private String title = "排卵试纸";	// 页面标题
	/**
	 * Photo date passed on to the preview and to the automatic screen; taken from the
	 * ovulationPicTime extra, else today.
	 */
	private int imageTime;

	//UI处理
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 0 opens the camera on the main thread and keeps the hint text above the
			// preview; message 1 stores the current HD_STANDARD and shows it as the button's
			// pressed state.
			switch (msg.what) {
				case 0:
					initCamera();
					if(tvMySuggest != null) tvMySuggest.bringToFront();
					break;
				case 1:
					spfUtil.setHdStandard(HD_STANDARD);
					hdOrSd.setPressed(HD_STANDARD);
					break;
				default:
					break;
			}
		}
	};

	//UI初始化
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestFeature();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ovulation_take_photo);

		// 获取是否是早孕试纸模块进入拍照，默认false，即排卵试纸
		if (getIntent() != null && getIntent().getExtras() != null) {
			isTestKit = getIntent().getExtras().getBoolean("isTestKit",false);
			title = isTestKit ? "早早孕试纸" : "排卵试纸";
		}

		// 查看是否传递拍照日期过来
		if (getIntent() != null && getIntent().getExtras() != null) {
			// A missing extra reads as 0, which the next check replaces with today's timestamp.
			imageTime = getIntent().getExtras().getInt("ovulationPicTime",0);
		}
		// 没有传递
		if (imageTime <= 0) {
			imageTime = DateUtils.toTimestamp(DateUtils.today());
		}

		surfaceLinerlayout = (LinearLayout) findViewById(R.id.takepic_content);

		moblieInfo = AppInfoUtil.getDeviceSummary();
		hdOrSd = (Button) findViewById(R.id.ov_hd_or_sd);
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		setTopBar();
		setTopBarTitle(title);
		// 仅排卵试纸可切换到自动拍照
		if (!isTestKit) {
			// This activity is passed as the listener, so its onClick sends btn_title_right to the
			// automatic capture page; the button exists only for ovulation strips.
			Button btnTitleRight = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
			btnTitleRight.setTextColor(getResources().getColor(R.color.FF668C));
			btnTitleRight.setText("切换到自动");
			btnTitleRight.setBackgroundResource(R.drawable.trans);
			btnTitleRight.setVisibility(View.VISIBLE);
		}



		ovulationDraw = (LinearLayout)findViewById(R.id.ovulation_draw);
		btnPhoto = (Button) findViewById(R.id.btnPhoto);
		btnHelp = (TextView) findViewById(R.id.ovulation_preview_pic_help);
		tvMySuggest = (TextView) findViewById(R.id.ov_my_suggest);
		fOvulationPreviewClick = (FrameLayout) findViewById(R.id.f_ovulation_preview_click);

		mbImg = (ImageView)findViewById(R.id.mDraw);
		ovTakepicTitle = (LinearLayout) findViewById(R.id.ov_takepic_title);

		tvMySuggest.setBackgroundResource(R.drawable.ov_text_suggest_selector);
		tvMySuggest.setPadding(0, 0, 0, 10);
		tvMySuggest.bringToFront();


		btnHelp.setOnClickListener(this);

		hdOrSd.setOnClickListener(this);


		// Left empty: the shot is taken in the touch listener's ACTION_UP branch.
		btnPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});


		//长按触发对焦
		btnPhoto.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View view) {
				// With the preview already running, initCamera skips opening and configuring and
				// only runs the manual autofocus block; returning false lets the button keep
				// handling the press.
				ActiveTrigger = true;
				initCamera();
				return false;
			}
		});
		btnPhoto.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// ACTION_DOWN returns false so the button still sees the press and can detect a
				// long press; ACTION_UP returns true after handling the shot itself.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://开始
						pointX = event.getX();
						pointY = event.getY();
						//提示部分不可见
						tvMySuggest.setVisibility(View.GONE);
						break;
					case MotionEvent.ACTION_MOVE:

						break;
					case MotionEvent.ACTION_UP://结束
						btnPhoto.setPressed(false);

						// Only upper bounds are checked, so moving left or up always counts as a
						// tap: down at (100,100) and up at (130,20) gives 30 and -80, both under
						// 50, and the photo is taken.
						if(event.getX() - pointX < 50 && event.getY() - pointY < 50){
							if(isView&&myCamera!=null){
								try {
									// 直接进行拍照
									myCamera.takePicture(myShutterCallback, myRawCallback, myjpegCalback);
								} catch (Exception e) {
									DebugLog.logInfoWithTag("crazyerror", "myCamera.takePicture--" + e.toString());
									OvulationTakePicActivity.this.showToast("相机出现异常…");
									setUmeng("相机出现异常", "ACTION_UP:" + moblieInfo + ":" + e.toString());
								}
							}else{
								OvulationTakePicActivity.this.showToast("请先预览然后拍照！");
							}
						}
						return true;
				}

				return false;
			}
		});

		// Stored in the static disH and disW, which set the decode size in
		// postProductionForBitmap.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		setDisH(dm.heightPixels);
		setDisw(dm.widthPixels);

		statusBarHeight = DensityUtil.getStatusBarHeight();
		// measure(0,0) asks for the unspecified wanted size before layout; these heights are
		// subtracted from the frame position when the crop start is computed.
		fOvulationPreviewClick.measure(0,0);
		fOvulationPreviewClickHeight = fOvulationPreviewClick.getMeasuredHeight();
		ovTakepicTitle.measure(0, 0);
		ovTakepicTitleHeight = ovTakepicTitle.getMeasuredHeight();
		DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "fOvulationPreviewClickHeight  : " + fOvulationPreviewClickHeight + "  " +
				"ovTakepicTitleHeight : " + ovTakepicTitleHeight + "   statusBarHeight : " + statusBarHeight);

		ovulationDraw.measure(0, 0);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Runs after 2 s, once layout has placed the frame image, and only logs its screen
		// position.
		mbImg.postDelayed(new Runnable() {
			@Override
			public void run() {
				int[] mbImg1 = new int[2];
				mbImg.getLocationOnScreen(mbImg1);
				Log.d("ovulationtakepic", "mbImg.x: " + mbImg1[0] + "     mbImg.y: " + mbImg1[1]);
			}
		}, 2000);

		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The surface holder is looked up on each start; initEnvironment registers this activity
		// as its callback again.
		mySurfaceView = (SurfaceView) findViewById(R.id.mySurfaceView);
		mySurfaceHolder = mySurfaceView.getHolder();
		mySurfaceHolder.addCallback(this);

		tvMySuggest.setVisibility(View.VISIBLE);

		// Leads to initEnvironment, either at once or after the user confirms the guide.
		showReconnectionDialog();

		DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "takepicActivity-onStart");

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 环境已初始化时重新打开在onPause中释放的相机，与initEnvironment一样延迟50毫秒，等预览surface创建
		if (mAutoFocusCallback != null) {
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, 50);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 暂停后不再打开相机（含失败后的延迟重试），onResume会重新打开
		mHandler.removeMessages(0);
		isView = false;
		if (myCamera != null) {
			myCamera.setPreviewCallback(null);
			myCamera.stopPreview();
			myCamera.release();
			myCamera = null;
			isView = false;
		}
		DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "takepicActivity-onPause");
	}

	/**
	 * Called from showReconnectionDialog and goTakePicPreView. A folder failure shows a dialog
	 * that finishes the activity on confirm, but setup below still runs meanwhile. A non-null
	 * mAutoFocusCallback afterwards is what lets onResume reopen the camera.
	 */
	protected void initEnvironment() {
		status = false;

		if (!isFolderExist(SAVPATH)) {
			DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "your picture can not  be saved --> SAVPATH =  "
					+ SAVPATH);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					OvulationTakePicActivity.this);
			builder.setTitle("错误");
			builder.setMessage("图片保存文件夹创建失败！");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
													int which) {

							setUmeng("相机出现异常", "图片保存文件夹创建失败");
							dialog.dismiss();
							OvulationTakePicActivity.this.finish();
						}
					});
			builder.show();

		} else {
			setUmeng("相机正常使用", "图片保存文件夹创建成功");
			DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "your picture can be saved !!!!!!");
		}

		mySurfaceHolder.addCallback(this);
		mySurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// Passed both to the delayed focus after preview start and to the long-press focus; each
		// outcome is sent as an analytics event.
		mAutoFocusCallback = new AutoFocusCallback() {

			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				if (success) {
					myCamera.setOneShotPreviewCallback(null);
					setUmeng("相机正常使用", "自动聚焦成功");
				}
				else{
					DebugLog.logDebugWithTag(TAG_ACTION_MAIN, "聚焦失败...");
					setUmeng("相机正常使用", moblieInfo+"自动聚焦失败");
				}
			}
		};

		// Goes through the handler so initCamera runs on the main thread after this method
		// returns.
		Message msg = mHandler.obtainMessage(0);
		mHandler.sendMessageDelayed(msg, 50);

		// The saved preference overrides whatever the static flag held from an earlier instance.
		HD_STANDARD = spfUtil.isHdStandard();
		DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "initEnvironment--HD_STANDARD = " + HD_STANDARD);
		hdOrSd.setPressed(HD_STANDARD);

		mySurfaceView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "initEnvironment--mySurfaceView-setOnClickListener");
			}
		});
	}

	/**
	 * 切换图片预览的后退和退出切换
	 */
	private void goTakePicPreView() {
		// Shows the capture views again and reruns initEnvironment; onBackPressed calls it only
		// while status is true.
		DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "goTakePicPreView");
		tvMySuggest.setVisibility(View.VISIBLE);
		btnBack.setVisibility(View.VISIBLE);
		surfaceLinerlayout.setVisibility(View.VISIBLE);
		ovTakepicTitle.setVisibility(View.VISIBLE);


		mySurfaceHolder = mySurfaceView.getHolder();
		// 首先创建目录
		initEnvironment();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Frees the camera when the surface goes away; isView is left as it is, and onPause is
		// where it is cleared.
		DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "surfaceDestroyed-release = " + (myCamera != null));
		if (myCamera != null) {
			myCamera.setPreviewCallback(null);
			myCamera.stopPreview();
			myCamera.release();
			myCamera = null;
		}
	}


	//照片处理

	/**
	 * 主要是根据取景框位置进行裁剪
	 * @param data 相机返回的图片数据
	 * @throws OutOfMemoryError
	 * @throws IOException
	 */
	private byte[] postProductionForBitmap(byte[] data,Bitmap bMap)throws OutOfMemoryError, IOException{

		// Decodes the JPEG to about 480 px wide in HD mode or 240 px in standard mode, with a
		// height in screen proportion, rotates it to portrait and scales it to PreviewS. It then
		// cuts a full-width band, 12% of the image high, starting at the frame's relative
		// position, and returns it as a 640x128 PNG. With a 1080x1920 screen the requested height
		// is 1920*480/1080 = 853 in HD and 1920*240/1080 = 426 in standard.
		Bitmap bmSrc = null;

		DebugLog.debug("getDisH():" + getDisH() + "-getDisW():"
				+ getDisW() + "-PreviewS.width:" + PreviewS.width
				+ "-PreviewS.height:" + PreviewS.height);

		if (HD_STANDARD) {
			bmSrc = BitmapUtil.scaleBitmap(BitmapUtil.rotateToPortrait(
					decodeSampledBitmapFromByteArray(data, 480,
							getDisH() * 480 / getDisW())), PreviewS.width, PreviewS.height, false);
		} else {
			bmSrc = BitmapUtil.scaleBitmap(
					BitmapUtil.rotateToPortrait(decodeSampledBitmapFromByteArray(data,
							240, getDisH() * 240
									/ getDisW())), PreviewS.width, PreviewS.height, false);
		}

		// 预览区域高度，未测量时按屏幕高度减去状态栏与标题栏计算
		int pointY = (mySurfaceView.getMeasuredHeight() == 0?getDisH()- statusBarHeight - ovTakepicTitleHeight:mySurfaceView.getMeasuredHeight());

		int[] location = new int[2];
		mbImg.getLocationOnScreen(location);
		int y = location[1];
		mbImg.measure(0,0);

		// Frame height times a saved percentage: a measured 200 px with a setting of 50 gives 100.
		float mbImgWidth = mbImg.getMeasuredHeight()*spfUtil.getOvulationFrameScale() / 100.0f;

		// Frame bottom below the title bar over preview height: y=600, frame 100, status bar 60,
		// title 140 and preview 1400 give (600+100-60-140)/1400 ≈ 0.357.
		scale = (y+ mbImgWidth - statusBarHeight- ovTakepicTitleHeight)/(pointY*1.0f);

		DebugLog.logDebug("bmSrc.getWidth():"+bmSrc.getWidth()+"bmSrc.getHeight():"+bmSrc.getHeight());

		// createBitmap needs the band inside bmSrc, so scale must stay at or below 0.88 for the
		// 12% band to fit.
		Bitmap scaledBitmap2 = Bitmap.createBitmap(bmSrc, 0,(int)(bmSrc.getHeight() * scale), bmSrc.getWidth(), (int)(bmSrc.getHeight() * 0.12));

		// 640/5 = 128, so the returned image is always 640x128 pixels.
		return BitmapUtil.toPngBytes(BitmapUtil.scaleBitmap(scaledBitmap2, 640, 640 / 5, false));

	}

	/**
	 * Writes a quality-100 JPEG into SAVPATH under a time-based name; any failure is only printed.
	 */
	public void saveBitmap(Bitmap btpBitmap) {
		try {
			String paltstr = OvulationTakePicActivity.SAVPATH + DateUtils.getCurrentTimeString()
					+ "beforeResize_old" + ".jpg";
			FileOutputStream fos = new FileOutputStream(paltstr);
			btpBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * 尝试打开摄像头
	 */
	protected void initCamera() {
		// First stage: open the default camera when none is held and no preview runs. An open
		// failure finishes the activity, and myCamera stays null so the stages below are skipped.
		if (myCamera == null && !isView) {
			try {
				DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "Camera.open");
				myCamera = Camera.open();
				setUmeng("相机正常使用", "成功打开相机initCamera.Camera.open()");
			} catch (RuntimeException e) {
				setUmeng("相机出现异常", "打开相机错误:" + moblieInfo + "initCamera.Camera.open()" + e.toString());
				finish();
			}
		}

		// Second stage: configure sizes and orientation, attach the surface and start the preview.
		// A failure anywhere here goes to the retry logic below.
		if (myCamera != null && !isView) {
			try {
				try{
					myParameters = myCamera.getParameters();

					myParameters.setPictureFormat(PixelFormat.JPEG);
					// preSize holds the supported picture sizes and picSize the preview sizes, as
					// the getters show; each helper below sorts its list in place.
					List<Size> preSize = myParameters.getSupportedPictureSizes();// 获取设备支持的图片分辨率
					List<Size> picSize = myParameters.getSupportedPreviewSizes();// 获取设备支持的预览分辨率
					Log.d("ovulationtakepic", "preSize --" + picSize.size() + "    -->" + preSize.size());


					if(picSize.size()>0){
						PreviewS = getPreviewSize(picSize, getDisW());
						myParameters.setPreviewSize(PreviewS.width, PreviewS.height);
					}
					if (preSize.size() > 0) {
						Size picS = getPictureSize(preSize, getDisW());
						myParameters.setPictureSize(picS.width, picS.height);
					}

					// Asks the camera to tag the JPEG for a 90-degree turn, which matches the
					// portrait display.
					myParameters.set("rotation", 90);
					myParameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
					myParameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

					myCamera.setParameters(myParameters);
				}catch (RuntimeException e) {
					setUmeng("相机出现异常", "设置相机参数错误:" + moblieInfo + "myCamera.setParameters:" + e.toString());
				}
				myCamera.setDisplayOrientation(90);
				// Replaces the fixed 90 above with a value from the sensor orientation and the
				// display rotation of camera 0.
				setCameraDisplayOrientation(OvulationTakePicActivity.this, 0, myCamera);
				myCamera.setPreviewDisplay(mySurfaceHolder);

				myCamera.startPreview();

				isView = true;
				// Focusing is posted to the handler after SleepTime; each retry lengthens it to
				// 2000 then 3500 ms.
				final Camera focusCamera = myCamera;
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (myCamera != focusCamera) {
							return;
						}
						try {
							focusCamera.autoFocus(mAutoFocusCallback);
						} catch (RuntimeException e) {
							setUmeng("相机出现异常", "相机对焦错误:" + moblieInfo + ":" + e.toString());
						}
					}
				}, SleepTime);
				setUmeng("相机正常使用", moblieInfo+":初始化相机成功");

			} catch (Exception e) {
				e.printStackTrace();
				autoFocusTime++;
				setUmeng("相机出现异常", "初始化相机错误:" + moblieInfo + ":" + e.toString());
				// After the third failure the activity finishes and the process exits; earlier
				// failures retry through the handler after SleepTime.
				if(autoFocusTime>2){

					Toast.makeText(this, "初始化相机错误", Toast.LENGTH_SHORT).show();
					OvulationTakePicActivity.this.finish();
					System.exit(0);
				}
				// The camera is not released here, so the retry skips opening and reconfigures the
				// same instance.
				isView = false;
				if(autoFocusTime==1){
					SleepTime = 2000;
				} else{
					SleepTime = 3500;
				}
				mHandler.sendEmptyMessageDelayed(0, SleepTime);

				DebugLog.logInfoWithTag("crazyerror", "camera.error = " + e.toString());
			}
		}

		// Third stage: runs only after a long press set ActiveTrigger; a rejected autofocus shows
		// a toast and finishes the activity.
		if(myCamera != null&&ActiveTrigger){
			try {
				DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "Camera.autoFocus");
				myCamera.autoFocus(mAutoFocusCallback);
				ActiveTrigger = false;
				setUmeng("相机正常使用", "相机对焦成功:" + moblieInfo);
			} catch (RuntimeException e) {
				DebugLog.logInfoWithTag("crazyerror", "myCamera.autoFocus = " + e.toString());
				Toast.makeText(this, "初始化相机错误", Toast.LENGTH_SHORT).show();
				setUmeng("相机出现异常", "相机对焦错误:" + moblieInfo + ":" + e.toString());
				finish();
			}
		}


	}

	/**
	 * Sorts by width ascending and returns the first size wider than th whose ratio is near 4:3;
	 * with none, it falls back to the widest. With 640x480, 1280x720 and 1440x1080 and th=1080,
	 * 640 is too narrow, 1280x720 has a ratio of 1.78, and 1440x1080 is returned. An empty list
	 * throws, and initCamera checks the size first.
	 */
	private Size getPreviewSize(List<Size> list, int th) {
		int index = 0;
		Collections.sort(list, sizeComparator);
		for(Size size:list){
			if(size.width>th&&equalRate(size, 1.33F)){
				DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "最终设置预览尺寸:w = " + size.width + "h = " + size.height);
				break;
			}
			index++;
		}
		Size s = null;
		try{
			s = list.get(index);
		}catch(IndexOutOfBoundsException e){
			s = list.get(index-1);
			setUmeng("相机出现异常", "设置相机参数错误:" + moblieInfo + "myCamera.getPreviewSize:" + e.toString());
		}
		return s;
	}





	/**
	 * Orders sizes by width alone; Collections.sort is stable, so equal widths keep their reported
	 * order.
	 */
	@SuppressWarnings("rawtypes")
	public class SizeComparator implements Comparator {
		public int compare(Object lhs, Object rhs) {
			return compareWidth((Size) lhs, (Size) rhs);
		}

		public int compareWidth(Size lhs, Size rhs) {
			int width1 = lhs.width;
			int width2 = rhs.width;
			if (width1 == width2) {
				return 0;
			} else if (width1 > width2) {
				return 1;
			} else {
				return -1;
			}
		}
	}

	/**
	 * One comparator instance shared by both size pickers.
	 */
	private SizeComparator sizeComparator = new SizeComparator();

	/**
	 * Same rule as getPreviewSize, applied to the supported picture sizes.
	 */
	private Size getPictureSize(List<Size> list, int th) {
		int index = 0;
		Collections.sort(list, sizeComparator);
		for(Size size:list){
			if(size.width>th&&equalRate(size, 1.33F)){
				DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "最终设置图片尺寸:w = " + size.width + "h = " + size.height);
				break;
			}
			index++;
		}
		Size s = null;
		try{
			s = list.get(index);
		}catch(IndexOutOfBoundsException e){
			s = list.get(index-1);
			setUmeng("相机出现异常", "设置相机参数错误:" + moblieInfo + "myCamera.getPictureSize:" + e.toString());
		}
		return s;
	}

	/**
	 * Accepts width/height within 0.2 of rate; for 1.33 this allows 1.13 to 1.53, so 4:3 and 3:2
	 * pass and 16:9 (1.78) fails.
	 */
	public boolean equalRate(Size s, float rate){
		float r = (float)(s.width)/(float)(s.height);
		if(Math.abs(r - rate) <= 0.2)
		{
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Turns the display rotation into degrees and combines it with the sensor orientation; facing
	 * 1 is the front camera, whose result is mirrored. A back camera at 90 with rotation 0 gives
	 * (90-0+360)%360 = 90.
	 */
	private void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
			case 0:
				degrees = 0;
				break;
			case 1:
				degrees = 90;
				break;
			case 2:
				degrees = 180;
				break;
			case 3:
				degrees = 270;
		}

		int result;
		if (info.facing == 1) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;
		} else {
			result = (info.orientation - degrees + 360) % 360;
		}

		camera.setDisplayOrientation(result);
	}

	/**
	 * mkdir creates only the last folder level, so the parent must already exist.
	 */
	public boolean isFolderExist(String strFolder) {
		boolean folderCreate = true;

		File file = new File(strFolder);
		// An existing path is kept, and counts as success only if it is a directory.
		if (!file.exists()) {
			folderCreate = file.mkdir();
		} else {
			folderCreate = file.isDirectory();
		}
		return folderCreate;
	}


   /**
    * Static getter for the stored screen height; the setters below are instance methods but write
    * the shared static fields.
    */
   public static int getDisH() {
		return disH;
	}

	public void setDisH(int disH) {
		OvulationTakePicActivity.disH = disH;
	}

	public static int getDisW() {
		return disW;
	}

	public void setDisw(int disW) {
		OvulationTakePicActivity.disW = disW;
	}

	/**
	 * Releases the camera before decoding so the device is freed even if processing fails. It
	 * resets the preview, focus and retry state and then starts the preview page with the cropped
	 * PNG and the photo date. An out-of-memory error shows the mode-dependent dialog; an
	 * IOException shows a toast and finishes.
	 */
	PictureCallback myjpegCalback = new PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			try {
				// 停止预览并释放相机
				DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "PictureCallback---Step--0");
				setUmeng("相机INFO", "保存图片是否高清：" + (HD_STANDARD));
				isView = false;
				myCamera.setPreviewCallback(null);
				myCamera.stopPreview();
				myCamera.release();
				myCamera = null;
				isView = false;
				ActiveTrigger = false;
				autoFocusTime = 0;

				Intent intent = new Intent(OvulationTakePicActivity.this, OvulationPreviewActivity.class);
				// 是否早孕试纸进入？
				if (isTestKit) {
					intent.putExtra("isTestKit", isTestKit);
				}
				intent.putExtra("ovulationPic", postProductionForBitmap(data,null));
				// 拍照时的日期
				intent.putExtra("ovulationPicTime", imageTime);
				intent.putExtra("flag",20);
				// CLEAR_TOP removes activities above an existing OvulationPreviewActivity instead
				// of stacking a second one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);
				// This activity is not finished here; it is added to the application's
				// taskActivitys list.
				CrazyApplication.getInstance().taskActivitys.add(OvulationTakePicActivity.this);

				DebugLog.logInfoWithTag(TAG_ACTION_MAIN, "PictureCallback---Step--1");
			} catch(OutOfMemoryError e) {
				System.gc();
				showDialog();
				setUmeng("相机出现异常", "相机OOM:" + moblieInfo + "myjpegCalback:" + e.toString());
			} catch (IOException e) {
				showToast("保存图片失败~");
				e.printStackTrace();
				DebugLog.logInfoWithTag("crazyerror", "baocuntupiaoshibai---" + e.toString());
				System.gc();
				setUmeng("相机出现异常", "保存图片失败:" + moblieInfo + "myjpegCalback:" + e.toString());
				finish();
			}
		}
	};

	/**
	 * Empty raw callback and, below, an empty shutter callback, both passed to takePicture.
	 */
	PictureCallback myRawCallback = new PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

		}
	};

	ShutterCallback myShutterCallback = new ShutterCallback() {


		@Override
		public void onShutter() {

		}
	};

	/**
	 * Two-pass decode: reads the bounds only, picks a sample size, then decodes the pixels. A
	 * 3264x2448 photo with a 480x853 request gets ratios 6 and 2, so it is sampled by 2 to
	 * 1632x1224.
	 */
	public static Bitmap decodeSampledBitmapFromByteArray(byte[] data,
																							 int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		DebugLog.debug(TAG_ACTION_MAIN ,
				"decode.pic---before[width:" + options.outWidth + ",height:"
						+ options.outHeight + "]");
		options.inSampleSize = calculateInSampleSize(options, reqHeight, reqWidth);
		DebugLog.debug(TAG_ACTION_MAIN, "decode.pic---insamplesize="
				+ options.inSampleSize);
		options.inJustDecodeBounds = false;
		final Bitmap src = BitmapFactory.decodeByteArray(data, 0, data.length,
				options);
		DebugLog.debug(TAG_ACTION_MAIN, "decode.pic---after[width:" + src.getWidth()
				+ ",height:" + src.getHeight() + "]");
		return src;
	}
	/**
	 * Returns 1 when both dimensions already fit; otherwise the smaller truncated ratio, so the
	 * tighter side ends at or above its requested size. A null options gives -1, which the decoder
	 * treats like 1.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
																						int reqHeight, int reqWidth) {

		if (options == null) {
			return -1;
		}
		final int width = options.outWidth;
		final int height = options.outHeight;
		int insamplesize = 1;
		if (width > reqWidth || height > reqHeight) {
			final int heightratio = (int) ((float) height / (float) reqHeight);
			final int width2 = (int) ((float) width / (float) reqWidth);
			insamplesize = (heightratio > width2) ? width2 : heightratio;
		}
		return insamplesize;
	}



	/**
	 * activity监听事件【切换到自动拍照、拍照技巧、切换清晰度】
	 */
	@Override
	public void onClick(View v) {
		// Routes the title-bar switch, the tips link and the quality toggle; other ids are
		// ignored.
		switch (v.getId()){
			case R.id.btn_title_right:
				intentToTakePicActivityNew();
				break;
			case R.id.ovulation_preview_pic_help:
				// 添加记录:拍照技巧
				setUmeng("相机正常使用", "添加记录:拍照技巧");
				Intent intent = new Intent();
				intent.setClass(this, OvulationHelpActivity.class);
				intent.putExtra("indicator", 2);
				startActivity(intent);
				break;
			case R.id.ov_hd_or_sd: // 修改拍照清晰度
				// The handler's message 1 then saves the new value and updates the button.
				HD_STANDARD = !HD_STANDARD;
				Message msg = mHandler.obtainMessage(1);
				mHandler.sendMessage(msg);
				break;
		}
	}

	/**
	 * 切换到自动拍照页面
	 */
	private void intentToTakePicActivityNew() {
		// 跳到自动拍照
		Intent intent = new Intent();
		// Only the date is passed on; this path exists only for ovulation strips, since the switch
		// button is shown only then.
		intent.putExtra("ovulationPicTime", imageTime);
		intent.setClass(this, OvulationTakePicActivityNew.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 显示图片保存失败的对话框
	 */
	private void showDialog() {
		// Suggests standard mode when the failure happened in HD mode; confirming finishes the
		// activity.
		String reason = HD_STANDARD ? "您的设备内存不足\n建议切换到标清模式再试。" : "您的设备内存不足\n建议清理内存或重启手机后再试。";
		new AlertDialog.Builder(this).setTitle("照片保存失败~").setMessage(reason).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setUmeng("相机INFO", "设备内存不足:" + reason);
				OvulationTakePicActivity.this.finish();
			}
		}).create().show();
	}

	/**
	 * 手机系统设置后退键
	 */
	@Override
	public void onBackPressed() {
		// The base class handles back first; goTakePicPreView then runs only if status is true.
		super.onBackPressed();
		if (status) {
			goTakePicPreView();

		}
	}



	@Override
	public void initUI() {

	}




	@Override
	protected boolean isGestureBackEnable() {
		// Disables the base class's swipe-back gesture on this screen.
		return false;
	}


	/**
	 * Sends one event with a fixed event id, whose single entry maps the category to the detail
	 * text.
	 */
	private void setUmeng(String any, String reason) {
		map.clear();
		map.put(any, reason);
		MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
	}

	/**
	 * 显示正确拍照方法的引导对话框，无需显示时直接初始化相机环境
	 */
	private void showReconnectionDialog(){
		// The guide shows until confirmed once; it cannot be cancelled, so confirming is the only
		// way to reach initEnvironment from it.
		if(spfUtil.isShowTakePicGuide()){
			final ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
			dialogFragment.setDialogTitle("正确的拍照方法");
			dialogFragment.setCancelable(false);
			dialogFragment.setIvContent(R.drawable.ovulation_img_how2takepic);
			dialogFragment.setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {
				@Override
				public void onComfirmed(Fragment dialog) {
					spfUtil.setShowTakePicGuide(false);
					initEnvironment();
					dialogFragment.dismiss();
				}
			});
			Tools.showDialogFragment(this, dialogFragment, "camera");
		}else{
			initEnvironment();
		}
	}

	/**
	 * Opens the camera for a test strip photo: an early pregnancy strip when isTestKit, else an
	 * ovulation strip; ovulationPicTime (seconds) dates the photo, 0 for today.
	 */
	public static void launch(android.content.Context context, boolean isTestKit, int ovulationPicTime) {
		Intent intent = new Intent(context, OvulationTakePicActivity.class);
		// Starting an activity from a context that is not an Activity requires the NEW_TASK flag.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("isTestKit", isTestKit);
		intent.putExtra("ovulationPicTime", ovulationPicTime);
		context.startActivity(intent);
	}
}
