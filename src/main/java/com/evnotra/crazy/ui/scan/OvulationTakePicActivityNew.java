/*
 * Runs a full-screen camera screen that scans an ovulation test strip. It lays out a scan frame
 * and masks around the screen centre, and it listens to the accelerometer and magnetometer. The
 * frame turns green and a sweep line animates only while the phone is within 8 degrees of level.
 * Camera start-up needs both a resumed activity and a live surface, which hasSurface tracks, and
 * onPause tears down the handler, camera, sensors and animation again. Analysis results arrive
 * through handleDecode. A success, or a failure that arrives once ten failures are cached, opens
 * the preview screen with the bitmap passed through AnalyUtils.lastBitmap.
 */
package com.evnotra.crazy.ui.scan;

import com.evnotra.crazy.scan.AnalyUtils;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.ovulation.OvulationHelpActivity;
import com.evnotra.crazy.ui.ovulation.OvulationPreviewActivity;
import com.evnotra.crazy.ui.ovulation.OvulationTakePicActivity;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.DeviceUtil;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 排卵试纸扫描
 */
public class OvulationTakePicActivityNew extends BaseFragmentActivity implements SensorEventListener, SurfaceHolder.Callback {
    private static final String TAG = OvulationTakePicActivityNew.class.getSimpleName();
    private Context context;
    /**
     * Created in initCamera after the first successful camera open and set to null in onPause, so
     * every resume gets a fresh one. getHandler returns null while the screen is paused.
     */
    private CaptureActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to decide whether to open
     * the camera at once or wait for the surface callback.
     */
    private boolean hasSurface;
    private SurfaceView mSurfaceView;
    /**
     * Changed only by the btn_title_right click, which shows the new value in a toast.
     */
    private boolean previewing = false;
    /**
     * Replaced with a new instance on every onResume and closed in onPause.
     */
    private CameraManager cameraManager;
    private SurfaceHolder mSurfaceHolder;
    private TextView tv_help;
    private TextView tv_cancel;
    private View topLeftCorner;
    private View topRightCorner;
    private View bottomLeftCorner;
    private View bottomRightCorner;
    /**
     * Ghost corners that follow the phone's tilt. They are shown only while the device is not
     * level; see updateSensorView.
     */
    private View topLeftCornerSensor;
    private View topRightCornerSensor;
    private View bottomLeftCornerSensor;
    private View bottomRightCornerSensor;
    /**
     * Masks that cover the area outside the scan zone; setCornerView sizes them.
     */
    private View overlay_left;
    private View overlay_right;
    private View overlay_bottom;
    private View overlay_top;

    private View left_line;
    private View top_line;
    private View right_line;
    private View bottom_line;


    /**
     * Markers drawn at the positions a successful analysis reports. They are hidden again on
     * resume and after a failed result.
     */
    private View view_calc_c_line;
    private View view_calc_t_line;
    private View view_calc_right_one_line;
    private View view_calc_right_two_line;

    private ImageView iv_ovu_guide;
    private ImageView iv_ovu_start;
    private ImageView iv_ovu_end;
    private TextView tv_tips;
    //手机型号
    private String moblieInfo;
    //传感器相关
    private SensorManager mSensorManager;
    private Sensor mOrientation;
    private Sensor mMagnetometer;
    /**
     * Latest magnetometer and accelerometer readings, copied in onSensorChanged. Both start as
     * zeros, so no orientation is computed until each sensor has reported once.
     */
    float[] mGeomagnetic = new float[3];
    float[] mGravity = new float[3];
    /**
     * Both angles are in degrees and update on each sensor event. updateSensorView treats the
     * device as level only when both are strictly under 8 in magnitude.
     */
    float roll_angle = 0; //侧滚角（绕y轴旋转）
    float pitch_angle = 0;  //倾斜角 (绕x轴旋转)
    private TextView tv_sensor_status;
    /**
     * True only while both angles pass the level check; read through isSensorReady.
     */
    private boolean sensorReady = false;

    //扫描区域-扫描线-动画
    private ImageView iv_animate;
    /**
     * Sweeps iv_animate across the visible two thirds of the scan zone. It is built once in
     * initAnimation, then started or cancelled on every sensor update.
     */
    ObjectAnimator animatorToRight;

    private ImageView iv_cut_pic;
    private ImageView iv_cut_pic_gray;
    /**
     * Reset to false at the end of handleDecode and on resume, and set from outside through
     * setHandlingData.
     */
    private boolean isHandlingData = false;
    //手动模式
    private boolean isManualMode = false;

    private ImageButton btn_take_pic;
    private int btn_take_pic_size;

    //开发调试
    public static boolean isDevelopModel = false;
    private TextView tv_accelerometer_value1;
    private TextView tv_accelerometer_value2;
    private TextView tv_accelerometer_value3;
    private TextView tv_magnetic_value1;
    private TextView tv_magnetic_value2;
    private TextView tv_magnetic_value3;
    private TextView tv_roll_angle;

    public int screenWidth;
    public int screenHeight;

    public boolean continueScan = true;
    /**
     * Measured from topLeftCorner in initUI and used for every corner and line position.
     */
    public int cornerHeight = 0; //角高度
    public int cornerWidth = 0;//角宽度
    //扫描区域大小（dp）
    public static final int SCAN_ZONE_WIDTH = 150;
    public static final int SCAN_ZONE_HEIGHT = 50;
    /**
     * Scan zone size in pixels, converted from the dp constants in initData. It must be set before
     * initUI lays out the frame.
     */
    private int scanZoneWidth = 0;
    private int scanZoneHeight = 0;
    /**
     * Width in dp reserved at the right edge. It is subtracted from screenWidth before every
     * centre calculation, and it stays 0 in this class.
     */
    private int RIGHT_VIEW_WIDTH = 0;
    public static String SAVPATH = Environment.getExternalStorageDirectory()
            .getPath() + "/Crazy/";
    /**
     * Photo time passed on to the preview and to the manual capture screen; filled in by
     * getIntentData.
     */
    private int imageTime = 0;
    /**
     * A single map reused by setUmeng for every analytics event.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    /**
     * Failed analysis results, collected until MAX_SCAN_TIME of them are held. The list is cleared
     * on success and on resume.
     */
    private List<LuaOvResultNew> mCacheAnalyzeResult = new ArrayList<>();
    /**
     * Number of failed results cached before a further failure opens the preview anyway.
     */
    private int MAX_SCAN_TIME = 10;

    // Window features must be requested before the base onCreate installs the decor view.
    public void requestFeature() {
        //隐藏电池等标志位
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestFeature();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ovulation_scan_new);
        getIntentData();
        context = this;
        hasSurface = false;
        // initData must run before initUI, because setCornerView and initAnimation read the screen
        // size and scan zone pixel sizes that it computes.
        initData();
        initUI();
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        // Shows the how-to dialog automatically, but only on the first visit.
        showFirstDescFragment();
    }

    /**
     * Reads the requested photo time. A missing extra, or a value of 0 or less, falls back to the
     * current time from DateUtils.
     */
    private void getIntentData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageTime = getIntent().getExtras().getInt("ovulationPicTime", 0);
        }
        if (imageTime <= 0) {
            imageTime = DateUtils.toTimestamp(DateUtils.now());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sensors are registered here and unregistered in onPause, so tilt updates arrive only
        // while the screen is in the foreground.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 得到加速度与地磁感应器
        mOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        //注册传感器监听器
        mSensorManager.registerListener(this, mOrientation, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(this, mMagnetometer, SensorManager.SENSOR_DELAY_UI);

        // Clears state left from an earlier scan: the markers, cached failures, the busy and
        // manual flags, and the shared ScanState counter.
        view_calc_c_line.setVisibility(View.INVISIBLE);
        view_calc_t_line.setVisibility(View.INVISIBLE);
        view_calc_right_one_line.setVisibility(View.INVISIBLE);
        view_calc_right_two_line.setVisibility(View.INVISIBLE);
        mCacheAnalyzeResult.clear();
        isHandlingData = false;
        isManualMode = false;
        ScanState.count = 0;

        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it. onPause removes the callback when there is no surface, so it is added back here.
        cameraManager = new CameraManager(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        if (hasSurface) {
            // surface已存在，直接初始化camera
            initCamera(mSurfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            mSurfaceHolder.addCallback(this);
        }
    }

    /**
     * Reads the display size once. All later layout math uses these values for the life of the
     * activity.
     */
    private void initData() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        moblieInfo = DeviceUtil.getDeviceInfo();

        DebugLog.logDebug("screenWidth:" + screenWidth + "-screenHeight" + screenHeight);
        scanZoneWidth = DensityUtil.dip2px(SCAN_ZONE_WIDTH);
        scanZoneHeight = DensityUtil.dip2px(SCAN_ZONE_HEIGHT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here. initCamera then throws IllegalStateException for it.
        if (holder == null) {
            DebugLog.logDebug("*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag check keeps a repeated callback from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera itself is closed in onPause.
        hasSurface = false;
    }

    public Handler getHandler() {
        return handler;
    }

    CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Opens the camera on the given surface and creates the capture handler if none exists. An
     * IOException or RuntimeException is reported to Umeng analytics along with the device info,
     * and the screen then ends through an error dialog.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A second call while the camera is open returns early and leaves the existing camera and
        // handler untouched.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager);
            }
            setUmeng("相机正常使用", "相机初始化成功");
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            setUmeng("相机出现异常", "初始化错误:" + moblieInfo + ":" + ioe.toString());
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            setUmeng("相机出现异常", "初始化错误:" + moblieInfo + ":" + e.toString());
            displayFrameworkBugMessageAndExit();
        }
    }

    /**
     * Pressing OK and cancelling the dialog both finish the activity through
     * FinishOnDismissListener, so the user does not stay on a screen without a camera.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishOnDismissListener(this));
        builder.setOnCancelListener(new FinishOnDismissListener(this));
        builder.show();
    }

    /**
     * Binds the views and registers this activity as the click listener for help, cancel, the
     * shutter button and the tips label. The corner size is measured before setCornerView runs,
     * because every frame piece uses it.
     */
    @Override
    public void initUI() {
        mSurfaceView = ViewUtils.findView(this, R.id.mySurfaceView);
        tv_help = ViewUtils.findViewOnClick(this, R.id.tv_help, this);
        tv_cancel = ViewUtils.findViewOnClick(this, R.id.tv_cancel, this);
        btn_take_pic = ViewUtils.findViewOnClick(this, R.id.btn_take_pic, this);
        btn_take_pic_size = DensityUtil.getViewWidth(btn_take_pic);

        topLeftCorner = ViewUtils.findView(this, R.id.topLeftCorner);
        topRightCorner = ViewUtils.findView(this, R.id.topRightCorner);
        bottomLeftCorner = ViewUtils.findView(this, R.id.bottomLeftCorner);
        bottomRightCorner = ViewUtils.findView(this, R.id.bottomRightCorner);

        iv_animate = ViewUtils.findView(this, R.id.iv_animate);

        topLeftCornerSensor = ViewUtils.findView(this, R.id.topLeftCornerSensor);
        topRightCornerSensor = ViewUtils.findView(this, R.id.topRightCornerSensor);
        bottomLeftCornerSensor = ViewUtils.findView(this, R.id.bottomLeftCornerSensor);
        bottomRightCornerSensor = ViewUtils.findView(this, R.id.bottomRightCornerSensor);

        // The ghost corners and the tilt message start hidden. updateSensorView shows them once a
        // tilted reading arrives.
        topLeftCornerSensor.setVisibility(View.GONE);
        topRightCornerSensor.setVisibility(View.GONE);
        bottomLeftCornerSensor.setVisibility(View.GONE);
        bottomRightCornerSensor.setVisibility(View.GONE);

        tv_sensor_status = ViewUtils.findView(this, R.id.tv_sensor_status);
        tv_sensor_status.setVisibility(View.GONE);

        overlay_left = ViewUtils.findView(this, R.id.overlay_left);
        overlay_right = ViewUtils.findView(this, R.id.overlay_right);
        overlay_bottom = ViewUtils.findView(this, R.id.overlay_bottom);
        overlay_top = ViewUtils.findView(this, R.id.overlay_top);


        left_line = ViewUtils.findView(this, R.id.left_line);
        top_line = ViewUtils.findView(this, R.id.top_line);
        right_line = ViewUtils.findView(this, R.id.right_line);
        bottom_line = ViewUtils.findView(this, R.id.bottom_line);


        view_calc_c_line = ViewUtils.findView(this, R.id.view_calc_c_line);
        view_calc_t_line = ViewUtils.findView(this, R.id.view_calc_t_line);

        view_calc_right_one_line = ViewUtils.findView(this, R.id.view_calc_right_one_line);
        view_calc_right_two_line = ViewUtils.findView(this, R.id.view_calc_right_two_line);

        iv_ovu_guide = ViewUtils.findView(this, R.id.iv_ovu_guide);
        iv_ovu_start = ViewUtils.findView(this, R.id.iv_ovu_start);
        iv_ovu_end = ViewUtils.findView(this, R.id.iv_ovu_end);
        tv_tips = ViewUtils.findViewOnClick(this, R.id.tv_tips, this);

        //获取角的宽高
        cornerHeight = DensityUtil.getViewHeight(topLeftCorner);
        cornerWidth = DensityUtil.getViewWidth(topLeftCorner);

        tv_accelerometer_value1 = ViewUtils.findView(this, R.id.tv_accelerometer_value1);
        tv_accelerometer_value2 = ViewUtils.findView(this, R.id.tv_accelerometer_value2);
        tv_accelerometer_value3 = ViewUtils.findView(this, R.id.tv_accelerometer_value3);
        tv_magnetic_value1 = ViewUtils.findView(this, R.id.tv_magnetic_value1);
        tv_magnetic_value2 = ViewUtils.findView(this, R.id.tv_magnetic_value2);
        tv_magnetic_value3 = ViewUtils.findView(this, R.id.tv_magnetic_value3);
        tv_roll_angle = ViewUtils.findView(this, R.id.tv_roll_angle);

        iv_cut_pic = ViewUtils.findView(this, R.id.iv_cut_pic);
        iv_cut_pic_gray = ViewUtils.findView(this, R.id.iv_cut_pic_gray);
        hasSurface = false;

        setCornerView();
        initAnimation();
    }

    /**
     * 裁剪的位置 截取时所需要传递的参数
     *
     * @return int[x, y, width, height]
     */
    public int[] getCutPosition() {
        // Returns the zone's top-left corner on screen, its height, and a width of one and a half
        // zone widths. Example with a usable 1920 × 1080 screen and a 450 × 150 px zone: x = 960 −
        // 225 = 735, y = 540 − 75 = 465, width = 225 + 450 = 675, height = 150.
        int screenWidth = this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH);
        int screenHeight = this.screenHeight;
        int x = screenWidth / 2 - scanZoneWidth / 2;
        int y = screenHeight / 2 - scanZoneHeight / 2;
        return new int[]{x, y, scanZoneWidth / 2 + scanZoneWidth, scanZoneHeight};
    }

    /**
     * Positions every overlay piece relative to the screen centre. The frame's right edge is
     * pulled in by translateX, a third of the zone width, so the visible frame covers only the
     * left two thirds. Example with a usable 1920 × 1080 screen, a 450 × 150 px zone and 30 px
     * corners: translateX is 150, the top-left corner sits at (735, 465), and the top-right
     * corner's left is 960 + 225 − 30 − 150 = 1005.
     */
    private void setCornerView() {
        RelativeLayout.LayoutParams params = null;
        int screenWidth = this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH);
        int screenHeight = this.screenHeight;
        int middleX = screenWidth / 2;
        int middleY = screenHeight / 2;

        // Every right-hand piece below subtracts this value, which keeps the corners, lines, end
        // marker and right mask aligned on the shortened right edge.
        int translateX = scanZoneWidth / 3;

        //左上角
        int leftMargin = middleX - scanZoneWidth / 2;
        int topMargin = middleY - scanZoneHeight / 2;
        params = getCornerParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        topLeftCorner.setLayoutParams(params);

        //右上角
        leftMargin = middleX + scanZoneWidth / 2 - cornerWidth - translateX;
        topMargin = middleY - scanZoneHeight / 2;
        params = getCornerParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        topRightCorner.setLayoutParams(params);

        //左下角
        leftMargin = middleX - scanZoneWidth / 2;
        topMargin = middleY + scanZoneHeight / 2 - cornerHeight;
        params = getCornerParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        bottomLeftCorner.setLayoutParams(params);

        //右下角
        leftMargin = middleX + scanZoneWidth / 2 - cornerWidth - translateX;
        topMargin = middleY + scanZoneHeight / 2 - cornerHeight;
        params = getCornerParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        bottomRightCorner.setLayoutParams(params);

        int guideWidth = DensityUtil.getViewWidth(iv_ovu_guide);
        int guideHeight = DensityUtil.getViewHeight(iv_ovu_guide);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int translateY = DensityUtil.dip2px(20);
        // The guide image is centred horizontally, shifted left by a quarter of the zone width,
        // and its bottom sits 20 dp above the zone's top edge.
        leftMargin = ((this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH) - guideWidth) / 2) - scanZoneWidth / 4;
        topMargin = (this.screenHeight / 2) - scanZoneHeight / 2 - translateY - guideHeight;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        iv_ovu_guide.setLayoutParams(params);

        DensityUtil.getViewWidth(tv_tips);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //左下角
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        leftMargin = DensityUtil.dip2px(20);
        params.leftMargin = leftMargin;
        params.bottomMargin = DensityUtil.dip2px(20);
        tv_tips.setLayoutParams(params);


        //开始线
        int oiv_ovu_start_height = DensityUtil.getViewHeight(iv_ovu_start);
        int oiv_ovu_start_width = DensityUtil.getViewWidth(iv_ovu_start);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // If the start marker is wider than the space to the left of the zone, its width is capped
        // at that space. Its left margin uses the capped width, so it still meets the zone edge.
        if (oiv_ovu_start_width > (middleX - scanZoneWidth / 2)) {
            params = new RelativeLayout.LayoutParams(middleX - scanZoneWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            oiv_ovu_start_width = middleX - scanZoneWidth / 2;
        }

        leftMargin = middleX - scanZoneWidth / 2 - oiv_ovu_start_width;
        topMargin = middleY - oiv_ovu_start_height / 2;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        iv_ovu_start.setLayoutParams(params);

        //结束线
        int oiv_ovu_end_height = DensityUtil.getViewHeight(iv_ovu_end);
        int oiv_ovu_end_width = DensityUtil.getViewWidth(iv_ovu_end);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The end marker's width is capped the same way as the start marker's. Its left margin
        // does not depend on that width, because it always starts at the frame's shortened right
        // edge.
        if (oiv_ovu_end_width > (middleX - scanZoneWidth / 2)) {
            params = new RelativeLayout.LayoutParams(middleX - scanZoneWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        leftMargin = middleX + scanZoneWidth / 2 - translateX;
        topMargin = middleY - oiv_ovu_end_height / 2;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        iv_ovu_end.setLayoutParams(params);

        //动画线
        int animateHeight = DensityUtil.getViewHeight(iv_animate);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The sweep line is placed 5 dp inside the left edge, and the start value in initAnimation
        // subtracts the same 5 dp again.
        leftMargin = middleX - scanZoneWidth / 2 + DensityUtil.dip2px(5);
        topMargin = middleY - animateHeight / 2;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        iv_animate.setLayoutParams(params);

        //扫描区域上下左右 线
        int width = scanZoneWidth - cornerWidth * 2 - translateX; //动画线距离中线 2/3试纸宽度
        int lineHeight = DensityUtil.dip2px(1.0f);
        int lineLeftMargin = 0;
        int lineTopMargin = 0;

        // The vertical lines fill the gap between the top and bottom corners: with a 150 px zone
        // and 30 px corners, 90 px.
        int lineLRWidth = scanZoneHeight - 2 * cornerHeight;
        int height = DensityUtil.dip2px(1);

        //上下线
        //上线
        params = new RelativeLayout.LayoutParams(width, lineHeight);
        lineLeftMargin = middleX - scanZoneWidth / 2 + cornerWidth;
        lineTopMargin = middleY - scanZoneHeight / 2;
        params.leftMargin = lineLeftMargin;
        params.topMargin = lineTopMargin;
        top_line.setLayoutParams(params);

        //下线
        params = new RelativeLayout.LayoutParams(width, lineHeight);
        lineLeftMargin = middleX - scanZoneWidth / 2 + cornerWidth;
        lineTopMargin = middleY + scanZoneHeight / 2 - lineHeight;
        params.leftMargin = lineLeftMargin;
        params.topMargin = lineTopMargin;
        bottom_line.setLayoutParams(params);

        //左右线
        //左线
        params = new RelativeLayout.LayoutParams(height, lineLRWidth);
        lineLeftMargin = middleX - scanZoneWidth / 2;
        lineTopMargin = middleY - scanZoneHeight / 2 + cornerHeight;
        params.leftMargin = lineLeftMargin;
        params.topMargin = lineTopMargin;
        left_line.setLayoutParams(params);

        //右线
        params = new RelativeLayout.LayoutParams(height, lineLRWidth);
        // The right line sits one line width to the left of the shortened edge, so it stays inside
        // the frame.
        lineLeftMargin = middleX + scanZoneWidth / 2 - height - translateX;
        lineTopMargin = middleY - scanZoneHeight / 2 + cornerHeight;
        params.leftMargin = lineLeftMargin;
        params.topMargin = lineTopMargin;
        right_line.setLayoutParams(params);

        //扫描区域外上下左右的遮罩
        int overLayOutWidth = 0;

        //上下
        width = this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH);
        // The top and bottom masks span the whole usable width, and the side masks fill the zone's
        // height between them. In the example the top mask is 465 px tall, the bottom mask starts
        // at 615, the left mask is 735 px wide, and the right mask starts at 1035 and is 885 px
        // wide. The right mask therefore also hides the last third of the zone.
        int overLayInHeight = (this.screenHeight - scanZoneHeight) / 2;
        //左右
        overLayOutWidth = (this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH) - scanZoneWidth) / 2;
        int overLayInWidth = (this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH) - scanZoneWidth) / 2 + translateX;

        params = new RelativeLayout.LayoutParams(width, overLayInHeight);
        //上
        overlay_top.setLayoutParams(params);
        //下
        params = new RelativeLayout.LayoutParams(width, overLayInHeight);
        params.topMargin = overLayInHeight + scanZoneHeight;
        overlay_bottom.setLayoutParams(params);

        //左
        params = new RelativeLayout.LayoutParams(overLayOutWidth, scanZoneHeight);
        params.topMargin = overLayInHeight;
        overlay_left.setLayoutParams(params);
        //右
        params = new RelativeLayout.LayoutParams(overLayInWidth, scanZoneHeight);
        params.leftMargin = overLayOutWidth + scanZoneWidth - translateX;
        params.topMargin = overLayInHeight;
        overlay_right.setLayoutParams(params);
    }

    private void initAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        int animateWidth = DensityUtil.getViewWidth(iv_animate);
        // One sweep lasts 2000 ms and restarts forever. It begins with the line's centre on the
        // zone's left edge and ends with its right edge on the frame's shortened right edge, two
        // thirds of the way across the zone.
        animatorToRight = ObjectAnimator.ofFloat(iv_animate, "translationX", -DensityUtil.dip2px(5) - animateWidth / 2, scanZoneWidth * 2 / 3 - DensityUtil.dip2px(5) - animateWidth).setDuration(2000);
        animatorToRight.setRepeatMode(ObjectAnimator.RESTART);
        animatorToRight.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * Called on every level sensor reading. The isRunning check keeps those repeated calls from
     * restarting the sweep from its beginning.
     */
    private void startAnimation() {
        iv_animate.setVisibility(View.VISIBLE);
        if (animatorToRight.isRunning()) {
            return;
        }
        animatorToRight.start();
    }

    /**
     * Hides the line and stops the sweep. It is called on tilted readings and from onPause.
     */
    private void cancelAnimation() {
        iv_animate.setVisibility(View.GONE);
        if (animatorToRight == null) {
            return;
        }
        if (animatorToRight.isRunning()) {
            animatorToRight.cancel();
        }
    }

    private RelativeLayout.LayoutParams getCornerParams() {
        return new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
    }

    /**
     * 自动扫描的处理结果
     */
    public void handleDecode(LuaOvResultNew lorn) {
        // A manual capture is pending, so the result is dropped and isHandlingData is left as it
        // is.
        if (isManualMode) { //手动模式不 接收自动数据
            return;
        }
        // A null result only clears the busy flag at the end.
        if (lorn != null) {
            Bitmap frame = lorn.bitmap;
            // The debug views show the analysed frame next to its thresholded version.
            if (isDevelopModel) {
                iv_cut_pic.setImageBitmap(frame);
                Bitmap binary = gray2Binary(frame);
                iv_cut_pic_gray.setImageBitmap(binary);
            }
            // A successful analysis clears the cache of failed results, draws the C and T markers,
            // and passes the bitmap to the preview screen through the static AnalyUtils.lastBitmap
            // rather than through the Intent.
            if (lorn.isSuccess()) {
                mCacheAnalyzeResult.clear();
                setCalcCLineAndTLine(lorn);
                Intent intent = new Intent(OvulationTakePicActivityNew.this, OvulationPreviewActivity.class);
                Bundle bundle = new Bundle();
                AnalyUtils.lastBitmap = lorn.bitmap;
                bundle.putInt("xLeft", lorn.xLeft);
                bundle.putInt("xRight", lorn.xRight);
                bundle.putInt("lh", lorn.lh);
                bundle.putInt("compareOne", lorn.xCompareOne);
                bundle.putInt("compareTwo", lorn.xCompareTwo);
                bundle.putBoolean("isSmartTestPaper", lorn.isSmartTestPaper());
                // The preview screen receives only a placeholder array under "ovulationPic". The
                // image itself travels through AnalyUtils.lastBitmap, so that field must be set
                // before startActivity.
                intent.putExtra("ovulationPic", new Byte[1]);
                intent.putExtra("ovulationPicTime", imageTime);
                intent.putExtra("flag", 40);
                intent.putExtras(bundle);
                startActivity(intent);
                CrazyApplication.getInstance().taskActivitys.add(this);
            } else {
                // Failed results are held until MAX_SCAN_TIME of them are cached. A failure that
                // arrives after that opens the preview with only the bitmap and no line positions.
                // With a limit of 10, failures one to ten are cached and the eleventh opens the
                // preview.
                if (mCacheAnalyzeResult.size() < MAX_SCAN_TIME) {
                    mCacheAnalyzeResult.add(lorn);
                } else {
                    Intent intent = new Intent(OvulationTakePicActivityNew.this, OvulationPreviewActivity.class);
                    AnalyUtils.lastBitmap = lorn.bitmap;
                    intent.putExtra("ovulationPic", new Byte[1]);
                    intent.putExtra("ovulationPicTime", imageTime);
                    intent.putExtra("flag", 40);
                    startActivity(intent);
                    CrazyApplication.getInstance().taskActivitys.add(this);

                }
                // Markers from an earlier success are hidden so they do not stay on screen over a
                // failed frame.
                view_calc_t_line.setVisibility(View.GONE);
                view_calc_c_line.setVisibility(View.GONE);
                view_calc_right_one_line.setVisibility(View.GONE);
                view_calc_right_two_line.setVisibility(View.GONE);
            }
        }
        // Cleared after every result outside manual mode, so the next frame can be handed in.
        isHandlingData = false;
    }

    /**
     * 手动按钮拍照后 的结果
     */
    public void handleManualDecode(Bitmap bitmap) {
        // The manual flag is cleared first, so automatic results are accepted again even if the
        // capture failed. A null photo shows a toast and the user stays here; otherwise the
        // preview opens with is_manual set and no line positions.
        isManualMode = false;
        if (bitmap == null) {
            showToast("拍照失败");
            return;
        }
        Intent intent = new Intent(OvulationTakePicActivityNew.this, OvulationPreviewActivity.class);
        Bundle bundle = new Bundle();
        AnalyUtils.lastBitmap = bitmap;
        bundle.putBoolean("is_manual", true);
        intent.putExtra("ovulationPic", new Byte[1]);
        intent.putExtra("ovulationPicTime", imageTime);
        intent.putExtra("flag", 40);
        intent.putExtras(bundle);
        startActivity(intent);
        CrazyApplication.getInstance().taskActivitys.add(this);
    }

    /**
     * Converts the analysis offsets, measured from the zone's left edge, into screen margins and
     * draws 3 × 50 dp markers aligned with the top of the frame. Example: with the zone's left
     * edge at 735 px and xLeft = 120, the C marker's left margin is 855. Comparison markers appear
     * only in development mode, and only when their offset is non-zero.
     */
    private void setCalcCLineAndTLine(LuaOvResultNew lorn) {
        view_calc_c_line.setVisibility(View.VISIBLE);
        int screenWidth = this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH);
        int marginLeft = screenWidth / 2 - scanZoneWidth / 2 + lorn.xLeft;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(3), DensityUtil.dip2px(50));
        params.leftMargin = marginLeft;
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.topLeftCorner);
        view_calc_c_line.setLayoutParams(params);

        view_calc_t_line.setVisibility(View.VISIBLE);
        marginLeft = screenWidth / 2 - scanZoneWidth / 2 + lorn.xRight;
        params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(3), DensityUtil.dip2px(50));
        params.leftMargin = marginLeft;
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.topLeftCorner);
        view_calc_t_line.setLayoutParams(params);

        if (isDevelopModel) {
            if (lorn.xCompareOne != 0) { //第一对比线
                view_calc_right_one_line.setVisibility(View.VISIBLE);
                marginLeft = screenWidth / 2 - scanZoneWidth / 2 + lorn.xCompareOne;
                params = new RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(3), DensityUtil.dip2px(50));
                params.leftMargin = marginLeft;
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.topLeftCorner);
                view_calc_right_one_line.setLayoutParams(params);
            }

            if (lorn.xCompareTwo != 0) {  //第二对比线
                view_calc_right_two_line.setVisibility(View.VISIBLE);
                marginLeft = screenWidth / 2 - scanZoneWidth / 2 + lorn.xCompareTwo;
                params = new RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(3), DensityUtil.dip2px(50));
                params.leftMargin = marginLeft;
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.topLeftCorner);
                view_calc_right_two_line.setLayoutParams(params);
            }
        }
    }


    /**
     * Handles clicks on the views registered in initUI. The shutter button leaves this screen for
     * the older capture activity rather than capturing a frame here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help:// 拍照技巧
                setUmeng("自动扫描界面", "点击拍照技巧按钮");
                startActivity(new Intent(this, OvulationHelpActivity.class));
                break;
            case R.id.tv_cancel:// 取消拍照
                setUmeng("自动扫描界面", "点击取消按钮");
                finish();
                break;
            case R.id.btn_take_pic:// 手动拍照
                setUmeng("自动扫描界面", "点击手动拍照按钮");
                intentToTakePicActivity();
                break;
            case R.id.btn_title_right:// 切换预览
                previewing = !previewing;
                Toast.makeText(context, "previewing:" + previewing, Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_tips:// 点击拍照说明 如何拍照
                setUmeng("自动扫描界面", "如何自动拍摄");
                showDescFragment();
                break;
        }
    }

    /**
     * Passes the photo time to the older capture screen and finishes this one, so pressing back
     * does not return to the scanner.
     */
    private void intentToTakePicActivity() {
        Intent intent = new Intent();
        intent.putExtra("ovulationPicTime", imageTime);
        intent.setClass(OvulationTakePicActivityNew.this, OvulationTakePicActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The guide opens automatically only while the stored flag is set, and the flag is cleared
     * right after, so later visits skip it. The tips label can still open it on demand.
     */
    private void showFirstDescFragment() {
        if (!SPUtil.getInstance().isShowTakePicGuide()) return;
        showDescFragment();
        SPUtil.getInstance().setShowTakePicGuide(false);
    }

    private void showDescFragment() {
        OvulationScanDescDialogFragment fragment = new OvulationScanDescDialogFragment();
        DialogUtils.showDialogFragment(getSupportFragmentManager(), fragment, "desc");
    }

    /**
     * 手动拍照
     */
    private void takePic() {
        Message.obtain(handler, R.id.get_pic_manual, null).sendToTarget();
        isManualMode = true;
    }

    @Override
    protected void onPause() {
        // 停止时释放资源
        if (handler != null) {
            // The handler is stopped before the camera driver closes. It is set to null so that
            // initCamera builds a new one on resume.
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        // Without a surface, the callback is removed so that a late surfaceCreated cannot open the
        // camera while the screen is paused; onResume adds it back.
        if (!hasSurface) {
            mSurfaceHolder.removeCallback(this);
        }
        if (null != mSensorManager) {// 取消监听器
            mSensorManager.unregisterListener(this);
        }
        cancelAnimation();
        super.onPause();
    }

    /**
     * 按所需宽高采样解码图片
     */
    public static Bitmap decodeSampledBitmapFromByteArray(byte[] jpgData,
                                                          int reqWidth, int reqHeight) {
        // Decodes in two passes. The first reads only the image size; the second decodes at the
        // sample size chosen by calculateInSampleSize, so a large JPEG is never held in memory at
        // full size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //第一次解析，返回值bmp为空，但是options.with和options.height有值
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpgData, 0, jpgData.length, options);
        DebugLog.logDebugWithTag(TAG, "decode.pic---before[width:" + options.outWidth + ",height:" + options.outHeight + "]");
        //设置合适的采样率，计算缩小的比例值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        DebugLog.logDebugWithTag(TAG, "decode.pic---insamplesize=" + options.inSampleSize);
        //第二次解析，需要经options.inJustDecodeBounds设置为false
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeByteArray(jpgData, 0, jpgData.length, options);
        DebugLog.logDebugWithTag(TAG, "decode.pic---after[width:" + bmp.getWidth() + ",height:" + bmp.getHeight() + "]");
        return bmp;
    }

    /**
     * 计算 BitmapFactory.Options.inSampleSize 值
     * ---------------------------------------------
     * inSampleSize：缩放比例，在把图片载入内存之前，先确定缩放比例
     * 该值为一个int型的数字，根据这个数字按照1/(inSampleSize*inSampleSize)）来缩放，即原来的像素/把原来图片边长/inSampleSize得到的数字
     * 如原图2560x1440,inSampleSize=4,则新图片的像素大小为：640x360。
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns 1 when the image fits the request. Otherwise it returns the smaller of the two
        // truncated ratios, so the decoded image stays at least as large as requested on both
        // sides. Example: 2560 × 1440 with a request of 1000 × 500 gives ratios 2 (from 2.56) and
        // 2 (from 2.88), which yields a 1280 × 720 result. A ratio of 0, when one side is already
        // smaller than requested, is treated by BitmapFactory as 1.
        if (options == null) return -1;
        // Raw height and width of image 图片本身宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        //缩放比，1表示不缩放，都为2时表示长宽都缩小一半为原图1/(inSampleSize*inSampleSize)）大小
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = (int) ((float) height / (float) reqHeight);
            final int widthRatio = (int) ((float) width / (float) reqWidth);
            DebugLog.logDebug("heightRatio:" + heightRatio + "--widthRatio:" + widthRatio);
            inSampleSize = heightRatio > widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    @Override
    protected boolean isGestureBackEnable() {
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event updates only its own sensor's copy, and the orientation is then recomputed
        // from the latest pair of readings.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER: //加速度
                if (isDevelopModel) {
                    tv_accelerometer_value1.setText("" + event.values[0]);
                    tv_accelerometer_value2.setText("" + event.values[1]);
                    tv_accelerometer_value3.setText("" + event.values[2]);
                }
                //clone
                System.arraycopy(event.values, 0, mGravity, 0, 3);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD: //地磁感应器
                if (isDevelopModel) {
                    tv_magnetic_value1.setText("" + event.values[0]);
                    tv_magnetic_value2.setText("" + event.values[1]);
                    tv_magnetic_value3.setText("" + event.values[2]);
                }
                //clone
                System.arraycopy(event.values, 0, mGeomagnetic, 0, 3);
                break;
            default:
                break;
        }
        float[] rotation = new float[9];
        float[] inclination = new float[9];
        // getRotationMatrix returns false while either vector is still all zero, so nothing
        // updates until both sensors have reported.
        boolean success = SensorManager.getRotationMatrix(rotation, inclination, mGravity, mGeomagnetic);
        if (success) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            //弧度转角度，Pitch = 0表示手机屏幕平行于地面
            roll_angle = -(orientation[2] * 57.29578f);
            pitch_angle = orientation[1] * 57.29578f;
            updateSensorView();
            if (isDevelopModel) {
                Math.abs((float) (Math.tan(orientation[2]) * 1.4f));
            }
        }
    }

    /**
     * 根据传感器的角度，添加角度标志
     */
    private void updateSensorView() {
        RelativeLayout.LayoutParams params;
        // Level means both angles are strictly under 8 degrees: the frame turns green, the ghost
        // corners and message hide, and the sweep runs. Otherwise the frame turns white, the sweep
        // stops, and the ghost corners and message are drawn offset by the tilt.
        if (Math.abs(roll_angle) < 8f && Math.abs(pitch_angle) < 8f) {
            sensorReady = true;
            topLeftCornerSensor.setVisibility(View.GONE);
            topRightCornerSensor.setVisibility(View.GONE);
            bottomLeftCornerSensor.setVisibility(View.GONE);
            bottomRightCornerSensor.setVisibility(View.GONE);
            tv_sensor_status.setVisibility(View.GONE);

            topLeftCorner.setBackgroundResource(R.drawable.ovulation_img_focus01green);
            topRightCorner.setBackgroundResource(R.drawable.ovulation_img_focus02green);
            bottomLeftCorner.setBackgroundResource(R.drawable.ovulation_img_focus03green);
            bottomRightCorner.setBackgroundResource(R.drawable.ovulation_img_focus04green);
            startAnimation();
        } else {
            sensorReady = false;
            cancelAnimation();
            topLeftCornerSensor.setVisibility(View.VISIBLE);
            topRightCornerSensor.setVisibility(View.VISIBLE);
            bottomLeftCornerSensor.setVisibility(View.VISIBLE);
            bottomRightCornerSensor.setVisibility(View.VISIBLE);
            tv_sensor_status.setVisibility(View.VISIBLE);

            topLeftCorner.setBackgroundResource(R.drawable.ovulation_img_focus01white);
            topRightCorner.setBackgroundResource(R.drawable.ovulation_img_focus02white);
            bottomLeftCorner.setBackgroundResource(R.drawable.ovulation_img_focus03white);
            bottomRightCorner.setBackgroundResource(R.drawable.ovulation_img_focus04white);

            int fixSensorRange = DensityUtil.dip2px(30);
            int screenWidth = this.screenWidth - DensityUtil.dip2px(RIGHT_VIEW_WIDTH);
            int screenHeight = this.screenHeight;
            int middleX = screenWidth / 2;
            int middleY = screenHeight / 2;
            // Each degree of tilt shifts the ghosts by 4.5 px, truncated. A positive pitch moves
            // them left and a positive roll moves them down. Example: pitch 5 and roll −3 give
            // deviation 22 and deviationY −13, so the top-left ghost sits 22 px left of and 13 px
            // above the real corner.
            int deviation = (int) (pitch_angle * 4.5f);
            int deviationY = (int) (roll_angle * 4.5f);
            int leftTopLeft = middleX - scanZoneWidth / 2 - deviation;
            int topLeftTop = middleY - scanZoneHeight / 2 + deviationY;
            // Every offset is clamped to 30 dp on either side of the real position, so a steep
            // tilt cannot push a ghost corner far from the frame.
            int leftTopLeftmin = middleX - scanZoneWidth / 2 - fixSensorRange;
            int leftTopLeftmax = middleX - scanZoneWidth / 2 + fixSensorRange;
            if (leftTopLeft < leftTopLeftmin) {
                leftTopLeft = leftTopLeftmin;
            } else if (leftTopLeft > leftTopLeftmax) {
                leftTopLeft = leftTopLeftmax;
            }
            int topLeftTopmin = middleY - scanZoneHeight / 2 - fixSensorRange;
            int topLeftTopmax = middleY - scanZoneHeight / 2 + fixSensorRange;
            if (topLeftTop < topLeftTopmin) {
                topLeftTop = topLeftTopmin;
            } else if (topLeftTop > topLeftTopmax) {
                topLeftTop = topLeftTopmax;
            }
            params = getCornerParams();
            params.leftMargin = leftTopLeft;
            params.topMargin = topLeftTop;
            topLeftCornerSensor.setLayoutParams(params);

            // scanZoneWidth / 6 equals half the zone minus translateX, so the right ghosts line up
            // with the shortened right edge; with a 450 px zone both give 75.
            int leftTopRight = middleX + scanZoneWidth / 6 - cornerWidth - deviation;
            int topRightTop = middleY - scanZoneHeight / 2 + deviationY;
            int leftTopRightmin = middleX + scanZoneWidth / 6 - cornerWidth - fixSensorRange;
            int leftTopRightmax = middleX + scanZoneWidth / 6 - cornerWidth + fixSensorRange;
            if (leftTopRight < leftTopRightmin) {
                leftTopRight = leftTopRightmin;
            } else if (leftTopRight > leftTopRightmax) {
                leftTopRight = leftTopRightmax;
            }
            int topRightTopmin = middleY - scanZoneHeight / 2 - fixSensorRange;
            int topRightTopmax = middleY - scanZoneHeight / 2 + fixSensorRange;
            if (topRightTop < topRightTopmin) {
                topRightTop = topRightTopmin;
            } else if (topRightTop > topRightTopmax) {
                topRightTop = topRightTopmax;
            }
            params = getCornerParams();
            params.leftMargin = leftTopRight;
            params.topMargin = topRightTop;
            topRightCornerSensor.setLayoutParams(params);

            int leftBottomLeft = middleX - scanZoneWidth / 2 - deviation;
            int topBottomLeft = middleY + scanZoneHeight / 2 - cornerHeight + deviationY;
            int leftBottomLeftmin = middleX - scanZoneWidth / 2 - fixSensorRange;
            int leftBottomLeftmax = middleX - scanZoneWidth / 2 + fixSensorRange;
            if (leftBottomLeft < leftBottomLeftmin) {
                leftBottomLeft = leftBottomLeftmin;
            } else if (leftBottomLeft > leftBottomLeftmax) {
                leftBottomLeft = leftBottomLeftmax;
            }
            int topBottomLeftmin = middleY + scanZoneHeight / 2 - cornerHeight - fixSensorRange;
            int topBottomLeftmax = middleY + scanZoneHeight / 2 - cornerHeight + fixSensorRange;
            if (topBottomLeft < topBottomLeftmin) {
                topBottomLeft = topBottomLeftmin;
            } else if (topBottomLeft > topBottomLeftmax) {
                topBottomLeft = topBottomLeftmax;
            }
            params = getCornerParams();
            params.leftMargin = leftBottomLeft;
            params.topMargin = topBottomLeft;
            bottomLeftCornerSensor.setLayoutParams(params);

            int leftBottomRight = middleX + scanZoneWidth / 6 - cornerWidth - deviation;
            int topBottomRight = middleY + scanZoneHeight / 2 - cornerHeight + deviationY;
            int leftBottomRightmin = middleX + scanZoneWidth / 6 - cornerWidth - fixSensorRange;
            int leftBottomRightmax = middleX + scanZoneWidth / 6 - cornerWidth + fixSensorRange;

            if (leftBottomRight < leftBottomRightmin) {
                leftBottomRight = leftBottomRightmin;
            } else if (leftBottomRight > leftBottomRightmax) {
                leftBottomRight = leftBottomRightmax;
            }

            int topBottomRightmin = middleY + scanZoneHeight / 2 - cornerHeight - fixSensorRange;
            int topBottomRightmax = middleY + scanZoneHeight / 2 - cornerHeight + fixSensorRange;
            if (topBottomRight < topBottomRightmin) {
                topBottomRight = topBottomRightmin;
            } else if (topBottomRight > topBottomRightmax) {
                topBottomRight = topBottomRightmax;
            }
            params = getCornerParams();
            params.leftMargin = leftBottomRight;
            params.topMargin = topBottomRight;
            bottomRightCornerSensor.setLayoutParams(params);

            // The tilt message is a zone-sized box that starts two thirds of a zone width left of
            // centre. It moves with the same clamped offsets as the ghost corners.
            int leftSensorStatus = middleX - scanZoneWidth * 2 / 3 - deviation;
            int topSensorStatus = middleY - scanZoneHeight / 2 + deviationY;
            int leftSensorStatusmin = middleX - scanZoneWidth * 2 / 3 - fixSensorRange;
            int leftSensorStatusmax = middleX - scanZoneWidth * 2 / 3 + fixSensorRange;
            if (leftSensorStatus < leftSensorStatusmin) {
                leftSensorStatus = leftSensorStatusmin;
            } else if (leftSensorStatus > leftSensorStatusmax) {
                leftSensorStatus = leftSensorStatusmax;
            }
            int topSensorStatusmin = middleY - scanZoneHeight / 2 - fixSensorRange;
            int topSensorStatusmax = middleY - scanZoneHeight / 2 + fixSensorRange;
            if (topSensorStatus < topSensorStatusmin) {
                topSensorStatus = topSensorStatusmin;
            } else if (topSensorStatus > topSensorStatusmax) {
                topSensorStatus = topSensorStatusmax;
            }
            params = new RelativeLayout.LayoutParams(scanZoneWidth, scanZoneHeight);
            params.leftMargin = leftSensorStatus;
            params.topMargin = topSensorStatus;
            tv_sensor_status.setLayoutParams(params);

        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Reflects the latest level check and stays false until the first valid orientation reading.
     */
    public boolean isSensorReady() {
        return sensorReady;
    }

    public boolean isHandingData() {
        return isHandlingData;
    }

    public void setHandlingData(boolean handling) {
        isHandlingData = handling;
    }

    public boolean isManualModel() {
        return isManualMode;
    }

    /**
     * Works on a mutable ARGB_8888 copy, so the input bitmap is left unchanged. Pixels are read
     * and written one at a time across the full width and height.
     */
    public Bitmap gray2Binary(Bitmap graymap) {
        int w = graymap.getWidth(), h = graymap.getHeight();
        Bitmap result;
        result = graymap.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int x = result.getPixel(i, j);
                int ag = 0xff000000 & x;
                int r = (0x00ff0000 & x) >> 16;
                int g = (0x0000ff00 & x) >> 8;
                int b = 0x000000ff & x;
                // Luminance uses the weights 0.3, 0.59 and 0.11. Pixels above
                // AnalyUtils.currentThreshold become white and the rest become black, while alpha is
                // preserved. This is used only for the debug preview.
                int sum = (int) (r * 0.3 + g * 0.59 + b * 0.11);
                // Example: r = 200, g = 100 and b = 50 give 60 + 59 + 5.5, truncated to 124, so
                // the pixel becomes white only if the threshold is below 124.
                sum = sum > AnalyUtils.currentThreshold ? 0xff : 0x00;
                result.setPixel(i, j, ag | (sum << 16) | (sum << 8) | sum);
            }
        }
        return result;
    }

    /**
     * The shared map is cleared first, so each event carries exactly one key and value. Every call
     * in this class uses the same event id.
     */
    private void setUmeng(String key, String value) {
        map.clear();
        map.put(key, value);
        MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
    }

    /** Opens the ovulation strip camera for a photo taken today. */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OvulationTakePicActivityNew.class);
        // A context that is not an activity has no task to start into, so the new-task flag is
        // added.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the camera for a photo dated ovulationPicTime (epoch seconds; 0 for now), read back in getIntentData. */
    public static void launch(Context context, int ovulationPicTime) {
        Intent intent = new Intent(context, OvulationTakePicActivityNew.class);
        intent.putExtra("ovulationPicTime", ovulationPicTime);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
