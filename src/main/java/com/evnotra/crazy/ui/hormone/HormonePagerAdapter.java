/*
 * Builds the pages of a ViewPager of lab reports, one page per ISyncData record in mDataList, and
 * picks a layout and a binder by mHormoneType: 1 ovarian reserve, 2 other reports, 3 semen, 4
 * thyroid, 5 sex hormones, 6 early pregnancy. Each binder fills value rows, result badges and
 * range indicators from the record's AnalyzeResult. It then runs shared helpers for overall
 * suggestions, remarks, the abnormal-data tip, page arrows, export header and bottom buttons. The
 * same binders run with isForExport true to draw an off-screen copy into a Bitmap, which is saved
 * to the album or uploaded when the user posts or asks a doctor. Navigation, edit and period
 * actions go to an OnHormonePagerAdapterClick listener, and setHormonBook rebuilds every page
 * because getItemPosition always returns POSITION_NONE.
 */
package com.evnotra.crazy.ui.hormone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.collection.SimpleArrayMap;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.entity.HormoneBook;
import com.evnotra.crazy.entity.RemarkImg;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.dialog.AskDoctorFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.entity.WeChatKefuEntity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.HormoneAnalyzeHelper;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImageUploadUtil;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.DateRange;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;
import com.evnotra.crazy.views.rangeindicatorview.RangeIndicatorView;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.FileUtils;
import app.util.JsonUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import com.evnotra.crazy.utils.SemenResultBuilder;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import hirondelle.date4j.DateTime;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/***
 * 化验单报告的分页Adapter
 */
class HormonePagerAdapter extends PagerAdapter {
    private static final String TAG = "HormonePagerAdapter";
    /**
     * Decode bound in pixels for local report thumbnails: 90dp run through DensityUtil.dip2px in
     * the constructor, used as both width and height limit by BitmapUtil.decodeSampledBitmap in
     * getRestReportView.
     */
    private int mHowBig;
    private FragmentActivity mActivity;
    private DbNormalUtils mDbUtils;
    /**
     * The caller's list itself, not a copy; getCount, every binder and setHeadRedirectArrow read
     * it by position, so edits to it only show on screen after notifyDataSetChanged rebuilds the
     * pages.
     */
    private List<ISyncData> mDataList;
    private LayoutInflater mInflater;
    /**
     * Optional host callback for page arrows, edit and period actions; it stays null until
     * setOnHormoneAdapterClick, and every click handler checks it for null before calling, so taps
     * do nothing without it.
     */
    private OnHormonePagerAdapterClick onHormoneAdapterClick = null;
    /**
     * Booking guide shown under the overall suggestion; it is null until setHormonBook, and while
     * null setAllResultAndBookBtn and setHormoneBook hide the guide text.
     */
    private HormoneBook mHormoneBook;
    /**
     * Selects which report kind every page shows, and with it the layout, the cast applied to each
     * ISyncData, the export title, the ask-doctor type and the forum target; it defaults to 2, the
     * rest-report layout.
     */
    private int mHormoneType = 2;
    /**
     * Links filled by setGoHealthReport from the record it binds, whose click listeners keep their
     * own copies taken when the page is bound; they are instance fields, not locals, so they hold
     * the values of the last record bound.
     */
    private String reportUrl = "", originalReport = "";//H5报告链接

    /**
     * Stores the activity, which is used as Context for inflating, colors, toasts, dialogs and
     * launching screens, and keeps the list reference; the DbManager instance is only used by
     * getLastEarlyPregnancy to look up earlier early-pregnancy reports.
     */
    HormonePagerAdapter(FragmentActivity mActivity, List<ISyncData> dataList) {
        this.mActivity = mActivity;
        this.mDataList = dataList;
        mHowBig = DensityUtil.dip2px(90.0F);
        mDbUtils = DbNormalUtils.getInstance(mActivity);
        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getHormoneType() {
        return mHormoneType;
    }

    /**
     * Only stores the new type; no refresh is triggered here, so pages already built keep their
     * old layout until the host calls notifyDataSetChanged, after which POSITION_NONE forces every
     * page to be rebuilt with this type.
     */
    void setHormoneType(int hormoneType) {
        mHormoneType = hormoneType;
    }

    @Override
    public int getCount() {
        // One page per record, so an empty list gives a pager with no pages and no binder ever
        // runs.
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page View itself as the page key, so identity comparison is
        // all the pager needs to match a key to its view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages shown in the pager are always built with isForExport false; the export path calls
        // the binders directly with true and never adds its view to a container.
        View view = getView(container, position, false);
        // Index 0 puts the page first among the container's children; the pager positions pages
        // itself, so child order does not decide where a page appears.
        container.addView(view, 0);
        return view;
    }

    /**
     * Dispatches on mHormoneType to the builder for that report kind; each builder casts
     * mDataList.get(position) to its own class, so the list must hold only the type that matches
     * mHormoneType or a ClassCastException follows.
     */
    private View getView(ViewGroup container, int position, boolean isForExport) {
        View view = null;
        switch (mHormoneType) {
            case 3:
                view = getSemenView(container, position, isForExport);
                break;
            case 2:
                view = getRestReportView(container, position, isForExport);
                break;
            case 1:
                view = getOvarianReserveView(container, position, isForExport);
                break;
            case 4:
                view = getThyroidView(container, position, isForExport);
                break;
            case 5:
                view = getSexHormoneView(container, position, isForExport);
                break;
            case 6:
                view = getEarlyPregnancyView(container, position, isForExport);
                break;
        }
        return view;
    }

    /**
     * Inflates the thyroid layout without attaching it, so the caller decides where the view goes,
     * then fills it with setThyroidContent.
     */
    private View getThyroidView(ViewGroup container, int position, boolean isForExport) {
        Thyroid thyroid = (Thyroid) mDataList.get(position);
        View view = mInflater.inflate(R.layout.thyroid_item, container, false);
        setThyroidContent(view, thyroid, position, isForExport);
        return view;
    }

    /**
     * Fills a thyroid page: the date header, seven test rows built from the shared row layout,
     * then the common helpers. getExportBitmap also calls this directly on a view inflated with no
     * parent when exporting.
     */
    private void setThyroidContent(View view, Thyroid thyroid, int position, boolean isForExport) {
        AnalyzeResult analyzeResult = thyroid.getAnalyzeResult();
        TextView tv_check_date = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
        tv_check_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", thyroid.getDate()));
        boolean isHaveOriginal = !TextUtils.isEmpty(thyroid.getOriginal_report());
        // Export images leave out the photo title bar; the export header from setExportHead is
        // shown in its place.
        if (isForExport) {//生成文件隐藏拍照片标题
            ViewUtils.findView(view, R.id.rl_title_real).setVisibility(View.GONE);
        }

        ViewGroup ll_item_container = (ViewGroup) ViewUtils.findView(view, R.id.ll_item_container);
        // Rows are created and added in a fixed order with item codes 1 to 7; the same code
        // selects the row name and code from Thyroid, the level from analyzeResult, and the value,
        // unit and min/max range of that test.
        View tt3 = getThyroidTestItemView(1, thyroid.getTt3(), thyroid.getTt3_unit(), analyzeResult.get(1), Thyroid.getRangeList(thyroid.getTt3(), thyroid.getTt3_minValue(), thyroid.getTt3_maxValue()), isForExport, ll_item_container);
        ll_item_container.addView(tt3);
        View tt4 = getThyroidTestItemView(2, thyroid.getTt4(), thyroid.getTt4_unit(), analyzeResult.get(2), Thyroid.getRangeList(thyroid.getTt4(), thyroid.getTt4_minValue(), thyroid.getTt4_maxValue()), isForExport, ll_item_container);
        ll_item_container.addView(tt4);
        View tsh = getThyroidTestItemView(3, thyroid.getTsh(), thyroid.getTsh_unit(), analyzeResult.get(3), Thyroid.getRangeList(thyroid.getTsh(), thyroid.getTsh_minValue(), thyroid.getTsh_maxValue()), isForExport, ll_item_container);
        ll_item_container.addView(tsh);
        View ft3 = getThyroidTestItemView(4, thyroid.getFt3(), thyroid.getFt3_unit(), analyzeResult.get(4), Thyroid.getRangeList(thyroid.getFt3(), thyroid.getFt3_minValue(), thyroid.getFt3_maxValue()), isForExport, ll_item_container);
        ll_item_container.addView(ft3);
        View ft4 = getThyroidTestItemView(5, thyroid.getFt4(), thyroid.getFt4_unit(), analyzeResult.get(5), Thyroid.getRangeList(thyroid.getFt4(), thyroid.getFt4_minValue(), thyroid.getFt4_maxValue()), isForExport, ll_item_container);
        ll_item_container.addView(ft4);
        View tpo_ab = getThyroidTestItemView(6, thyroid.getTpo_ab(), thyroid.getTpo_ab_unit(), analyzeResult.get(6), Thyroid.getRangeList(thyroid.getTpo_ab(), thyroid.getTpo_ab_minValue(), thyroid.getTpo_ab_maxValue()), isForExport, ll_item_container);
        ll_item_container.addView(tpo_ab);
        View tg_ab = getThyroidTestItemView(7, thyroid.getTg_ab(), thyroid.getTg_ab_unit(), analyzeResult.get(7), Thyroid.getRangeList(thyroid.getTg_ab(), thyroid.getTg_ab_minValue(), thyroid.getTg_ab_maxValue()), isForExport, ll_item_container);
        ll_item_container.addView(tg_ab);

        // The common helpers run after the rows because they only touch named views of the page
        // layout and do not depend on the rows; the abnormal tip reads the same analyzeResult that
        // coloured the rows.
        setAllResultAndBookBtn(view, getAllResult(analyzeResult.getSuggestions()), isForExport);
        setRemarks(view, thyroid.getRemarks());
        setHeadTip(view, analyzeResult, isForExport);
        showNewImg(view, thyroid.isNewReport());
        setHeadRedirectArrow(view, position, isForExport);
        setExportHead(view, getExportTitle(), (int) thyroid.getDate(), "", isForExport);
        // The GoHealth head with name, gender and age is shown only when the record carries an
        // original report link; an empty link hides it.
        setGoHealthHead(view, thyroid, TextUtils.isEmpty(thyroid.getOriginal_report()));
        setBottomBtn(view, thyroid, position, isForExport, isHaveOriginal);
    }

    /**
     * Used only by the rest-report page, which has no overall suggestion block; it checks
     * mHormoneBook itself and, when it is set and the page is not for export, shows the guide text
     * followed by a tappable coloured button text.
     */
    private void setHormoneBook(View view, boolean isForExport) {
        TextView tv_book_guide = (TextView) ViewUtils.findView(view, R.id.tv_book_guide);
        if (mHormoneBook != null && !isForExport) {
            if (!TextUtils.isEmpty(mHormoneBook.getGuide())) {
                // Six leading spaces give the same first-line indent that getAllResult puts before
                // each suggestion.
                tv_book_guide.setText("      " + mHormoneBook.getGuide());
            }
            if (!TextUtils.isEmpty(mHormoneBook.getButton())) {
                SpannableString spannableString = new SpannableString(mHormoneBook.getButton());
                // The whole button text becomes one ClickableSpan; a tap opens the booking URL in
                // CommonActivity's web view and logs an event, but only when the URL is not empty.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!TextUtils.isEmpty(mHormoneBook.getUrl())) {
                            CommonActivity.openUrl(mActivity, mHormoneBook.getUrl());
                            AnalyticsEvents.reportEvent("化验单", "列表", "一键预约");
                        }
                    }
                }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colour span over the same full range, so the button text stands out from the
                // guide text it is appended to.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.hormone_book_color)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_book_guide.append(spannableString);
                // The long-click listener returns true to consume long presses on the guide, so a
                // long press does not fall through to the view's default long-click handling.
                tv_book_guide.setOnLongClickListener(v -> true);
                // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set;
                // without this line the booking text would show but not respond.
                tv_book_guide.setMovementMethod(LinkMovementMethod.getInstance());
            }
            tv_book_guide.setVisibility(View.VISIBLE);
        } else {
            tv_book_guide.setVisibility(View.GONE);
        }
    }

    /**
     * Same rendering as setHormoneBook, but visibility comes from the caller's flag; it
     * dereferences mHormoneBook without a null check, which holds because setAllResultAndBookBtn
     * only passes true when mHormoneBook is non-null.
     */
    private void setHormoneBookView(View view, boolean isShowSuggestion, boolean isForExport) {
        TextView tv_book_guide = (TextView) ViewUtils.findView(view, R.id.tv_book_guide);
        if (isShowSuggestion && !isForExport) {
            if (!TextUtils.isEmpty(mHormoneBook.getGuide())) {
                tv_book_guide.setText("      " + mHormoneBook.getGuide());
            }
            if (!TextUtils.isEmpty(mHormoneBook.getButton())) {
                SpannableString spannableString = new SpannableString(mHormoneBook.getButton());
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!TextUtils.isEmpty(mHormoneBook.getUrl())) {
                            CommonActivity.openUrl(mActivity, mHormoneBook.getUrl());
                            AnalyticsEvents.reportEvent("化验单", "列表", "一键预约");
                        }
                    }
                }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.hormone_book_color)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_book_guide.append(spannableString);
                tv_book_guide.setOnLongClickListener(v -> true);
                tv_book_guide.setMovementMethod(LinkMovementMethod.getInstance());
            }
            tv_book_guide.setVisibility(View.VISIBLE);
        } else {
            tv_book_guide.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the semen layout without attaching it and fills it through setSemenContent.
     */
    private View getSemenView(ViewGroup container, int position, boolean isForExport) {
        Semen semen = (Semen) mDataList.get(position);
        View view = mInflater.inflate(R.layout.semen_item, container, false);
        setSemenContent(view, semen, position, false);
        return view;
    }

    //精液常规视图
    private void setSemenContent(View view, Semen semen, int position, boolean isForExport) {
        // Fills a semen page. Each setSemen helper binds one test row by fixed ids and reads its
        // level from analyzeResult with its own key from 1 to 20; rows with no level key only show
        // the value. The same method runs for export from getExportBitmap.
        AnalyzeResult analyzeResult = semen.getAnalyzeResult();
        TextView tv_check_date = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
        tv_check_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", semen.getDate()));

        //导出生成文件隐藏拍照片标题
        if (isForExport) {
            ViewUtils.findView(view, R.id.rl_title_real).setVisibility(View.GONE);
        }

        // The row helpers are independent of each other and only touch their own ids, so their
        // order does not change the result; the summary helpers run after them.
        setSemenVOL(view, semen, analyzeResult, isForExport);
        setSemenAGGL1(view, semen, analyzeResult, isForExport);
        setSemenAPPR1(view, semen, analyzeResult, isForExport);
        setSemenQW(view, semen, analyzeResult, isForExport);
        setSemenPH(view, semen, analyzeResult, isForExport);
        setSemenABS(view, semen, analyzeResult, isForExport);
        setSemenLiquefy(view, semen, analyzeResult, isForExport);
        setSemenYH(view, semen, analyzeResult, isForExport);
        setSemenTotal(view, semen, analyzeResult, isForExport);
        setSemenDensity(view, semen, analyzeResult, isForExport);
        setSemenDetectedtotal(view, semen, analyzeResult, isForExport);
        setSemenAbnormalrate(view, semen, analyzeResult, isForExport);
        setSemenWBC(view, semen, analyzeResult, isForExport);
        setSemenRBC(view, semen, analyzeResult, isForExport);
        setSemenMsctotal(view, semen, analyzeResult, isForExport);
        setSemenMSC(view, semen, analyzeResult, isForExport);
        setSemenLivingrate(view, semen, analyzeResult, isForExport);
        setSemenAlv(view, semen, analyzeResult, isForExport);
        setSemenBlv(view, semen, analyzeResult, isForExport);
        setSemenClv(view, semen, analyzeResult, isForExport);
        setSemenDlv(view, semen, analyzeResult, isForExport);
        setSemenFUNCS(view, semen, analyzeResult, isForExport);
        setSemenFSC(view, semen, analyzeResult, isForExport);
        setSemenLivingindex(view, semen, analyzeResult, isForExport);

        setAllResultAndBookBtn(view, getAllResult(analyzeResult.getSuggestions()), isForExport);
        setRemarks(view, semen.getRemarks());
        setHeadTip(view, analyzeResult, isForExport);
        showNewImg(view, semen.isNewReport());
        // Semen pages always get the edit label, because false is passed for the original-report
        // flag, unlike the thyroid, ovarian, sex-hormone and early-pregnancy pages.
        setBottomBtn(view, semen, position, isForExport, false);
        setHeadRedirectArrow(view, position, isForExport);//初始化切换化验单按钮
        setExportHead(view, getExportTitle(), (int) semen.getDate(), "", isForExport);//设置导出后的标头
        setGoHealthHead(view, semen, TextUtils.isEmpty(semen.getOriginal_report()));//设置独立报告的头部信息
    }

    /**
     * Binds the VOL row, the model for most numeric semen rows. A value of 0 counts as not
     * recorded. A level of 0 means no result, so tapping the badge toggles the normal-range text;
     * any other level makes the tap toggle the range indicator.
     */
    private void setSemenVOL(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_VOL_value = (TextView) ViewUtils.findView(view, R.id.tv_VOL_value);
        final TextView tv_VOL_result = (TextView) ViewUtils.findView(view, R.id.tv_VOL_result);
        TextView tv_VOL_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_VOL_notrecord);
        LinearLayout ll_VOL_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_VOL_value);
        final TextView tv_VOL_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_VOL_result_desc);
        final RangeIndicatorView rang_VOL_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_VOL_indicator);

        //数据未记录
        if (semen.getVol() == 0) {
            tv_VOL_notrecord.setVisibility(View.VISIBLE);
            ll_VOL_value.setVisibility(View.GONE);
            tv_VOL_result.setText("范围");
            tv_VOL_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_VOL_notrecord.setVisibility(View.GONE);
            ll_VOL_value.setVisibility(View.VISIBLE);
            tv_VOL_value.setText(NumberUtil.formatFloat(semen.getVol()));
        }
        //化验结果
        boolean isNoResult;
        // Key 1 in analyzeResult is this row's level; the key has to match the item code that is
        // passed to Semen.getNormalRange and Semen.getRangeList below, or the badge and the range
        // would describe different tests.
        int result = analyzeResult.get(1);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        // A non-zero level replaces the badge text and background, which also overrides the 范围
        // label set above when the value was missing but a level still exists.
        if (!isNoResult) {
            tv_VOL_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_VOL_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            // The normal-range text is only filled when there is no level; with a level the range
            // indicator explains the value instead.
            tv_VOL_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(1, "")));
        }
        // Colour is set for both cases; getTextResultColor gives grey for 0, 1 and 6 and white for
        // the other levels, which sit on the low or high backgrounds.
        tv_VOL_result.setTextColor(getTextResultColor(result));
        // Indicator data is set on every path, even for an unrecorded 0 value, because tapping a
        // badge with a level can reveal the indicator at any time.
        rang_VOL_indicator.setDataList(Semen.getRangeList(1, semen.getVol()));
        // The anonymous listener needs an effectively final copy of the flag; it is fixed when the
        // row is bound and does not change later.
        final boolean finalIsNoResult = isNoResult;
        tv_VOL_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                // Each tap flips one view between VISIBLE and GONE, so two taps restore the
                // starting state the layout defined.
                if (finalIsNoResult) {
                    tv_VOL_result_desc.setVisibility(tv_VOL_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_VOL_indicator.setVisibility(rang_VOL_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Binds AGGL1, a text value where an empty string means not recorded. There is no range
     * indicator; the tap always toggles the normal-range text, and the divider line is shown
     * exactly when that text is hidden.
     */
    private void setSemenAGGL1(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_AGGL1_value = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_value);
        TextView tv_AGGL1_result = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_result);
        TextView tv_AGGL1_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_notrecord);
        final TextView tv_AGGL1_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_result_desc);
        final View view_line_AGGL1 = ViewUtils.findView(view, R.id.view_line_AGGL1);

        //数据未记录
        if (TextUtils.isEmpty(semen.getAggl1())) {
            tv_AGGL1_notrecord.setVisibility(View.VISIBLE);
            tv_AGGL1_value.setVisibility(View.GONE);
            tv_AGGL1_result.setText("范围");
            tv_AGGL1_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_AGGL1_notrecord.setVisibility(View.GONE);
            tv_AGGL1_value.setVisibility(View.VISIBLE);
            tv_AGGL1_value.setText(semen.getAggl1());
        }
        //化验结果
        int result = analyzeResult.get(2);
        // Only a non-zero level (key 2) changes the badge; otherwise the badge keeps the 范围 label
        // from the empty branch or the layout default.
        if (result != 0) {
            tv_AGGL1_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_AGGL1_result.setBackgroundResource(getTextResultBg(result, isForExport));
        }
        tv_AGGL1_result.setTextColor(getTextResultColor(result));
        // Unlike VOL, the normal-range text is always filled, because it is the only detail this
        // row can show.
        tv_AGGL1_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(2, "")));
        tv_AGGL1_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                // The divider and the description take turns: when the description opens, the line
                // is hidden so the two do not stack under the row.
                if (tv_AGGL1_result_desc.getVisibility() == View.VISIBLE) {
                    tv_AGGL1_result_desc.setVisibility(View.GONE);
                    view_line_AGGL1.setVisibility(View.VISIBLE);
                } else {
                    tv_AGGL1_result_desc.setVisibility(View.VISIBLE);
                    view_line_AGGL1.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same text-value pattern as AGGL1 with level key 3 and its own ids; an empty string means not
     * recorded and the tap toggles the normal-range text and divider.
     */
    private void setSemenAPPR1(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_APPR1_value = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_value);
        TextView tv_APPR1_result = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_result);
        TextView tv_APPR1_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_notrecord);
        final TextView tv_APPR1_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_result_desc);
        final View view_line_APPR1 = ViewUtils.findView(view, R.id.view_line_APPR1);

        //数据未记录
        if (TextUtils.isEmpty(semen.getAppr1())) {
            tv_APPR1_notrecord.setVisibility(View.VISIBLE);
            tv_APPR1_value.setVisibility(View.GONE);
            tv_APPR1_result.setText("范围");
            tv_APPR1_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_APPR1_notrecord.setVisibility(View.GONE);
            tv_APPR1_value.setVisibility(View.VISIBLE);
            tv_APPR1_value.setText(semen.getAppr1());
        }
        //化验结果
        int result = analyzeResult.get(3);
        if (result != 0) {
            tv_APPR1_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_APPR1_result.setBackgroundResource(getTextResultBg(result, isForExport));
        }
        tv_APPR1_result.setTextColor(getTextResultColor(result));
        tv_APPR1_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(3, "")));
        tv_APPR1_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (tv_APPR1_result_desc.getVisibility() == View.VISIBLE) {
                    tv_APPR1_result_desc.setVisibility(View.GONE);
                    view_line_APPR1.setVisibility(View.VISIBLE);
                } else {
                    tv_APPR1_result_desc.setVisibility(View.VISIBLE);
                    view_line_APPR1.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Display-only row with no level, badge or range; an empty string shows the not-recorded text
     * instead of the value.
     */
    private void setSemenQW(View view, Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_QW_value = (TextView) ViewUtils.findView(view, R.id.tv_QW_value);
        TextView tv_QW_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_QW_notrecord);
        if (TextUtils.isEmpty(semen.getQw())) {
            tv_QW_notrecord.setVisibility(View.VISIBLE);
            tv_QW_value.setVisibility(View.GONE);
        } else {
            tv_QW_notrecord.setVisibility(View.GONE);
            tv_QW_value.setVisibility(View.VISIBLE);
            tv_QW_value.setText(semen.getQw());
        }
    }

    /**
     * Numeric row in the VOL pattern with key 4; a pH of 0 is treated as not recorded, and
     * formatFloat turns the stored float into the shown text.
     */
    private void setSemenPH(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_PH_value = (TextView) ViewUtils.findView(view, R.id.tv_PH_value);
        final TextView tv_PH_result = (TextView) ViewUtils.findView(view, R.id.tv_PH_result);
        TextView tv_PH_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_PH_notrecord);
        LinearLayout ll_PH_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_PH_value);
        final RangeIndicatorView rang_PH_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_PH_indicator);
        final TextView tv_PH_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_PH_result_desc);
        //数据未记录
        if (semen.getPh() == 0) {
            tv_PH_notrecord.setVisibility(View.VISIBLE);
            ll_PH_value.setVisibility(View.GONE);
            tv_PH_result.setText("范围");
            tv_PH_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_PH_notrecord.setVisibility(View.GONE);
            ll_PH_value.setVisibility(View.VISIBLE);
            tv_PH_value.setText(NumberUtil.formatFloat(semen.getPh()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(4);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_PH_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_PH_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_PH_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(4, "")));
        }
        tv_PH_result.setTextColor(getTextResultColor(result));
        rang_PH_indicator.setDataList(Semen.getRangeList(4, semen.getPh()));
        final boolean finalIsNoResult = isNoResult;
        tv_PH_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_PH_result_desc.setVisibility(tv_PH_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_PH_indicator.setVisibility(rang_PH_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for abstinency with key 5; a value of 0 means not recorded.
     */
    private void setSemenABS(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_ABS_value = (TextView) ViewUtils.findView(view, R.id.tv_ABS_value);
        final TextView tv_ABS_result = (TextView) ViewUtils.findView(view, R.id.tv_ABS_result);
        TextView tv_ABS_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_ABS_notrecord);
        LinearLayout ll_ABS_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_ABS_value);
        final RangeIndicatorView rang_ABS_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_ABS_indicator);
        final TextView tv_ABS_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_ABS_result_desc);
        //数据未记录
        if (semen.getAbstinency() == 0) {
            tv_ABS_notrecord.setVisibility(View.VISIBLE);
            ll_ABS_value.setVisibility(View.GONE);
            tv_ABS_result.setText("范围");
            tv_ABS_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_ABS_notrecord.setVisibility(View.GONE);
            ll_ABS_value.setVisibility(View.VISIBLE);
            tv_ABS_value.setText(NumberUtil.formatFloat(semen.getAbstinency()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(5);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_ABS_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_ABS_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_ABS_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(5, "")));
        }
        tv_ABS_result.setTextColor(getTextResultColor(result));
        rang_ABS_indicator.setDataList(Semen.getRangeList(5, semen.getAbstinency()));
        final boolean finalIsNoResult = isNoResult;
        tv_ABS_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_ABS_result_desc.setVisibility(tv_ABS_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_ABS_indicator.setVisibility(rang_ABS_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Liquefy row with key 6 uses the AGGL1 toggle style, but a level of 0 makes the badge
     * INVISIBLE rather than GONE, so the row keeps the badge's space and its alignment.
     */
    private void setSemenLiquefy(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_ml_value = (TextView) ViewUtils.findView(view, R.id.tv_ml_value);
        TextView tv_ml_result = (TextView) ViewUtils.findView(view, R.id.tv_ml_result);
        TextView tv_ml_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_ml_notrecord);
        LinearLayout ll_ml_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_ml_value);
        final TextView tv_ml_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_ml_result_desc);
        final View view_line_ml = ViewUtils.findView(view, R.id.view_line_ml);
        //数据未记录
        if (semen.getLiquefy() == 0) {
            tv_ml_notrecord.setVisibility(View.VISIBLE);
            ll_ml_value.setVisibility(View.GONE);
            tv_ml_result.setText("范围");
            tv_ml_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_ml_notrecord.setVisibility(View.GONE);
            ll_ml_value.setVisibility(View.VISIBLE);
            tv_ml_value.setText(NumberUtil.formatFloat(semen.getLiquefy()));
        }
        //化验结果
        int result = analyzeResult.get(6);
        if (result == 0) {
            tv_ml_result.setVisibility(View.INVISIBLE);
        } else {
            tv_ml_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_ml_result.setBackgroundResource(getTextResultBg(result, isForExport));
        }
        tv_ml_result.setTextColor(getTextResultColor(result));
        tv_ml_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(6, "")));
        tv_ml_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (tv_ml_result_desc.getVisibility() == View.VISIBLE) {
                    tv_ml_result_desc.setVisibility(View.GONE);
                    view_line_ml.setVisibility(View.VISIBLE);
                } else {
                    tv_ml_result_desc.setVisibility(View.VISIBLE);
                    view_line_ml.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * VOL pattern for liquefy time with key 7; a time of 0 means not recorded.
     */
    private void setSemenYH(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_YH_value = (TextView) ViewUtils.findView(view, R.id.tv_YH_value);
        final TextView tv_YH_result = (TextView) ViewUtils.findView(view, R.id.tv_YH_result);
        TextView tv_YH_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_YH_notrecord);
        LinearLayout ll_YH_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_YH_value);
        final TextView tv_YH_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_YH_result_desc);
        final RangeIndicatorView rang_YH_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_YH_indicator);

        //数据未记录
        if (semen.getLiquefy_time() == 0) {
            tv_YH_notrecord.setVisibility(View.VISIBLE);
            ll_YH_value.setVisibility(View.GONE);
            tv_YH_result.setText("范围");
            tv_YH_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_YH_notrecord.setVisibility(View.GONE);
            ll_YH_value.setVisibility(View.VISIBLE);
            tv_YH_value.setText(NumberUtil.formatFloat(semen.getLiquefy_time()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(7);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_YH_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_YH_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_YH_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(7, "")));
        }
        tv_YH_result.setTextColor(getTextResultColor(result));
        rang_YH_indicator.setDataList(Semen.getRangeList(7, semen.getLiquefy_time()));
        final boolean finalIsNoResult = isNoResult;
        tv_YH_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_YH_result_desc.setVisibility(tv_YH_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_YH_indicator.setVisibility(rang_YH_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Total is stored as text, so emptiness marks it as not recorded, while the indicator needs a
     * number parsed from that text.
     */
    private void setSemenTotal(View  view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_total_value = (TextView) ViewUtils.findView(view, R.id.tv_total_value);
        final TextView tv_total_result = (TextView) ViewUtils.findView(view, R.id.tv_total_result);
        TextView tv_total_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_total_notrecord);
        LinearLayout ll_total_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_total_value);
        final RangeIndicatorView rang_total_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_total_indicator);
        final TextView tv_total_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_total_result_desc);
        //数据未记录
        if (TextUtils.isEmpty(semen.getTotal_sample())) {
            tv_total_notrecord.setVisibility(View.VISIBLE);
            ll_total_value.setVisibility(View.GONE);
            tv_total_result.setText("范围");
            tv_total_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_total_notrecord.setVisibility(View.GONE);
            ll_total_value.setVisibility(View.VISIBLE);
            tv_total_value.setText(semen.getTotal_sample());
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(8);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_total_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_total_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_total_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(8, "")));
        }
        tv_total_result.setTextColor(getTextResultColor(result));
        // parseFloat falls back to 0.0 when the text is empty or not a number, so the indicator is
        // still built, at the zero position.
        rang_total_indicator.setDataList(Semen.getRangeList(8, NumberUtil.parseFloat(semen.getTotal_sample(), 0.0F)));
        final boolean finalIsNoResult = isNoResult;
        tv_total_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_total_result_desc.setVisibility(tv_total_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_total_indicator.setVisibility(rang_total_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for density with key 9; 0 means not recorded.
     */
    private void setSemenDensity(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_density_value = (TextView) ViewUtils.findView(view, R.id.tv_density_value);
        final TextView tv_density_result = (TextView) ViewUtils.findView(view, R.id.tv_density_result);
        TextView tv_density_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_density_notrecord);
        LinearLayout ll_density_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_density_value);
        final RangeIndicatorView rang_density_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_density_indicator);
        final TextView tv_density_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_density_result_desc);
        //数据未记录
        if (semen.getDensity() == 0) {
            tv_density_notrecord.setVisibility(View.VISIBLE);
            ll_density_value.setVisibility(View.GONE);
            tv_density_result.setText("范围");
            tv_density_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_density_notrecord.setVisibility(View.GONE);
            ll_density_value.setVisibility(View.VISIBLE);
            tv_density_value.setText(NumberUtil.formatFloat(semen.getDensity()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(9);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_density_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_density_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_density_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(9, "")));
        }
        tv_density_result.setTextColor(getTextResultColor(result));
        rang_density_indicator.setDataList(Semen.getRangeList(9, semen.getDensity()));
        final boolean finalIsNoResult = isNoResult;
        tv_density_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_density_result_desc.setVisibility(tv_density_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_density_indicator.setVisibility(rang_density_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Display-only row: no level key, no badge and no range; 0 shows the not-recorded text.
     */
    private void setSemenDetectedtotal(View view, Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_detectedtotal_value = (TextView) ViewUtils.findView(view, R.id.tv_detectedtotal_value);
        TextView tv_detectedtotal_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_detectedtotal_notrecord);
        LinearLayout ll_detectedtotal_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_detectedtotal_value);
        //数据未记录
        if (semen.getDetectedtotal() == 0) {
            tv_detectedtotal_notrecord.setVisibility(View.VISIBLE);
            ll_detectedtotal_value.setVisibility(View.GONE);
        } else {
            tv_detectedtotal_notrecord.setVisibility(View.GONE);
            ll_detectedtotal_value.setVisibility(View.VISIBLE);
            tv_detectedtotal_value.setText(NumberUtil.formatFloat(semen.getDetectedtotal()));
        }
    }

    /**
     * VOL pattern for abnormal rate with key 10.
     */
    private void setSemenAbnormalrate(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_abnormalrate_value = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_value);
        final TextView tv_abnormalrate_result = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_result);
        TextView tv_abnormalrate_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_notrecord);
        LinearLayout ll_abnormalrate_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_abnormalrate_value);
        final RangeIndicatorView rang_abnormalrate_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_abnormalrate_indicator);
        final TextView tv_abnormalrate_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_result_desc);
        //数据未记录
        if (semen.getAbnormalrate() == 0) {
            tv_abnormalrate_notrecord.setVisibility(View.VISIBLE);
            ll_abnormalrate_value.setVisibility(View.GONE);
            tv_abnormalrate_result.setText("范围");
            tv_abnormalrate_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_abnormalrate_notrecord.setVisibility(View.GONE);
            ll_abnormalrate_value.setVisibility(View.VISIBLE);
            tv_abnormalrate_value.setText(NumberUtil.formatFloat(semen.getAbnormalrate()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(10);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_abnormalrate_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_abnormalrate_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_abnormalrate_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(10, "")));
        }
        tv_abnormalrate_result.setTextColor(getTextResultColor(result));
        rang_abnormalrate_indicator.setDataList(Semen.getRangeList(10, semen.getAbnormalrate()));
        final boolean finalIsNoResult = isNoResult;
        tv_abnormalrate_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_abnormalrate_result_desc.setVisibility(tv_abnormalrate_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_abnormalrate_indicator.setVisibility(rang_abnormalrate_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for WBC with key 11.
     */
    private void setSemenWBC(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_WBC_value = (TextView) ViewUtils.findView(view, R.id.tv_WBC_value);
        final TextView tv_WBC_result = (TextView) ViewUtils.findView(view, R.id.tv_WBC_result);
        TextView tv_WBC_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_WBC_notrecord);
        LinearLayout ll_WBC_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_WBC_value);
        final RangeIndicatorView rang_WBC_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_WBC_indicator);
        final TextView tv_WBC_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_WBC_result_desc);
        //数据未记录
        if (semen.getWbc() == 0) {
            tv_WBC_notrecord.setVisibility(View.VISIBLE);
            ll_WBC_value.setVisibility(View.GONE);
            tv_WBC_result.setText("范围");
            tv_WBC_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_WBC_notrecord.setVisibility(View.GONE);
            ll_WBC_value.setVisibility(View.VISIBLE);
            tv_WBC_value.setText(NumberUtil.formatFloat(semen.getWbc()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(11);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_WBC_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_WBC_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_WBC_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(11, "")));
        }
        tv_WBC_result.setTextColor(getTextResultColor(result));
        rang_WBC_indicator.setDataList(Semen.getRangeList(11, semen.getWbc()));
        final boolean finalIsNoResult = isNoResult;
        tv_WBC_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_WBC_result_desc.setVisibility(tv_WBC_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_WBC_indicator.setVisibility(rang_WBC_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for RBC with key 12.
     */
    private void setSemenRBC(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_RBC_value = (TextView) ViewUtils.findView(view, R.id.tv_RBC_value);
        final TextView tv_RBC_result = (TextView) ViewUtils.findView(view, R.id.tv_RBC_result);
        TextView tv_RBC_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_RBC_notrecord);
        LinearLayout ll_RBC_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_RBC_value);
        final RangeIndicatorView rang_RBC_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_RBC_indicator);
        final TextView tv_RBC_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_RBC_result_desc);
        //数据未记录
        if (semen.getRbc() == 0) {
            tv_RBC_notrecord.setVisibility(View.VISIBLE);
            ll_RBC_value.setVisibility(View.GONE);
            tv_RBC_result.setText("范围");
            tv_RBC_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_RBC_notrecord.setVisibility(View.GONE);
            ll_RBC_value.setVisibility(View.VISIBLE);
            tv_RBC_value.setText(NumberUtil.formatFloat(semen.getRbc()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(12);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_RBC_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_RBC_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_RBC_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(12, "")));
        }
        tv_RBC_result.setTextColor(getTextResultColor(result));
        rang_RBC_indicator.setDataList(Semen.getRangeList(12, semen.getRbc()));
        final boolean finalIsNoResult = isNoResult;
        tv_RBC_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_RBC_result_desc.setVisibility(tv_RBC_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_RBC_indicator.setVisibility(rang_RBC_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Display-only row like detectedtotal; 0 means not recorded.
     */
    private void setSemenMsctotal(View view, Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_msctotal_value = (TextView) ViewUtils.findView(view, R.id.tv_msctotal_value);
        TextView tv_msctotal_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_msctotal_notrecord);
        LinearLayout ll_msctotal_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_msctotal_value);
        //数据未记录
        if (semen.getMsctotal() == 0) {
            tv_msctotal_notrecord.setVisibility(View.VISIBLE);
            ll_msctotal_value.setVisibility(View.GONE);
        } else {
            tv_msctotal_notrecord.setVisibility(View.GONE);
            ll_msctotal_value.setVisibility(View.VISIBLE);
            tv_msctotal_value.setText(NumberUtil.formatFloat(semen.getMsctotal()));
        }
    }

    /**
     * VOL pattern for MSC with key 13.
     */
    private void setSemenMSC(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_MSC_value = (TextView) ViewUtils.findView(view, R.id.tv_MSC_value);
        final TextView tv_MSC_result = (TextView) ViewUtils.findView(view, R.id.tv_MSC_result);
        TextView tv_MSC_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_MSC_notrecord);
        LinearLayout ll_MSC_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_MSC_value);
        final RangeIndicatorView rang_MSC_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_MSC_indicator);
        final TextView tv_MSC_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_MSC_result_desc);
        //数据未记录
        if (semen.getMsc() == 0) {
            tv_MSC_notrecord.setVisibility(View.VISIBLE);
            ll_MSC_value.setVisibility(View.GONE);
            tv_MSC_result.setText("范围");
            tv_MSC_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_MSC_notrecord.setVisibility(View.GONE);
            ll_MSC_value.setVisibility(View.VISIBLE);
            tv_MSC_value.setText(NumberUtil.formatFloat(semen.getMsc()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(13);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_MSC_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_MSC_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_MSC_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(13, "")));
        }
        tv_MSC_result.setTextColor(getTextResultColor(result));
        rang_MSC_indicator.setDataList(Semen.getRangeList(13, semen.getMsc()));
        final boolean finalIsNoResult = isNoResult;
        tv_MSC_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_MSC_result_desc.setVisibility(tv_MSC_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_MSC_indicator.setVisibility(rang_MSC_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for living rate with key 14.
     */
    private void setSemenLivingrate(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_livingrate_value = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_value);
        final TextView tv_livingrate_result = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_result);
        TextView tv_livingrate_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_notrecord);
        LinearLayout ll_livingrate_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_livingrate_value);
        final RangeIndicatorView rang_livingrate_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_livingrate_indicator);
        final TextView tv_livingrate_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_result_desc);
        //数据未记录
        if (semen.getLivingrate() == 0) {
            tv_livingrate_notrecord.setVisibility(View.VISIBLE);
            ll_livingrate_value.setVisibility(View.GONE);
            tv_livingrate_result.setText("范围");
            tv_livingrate_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_livingrate_notrecord.setVisibility(View.GONE);
            ll_livingrate_value.setVisibility(View.VISIBLE);
            tv_livingrate_value.setText(NumberUtil.formatFloat(semen.getLivingrate()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(14);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_livingrate_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_livingrate_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_livingrate_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(14, "")));
        }
        tv_livingrate_result.setTextColor(getTextResultColor(result));
        rang_livingrate_indicator.setDataList(Semen.getRangeList(14, semen.getLivingrate()));
        final boolean finalIsNoResult = isNoResult;
        tv_livingrate_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_livingrate_result_desc.setVisibility(tv_livingrate_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_livingrate_indicator.setVisibility(rang_livingrate_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for alv with key 15.
     */
    private void setSemenAlv(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_alv_value = (TextView) ViewUtils.findView(view, R.id.tv_alv_value);
        final TextView tv_alv_result = (TextView) ViewUtils.findView(view, R.id.tv_alv_result);
        TextView tv_alv_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_alv_notrecord);
        LinearLayout ll_alv_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_alv_value);
        final RangeIndicatorView rang_alv_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_alv_indicator);
        final TextView tv_alv_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_alv_result_desc);
        //数据未记录
        if (semen.getAlv() == 0) {
            tv_alv_notrecord.setVisibility(View.VISIBLE);
            ll_alv_value.setVisibility(View.GONE);
            tv_alv_result.setText("范围");
            tv_alv_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_alv_notrecord.setVisibility(View.GONE);
            ll_alv_value.setVisibility(View.VISIBLE);
            tv_alv_value.setText(NumberUtil.formatFloat(semen.getAlv()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(15);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_alv_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_alv_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_alv_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(15, "")));
        }
        tv_alv_result.setTextColor(getTextResultColor(result));
        rang_alv_indicator.setDataList(Semen.getRangeList(15, semen.getAlv()));
        final boolean finalIsNoResult = isNoResult;
        tv_alv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_alv_result_desc.setVisibility(tv_alv_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_alv_indicator.setVisibility(rang_alv_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Numeric value but AGGL1-style badge with key 16: no range indicator, and the tap toggles the
     * normal-range text against the divider line.
     */
    private void setSemenBlv(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_blv_value = (TextView) ViewUtils.findView(view, R.id.tv_blv_value);
        final TextView tv_blv_result = (TextView) ViewUtils.findView(view, R.id.tv_blv_result);
        TextView tv_blv_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_blv_notrecord);
        LinearLayout ll_blv_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_blv_value);
        final TextView tv_blv_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_blv_result_desc);
        final View view_line_blv = ViewUtils.findView(view, R.id.view_line_blv);
        //数据未记录
        if (semen.getBlv() == 0) {
            tv_blv_notrecord.setVisibility(View.VISIBLE);
            ll_blv_value.setVisibility(View.GONE);
            tv_blv_result.setText("范围");
            tv_blv_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_blv_notrecord.setVisibility(View.GONE);
            ll_blv_value.setVisibility(View.VISIBLE);
            tv_blv_value.setText(NumberUtil.formatFloat(semen.getBlv()));
        }
        //化验结果
        int result = analyzeResult.get(16);
        if (result != 0) {
            tv_blv_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_blv_result.setBackgroundResource(getTextResultBg(result, isForExport));
        }
        tv_blv_result.setTextColor(getTextResultColor(result));
        tv_blv_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(16, "")));
        tv_blv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (tv_blv_result_desc.getVisibility() == View.VISIBLE) {
                    tv_blv_result_desc.setVisibility(View.GONE);
                    view_line_blv.setVisibility(View.VISIBLE);
                } else {
                    tv_blv_result_desc.setVisibility(View.VISIBLE);
                    view_line_blv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Display-only row for clv; there is no level key between blv (16) and dlv (17) for it.
     */
    private void setSemenClv(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_clv_value = (TextView) ViewUtils.findView(view, R.id.tv_clv_value);
        TextView tv_clv_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_clv_notrecord);
        LinearLayout ll_clv_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_clv_value);
        //数据未记录
        if (semen.getClv() == 0) {
            tv_clv_notrecord.setVisibility(View.VISIBLE);
            ll_clv_value.setVisibility(View.GONE);
        } else {
            tv_clv_notrecord.setVisibility(View.GONE);
            ll_clv_value.setVisibility(View.VISIBLE);
            tv_clv_value.setText(NumberUtil.formatFloat(semen.getClv()));
        }
    }

    /**
     * VOL pattern for dlv with key 17.
     */
    private void setSemenDlv(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_dlv_value = (TextView) ViewUtils.findView(view, R.id.tv_dlv_value);
        final TextView tv_dlv_result = (TextView) ViewUtils.findView(view, R.id.tv_dlv_result);
        TextView tv_dlv_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_dlv_notrecord);
        LinearLayout ll_dlv_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_dlv_value);
        final RangeIndicatorView rang_dlv_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_dlv_indicator);
        final TextView tv_dlv_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_dlv_result_desc);
        //数据未记录
        if (semen.getDlv() == 0) {
            tv_dlv_notrecord.setVisibility(View.VISIBLE);
            ll_dlv_value.setVisibility(View.GONE);
            tv_dlv_result.setText("范围");
            tv_dlv_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_dlv_notrecord.setVisibility(View.GONE);
            ll_dlv_value.setVisibility(View.VISIBLE);
            tv_dlv_value.setText(NumberUtil.formatFloat(semen.getDlv()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(17);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_dlv_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_dlv_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_dlv_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(17, "")));
        }
        tv_dlv_result.setTextColor(getTextResultColor(result));
        rang_dlv_indicator.setDataList(Semen.getRangeList(17, semen.getDlv()));
        final boolean finalIsNoResult = isNoResult;
        tv_dlv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_dlv_result_desc.setVisibility(tv_dlv_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_dlv_indicator.setVisibility(rang_dlv_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for FUNCS with key 18.
     */
    private void setSemenFUNCS(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_FUNCS_value = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_value);
        final TextView tv_FUNCS_result = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_result);
        TextView tv_FUNCS_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_notrecord);
        LinearLayout ll_FUNCS_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_FUNCS_value);
        final RangeIndicatorView rang_FUNCS_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_FUNCS_indicator);
        final TextView tv_FUNCS_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_result_desc);
        //数据未记录
        if (semen.getFuncs() == 0) {
            tv_FUNCS_notrecord.setVisibility(View.VISIBLE);
            ll_FUNCS_value.setVisibility(View.GONE);
            tv_FUNCS_result.setText("范围");
            tv_FUNCS_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_FUNCS_notrecord.setVisibility(View.GONE);
            ll_FUNCS_value.setVisibility(View.VISIBLE);
            tv_FUNCS_value.setText(NumberUtil.formatFloat(semen.getFuncs()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(18);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_FUNCS_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_FUNCS_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_FUNCS_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(18, "")));
        }
        tv_FUNCS_result.setTextColor(getTextResultColor(result));
        rang_FUNCS_indicator.setDataList(Semen.getRangeList(18, semen.getFuncs()));
        final boolean finalIsNoResult = isNoResult;
        tv_FUNCS_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_FUNCS_result_desc.setVisibility(tv_FUNCS_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_FUNCS_indicator.setVisibility(rang_FUNCS_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for FSC with key 19.
     */
    private void setSemenFSC(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_FSC_value = (TextView) ViewUtils.findView(view, R.id.tv_FSC_value);
        final TextView tv_FSC_result = (TextView) ViewUtils.findView(view, R.id.tv_FSC_result);
        TextView tv_FSC_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_FSC_notrecord);
        LinearLayout ll_FSC_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_FSC_value);
        final RangeIndicatorView rang_FSC_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_FSC_indicator);
        final TextView tv_FSC_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_FSC_result_desc);
        //数据未记录
        if (semen.getFsc() == 0) {
            tv_FSC_notrecord.setVisibility(View.VISIBLE);
            ll_FSC_value.setVisibility(View.GONE);
            tv_FSC_result.setText("范围");
            tv_FSC_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_FSC_notrecord.setVisibility(View.GONE);
            ll_FSC_value.setVisibility(View.VISIBLE);
            tv_FSC_value.setText(NumberUtil.formatFloat(semen.getFsc()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(19);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_FSC_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_FSC_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_FSC_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(19, "")));
        }
        tv_FSC_result.setTextColor(getTextResultColor(result));
        rang_FSC_indicator.setDataList(Semen.getRangeList(19, semen.getFsc()));
        final boolean finalIsNoResult = isNoResult;
        tv_FSC_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_FSC_result_desc.setVisibility(tv_FSC_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_FSC_indicator.setVisibility(rang_FSC_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * VOL pattern for living index with key 20; this layout has no value container, so the value
     * TextView itself is shown or hidden.
     */
    private void setSemenLivingindex(View view, final Semen semen, AnalyzeResult analyzeResult, boolean isForExport) {
        TextView tv_livingindex_value = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_value);
        final TextView tv_livingindex_result = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_result);
        TextView tv_livingindex_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_notrecord);
        final RangeIndicatorView rang_livingindex_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_livingindex_indicator);
        final TextView tv_livingindex_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_result_desc);
        //数据未记录
        if (semen.getLivingindex() == 0) {
            tv_livingindex_notrecord.setVisibility(View.VISIBLE);
            tv_livingindex_value.setVisibility(View.GONE);
            tv_livingindex_result.setText("范围");
            tv_livingindex_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_livingindex_notrecord.setVisibility(View.GONE);
            tv_livingindex_value.setVisibility(View.VISIBLE);
            tv_livingindex_value.setText(NumberUtil.formatFloat(semen.getLivingindex()));
        }
        //化验结果
        boolean isNoResult;
        int result = analyzeResult.get(20);
        if (result == 0) {
            isNoResult = true;
        } else {
            isNoResult = false;
        }
        if (!isNoResult) {
            tv_livingindex_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_livingindex_result.setBackgroundResource(getTextResultBg(result, isForExport));
        } else {
            tv_livingindex_result_desc.setText(getNormalRange(SemenResultBuilder.describeItem(20, "")));
        }
        tv_livingindex_result.setTextColor(getTextResultColor(result));
        rang_livingindex_indicator.setDataList(Semen.getRangeList(20, semen.getLivingindex()));
        final boolean finalIsNoResult = isNoResult;
        tv_livingindex_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_livingindex_result_desc.setVisibility(tv_livingindex_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_livingindex_indicator.setVisibility(rang_livingindex_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * 卵巢储备功能报告
     */
    private View getOvarianReserveView(ViewGroup container, int position, boolean isForExport) {
        // Ovarian reserve page: one AMH row plus the shared helpers; the content binder also
        // serves getExportBitmap with isForExport true.
        OvarianReserve ovarianReserve = (OvarianReserve) mDataList.get(position);
        View view = mInflater.inflate(R.layout.ovarian_reserve_item, container, false);
        setOvarianReserveContent(view, ovarianReserve, position, isForExport);
        return view;
    }

    private void setOvarianReserveContent(View view, OvarianReserve ovarianReserve, int position, boolean isForExport) {
        AnalyzeResult analyzeResult = ovarianReserve.getAnalyzeResult();

        // Decides the bottom button label; the GoHealth head below repeats the same emptiness test
        // on the original report link.
        boolean isHaveOriginal = !TextUtils.isEmpty(ovarianReserve.getOriginal_report());

        //设置标头
        TextView tv_check_date = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
        tv_check_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", ovarianReserve.getDate()));

        //导出生成文件隐藏拍照片标题
        if (isForExport) {
            ViewUtils.findView(view, R.id.rl_title_real).setVisibility(View.GONE);
        }

        final TextView tv_AMH_value = (TextView) ViewUtils.findView(view, R.id.tv_AMH_value);
        TextView tv_AMH_unit = (TextView) ViewUtils.findView(view, R.id.tv_AMH_unit);
        final TextView tv_AMH_result = (TextView) ViewUtils.findView(view, R.id.tv_AMH_result);
        final TextView tv_AMH_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_AMH_notrecord);
        LinearLayout ll_AMH_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_AMH_value);
        final RangeIndicatorView rang_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_indicator);
        // AMH counts as recorded only with both a non-zero value and a unit, so a value without a
        // unit shows as not recorded.
        if (ovarianReserve.getAmh() == 0 || TextUtils.isEmpty(ovarianReserve.getAmh_unit())) {
            tv_AMH_notrecord.setVisibility(View.VISIBLE);
            ll_AMH_value.setVisibility(View.GONE);
        } else {
            tv_AMH_notrecord.setVisibility(View.GONE);
            ll_AMH_value.setVisibility(View.VISIBLE);
            tv_AMH_value.setText(NumberUtil.formatFloat(ovarianReserve.getAmh()));
            tv_AMH_unit.setText(ovarianReserve.getAmh_unit());
        }
        int resultForAMH = analyzeResult.get(1);
        // Level 0 shows the 范围 scope badge; any other level shows its level text and a low, high
        // or normal background chosen by getTextResultBg.
        if (resultForAMH == 0) {
            tv_AMH_result.setText("范围");
            tv_AMH_result.setBackgroundResource(getScopeBg(isForExport));
        } else {
            tv_AMH_result.setText(AnalyzeResult.getHormoneLeverStr(resultForAMH));
            tv_AMH_result.setBackgroundResource(getTextResultBg(resultForAMH, isForExport));
        }
        // The range comes from the whole record, so it is built even when AMH is not recorded.
        rang_indicator.setDataList(OvarianReserve.getAMHRange(ovarianReserve));
        tv_AMH_result.setTextColor(getTextResultColor(resultForAMH));
        // The indicator starts open only for levels that needExpandDes accepts, the low and high
        // codes; normal or no level start closed, and a tap toggles it in all cases.
        rang_indicator.setVisibility(needExpandDes(resultForAMH) ? View.VISIBLE : View.GONE);
        tv_AMH_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                rang_indicator.setVisibility(rang_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        //设置总体建议
        List<String> suggestionsForShow = analyzeResult.getSuggestions();
        setAllResultAndBookBtn(view, getAllResult(suggestionsForShow), isForExport);
        //设置备注
        setRemarks(view, ovarianReserve.getRemarks());
        //设置头部异常提示
        setHeadTip(view, analyzeResult, isForExport);
        showNewImg(view, ovarianReserve.isNewReport());
        //初始化切换化验单按钮
        setHeadRedirectArrow(view, position, isForExport);
        //设置导出后的标头
        setExportHead(view, getExportTitle(), (int) ovarianReserve.getDate(), "", isForExport);
        //设置独立报告的头部信息
        setGoHealthHead(view, ovarianReserve, TextUtils.isEmpty(ovarianReserve.getOriginal_report()));
        //设置标尾底部按钮
        setBottomBtn(view, ovarianReserve, position, isForExport, isHaveOriginal);
    }

    /**
     * 其他报告
     */
    private View getRestReportView(ViewGroup container, int position, boolean isForExport) {
        // Other reports have no analysed values; a record without an original report gets the
        // photo layout with user images, and one with a link gets the GoHealth layout with buttons
        // to the analysis and the original.
        RestReport report = (RestReport) mDataList.get(position);
        boolean isNoOriginal = TextUtils.isEmpty(report.getOriginal_report());

        if (isNoOriginal) {
            View view = mInflater.inflate(R.layout.rest_report_item, container, false);
            TextView tv_check_date = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
            TextView tv_report_name = (TextView) ViewUtils.findView(view, R.id.tv_report_name);
            tv_check_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", report.getDate()));
            tv_report_name.setText(report.getReport_name());
            LinearLayout ll_pic = (LinearLayout) ViewUtils.findView(view, R.id.ll_pic);
            // Clears any image views the layout may declare, so only the images from this record
            // are listed.
            ll_pic.removeAllViews();
            Bitmap bitmap;
            // Collected in display order and captured by every image listener and by the imageUrls
            // setBottomBtn overload, so both the image browser and the ask-expert upload see the
            // full list.
            final ArrayList<String> imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(report.getReport_image())) {
                // report_image holds a JSON array of RemarkImg; a null or empty parse result
                // leaves the strip empty and the URL list empty.
                List<RemarkImg> imgList = (List<RemarkImg>) JsonUtil.fromJson(report.getReport_image(),
                        new TypeToken<List<RemarkImg>>() {
                        }.getType());
                if (imgList != null && imgList.size() != 0) {
                    for (RemarkImg img : imgList) {
                        // Inflated with a null parent, so the root layout attributes of the image
                        // item are not applied; the white background is set in code instead.
                        RelativeLayout imgLayout = (RelativeLayout) mInflater.inflate(R.layout.items_post_imageview, null);
                        imgLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                        ImageView iv = (ImageView) imgLayout.findViewById(R.id.iv_content);
                        bitmap = null;
                        final String url = img.getUrl();
                        imageUrls.add(url);
                        // Any URL containing http is loaded through ImageLoader2; anything else is
                        // treated as a local file path and decoded here at up to mHowBig on both
                        // sides.
                        if (url.contains("http")) {
                            ImageLoader.getInstance().loadImage(mActivity, url, iv);
                        } else {
                            try {
                                // A decoding exception is printed and leaves bitmap null, so the
                                // ImageView stays empty but the tap to open the browser still
                                // works.
                                bitmap = BitmapUtil.decodeCroppedCenter(url, mHowBig, mHowBig);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                iv.setImageBitmap(bitmap);
                            }
                        }
                        // Each image opens the browser over the whole list starting at its own
                        // URL, the same list the bottom buttons use.
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BBSImageBrowerActivity.startAt(mActivity, imageUrls, url);
                            }
                        });
                        ll_pic.addView(imgLayout);
                    }
                }
            }
            //设置预约引导
            setHormoneBook(view, isForExport);
            //设置标尾底部按钮
            setBottomBtn(view, report, position, imageUrls, false);
            //设置备注
            setRemarks(view, report.getRemarks());
            showNewImg(view, report.isNewReport());
            //初始化切换化验单按钮
            setHeadRedirectArrow(view, position, isForExport);
            //设置导出后的标头
            setExportHead(view, getExportTitle(), (int) report.getDate(), PeriodStateManager.getInstance().formatPregnancyWeeks(report.getDate()),
                    isForExport);
            return view;
        } else {
            // The GoHealth layout is filled entirely by setGoHealthReport, which reads the record
            // again through its own switch on mHormoneType.
            View view = mInflater.inflate(R.layout.report_gohealth_item, container, false);
            setGoHealthReport(view, report, position);
            return view;
        }
    }

    /**
     * 性激素六项report的View
     */
    private View getSexHormoneView(ViewGroup container, int position, boolean isForExport) {
        // Sex hormone page. Everything after inflation runs inside a try whose catch is empty, so
        // a failure while binding leaves a partly filled view; if inflation itself throws, the
        // method returns null.
        Hormone hormone = (Hormone) mDataList.get(position);
        boolean isNoOriginal = TextUtils.isEmpty(hormone.getOriginal_report());
        View view = null;
        try {
            view = mInflater.inflate(R.layout.sex_hormone_item, container, false);

            TextView tv_check_date = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
            tv_check_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", hormone.getDate()));

            //导出生成文件隐藏拍照片标题
            if (isForExport) {
                ViewUtils.findView(view, R.id.rl_title_real).setVisibility(View.GONE);
            }
            // True when neither a pregnancy week nor a cycle day is known; getHormoneTestItemView
            // then hides every info badge, and the export header drops the period text.
            boolean isNoCycle;
            //非报告数据计算周期
            TextView tv_period_index = (TextView) ViewUtils.findView(view, R.id.tv_period_index);//月经周期
            // The pregnancy week text is tried first; the cycle day is only used when that text is
            // empty.
            String periodIndexShow = PeriodStateManager.getInstance().formatPregnancyWeeks(hormone.getDate());
            tv_period_index.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(periodIndexShow)) {//孕周算法
                tv_period_index.setVisibility(View.VISIBLE);
                tv_period_index.setText(periodIndexShow);
                isNoCycle = false;
            } else {//月经周期
                int periodIndex = PeriodStateManager.getInstance().getPeriodDayIndex(hormone.getDate());
                // A cycle day of 0 or less means no period data; the label stays visible but keeps
                // its layout text.
                if (periodIndex <= 0) {
                    isNoCycle = true;
                } else {
                    isNoCycle = false;
                    // Example: cycle day 14 gives 月经周期第14天, which is also reused as the export
                    // header description.
                    periodIndexShow = "月经周期第" + (periodIndex) + "天";
                    tv_period_index.setText(periodIndexShow);
                    tv_period_index.setVisibility(View.VISIBLE);
                }
            }

            showNewImg(view, hormone.isNewReport());

            AnalyzeResult analyzeResult = hormone.getAnalyzeResult();
            //设置头部异常提示
            setHeadTip(view, analyzeResult, isForExport);
            ViewGroup ll_item_container = (ViewGroup) ViewUtils.findView(view, R.id.ll_item_container);
            // Rows are added in the order E2, FSH, LH, PRL, PROG, testosterone, using item codes
            // 3, 1, 2, 5, 4, 6; each code must match across the getter, analyzeResult key,
            // getRangeList and getNormalRange calls on the same row.
            View e2 = getHormoneTestItemView(3, hormone.getE2(), hormone.getE2_unit(),
                    analyzeResult.get(3), hormone.getRangeList(3), hormone.getNormalRange(3, hormone.getE2_unit()),
                    isForExport, isNoCycle, !isNoOriginal, ll_item_container);
            ll_item_container.addView(e2);
            View fsh = getHormoneTestItemView(1, hormone.getFsh(), hormone.getFsh_unit(),
                    analyzeResult.get(1), hormone.getRangeList(1), hormone.getNormalRange(1, hormone.getFsh_unit()),
                    isForExport, isNoCycle, !isNoOriginal, ll_item_container);
            ll_item_container.addView(fsh);
            View lh = getHormoneTestItemView(2, hormone.getLh(), hormone.getLh_unit(),
                    analyzeResult.get(2), hormone.getRangeList(2), hormone.getNormalRange(2, hormone.getLh_unit()),
                    isForExport, isNoCycle, !isNoOriginal, ll_item_container);
            ll_item_container.addView(lh);
            View prl = getHormoneTestItemView(5, hormone.getPrl(), hormone.getPrl_unit(),
                    analyzeResult.get(5), hormone.getRangeList(5), hormone.getNormalRange(5, hormone.getPrl_unit()),
                    isForExport, isNoCycle, !isNoOriginal, ll_item_container);
            ll_item_container.addView(prl);
            View prog = getHormoneTestItemView(4, hormone.getProg(), hormone.getProg_unit(),
                    analyzeResult.get(4), hormone.getRangeList(4), hormone.getNormalRange(4, hormone.getProg_unit()),
                    isForExport, isNoCycle, !isNoOriginal, ll_item_container);
            ll_item_container.addView(prog);
            View testosterone = getHormoneTestItemView(6, hormone.getTestosterone(), hormone.getTestosterone_unit(),
                    analyzeResult.get(6), hormone.getRangeList(6), hormone.getNormalRange(6, hormone.getTestosterone_unit()),
                    isForExport, isNoCycle, !isNoOriginal, ll_item_container);
            ll_item_container.addView(testosterone);

            //设置总体建议
            List<String> suggestionsForShow = analyzeResult.getSuggestions();
            // Suggestions from analyzeResult are joined by getAllResult, and the booking guide is
            // shown with them when mHormoneBook is set and not exporting.
            setAllResultAndBookBtn(view, getAllResult(suggestionsForShow), isForExport);
            //初始化切换化验单按钮
            setHeadRedirectArrow(view, position, isForExport);
            //设置导出后的标头
            setExportHead(view, getExportTitle(), (int) hormone.getDate(), isNoCycle ? "" : periodIndexShow, isForExport);
            //设置独立报告的头部信息
            setGoHealthHead(view, hormone, TextUtils.isEmpty(hormone.getOriginal_report()));
            //设置备注
            setRemarks(view, hormone.getRemarks());
            //设置标尾底部按钮
            setBottomBtn(view, hormone, position, isForExport, !isNoOriginal);
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * Early pregnancy page: pregnancy week or cycle day title, then HCG, HCG rate, progesterone
     * and E2 rows. Exceptions while binding are caught and only the record date is logged, so a
     * partly filled view is still returned.
     */
    private View getEarlyPregnancyView(ViewGroup container, int position, boolean isForExport) {
        EarlyPregnancy earlyPregnancy = (EarlyPregnancy) mDataList.get(position);
        // Whether the record has an original report changes which rows show results: HCG and E2
        // results only with it, the HCG rate only without it.
        boolean isNoOriginal = TextUtils.isEmpty(earlyPregnancy.getOriginal_report());
        View view = mInflater.inflate(R.layout.early_pregnancy_item, container, false);
        try {
            TextView tv_check_date = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
            tv_check_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", earlyPregnancy.getDate()));

            //导出生成文件隐藏拍照片标题
            if (isForExport) {
                ViewUtils.findView(view, R.id.rl_title_real).setVisibility(View.GONE);
            }

            TextView tv_pre_title = (TextView) ViewUtils.findView(view, R.id.tv_pre_title);//孕周或周期天数
            String preTitle = PeriodStateManager.getInstance().formatPregnancyWeeks(earlyPregnancy.getDate());
            if (!TextUtils.isEmpty(preTitle)) {//孕周算法
                tv_pre_title.setVisibility(View.VISIBLE);
                tv_pre_title.setText(preTitle);
            } else {//使用周期天数
                int titleCount = PeriodStateManager.getInstance().getPeriodDayIndex(earlyPregnancy.getDate());
                // A cycle day of 0 or less leaves the title hidden or at its layout state; only a
                // positive day writes 周期第N天.
                if (titleCount > 0) {
                    tv_pre_title.setText("周期第" + titleCount + "天");
                    tv_pre_title.setVisibility(View.VISIBLE);
                }
            }
            showNewImg(view, earlyPregnancy.isNewReport());
            //头部tip显示判断
            boolean isDataNormal = AnalyzeResult.isLevelNormalOrUnknown(earlyPregnancy.getHCGRateLevel(getLastEarlyPregnancy(earlyPregnancy)))
                    && AnalyzeResult.isLevelNormalOrUnknown(earlyPregnancy.getProgLevel());
            // Must run before setEarlyPregContent, because setEarlyHcgRate may hide iv_head_tip
            // again for high HCG values, and that later call has to win.
            setHeadTip(view, isDataNormal, isForExport);
            //设置内容
            setEarlyPregContent(view, earlyPregnancy, !isNoOriginal, isForExport);
            //设置总体建议
            List<String> suggestionList;
            // Records with an original report use the suggestions that came with it; others get
            // suggestions computed against the last valid earlier report.
            if (!isNoOriginal) {
                suggestionList = earlyPregnancy.getGoSuggestions();
            } else {
                suggestionList = Arrays.asList(earlyPregnancy.getAnalyzeResult(getLastEarlyPregnancy(earlyPregnancy)));
            }
            String suggestionsForShow = getAllResult(suggestionList);
            setAllResultAndBookBtn(view, suggestionsForShow, isForExport);
            //初始化切换化验单按钮
            setHeadRedirectArrow(view, position, isForExport);
            //设置导出后的标头
            setExportHead(view, getExportTitle(), (int) earlyPregnancy.getDate(),
                    PeriodStateManager.getInstance().formatPregnancyWeeks(earlyPregnancy.getDate()), isForExport);
            //设置独立报告的头部信息
            setGoHealthHead(view, earlyPregnancy, TextUtils.isEmpty(earlyPregnancy.getOriginal_report()));
            //设置备注
            setRemarks(view, earlyPregnancy.getRemarks());
            //设置标尾底部按钮
            setBottomBtn(view, earlyPregnancy, position, isForExport, !isNoOriginal);
        } catch (Exception e) {
            // Logs only the report timestamp; the partly filled view is still returned and shown.
            DebugLog.debug(TAG, "报告时间戳:" + earlyPregnancy.getDate());
        }
        return view;
    }

    /**
     * Variant of setHeadTip for pages that compute normality themselves; export images never show
     * the tip, and only an abnormal page gets the icon and its popup listener.
     */
    private void setHeadTip(View view, boolean isNormal, boolean isForExport) {
        final ImageView iv_head_tip = (ImageView) ViewUtils.findView(view, R.id.iv_head_tip);
        if (isForExport) {
            iv_head_tip.setVisibility(View.GONE);
        } else {
            if (isNormal) {
                iv_head_tip.setVisibility(View.GONE);
            } else {
                iv_head_tip.setVisibility(View.VISIBLE);
                iv_head_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUnusualTipPopupWindow(v, iv_head_tip);
                    }
                });
            }
        }
    }

    /**
     * 设置孕早期报告的hcg、hcg增长率、p和e2
     */
    private void setEarlyPregContent(View view, EarlyPregnancy earlyPregnancy, boolean isHaveOriginal, boolean isForExport) {
        // The four rows are independent; the HCG rate row is the only one that queries the
        // database, through getLastEarlyPregnancy.
        setEarlyPregHcg(view, earlyPregnancy, isHaveOriginal, isForExport);
        setEarlyHcgRate(view, earlyPregnancy, isHaveOriginal, isForExport);
        setEarlyPregP(view, earlyPregnancy, isForExport);
        setEarlyPregE2(view, earlyPregnancy, isHaveOriginal, isForExport);
    }

    /**
     * Like AMH, HCG counts as recorded only with a non-zero value and a unit.
     */
    private void setEarlyPregHcg(View view, final EarlyPregnancy earlyPregnancy, boolean isHaveOriginal, boolean isForExport) {
        TextView tv_HCG_value = (TextView) ViewUtils.findView(view, R.id.tv_HCG_value);
        TextView tv_HCG_unit = (TextView) ViewUtils.findView(view, R.id.tv_HCG_unit);
        TextView tv_HCG_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_HCG_notrecord);
        LinearLayout ll_HCG_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_HCG_value);
        //判断是否未记录
        boolean isDataNull = earlyPregnancy.getHcg() == 0 || TextUtils.isEmpty(earlyPregnancy.getHcg_unit());
        if (isDataNull) {
            tv_HCG_notrecord.setVisibility(View.VISIBLE);
            ll_HCG_value.setVisibility(View.GONE);
        } else {
            tv_HCG_notrecord.setVisibility(View.GONE);
            ll_HCG_value.setVisibility(View.VISIBLE);
            tv_HCG_value.setText(NumberUtil.formatFloat(earlyPregnancy.getHcg()));
            tv_HCG_unit.setText(earlyPregnancy.getHcg_unit());
        }
        // A result badge is added only for records with an original report and a value; otherwise
        // tv_HCG_result keeps its layout state and has no click listener.
        if (isHaveOriginal && !isDataNull) {
            final TextView tv_HCG_result = (TextView) ViewUtils.findView(view, R.id.tv_HCG_result);
            int resultForHcg = earlyPregnancy.getHCGLevel();
            boolean isNoResult = resultForHcg == 0;
            if (!isNoResult) {
                final RangeIndicatorView rang_hcg_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_hcg_indicator);
                tv_HCG_result.setVisibility(View.VISIBLE);
                tv_HCG_result.setText(AnalyzeResult.getHormoneLeverStr(resultForHcg));
                tv_HCG_result.setBackgroundResource(getTextResultBg(resultForHcg, isForExport));
                tv_HCG_result.setTextColor(getTextResultColor(resultForHcg));
                ArrayList<RangeBarData> hcgList = earlyPregnancy.getHCGRangeList();
                // Starts open for low or high levels per needExpandDes; a tap on the badge toggles
                // it without logging an event.
                rang_hcg_indicator.setVisibility(needExpandDes(resultForHcg) ? View.VISIBLE : View.GONE);
                rang_hcg_indicator.setDataList(hcgList);
                tv_HCG_result.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rang_hcg_indicator.setVisibility(rang_hcg_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * HCG growth rate row, shown only for records without an original report whose date falls
     * within pregnancy days 1 to 56 per isHcgDayValid; the rate is computed against the last valid
     * earlier report.
     */
    private void setEarlyHcgRate(View view, final EarlyPregnancy earlyPregnancy, boolean isHaveOriginal, boolean isForExport) {
        LinearLayout ll_hcg_rate = (LinearLayout) ViewUtils.findView(view, R.id.ll_hcg_rate);
        if (isHaveOriginal || !isHcgDayValid(earlyPregnancy)) {
            ll_hcg_rate.setVisibility(View.GONE);
            return;
        }

        //有效范围内的数据
        ll_hcg_rate.setVisibility(View.VISIBLE);
        TextView tv_hcgrate_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_hcgrate_notrecord);
        LinearLayout ll_hcgrate_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_hcgrate_value);
        final TextView tv_hcg_rate_result = (TextView) ViewUtils.findView(view, R.id.tv_hcg_rate_result);
        TextView tv_hcgrate_value = (TextView) ViewUtils.findView(view, R.id.tv_hcgrate_value);
        TextView tv_hcgrate_unit = (TextView) ViewUtils.findView(view, R.id.tv_hcgrate_unit);
        final TextView tv_hcgrate_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_hcgrate_result_desc);
        final RangeIndicatorView rang_hcgrate_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_hcgrate_indicator);

        EarlyPregnancy lastPregnancy = getLastEarlyPregnancy(earlyPregnancy);
        int rateLevel = earlyPregnancy.getHCGRateLevel(lastPregnancy);
        // Level 0 means no rate could be judged, for example without a previous report, and then
        // the whole block is hidden even though its label is set.
        boolean isNoResult = rateLevel == 0;
        if (isNoResult) {
            ll_hcg_rate.setVisibility(View.GONE);
            tv_hcg_rate_result.setText("范围");
        } else {
            ll_hcg_rate.setVisibility(View.VISIBLE);
            tv_hcgrate_notrecord.setVisibility(View.GONE);
            ll_hcgrate_value.setVisibility(View.VISIBLE);
            tv_hcg_rate_result.setText(AnalyzeResult.getHormoneLeverStr(rateLevel));
            tv_hcg_rate_result.setBackgroundResource(getTextResultBg(rateLevel, isForExport));

            // The rate is formatted once and that same text is parsed back for the indicator, so
            // the marker sits at exactly the number shown; 29 and 66 are the section bounds passed
            // with it.
            double hcgRate = earlyPregnancy.getHcgRate(lastPregnancy);
            String hcgRateText = NumberUtil.formatFloat((float) hcgRate);
            tv_hcgrate_value.setText(hcgRateText);
            tv_hcgrate_unit.setText("%");
            rang_hcgrate_indicator.setDataList(AnalyzeResult.getThreeSectionRangeWithLowEqual(NumberUtil.parseFloat(hcgRateText, 0.0F),
                    29.0F, 66.0F));
        }

        float hcgValue = earlyPregnancy.getStandardHCGValue();
        // A standard HCG of 10000 or more inside the pregnancy duration hides the rate block and
        // also the head tip set earlier, so such pages show no abnormal tip even when the rate
        // level is not normal.
        if (hcgValue >= 10000.0F && !earlyPregnancy.isMoreThanPregnancyDuration()) {
            ll_hcg_rate.setVisibility(View.GONE);
            ViewUtils.findView(view, R.id.iv_head_tip).setVisibility(View.GONE);
        }

        // Colour, description and indicator state are applied even when the block was hidden
        // above, so they are correct if the block is shown.
        tv_hcg_rate_result.setTextColor(getTextResultColor(rateLevel));
        tv_hcgrate_result_desc.setText(getNormalRange(earlyPregnancy.getHCGRateNormalRange()));
        rang_hcgrate_indicator.setVisibility(needExpandDes(rateLevel) ? View.VISIBLE : View.GONE);
        final boolean finalIsNoResult = isNoResult;
        tv_hcg_rate_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_hcgrate_result_desc.setVisibility(tv_hcgrate_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_hcgrate_indicator.setVisibility(rang_hcgrate_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * A null report is never valid. Otherwise the date must fall on pregnancy day 1 to 56
     * inclusive: day 56 passes through the equality, day 57 and day 0 fail.
     */
    private boolean isHcgDayValid(EarlyPregnancy earlyPregnancy) {
        if (earlyPregnancy == null) return false;

        int days = PeriodStateManager.getInstance().getPregnancyDayIndex(earlyPregnancy.getDate());
        return days > 0 && (days < 56 || days == 56);
    }

    /**
     * Progesterone row; unlike HCG and E2 it shows a badge whether or not an original report
     * exists, and it reads that flag itself from the record.
     */
    private void setEarlyPregP(View view, EarlyPregnancy earlyPregnancy, boolean isForExport) {
        boolean isHaveOriginal = !TextUtils.isEmpty(earlyPregnancy.getOriginal_report());
        TextView tv_P_value = (TextView) ViewUtils.findView(view, R.id.tv_P_value);
        TextView tv_P_unit = (TextView) ViewUtils.findView(view, R.id.tv_P_unit);
        final TextView tv_P_result = (TextView) ViewUtils.findView(view, R.id.tv_P_result);
        TextView tv_P_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_P_notrecord);
        LinearLayout ll_P_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_P_value);
        final TextView tv_P_result_desc = (TextView) ViewUtils.findView(view, R.id.tv_P_result_desc);
        final RangeIndicatorView rang_P_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_P_indicator);
        //判断是否未记录
        boolean isDataNull = earlyPregnancy.getProg() == 0 || TextUtils.isEmpty(earlyPregnancy.getProg_unit());

        if (isDataNull) {
            tv_P_notrecord.setVisibility(View.VISIBLE);
            ll_P_value.setVisibility(View.GONE);
        } else {
            tv_P_notrecord.setVisibility(View.GONE);
            ll_P_value.setVisibility(View.VISIBLE);
            tv_P_value.setText(NumberUtil.formatFloat(earlyPregnancy.getProg()));
            tv_P_unit.setText(earlyPregnancy.getProg_unit());
        }

        int resultForP = earlyPregnancy.getProgLevel();
        boolean isNoResult = resultForP == 0;
        // Level text, background and range list are only used when both a level and a value exist;
        // otherwise the badge falls back to the 范围 scope style.
        if (!isNoResult && !isDataNull) {
            tv_P_result.setText(AnalyzeResult.getHormoneLeverStr(resultForP));
            tv_P_result.setBackgroundResource(getTextResultBg(resultForP, isForExport));
            ArrayList<RangeBarData> pList = earlyPregnancy.getPRangeList(earlyPregnancy.getProg(), isHaveOriginal);
            rang_P_indicator.setDataList(pList);
        } else {
            tv_P_result.setText("范围");
            tv_P_result.setBackgroundResource(getScopeBg(isForExport));
            // With an original report and no usable result the badge becomes INVISIBLE, keeping
            // its space; without one it stays tappable to show the normal range text.
            tv_P_result.setVisibility(isHaveOriginal ? View.INVISIBLE : View.VISIBLE);
        }
        // Indicator starts open only for low or high levels; in the fallback branch its list was
        // never set here, and the badge tap opens the description instead.
        rang_P_indicator.setVisibility(needExpandDes(resultForP) ? View.VISIBLE : View.GONE);
        tv_P_result.setTextColor(getTextResultColor(resultForP));
        tv_P_result_desc.setText(getNormalRange(earlyPregnancy.getPNormalRange()));

        final boolean finalIsNoResult = isNoResult;
        tv_P_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                if (finalIsNoResult) {
                    tv_P_result_desc.setVisibility(tv_P_result_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_P_indicator.setVisibility(rang_P_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * E2 row in the HCG pattern: the value shows whenever it and its unit exist, but the level
     * badge and range indicator only with an original report and a non-zero level.
     */
    private void setEarlyPregE2(View view, EarlyPregnancy earlyPregnancy, boolean isHaveOriginal, boolean isForExport) {
        TextView tv_E2_value = (TextView) ViewUtils.findView(view, R.id.tv_E2_value);
        TextView tv_E2_unit = (TextView) ViewUtils.findView(view, R.id.tv_E2_unit);
        TextView tv_E2_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_E2_notrecord);
        LinearLayout ll_E2_value = (LinearLayout) ViewUtils.findView(view, R.id.ll_E2_value);
        boolean isDataNull = earlyPregnancy.getE2() == 0 || TextUtils.isEmpty(earlyPregnancy.getE2_unit());
        if (isDataNull) {
            tv_E2_notrecord.setVisibility(View.VISIBLE);
            ll_E2_value.setVisibility(View.GONE);
        } else {
            tv_E2_notrecord.setVisibility(View.GONE);
            ll_E2_value.setVisibility(View.VISIBLE);
            tv_E2_value.setText(NumberUtil.formatFloat(earlyPregnancy.getE2()));
            tv_E2_unit.setText(earlyPregnancy.getE2_unit());
        }
        if (isHaveOriginal && !isDataNull) {
            final TextView tv_E2_result = (TextView) ViewUtils.findView(view, R.id.tv_E2_result);
            final int resultForE2 = earlyPregnancy.getE2Level();
            boolean isNoResult = resultForE2 == 0;
            if (!isNoResult) {
                final RangeIndicatorView rang_e2_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_e2_indicator);
                tv_E2_result.setVisibility(View.VISIBLE);
                tv_E2_result.setText(AnalyzeResult.getHormoneLeverStr(resultForE2));
                tv_E2_result.setBackgroundResource(getTextResultBg(resultForE2, isForExport));
                tv_E2_result.setTextColor(getTextResultColor(resultForE2));
                ArrayList<RangeBarData> e2List = earlyPregnancy.getE2RangeList();
                rang_e2_indicator.setVisibility(needExpandDes(resultForE2) ? View.VISIBLE : View.GONE);
                rang_e2_indicator.setDataList(e2List);
                tv_E2_result.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rang_e2_indicator.setVisibility(rang_e2_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * 获取激素的每一项
     *
     * @param hTitle       激素项类型
     * @param hValue       激素值
     * @param hUnit        激素单位
     * @param result       激素结果
     * @param rangeList    范围列表
     * @param normalRanges 正常范围数组
     * @param isForExport  是否用于导出
     * @param isNoCycle    是否没有月经周期
     * @param isHaveData   是否有原始报告
     */
    private View getHormoneTestItemView(int hTitle, float hValue, String hUnit, int result, ArrayList<RangeBarData> rangeList,
                                        ArrayList<String> normalRanges, boolean isForExport, boolean isNoCycle, boolean isHaveData, ViewGroup parent) {
        // Builds one sex hormone row on the shared row layout, not attached to parent. Despite its
        // name, isHaveData is the original-report flag the caller passes as the negation of
        // isNoOriginal.
        View view = mInflater.inflate(R.layout.l_common_test_item, parent, false);
        TextView tv_name = (TextView) ViewUtils.findView(view, R.id.tv_item_name);
        TextView tv_code = (TextView) ViewUtils.findView(view, R.id.tv_code);
        TextView tv_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_notrecord);
        View ll_record_value = ViewUtils.findView(view, R.id.ll_record_value);
        TextView tv_value = (TextView) ViewUtils.findView(view, R.id.tv_value);
        TextView tv_unit = (TextView) ViewUtils.findView(view, R.id.tv_unit);
        final TextView tv_desc = (TextView) ViewUtils.findView(view, R.id.tv_desc);
        final RangeIndicatorView rang_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_indicator);
        final TextView tv_result = (TextView) ViewUtils.findView(view, R.id.tv_result);
        tv_name.setText(Hormone.getItemName(hTitle));
        tv_code.setText(Hormone.getItemCode(hTitle));
        // Only a zero value counts as not recorded here; the unit is not checked, unlike the
        // thyroid rows.
        boolean isDataNull = hValue == 0;
        if (isDataNull) {
            tv_notrecord.setVisibility(View.VISIBLE);
            ll_record_value.setVisibility(View.GONE);
        } else {
            tv_notrecord.setVisibility(View.GONE);
            ll_record_value.setVisibility(View.VISIBLE);
            tv_value.setText(NumberUtil.formatFloat(hValue));
            tv_unit.setText(hUnit);
        }
        // Built once and used both as the description text and as part of the visibility rule
        // below; an empty range list gives an empty string.
        final String desStr = getNormalRange(normalRanges);
        tv_desc.setText(desStr);//设置范围说明信息
        boolean isNoResult = result == 0;
        //有月经周期、有范围说明或原始报告，且原始报告有结果时才显示info按钮
        boolean isInfoVisible = !isNoCycle && (!TextUtils.isEmpty(desStr) || isHaveData) && (!isHaveData || !isNoResult);
        tv_result.setVisibility(isInfoVisible ? View.VISIBLE : View.INVISIBLE);
        // Level 0 shows the 范围 scope badge whose tap opens the normal-range text; any other level
        // shows its level text and its tap toggles the range indicator.
        if (isNoResult) {
            tv_result.setText("范围");
            tv_result.setBackgroundResource(getScopeBg(isForExport));
            tv_result.setTextColor(getTextResultColor(result));
        } else {
            tv_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_result.setBackgroundResource(getTextResultBg(result, isForExport));
            tv_result.setTextColor(getTextResultColor(result));
        }
        // Starts open for the low and high codes from needExpandDes; the data list is set
        // regardless so a later tap can open it.
        rang_indicator.setVisibility(needExpandDes(result) ? View.VISIBLE : View.GONE);
        rang_indicator.setDataList(rangeList);
        final boolean finalIsNoResult = isNoResult;
        tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIsNoResult) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    rang_indicator.setVisibility(rang_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        return view;
    }

    /**
     * Builds one thyroid row on the shared row layout. A zero value or an empty unit hides the
     * value and makes the badge INVISIBLE; level 0 shows 未知 with the thyroid unknown background
     * and no text colour change.
     */
    private View getThyroidTestItemView(int hTitle, float hValue, String hUnit, int result, ArrayList<RangeBarData> rangeList, boolean isForExport
            , ViewGroup parent) {
        View view = mInflater.inflate(R.layout.l_common_test_item, parent, false);
        TextView tv_name = (TextView) ViewUtils.findView(view, R.id.tv_item_name);
        TextView tv_code = (TextView) ViewUtils.findView(view, R.id.tv_code);
        TextView tv_notrecord = (TextView) ViewUtils.findView(view, R.id.tv_notrecord);
        View ll_record_value = ViewUtils.findView(view, R.id.ll_record_value);
        TextView tv_value = (TextView) ViewUtils.findView(view, R.id.tv_value);
        TextView tv_unit = (TextView) ViewUtils.findView(view, R.id.tv_unit);
        final RangeIndicatorView rang_indicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_indicator);
        final TextView tv_result = (TextView) ViewUtils.findView(view, R.id.tv_result);
        tv_name.setText(Thyroid.getItemName(hTitle));
        tv_code.setText(Thyroid.getItemCode(hTitle));
        boolean isDataNull = hValue == 0 || TextUtils.isEmpty(hUnit);
        if (isDataNull) {
            tv_notrecord.setVisibility(View.VISIBLE);
            ll_record_value.setVisibility(View.GONE);
            tv_result.setVisibility(View.INVISIBLE);
        } else {
            tv_notrecord.setVisibility(View.GONE);
            ll_record_value.setVisibility(View.VISIBLE);
            tv_value.setText(NumberUtil.formatFloat(hValue));
            tv_unit.setText(hUnit);
            tv_result.setVisibility(View.VISIBLE);
        }
        // isUncertain is effectively final, which lets the anonymous listener below read it.
        boolean isUncertain = result == 0;
        if (isUncertain) {
            tv_result.setText("未知");
            tv_result.setBackgroundResource(getScopeBgForThyroid(isForExport));
        } else {
            tv_result.setText(AnalyzeResult.getHormoneLeverStr(result));
            tv_result.setBackgroundResource(getTextResultBg(result, isForExport));
            tv_result.setTextColor(getTextResultColor(result));
        }

        rang_indicator.setDataList(rangeList);
        rang_indicator.setVisibility(needExpandDes(result) ? View.VISIBLE : View.GONE);
        tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
                // Rows without a level still log the tap event but never toggle the indicator,
                // which stays closed because needExpandDes(0) is false.
                if (!isUncertain) {
                    rang_indicator.setVisibility(rang_indicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        return view;
    }

    /**
     * Finds the earlier report to compare HCG against: reports returned by the database for the
     * day start of this report's date, kept only when their date passes isHcgDayValid and lies in
     * the same pregnancy stage; the last kept one is returned, or null.
     */
    private EarlyPregnancy getLastEarlyPregnancy(EarlyPregnancy that) {
        if (that == null) {
            return null;
        }
        // The date is truncated to the start of its day in seconds before the lookup, so the time
        // of day of this report does not affect which records come back.
        List<EarlyPregnancy> pregnancyList = mDbUtils.getEarlyPregnanciesByPregnancy((long) DateUtils.getDayStartSeconds(that.getDate()));
        if (pregnancyList.size() == 0) {
            return null;
        }

        List<EarlyPregnancy> validPregnancyList = new ArrayList<>();
        for (EarlyPregnancy e : pregnancyList) {
            if (isHcgDayValid(e) && isSamePregnancyPeriod(that, e)) {//hcg日期有效且处于同一孕期时，才是有效的前一次报告
                validPregnancyList.add(e);
            }
        }
        if (validPregnancyList.size() == 0) {
            return null;
        }
        // The last element of the filtered list is taken, so the result depends on the order the
        // database call returns.
        return validPregnancyList.get(validPregnancyList.size() - 1);
    }

    /**
     * True only when both reports exist and the second one's date lies within the pregnancy stage
     * range that contains the first one's date, both ends included; a first date in no stage gives
     * false.
     */
    private boolean isSamePregnancyPeriod(EarlyPregnancy earlyPregnancy1, EarlyPregnancy earlyPregnancy2) {
        if (earlyPregnancy1 == null || earlyPregnancy2 == null) {
            return false;
        }
        ArrayList<DateRange> pregnancyPeriodRanges = PoMensesUtil.getPregnancyStageRanges();
        DateRange earlyPregnacyPeriodRange = PoMensesUtil.findRange(earlyPregnancy1.getDate(), pregnancyPeriodRanges);
        DateTime compareDate = DateUtils.fromEpochSeconds(earlyPregnancy2.getDate());
        return earlyPregnacyPeriodRange != null && compareDate.gteq(earlyPregnacyPeriodRange.getStart()) && compareDate.lteq(earlyPregnacyPeriodRange.getEnd());
    }

    /**
     * Shows the new-report badge for records flagged as new and removes it from layout otherwise.
     */
    private void showNewImg(View view, boolean isNewReport) {
        ImageView view_isnew = (ImageView) ViewUtils.findView(view, R.id.iv_isnew);
        view_isnew.setVisibility(isNewReport ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared head tip for pages with an AnalyzeResult: hidden on exports and when every level is
     * normal or unknown, otherwise shown with a tap that opens the tip popup.
     */
    private void setHeadTip(View view, AnalyzeResult analyzeResult, boolean isForExport) {
        final ImageView iv_head_tip = (ImageView) ViewUtils.findView(view, R.id.iv_head_tip);
        if (isForExport) {
            iv_head_tip.setVisibility(View.GONE);
        } else {
            if (isDataAllNormal(analyzeResult)) {
                iv_head_tip.setVisibility(View.GONE);
            } else {
                iv_head_tip.setVisibility(View.VISIBLE);
                iv_head_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUnusualTipPopupWindow(v, iv_head_tip);
                    }
                });
            }
        }
    }

    /**
     * A null result counts as not normal, so such a page shows the tip icon.
     */
    private boolean isDataAllNormal(AnalyzeResult analyzeResult) {
        return analyzeResult != null && analyzeResult.isLevelNormalOrUnknown();
    }

    private void showUnusualTipPopupWindow(View arrowView, ImageView iv_header_arrow) {
        //利用popupwindow显示提示
        String tip = (mHormoneType == 5) ? "偶有偏高偏低为正常\n现象，祝你早日好孕！" : "您的化验单有异常指标\n请查看下方详情及建议";
        // Type 5 gets a milder message than the other report kinds; the popup view is inflated
        // with no parent because PopupWindow hosts it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.l_hormone_tips, null);
        TextView tv_hormone_tips = (TextView) view.findViewById(R.id.tv_content);
        tv_hormone_tips.setText(tip);
        ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shifts the arrow so its centre sits under the centre of the tip text: half the text
        // width minus half the arrow width, using the widths DensityUtil.getViewWidth reports.
        params.setMargins(DensityUtil.getViewWidth(tv_hormone_tips) / 2 - DensityUtil.getViewWidth(iv_arrow) / 2, 0, 0, 0);
        iv_arrow.setLayoutParams(params);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set together with focusable and outside-touchable
        // so a tap outside closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Centres the popup over the tip icon: example, popup 200px wide and icon 40px wide gives
        // an x offset of -80; the y offset lifts it 5dp toward the icon.
        popupWindow.showAsDropDown(arrowView, -(DensityUtil.getViewWidth(view) - DensityUtil.getViewWidth(iv_header_arrow)) / 2, -DensityUtil.dip2px(5.0F));
    }

    /**
     * The booking guide is shown only outside exports and when mHormoneBook exists; the same flag
     * keeps the suggestion title visible when there are no suggestions, so the guide still has a
     * heading.
     */
    private void setAllResultAndBookBtn(View view, String info, boolean isForExport) {
        boolean isShowBookSuggestion = mHormoneBook != null && !isForExport;
        setAllResult(view, info, isShowBookSuggestion);
        setHormoneBookView(view, isShowBookSuggestion, isForExport);
    }

    /**
     * 设置总体建议
     */
    private void setAllResult(View view, String info, boolean isShowBookSuggestion) {
        // Empty suggestion text hides the body; the title and divider are hidden as well only when
        // no booking guide will fill the section.
        TextView tv_all_result = (TextView) ViewUtils.findView(view, R.id.tv_all_result);
        if (!TextUtils.isEmpty(info)) {
            tv_all_result.setText(info);
        } else {
            tv_all_result.setVisibility(View.GONE);
            View view_line_all_result = ViewUtils.findView(view, R.id.v_line_all_result);
            TextView tv_all_result_title = (TextView) ViewUtils.findView(view, R.id.tv_all_result_title);
            if (!isShowBookSuggestion) {
                tv_all_result_title.setVisibility(View.GONE);
                view_line_all_result.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置备注
     */
    private void setRemarks(View view, String info) {
        // Non-empty remarks are shown; empty or null remarks hide the body, divider and title
        // together so no empty section remains.
        TextView tv_remarks = (TextView) ViewUtils.findView(view, R.id.tv_remarks);
        if (!TextUtils.isEmpty(info)) {
            tv_remarks.setText(info);
        } else {
            View view_line = ViewUtils.findView(view, R.id.v_remark_line);
            TextView tv_remarks_title = (TextView) ViewUtils.findView(view, R.id.tv_remarks_title);
            tv_remarks.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_remarks_title.setVisibility(View.GONE);
        }
    }

    /**
     * 获取各结果值的总建议内容
     */
    private String getAllResult(List<String> suggestionList) {
        // Null or empty input gives an empty string, which setAllResult treats as no suggestions.
        // Example: ["A", "B"] gives six spaces + A, a newline, then six spaces + B, with no
        // trailing newline.
        if (suggestionList == null || suggestionList.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (suggestionList.size() > 0) {
            int indexEnd = suggestionList.size() - 1;
            for (int i = 0; i < suggestionList.size(); i++) {
                String res = "      " + suggestionList.get(i);
                stringBuilder.append(res);
                if (i != indexEnd) {
                    stringBuilder.append("\n");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * One range gives 正常范围：X on a single line; several give the prefix followed by each range on
     * its own line, e.g. ["a", "b"] → 正常范围：\na\nb; null or empty gives "".
     */
    private String getNormalRange(ArrayList<String> normalRanges) {
        if (normalRanges == null || normalRanges.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (normalRanges.size() == 1) {
            stringBuilder.append("正常范围：").append(normalRanges.get(0));
        } else {
            stringBuilder.append("正常范围：");
            for (int i = 0; i < normalRanges.size(); i++) {
                stringBuilder.append("\n").append(normalRanges.get(i));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Levels 0, 1 and 6 use grey text because they sit on the scope or normal background; every
     * other level uses white on the low or high backgrounds chosen by getTextResultBg.
     */
    private int getTextResultColor(int result) {
        int textColor = ContextCompat.getColor(mActivity, R.color.white);
        switch (result) {
            case 0:
            case 1:
            case 6:
                textColor = ContextCompat.getColor(mActivity, R.color.hormone_666666);
                break;
            default:
                break;
        }
        return textColor;
    }

    /**
     * 设置头部切换按钮
     *
     * @param view
     * @param position
     * @param isForExport 是否用户导出报告
     */
    private void setHeadRedirectArrow(View view, int position, boolean isForExport) {
        // Shows or hides the previous and next arrows by position and wires them to the listener
        // with this page's position, so the host decides how far to move.
        ImageButton ib_pre = (ImageButton) ViewUtils.findView(view, R.id.btn_pre);
        ImageButton ib_next = (ImageButton) ViewUtils.findView(view, R.id.btn_next);
        if (mDataList != null && mDataList.size() > 0) {
            // One page hides both arrows; the first page hides only previous and the last hides
            // only next, leaving the other arrow at its layout visibility.
            if (mDataList.size() == 1) {
                ib_pre.setVisibility(View.GONE);
                ib_next.setVisibility(View.GONE);
            } else if (position == 0) {
                ib_pre.setVisibility(View.GONE);
            } else if (position == mDataList.size() - 1) {
                ib_next.setVisibility(View.GONE);
            } else {
                ib_pre.setVisibility(View.VISIBLE);
                ib_next.setVisibility(View.VISIBLE);
            }
            // Listeners are attached even to hidden arrows; they have no effect while the arrows
            // are GONE.
            ib_pre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHormoneAdapterClick != null) {
                        onHormoneAdapterClick.onPrePage(position);
                    }
                }
            });
            ib_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHormoneAdapterClick != null) {
                        onHormoneAdapterClick.onNextPage(position);
                    }
                }
            });
        }
    }

    /**
     * 设置导出报告的各种标题
     *
     * @param view
     * @param hormoneTitle
     * @param time
     * @param desc
     */
    private void setExportHead(View view, String hormoneTitle, int time, String desc, boolean isForExport) {
        // The export header is only visible on exported images; live pages hide it and return
        // before filling it.
        View ll_export_head = ViewUtils.findView(view, R.id.ll_export_head);
        ll_export_head.setVisibility(isForExport ? View.VISIBLE : View.GONE);
        if (!isForExport) return;

        TextView tv_export_title = (TextView) ViewUtils.findView(ll_export_head, R.id.tv_export_title);
        tv_export_title.setText(hormoneTitle);
        TextView tv_export_date = (TextView) ViewUtils.findView(ll_export_head, R.id.tv_export_date);
        // Record dates are seconds; multiplying by the long 1000L avoids int overflow, since a
        // value near 1.5 billion seconds times 1000 is far beyond the int limit of about 2.1
        // billion.
        tv_export_date.setText(DateUtils.formatDate(time * 1000L, "yyyy-MM-dd"));
        TextView tv_export_periodinfo = (TextView) ViewUtils.findView(ll_export_head, R.id.tv_export_periodinfo);
        if (!TextUtils.isEmpty(desc)) {
            tv_export_periodinfo.setText(desc);
            tv_export_periodinfo.setVisibility(View.VISIBLE);
        } else {
            tv_export_periodinfo.setVisibility(View.GONE);
        }
    }

    /**
     * 获取导出报告的标题
     */
    private String getExportTitle() {
        // Title for the export header, one per mHormoneType; an unknown type gives an empty title.
        String str = "";
        switch (mHormoneType) {
            case 6:
                str = "孕早期检查";
                break;
            case 5:
                str = "性激素六项";
                break;
            case 1:
                str = "卵巢储备功能";
                break;
            case 2:
                str = "其他报告";
                break;
            case 3:
                str = "精液常规";
                break;
            case 4:
                str = "甲状腺功能";
                break;
        }
        return str;
    }

    //设置带H5分析报告的页面
    private void setGoHealthReport(View view, final ISyncData data, final int position) {
        //标题
        TextView tv_check_date = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
        // Binds the GoHealth page used for rest reports with an original link; the switch below
        // also covers the other report kinds and copies name, new flag, both links and date from
        // the record.
        TextView tv_report_name = (TextView) ViewUtils.findView(view, R.id.tv_report_name);
        Button btn_view_result = (Button) ViewUtils.findView(view, R.id.btn_view_result);
        TextView tv_original_report = (TextView) ViewUtils.findView(view, R.id.tv_original_report);

        // Kept when mHormoneType matches no case; the date then stays 0 and is not written.
        String report_name = "未知名称";
        int time = 0;
        boolean isNewReport = false;
        switch (mHormoneType) {
            case 1:
                report_name = "卵巢储备功能";
                OvarianReserve ovarianReserve = (OvarianReserve) data;
                isNewReport = ovarianReserve.isNewReport();
                reportUrl = ovarianReserve.getReport_url();
                originalReport = ovarianReserve.getOriginal_report();
                time = (int) ovarianReserve.getDate();
                break;
            case 2:
                RestReport restReport = (RestReport) data;
                report_name = restReport.getReport_name();
                isNewReport = restReport.isNewReport();
                reportUrl = restReport.getReport_url();
                originalReport = restReport.getOriginal_report();
                time = (int) restReport.getDate();
                break;
            case 4:
                report_name = "甲状腺功能";
                Thyroid thyroid = (Thyroid) data;
                isNewReport = thyroid.isNewReport();
                reportUrl = thyroid.getReport_url();
                originalReport = thyroid.getOriginal_report();
                time = (int) thyroid.getDate();
                break;
            case 5:
                report_name = "性激素六项";
                Hormone hormone = (Hormone) data;
                isNewReport = hormone.isNewReport();
                reportUrl = hormone.getReport_url();
                originalReport = hormone.getOriginal_report();
                time = (int) hormone.getDate();
                break;
            case 3:
                report_name = "精液常规";
                Semen semen = (Semen) data;
                isNewReport = semen.isNewReport();
                reportUrl = semen.getReport_url();
                originalReport = semen.getOriginal_report();
                time = (int) semen.getDate();
                break;
            case 6:
                report_name = "孕早期检查";
                EarlyPregnancy earlyPregnancy = (EarlyPregnancy) data;
                isNewReport = earlyPregnancy.isNewReport();
                reportUrl = earlyPregnancy.getReport_url();
                originalReport = earlyPregnancy.getOriginal_report();
                time = (int) earlyPregnancy.getDate();
                break;
        }
        final String pageReportUrl = reportUrl, pageOriginalReport = originalReport;
        //H5分析报告URL
        if (!TextUtils.isEmpty(reportUrl)) {
            // The analysis button gets a listener only when a report URL exists; otherwise tapping
            // it does nothing.
            btn_view_result.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.debug(TAG, pageReportUrl);
                    CommonActivity.openUrl(mActivity, pageReportUrl);
                }
            });
        }
        // The original-report link is wired the same way and also logs an event when it opens.
        if (!TextUtils.isEmpty(originalReport)) {
            tv_original_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.debug(TAG, pageOriginalReport);
                    CommonActivity.openUrl(mActivity, pageOriginalReport);
                    AnalyticsEvents.reportEvent("化验单", "列表", "原始报告");
                }
            });
        }

        // A date of 0 means none was read, so the layout text is left in place instead of showing
        // a formatted zero time.
        if (time != 0) {
            tv_check_date.setText(DateUtils.formatDate(time * 1000L, "yyyy-MM-dd"));
        }
        tv_report_name.setText(report_name);
        showNewImg(view, isNewReport);
        //初始化切换化验单按钮
        setHeadRedirectArrow(view, position, false);
    }

    /**
     * Fills the name, gender and age header used with original reports; isHide comes from an empty
     * original-report link and hides the header before any record data is read.
     */
    private void setGoHealthHead(View view, ISyncData data, boolean isHide) {
        //姓名、性别、年龄、周期
        View ll_gohealth_head = ViewUtils.findView(view, R.id.ll_gohealth_head);
        // Types 5 and 6 also fill the period row through their helpers; for the other types it
        // keeps its layout state.
        ll_gohealth_head.setVisibility(isHide ? View.GONE : View.VISIBLE);
        if (isHide) return;

        TextView tv_user_name = (TextView) ViewUtils.findView(ll_gohealth_head, R.id.tv_user_name);
        TextView tv_gender = (TextView) ViewUtils.findView(ll_gohealth_head, R.id.tv_gender);
        TextView tv_age = (TextView) ViewUtils.findView(ll_gohealth_head, R.id.tv_age);
        TextView tv_period_info = (TextView) ViewUtils.findView(ll_gohealth_head, R.id.tv_period_info);
        TextView tv_modify = (TextView) ViewUtils.findView(ll_gohealth_head, R.id.tv_modify);
        RelativeLayout rl_period = (RelativeLayout) ViewUtils.findView(ll_gohealth_head, R.id.rl_period);
        String user_name = "";
        int gender = 0, age = 0;
        switch (mHormoneType) {
            case 1:
                OvarianReserve ovarianReserve = (OvarianReserve) data;
                user_name = ovarianReserve.getName();
                gender = ovarianReserve.getGender();
                age = ovarianReserve.getAge();
                break;
            case 4:
                Thyroid thyroid = (Thyroid) data;
                user_name = thyroid.getName();
                gender = thyroid.getGender();
                age = thyroid.getAge();
                break;
            case 5:
                Hormone hormone = (Hormone) data;
                user_name = hormone.getName();
                gender = hormone.getGender();
                age = hormone.getAge();
                setGoHealthHeadForSex(rl_period, tv_period_info, tv_modify,(int) hormone.getDate(), data);
                break;
            case 3:
                Semen semen = (Semen) data;
                user_name = semen.getName();
                gender = semen.getGender();
                age = semen.getAge();
                break;
            case 6:
                EarlyPregnancy earlyPregnancy = (EarlyPregnancy) data;
                user_name = earlyPregnancy.getName();
                gender = earlyPregnancy.getGender();
                age = earlyPregnancy.getAge();
                setGoHealthHeadForEarly(rl_period, tv_period_info, tv_modify, (int) earlyPregnancy.getDate(), data);
                break;
        }
        tv_user_name.setText("姓名： " + NumberUtil.getSafeString(user_name));
        // Gender 0 shows 女 and any other value 男; a null name is passed through
        // NumberUtil.getSafeString before display.
        tv_gender.setText("性别： " + (gender == 0 ? "女" : "男"));
        tv_age.setText(String.format("年龄:  %s岁", age));
    }

    /**
     * Period row for sex hormone reports: hidden for dates in pregnancy; otherwise shows the cycle
     * day with a modify action, or a no-data message with a record action, and both send
     * onModifyPeriod with this type and record.
     */
    private void setGoHealthHeadForSex(View rl_period, TextView tv_period_info, TextView tv_modify, int time, final ISyncData data) {
        boolean isPregnant = PeriodStateManager.getInstance().isPregnant(time);
        if (isPregnant) {
            rl_period.setVisibility(View.GONE);
        } else {
            rl_period.setVisibility(View.VISIBLE);

            int periodIndex = PeriodStateManager.getInstance().getPeriodDayIndex(time);
            String str = "";
            // A positive cycle day, e.g. 9, shows 在周期第9天; 0 or less means no period was found.
            if (periodIndex > 0) {
                str = "在周期第" + periodIndex + "天";
                tv_period_info.setText(str);
                tv_period_info.setVisibility(View.VISIBLE);
                tv_modify.setText("修改经期");
            } else{
                str = "没有查到经期信息";
                tv_period_info.setText(str);
                tv_modify.setText("补记经期");
            }
            tv_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHormoneAdapterClick != null) {
                        onHormoneAdapterClick.onModifyPeriod(mHormoneType, data);
                    }
                }
            });
        }
    }

    /**
     * Period row for early pregnancy reports is always shown: pregnant dates show the week text,
     * dates with a cycle day offer a state switch, and dates with neither offer to record a due
     * date.
     */
    private void setGoHealthHeadForEarly(View rl_period, TextView tv_period_info, TextView tv_modify, int time, final ISyncData data) {
        boolean isPregnant = PeriodStateManager.getInstance().isPregnant(time);
        rl_period.setVisibility(View.VISIBLE);
        if (isPregnant) {
            tv_period_info.setText(PeriodStateManager.getInstance().formatPregnancyWeeks(time));
            tv_modify.setText("修改预产期");
        } else {
            boolean isPeriod = PeriodStateManager.getInstance().getPeriodDayIndex(time) > 0;
            if (isPeriod) {
                tv_period_info.setText("去切换孕期版");
                tv_modify.setText("切换状态");
            } else {
                tv_period_info.setText("没查到孕周期信息");
                tv_modify.setText("补记预产期");
            }
        }
        // The whole row, not only the modify text, is tappable here, and it always forwards
        // onModifyPeriod to the listener when one is set.
        rl_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHormoneAdapterClick != null) {
                    onHormoneAdapterClick.onModifyPeriod(mHormoneType, data);
                }
            }
        });
    }

    /**
     * Bottom buttons for rest reports, which carry image URLs instead of an export bitmap; there
     * is no save button, and the ask actions use the user's own images.
     */
    private void setBottomBtn(View view, final ISyncData data, final int position, final ArrayList<String> imageUrls, boolean isHaveOriginal) {
        final TextView tv_edit = (TextView) ViewUtils.findView(view, R.id.tv_edit);
        // This overload writes 原生报告 for the original-report label while the other writes 原始报告;
        // rest-report pages always pass false, so they show 编辑.
        tv_edit.setText(isHaveOriginal ? "原生报告" : "编辑");
        final TextView tv_sendpost = (TextView) ViewUtils.findView(view, R.id.tv_sendpost);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "编辑");
                if (onHormoneAdapterClick != null) {
                    onHormoneAdapterClick.onEditClick(data, position, mHormoneType, isHaveOriginal);
                }
            }
        });
        final RelativeLayout rl_pop_window = (RelativeLayout) ViewUtils.findView(view, R.id.rl_pop_window);
        showAskPopWindow(rl_pop_window, position);
        tv_sendpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any first tap on send-post also dismisses the first-page hint and stores that in
                // preferences, so it never comes back.
                if (!SPUtil.getInstance().isReportPopwindowClosed()) {
                    rl_pop_window.setVisibility(View.GONE);
                    SPUtil.getInstance().setReportPopwindowClosed(true);
                }
                // A customer-service link, when the host set one, takes precedence over the ask
                // dialog, as on the semen report pages.
                if (mWeChatKefu != null && !mWeChatKefu.getLink().isEmpty()) {
                    mWeChatKefu.clickLink(mActivity);
                    return;
                }
                AskDoctorFragment.OnClickListener onClickListener = new AskDoctorFragment.OnClickListener() {
                    @Override
                    public void onAskExpertClick(DialogFragment dialog) {
                        Completable.fromAction(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Uploads every image URL in the list, then opens the ask-expert
                                // web page with the report type from getAskDoctorType and the
                                // uploaded image list.
                                List<String> imgs = ImageUploadUtil.uploadImages(imageUrls);
                                CommonActivity.openUrlWithTitle(mActivity, UrlConfig.askUrl + "report=" + getAskDoctorType(), "", imgs);
                                AnalyticsEvents.reportEvent("化验单", "发帖", "问专家");
                            }
                        })
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .toObservable().compose(new DialogObserver<>(mActivity))
                                .subscribe();
                    }

                    @Override
                    public void onAskSisterClick(DialogFragment dialog) {
                        // Forum target comes from getSendPostInfo; missing fid or typeid parse to
                        // 0 and a missing name stays null.
                        SimpleArrayMap<String, String> sendPostInfo = getSendPostInfo();
                        CommunityPoTheme firstCommunityPo = new CommunityPoTheme(NumberUtil.parseInt(sendPostInfo.get("fid"), 0), sendPostInfo.get("name"));
                        firstCommunityPo.setTypeid(NumberUtil.parseInt(sendPostInfo.get("typeid"), 0));
                        CommunitySendPostNewActivity.launch(mActivity, firstCommunityPo, imageUrls, true);
                        AnalyticsEvents.reportEvent("化验单", "发帖", "问姐妹");
                    }
                };
                AskDoctorFragment.showAskDoctorDialog(mActivity, onClickListener);
            }
        });
    }

    /**
     * Bottom buttons for analysed reports: hidden on exports; otherwise edit or original report,
     * save to album and send post, all bound to this record and position.
     */
    private void setBottomBtn(View view, final ISyncData data, final int position, boolean isForExport, boolean isHaveOriginal) {
        RelativeLayout rl_bottom_btn = (RelativeLayout) ViewUtils.findView(view, R.id.rl_bottom_btn);
        if (isForExport) {//导出的Bitmap不需要
            rl_bottom_btn.setVisibility(View.GONE);
            return;
        }
        rl_bottom_btn.setVisibility(View.VISIBLE);
        final TextView tv_edit = (TextView) ViewUtils.findView(view, R.id.tv_edit);
        // With an original report the edit button becomes the original report entry; the listener
        // passes the flag so the host can tell the two apart.
        tv_edit.setText(isHaveOriginal ? "原始报告" : "编辑");
        TextView tv_save = (TextView) ViewUtils.findView(view, R.id.tv_save);
        final TextView tv_sendpost = (TextView) ViewUtils.findView(view, R.id.tv_sendpost);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("化验单", "展示页", "编辑");
                if (onHormoneAdapterClick != null) {
                    onHormoneAdapterClick.onEditClick(data, position, mHormoneType, isHaveOriginal);
                }
            }
        });
        final RelativeLayout rl_pop_window = (RelativeLayout) ViewUtils.findView(view, R.id.rl_pop_window);
        showAskPopWindow(rl_pop_window, position);
        // Save rebuilds the page off-screen for export and writes it to the album; it does not
        // capture the view on screen.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportHormoneView(position, data);
                AnalyticsEvents.reportEvent("化验单", "列表", "保存到相册");
            }
        });
        tv_sendpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hint dismissal as the image overload before opening the ask dialog.
                if (!SPUtil.getInstance().isReportPopwindowClosed()) {
                    rl_pop_window.setVisibility(View.GONE);
                    SPUtil.getInstance().setReportPopwindowClosed(true);
                }
                sendpostOrAskDoctor(data, position);
            }
        });
    }

    /**
     * The ask hint appears only on the first page and only until it has been closed once, a flag
     * kept in AppPreferences across launches.
     */
    private void showAskPopWindow(View popView, int position) {
        if (!SPUtil.getInstance().isReportPopwindowClosed() && position == 0) {
            TextView tv_close = (TextView) ViewUtils.findView(popView, R.id.tv_close);
            popView.setVisibility(View.VISIBLE);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popView.setVisibility(View.GONE);
                    SPUtil.getInstance().setReportPopwindowClosed(true);
                }
            });
        }
    }

    /**
     * Opens the ask dialog; both choices send an exported picture of this report rather than raw
     * values.
     */
    private void sendpostOrAskDoctor(final ISyncData data, final int position) {
        AskDoctorFragment.OnClickListener onClickListener = new AskDoctorFragment.OnClickListener() {
            @Override
            public void onAskExpertClick(DialogFragment dialog) {
                Completable.fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        // A failed export shows a toast inside getFileFromData and returns null,
                        // so nothing is uploaded or opened.
                        File file = getFileFromData(data, position);
                        if (file == null) return;

                        // An empty upload result is left out, so the web page opens with an empty
                        // image list.
                        String url = ImageUploadUtil.uploadImage(file.getAbsolutePath());
                        ArrayList<String> urls = new ArrayList<>();
                        if (!TextUtils.isEmpty(url)) {
                            urls.add(url);
                        }
                        CommonActivity.openUrlWithTitle(mActivity, UrlConfig.askUrl + "report=" + getAskDoctorType(), "", urls);
                        AnalyticsEvents.reportEvent("化验单", "发帖", "问专家");
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .toObservable().compose(new DialogObserver<>(mActivity))
                        .subscribe();
            }

            @Override
            public void onAskSisterClick(DialogFragment dialog) {
                // The post itself is built in sendPost; the event is logged right after sendPost
                // is called.
                sendPost(data, position);
                AnalyticsEvents.reportEvent("化验单", "发帖", "问姐妹");
            }
        };
        AskDoctorFragment.showAskDoctorDialog(mActivity, onClickListener);
    }

    /**
     * Renders the export bitmap, writes it as a PNG named with the current milliseconds plus
     * temp.png into the app directory, and recycles the bitmap; returns null with a toast when
     * rendering fails.
     */
    private File getFileFromData(ISyncData data, int position) {
        Bitmap bitmap = getExportBitmap(position, data);
        if (bitmap == null) {
            mActivity.runOnUiThread(() -> Toast.makeText(mActivity, "发帖遇到了问题，请重试!", Toast.LENGTH_SHORT).show());
            return null;
        }
        File file = new File(Tools.getAppDir(mActivity, Constant.APPNAME), System.currentTimeMillis() + "temp.png");
        // A file with the same name is removed first so saveBitmap writes a fresh file.
        if (file.exists()) {
            file.delete();
        }
        FileUtils.saveBitmap(bitmap, file);
        // The bitmap is no longer needed once saved, so it is recycled here; callers must only use
        // the returned file.
        bitmap.recycle();
        return file;
    }

    /**
     * Exports the page to a file and opens the forum post screen with that single file path;
     * nothing happens after the toast when export fails.
     */
    private void sendPost(final ISyncData data, final int position) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                File file = getFileFromData(data, position);
                if (file == null) return;
                SimpleArrayMap<String, String> info = getSendPostInfo();
                CommunityPoTheme postTheme = new CommunityPoTheme(NumberUtil.parseInt(info.get("fid"), 0), info.get("name"));
                postTheme.setTypeid(NumberUtil.parseInt(info.get("typeid"), 0));
                CommunitySendPostNewActivity.launch(mActivity, postTheme, Collections.singletonList(file.getAbsolutePath()), true);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .toObservable().compose(new DialogObserver<>(mActivity))
                .subscribe();
    }

    /**
     * Report kind sent to the ask-expert page; type 2 and any unknown type fall back to other.
     */
    private String getAskDoctorType() {
        String type = "other";
        switch (mHormoneType) {
            case 6:
                type = "pregnancy";
                break;
            case 5:
                type = "hormone";
                break;
            case 1:
                type = "amh";
                break;
            case 3:
                type = "sperm";
                break;
            case 4:
                type = "thyroid";
                break;
        }
        return type;
    }

    /**
     * Forum board id, name and type id for each report kind, as strings the callers parse to int.
     * Types 5 and 6 share one entry; an unknown type leaves the map empty.
     */
    private SimpleArrayMap<String, String> getSendPostInfo() {
        SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
        switch (mHormoneType) {
            case 5:
            case 6:
                map.put("fid", "24");
                map.put("name", "想要宝宝");
                map.put("typeid", "152");
                break;
            case 3:
                map.put("fid", "1932");
                map.put("name", "精子质量");
                map.put("typeid", "434");
                break;
            case 4:
                map.put("fid", "2331");
                map.put("name", "治内分泌");
                map.put("typeid", "565");
                break;
            case 1:
                map.put("fid", "1929");
                map.put("name", "试管婴儿");
                map.put("typeid", "416");
                break;
            case 2:
                map.put("fid", "24");
                map.put("name", "试管婴儿");
                map.put("typeid", "152");
                break;
        }
        return map;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are standalone views added in instantiateItem, so removing the view is all the
        // cleanup needed.
        container.removeView((View) object);
    }

    /**
     * Stores the booking info and notifies; because getItemPosition returns POSITION_NONE, every
     * page is rebuilt and picks up the guide.
     */
    void setHormonBook(HormoneBook hormoneBook) {
        mHormoneBook = hormoneBook;
        notifyDataSetChanged();
    }

    void setOnHormoneAdapterClick(OnHormonePagerAdapterClick listener) {
        onHormoneAdapterClick = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged,
        // which is how changes to the list, the type or the booking info reach pages already
        // built.
        return POSITION_NONE;
    }

    /**
     * Callbacks for the host: page arrows receive the current position, edit receives the record,
     * its type and the original flag, and period changes receive the type and record.
     */
    interface OnHormonePagerAdapterClick {
        void onPrePage(int position);

        void onNextPage(int position);

        void onEditClick(ISyncData data, int position, int hormoneType, boolean isHaveOriginal);

        void onModifyPeriod(int hormoneType, ISyncData data);
    }

    /**
     * Shows a progress toast, renders the export bitmap, saves it through saveImgToAlbum and
     * reports the result; an empty returned path is reported as a failure.
     */
    private void exportHormoneView(final int position, final ISyncData data) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                ToastUtils.postShowShort("正在保存到相册……");
                Bitmap bitmap = getExportBitmap(position, data);
                if (bitmap == null) {
                    ToastUtils.postShowShort("bitmap is null");
                } else {
                    String imgFilePath = saveImgToAlbum(bitmap);
                    if (TextUtils.isEmpty(imgFilePath)) {
                        ToastUtils.postShowShort("导出失败!请确保程序有足够权限!");
                    } else {
                        ToastUtils.postShowShort("已成功导出到相册!");
                    }
                }
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> {
                }, throwable -> ToastUtils.postShowShort("导出失败!"));
    }

    /**
     * Rebuilds the page for export and draws its ll_content into a new bitmap. Type 2 has no case,
     * so view stays null and null is returned; a layout without ll_content also returns null.
     */
    private Bitmap getExportBitmap(int position, ISyncData data) {
        View view = null;
        // Types 6 and 5 go through their full builders with a null container; the others inflate
        // with no parent and call their content binders directly.
        switch (mHormoneType) {
            case 6:
                view = getEarlyPregnancyView(null, position, true);
                break;
            case 4:
                view = mInflater.inflate(R.layout.thyroid_item, null);
                setThyroidContent(view, (Thyroid) data, position, true);
                break;
            case 3:
                view = mInflater.inflate(R.layout.semen_item, null);
                setSemenContent(view, (Semen) data, position, true);
                break;
            case 1:
                view = mInflater.inflate(R.layout.ovarian_reserve_item, null);
                setOvarianReserveContent(view, (OvarianReserve) data, position, true);
                break;
            case 5:
                view = getSexHormoneView(null, position, true);
                break;

        }
        View ll_content = view != null ? ViewUtils.findView(view, R.id.ll_content) : null;
        if (ll_content == null) return null;

        // The content is measured at exactly the screen width with unlimited height, so the image
        // is as tall as the whole report rather than one screen.
        int size = DensityUtil.getScreenWidth();
        ll_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // White is painted because RGB_565 bitmaps have no alpha channel, and transparent areas
        // would otherwise come out black.
        ll_content.setBackgroundColor(Color.WHITE);
        ll_content.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure so getWidth and getHeight return the measured size; without
        // it they stay 0 and createBitmap fails.
        ll_content.layout(0, 0, ll_content.getMeasuredWidth(), ll_content.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(ll_content.getWidth(), ll_content.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        ll_content.draw(canvas);
        return bitmap;
    }

    /**
     * Saves through ImageUtils and recycles the bitmap afterwards, so the bitmap cannot be used
     * once this returns.
     */
    private String saveImgToAlbum(Bitmap bitmap) {
        String imgFilePath = ImagePicUtils.saveBitmapToPictures(mActivity, bitmap, getImgName());
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        return imgFilePath;
    }

    /**
     * The file name is built from the current time by DateUtils, so each save produces a new file
     * name.
     */
    private String getImgName() {//每次保存的文件名取当前时间
        return "Crazy-Hormone" + DateUtils.formatForFileName(DateUtils.getNowDateTime()) + ".png";
    }

    /**
     * Scope badge background: a static image for exports and a pressable selector on live pages.
     */
    private int getScopeBg(boolean isForExport) {
        return isForExport ? R.drawable.assayrp_img_resultnormal : R.drawable.assayrp_btn_result_normal_selector;
    }

    /**
     * Thyroid rows without a level use a separate unknown background, again static for exports and
     * a selector on live pages.
     */
    private int getScopeBgForThyroid(boolean isForExport) {
        return isForExport ? R.drawable.assayrp_img_unknow : R.drawable.assayrp_btn_unknow;
    }


    /**
     * Maps levels to badge backgrounds: 1 and 6 normal, 2, 7, 8, 9, 12, 13, 15 low, and 3, 4, 5,
     * 10, 11, 14 high; any other level, including 0, keeps the live normal selector even on
     * exports.
     */
    private int getTextResultBg(int result, boolean isForExport) {
        int textResultBg = R.drawable.assayrp_btn_result_normal_selector;
        switch (result) {
            case 1:
            case 6:
                textResultBg = isForExport ? R.drawable.assayrp_img_resultnormal
                        : R.drawable.assayrp_btn_result_normal_selector;
                break;
            case 2:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 15:
                textResultBg = isForExport ? R.drawable.assayrp_img_resultlow
                        : R.drawable.assayrp_btn_result_low_selector;
                break;
            case 3:
            case 4:
            case 5:
            case 10:
            case 11:
            case 14:
                textResultBg = isForExport ? R.drawable.assayrp_img_resulthigh
                        : R.drawable.assayrp_btn_result_high_selector;
                break;
        }
        return textResultBg;
    }

    /**
     * True for the same low and high codes that getTextResultBg colours, so their range indicators
     * start open; 0, 1, 6 and unlisted codes start closed.
     */
    private boolean needExpandDes(int result) {
        boolean isShowDes = false;
        switch (result) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                isShowDes = true;
                break;
        }
        return isShowDes;
    }

    /** The customer-service entry of this report type, or null; see the send-post click. */
    private WeChatKefuEntity mWeChatKefu;

    public void setWeChatKefu(WeChatKefuEntity weChatKefu) {
        mWeChatKefu = weChatKefu;
        notifyDataSetChanged();
    }
}
