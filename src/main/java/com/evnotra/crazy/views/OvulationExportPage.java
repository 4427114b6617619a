/*
 * Turns a list of ovulation test records into one or more tall images and saves each image to the
 * device photo album. The constructor loads and scales the header and footer artwork. loadData
 * then builds one inflated row view per record, in order, and draws the header with
 * CreatTitleView. Before each createItemView call, its loop sets the currentDate and previousDate
 * fields, which that method reads. It then starts renderThread, which stacks the header, up to 15
 * row captures and a page-number footer into one bitmap per page, waiting on each row's tag while
 * its remote image loads. Each page goes to saveToAlbum, which reports the result once the last
 * page is done; the context must be an Activity, and saveToAlbum further casts it to
 * OvulationMainActivity.
 */
package com.evnotra.crazy.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment.OnComfirmClickListener;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.FileUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述: 排卵试纸做成试纸的类
 *	1、通过OvulationExportPage(Context, int, int, boolean)初始化，获得当前手机的宽度、高度和黑白设置
 *	2、调用{@link #loadData(List, DateTime, DateTime, int)} 通过异步加载数据和图片，完成排卵试纸的制作
 */
public class OvulationExportPage {

    /**
     * Must be an Activity: the constructor and showAlertOnUiThread cast it to Activity, and
     * saveToAlbum casts it to OvulationMainActivity.
     */
    private Context context;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set in the constructor to 10dp and 20dp in pixels; they offset the header text, the header
     * image and the footer banner.
     */
    private int margin;
    private int padding;
    /**
     * Stroke-style paint passed when bitmaps are drawn onto the header and footer canvases.
     */
    private Paint paint;
    private Bitmap titleImage;// 表头图片
    private Bitmap titleBitmap;// 固定表头（生成一个头供使用）
    /**
     * Only its height is read, to size the footer before it is scaled.
     */
    private Bitmap endingImage;// 表尾图片
    /**
     * Shown in loadData; dismissed when there is no data, after the last page, or after running
     * out of memory.
     */
    public DefineProgressDialog progressDialog;
    /**
     * Set by renderThread after an OutOfMemoryError; saveToAlbum then picks the incomplete-export
     * message and cartoon picture 1.
     */
    private boolean outOfMemory = false;
    private ConfirmDialogFragment confirmDialog;//对话框
    /**
     * The constructor replaces this default with 48dp in pixels; every row and the footer use this
     * height.
     */
    private int itemHeight = 128;
    /**
     * The constructor replaces this default with screenWidth; every page bitmap is this wide.
     */
    private int pageWidth = 640;
    /**
     * Ceiling of the record count over 15, set by loadData; e.g. 31 records give (31 + 14) / 15 =
     * 3 pages.
     */
    private int pageCount = 0; //页数
    /**
     * Zero-based page being rendered; renderThread advances it after each page, and
     * createExportingBanner and the saved image title read it.
     */
    private int currentPage = 0; //第几页
    /**
     * Reused for every analytics event and cleared before each put.
     */
    private HashMap<String, String> eventParams = new HashMap<String, String>();
    /**
     * Date range text built in loadData; each saved image title starts with it.
     */
    private String pageTitle;


    /**
     * Rows in record order, filled by loadData on the calling thread and read by renderThread 15
     * at a time.
     */
    private List<View> viewList = new ArrayList<View>();// 每一个条目的View列表
    /**
     * Set by loadData just before each createItemView call; that row shows this record's time and
     * date.
     */
    private DateTime currentDate;
    /**
     * Record before currentDate, or null for the first record; a matching day and month hides the
     * row's date columns.
     */
    private DateTime previousDate;
    /**
     * Day 1 of the cycle: each row's day count is its distance from this date plus one.
     */
    private DateTime baseDate;
    /**
     * True once the last page is built or memory runs out; saveToAlbum shows its summary dialog
     * only then.
     */
    private boolean finished = false;// 是否完成了试纸的所有内容
    /**
     * Read from settings once in the constructor; when true, every row shows the empty LH icon and
     * hides the LH number.
     */
    private boolean hideLh;
    private boolean grayscale = false;//修改为灰色图片


    /**
     * 创建一个OvulationExportPage对象
     * @param context
     * @param screenWidth 屏幕宽度
     * @param screenHeight 屏幕高度
     * @param grayscale true为黑白色调
     */
    public OvulationExportPage(Context context, int screenWidth, int screenHeight, boolean grayscale) {
        this.context = context;
        this.margin = DensityUtil.dip2px(10);
        this.padding = DensityUtil.dip2px(20);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        //载入标题
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ovulation_pic_title);
        // The header image is two fifths of the screen wide and one fifth tall; with a 1080 px
        // screen wid is 216, giving 432 by 216.
        int wid = screenWidth / 5;
        this.titleImage = scaleBitmap(bitmap, wid * 2, wid);//图片显示的宽高比例

        // 载入结尾
        endingImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ovulation_pic_endding);
        // The cast requires an Activity context; the dialog is only created here and shown in
        // loadData.
        progressDialog = DialogUtils.createProgressDialog((Activity) context, null);

        outOfMemory = false;// 内存溢出状态

        this.confirmDialog = new ConfirmDialogFragment();
        this.itemHeight = DensityUtil.dip2px(48);
        // Pages match the screen width, so concatBitmaps and the footer scaling produce
        // screen-wide pages.
        this.pageWidth = screenWidth;
        hideLh = SPUtil.getInstance().isHideLhResult();
        this.grayscale = grayscale;
    }

    /**
     * 载入数据，完成异步数据生成排卵试纸图
     * @param data
     * @param baseDate
     * @param date
     * @param totalday
     */
    public void loadData(List<Ovulation> data, DateTime baseDate, DateTime date, int totalday) {
        // data must be non-null; baseDate must be non-null too, since it is formatted below and
        // used for day counts in createItemView.
        Log.d("@@", "data.size : " + data.size());

        // 开启等待进度对话框
        try {
            // Showing is guarded so repeated calls do not show it twice; a failure to show is only
            // printed and loading continues.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();//出现异常
        }

        //重置生成状态
        finished = false;
        // Must be set before the row loop, because createItemView computes day numbers from it.
        this.baseDate = baseDate;
        currentPage = 0;

        //获取试纸数据
        List<Ovulation> tempOvulation = new ArrayList<Ovulation>();
        // Rows are built from this copy, so the loop indexes its own list rather than the
        // caller's.
        tempOvulation.addAll(data);

        //生成View的列表 viewList，前期准备工作
        if (viewList != null) {
            viewList.clear();
        }
        int viewSize = data.size();
        // With no data, the method returns before the title is built and before the thread starts,
        // so the progress dialog shown above is dismissed here.
        if (viewSize == 0) {
            // 如果size为0，则不生成结果， 直接退出
            DialogUtils.dismissDialog((Dialog) progressDialog);
            return;
        }

        // 计算页数
        pageCount = (viewSize + 14) / 15;
        // Each pass sets currentDate and previousDate before createItemView reads them as fields
        // rather than parameters, so rows must be built in this order on one thread.
        for (int i = 0; i < viewSize; i++) {
            currentDate = DateUtils.toDateTime(tempOvulation.get(i).getDate());
            if (i == 0) {
                previousDate = null;
            } else {
                previousDate = DateUtils.toDateTime(tempOvulation.get(i - 1).getDate());
            }

            // 1、生成此日期的View样式
            View tempView = createItemView(tempOvulation.get(i));
            // 2、添加入viewList中
            viewList.add(tempView);
        }
        Log.d("@@", "viewList.size : " + viewList.size());

        // 3、添加标题页
        String endDateStr = date == null ? "至今" : date.format("YYYY-MM-DD");
        String title = baseDate.format("YYYY-MM-DD") + "-" + endDateStr
                + (Constant.CURRENTMODE == 2 ? "- opposite" : "");
        // The header is rendered to a bitmap here on the calling thread before renderThread
        // starts, so every page reuses the same bitmap.
        this.pageTitle = title;
        //生成我的排卵试纸图片
        this.titleBitmap = drawViewToBitmap(new CreatTitleView(context, SPUtil.getInstance().getUserName(), title, totalday + ""));
        //开启线程生成图片
        renderThread.start();
    }

    /**
     * 1、根据条目信息生成相应的item view
     * @param ovulation
     * @return
     */
    @SuppressWarnings("deprecation")
	private View createItemView(Ovulation ovulation) {

        // Inflates one row, sizes it to itemHeight, fills in the date, time, LH icon and number,
        // and loads its image; the returned view's tag tells renderThread whether to wait.
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") final View itemView = inflater.inflate(R.layout.ovulation_layout_period_content, null);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        itemView.setLayoutParams(linearParams);

        RelativeLayout OL_date = itemView
                .findViewById(R.id.rl_date);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(80), DensityUtil.dip2px(48)
        );
        // The date column is fixed at 80dp by 48dp; the image fills the remaining screen width to
        // its right.
        OL_date.setLayoutParams(layoutParams);

        TextView tv_date = itemView.findViewById(R.id.tv_day);//公历 天数
        tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        TextView tv_month = itemView.findViewById(R.id.tv_month);//公历 月日
        tv_month.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        TextView tv_nums = itemView.findViewById(R.id.tv_nums);//天数
        tv_nums.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        TextView tv_time = itemView.findViewById(R.id.tv_time);//具体时间
        tv_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        TextView lh_data = itemView.findViewById(R.id.tv_lh_data);//试纸颜色数据 LH左
        ImageView lh_desc = itemView.findViewById(R.id.rl_lh);//试纸颜色图片 LH右
        final ImageView ovulation_image = itemView.findViewById(R.id.iv_ov_img);//条目大图
        // The image width is the screen width minus the 80dp date column; it sits to the right of
        // that column and is stretched with FIT_XY.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth() - DensityUtil.dip2px(80),
                DensityUtil.dip2px(48));
        imgParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_date);
        ovulation_image.setLayoutParams(imgParams);
        ovulation_image.setScaleType(ScaleType.FIT_XY);
        View lineView = itemView.findViewById(R.id.v_line);
        //设置样式
        lineView.setVisibility(View.VISIBLE);
        lineView.setBackgroundColor(Color.WHITE);

        //data赋值
        String dateStr_day = "";
        // Single-digit days get a leading zero, e.g. day 5 becomes 05.
        if (currentDate.getDay() <= 9) {
            dateStr_day = "0" + currentDate.getDay() + "";
        } else {
            dateStr_day = currentDate.getDay() + "";
        }
        tv_time.setText(currentDate.format("hh:mm"));
        // A record on the same day and month as the previous one leaves the day, month and day
        // count blank, so one day's records group under its first row; the year is not compared.
        if (previousDate != null
                && previousDate.getDay().intValue() == currentDate.getDay().intValue()
                && previousDate.getMonth().intValue() == currentDate.getMonth().intValue()) {
            tv_date.setText("");
            tv_month.setText("");
            tv_nums.setText("");
        } else {
            tv_date.setText(dateStr_day);
            String month = currentDate.getMonth() + "月";
            tv_month.setText(month);
            // The day count is one-based: a record on baseDate shows day 1, and one two days later
            // shows day 3.
            String dateStr_num = "第" + (baseDate.numDaysFrom(currentDate) + 1) + "天";
            tv_nums.setText(dateStr_num);
        }

            // Icon checks run in order: status 1, then status 2, then an LH value of 0, then the
            // smart-test flag; the first match wins.
            if (ovulation.getStatus() == 1) {
                lh_desc.setImageResource(R.drawable.ovulation_btn_lhmost);
            } else if (ovulation.getStatus() == 2) {
                lh_desc.setImageResource(R.drawable.ovulation_btn_lhtoweak);
            } else if (ovulation.getLHValue() == 0) {
                lh_desc.setImageResource(R.drawable.ovulation_btn_lhnone);
            } else {
                // 判断是否机测
                if (ovulation.getIs_smart() == 1) {
                    lh_desc.setImageResource(R.drawable.ovulation_btn_lhsmart);
                } else {
                    lh_desc.setImageResource(R.drawable.ovulation_btn_lh);
                }
            }

            // Runs after the choice above, so hiding overrides every status.
            if (hideLh) {
                lh_desc.setImageResource(R.drawable.ovulation_btn_lhnone);
            }

            // An LH value of 0 shows as empty text rather than 0.
            lh_data.setText(ovulation.getLHValue() == 0 ? "" : ovulation.getLHValue() + "");

            //不公开监测结果，则不显示计数数字
            lh_data.setVisibility(hideLh ? View.GONE : View.VISIBLE);

            //异步加载大图
        ovulation_image.setTag(ovulation.getImage());
            // Tag protocol read by isLoading: empty for a local image, Loading while a remote load
            // is in flight, and Loaded once that load succeeds or fails.
            itemView.setTag("");//根据tag分成是Loading or Loaded
        // With no remote URL, the image is read from the local file path. A missing file only
        // leaves the image empty. The FileInputStream opened here is closed after decoding.
        if (TextUtils.isEmpty(ovulation.getImage())) {
            try (FileInputStream fis = new FileInputStream(ovulation.getLocation())) {
                Bitmap localBitmap = BitmapFactory.decodeStream(fis);
                if(grayscale){
                    ovulation_image.setImageBitmap(BitmapUtil.toGrayscale(localBitmap));
                }else{
                    ovulation_image.setImageBitmap(localBitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
                // Set before the load starts so renderThread waits for this row until a callback
                // changes the tag.
                itemView.setTag("Loading");//根据tag分成是Loading or Loaded
                ImageLoader.getInstance().loadImage(context, ovulation.getImage(),new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        // The resource is cast to Bitmap, so the loader must deliver a bitmap to
                        // this target.
                        showBitmap((Bitmap)resource,transition);
                    }
                    public void showBitmap(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        //给自定义的ImageView赋值
                        if(grayscale){
                            ovulation_image.setImageBitmap(BitmapUtil.toGrayscale(resource));
                        }else{
                            ovulation_image.setImageBitmap(resource);
                        }
                        // Tag writes here and in isLoading both lock the row view, because the
                        // render thread reads the tag while this callback writes it.
                        synchronized (itemView) {
                            itemView.setTag("Loaded");//根据tag分成是Loading or Loaded
                        }
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failure also marks the row Loaded so the render thread moves on and
                        // captures the row without its image.
                        synchronized (itemView) {
                            itemView.setTag("Loaded");//根据tag分成是Loading or Loaded
                        }
                        super.onLoadFailed(errorDrawable);
                    }

                });
            }
            DebugLog.logDebugWithTag("OvulationExportPage", "asyncImageLoader.setHttpImageVie = " + ovulation.getImage());


        return itemView;
    }


    /**
     * 逐页生成排卵试纸图片并保存到相册的线程
     */
    private Thread renderThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Builds one page per pass: a 1 px start, the header, the rows for this page and then
            // the footer.
            while (currentPage < pageCount) {
                // A height of 1 gives concatBitmaps a top bitmap to stack on; each concat makes a
                // new pageWidth-wide RGB_565 bitmap.
                Bitmap viewBitmap = Bitmap.createBitmap(pageWidth, 1,
                        Bitmap.Config.RGB_565);
                //第一行加上我的固定表头
                viewBitmap = concatBitmaps(viewBitmap, titleBitmap);
                // Rows run from currentPage * 15 to the next multiple of 15, or to the list end on
                // the last page; with 31 rows, page index 2 covers only row 30.
                int endIndex = currentPage + 1 < pageCount
                        ? (currentPage + 1) * 15 : viewList.size();
                try {
                    //将15行试纸一个一个的画到图上
                    for (int i = currentPage * 15; i < endIndex; i++) {
                        View curView = viewList.get(i);
                        // 等待当前试纸图片加载完成
                        while (isLoading(curView)) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // The row is measured, laid out and captured through its drawing cache at
                        // its natural size.
                        Bitmap viewItem = captureView(curView);
                        //循环添加每条记录
                        viewBitmap = concatBitmaps(viewBitmap, viewItem);
                    }
                    //添加带页码的页尾
                    viewBitmap = concatBitmaps(viewBitmap, scaleBitmap(createBlankPage(screenWidth, (endingImage.getHeight() * 3) / 2), pageWidth, itemHeight));


                    // Incremented only after the footer is drawn, because createExportingBanner
                    // labels the page with currentPage + 1; the saved title below reads the new
                    // value, so title numbers start at 1.
                    currentPage++;
                    DebugLog.logDebugWithTag("OvulationExportPage", "currentNum = " + currentPage + "   pageNum = " + pageCount + "   " + (currentPage >= pageCount));

                    //如果记录读到了page的最大值，将finished设置为true，用来确定下一步存入
                    if (currentPage >= pageCount) {
                        // This is set before the save below, so saveToAlbum sees finished on the
                        // last page and shows the summary dialog then.
                        finished = true;
                        DialogUtils.dismissDialog((Dialog) progressDialog);
                    }
                } catch (OutOfMemoryError e) {
                    outOfMemory = true;
                    // Jumping to pageCount ends the loop after this pass and marks the export
                    // finished, so the summary dialog uses the out-of-memory message.
                    currentPage = pageCount;
                    finished = true;
                    DialogUtils.dismissDialog((Dialog) progressDialog);
                } catch (IndexOutOfBoundsException e) {
                    Toast.makeText(context, "导出试纸时出现异常错误，请稍后再试～", Toast.LENGTH_SHORT).show();
                }
                // For the first page this reads currentPage 1; after an out-of-memory stop it
                // reads pageCount.
                String title = pageTitle + "期间的第" + currentPage + "张试纸图片";
				// This runs once per loop pass, even after an OutOfMemoryError or
				// IndexOutOfBoundsException. An OutOfMemoryError moves currentPage to pageCount, so
				// the partial page is saved once and the loop ends.
				saveToAlbum(viewBitmap, title);
                // Each page bitmap is released after saving, before the next page is built.
                if (viewBitmap != null && !viewBitmap.isRecycled()) {
                    viewBitmap.recycle();
                }
            }
        }
    });

    // 显示文本，并生成一个Bitmap
    private Bitmap drawViewToBitmap(View view) {
        // Here only the header view is drawn. A view not yet measured is measured, laid out at its
        // measured size and drawn on white; CreatTitleView does not see EXACTLY for the value
        // passed, so it takes screenWidth by screenWidth / 4.
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            // An already measured view uses its layout params for size and keeps its current
            // bounds; no background fill is drawn in this branch.
            bitmap = Bitmap.createBitmap(view.getLayoutParams().width,
                    view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());

            view.draw(canvas);
        }
        return bitmap;
    }


    /**
     * 将view绘制成bitmap，需要注意的有两点:
     * 1.view需要measure+layout，这样才有宽高、位置信息用于绘制，onDraw方法里也需要用到这些信息;
     * 2.bitmap的大小也需要把view的宽高考虑进去;
     * @param view
     * @return
     */
    private Bitmap captureView(View view) {
        // 调用measure()计算当前View的大小，不限定尺寸
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs put no limit on the row, so it takes its own measured size before
        // being laid out at the origin.
        view.measure(widthSpec, heightSpec);

        // 调用layout()布局View
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, measuredWidth, measuredHeight);
        // The returned bitmap is the view's drawing cache; here it is only read by concatBitmaps.
        view.buildDrawingCache();

        //通过 view.getDrawingCache() 将View对象转换为Bitmap对象
        return view.getDrawingCache();
    }



    private Bitmap concatBitmaps(Bitmap top, Bitmap bottom) {
        // The output is always pageWidth wide and as tall as both inputs together; wider inputs
        // are clipped at the right edge.
        int height = top.getHeight() + bottom.getHeight();
        Bitmap viewBitmap = Bitmap.createBitmap(pageWidth, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(viewBitmap);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return viewBitmap;
    }
    /**
     * 返回缩放后的bitmap对象
     *
     * @param source 输入的bitmap图片对象
     * @param destWidth 缩放后的宽度
     * @param destHeight 缩放后的高度
     * @return 缩放后的bitmap对象
     */
    private Bitmap scaleBitmap(Bitmap source, int destWidth, int destHeight) {

        //得到原来的长和宽
        int width = source.getWidth();
        int height = source.getHeight();
        //矩阵，用来做变形处理
        Matrix matrix = new Matrix();
        //相乘的比列
        float scaleX = ((float) destWidth) / width;
        float scaleY = ((float) destHeight) / height;
        matrix.postScale(scaleX, scaleY);
        //bitmap,左上起点，宽度，高度，matrix,是否过滤
        return Bitmap.createBitmap(source, 0, 0, width, height,
                matrix, true);
    }

    private void saveToAlbum(Bitmap pageBitmap, String title) {
        // When storage is unavailable, the page is not saved, an analytics event is sent and an
        // alert is shown on the UI thread.
        if(FileUtils.isSDCardAvailable()) {
            if (pageBitmap != null){
                try {
                    // insertImage returns the new content URI as a string, or null or empty when
                    // the insert fails; the check below then drops this page without a message.
                    String result = MediaStore.Images.Media
                            .insertImage(context.getContentResolver(), pageBitmap, title, "");

                    // 保存失败
                    if(TextUtils.isEmpty(result)) {return;}
                    Uri uri = Uri.parse(result);
                    String[] proj = { MediaStore.Images.Media.DATA };
                    // The content URI is resolved through its DATA column to a file path so the
                    // media scanner can index the file; managedQuery needs the
                    // OvulationMainActivity cast.
                    Cursor actualimagecursor = ((OvulationMainActivity) context).managedQuery(uri,proj,null,null,null);
                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    String img_path = actualimagecursor.getString(actual_image_column_index);

                    DebugLog.logDebugWithTag("OvulationExportPage",img_path);
                    MediaScannerConnection.scanFile(context, new String[]{img_path}, null, null);
                    String resultMesssage = "";
                    resultMesssage = outOfMemory?"试纸太多，未能全部将试纸保存到相册...":"已将本周期试纸保存到相册...";
                    // Cartoon picture 1 goes with the out-of-memory message and 0 with the success
                    // message.
                    boolean isshow = outOfMemory?true:false;
                    // The summary dialog and the export analytics event appear only on the call
                    // after the last page or an out-of-memory stop; earlier pages save without a
                    // message.
                    if (finished) {
                        confirmDialog.setDialogMessage(resultMesssage, true).setCartoonPic(isshow?1:0).show(((OvulationMainActivity) context).getSupportFragmentManager(), resultMesssage);
                        confirmDialog.setOnComfirmClickListener(new OnComfirmClickListener() {
                            @Override
                            public void onComfirmed(Fragment fragment) {
                                // Confirming the dialog asks the VM to collect garbage after the
                                // page bitmaps have been released.
                                System.gc();
                            }
                        });
                        eventParams.clear();
                        eventParams.put("导出图片", "remind");
                        MobclickAgent.onEvent(context , "排卵试纸", eventParams);
                    }
                }catch (Exception e){
                    // A failure while saving or resolving the path is logged, sent as an analytics
                    // event with the exception text, and shown as an alert; rendering continues
                    // with the next page.
                    DebugLog.logDebugWithTag("crazyerror", "savePicInSystem.error =  "+e.toString());
                    e.printStackTrace();
                    eventParams.clear();
                    eventParams.put("导出图片出错", e.toString());
                    MobclickAgent.onEvent(context, "排卵试纸", eventParams);

                    String failMessage = "未能将试纸成功导出…";
                    showAlertOnUiThread(failMessage);
                }
            }
        } else {
            DebugLog.logDebugWithTag("crazyerror", "savePicInSystem.error =  "+"noSdCard");
            eventParams.clear();
            eventParams.put("导出图片出错", "保存失败!  请插入存储卡");
            MobclickAgent.onEvent(context, "排卵试纸", eventParams);

            String errorMsg = "保存失败!  请插入存储卡";
            showAlertOnUiThread(errorMsg);
        }
    }
    /**
     * Static and locked on the view to match the tag writes in the image callbacks; only the exact
     * tag Loading counts, so empty and Loaded tags both return false.
     */
    private static boolean isLoading(View view) {
        synchronized (view) {
            return "Loading".equals(view.getTag());
        }
    }

    /**
     * Alerts are posted to the Activity's UI thread because saveToAlbum runs on renderThread.
     */
    private void showAlertOnUiThread(final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.createAlertDialog(context, message, "").show();
            }
        });
    }

    /**
     * Draws a white footer screenWidth wide with the page banner at x = screenWidth / 12 * 5 and y
     * = margin / 3, which is 450 for a 1080 px screen; renderThread then scales it to pageWidth by
     * itemHeight.
     */
    private Bitmap createBlankPage(int screenWidth, int pageHeight) {
        Bitmap blankPage = Bitmap.createBitmap(screenWidth, pageHeight, Bitmap.Config.RGB_565);
        Canvas blankPageCanvas = new Canvas(blankPage);
        blankPageCanvas.drawColor(Color.WHITE);

        blankPageCanvas.drawBitmap(createExportingBanner(), screenWidth / 12 * 5, margin / 3, paint);
        return blankPage;
    }
    /**
     * Draws the page label over a copy of the banner artwork; text size scales with screen width,
     * e.g. 60 px at 1080 px.
     */
    private Bitmap createExportingBanner() {
        Bitmap pic = BitmapFactory.decodeResource(context.getResources(), R.drawable.ovulation_list_exporting_no);
        int width = pic.getWidth();
        int height = pic.getHeight();
        Bitmap banner = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(banner);
        canvas.drawColor(Color.TRANSPARENT);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(screenWidth * 60 / 1080);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create("宋体", Typeface.BOLD));

        canvas.drawBitmap(pic, 0, 0, textPaint);
        // Page numbers are one-based; a page number below 9 gets a trailing space and a page count
        // below 9 a leading space, so the first of 3 pages reads "1 / 3".
        String currentText = (currentPage + 1 < 9) ? (currentPage + 1) + " " : "" + (currentPage + 1);
        currentText = currentText + "/" + ((pageCount < 9) ? " " : "") + pageCount;

        // The text baseline sits at 16% of the artwork's width and 70% of its height.
        canvas.drawText(currentText, (float) (width * 0.16), (float) (height * 0.7), textPaint);
        return banner;
    }


    /**
     * Header view drawn once into titleBitmap: the user name with a fixed suffix, the cycle date
     * range and the day total on white, with the scaled title image to the right.
     */
    public class CreatTitleView extends View {
        TextPaint textPaint = new TextPaint();
        StaticLayout layout_user;
        StaticLayout layout_title;
        StaticLayout layout_cycleLabel;
        StaticLayout layout_date;
        StaticLayout layout_daysLabel;
        StaticLayout layout_dateNum;
        TextPaint paintUserName;
        TextPaint paintTitle;
        private int mWidth;
        private int mHeight;

        public CreatTitleView(Context context, String userName, String dateRange, String dateNum) {
            super(context);
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.parseColor("#676767"));
            textPaint.setTextSize(context.getResources().getDimension(R.dimen.usernamesize));


            paintUserName = new TextPaint();
            paintUserName.setColor(Color.BLACK);
            paintUserName.setAntiAlias(true);
            paintUserName.setTextSize(context.getResources().getDimension(R.dimen.usernamesize));
            paintUserName.setFakeBoldText(true);
            paintTitle = new TextPaint();
            paintTitle.setColor(Color.parseColor("#f57a97"));
            paintTitle.setTextSize(context.getResources().getDimension(R.dimen.ovulationtitlesize));
            paintTitle.setFakeBoldText(true);

            // 1、用户名，过长时截断
            if (userName.length() > 9) {
                // userName must be non-null; names longer than 9 characters keep their first 8
                // plus an ellipsis, so a 12-character name shows 9 characters.
                userName = userName.subSequence(0, 8) + "…";
            }
            // The layout width is two thirds of the text size per character, so a 6-character name
            // at 36 px gets 144 px; the title text is drawn just after this width.
            layout_user = new StaticLayout(userName, paintUserName, (int) (userName.length() * paintUserName.getTextSize() / 3 * 2), Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

            // 1、标题
            layout_title = new StaticLayout("的排卵试纸", paintTitle, (int) (paintTitle.getTextSize() * 5), Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // 2、月经周期:
            layout_cycleLabel = new StaticLayout("月经周期:", textPaint, (int) (textPaint.getTextSize() * 5), Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // 2、月经周期:(日期)
            layout_date = new StaticLayout(dateRange, textPaint, (int) (dateRange.length() * textPaint.getTextSize()), Alignment.ALIGN_NORMAL, 5.0F, 0.0F, true);
            // 3、月经天数:
            layout_daysLabel = new StaticLayout("月经天数:", textPaint, (int) (textPaint.getTextSize() * 5), Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // 3、月经天数:(天数)
            layout_dateNum = new StaticLayout(dateNum+"天", textPaint, (int) (textPaint.getTextSize() * 3), Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            // An EXACTLY spec sets the width, and any other mode falls back to screenWidth.
            if (widthMode == MeasureSpec.EXACTLY) {
                mWidth = widthSize;
            } else {
                mWidth = screenWidth;
            }

            // Height is always a quarter of the screen width, e.g. 270 px at 1080 px.
            mHeight = screenWidth / 4;

            // 设置本View的宽高属性
            setMeasuredDimension(mWidth, mHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.save();

            Bitmap lineBitmap = Bitmap.createBitmap(pageWidth, mHeight, Bitmap.Config.RGB_565);
            canvas.drawBitmap(lineBitmap, 0, margin, paint);
            // The background ends up white before the image and text are drawn over it.
            canvas.drawColor(Color.WHITE);
            canvas.restore();


            canvas.save();
            // The title image starts at three fifths of the screen width, so its two-fifths width
            // ends at the right edge, e.g. x 648 plus 432 equals 1080.
            canvas.drawBitmap(titleImage, (screenWidth / 5) * 3, margin / 2, paint);
            canvas.restore();

            canvas.save();
            // Row one: the name at padding / 2, 5dp lower than the title text, which starts at
            // padding / 2 plus the name layout width.
            canvas.translate(padding / 2, margin + DensityUtil.dip2px(5));
            layout_user.draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.translate(padding / 2 + layout_user.getWidth(), margin);
            layout_title.draw(canvas);
            canvas.restore();

            canvas.save();
            // Row two sits one title-layout height below margin; the date range starts after the
            // label's fixed width of five text sizes.
            canvas.translate(padding / 2, margin + layout_title.getHeight());
            layout_cycleLabel.draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.translate(layout_cycleLabel.getWidth() + padding / 2, margin + layout_title.getHeight());
            layout_date.draw(canvas);
            canvas.restore();

            canvas.save();
            // Row three starts at four fifths of margin plus two title heights, using integer
            // division; e.g. a 30 px margin gives 24.
            canvas.translate(padding / 2, margin / 5 * 4 + layout_title.getHeight() * 2);
            layout_daysLabel.draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.translate(layout_daysLabel.getWidth() + padding / 2, margin / 5 * 4 + layout_title.getHeight() * 2);
            layout_dateNum.draw(canvas);
            canvas.restore();
        }
    }

}
