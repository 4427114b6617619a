/*
 * Shows a photo of an ovulation test strip or test kit, displays the LH reading, and saves or
 * edits the matching database record. The integer extra "flag" picks the path: 30 reviews an
 * existing record, 40 takes analysis results from the scan screen, and any other value decodes
 * fresh photo bytes and analyses them here. For strips, a scanning animation runs first; when it
 * ends, an OvulationIndicateView marks the detected lines, is drawn into a bitmap for the preview,
 * and the handler counts the LH number up to its display value. The Save button asks for storage
 * permissions, then writes the photo as a JPEG and stores a record whose time is parsed back out
 * of the file name. The fields imgData, imgDataTime, lhValue, isSmartOvulationPaper, isTestKit and
 * flag carry state between the intent handling, the date picker and the save methods.
 */
package com.evnotra.crazy.ui.ovulation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.TestKit;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.DataSet;
import com.evnotra.crazy.entity.TestPaperConfig;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDateTimePickerFragment;
import com.evnotra.crazy.ui.scan.ContinusZone;
import com.evnotra.crazy.ui.scan.LuaOvResultNew;
import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;
import com.evnotra.crazy.scan.AnalyUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DialogUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.OvulationIndicateView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.HtmlTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.TimeZone;

public class OvulationPreviewActivity extends BaseFragmentActivity implements
        DialogDateTimePickerFragment.onDateTimeSetListener {
    private static final String TAG = "OvulationPreviewActivity";

    /**
     * Extra keys for Serializable records on the flag 30 path: if SER_KEY is present an Ovulation
     * is loaded, otherwise a TestKit is read under KIT_KEY.
     */
    public static final String SER_KEY = "com.evnotra.crazy.intent.pd";
    public static final String KIT_KEY = "com.evnotra.crazy.intent.kit";
    private TextView tvRecordDateTime;
    private ImageView ivOvulationPreImg;
    private Button btnBack, btnTitleRight;
    private TextView tvAdjustment;

    private Ovulation ovulation;
    private TestKit tk;
    /**
     * Encoded photo bytes: taken from the "ovulationPic" extra, or re-encoded from
     * AnalyUtils.lastBitmap on the flag 40 path. The save methods decode and re-compress these
     * bytes.
     */
    private byte[] imgData;

    private TextView tvRecord, tvLh, tvTitle, ivLh;
    private OvulationIndicateView mPickColorView;
    private HashMap<String, String> map = new HashMap<>();

    private String remind = "亲，您不小心选择了未来的时间哦~~";

    /**
     * Photo time in seconds, as fed to DateUtils.secondsToDateTime; onDateTimeSet replaces it when
     * flag is not 30, and it sets the saved file name.
     */
    private int imgDataTime;// 拍照时间
    /**
     * Raw LH value from the analysis, which is what gets stored; showLhValue is the value from
     * DialogUtils.getDisplayLhValue that the on-screen counter climbs to.
     */
    private int lhValue = 0;
    private int showLhValue = 0;//显示的lh值
    private boolean isTestKit = false; //是否为试剂盒模式
    private boolean isSmartOvulationPaper = false; //是否为智能试纸模式

    /**
     * Path selector read in handlerIntent: 30 is an existing record, 40 is a result handed over
     * from detection. In onPostCreate, 10 and 20 start the scan animation, and when saving, 20 is
     * logged as a camera photo and other values as an album photo.
     */
    int flag;

    private RxPermissions rxPermissions;
    private Context context;
    private LinearLayout ivLhBg;
    private Bitmap ovBitmap;
    private LinearLayout rlLh;
    private ImageView ivLhAnimate;
    int ivLhAnimateWidth;
    private AnimatorSet mAnimatorSet;
    private DbNormalUtils mDbUtils;
    private LuaOvResultNew mLuaOvResultNew;
    private HtmlTextView htvSmartAlert;
    private LinearLayout llDel;
    private LinearLayout llBuyOvulation;

    int pd_Positon;
    /**
     * Request code for the adjustment screen; onActivityResult closes this activity when that
     * screen returns RESULT_OK.
     */
    public static int REQUESTCODE_AJUSTMENT = 10011;

    // 这个定时器是为了绘制lh值从低到高滚动显示的。当检测完后直接显示结果则画面比较硬。
    int displayedLhValue = 0; //当前显示的lh值
    /**
     * Counts the LH text up: each message shows displayedLhValue, and while it is below
     * showLhValue it adds one and posts again after 25 ms. For showLhValue 40 the text steps
     * 0,1,…,40, which is 41 updates over about one second. Callers reset displayedLhValue to 0
     * before sending the first message.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            tvLh.setText(displayedLhValue + "");
            if (displayedLhValue < showLhValue) {
                displayedLhValue++;
                handler.sendEmptyMessageDelayed(0, 25);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI must run before handlerIntent, because handlerIntent writes into the views that
        // initUI looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ovulation_preview_pic);
        context = this;
        mDbUtils = DbNormalUtils.getInstance(context);
        rxPermissions = new RxPermissions(this);
        initUI();
        handlerIntent();
    }

    @Override
    protected boolean isGestureBackEnable() {
        // Swipe-to-go-back is turned off for this screen, so leaving goes through the back button
        // or a finish().
        return false;
    }

    @Override
    public void initUI() {
        tvAdjustment = (TextView) findViewById(R.id.tvAdjustment);
        tvAdjustment.setOnClickListener(this);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        tvRecordDateTime = (TextView) findViewById(R.id.ov_takepic_back_btn);
        tvRecordDateTime.setOnClickListener(this);
        btnBack = (Button) ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        btnTitleRight = (Button) findViewById(R.id.btn_title_right);
        ViewUtils.findViewOnClick(this, R.id.btn_del, this);

        ivOvulationPreImg = (ImageView) findViewById(R.id.ov_pre_img);
        DisplayMetrics dm = new DisplayMetrics();
        // The preview and the scanner bar both get the full screen width and a fifth of it as
        // height; a 1080 px wide screen gives 1080×216. That 5:1 ratio matches the 640×128 bitmap
        // drawn later.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置ovulationPreImg高度
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dm.widthPixels, dm.widthPixels / 5);
        ivOvulationPreImg.setLayoutParams(params);

        btnTitleRight.setOnClickListener(this);
        btnTitleRight.setVisibility(View.VISIBLE);
        btnTitleRight.setText("保存");

        rlLh = (LinearLayout) findViewById(R.id.rl_lh);
        llDel = (LinearLayout) findViewById(R.id.ll_del);
        llBuyOvulation = (LinearLayout) findViewById(R.id.ll_buy_ovulation);
        ViewUtils.findViewOnClick(this,R.id.btn_buy_ovulation,this);
        tvLh = (TextView) findViewById(R.id.tv_lh);
        ivLh = (TextView) findViewById(R.id.iv_lh);
        ivLh.setOnClickListener(this);
        htvSmartAlert = (HtmlTextView) ViewUtils.findView(this, R.id.htv_smart_alert);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        setTopBar();
        ivLhBg = (LinearLayout) findViewById(R.id.iv_lh_bg);
        ivLhAnimate = (ImageView) findViewById(R.id.iv_lh_animate);
        //设置ivLhAnimate高度
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels / 5);
        ivLhAnimate.setLayoutParams(params1);

        mAnimatorSet = new AnimatorSet();
        ivLhAnimate.measure(0, 0);
        // measure(0, 0) passes an UNSPECIFIED spec in both directions, so this reads the image's
        // natural width before any layout has happened.
        ivLhAnimateWidth = ivLhAnimate.getMeasuredWidth();


        // Used only for freshly photographed strips. The overlay shows while the scan runs; at the
        // end it is hidden and the indicator view, built in handlerIntent, is rendered at 640×128
        // into the preview.
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivLhBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivLhBg.setVisibility(View.INVISIBLE);
                getPickColorView(mPickColorView, 640, 128);

                // A zero line position means a line was not found. When exactly one of xLeft and
                // xRight is zero the strip is reported as blank; when both are zero detection has
                // failed. Either way the shop link may be offered.
                if (mLuaOvResultNew.xLeft == 0 || mLuaOvResultNew.xRight == 0) {
                    //白板
                    if ((mLuaOvResultNew.xRight == 0 && mLuaOvResultNew.xLeft != 0) || mLuaOvResultNew.xRight != 0 && mLuaOvResultNew.xLeft == 0) {
                        tvLh.setTextSize(50);
                        ivLh.setText("若非白板可尝试重做");
                        tvLh.setText("白板");
                    } else if (mLuaOvResultNew.xRight == 0 && mLuaOvResultNew.xLeft == 0) {
                        tvLh.setTextSize(50);
                        ivLh.setText("请尝试重做");
                        tvLh.setText("检测失败");
                    } else {
                        tvLh.setTextSize(25);
                        tvLh.setText("显色线太浅\n或\n没有对准试纸");
                    }

                    showBuyOvulation();

                } else {
                    // Both lines were found: the raw value is kept for saving, and the rounded
                    // display value drives the handler's count-up from zero.
                    lhValue = mLuaOvResultNew.lh;
                    showLhValue = DialogUtils.getDisplayLhValue(lhValue,mLuaOvResultNew.isSmartTestPaper());
                    displayedLhValue = 0;
                    handler.sendEmptyMessageDelayed(0, 25);
                    ivLh.setText("黄色区域是否位置正确");
                    //智能试纸变色
                    if (mLuaOvResultNew.isSmartTestPaper()) {
                        htvSmartAlert.setVisibility(View.VISIBLE);
                        tvLh.setTextColor(getResources().getColor(R.color.smart_lh));
                    } else {
                        htvSmartAlert.setVisibility(View.GONE);
                        tvLh.setTextColor(getResources().getColor(R.color.normal_lh));
                    }
                }

            }
        });




        Button btnNext = (Button) ViewUtils.findView(this, R.id.btn_next);
        boolean isDevelopModel = OvulationTakePicActivityNew.isDevelopModel;
    }


    /**
     * Reads the extras and sets the screen up for the three flag paths. For fresh strip photos it
     * runs the image analysis synchronously on the UI thread, so the result is ready when the scan
     * animation ends.
     */
    private void handlerIntent() {
        // The test-kit switch is read only when extras exist; otherwise it stays false, which
        // means strip mode.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isTestKit = getIntent().getExtras().getBoolean("isTestKit", false);
        }
        imgData = this.getIntent().getByteArrayExtra("ovulationPic");
        imgDataTime = this.getIntent().getIntExtra("ovulationPicTime", 0);

        DebugLog.logDebugWithTag("ovulation", "OvulationPreviewActivity.time.0--->" + imgDataTime);
        flag = this.getIntent().getIntExtra("flag", 0);

        // Review mode: no analysis and no LH panel; the back button cancels, and Save updates the
        // loaded record.
        if (flag == 30) {
            tvAdjustment.setVisibility(View.INVISIBLE);
            tvRecord.setVisibility(View.VISIBLE);
            rlLh.setVisibility(View.GONE);
            tvTitle.setText("");
            btnBack.setText("取消");
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey(SER_KEY)) {
                llDel.setVisibility(View.VISIBLE);
                ovulation = (Ovulation) bundle.getSerializable(SER_KEY);
                if (ovulation.getDate() != 0) {
                    DebugLog.logDebugWithTag(TAG, "pd.getDate-->" + ovulation.getDate());
                    tvRecordDateTime.setText("拍照时间：" + DateUtils.secondsToDateTime(ovulation.getDate()).format("YYYY-MM-DD hh:mm"));
                    ImageLoader.getInstance().displayImage(this, TextUtils.isEmpty(ovulation.getImage()) ? "file://" + ovulation.getLocation() : ovulation.getImage(), ivOvulationPreImg, R.drawable.ov_default_photo);
                }
            } else {
                tk = (TestKit) bundle.getSerializable(KIT_KEY);
                if (tk.getDate() != 0) {
                    DebugLog.logDebugWithTag(TAG, "tk.getDate-->" + tk.getDate());
                    tvRecordDateTime.setText("拍照时间：" + DateUtils.secondsToDateTime(tk.getDate()).format("YYYY-MM-DD hh:mm"));
                    ImageLoader.getInstance().displayImage(this, TextUtils.isEmpty(tk.getImage()) ? "file://" + tk.getLocation() : tk.getImage(), ivOvulationPreImg, R.drawable.ov_default_photo);
                }
            }
        } else if (flag == 40) {
            btnBack.setText("重做");
            DateTime dateTime = DateUtils.secondsToDateTime(imgDataTime);
            tvRecordDateTime.setText("拍照时间：" + dateTime.format("YYYY-MM-DD hh:mm"));
            tvAdjustment.setVisibility(View.GONE);
            tvRecord.setVisibility(View.GONE);
            rlLh.setVisibility(View.VISIBLE);
            tvTitle.setText("LH参考值");
            handleAutoOvu();
        } else {
            // Without photo bytes the screen keeps its layout defaults and nothing is analysed.
            if (imgData == null || imgData.length <= 0) {
                return;
            }
            btnBack.setText("重做");
            DateTime dateTime = DateUtils.secondsToDateTime(imgDataTime);
            tvRecordDateTime.setText("拍照时间：" + dateTime.format("YYYY-MM-DD hh:mm"));
            // The decoded bitmap is kept in ovBitmap because both the analysis and the indicator
            // view draw on it.
            ovBitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
            ivOvulationPreImg.setImageBitmap(ovBitmap);

            if (!isTestKit) {//试纸
                //试纸 自动分析
                tvAdjustment.setVisibility(View.VISIBLE);
                tvRecord.setVisibility(View.GONE);
                rlLh.setVisibility(View.VISIBLE);
                tvTitle.setText("LH参考值");
                mLuaOvResultNew = AnalyUtils.createWithContext(this).getLuaResult(ovBitmap);
                isSmartOvulationPaper = mLuaOvResultNew.isSmartTestPaper();
                // Point is used here as a pair of x positions, not as a coordinate: pLeft holds
                // the two strip lines (x = xLeft, y = xRight) and pRight holds the two comparison
                // positions.
                Point pLeft = new Point();
                pLeft.x = mLuaOvResultNew.xLeft;
                pLeft.y = mLuaOvResultNew.xRight;
                Point pRight = new Point();
                pRight.x = mLuaOvResultNew.xCompareOne;
                pRight.y = mLuaOvResultNew.xCompareTwo;
                mPickColorView = new OvulationIndicateView(this, ovBitmap, pLeft, pRight);
            } else {
                //试剂盒
                tvAdjustment.setVisibility(View.INVISIBLE);
                tvRecord.setVisibility(View.VISIBLE);
                rlLh.setVisibility(View.GONE);
            }
        }
    }


    /**
     * bitmap写入sdcard
     *
     * @param bitmap
     */
    public void saveBitmap(Bitmap bitmap) {
        // Writes a full-quality JPEG named after the current timestamp into the shared save
        // folder. Any exception is printed and swallowed, so the caller gets no sign of failure.
        try {
            String file = OvulationTakePicActivity.SAVPATH + DateUtils.getTimestampString() + ".jpg";
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showPixInfo(Bitmap savBitmap) {
        // Visits every pixel row by row, building a DataSet from the row index and the pixel's
        // red, green and blue. This costs width × height getPixel calls.
        int width = savBitmap.getWidth();
        int hight = savBitmap.getHeight();
        for (int j = 0; j < hight; j++)  //y轴
        {
            for (int i = 0; i < width; i++)  //x轴
            {
                int pixel = savBitmap.getPixel(i, j);
                new DataSet(j, Color.red(pixel), Color.green(pixel), Color.blue(pixel));
            }
        }
    }

    public void writeFileSdcard(String fileName, String message) {
        // Overwrites the named file with the message encoded in the platform default charset;
        // errors are only printed.
        try {
            FileOutputStream fout = new FileOutputStream(fileName);
            byte[] bytes = message.getBytes();
            fout.write(bytes);
            fout.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 返回灰度值
     *
     * @param r
     * @param g
     * @param b
     * @return
     */
    private String getGray(int r, int g, int b) {
        // Weighted luma 0.30R + 0.59G + 0.11B, truncated and zero-padded to three digits. Example:
        // r=0, g=0, b=50 gives 5.5, which truncates to 5 and returns "005". Inputs of 0–255 keep
        // the result within three digits.
        float f1 = r;
        float f2 = g;
        float f3 = b;
        int gray = (int) (f1 * 0.30 + f2 * 0.59 + f3 * 0.11);

        if (String.valueOf(gray).length() == 1) {
            return "00" + gray;
        } else if (String.valueOf(gray).length() == 2) {
            return "0" + gray;
        } else {
            return gray + "";
        }
    }

    /**
     * 转换为二值图像
     *
     * @param graymap
     * @return
     */
    public Bitmap gray2Binary(Bitmap graymap) {
        //灰度图的宽和高
        int width = graymap.getWidth();
        int height = graymap.getHeight();

        //创建二值图象
        Bitmap binarymap = null;
        // copy with mutable = true is required, because setPixel below throws on an immutable
        // bitmap; it also leaves the input bitmap untouched.
        binarymap = graymap.copy(Bitmap.Config.ARGB_8888, true);
        //依次循环，对图像的像素进行处理
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                //得到每点的像素
                int col = binarymap.getPixel(i, j);
                // The alpha is kept in its top-byte position so it can be OR-ed straight back.
                // Masking before each shift clears the sign bit, so the colour bytes come out as
                // 0–255.
                int alpha = col & 0xFF000000;
                int red = (col & 0x00FF0000) >> 16;
                int green = (col & 0x0000FF00) >> 8;
                int blue = (col & 0x000000FF);
                //用公式X = 0.3×R+0.59×G+0.11×B计算出灰度值
                int gray = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);

                int threshold = 125;

                // Example: 0xFF808080 has luma about 128, which is above 125, so it becomes
                // 0xFFFFFFFF; 0xFF404040 becomes 0xFF000000.
                gray = gray > threshold ? 255 : 0;

                col = alpha | (gray << 16) | (gray << 8) | gray;
                //把图片的像素值赋到新图中
                binarymap.setPixel(i, j, col);
            }
        }

        return binarymap;
    }


    @Override
    public void onClick(View v) {
        // Handles every click registered in initUI.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_right:
                // Saving goes ahead only when both storage permissions are granted together.
                rxPermissions.requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Permission result) -> {
                            if (result.granted) {
                                showToast("正在保存，请稍后。。");
                                // Every activity in the application's task list is finished before
                                // writing, and this one is finished afterwards. The save itself
                                // runs before the finish takes effect.
                                for (Activity activity : CrazyApplication.getInstance().taskActivitys) {
                                    activity.finish();
                                }

                                // Review mode writes back the loaded record, which may carry a new
                                // date from the picker; new photos are written to disk and
                                // inserted as new records.
                                if (flag == 30) {
                                    if (!isTestKit) {
                                        mDbUtils.updateOvulation(ovulation);
                                    } else {
                                        mDbUtils.updateTestKit(tk);
                                    }
                                } else {
                                    if (!isTestKit) {
                                        savePager();
                                        setUmeng("相机正常使用", flag == 20 ? "使用相机照片" : "使用相册照片");
                                    } else {
                                        saveTestKit();
                                    }
                                }
                                finish();
                            } else if (result.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort("需要允许存储、读取权限才能正常保存！");
                            } else {
                                ToastUtils.showShort("需要允许存储、读取权限才能正常保存，您已设置不再提醒，需前往设置手动打开权限！");
                            }
                        });
                break;
            case R.id.btn_del:
                CommonDialogFragment d = new CommonDialogFragment();
                // When the callback reports confirm == false, the record is soft-deleted by
                // setting isdelete to 1 and updating it, and then the screen closes.
                d.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment f, boolean confirm) {
                        if (!confirm) {
                            ovulation.setIsdelete(1);
                            mDbUtils.updateOvulation(ovulation);
                            finish();
                        }
                    }
                });
                d.setMessage("删除记录将不能恢复\n是否确认删除？").show(getSupportFragmentManager(), "delDialog");
                break;
            // Opens the help screen with indicator 2.
            case R.id.iv_lh:
                Intent pisede = new Intent();
                pisede.setClass(this, OvulationHelpActivity.class);
                pisede.putExtra("indicator", 2);
                startActivity(pisede);
                break;
            case R.id.ov_takepic_back_btn:
                // The picker reports back through onDateTimeSet. It starts at the record's time
                // only when an Ovulation record is loaded.
                DialogDateTimePickerFragment pdPreFragment = new DialogDateTimePickerFragment();
                Tools.showDialogFragment(this, pdPreFragment, "Ov_pre_date_dialog");
                // 初始化日期
                if (ovulation != null)
                    pdPreFragment.setInitTime((int) ovulation.getDate());
                break;

            case R.id.btn_buy_ovulation:
                TestPaperConfig testPaperTopic = CrazyApplication.getInstance().getCrazyConfig().getTestPaperTopic();
                String defaultUrl = "https://source.example/shop/topic.html?id=59";
                // The configured topic URL is used when it is set and non-empty; otherwise the
                // fixed default page opens.
                String url = testPaperTopic == null || TextUtils.isEmpty(testPaperTopic.url) ? defaultUrl : testPaperTopic.url;
                CommonActivity.openUrl(this, url);
                break;
            case R.id.tvAdjustment:
                // Opens manual line adjustment for a result; see onActivityResult.
                OvulationAjustmentActivity.launchForResult(this, REQUESTCODE_AJUSTMENT);
                break;
            default:
                break;
        }
    }


    /**
     * 保存试剂盒
     */
    protected void saveTestKit() {
        // Saves the kit photo as "tk" + YYYYMMDDhhmmss + ".jpg" under the save folder and inserts
        // a TestKit whose time is parsed back from that file name. The two-letter prefix is
        // required, because getOvulationTimeByPicfile skips exactly two characters.
        DateTime saveTime = DateUtils.secondsToDateTime(imgDataTime);
        File file = getFilePath(OvulationTakePicActivity.SAVPATH, "tk" + saveTime.format("YYYYMMDDhhmmss") + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // The bytes are decoded and re-compressed at quality 100 rather than copied, so the
            // file is always a JPEG.
            Bitmap bm = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            DebugLog.logDebugWithTag(TAG, "save.testkit--->" + file.toString());
            // Dividing the parsed time's milliseconds in the default time zone by 1000 gives the
            // epoch seconds stored in the record.
            TestKit tk = new TestKit(null, (int) (getOvulationTimeByPicfile(file.toString()).getMilliseconds(TimeZone.getDefault()) / 1000),
                    0, 0, 0, 0, 0, 0, 0, "", "", file.toString());
            mDbUtils.saveTestKit(tk);
        } catch (FileNotFoundException e) {
            showToast("保存操作出现异常，请重试～");
            e.printStackTrace();
        } catch (IOException e) {
            showToast("保存操作出现异常，请重试～");
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves a strip photo with the "sz" prefix and inserts an Ovulation holding the raw LH value
     * and 1 or 0 for smart paper. It returns early when there are no photo bytes.
     */
    private void savePager() {
        byte[] tempdata = imgData;
        int tempTime = imgDataTime;
        DebugLog.logDebugWithTag(TAG, "onResume.time.0--->" + tempTime);
        if (tempdata == null || tempdata.length <= 0) return;

        DateTime saveTime = DateUtils.secondsToDateTime(tempTime);
        File file = getFilePath(OvulationTakePicActivity.SAVPATH, "sz" + saveTime.format("YYYYMMDDhhmmss") + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            Bitmap bm = BitmapFactory.decodeByteArray(tempdata, 0, tempdata.length);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            DebugLog.logDebugWithTag(TAG, "onResume.time.1--->" + file.toString());
            Ovulation pd = new Ovulation(null, (int) (getOvulationTimeByPicfile(file.toString()).getMilliseconds(TimeZone.getDefault()) / 1000),
                    0, 0, 0, 0, 0, 0, lhValue, "", "", file.toString(), isSmartOvulationPaper ? 1 : 0);
            mDbUtils.saveOvulationAndFlag(pd); //试纸

            // After a successful save the photo extra is dropped from the intent, so the large
            // byte array is not carried along if the intent is delivered again.
            this.getIntent().removeExtra("ovulationPic");
        } catch (FileNotFoundException e) {
            showToast("保存操作出现异常，请重试～");
            e.printStackTrace();
        } catch (IOException e) {
            showToast("保存操作出现异常，请重试～");
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 生成文件夹，如果没有的话
    public static File getFilePath(String file_path, String file_name) {
        File file = null;
        makeRootDirectory(file_path);
        try {
            file = new File(file_path + file_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            // mkdir creates only the last directory level; failures are ignored.
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Skips the save-folder path and the two-letter prefix, takes the 14 digits in YYYYMMDDhhmmss
     * order, and rebuilds them as "YYYY-MM-DD hh:mm:ss" for DateTime. The file must sit directly
     * in the save folder under that naming scheme, or substring throws.
     */
    public static DateTime getOvulationTimeByPicfile(String file) {
        int startIndex = OvulationTakePicActivity.SAVPATH.length();
        String pictime = file.substring(startIndex + 2, startIndex + 16);
        String picDateStr = pictime.substring(0, 4) + "-" + pictime.substring(4, 6) + "-" + pictime.substring(6, 8) + " " +
                pictime.substring(8, 10) + ":" + pictime.substring(10, 12) + ":" + pictime.substring(12, 14);
        return new DateTime(picDateStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful manual adjustment closes this preview.
        if (requestCode == REQUESTCODE_AJUSTMENT && resultCode == Activity.RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders the off-screen indicator view at a fixed size and shows a copy of it in the preview.
     * The copy stays valid after the drawing cache is turned off.
     */
    private void getPickColorView(OvulationIndicateView mPickColorView, int width, int height) {
        layoutView(mPickColorView, width, height);
        mPickColorView.setDrawingCacheEnabled(true);
        mPickColorView.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(mPickColorView.getDrawingCache());
        mPickColorView.setDrawingCacheEnabled(false);

        ivOvulationPreImg.setImageBitmap(bmp);
    }

    /**
     * 调用此方法测量一定大小的View，
     * 解决与得到部分View为null(因为View还未初始化)
     *
     * @param v
     * @param width
     * @param height
     */
    private void layoutView(View v, int width, int height) {
        // 指定整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
    /*
     * 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
     * 按示例调用将完成此View在父View中的布局，
     * 这里父View为大小为 (0, 0 - width, height)的矩形框
     */
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The scan animation runs only for strips with flag 10 or 20; these are the cases whose
        // results are shown from mAnimatorSet's end listener.
        int flag = getIntent().getIntExtra("flag", 0);
        if (!isTestKit) {
            if (10 == flag || 20 == flag) {
                showAnimation();
            }
        }
        super.onPostCreate(savedInstanceState);
    }

    private void showAnimation() {
        // The one-second delay lets the preview be laid out, so getWidth returns its real width.
        ivLhAnimate.postDelayed(new Runnable() {
            @Override
            public void run() {
                int iaLayoutWidth = ivOvulationPreImg.getWidth();
                Log.d("@@", "iaLayoutWidth---->" + iaLayoutWidth);
                // A second trigger while the scan is running is ignored.
                if (mAnimatorSet.isRunning()) {
                    return;
                }
                // The bar sweeps from −w/2 to w − barWidth/2 and back, 750 ms each way, 1.5 s in
                // total. With w = 1080 and a 1080 px bar that is −540 → 540 → −540.
                mAnimatorSet.playSequentially(
                        ObjectAnimator.ofFloat(ivLhAnimate, "translationX", 0 - iaLayoutWidth / 2, iaLayoutWidth - ivLhAnimate.getWidth() / 2).setDuration(750),
                        ObjectAnimator.ofFloat(ivLhAnimate, "translationX", iaLayoutWidth - ivLhAnimate.getWidth() / 2, 0 - iaLayoutWidth / 2).setDuration(750)
                );
                mAnimatorSet.start();
            }
        }, 1000);
    }

    @Override
    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
        // A time in the future only shows a warning and changes nothing. Otherwise the time is
        // turned into epoch seconds in the default time zone.
        DateTime dateTime = DateUtils.getDateTime(year, month, day, hour, minute);
        if (dateTime.compareTo(DateUtils.now()) > 0) {
            // 选择日期大于今天
            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment().setDialogMessage(remind).setCartoonPic(1);
            confirmDialog.show(getSupportFragmentManager(), remind);
        } else {
            // In review mode the loaded record gets the new date, to be written on Save; otherwise
            // imgDataTime changes, which also renames the file that will be saved.
            if (flag == 30) {
                if (isTestKit)
                    tk.setDate((int) (dateTime.getMilliseconds(TimeZone.getDefault()) / 1000));
                else
                    ovulation.setDate((int) (dateTime.getMilliseconds(TimeZone.getDefault()) / 1000));
            } else {
                imgDataTime = (int) (dateTime.getMilliseconds(TimeZone.getDefault()) / 1000);
                DebugLog.logDebugWithTag("ovulation", "OvulationPreviewActivity.time.1--->" + imgDataTime);
            }
            tvRecordDateTime.setText("拍照时间：" + dateTime.format("YYYY-MM-DD hh:mm"));
        }
    }

    public void setUmeng(String eventId, String key) {
        // The map is cleared first, so each event carries exactly one key/value pair under the
        // fixed event name.
        map.clear();
        map.put(eventId, key);
        MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
    }


    /**
     * A separate scan animation used only on the manual-analysis path of handleAutoOvu;
     * mAnimatorSet serves fresh photos.
     */
    private AnimatorSet animatorSet;

    /**
     * 处理自动分析LH值,由检测直接跳转而来
     */
    private void handleAutoOvu() {
        //是否手工调整
        boolean isManual = getIntent().getBooleanExtra("is_manual", false);

        ovBitmap = AnalyUtils.lastBitmap; //用于保存时获取bitmap
        //把Bitmap转成数组用于保存
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ovBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        imgData = baos.toByteArray();
        Bitmap bitmap = AnalyUtils.lastBitmap;
        ContinusZone cZone = (ContinusZone) getIntent().getSerializableExtra("czone");
        ContinusZone tZone = (ContinusZone) getIntent().getSerializableExtra("tzone");


        int xLeft = getIntent().getIntExtra("xLeft", 0);
        int xRight = getIntent().getIntExtra("xRight", 0);
        int lh = getIntent().getIntExtra("lh", 0);
        int compareOne = getIntent().getIntExtra("compareOne", 0);
        int compareTwo = getIntent().getIntExtra("compareTwo", 0);
        isSmartOvulationPaper = getIntent().getBooleanExtra("isSmartTestPaper", false);

        // Manual mode re-runs the manual analysis on the shared bitmap and shows the outcome when
        // the scan animation ends. Otherwise the positions and LH value from the extras are used,
        // but only when both line positions are non-zero.
        if (isManual) {
            // The result is held in a final variable because the animation listener reads it
            // later.
            final LuaOvResultNew result = AnalyUtils.createWithContext(this).getManualLuaResult(bitmap);

            animatorSet = new AnimatorSet();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    ivLhBg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ivLhBg.setVisibility(View.INVISIBLE);
                    if (result.isSuccess()) {
                        setCalcCLineAndTLine(result.xLeft, result.xRight,
                                result.xCompareOne, result.xCompareTwo,
                                result.lh, bitmap, result.isSmartTestPaper());
                    } else {
                        //检测失败
                        tvLh.setTextSize(50);
                        ivLh.setText("请尝试重做");
                        tvLh.setText("检测失败");
                        showBuyOvulation();
                    }
                }
            });

            ivOvulationPreImg.setImageBitmap(bitmap);
            showAnimationNew();
        } else {
            if (xLeft != 0 && xRight != 0) {
                setCalcCLineAndTLine(xLeft, xRight,
                        compareOne, compareTwo,
                        lh, bitmap, isSmartOvulationPaper);
            } else {
                //检测失败
                tvLh.setTextSize(50);
                ivLh.setText("请尝试重做");
                tvLh.setText("检测失败");
                ivOvulationPreImg.setImageBitmap(bitmap);
                showBuyOvulation();
            }
        }

    }

    private void showBuyOvulation(){
        // The buy-strips row is shown only when a topic is configured and marked for display.
        TestPaperConfig testPaperTopic = CrazyApplication.getInstance().getCrazyConfig().getTestPaperTopic();
        if(testPaperTopic != null && testPaperTopic.isShow()){
            llBuyOvulation.setVisibility(View.VISIBLE);
        }else{
            llBuyOvulation.setVisibility(View.GONE);
        }
    }

    /**
     * 重新设置lh和自动计算的控制线
     *
     * @param xL
     * @param xR
     * @param xCompareOne
     * @param xCompareTwo
     * @param l
     * @param bitmap
     */
    private void setCalcCLineAndTLine(int xL, int xR,
                                      int xCompareOne, int xCompareTwo,
                                      int l, Bitmap bitmap, boolean isSmartTestPaper) {
        Point pLeft = new Point();
        pLeft.x = xL;
        pLeft.y = xR;
        Point pRight = new Point();
        pRight.x = xCompareOne;
        pRight.y = xCompareTwo;

        mPickColorView = new OvulationIndicateView(this, bitmap, pLeft, pRight);
        getPickColorView(mPickColorView, DensityUtil.dip2px(225), DensityUtil.dip2px(50));
        lhValue = l;
        showLhValue = DialogUtils.getDisplayLhValue(lhValue, isSmartTestPaper);
        displayedLhValue = 0;
        handler.sendEmptyMessageDelayed(0, 25);
        ivLh.setText("黄色区域是否位置正确");
        //智能试纸变色
        if (isSmartTestPaper) {
            htvSmartAlert.setVisibility(View.VISIBLE);
            tvLh.setTextColor(getResources().getColor(R.color.smart_lh));
        } else {
            tvLh.setTextColor(getResources().getColor(R.color.normal_lh));
            htvSmartAlert.setVisibility(View.GONE);
        }
    }

    private void showAnimationNew() {
        // Works like showAnimation on animatorSet: after a one-second delay it runs the same 750
        // ms sweep out and back, and skips the run if the set is already running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int iaLayoutWidth = ivOvulationPreImg.getWidth();
                Log.d("@@", "iaLayoutWidth---->xx" + iaLayoutWidth + "-" + animatorSet.isRunning());
                if (animatorSet.isRunning()) {
                    return;
                }
                animatorSet.playSequentially(
                        ObjectAnimator.ofFloat(ivLhAnimate, "translationX", 0 - iaLayoutWidth / 2, iaLayoutWidth - ivLhAnimate.getWidth() / 2).setDuration(750),
                        ObjectAnimator.ofFloat(ivLhAnimate, "translationX", iaLayoutWidth - ivLhAnimate.getWidth() / 2, 0 - iaLayoutWidth / 2).setDuration(750)
                );
                animatorSet.start();
            }
        }, 1000);
    }

    public void onNext(View view) {
        // Sets step 1 and then step 2 before closing, so the later call, with 2, comes last.
        SPUtil.getInstance().setStep(1);
        SPUtil.getInstance().setStep(2);
        finish();
    }
}
