/*
 * Pages through a list of Semen records in a ViewPager, one inflated item_semen_analysis view per
 * record, and fills each measured item with its value, a level chip taken from the record's
 * AnalyzeResult, a normal-range text and a range indicator. bindItem is the single binder.
 * instantiateItem calls it with isExport false for interactive pages, and renderItemBitmap calls
 * it with isExport true on a detached view to draw a static bitmap. That bitmap is saved to the
 * album, attached to a community post or uploaded for the ask-expert page. Each item binder reads
 * its level through a fixed index into AnalyzeResult and passes the same index to
 * SemenResultBuilder.describeItem and Semen.getRangeList. The hormoneBook and kefuEntity fields
 * are read during binding, so their setters call notifyDataSetChanged, and getItemPosition
 * returning POSITION_NONE makes the pager rebuild every page; rendering, upload and file writes
 * run in RxJava Completables on the io scheduler.
 */
package com.evnotra.crazy.ui.hormone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HormoneBook;
import com.evnotra.crazy.entity.WeChatKefuEntity;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.dialog.AskDoctorFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.PermissionFlowHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.SemenResultBuilder;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.ImageUploadUtil;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.rangeindicatorview.RangeIndicatorView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.TriangleEdgeTreatment;

import app.util.FileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;
import util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;

import kotlin.Unit;

import io.reactivex.schedulers.Schedulers;

/**
 * Pages are plain Views created fresh on every instantiateItem and never recycled, so all per-page
 * state lives in the bound views and in click lambdas that capture the record and position at bind
 * time.
 */
public class SemenReportAdapter extends PagerAdapter {

    /**
     * Holds the caller's list by reference, not a copy. getCount, createItemView and
     * bindPrevNextButtons all read it, so any change by the caller must be followed by
     * notifyDataSetChanged for the pages and the prev/next visibility to match.
     */
    public final List<Semen> semens;
    /**
     * Obtained once from the activity in the constructor and shared by the pager pages and by the
     * detached export views that renderItemBitmap inflates.
     */
    public final LayoutInflater inflater;
    /**
     * Null until setListener is called; onEditClick, onPrevClick and onNextClick do nothing while
     * it is null.
     */
    public SemenPageListener listener = null;
    /**
     * Read at bind time. When it is non-null and the page is not an export, bindAnalysisSection
     * shows the guide text and the booking span, and an empty analysis keeps its title.
     */
    public HormoneBook hormoneBook;
    /**
     * Context for inflation, colors, URL opening, dialogs and permission requests, and the host
     * passed to the loading transformer wrapped around background work.
     */
    public final FragmentActivity activity;
    /**
     * When non-null, its bubble text replaces the default bubble text in bindKefuBubble. A
     * non-empty link makes the ask button open that link instead of the ask-doctor dialog.
     */
    public WeChatKefuEntity kefuEntity;

    /**
     * Stores the activity and list as given; the inflater comes from the activity's
     * LAYOUT_INFLATER_SERVICE.
     */
    public SemenReportAdapter(FragmentActivity activity, List<Semen> list) {
        this.activity = activity;
        this.semens = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Page count equals the list size; an empty list yields no pages, so no binder runs.
     */
    @Override
    public int getCount() {
        return semens.size();
    }

    /**
     * Builds and binds a new page view, attaches it to the container and returns the view itself
     * as the page key. isViewFromObject compares that key by identity, and destroyItem casts it
     * back to View.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createItemView(container, position);
        // Inserted at child index 0. The view was inflated without attaching, so this is the only
        // place it joins the container.
        container.addView(view, 0);
        return view;
    }

    /**
     * Reporting every page as POSITION_NONE makes the pager destroy and re-instantiate all live
     * pages on notifyDataSetChanged. This is how changes made through setHormoneBook and
     * setKefuEntity reach pages already on screen.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Keys are the page views themselves, so an identity check is enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Removes the same View that instantiateItem returned as the key; the adapter keeps no other
     * reference to it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Inflated with attachToRoot false because instantiateItem adds the view to the container
     * itself; bound in interactive mode with isExport false.
     */
    private View createItemView(ViewGroup container, int position) {
        Semen semen = semens.get(position);
        View view = inflater.inflate(R.layout.item_semen_analysis, container, false);
        bindItem(view, semen, position, false);
        return view;
    }

    /**
     * Fills one report view from one record. With isExport true it expands the three collapsible
     * sections and hides the title row, ad, bottom buttons, head tip and book guide. It also shows
     * the export header and switches chips to static image backgrounds so the view can be drawn as
     * a bitmap. Level indexes used below: 1 VOL, 2 AGGL1, 3 APPR1, 4 PH, 5 abstinency, 6 liquefy,
     * 7 liquefy time, 8 total, 9 density, 10 abnormal rate, 11 WBC, 12 RBC, 13 MSC, 14 living
     * rate, 15 ALV, 16 BLV, 17 DLV, 18 FUNCS, 19 FSC, 20 living index.
     */
    private void bindItem(View view, Semen semen, int position, boolean isExport) {
        AnalyzeResult analyzeResult = semen.getAnalyzeResult();
        // 日期
        TextView tvCheckDate = (TextView) ViewUtils.findView(view, R.id.tv_check_date);
        tvCheckDate.setText(DateUtils.formatInGmt8("yyyy-MM-dd", semen.getDate()));
        if (isExport) {
            // The on-screen title row is removed from exported images; bindExportHead shows a
            // separate header for them instead.
            ViewUtils.findView(view, R.id.rl_title_real).setVisibility(View.GONE);
        }
        // 基础信息展开/折叠
        TextView tvBaseInfo = (TextView) ViewUtils.findView(view, R.id.tv_base_info);
        // The section starts expanded with an up arrow when exporting or when the record has base
        // info, and collapsed with a down arrow otherwise. toggleBaseInfo later flips both from
        // the current visibility, so the arrow and the panel must start in the matching states set
        // here and on the next lines.
        tvBaseInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExport || !semen.isBaseInfoEmpty()
                ? R.drawable.common_promptarrow_black_up : R.drawable.common_promptarrow_black_down, 0);
        LinearLayout llBaseInfo = (LinearLayout) ViewUtils.findView(view, R.id.ll_base_info);
        llBaseInfo.setVisibility(isExport || !semen.isBaseInfoEmpty() ? View.VISIBLE : View.GONE);
        // A click on the whole header frame flips the panel. Exported views never receive clicks,
        // so their forced-open state is final.
        ViewUtils.findView(view, R.id.fl_base_info).setOnClickListener(v -> toggleBaseInfo(tvBaseInfo, llBaseInfo, v));
        // Base-info items. bindQw only shows a text value with no chip; the others follow the flow
        // described at bindVol.
        bindVol(view, semen, analyzeResult, isExport);
        bindAggl1(view, semen, analyzeResult, isExport);
        bindAppr1(view, semen, analyzeResult, isExport);
        bindQw(view, semen);
        bindPh(view, semen, analyzeResult, isExport);
        bindAbstinency(view, semen, analyzeResult, isExport);
        bindMl(view, semen, analyzeResult, isExport);
        bindLiquefyTime(view, semen, analyzeResult, isExport);
        // 精子活力
        TextView tvSpermMotility = (TextView) ViewUtils.findView(view, R.id.tv_sperm_motility);
        // Same expand rule as the base-info section: expanded when exporting or when
        // isSpermMotilityEmpty returns false.
        tvSpermMotility.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExport || !semen.isSpermMotilityEmpty()
                ? R.drawable.common_promptarrow_black_up : R.drawable.common_promptarrow_black_down, 0);
        LinearLayout llSpermMotility = (LinearLayout) ViewUtils.findView(view, R.id.ll_sperm_motility);
        llSpermMotility.setVisibility(isExport || !semen.isSpermMotilityEmpty() ? View.VISIBLE : View.GONE);
        ViewUtils.findView(view, R.id.fl_sperm_motility).setOnClickListener(v -> toggleSpermMotility(tvSpermMotility, llSpermMotility, v));
        // Motility-section items. bindDetectedtotal only shows a value, without a level chip.
        bindTotal(view, semen, analyzeResult, isExport);
        bindDensity(view, semen, analyzeResult, isExport);
        bindDetectedtotal(view, semen);
        bindAbnormalrate(view, semen, analyzeResult, isExport);
        bindWbc(view, semen, analyzeResult, isExport);
        bindRbc(view, semen, analyzeResult, isExport);
        // 精子数量和形态
        TextView tvSpermCountAndMorphology = (TextView) ViewUtils.findView(view, R.id.tv_sperm_count_and_morphology);
        // Expanded when exporting or when isSpermCountAndMorphology returns false; that method
        // plays the same role here as the two is…Empty checks above.
        tvSpermCountAndMorphology.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExport || !semen.isSpermCountAndMorphology()
                ? R.drawable.common_promptarrow_black_up : R.drawable.common_promptarrow_black_down, 0);
        LinearLayout llSpermCountAndMorphology = (LinearLayout) ViewUtils.findView(view, R.id.ll_sperm_count_and_morphology);
        llSpermCountAndMorphology.setVisibility(isExport || !semen.isSpermCountAndMorphology() ? View.VISIBLE : View.GONE);
        ViewUtils.findView(view, R.id.fl_sperm_count_and_morphology).setOnClickListener(v -> toggleSpermCountAndMorphology(tvSpermCountAndMorphology, llSpermCountAndMorphology, v));
        // Count and morphology items. bindMsctotal and bindClv only show values; the rest have
        // level chips.
        bindMsctotal(view, semen);
        bindMsc(view, semen, analyzeResult, isExport);
        bindLivingrate(view, semen, analyzeResult, isExport);
        bindAlv(view, semen, analyzeResult, isExport);
        bindBlv(view, semen, analyzeResult, isExport);
        bindClv(view, semen);
        bindDlv(view, semen, analyzeResult, isExport);
        bindFuncs(view, semen, analyzeResult, isExport);
        bindFsc(view, semen, analyzeResult, isExport);
        bindLivingindex(view, semen, analyzeResult, isExport);
        // 综合分析及导读
        bindAnalysisSection(view, joinSuggestions(analyzeResult.getSuggestions()), isExport);
        // 备注
        bindRemarks(view, semen.getRemarks());
        // 右上角提示
        bindHeadTip(view, analyzeResult, isExport);
        // 新上传的报告
        setNewBadgeVisible(view, semen.isNewReport());
        // 底部功能按钮
        bindBottomButtons(view, semen, position, isExport);
        // 上一页/下一页按钮
        bindPrevNextButtons(view, position);
        // export head
        bindExportHead(view, semen.getDate(), isExport);
        // user head
        bindUserHead(view, semen, TextUtils.isEmpty(semen.getOriginal_report()));

        // AD
        AutoScrollADDisplayer adDisplay = (AutoScrollADDisplayer) ViewUtils.findView(view, R.id.ad_display);
        adDisplay.setRoundCorner(true);
        // Only the first advertise returned for the semen_analysis_ad slot is displayed.
        List<Advertise> ads = AdvertiseManager.getInstance().getAdvertises("semen_analysis_ad", 0);
        // Exported images never include the ad, and an empty ad list hides the slot on screen as
        // well.
        if (isExport || ads.isEmpty()) {
            adDisplay.setVisibility(View.GONE);
        } else {
            adDisplay.setVisibility(View.VISIBLE);
            adDisplay.setAdvertise(ads.get(0));
        }

        // Application-wide config is read on each bind. The button appears only when guide_btn
        // exists and has non-empty content.
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        TextView tvConfigBtn = (TextView) ViewUtils.findView(view, R.id.tvConfigBtn);
        // Hidden first, so the button stays hidden whenever any of the three checks fails.
        tvConfigBtn.setVisibility(View.GONE);
        if (configEntry != null && configEntry.guide_btn != null && !TextUtils.isEmpty(configEntry.guide_btn.content)) {
            tvConfigBtn.setVisibility(View.VISIBLE);
            tvConfigBtn.setText(configEntry.guide_btn.content);
            // The lambda captures the configEntry read at this bind; a config replaced later is
            // not seen until the page is rebuilt.
            tvConfigBtn.setOnClickListener(v -> onGuideClick(configEntry, v));
        }
    }

    /**
     * Opens guide_btn.jump_link through CommonActivity. bindItem attaches this handler only after
     * checking that guide_btn is non-null.
     */
    public final void onGuideClick(ConfigEntry configEntry, View v) {
        CommonActivity.openUrl(activity, configEntry.guide_btn.jump_link);
    }

    /**
     * Fills name, gender and age from the record when isHandy is false. A null name shows as empty
     * text through nullToEmpty. Gender 0 picks the first label and every other value the second.
     * Age is inserted with %s, so 0 prints as 0. The ISyncData parameter is cast to Semen, so only
     * Semen instances may be passed.
     */
    @SuppressLint("SetTextI18n")
    private void bindUserHead(View view, ISyncData data, boolean isHandy) {
        View llGoHealthHead = ViewUtils.findView(view, R.id.ll_gohealth_head);
        llGoHealthHead.setVisibility(isHandy ? View.GONE : View.VISIBLE);
        if (isHandy) {
            return;
        }
        TextView tvUserName = (TextView) ViewUtils.findView(llGoHealthHead, R.id.tv_user_name);
        TextView tvGender = (TextView) ViewUtils.findView(llGoHealthHead, R.id.tv_gender);
        TextView tvAge = (TextView) ViewUtils.findView(llGoHealthHead, R.id.tv_age);

        Semen semen = (Semen) data;
        String name = semen.getName();
        int gender = semen.getGender();
        int age = semen.getAge();
        tvUserName.setText("姓名： " + StringUtils.nullToEmpty(name));
        tvGender.setText("性别： " + (gender == 0 ? "女" : "男"));
        tvAge.setText(String.format("年龄:  %s岁", age));
    }

    /**
     * Wires the edit, save-to-album and ask buttons for an interactive page. The whole row is
     * hidden for exports, so rendered images carry none of these handlers.
     */
    public final void bindBottomButtons(View view, Semen semen, int position, boolean isExport) {
        //底部功能按钮,导出时隐藏
        RelativeLayout rlBottomBtn = (RelativeLayout) ViewUtils.findView(view, R.id.rl_bottom_btn);
        if (isExport) {
            rlBottomBtn.setVisibility(View.GONE);
            return;
        }
        rlBottomBtn.setVisibility(View.VISIBLE);
        TextView tvEdit = (TextView) ViewUtils.findView(view, R.id.tv_edit);
        tvEdit.setText("编辑");
        TextView tvSave = (TextView) ViewUtils.findView(view, R.id.tv_save);
        TextView tvSendPost = (TextView) ViewUtils.findView(view, R.id.tv_sendpost);
        tvEdit.setOnClickListener(v -> onEditClick(semen, position, v));
        LinearLayout llPopWindow = (LinearLayout) ViewUtils.findView(view, R.id.rl_pop_window);
        // The tip bubble is bound before the ask listener because onAskClick hides this same
        // llPopWindow on the first tap.
        bindKefuBubble(llPopWindow, position);
        tvSave.setOnClickListener(v -> onSaveAlbumClick(position, semen, v));
        tvSendPost.setOnClickListener(v -> onAskClick(llPopWindow, semen, position, v));
    }

    /**
     * Reports the edit event and forwards the record and page position; isEditTitle is always
     * false from this adapter.
     */
    public final void onEditClick(Semen semen, int position, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "编辑");
        if (listener != null) {
            listener.onEditClick(semen, position, false);
        }
    }

    /**
     * On the first ask tap, while the tip is not yet marked shown, the bubble is hidden and the
     * flag is saved so bindKefuBubble skips it on later binds. Then a kefuEntity with a non-empty
     * link opens that link; otherwise the ask-doctor dialog opens.
     */
    public final void onAskClick(LinearLayout llPopWindow, Semen semen, int position, View v) {
        if (!SPUtil.getInstance().isAskTipShown()) {
            llPopWindow.setVisibility(View.GONE);
            SPUtil.getInstance().setAskTipShown(true);
        }

        if (kefuEntity != null && !kefuEntity.getLink().isEmpty()) {
            kefuEntity.clickLink(activity);
        } else {
            askDoctor(semen, position);
        }
    }

    /**
     * Forwards the position captured when the page was bound; the listener decides which page to
     * show.
     */
    public final void onPrevClick(int position, View v) {
        if (listener != null) {
            listener.onPrevClick(position);
        }
    }

    /**
     * Forwards the page's bound position for the next-page action; nothing happens without a
     * listener.
     */
    public final void onNextClick(int position, View v) {
        if (listener != null) {
            listener.onNextClick(position);
        }
    }

    /**
     * The clicked view serves as the popup anchor, and the icon is passed along so the popup can
     * be centered over it.
     */
    public final void onHeadTipClick(ImageView ivHeadTip, View v) {
        showHormoneTip(v, ivHeadTip);
    }

    /**
     * The head tip icon appears only on interactive pages whose result fails isResultNormal. A
     * click opens showHormoneTip anchored on the icon.
     */
    private void bindHeadTip(View view, AnalyzeResult analyzeResult, boolean isExport) {
        ImageView ivHeadTip = (ImageView) ViewUtils.findView(view, R.id.iv_head_tip);
        if (isExport) {
            ivHeadTip.setVisibility(View.GONE);
            return;
        }
        if (isResultNormal(analyzeResult)) {
            ivHeadTip.setVisibility(View.GONE);
        } else {
            ivHeadTip.setVisibility(View.VISIBLE);
            ivHeadTip.setOnClickListener(v -> onHeadTipClick(ivHeadTip, v));
        }
    }

    /**
     * Background for a chip whose item has no recorded value: a static image for exports, a
     * pressable selector on screen.
     */
    private int normalBackground(boolean isExport) {
        return isExport ? R.drawable.assayrp_img_resultnormal :
                R.drawable.assayrp_btn_result_normal_selector;
    }

    /**
     * Text color for a level chip. Levels 0, 1 and 6 get the gray hormone_666666, and any other
     * level gets white. Level 0 is the no-result case, and 1 and 6 are the levels resultBackground
     * puts on the normal background. For example, level 3 gets white text on the high background.
     */
    private int resultTextColor(int level) {
        int resultTextColor = ContextCompat.getColor(activity, R.color.white);
        if (level == 0 || level == 1 || level == 6) {
            resultTextColor = ContextCompat.getColor(activity, R.color.hormone_666666);
        }
        return resultTextColor;
    }

    /**
     * Maps a level to a chip background. Levels 1 and 6 use the normal pair; 2, 7, 8, 9, 12, 13
     * and 15 use the low pair; 3, 4, 5, 10, 11 and 14 use the high pair. Each pair is a static
     * image for exports and a selector on screen. Any other level falls to the on-screen normal
     * selector even when exporting; for example, level 16 returns
     * assayrp_btn_result_normal_selector.
     */
    private int resultBackground(int level, boolean isExport) {
        int background = R.drawable.assayrp_btn_result_normal_selector;
        switch (level) {
            case 1:
            case 6:
                background = isExport ? R.drawable.assayrp_img_resultnormal : R.drawable.assayrp_btn_result_normal_selector;
                break;
            case 2:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 15:
                background = isExport ? R.drawable.assayrp_img_resultlow : R.drawable.assayrp_btn_result_low_selector;
                break;
            case 3:
            case 4:
            case 5:
            case 10:
            case 11:
            case 14:
                background = isExport ? R.drawable.assayrp_img_resulthigh : R.drawable.assayrp_btn_result_high_selector;
                break;
            default:
                break;
        }
        return background;
    }

    /**
     * Shows the export-only header with a title, the report date and a hidden period line.
     * Interactive pages hide the header and skip the rest.
     */
    public final void bindExportHead(View view, long time, boolean isExport) {
        View ll_export_head = ViewUtils.findView(view, R.id.ll_export_head);
        ll_export_head.setVisibility(isExport ? View.VISIBLE : View.GONE);
        if (!isExport) {
            return;
        }
        // title
        TextView tvTitle = (TextView) ViewUtils.findView(ll_export_head, R.id.tv_export_title);
        tvTitle.setText("精液常规");
        // export date
        TextView tvExportDate = (TextView) ViewUtils.findView(ll_export_head, R.id.tv_export_date);
        // time is multiplied by 1000 before formatMillis, so it is treated as seconds; for
        // example, 86400 becomes 86400000 milliseconds.
        tvExportDate.setText(DateUtils.formatMillis(time * 1000L, "yyyy-MM-dd"));
        // export period info
        TextView tvExportPeriodInfo = (TextView) ViewUtils.findView(ll_export_head, R.id.tv_export_periodinfo);
        // The period line stays hidden even in exports.
        tvExportPeriodInfo.setVisibility(View.GONE);
    }

    /**
     * Flow shared by the chip items. A raw value of 0 counts as not recorded: the not-recorded
     * label shows, the value row hides and the chip gets placeholder text on the normal
     * background. A non-zero level from result.get(1) overwrites the chip text and background.
     * Level 0 instead fills the normal-range description, the only text a click can reveal in that
     * case. The indicator always receives its range list, so it is ready when a click with a
     * non-zero level shows it.
     */
    private void bindVol(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvVolValue = (TextView) ViewUtils.findView(view, R.id.tv_VOL_value);
        TextView tvVolResult = (TextView) ViewUtils.findView(view, R.id.tv_VOL_result);
        TextView tvVolNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_VOL_notrecord);
        LinearLayout llVolValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_VOL_value);
        TextView tvVolResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_VOL_result_desc);
        RangeIndicatorView rangVolIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_VOL_indicator);
        // vol 精液体积
        if (semen.getVol() == 0) {
            tvVolNotrecord.setVisibility(View.VISIBLE);
            llVolValue.setVisibility(View.GONE);
            tvVolResult.setText("范围");
            tvVolResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvVolNotrecord.setVisibility(View.GONE);
            llVolValue.setVisibility(View.VISIBLE);
            tvVolValue.setText(StringUtils.roundToTwoDecimals(semen.getVol()));
        }
        // Index 1 must match describeItem(1, …) and getRangeList(1, …) below; all three refer to
        // this item.
        int volLevel = result.get(1);
        boolean volResultNotGet = volLevel == 0;
        if (!volResultNotGet) {
            tvVolResult.setText(AnalyzeResult.getHormoneLeverStr(volLevel));
            tvVolResult.setBackgroundResource(resultBackground(volLevel, isExport));
        } else {
            tvVolResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(1, "")));
        }
        // Set for every level, so a level-0 chip keeps gray text on the placeholder background.
        tvVolResult.setTextColor(resultTextColor(volLevel));
        rangVolIndicator.setDataList(Semen.getRangeList(1, semen.getVol()));

        // The click lambda captures whether the level was 0 at bind time, which decides between
        // toggling the description and toggling the indicator.
        boolean finalVolResultNotGet = volResultNotGet;
        tvVolResult.setOnClickListener(v -> toggleVolRange(finalVolResultNotGet,
                tvVolResultDesc, rangVolIndicator, v));
    }

    /**
     * Text-valued item without a range indicator. An empty or null value counts as not recorded,
     * and the level comes from index 2. The description is filled for every level because the
     * click always toggles it.
     */
    private void bindAggl1(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvAggl1Value = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_value);
        TextView tvAggl1Result = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_result);
        TextView tvAggl1Notrecord = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_notrecord);
        TextView tvAggl1ResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_AGGL1_result_desc);

        // aggl1 凝集状况
        if (TextUtils.isEmpty(semen.getAggl1())) {
            tvAggl1Notrecord.setVisibility(View.VISIBLE);
            tvAggl1Value.setVisibility(View.GONE);
            tvAggl1Result.setText("范围");
            tvAggl1Result.setBackgroundResource(normalBackground(isExport));
        } else {
            tvAggl1Notrecord.setVisibility(View.GONE);
            tvAggl1Value.setVisibility(View.VISIBLE);
            tvAggl1Value.setText(semen.getAggl1());
        }
        // A non-zero level overwrites the chip. Level 0 leaves whatever text and background the
        // branch above or the layout set.
        int aggl1Level = result.get(2);
        if (aggl1Level != 0) {
            tvAggl1Result.setText(AnalyzeResult.getHormoneLeverStr(aggl1Level));
            tvAggl1Result.setBackgroundResource(resultBackground(aggl1Level, isExport));
        }
        tvAggl1Result.setTextColor(resultTextColor(aggl1Level));
        tvAggl1ResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(2, "")));
        tvAggl1Result.setOnClickListener(v -> toggleAggl1Desc(tvAggl1ResultDesc, v));
    }

    /**
     * Same shape as bindAggl1 for the text item at level index 3.
     */
    private void bindAppr1(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvAppr1Value = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_value);
        TextView tvAppr1Result = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_result);
        TextView tvAppr1Notrecord = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_notrecord);
        TextView tvAppr1ResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_APPR1_result_desc);

        // appr1 外观特征
        if (TextUtils.isEmpty(semen.getAppr1())) {
            tvAppr1Notrecord.setVisibility(View.VISIBLE);
            tvAppr1Value.setVisibility(View.GONE);
            tvAppr1Result.setText("范围");
            tvAppr1Result.setBackgroundResource(normalBackground(isExport));
        } else {
            tvAppr1Notrecord.setVisibility(View.GONE);
            tvAppr1Value.setVisibility(View.VISIBLE);
            tvAppr1Value.setText(semen.getAppr1());
        }
        int appr1Level = result.get(3);
        if (appr1Level != 0) {
            tvAppr1Result.setText(AnalyzeResult.getHormoneLeverStr(appr1Level));
            tvAppr1Result.setBackgroundResource(resultBackground(appr1Level, isExport));
        }
        tvAppr1Result.setTextColor(resultTextColor(appr1Level));
        tvAppr1ResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(3, "")));
        tvAppr1Result.setOnClickListener(v -> toggleAppr1Desc(tvAppr1ResultDesc, v));
    }

    /**
     * Value-only item: shows the text or the not-recorded label, with no chip, description or
     * click handler.
     */
    private void bindQw(View view, Semen semen) {
        TextView tvQwValue = (TextView) ViewUtils.findView(view, R.id.tv_QW_value);
        TextView tvQwNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_QW_notrecord);

        // qw 气味
        if (TextUtils.isEmpty(semen.getQw())) {
            tvQwNotrecord.setVisibility(View.VISIBLE);
            tvQwValue.setVisibility(View.GONE);
        } else {
            tvQwNotrecord.setVisibility(View.GONE);
            tvQwValue.setVisibility(View.VISIBLE);
            tvQwValue.setText(semen.getQw());
        }
    }

    /**
     * Same flow as bindVol, with level index 4 and the ph value.
     */
    private void bindPh(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvPhValue = (TextView) ViewUtils.findView(view, R.id.tv_PH_value);
        TextView tvPhResult = (TextView) ViewUtils.findView(view, R.id.tv_PH_result);
        TextView tvPhNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_PH_notrecord);
        LinearLayout llPhValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_PH_value);
        TextView tvPhResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_PH_result_desc);
        RangeIndicatorView rangPhIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_PH_indicator);
        // ph 酸碱度
        if (semen.getPh() == 0) {
            tvPhNotrecord.setVisibility(View.VISIBLE);
            llPhValue.setVisibility(View.GONE);
            tvPhResult.setText("范围");
            tvPhResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvPhNotrecord.setVisibility(View.GONE);
            llPhValue.setVisibility(View.VISIBLE);
            tvPhValue.setText(StringUtils.roundToTwoDecimals(semen.getPh()));
        }
        int phLevel = result.get(4);
        boolean phResultNotGet = phLevel == 0;
        if (!phResultNotGet) {
            tvPhResult.setText(AnalyzeResult.getHormoneLeverStr(phLevel));
            tvPhResult.setBackgroundResource(resultBackground(phLevel, isExport));
        } else {
            tvPhResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(4, "")));
        }
        tvPhResult.setTextColor(resultTextColor(phLevel));
        rangPhIndicator.setDataList(Semen.getRangeList(4, semen.getPh()));
        boolean finalPhResultNotGet = phResultNotGet;
        tvPhResult.setOnClickListener(v -> togglePhRange(finalPhResultNotGet, tvPhResultDesc, rangPhIndicator, v));
    }

    /**
     * Same flow as bindVol, with level index 5 and the abstinency value.
     */
    private void bindAbstinency(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvAbstinenceValue = (TextView) ViewUtils.findView(view, R.id.tv_ABS_value);
        TextView tvAbstinencyResult = (TextView) ViewUtils.findView(view, R.id.tv_ABS_result);
        TextView tvAbstinenceNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_ABS_notrecord);
        LinearLayout llAbstinenceValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_ABS_value);
        RangeIndicatorView rangeAbstinenceIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_ABS_indicator);
        TextView tvAbstinencyResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_ABS_result_desc);
        // abstinency 禁欲天数
        if (semen.getAbstinency() == 0) {
            tvAbstinenceNotrecord.setVisibility(View.VISIBLE);
            llAbstinenceValue.setVisibility(View.GONE);
            tvAbstinencyResult.setText("范围");
            tvAbstinencyResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvAbstinenceNotrecord.setVisibility(View.GONE);
            llAbstinenceValue.setVisibility(View.VISIBLE);
            tvAbstinenceValue.setText(StringUtils.roundToTwoDecimals(semen.getAbstinency()));
        }
        int abstinencyLevel = result.get(5);
        boolean abstinencyResultNotGet = abstinencyLevel == 0;
        if (!abstinencyResultNotGet) {
            tvAbstinencyResult.setText(AnalyzeResult.getHormoneLeverStr(abstinencyLevel));
            tvAbstinencyResult.setBackgroundResource(resultBackground(abstinencyLevel, isExport));
        } else {
            tvAbstinencyResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(5, "")));
        }
        tvAbstinencyResult.setTextColor(resultTextColor(abstinencyLevel));
        rangeAbstinenceIndicator.setDataList(Semen.getRangeList(5, semen.getAbstinency()));
        boolean finalAbstinencyResultNotGet = abstinencyResultNotGet;

        tvAbstinencyResult.setOnClickListener(v -> toggleAbstinencyRange(finalAbstinencyResultNotGet,
                tvAbstinencyResultDesc, rangeAbstinenceIndicator, v));
    }

    /**
     * Reads getLiquefy with level index 6. Unlike bindVol, a zero level hides the chip with
     * INVISIBLE, which keeps its space in the row. The description is filled for every level
     * because the click always toggles only the description.
     */
    private void bindMl(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvMlValue = (TextView) ViewUtils.findView(view, R.id.tv_ml_value);
        TextView tvMlResult = (TextView) ViewUtils.findView(view, R.id.tv_ml_result);
        TextView tvMlNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_ml_notrecord);
        LinearLayout llMlValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_ml_value);
        TextView tvMlResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_ml_result_desc);
        if (semen.getLiquefy() == 0) {
            tvMlNotrecord.setVisibility(View.VISIBLE);
            llMlValue.setVisibility(View.GONE);
            tvMlResult.setText("范围");
            tvMlResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvMlNotrecord.setVisibility(View.GONE);
            llMlValue.setVisibility(View.VISIBLE);
            tvMlValue.setText(StringUtils.roundToTwoDecimals(semen.getLiquefy()));
        }
        int mlLevel = result.get(6);
        if (mlLevel == 0) {
            tvMlResult.setVisibility(View.INVISIBLE);
        } else {
            tvMlResult.setText(AnalyzeResult.getHormoneLeverStr(mlLevel));
            tvMlResult.setBackgroundResource(resultBackground(mlLevel, isExport));
        }
        tvMlResult.setTextColor(resultTextColor(mlLevel));
        tvMlResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(6, "")));
        tvMlResult.setOnClickListener(v -> toggleMlDesc(tvMlResultDesc, v));
    }

    /**
     * Same flow as bindVol, with level index 7 and getLiquefy_time.
     */
    private void bindLiquefyTime(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvYhValue = (TextView) ViewUtils.findView(view, R.id.tv_YH_value);
        TextView tvYhResult = (TextView) ViewUtils.findView(view, R.id.tv_YH_result);
        TextView tvYhNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_YH_notrecord);
        LinearLayout llYhValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_YH_value);
        TextView tvYhResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_YH_result_desc);
        RangeIndicatorView rangYhIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_YH_indicator);
        // yh 液化时间
        if (semen.getLiquefy_time() == 0) {
            tvYhNotrecord.setVisibility(View.VISIBLE);
            llYhValue.setVisibility(View.GONE);
            tvYhResult.setText("范围");
            tvYhResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvYhNotrecord.setVisibility(View.GONE);
            llYhValue.setVisibility(View.VISIBLE);
            tvYhValue.setText(StringUtils.roundToTwoDecimals(semen.getLiquefy_time()));
        }
        int yhLevel = result.get(7);
        boolean yhResultNotGet = yhLevel == 0;
        if (!yhResultNotGet) {
            tvYhResult.setText(AnalyzeResult.getHormoneLeverStr(yhLevel));
            tvYhResult.setBackgroundResource(resultBackground(yhLevel, isExport));
        } else {
            tvYhResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(7, "")));
        }
        tvYhResult.setTextColor(resultTextColor(yhLevel));
        rangYhIndicator.setDataList(Semen.getRangeList(7, semen.getLiquefy_time()));
        boolean finalYhResultNotGet = yhResultNotGet;
        tvYhResult.setOnClickListener(v -> toggleLiquefyTimeRange(finalYhResultNotGet,
                tvYhResultDesc, rangYhIndicator, v));
    }

    /**
     * Same flow as bindVol with level index 8, but the value is a string. Emptiness decides the
     * not-recorded case, and the text is shown as stored, not rounded.
     */
    private void bindTotal(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvTotalValue = (TextView) ViewUtils.findView(view, R.id.tv_total_value);
        TextView tvTotalResult = (TextView) ViewUtils.findView(view, R.id.tv_total_result);
        TextView tvTotalNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_total_notrecord);
        LinearLayout llTotalValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_total_value);
        TextView tvTotalResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_total_result_desc);
        RangeIndicatorView rangTotalIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_total_indicator);
        // TotalSperm 精子总数
        if (TextUtils.isEmpty(semen.getTotal_sample())) {
            tvTotalNotrecord.setVisibility(View.VISIBLE);
            llTotalValue.setVisibility(View.GONE);
            tvTotalResult.setText("范围");
            tvTotalResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvTotalNotrecord.setVisibility(View.GONE);
            llTotalValue.setVisibility(View.VISIBLE);
            tvTotalValue.setText(semen.getTotal_sample());
        }
        int totalLevel = result.get(8);
        boolean totalResultNotGet = totalLevel == 0;
        if (!totalResultNotGet) {
            tvTotalResult.setText(AnalyzeResult.getHormoneLeverStr(totalLevel));
            tvTotalResult.setBackgroundResource(resultBackground(totalLevel, isExport));
        } else {
            tvTotalResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(8, "")));
        }
        tvTotalResult.setTextColor(resultTextColor(totalLevel));
        // The indicator needs a number, so the string goes through toFloatOrDefault with 0.0F as
        // the fallback.
        rangTotalIndicator.setDataList(Semen.getRangeList(8, StringUtils.toFloatOrDefault(semen.getTotal_sample(), 0.0F)));
        boolean finalTotalResultNotGet = totalResultNotGet;
        tvTotalResult.setOnClickListener(v -> toggleTotalRange(finalTotalResultNotGet, tvTotalResultDesc,
                rangTotalIndicator, v));
    }

    /**
     * Value-only item: 0 shows the not-recorded label, and any other value is shown through
     * roundToTwoDecimals.
     */
    private void bindDetectedtotal(View view, Semen semen) {
        TextView tvDetectedValue = (TextView) ViewUtils.findView(view, R.id.tv_detectedtotal_value);
        TextView tvDetectedNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_detectedtotal_notrecord);
        LinearLayout llDetectedValue = (LinearLayout) ViewUtils.findView(view,
                R.id.ll_detectedtotal_value);
        // detectedTotal 检测总数
        if (semen.getDetectedtotal() == 0) {
            tvDetectedNotrecord.setVisibility(View.VISIBLE);
            llDetectedValue.setVisibility(View.GONE);
        } else {
            tvDetectedNotrecord.setVisibility(View.GONE);
            llDetectedValue.setVisibility(View.VISIBLE);
            tvDetectedValue.setText(StringUtils.roundToTwoDecimals(semen.getDetectedtotal()));
        }
    }

    /**
     * Same flow as bindVol, with level index 9 and the density value.
     */
    private void bindDensity(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvDensityValue = (TextView) ViewUtils.findView(view, R.id.tv_density_value);
        TextView tvDensityResult = (TextView) ViewUtils.findView(view, R.id.tv_density_result);
        TextView tvDensityNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_density_notrecord);
        LinearLayout llDensityValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_density_value);
        RangeIndicatorView rangDensityIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_density_indicator);
        TextView tvDensityResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_density_result_desc);
        // density 精子密度
        if (semen.getDensity() == 0) {
            tvDensityNotrecord.setVisibility(View.VISIBLE);
            llDensityValue.setVisibility(View.GONE);
            tvDensityResult.setText("范围");
            tvDensityResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvDensityNotrecord.setVisibility(View.GONE);
            llDensityValue.setVisibility(View.VISIBLE);
            tvDensityValue.setText(StringUtils.roundToTwoDecimals(semen.getDensity()));
        }
        int densityLevel = result.get(9);
        boolean densityResultNotGet = densityLevel == 0;
        if (!densityResultNotGet) {
            tvDensityResult.setText(AnalyzeResult.getHormoneLeverStr(densityLevel));
            tvDensityResult.setBackgroundResource(resultBackground(densityLevel, isExport));
        } else {
            tvDensityResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(9, "")));
        }
        tvDensityResult.setTextColor(resultTextColor(densityLevel));
        rangDensityIndicator.setDataList(Semen.getRangeList(9, semen.getDensity()));
        boolean finalDensityResultNotGet = densityResultNotGet;
        tvDensityResult.setOnClickListener(v -> toggleDensityRange(finalDensityResultNotGet,
                tvDensityResultDesc, rangDensityIndicator, v));
    }

    /**
     * Same flow as bindVol, with level index 11 and the WBC value.
     */
    private void bindWbc(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvWbcValue = (TextView) ViewUtils.findView(view, R.id.tv_WBC_value);
        TextView tvWbcResult = (TextView) ViewUtils.findView(view, R.id.tv_WBC_result);
        TextView tvWbcNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_WBC_notrecord);
        LinearLayout llWbcValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_WBC_value);
        RangeIndicatorView rangWbcIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_WBC_indicator);
        TextView tvWbcResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_WBC_result_desc);
        // wbc 白细胞
        if (semen.getWbc() == 0) {
            tvWbcNotrecord.setVisibility(View.VISIBLE);
            llWbcValue.setVisibility(View.GONE);
            tvWbcResult.setText("范围");
            tvWbcResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvWbcNotrecord.setVisibility(View.GONE);
            llWbcValue.setVisibility(View.VISIBLE);
            tvWbcValue.setText(StringUtils.roundToTwoDecimals(semen.getWbc()));
        }
        int wbcLevel = result.get(11);
        boolean wbcResultNotGet = wbcLevel == 0;
        if (!wbcResultNotGet) {
            tvWbcResult.setText(AnalyzeResult.getHormoneLeverStr(wbcLevel));
            tvWbcResult.setBackgroundResource(resultBackground(wbcLevel, isExport));
        } else {
            tvWbcResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(11, "")));
        }
        tvWbcResult.setTextColor(resultTextColor(wbcLevel));
        rangWbcIndicator.setDataList(Semen.getRangeList(11, semen.getWbc()));
        boolean finalWbcResultNotGet = wbcResultNotGet;
        tvWbcResult.setOnClickListener(v -> toggleWbcRange(finalWbcResultNotGet, tvWbcResultDesc, rangWbcIndicator, v));
    }

    /**
     * Same flow as bindVol, with level index 12 and the RBC value.
     */
    private void bindRbc(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvRbcValue = (TextView) ViewUtils.findView(view, R.id.tv_RBC_value);
        TextView tvRbcResult = (TextView) ViewUtils.findView(view, R.id.tv_RBC_result);
        TextView tvRbcNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_RBC_notrecord);
        LinearLayout llRbcValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_RBC_value);
        RangeIndicatorView rangRbcIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_RBC_indicator);
        TextView tvRbcResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_RBC_result_desc);
        // rbc 红细胞
        if (semen.getRbc() == 0) {
            tvRbcNotrecord.setVisibility(View.VISIBLE);
            llRbcValue.setVisibility(View.GONE);
            tvRbcResult.setText("范围");
            tvRbcResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvRbcNotrecord.setVisibility(View.GONE);
            llRbcValue.setVisibility(View.VISIBLE);
            tvRbcValue.setText(StringUtils.roundToTwoDecimals(semen.getRbc()));
        }
        int rbcLevel = result.get(12);
        boolean rbcResultNotGet = rbcLevel == 0;
        if (!rbcResultNotGet) {
            tvRbcResult.setText(AnalyzeResult.getHormoneLeverStr(rbcLevel));
            tvRbcResult.setBackgroundResource(resultBackground(rbcLevel, isExport));
        } else {
            tvRbcResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(12, "")));
        }
        tvRbcResult.setTextColor(resultTextColor(rbcLevel));
        rangRbcIndicator.setDataList(Semen.getRangeList(12, semen.getRbc()));
        boolean finalRbcResultNotGet = rbcResultNotGet;
        tvRbcResult.setOnClickListener(v -> toggleRbcRange(finalRbcResultNotGet, tvRbcResultDesc, rangRbcIndicator, v));
    }

    /**
     * Value-only item like bindDetectedtotal, for getMsctotal.
     */
    private void bindMsctotal(View view, Semen semen) {
        TextView tvMsctotalValue = (TextView) ViewUtils.findView(view, R.id.tv_msctotal_value);
        TextView tvMsctotalNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_msctotal_notrecord);
        LinearLayout llMsctotalValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_msctotal_value);
        if (semen.getMsctotal() == 0) {
            tvMsctotalNotrecord.setVisibility(View.VISIBLE);
            llMsctotalValue.setVisibility(View.GONE);
        } else {
            tvMsctotalNotrecord.setVisibility(View.GONE);
            llMsctotalValue.setVisibility(View.VISIBLE);
            tvMsctotalValue.setText(StringUtils.roundToTwoDecimals(semen.getMsctotal()));
        }
    }

    /**
     * Same flow as bindVol, with level index 13 and getMsc.
     */
    private void bindMsc(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvMscValue = (TextView) ViewUtils.findView(view, R.id.tv_MSC_value);
        TextView tvMscResult = (TextView) ViewUtils.findView(view, R.id.tv_MSC_result);
        TextView tvMscNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_MSC_notrecord);
        LinearLayout llMscValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_MSC_value);
        RangeIndicatorView rangMscIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_MSC_indicator);
        TextView tvMscResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_MSC_result_desc);
        if (semen.getMsc() == 0) {
            tvMscNotrecord.setVisibility(View.VISIBLE);
            llMscValue.setVisibility(View.GONE);
            tvMscResult.setText("范围");
            tvMscResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvMscNotrecord.setVisibility(View.GONE);
            llMscValue.setVisibility(View.VISIBLE);
            tvMscValue.setText(StringUtils.roundToTwoDecimals(semen.getMsc()));
        }
        int mscLevel = result.get(13);
        boolean mscResultNotGet = mscLevel == 0;
        if (!mscResultNotGet) {
            tvMscResult.setText(AnalyzeResult.getHormoneLeverStr(mscLevel));
            tvMscResult.setBackgroundResource(resultBackground(mscLevel, isExport));
        } else {
            tvMscResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(13, "")));
        }
        tvMscResult.setTextColor(resultTextColor(mscLevel));
        rangMscIndicator.setDataList(Semen.getRangeList(13, semen.getMsc()));
        boolean finalMscResultNotGet = mscResultNotGet;
        tvMscResult.setOnClickListener(v -> toggleMscRange(finalMscResultNotGet, tvMscResultDesc,
                rangMscIndicator, v));
    }

    /**
     * Same flow as bindVol, with level index 15 and getAlv.
     */
    private void bindAlv(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvAlvValue = (TextView) ViewUtils.findView(view, R.id.tv_alv_value);
        TextView tvAlvResult = (TextView) ViewUtils.findView(view, R.id.tv_alv_result);
        TextView tvAlvNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_alv_notrecord);
        LinearLayout llAlvValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_alv_value);
        RangeIndicatorView rangAlvIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_alv_indicator);
        TextView tvAlvResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_alv_result_desc);
        if (semen.getAlv() == 0) {
            tvAlvNotrecord.setVisibility(View.VISIBLE);
            llAlvValue.setVisibility(View.GONE);
            tvAlvResult.setText("范围");
            tvAlvResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvAlvNotrecord.setVisibility(View.GONE);
            llAlvValue.setVisibility(View.VISIBLE);
            tvAlvValue.setText(StringUtils.roundToTwoDecimals(semen.getAlv()));
        }
        int alvLevel = result.get(15);
        boolean alvResultNotGet = alvLevel == 0;
        if (!alvResultNotGet) {
            tvAlvResult.setText(AnalyzeResult.getHormoneLeverStr(alvLevel));
            tvAlvResult.setBackgroundResource(resultBackground(alvLevel, isExport));
        } else {
            tvAlvResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(15, "")));
        }
        tvAlvResult.setTextColor(resultTextColor(alvLevel));
        rangAlvIndicator.setDataList(Semen.getRangeList(15, semen.getAlv()));
        boolean finalAlvResultNotGet = alvResultNotGet;
        tvAlvResult.setOnClickListener(v -> toggleAlvRange(finalAlvResultNotGet, tvAlvResultDesc,
                rangAlvIndicator, v));
    }

    /**
     * Numeric item without a range indicator. It uses level index 16, fills the description for
     * every level, and its click always toggles the description, as in bindAggl1.
     */
    private void bindBlv(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvBlvValue = (TextView) ViewUtils.findView(view, R.id.tv_blv_value);
        TextView tvBlvResult = (TextView) ViewUtils.findView(view, R.id.tv_blv_result);
        TextView tvBlvNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_blv_notrecord);
        LinearLayout llBlvValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_blv_value);
        TextView tvBlvResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_blv_result_desc);
        if (semen.getBlv() == 0) {
            tvBlvNotrecord.setVisibility(View.VISIBLE);
            llBlvValue.setVisibility(View.GONE);
            tvBlvResult.setText("范围");
            tvBlvResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvBlvNotrecord.setVisibility(View.GONE);
            llBlvValue.setVisibility(View.VISIBLE);
            tvBlvValue.setText(StringUtils.roundToTwoDecimals(semen.getBlv()));
        }
        int blvLevel = result.get(16);
        if (blvLevel != 0) {
            tvBlvResult.setText(AnalyzeResult.getHormoneLeverStr(blvLevel));
            tvBlvResult.setBackgroundResource(resultBackground(blvLevel, isExport));
        }
        tvBlvResult.setTextColor(resultTextColor(blvLevel));
        tvBlvResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(16, "")));
        tvBlvResult.setOnClickListener(v -> toggleBlvDesc(tvBlvResultDesc, v));
    }

    /**
     * Value-only item for getClv, with no chip or level.
     */
    private void bindClv(View view, Semen semen) {
        TextView tvClvValue = (TextView) ViewUtils.findView(view, R.id.tv_clv_value);
        TextView tvClvNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_clv_notrecord);
        LinearLayout llClvValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_clv_value);
        if (semen.getClv() == 0) {
            tvClvNotrecord.setVisibility(View.VISIBLE);
            llClvValue.setVisibility(View.GONE);
        } else {
            tvClvNotrecord.setVisibility(View.GONE);
            llClvValue.setVisibility(View.VISIBLE);
            tvClvValue.setText(StringUtils.roundToTwoDecimals(semen.getClv()));
        }
    }

    /**
     * Same flow as bindVol, with level index 17 and getDlv.
     */
    private void bindDlv(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvDlvValue = (TextView) ViewUtils.findView(view, R.id.tv_dlv_value);
        TextView tvDlvResult = (TextView) ViewUtils.findView(view, R.id.tv_dlv_result);
        TextView tvDlvNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_dlv_notrecord);
        LinearLayout llDlvValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_dlv_value);
        RangeIndicatorView rangDlvIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_dlv_indicator);
        TextView tvDlvResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_dlv_result_desc);
        if (semen.getDlv() == 0) {
            tvDlvNotrecord.setVisibility(View.VISIBLE);
            llDlvValue.setVisibility(View.GONE);
            tvDlvResult.setText("范围");
            tvDlvResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvDlvNotrecord.setVisibility(View.GONE);
            llDlvValue.setVisibility(View.VISIBLE);
            tvDlvValue.setText(StringUtils.roundToTwoDecimals(semen.getDlv()));
        }
        int dlvLevel = result.get(17);
        boolean dlvResultNotGet = dlvLevel == 0;
        if (!dlvResultNotGet) {
            tvDlvResult.setText(AnalyzeResult.getHormoneLeverStr(dlvLevel));
            tvDlvResult.setBackgroundResource(resultBackground(dlvLevel, isExport));
        } else {
            tvDlvResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(17, "")));
        }
        tvDlvResult.setTextColor(resultTextColor(dlvLevel));
        rangDlvIndicator.setDataList(Semen.getRangeList(17, semen.getDlv()));
        boolean finalDlvResultNotGet = dlvResultNotGet;
        tvDlvResult.setOnClickListener(v -> toggleDlvRange(finalDlvResultNotGet, tvDlvResultDesc,
                rangDlvIndicator, v));
    }

    /**
     * Same flow as bindVol, with level index 18 and getFuncs.
     */
    private void bindFuncs(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvFuncsValue = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_value);
        TextView tvFuncsResult = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_result);
        TextView tvFuncsNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_notrecord);
        LinearLayout llFuncsValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_FUNCS_value);
        RangeIndicatorView rangFuncsIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_FUNCS_indicator);
        TextView tvFuncsResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_FUNCS_result_desc);
        if (semen.getFuncs() == 0) {
            tvFuncsNotrecord.setVisibility(View.VISIBLE);
            llFuncsValue.setVisibility(View.GONE);
            tvFuncsResult.setText("范围");
            tvFuncsResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvFuncsNotrecord.setVisibility(View.GONE);
            llFuncsValue.setVisibility(View.VISIBLE);
            tvFuncsValue.setText(StringUtils.roundToTwoDecimals(semen.getFuncs()));
        }
        int funcsLevel = result.get(18);
        boolean funcsResultNotGet = funcsLevel == 0;
        if (!funcsResultNotGet) {
            tvFuncsResult.setText(AnalyzeResult.getHormoneLeverStr(funcsLevel));
            tvFuncsResult.setBackgroundResource(resultBackground(funcsLevel, isExport));
        } else {
            tvFuncsResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(18, "")));
        }
        tvFuncsResult.setTextColor(resultTextColor(funcsLevel));
        rangFuncsIndicator.setDataList(Semen.getRangeList(18, semen.getFuncs()));
        boolean finalFuncsResultNotGet = funcsResultNotGet;
        tvFuncsResult.setOnClickListener(v -> toggleFuncsRange(finalFuncsResultNotGet, tvFuncsResultDesc,
                rangFuncsIndicator, v));
    }

    /**
     * Same flow as bindVol, with level index 19 and getFsc.
     */
    private void bindFsc(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvFscValue = (TextView) ViewUtils.findView(view, R.id.tv_FSC_value);
        TextView tvFscResult = (TextView) ViewUtils.findView(view, R.id.tv_FSC_result);
        TextView tvFscNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_FSC_notrecord);
        LinearLayout llFscValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_FSC_value);
        RangeIndicatorView rangFscIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_FSC_indicator);
        TextView tvFscResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_FSC_result_desc);
        if (semen.getFsc() == 0) {
            tvFscNotrecord.setVisibility(View.VISIBLE);
            llFscValue.setVisibility(View.GONE);
            tvFscResult.setText("范围");
            tvFscResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvFscNotrecord.setVisibility(View.GONE);
            llFscValue.setVisibility(View.VISIBLE);
            tvFscValue.setText(StringUtils.roundToTwoDecimals(semen.getFsc()));
        }
        int fscLevel = result.get(19);
        boolean fscResultNotGet = fscLevel == 0;
        if (!fscResultNotGet) {
            tvFscResult.setText(AnalyzeResult.getHormoneLeverStr(fscLevel));
            tvFscResult.setBackgroundResource(resultBackground(fscLevel, isExport));
        } else {
            tvFscResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(19, "")));
        }
        tvFscResult.setTextColor(resultTextColor(fscLevel));
        rangFscIndicator.setDataList(Semen.getRangeList(19, semen.getFsc()));
        boolean finalFscResultNotGet = fscResultNotGet;
        tvFscResult.setOnClickListener(v -> toggleFscRange(finalFscResultNotGet, tvFscResultDesc,
                rangFscIndicator, v));
    }

    /**
     * Same flow as bindVol with level index 20, except that the value TextView itself is shown or
     * hidden because this item has no separate value row.
     */
    private void bindLivingindex(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvLivingindexValue = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_value);
        TextView tvLivingindexResult = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_result);
        TextView tvLivingindexNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_notrecord);
        RangeIndicatorView rangLivingindexIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_livingindex_indicator);
        TextView tvLivingindexResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_livingindex_result_desc);
        if (semen.getLivingindex() == 0) {
            tvLivingindexNotrecord.setVisibility(View.VISIBLE);
            tvLivingindexValue.setVisibility(View.GONE);
            tvLivingindexResult.setText("范围");
            tvLivingindexResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvLivingindexNotrecord.setVisibility(View.GONE);
            tvLivingindexValue.setVisibility(View.VISIBLE);
            tvLivingindexValue.setText(StringUtils.roundToTwoDecimals(semen.getLivingindex()));
        }
        int livingindexLevel = result.get(20);
        boolean livingindexResultNotGet = livingindexLevel == 0;
        if (!livingindexResultNotGet) {
            tvLivingindexResult.setText(AnalyzeResult.getHormoneLeverStr(livingindexLevel));
            tvLivingindexResult.setBackgroundResource(resultBackground(livingindexLevel, isExport));
        } else {
            tvLivingindexResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(20, "")));
        }
        tvLivingindexResult.setTextColor(resultTextColor(livingindexLevel));
        rangLivingindexIndicator.setDataList(Semen.getRangeList(20, semen.getLivingindex()));
        boolean finalLivingindexResultNotGet = livingindexResultNotGet;
        tvLivingindexResult.setOnClickListener(v -> toggleLivingindexRange(finalLivingindexResultNotGet,
                tvLivingindexResultDesc, rangLivingindexIndicator, v));
    }

    /**
     * Same flow as bindVol, with level index 14 and the living rate value.
     */
    private void bindLivingrate(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvLivingrateValue = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_value);
        TextView tvLivingrateResult = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_result);
        TextView tvLivingrateNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_notrecord);
        LinearLayout llLivingrateValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_livingrate_value);
        RangeIndicatorView rangLivingrateIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_livingrate_indicator);
        TextView tvLivingrateResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_livingrate_result_desc);
        // Livingrate 活率
        if (semen.getLivingrate() == 0) {
            tvLivingrateNotrecord.setVisibility(View.VISIBLE);
            llLivingrateValue.setVisibility(View.GONE);
            tvLivingrateResult.setText("范围");
            tvLivingrateResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvLivingrateNotrecord.setVisibility(View.GONE);
            llLivingrateValue.setVisibility(View.VISIBLE);
            tvLivingrateValue.setText(StringUtils.roundToTwoDecimals(semen.getLivingrate()));
        }
        int livingrateLevel = result.get(14);
        boolean livingrateResultNotGet = livingrateLevel == 0;
        if (!livingrateResultNotGet) {
            tvLivingrateResult.setText(AnalyzeResult.getHormoneLeverStr(livingrateLevel));
            tvLivingrateResult.setBackgroundResource(resultBackground(livingrateLevel, isExport));
        } else {
            tvLivingrateResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(14, "")));
        }
        tvLivingrateResult.setTextColor(resultTextColor(livingrateLevel));
        rangLivingrateIndicator.setDataList(Semen.getRangeList(14, semen.getLivingrate()));
        boolean finalLivingrateResultNotGet = livingrateResultNotGet;
        tvLivingrateResult.setOnClickListener(v -> toggleLivingrateRange(finalLivingrateResultNotGet,
                tvLivingrateResultDesc, rangLivingrateIndicator, v));
    }

    /**
     * Same flow as bindVol with level index 10, bound in the motility section.
     */
    private void bindAbnormalrate(View view, Semen semen, AnalyzeResult result, boolean isExport) {
        TextView tvAbnormalrateValue = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_value);
        TextView tvAbnormalrateResult = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_result);
        TextView tvAbnormalrateNotrecord = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_notrecord);
        LinearLayout llAbnormalrateValue = (LinearLayout) ViewUtils.findView(view, R.id.ll_abnormalrate_value);
        RangeIndicatorView rangAbnormalrateIndicator = (RangeIndicatorView) ViewUtils.findView(view, R.id.rang_abnormalrate_indicator);
        TextView tvAbnormalrateResultDesc = (TextView) ViewUtils.findView(view, R.id.tv_abnormalrate_result_desc);
        // abnormalrate 畸形率
        if (semen.getAbnormalrate() == 0) {
            tvAbnormalrateNotrecord.setVisibility(View.VISIBLE);
            llAbnormalrateValue.setVisibility(View.GONE);
            tvAbnormalrateResult.setText("范围");
            tvAbnormalrateResult.setBackgroundResource(normalBackground(isExport));
        } else {
            tvAbnormalrateNotrecord.setVisibility(View.GONE);
            llAbnormalrateValue.setVisibility(View.VISIBLE);
            tvAbnormalrateValue.setText(StringUtils.roundToTwoDecimals(semen.getAbnormalrate()));
        }
        int abnormalrateLevel = result.get(10);
        boolean abnormalrateResultNotGet = abnormalrateLevel == 0;
        if (!abnormalrateResultNotGet) {
            tvAbnormalrateResult.setText(AnalyzeResult.getHormoneLeverStr(abnormalrateLevel));
            tvAbnormalrateResult.setBackgroundResource(resultBackground(abnormalrateLevel, isExport));
        } else {
            tvAbnormalrateResultDesc.setText(normalRangeText(SemenResultBuilder.describeItem(10, "")));
        }
        tvAbnormalrateResult.setTextColor(resultTextColor(abnormalrateLevel));
        rangAbnormalrateIndicator.setDataList(Semen.getRangeList(10, semen.getAbnormalrate()));
        boolean finalAbnormalrateResultNotGet = abnormalrateResultNotGet;
        tvAbnormalrateResult.setOnClickListener(v -> toggleAbnormalrateRange(finalAbnormalrateResultNotGet,
                tvAbnormalrateResultDesc, rangAbnormalrateIndicator, v));
    }

    /**
     * One flag drives both parts. The guide shows only when hormoneBook is set and the page is not
     * an export, and the same flag keeps the analysis title visible when the analysis text is
     * empty.
     */
    public final void bindAnalysisSection(View view, String allResult, boolean isExport) {
        boolean isShowBookGuide = hormoneBook != null && !isExport;
        bindAnalysisText(view, allResult, isShowBookGuide);
        bindBookGuide(view, isShowBookGuide, isExport);
    }

    /**
     * Non-empty text is shown as given. Empty text gets a fixed fallback paragraph, and its title
     * and divider are hidden unless the book guide will show, so the guide below still sits under
     * a heading.
     */
    private void bindAnalysisText(View view, String allResult, boolean isShowBookGuide) {
        TextView bind_tracking_analysis = (TextView) ViewUtils.findView(view, R.id.tv_all_result);
        new StringBuilder().append("allResult=").append(allResult);
        if (!TextUtils.isEmpty(allResult)) {
            bind_tracking_analysis.setText(allResult);
        } else {
            bind_tracking_analysis.setText("      男性备孕期间，根据自身情况，适量补充男士爱乐维（爱乐维玛咖锌淫羊藿胶囊）可以改善疲劳，助力备孕，更容易一击即中！\n");
            View v_line_result = ViewUtils.findView(view, R.id.v_line_all_result);
            TextView tv_all_result_title = (TextView) ViewUtils.findView(view, R.id.tv_all_result_title);
            if (!isShowBookGuide) {
                tv_all_result_title.setVisibility(View.GONE);
                v_line_result.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the indented guide text, then appends the button label as a clickable, colored span.
     * LinkMovementMethod is needed for the ClickableSpan to receive taps. The long-click listener
     * returns true, which consumes long presses on the text.
     */
    @SuppressLint("SetTextI18n")
    private void bindBookGuide(View view, boolean isShowBookGuide, boolean isExport) {
        // 导读
        TextView tvGuide = (TextView) ViewUtils.findView(view, R.id.tv_book_guide);
        if (isShowBookGuide && !isExport) {
            if (!TextUtils.isEmpty(hormoneBook.getGuide())) {
                // Six leading spaces give the same indent that joinSuggestions puts before each
                // suggestion.
                tvGuide.setText("      " + hormoneBook.getGuide());
            }

            String button = hormoneBook.getButton();
            if (!TextUtils.isEmpty(button)) {
                SpannableString btnSpan = new SpannableString(button);
                btnSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The URL is read from the field when tapped; an empty URL makes the tap
                        // do nothing and report no event.
                        if (!TextUtils.isEmpty(hormoneBook.getUrl())) {
                            CommonActivity.openUrl(activity, hormoneBook.getUrl());
                            AnalyticsEvents.reportEvent("化验单", "列表", "一键预约");
                        }
                    }
                }, 0, btnSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                btnSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.hormone_book_color)), 0, btnSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // append keeps the guide text set above and adds the span after it.
                tvGuide.append(btnSpan);
                tvGuide.setOnLongClickListener(v -> true);
                tvGuide.setMovementMethod(LinkMovementMethod.getInstance());
            }
            tvGuide.setVisibility(View.VISIBLE);
        } else {
            tvGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Prefixes each suggestion with six spaces and separates them with newlines, with no trailing
     * newline. Null or empty input gives an empty string. Example: A and B become six spaces, A, a
     * newline, six spaces, B.
     */
    private String joinSuggestions(List<String> suggestions) {
        if (suggestions == null || suggestions.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        if (suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                sb.append("      ").append(suggestions.get(i));
                if (i != suggestions.size() - 1) {
                    sb.append("\n");
                }
            }
        }
        return sb.toString();
    }

    /**
     * A null or empty remark hides both the text and its title, so neither the page nor an export
     * shows an empty remarks section.
     */
    private void bindRemarks(View view, String remarks) {
        TextView bind_tracking_remarks = (TextView) ViewUtils.findView(view, R.id.tv_remarks);
        if (!TextUtils.isEmpty(remarks)) {
            bind_tracking_remarks.setText(remarks);
        } else {
            TextView tv_remarks_title = (TextView) ViewUtils.findView(view, R.id.tv_remarks_title);
            bind_tracking_remarks.setVisibility(View.GONE);
            tv_remarks_title.setVisibility(View.GONE);
        }
    }

    /**
     * 显示激素tip
     */
    private void showHormoneTip(View v, ImageView iconView) {
        // Builds a popup from l_hormone_tips with a fixed message. The arrow's left margin is half
        // the width DensityUtil.getWidth reports for the text minus half of the arrow's, which
        // centers the arrow under the text; widths 300 and 40 give 130. The transparent
        // background, together with focusable and outside-touchable, lets a tap outside close the
        // popup.
        View view = LayoutInflater.from(activity).inflate(R.layout.l_hormone_tips, null);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        contentView.setText("您的化验单有异常指标\n请查看下方详情及建议");
        ImageView arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DensityUtil.getWidth(contentView) / 2 - DensityUtil.getWidth(arrowView) / 2, 0, 0, 0);
        arrowView.setLayoutParams(lp);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The x offset moves the popup left by half the difference between the popup and icon
        // widths, which centers it over the icon; a 200-wide popup over a 40-wide icon moves by
        // -80. The y offset raises it by 5dp.
        popupWindow.showAsDropDown(v, -(DensityUtil.getWidth(view) - DensityUtil.getWidth(iconView)) / 2, -DensityUtil
                .dip2px(5.0F));
    }

    /**
     * Callbacks the host implements for page actions. The adapter passes its page position, and
     * onEditClick always receives isEditTitle false from this class.
     */
    public interface SemenPageListener {
        // 编辑
        void onEditClick(ISyncData data, int position, boolean isEditTitle);

        void onPrevClick(int position);

        void onNextClick(int position);
    }

    /**
     * Replaces any previous listener; the click handlers check for null, so passing null stops
     * forwarding.
     */
    public void setListener(SemenPageListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the new-report marker when isNewReport is true and removes it otherwise.
     */
    private void setNewBadgeVisible(View view, boolean isVisible) {
        ImageView ivIsnew = (ImageView) ViewUtils.findView(view, R.id.iv_isnew);
        ivIsnew.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A single record hides both buttons, the first page hides the previous button, the last page
     * hides the next button, and middle pages show both. For example, with 3 records, position 2
     * hides next. Listeners are attached in every case with the page's own position.
     */
    private void bindPrevNextButtons(View view, int position) {
        //下一页和上一页按钮查找
        ImageButton button_pre = (ImageButton) ViewUtils.findView(view, R.id.btn_pre);
        ImageButton button_next = (ImageButton) ViewUtils.findView(view, R.id.btn_next);
        //根据记录设置上一页和下一页按钮的显隐，只有1条记录时，不显示
        if (null != semens && semens.size() > 0) {
            if (semens.size() == 1) {
                button_pre.setVisibility(View.GONE);
                button_next.setVisibility(View.GONE);
            } else if (position == 0) {
                button_pre.setVisibility(View.GONE);
            } else if (position == semens.size() - 1) {
                button_next.setVisibility(View.GONE);
            } else {
                button_pre.setVisibility(View.VISIBLE);
                button_next.setVisibility(View.VISIBLE);
            }
            button_pre.setOnClickListener(v -> onPrevClick(position, v));
            button_next.setOnClickListener(v -> onNextClick(position, v));
        }
    }

    // 无结果时切换正常范围说明，否则切换范围指示条
    public static void toggleAbstinencyRange(boolean isEmptyResult, TextView tvAbstinencyResultDesc, RangeIndicatorView rangeAbnormalrateIndicator, View v) {
        // Every range tap reports the same analytics event before toggling, as do all the range
        // and description toggles below. They are static and keep no state beyond the views'
        // visibility.
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        if (isEmptyResult) {
            tvAbstinencyResultDesc.setVisibility(tvAbstinencyResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangeAbnormalrateIndicator.setVisibility(rangeAbnormalrateIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Flips only the description, because this item has no range indicator.
     */
    public static void toggleAggl1Desc(TextView tvAggl1ResultDesc, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        if (tvAggl1ResultDesc.getVisibility() == View.VISIBLE) {
            tvAggl1ResultDesc.setVisibility(View.GONE);
        } else {
            tvAggl1ResultDesc.setVisibility(View.VISIBLE);
        }
    }

    public static void toggleAbnormalrateRange(boolean isEmptyResult, TextView tvAbnormalrateResultDesc, RangeIndicatorView rangeAbnormalrateIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // The flag is the bind-time level-0 check from bindAbnormalrate, the only case in which
        // that binder fills the description.
        if (isEmptyResult) {
            tvAbnormalrateResultDesc.setVisibility(tvAbnormalrateResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangeAbnormalrateIndicator.setVisibility(rangeAbnormalrateIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleAlvRange(boolean isEmptyResult, TextView tvAlvResultDesc, RangeIndicatorView rangAlvIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Level 0 at bind time toggles the ALV description; otherwise the indicator filled by
        // bindAlv is toggled.
        if (isEmptyResult) {
            tvAlvResultDesc.setVisibility(tvAlvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangAlvIndicator.setVisibility(rangAlvIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleAppr1Desc(TextView tvAppr1ResultDesc, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Description-only toggle; bindAppr1 fills the description for every level.
        if (tvAppr1ResultDesc.getVisibility() == View.VISIBLE) {
            tvAppr1ResultDesc.setVisibility(View.GONE);
        } else {
            tvAppr1ResultDesc.setVisibility(View.VISIBLE);
        }
    }

    public static void toggleBaseInfo(TextView tvBaseInfo, LinearLayout llBaseInfo, View v) {
        // The arrow is chosen from the panel's visibility before it flips, so a visible panel gets
        // the down arrow and is then hidden. Reading the visibility after setVisibility would show
        // the wrong arrow.
        tvBaseInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                llBaseInfo.getVisibility() == View.VISIBLE ? R.drawable.common_promptarrow_black_down :
                        R.drawable.common_promptarrow_black_up, 0);
        llBaseInfo.setVisibility(llBaseInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Description-only toggle for the BLV item, which has no indicator.
     */
    public static void toggleBlvDesc(TextView tvBlvResultDesc, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        if (tvBlvResultDesc.getVisibility() == View.VISIBLE) {
            tvBlvResultDesc.setVisibility(View.GONE);
        } else {
            tvBlvResultDesc.setVisibility(View.VISIBLE);
        }
    }

    public static void toggleFuncsRange(boolean isEmptyResult, TextView tvFuncsResultDesc, RangeIndicatorView rangFuncsIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for FUNCS: the description when its level was 0, else the range indicator.
        if (isEmptyResult) {
            tvFuncsResultDesc.setVisibility(tvFuncsResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangFuncsIndicator.setVisibility(rangFuncsIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleTotalRange(boolean isEmptyResult, TextView tvTotalResultDesc, RangeIndicatorView rangTotalIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // The flag is the bind-time level-0 check from bindTotal, the only case in which the
        // description was filled.
        if (isEmptyResult) {
            tvTotalResultDesc.setVisibility(tvTotalResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangTotalIndicator.setVisibility(rangTotalIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleDlvRange(boolean isEmptyResult, TextView tvDlvResultDesc, RangeIndicatorView rangDlvIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for DLV: the description when its level was 0, else the range indicator.
        if (isEmptyResult) {
            tvDlvResultDesc.setVisibility(tvDlvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangDlvIndicator.setVisibility(rangDlvIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleLivingrateRange(boolean isEmptyResult, TextView tvLivingrateResultDesc, RangeIndicatorView rangLivingrateIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for the living-rate item bound with level index 14.
        if (isEmptyResult) {
            tvLivingrateResultDesc.setVisibility(tvLivingrateResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangLivingrateIndicator.setVisibility(rangLivingrateIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleLiquefyTimeRange(boolean isEmptyResult, TextView tvYhResultDesc, RangeIndicatorView rangYhIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for liquefy time, bound with level index 7.
        if (isEmptyResult) {
            tvYhResultDesc.setVisibility(tvYhResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangYhIndicator.setVisibility(rangYhIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleLivingindexRange(boolean isEmptyResult, TextView tvLivingindexResultDesc, RangeIndicatorView rangLivingindexIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for the living index, bound with level index 20.
        if (isEmptyResult) {
            tvLivingindexResultDesc.setVisibility(tvLivingindexResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangLivingindexIndicator.setVisibility(rangLivingindexIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleDensityRange(boolean isEmptyResult, TextView tvDensityResultDesc, RangeIndicatorView rangDensityIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for density, bound with level index 9.
        if (isEmptyResult) {
            tvDensityResultDesc.setVisibility(tvDensityResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangDensityIndicator.setVisibility(rangDensityIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleFscRange(boolean isEmptyResult, TextView tvFscResultDesc, RangeIndicatorView rangFscIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for FSC, bound with level index 19.
        if (isEmptyResult) {
            tvFscResultDesc.setVisibility(tvFscResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangFscIndicator.setVisibility(rangFscIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleRbcRange(boolean isEmptyResult, TextView tvRbcResultDesc, RangeIndicatorView rangRbcIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for RBC, bound with level index 12.
        if (isEmptyResult) {
            tvRbcResultDesc.setVisibility(tvRbcResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangRbcIndicator.setVisibility(rangRbcIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleMscRange(boolean isEmptyResult, TextView tvMscResultDesc, RangeIndicatorView rangMscIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for MSC, bound with level index 13.
        if (isEmptyResult) {
            tvMscResultDesc.setVisibility(tvMscResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangMscIndicator.setVisibility(rangMscIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleSpermCountAndMorphology(TextView tvSpermCountAndMorphology,
                                                     LinearLayout llSpermCountAndMorphology, View v) {
        // Same ordering as toggleBaseInfo: the arrow is picked from the current visibility, then
        // the panel flips.
        tvSpermCountAndMorphology.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                llSpermCountAndMorphology.getVisibility() == View.VISIBLE ?
                        R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);

        llSpermCountAndMorphology.setVisibility(llSpermCountAndMorphology.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
    }

    public static void toggleSpermMotility(TextView tvSpermMotility, LinearLayout llSpermMotility, View v) {
        // Arrow first, then the flip, so the arrow matches the state the motility panel is about
        // to enter.
        tvSpermMotility.setCompoundDrawablesWithIntrinsicBounds(0, 0, llSpermMotility.getVisibility() == View.VISIBLE ?
                R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);
        llSpermMotility.setVisibility(llSpermMotility.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void toggleVolRange(boolean isEmptyResult, TextView tvVolResultDesc, RangeIndicatorView rangVolIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Toggles the VOL description when its level was 0; otherwise toggles the range indicator
        // that bindVol filled.
        if (isEmptyResult) {
            tvVolResultDesc.setVisibility(tvVolResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangVolIndicator.setVisibility(rangVolIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void toggleWbcRange(boolean isEmptyResult, TextView tvWbcResultDesc, RangeIndicatorView rangWbcIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for WBC, bound with level index 11.
        if (isEmptyResult) {
            tvWbcResultDesc.setVisibility(tvWbcResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangWbcIndicator.setVisibility(rangWbcIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void togglePhRange(boolean isEmptyResult, TextView tvPhResultDesc, RangeIndicatorView rangPhIndicator, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        // Same rule for PH, bound with level index 4.
        if (isEmptyResult) {
            tvPhResultDesc.setVisibility(tvPhResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rangPhIndicator.setVisibility(rangPhIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Description-only toggle; bindMl fills the description for every level.
     */
    public static void toggleMlDesc(TextView tvMlResultDesc, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");

        if (tvMlResultDesc.getVisibility() == View.VISIBLE) {
            tvMlResultDesc.setVisibility(View.GONE);
        } else {
            tvMlResultDesc.setVisibility(View.VISIBLE);
        }
    }

    // tip的关闭
    public static void dismissTip(View view_tip, View v) {
        // Hides the bubble and saves the same flag that onAskClick sets, so the bubble stays
        // hidden on all later binds.
        view_tip.setVisibility(View.GONE);
        SPUtil.getInstance().setAskTipShown(true);
    }

    /**
     * Builds the normal-range text. Null or empty input gives an empty string, a single value
     * follows the label on the same line, and several values each go on a new line after the
     * label. Example: values a and b give the label, a newline, a, a newline, b.
     */
    private String normalRangeText(ArrayList<String> values) {
        if (values == null || values.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        if (values.size() == 1) {
            sb.append("正常范围：").append(values.get(0));
        } else {
            sb.append("正常范围：");
            for (int i = 0; i < values.size(); i++) {
                sb.append("\n").append(values.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Opens the ask dialog. Asking the community renders and posts the report image. Asking an
     * expert renders the report on the io scheduler, uploads it and opens the ask page with
     * report=sperm. The image list holds the uploaded URL, or is empty when the upload returns an
     * empty URL. A null report file stops the flow after buildReportFile has shown its toast.
     */
    public final void askDoctor(Semen semen, int position) {
        AskDoctorFragment.OnClickListener callback = new AskDoctorFragment.OnClickListener() {
            @Override
            public void onAskSisterClick(DialogFragment dialogFragment) {
                postToCommunity(semen, position);
                AnalyticsEvents.reportEvent("化验单", "发帖", "问姐妹");
            }

            @Override
            public void onAskExpertClick(DialogFragment dialogFragment) {
                Completable.fromAction(() -> {
                    File reportFile = buildReportFile(semen, position);
                    if (reportFile == null) {
                        return;
                    }

                    String fileUrl = ImageUploadUtil.uploadImage(reportFile.getAbsolutePath());
                    ArrayList<String> images = new ArrayList<>();
                    if (!TextUtils.isEmpty(fileUrl)) {
                        images.add(fileUrl);
                    }
                    // This call runs inside the Completable, so it happens on the io scheduler's
                    // thread.
                    CommonActivity.openUrlWithTitle(activity, ApiUrls.ASK_URL + "report=sperm", "", images);

                    // The expert event is reported only after the page is opened; an early return
                    // on a null file skips it.
                    AnalyticsEvents.reportEvent("化验单", "发帖", "问专家");
                }).subscribeOn(Schedulers.io()).toObservable().compose(new LoadingTransformer<>(activity)).subscribe();
            }
        };
        AskDoctorFragment.showAskDoctorDialog(activity, callback);
    }

    /**
     * Runs sendPostWithImage on the io scheduler, wrapped by LoadingTransformer with the activity.
     */
    public final void postToCommunity(Semen semen, int position) {
        Completable.fromAction(() -> {
            sendPostWithImage(semen, position);
        }).subscribeOn(Schedulers.io()).toObservable().compose(new LoadingTransformer<>(activity)).subscribe();
    }

    /**
     * 发帖
     */
    public final void sendPostWithImage(Semen semen, int position) throws Exception {
        // Renders the report to a file and launches the post editor in the fixed community theme
        // from getAskParams, with that file as the only image. A null file returns without
        // launching, after buildReportFile's toast.
        File file = buildReportFile(semen, position);
        if (file == null) {
            return;
        }

        SimpleArrayMap<String, String> map = getAskParams();
        // fid and typeid are stored as strings and converted with toIntOrDefault, with 0 as the
        // fallback.
        CommunityPoTheme askCommunityPoTheme = new CommunityPoTheme(StringUtils.toIntOrDefault(map.get("fid"), 0), map.get("name"));
        askCommunityPoTheme.setTypeid(StringUtils.toIntOrDefault(map.get("typeid"), 0));
        CommunitySendPostNewActivity.launch(activity, askCommunityPoTheme, Collections.singletonList(file.getAbsolutePath()), true);
    }

    /**
     * Renders the export bitmap and writes it to a PNG in the app directory, named by the current
     * millisecond plus temp.png; an existing file with that name is deleted first. The bitmap is
     * recycled after saving, so only the file remains usable. Returns null with a retry toast when
     * rendering fails, and callers must check for that.
     */
    public final File buildReportFile(Semen semen, int position) {
        Bitmap bmp = renderItemBitmap(position, semen);
        if (bmp == null) {
            ToastUtils.postShowShort("发帖遇到了问题，请重试!");
            return null;
        }

        File tempFile = new File(Tools.getAppDir(activity, Constant.APPNAME), System.currentTimeMillis() + "temp.png");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        FileUtils.saveBitmap(bmp, tempFile);
        bmp.recycle();
        return tempFile;
    }

    /**
     * Fixed forum parameters for report posts, kept as strings and parsed by sendPostWithImage.
     */
    private SimpleArrayMap<String, String> getAskParams() {
        SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
        map.put("fid", "1932");
        map.put("name", "精子质量");
        map.put("typeid", "434");
        return map;
    }

    /**
     * Inflates a fresh detached page, binds it in export mode and draws its ll_content into a new
     * bitmap. The view is never attached to a window, so measure and layout must be run by hand. A
     * missing ll_content returns null.
     */
    public final Bitmap renderItemBitmap(int position, Semen semen) {
        View view = inflater.inflate(R.layout.item_semen_analysis, null);
        bindItem(view, semen, position, true);
        View llContent;
        if (view != null) {
            llContent = ViewUtils.findView(view, R.id.ll_content);
        } else {
            llContent = null;
        }
        if (llContent == null) {
            return null;
        }
        // 按屏幕宽度测量并布局内容，再绘制到位图
        int screenWidth = DensityUtil.getScreenWidth();
        llContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // -1 is the color int 0xFFFFFFFF, opaque white. A new RGB_565 bitmap starts black and has
        // no alpha, so without this background any transparent area would come out black.
        llContent.setBackgroundColor(-1);
        // Width is fixed to the screen width and height is left unconstrained, so the content
        // takes its full natural height instead of being cut to the screen.
        llContent.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout gives the view its measured size. Without it, getWidth and getHeight stay 0, and
        // createBitmap rejects a zero size.
        llContent.layout(0, 0, llContent.getMeasuredWidth(), llContent.getMeasuredHeight());
        // RGB_565 takes 2 bytes per pixel, so a 1080 by 5000 render needs about 10.8 MB.
        Bitmap bmp = Bitmap.createBitmap(llContent.getWidth(), llContent.getHeight(), Bitmap.Config.RGB_565);
        llContent.draw(new Canvas(bmp));
        return bmp;
    }

    /**
     * Runs the save on the io scheduler, and any exception becomes the failure toast. The
     * completion handler is empty because saveImageToAlbum reports success and its own failure
     * cases through toasts.
     */
    public final void saveToAlbumAsync(int position, Semen semen) {
        Completable.fromAction(() -> {
            saveImageToAlbum(position, semen);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> ToastUtils.postShowShort("导出失败!"));
    }

    /**
     * Shows a progress toast, renders the export bitmap and saves it to the pictures collection. A
     * null bitmap and an empty save path each end with their own toast.
     */
    public final void saveImageToAlbum(int position, Semen semen) throws Exception {
        ToastUtils.postShowShort("正在保存到相册……");
        Bitmap bmp = renderItemBitmap(position, semen);
        if (bmp == null) {
            ToastUtils.postShowShort("bitmap is null");
            return;
        }

        String path = saveBitmapToPath(bmp);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.postShowShort("导出失败!请确保程序有足够权限!");
        } else {
            ToastUtils.postShowShort("已成功导出到相册!");
        }
    }

    /**
     * Saves through ImagePicUtils under getShareFileName and recycles the bitmap afterwards,
     * whatever the outcome. The caller treats an empty returned path as failure.
     */
    @NonNull
    private String saveBitmapToPath(@Nullable Bitmap bitmap) {
        String path = ImagePicUtils.saveBitmapToPictures(activity, bitmap, getShareFileName());
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return path;
    }

    /**
     * The name has a fixed prefix, today's date from formatDateYmd and .png, so every save on the
     * same day uses the same file name.
     */
    private String getShareFileName() {
        return "Crazy-Hormone" + DateUtils.formatDateYmd(DateUtils.today()) + ".png";
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE with default options and saves from the grant callback. The
     * album event is reported on each tap right after the request starts, independent of its
     * outcome.
     */
    public final void onSaveAlbumClick(int position, Semen semen, View v) {
        PermissionFlowHelper.requestPermission((FragmentActivity) v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionFlowHelper.PermissionOptions.defaultOptions(),
                () -> saveAfterPermission(position, semen)
        );

        AnalyticsEvents.reportEvent("化验单", "列表", "保存到相册");
    }

    /**
     * Kotlin-typed callback for PermissionFlowHelper; it only starts the asynchronous save.
     */
    public final Unit saveAfterPermission(int position, Semen semen) {
        saveToAlbumAsync(position, semen);
        return null;
    }

    /**
     * Stores the guide data and rebuilds every page through notifyDataSetChanged and
     * POSITION_NONE; passing null hides the guide.
     */
    public void setHormoneBook(HormoneBook hormoneBook) {
        this.hormoneBook = hormoneBook;

        notifyDataSetChanged();
    }

    /**
     * Same rebuild as setHormoneBook. The new entity changes the bubble text and the ask button's
     * target.
     */
    public void setKefuEntity(@Nullable WeChatKefuEntity kefuEntity) {
        this.kefuEntity = kefuEntity;

        notifyDataSetChanged();
    }

    /**
     * The bubble appears only on the first page and only while the ask tip has not been marked
     * shown. Its text is the entity's bubble text when an entity with non-empty bubble text is
     * set, and a default otherwise. The close button saves the shown flag through dismissTip.
     */
    private void bindKefuBubble(View view, int position) {
        if (!SPUtil.getInstance().isAskTipShown() && position == 0) {
            TextView view_tip = (TextView) ViewUtils.findView(view, R.id.tv_close);
            view.setVisibility(View.VISIBLE);
            view_tip.setOnClickListener(v -> dismissTip(view, v));
            TextView tv_content = (TextView) ViewUtils.findView(view, R.id.tv_content);

            if (kefuEntity != null && !kefuEntity.getBubble_text().isEmpty()) {
                tv_content.setText(kefuEntity.getBubble_text());
            } else {
                tv_content.setText("可免费咨询医生和姐妹");
            }

            // Positioning waits for a post because tv_content has no width before layout, and
            // getWidth would return 0 here.
            tv_content.post(() -> positionTipBubble(view, tv_content));
        }
    }

    /**
     * The arrow offset is half the text width minus 10dp. With text 300px wide at a density where
     * 10dp is 30px, the offset is 120.
     */
    public final void positionTipBubble(View view, TextView tv_content) {
        float offset = tv_content.getWidth() / 2.0F - DensityUtil.dip2px(10.0F);
        applyBubbleShape(view, offset);
    }

    /**
     * Backs the bubble with a Material shape: 8dp corners and a 20px outward triangle on the
     * bottom edge, shifted by offset and filled with tip_orange. Clipping is turned off on the
     * parent so the triangle, drawn below the view's bounds, stays visible.
     */
    private void applyBubbleShape(View view_tip, float offset) {
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(DensityUtil.dip2px(8.0F))
                .setBottomEdge(new OffsetEdgeTreatment(
                        new TriangleEdgeTreatment(20f, false),
                        offset
                ))
                .build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialShapeDrawable.setTint(activity.getColor(R.color.tip_orange));
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL);
        ((ViewGroup) view_tip.getParent()).setClipChildren(false);
        view_tip.setBackground(materialShapeDrawable);
    }

    /**
     * A null result counts as not normal; otherwise isLevelNormalOrUnknown decides.
     */
    private boolean isResultNormal(AnalyzeResult result) {
        return result != null && result.isLevelNormalOrUnknown();
    }
}
