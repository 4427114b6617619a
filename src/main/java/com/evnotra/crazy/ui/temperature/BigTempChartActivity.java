/*
 * Shows body-temperature readings for one menstrual period at a time on a horizontally scrolling
 * chart, and can export that chart as a picture. onCreate copies the period list and starts at its
 * last entry; every onResume, and every prev/next click, reruns setBtnsVisiblity and reflashChart,
 * which reloads that period's readings from the database. Export first asks for storage
 * permissions, then composes a title image, the chart and the period text into one bitmap off the
 * main thread and saves it, reporting the result on the main thread.
 */
package com.evnotra.crazy.ui.temperature;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.LuaFunApi;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.bbtchart.BBTChartView;
import app.chart.MarkerStyle;
import app.chart.LineDataEntry;
import app.chart.LineDataSet;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向体温图表
 **/
public class BigTempChartActivity extends BaseFragmentActivity {
    public static final String tag = "BigTempChartActivity";

    private Button btnPrev;
    private Button btnNext;
    private TextView tvPeroid;


    /**
     * Start date of the period last drawn by reflashChart; getImgName uses it to name the exported
     * file.
     */
    private DateTime lastPeriodStartDate;

    private PoMenses poMenses;
    private ArrayList<PeriodInfo> periodInfoList;
    /**
     * Index into periodInfoList of the period being shown; the prev/next buttons move it by one.
     */
    private int currentPeriodIndex = 0;

    private DbNormalUtils dbUtils;

    private ScrollListenableHorizontalScrollView hsvChart;
    private BBTChartView bbtChartView;

    private RxPermissions rxPermissions;

    /**
     * An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is
     * added only in that case.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BigTempChartActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_temperature);

        dbUtils = DbNormalUtils.getInstance(getApplicationContext());
        poMenses = getAppPoMenses();
        periodInfoList = new ArrayList<>();
        // With no PoMenses the list stays empty and the index stays 0, so reflashChart finds no
        // period and draws nothing.
        if (poMenses != null) {
            periodInfoList.addAll(poMenses.periodInfoList);
            currentPeriodIndex = periodInfoList.size() - 1;
        }

        initUI();
    }

    @Override
    public void initUI() {
        btnPrev = ViewUtils.findViewOnClick(this, R.id.btn_prev, this);
        btnNext = ViewUtils.findViewOnClick(this, R.id.btn_next, this);
        tvPeroid = ViewUtils.findView(this, R.id.tv_peroid);
        ViewUtils.findViewOnClick(this, R.id.btn_export, this);

        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        hsvChart = ViewUtils.findView(this, R.id.hsv_chart);
        bbtChartView = ViewUtils.findView(this, R.id.bbt_chartview);

        // The chart is configured once here; its data is filled in later by reflashChart.
        initChart(hsvChart, bbtChartView);

        rxPermissions = new RxPermissions(this);
    }

    private void initChart(ScrollListenableHorizontalScrollView hsvChart, BBTChartView bbtChartView) {
        // The scroll view passes its scroll events to the chart view, so the chart can follow
        // horizontal scrolling.
        hsvChart.setScrollListener(bbtChartView);
        bbtChartView.setGridWidths(1, 0.1f);
        bbtChartView.setGridVisibility(true, true);
        bbtChartView.setShowIndicateLine(false);
        bbtChartView.setXLabelSize(7);
        bbtChartView.setXPointNumInOneScreen(28);
        if (spfUtil.isDegreesCelsius()) {
            // Both unit settings keep the same ratio of span to label count: 3 degrees over 30
            // here and 5.4 degrees over 54 below, both 0.1.
            bbtChartView.setYRange(35, 38);
            bbtChartView.setyLabels(30);
        } else {
            bbtChartView.setYRange(95, 100.4f);
            bbtChartView.setyLabels(54);
        }
        bbtChartView.setYUnit(Tools.getTemperatureUnit());
        bbtChartView.setXLabelFormater(new BBTChartView.XLabelFormatter() {
            @Override
            public String formatLabel(int value) {
                // X values are day counts since the epoch, so each label is the day of the month
                // plus the "日" suffix; a reading on the 5th of a month is labelled "5日".
                return DateUtils.epochPlusDays(value).getDay() + "日";
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The chart is rebuilt on every resume, so readings stored while another screen was open
        // appear on return.
        reflashUI();
    }

    private void reflashUI() {
        setBtnsVisiblity();
        reflashChart();
    }

    private void setBtnsVisiblity() {
        // Hiding the next button at the last index and the prev button at 0 keeps onClick's index
        // changes inside the list. INVISIBLE rather than GONE keeps the buttons' layout space.
        btnNext.setVisibility(currentPeriodIndex == periodInfoList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        btnPrev.setVisibility(currentPeriodIndex == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void reflashChart() {
        // Old lines and background are cleared first, so a period with no readings does not show
        // the previous period's data.
        bbtChartView.clearData();

        PeriodInfo info = Tools.getItemOrNull(periodInfoList, currentPeriodIndex);
        // No item comes back when the list is empty, so the chart is left blank and the period
        // label keeps its earlier text.
        if (info == null) {
            return;
        }
        DateTime startDate = info.firstDate;
        lastPeriodStartDate = info.firstDate;
        // The end date depends on the whole PoMenses and not only on this period's own fields.
        DateTime endDate = info.optEndDate(poMenses);

        tvPeroid.setText("周期: " + startDate.format("YYYY.MM.DD") + "~" + endDate.format("YYYY.MM.DD"));

        // X bounds use the same day-since-epoch scale as the entries and the label formatter, so
        // every reading for the period falls between them.
        bbtChartView.setMinX(DateUtils.daysSinceEpoch(startDate));
        bbtChartView.setMaxX(DateUtils.daysSinceEpoch(endDate));

        List<Temperature> temperatureList = dbUtils.getTemperaturesInRange(DateUtils
                .getDayStartSeconds(startDate), DateUtils.getDayStartSeconds(endDate));
        ArrayList<LineDataEntry> lineDataEntries = new ArrayList<>();

        for (Temperature temperature : temperatureList) {
            // Readings of zero or below are skipped and never plotted.
            if (!(temperature.getTemperature() > 0)) {
                continue;
            }
            // Days that PoMensesUtil marks for this period get an icon on their point; other
            // points pass 0.
            int symbol = LuaFunApi.INSTANCE.isSuggestSexDay(temperature.getDate(), info) ? R
                    .drawable.bbt_icon_itcrcm : 0;
            // Readings are stored in Celsius and converted only when the chart uses Fahrenheit, so
            // they match the Y range chosen in initChart.
            double temperatureResult = spfUtil.isDegreesCelsius() ? temperature.getTemperature() : Tools
                    .celsiusToFahrenheit(temperature.getTemperature());
            lineDataEntries.add(new LineDataEntry(DateUtils.dateToDays(temperature
                    .getDate()), (float) temperatureResult, symbol));
        }
        LineDataSet lineDataSet1 = new LineDataSet(lineDataEntries);
        bbtChartView.appendDataSet(lineDataSet1);

        ArrayList<MarkerStyle> bgEntries = new ArrayList<>();
        // The period's background bands come from toBgEntry; a null result becomes an empty list,
        // so setBgData always gets a list.
        final ArrayList<MarkerStyle> bbtEntryList = info.toBgEntry();
        if (bbtEntryList != null) {
            bgEntries.addAll(bbtEntryList);
        }
        bbtChartView.setBgData(bgEntries);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_prev:   //上一周期
                currentPeriodIndex--;
                reflashUI();
                AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "翻看周期");
                break;
            case R.id.btn_next:    //下一周期
                currentPeriodIndex++;
                reflashUI();
                AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "翻看周期");
                break;
            case R.id.btn_export:    //导出图表
                // The callback has three outcomes: on the first flag the chart is exported and the
                // event logged; on the second flag a toast asks for the permissions; otherwise a
                // toast says the user must enable them in system settings.
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                exportChart();
                                AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "导出到相册");
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort("需要允许存储、读取权限才能正常导出！");
                            } else {
                                ToastUtils.showShort("需要允许存储、读取权限才能正常导出，您已设置不再提醒，需前往设置手动打开权限！");
                            }
                        });
                break;
        }
    }

    private void exportChart() {
        final DefineProgressDialog progressDialog = DialogUtils.createProgressDialog(this, "导出图片中...");

        // Rendering, composing and saving run on an io thread. The dialog is shown at subscription
        // and dismissed in the main-thread consumers, which also show the toast.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> e) throws Exception {
                Bitmap vBitmap = bbtChartView.captureBitmap();
                Bitmap titleBitmap = ((BitmapDrawable) ContextCompat
                        .getDrawable(getContext(), R.drawable.bbt_img_hrztitle))
                        .getBitmap();
                Bitmap targetBitmap = createBitmap(vBitmap, titleBitmap, tvPeroid.getText()
                        .toString());
                e.onSuccess(saveImgToAlbum(targetBitmap));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        DialogUtils.showDialog(progressDialog);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String path) throws Exception {
                        DialogUtils.dismissDialog((Dialog) progressDialog);
                        // saveImgToAlbum's path is the only success signal; an empty or null path
                        // counts as a failed export.
                        if (TextUtils.isEmpty(path)) {
                            AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "导出失败(知道了)");
                            showToast("导出失败!请确保程序有足够权限!");
                        } else {
                            showToast("已成功导出到相册!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        DialogUtils.dismissDialog((Dialog) progressDialog);
                        showToast("导出失败!请确保程序有足够权限!");
                    }
                });
    }

    private Bitmap createBitmap(Bitmap graphBitmap, Bitmap titleBitmap, String peroid) {

        int titleBitmapWidth = titleBitmap.getWidth();
        // The canvas is as wide as the wider of the two images. With a 600 px title and a 1800 px
        // chart it is 1800 px wide, and the title is drawn centred at (1800 - 600) / 2 = 600.
        int targetBitmapWidth = Math.max(titleBitmapWidth, graphBitmap.getWidth());
        // The height is the screen height, not the sum of the parts.
        int targetBitmapHeight = DensityUtil.getScreenHeight();

        Paint paint = new Paint();
        float peroidTextSize = DensityUtil.sp2px(10);
        paint.setTextSize(peroidTextSize);
        paint.setColor(Color.parseColor("#666666"));
        paint.setAntiAlias(true);

        //build a Bitmap
        Bitmap mBitmap = null;
        // Below Android N the bitmap uses RGB_565, which has no alpha and half the bytes per
        // pixel; from N on it uses ARGB_8888.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mBitmap = Bitmap.createBitmap(targetBitmapWidth, targetBitmapHeight, Bitmap.Config
                    .RGB_565);
        } else {
            mBitmap = Bitmap.createBitmap(targetBitmapWidth, targetBitmapHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas mCanvas = new Canvas(mBitmap);
        // The canvas is filled white first, so areas not covered by the images show a white
        // background.
        mCanvas.drawColor(Color.WHITE);

        //creat titleBitMap
        int titleBitMapMarginTop = DensityUtil.dip2px(15);
        float titleBitmapLeft = (targetBitmapWidth - titleBitmapWidth) / 2f;
        mCanvas.drawBitmap(titleBitmap, titleBitmapLeft, titleBitMapMarginTop, paint);

        //creat bbt graph Bitmap
        int bbtChartMarginTop = titleBitMapMarginTop * 2;
        // The chart's top is the title height plus twice the top margin, which leaves one margin
        // of space between title and chart.
        mCanvas.drawBitmap(graphBitmap, 0, titleBitmap.getHeight() + bbtChartMarginTop,
                paint);
        // The chart bitmap is recycled once drawn; from here on the composed bitmap holds the only
        // copy of the image.
        int graphBitmapHeight = graphBitmap.getHeight();
        graphBitmap.recycle();
        //draw peroid text
        float peroidWidth = paint.measureText(peroid);
        int peroidMarginTop = DensityUtil.dip2px(10);
        // drawText takes the baseline, so adding the text size puts the text's top about 10dp
        // below the chart's bottom. The x offset centres the measured text.
        mCanvas.drawText(peroid, (targetBitmapWidth - peroidWidth) / 2f,
                bbtChartMarginTop + peroidMarginTop + titleBitmap.getHeight() + graphBitmapHeight
                        + peroidTextSize, paint);

        return mBitmap;
    }

    private String saveImgToAlbum(Bitmap targetBitmap) {
        String imgPath = ImagePicUtils.saveBitmapToPictures(this, targetBitmap,
                getImgName());
        // The composed bitmap is recycled after saving whether or not saving worked; the null and
        // isRecycled checks stop a second recycle.
        if (targetBitmap != null && !targetBitmap.isRecycled()) {
            targetBitmap.recycle();
        }
        return imgPath;
    }

    public String getImgName() {
        // The name is built from the start of the period last shown, or today's date if no period
        // has been drawn.
        return "Crazy-" + DateUtils.formatDateYmd(lastPeriodStartDate == null ? DateUtils.today() : lastPeriodStartDate) + ".png";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "退出");
    }

    @Override
    protected boolean isGestureBackEnable() {
        return false;
    }
}
