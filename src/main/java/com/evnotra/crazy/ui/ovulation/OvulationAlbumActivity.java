/*
 * Picks a photo from the gallery, lets the user position it under a cover frame, then crops a
 * horizontal strip and hands it to the preview screen. The launch extras carry isTestKit and a
 * time; a time of 0 or less is replaced by the photo's EXIF time, or by the current time if that
 * lookup fails. onCreate opens the picker at once, and onActivityResult decodes a downsampled
 * bitmap into an OvulationTouchImageView. The crop button hides the cover, screenshots the window
 * and cuts out the strip. The result is scaled to 640x128 and sent as bytes together with the
 * time.
 */
package com.evnotra.crazy.ui.ovulation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.views.OvulationTouchImageView;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OvulationAlbumActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "OvulationAlbumActivity";
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int PHOTO_ALBUM_DATA = 3022;
    public static final int CAMERA_WITH_DATA = 3023;
    /**
     * Set to true when the picker is launched and to false once a picture comes back. A cancelled
     * pick while it is true closes this screen, since there is nothing to crop.
     */
    private boolean awaitingPick = false;
    FrameLayout mFrameLayout;
    ImageButton btn_back;
    Button sure;
    TextView tv_title;
    DisplayMetrics dm;
    OvulationTouchImageView mTouchImg;
    //排卵数据上传数据
    private boolean isTestKit = false; //是否排卵试纸，false：监测仪数据上传；反之，排卵试纸
    private int time;//上传排卵试纸的时间或者是用户输入的监测仪时间

    public static void launch(Context context, boolean isTestKit, int ovulationPicTime) {
        Intent it = new Intent(context, OvulationAlbumActivity.class);
        // A context that is not an activity needs NEW_TASK to start one.
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        //是否排卵试纸，false：监测仪数据上传；反之，排卵试纸
        it.putExtra("isTestKit", isTestKit);
        it.putExtra("ovulationPicTime", ovulationPicTime);
        context.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ovulation_album);

        // Missing extras keep the defaults: false for isTestKit and 0 for time.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isTestKit = getIntent().getExtras().getBoolean("isTestKit", false);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            time = getIntent().getExtras().getInt("ovulationPicTime", 0);
        }

        dm= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mFrameLayout = findViewById(R.id.ov_touch_imageview);
        sure = findViewById(R.id.btn_title_right);
        sure.setVisibility(View.VISIBLE);
        sure.setText("裁剪");
        sure.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("疯狂造人·排卵试纸");
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        setTopBar();
        // Opened immediately, so the screen has no image until the picker returns.
        getImageFromAlbum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the cover that getBitmap hides for its screenshot, for example when coming back
        // from the preview screen.
        if (null != mTouchImg) {
            mTouchImg.setShowCover(true);
            mTouchImg.invalidate();
        }
    }

    @Override
    public void initUI() {

    }

    protected void getImageFromAlbum() {
        awaitingPick = true;
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_UNSPECIFIED);
        try {
            startActivityForResult(i, PHOTO_ALBUM_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort("对不起,你没有相册应用不能选择照片!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath = "";
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_ALBUM_DATA:
                    awaitingPick = false;
                    Uri originalUri = data.getData();

                    try {
                        // Resolves the content Uri to a file path through the DATA column so that
                        // ExifInterface can read the file.
                        Cursor cursor = managedQuery(originalUri, new String[] {MediaStore.Images.Media.DATA},null, null, null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        filePath = cursor.getString(column_index);
                        ExifInterface exifInterface = new ExifInterface(filePath);
                        // The EXIF DateTime value uses the "yyyy:MM:dd HH:mm:ss" layout. A missing
                        // tag or a failed parse lands in the catch block.
                        String dateStr = exifInterface.getAttribute("DateTime");

                        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                        Date date = format.parse(dateStr);

                        // Reformatted into a fixed-width 14-digit string. Below, characters 0-4
                        // give the year, 4-6 the month, 6-8 the day, 8-10 the hour, 10-12 the
                        // minutes and 12-14 the seconds.
                        String mDateStr = DateUtils.formatWithPattern(date, "yyyyMMddHHmmss");

                        // A positive time supplied by the caller always wins over the photo's
                        // time.
                        if (time <= 0) {
                            time = DateUtils.toTimestamp(new DateTime(Integer.valueOf(Integer.parseInt(mDateStr.substring(0, 4))), //year
                                    Integer.valueOf(Integer.parseInt(mDateStr.substring(4, 6))), //month
                                    Integer.valueOf(Integer.parseInt(mDateStr.substring(6, 8))), //day
                                    Integer.valueOf(Integer.parseInt(mDateStr.substring(8, 10))),//hour
                                    Integer.valueOf(Integer.parseInt(mDateStr.substring(10, 12))),//minute
                                    Integer.valueOf(Integer.parseInt(mDateStr.substring(12, 14))),//seconds
                                    Integer.valueOf(0)));//milliseconds
                        }

                        DebugLog.logDebugWithTag("ovulation", "OvulationAlbumActivity.time.0--->"+time);
                    } catch (Exception e) {

                        // Any failure in the path lookup, EXIF read or parse falls back to the
                        // current time, but again only when no positive time was supplied.
                        if (time <= 0) {
                            time = DateUtils.toTimestamp(DateUtils.getCurrentDateTime());//当前时间
                        }

                        e.printStackTrace();
                    }

                    // Runs even if the metadata step failed. getBitmapFromUri returns null when
                    // decoding fails, and that null is passed straight to the view.
                    mTouchImg = new OvulationTouchImageView(OvulationAlbumActivity.this, getBitmapFromUri(originalUri));
                    mFrameLayout.addView(mTouchImg);
                    break;
            }
        } else if (awaitingPick) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.btn_back:
                finish();
                break;

            // 裁剪
            case R.id.btn_title_right:
                Bitmap screen =  getBitmap();
                if (screen == null) {
                    showToast("图片获取失败!");
                    return;
                }

                // The cropped strip is scaled to 640x128 and sent as a byte array extra.
                byte[] pngBytes = BitmapUtil.toPngBytes(BitmapUtil.scaleBitmap(screen, 640, 128, false));//按规格比例640*128进行压缩
                Intent it = new Intent(OvulationAlbumActivity.this, OvulationPreviewActivity.class);
                // isTestKit is only put when true, so a false value reaches the preview as an
                // absent extra.
                if (isTestKit) {
                    it.putExtra("isTestKit", isTestKit);
                }
                it.putExtra("ovulationPic", pngBytes);
                it.putExtra("ovulationPicTime", time);

                it.putExtra("flag", 10);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                CrazyApplication.getInstance().taskActivitys.add(this);

                break;

            default:
                break;
        }
    }




    /**
     * 获取图片
     */
    private Bitmap getBitmap() {
        if (mTouchImg == null) {
            return null;
        }
        int statusBarHeight = getBarHeight();//获取状态栏和标题栏高度
        // Hides the cover and redraws so the screenshot contains only the picture.
        mTouchImg.setShowCover(false);
        mTouchImg.invalidate();
        Bitmap screen = takeScreenShot();//创建view快照

        if (screen != null) {// 取出与框框对应的条形码
            // The strip spans the full width. Its top is half the height below the bars minus
            // 20dp, and its height is one ninth of the screenshot. For example, with a 1920 px
            // screen, 120 px of bars and 20dp equal to 60 px, the top is (1920-120)/2-60 = 840 and
            // the height is 1920/9 = 213.
            return Bitmap.createBitmap(screen,0,
                    (dm.heightPixels - statusBarHeight) / 2 - DensityUtil.dip2px(20),
                dm.widthPixels, screen.getHeight() / 9);
        }
        return null;
    }


    /**
     * 获取系统状态栏和标题栏的高度
     */
    private int getBarHeight() {
        Rect frame = new Rect();
        // The top of the visible frame gives the status bar height. The content view's top minus
        // that gives the title bar height, and their sum is returned as the content's vertical
        // offset.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);//getDecorView 获取全屏区域，返回该 Activity 的顶级窗口的根视图
        // getWindowVisibleDisplayFrame 获取显示区域
        int statusBarHeight = frame.top;//Rect top
        int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop(); //ID_ANDROID_CONTENT View类型,放置窗口内容  getTop   顶部位置（相对于父布局）
        int titleBarHeight = contentViewTop - statusBarHeight; //标题栏高度

        Log.v(TAG, "statusBarHeight = " + statusBarHeight
                + ", titleBarHeight = " + titleBarHeight);
        return statusBarHeight + titleBarHeight;
    }

    /**
     * 快照
     */
    private Bitmap takeScreenShot() {
        // View是你需要截图的View
        View view = this.getWindow().getDecorView();
        // Captures the whole decor view through its drawing cache, including the bar area. Caching
        // is left enabled afterwards.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }



    /**
     * 获取原始图片
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            ContentResolver resolver = getContentResolver();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decodes in two passes. The first reads only the bounds to compute a sample size
            // aimed at about 1280*1080 pixels, and the second does the real decode. Each pass
            // opens a fresh stream because the first one is consumed.
            opts.inJustDecodeBounds = true;
            InputStream in = resolver.openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
            opts.inSampleSize = BitmapUtil.computeSampleSize(opts, -1, 1280*1080);
            opts.inJustDecodeBounds = false;
            in = resolver.openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
