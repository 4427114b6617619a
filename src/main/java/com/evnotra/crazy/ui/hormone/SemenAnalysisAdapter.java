/*
 * Shows a list of semen analysis reports as ViewPager pages and turns any report into a PNG for
 * the gallery, a community post or an expert question. instantiateItem inflates a fresh page and
 * bindSemenItem fills it. renderToBitmap runs the same bindSemenItem with forExport true, which
 * hides the interactive parts and shows the export header, then measures the layout at screen
 * width and draws it. Each item binder takes a raw value from the Semen and a level from its
 * AnalyzeResult by a fixed index. Navigation and edit clicks go to the host through
 * OnHormonePagerAdapterClick, while saving and posting run on an RxJava io thread.
 */
package com.evnotra.crazy.ui.hormone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.dialog.AskDoctorFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.rangeindicatorview.RangeIndicatorView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageUploadUtil;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.SemenResultBuilder;
import com.evnotra.crazy.utils.PermissionFlowHelper;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import util.DateUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SemenAnalysisAdapter extends PagerAdapter {

    /**
     * Backing list, held by reference. getCount and createItemView read it directly, so the host
     * must call notifyDataSetChanged after changing it. Positions passed to the listener and to
     * the save and post paths are indices into this list.
     */
    public final List<Semen> semens;
    /**
     * Host activity. It supplies the inflater, colours, the ask-doctor dialog, the loading
     * transformer and the app directory for temporary files, and it is the context for every page
     * that is opened.
     */
    public final FragmentActivity activity;
    /**
     * Booking data for the guide under the suggestions. Null means no booking text is shown. It is
     * replaced through setHormoneBook so that already-built pages are rebuilt.
     */
    public HormoneBook hormoneBook;
    /**
     * Receives edit and page-turn clicks. While it is null, those clicks are silently ignored; the
     * save and ask buttons do not depend on it.
     */
    public OnHormonePagerAdapterClick listener = null;
    /**
     * Obtained once from the activity and reused both for pager pages and for the parentless
     * layout inflated in renderToBitmap.
     */
    public final LayoutInflater inflater;

    public SemenAnalysisAdapter(FragmentActivity activity, List<Semen> semens) {
        this.activity = activity;
        this.semens = semens;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // region 生成 Semen ViewPager 的 Item View

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity and destroyItem can cast the key back to a View.
        View v = createItemView(container, position);
        container.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The key object is the view created in instantiateItem, so removing it detaches exactly
        // that page.
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager destroy and reinstantiate every page on notifyDataSetChanged.
     * setHormoneBook relies on this to get the new booking guide onto pages that already exist.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 返回 POSITION_NONE，刷新时重新创建 Item View
        return POSITION_NONE;
    }

    /**
     * Always inflates a new layout with no view recycling, so every binder starts from the
     * layout's default text and visibility rather than from a previous report's state.
     */
    public final View createItemView(ViewGroup container, int position) {
        Semen semen = semens.get(position);
        View view = inflater.inflate(R.layout.item_semen_analysis, container, false);
        // The position is passed through so the page buttons, the first-page tip and the listener
        // callbacks know where this report sits in the list.
        bindSemenItem(view, semen, position, false);
        return view;
    }

    // 绑定报告数据到View上
    public final void bindSemenItem(View view, Semen semen, int position, boolean forExport) {
        // A single AnalyzeResult supplies the level of every indexed item below, the suggestion
        // lines and the head-tip decision. It is used without a null check, so every Semen shown
        // must provide one.
        AnalyzeResult result = semen.getAnalyzeResult();

        TextView tvDate = ViewUtils.findView(view, R.id.tv_check_date);
        String dateStr = DateUtils.format("yyyy-MM-dd", semen.getDate());
        tvDate.setText(dateStr);

        // Exported images leave out the on-screen title row. On screen, the row keeps its layout
        // visibility.
        if (forExport) {
            View rlTitleReal = ViewUtils.findView(view, R.id.rl_title_real);
            rlTitleReal.setVisibility(View.GONE);
        }

        TextView tvBaseInfoTitle = ViewUtils.findView(view, R.id.tv_base_info);
        // Collapsible-section pattern, repeated for three sections. On screen, an empty section
        // starts collapsed with the down arrow. In export every section is expanded with the up
        // arrow, so the image never hides recorded or unrecorded rows.
        tvBaseInfoTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, !forExport && semen.isBaseInfoEmpty()
                ? R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);
        LinearLayout llBaseInfo = ViewUtils.findView(view, R.id.ll_base_info);
        // 导出图片时(forExport=true)必须显示
        llBaseInfo.setVisibility(!forExport && semen.isBaseInfoEmpty() ? View.GONE : View.VISIBLE);
        // The arrow is chosen from the visibility before the flip on the next statement. A visible
        // section gets the down arrow and then becomes GONE, so the down arrow always goes with
        // the collapsed state.
        ViewUtils.findView(view, R.id.fl_base_info).setOnClickListener(v -> {
            tvBaseInfoTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, llBaseInfo.getVisibility() == View.VISIBLE ?
                    R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);
            llBaseInfo.setVisibility(llBaseInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

        // Each binder looks up only its own view ids, so their order does not matter. The ones
        // that show a level read AnalyzeResult indices 1 through 20, in ascending order as called
        // here.
        bindVol(view, semen, result, forExport);
        bindAggl1(view, semen, result, forExport);
        bindAppr1(view, semen, result, forExport);
        // Qw has no level: only its text or the not-recorded marker is shown, with no result label
        // or range.
        bindQw(view, semen);
        bindPh(view, semen, result, forExport);

        bindAbstinency(view, semen, result, forExport);
        bindLiquefy(view, semen, result, forExport);
        bindLiquefyTime(view, semen, result, forExport);

        TextView tvSpermMotilityTitle = ViewUtils.findView(view, R.id.tv_sperm_motility);
        tvSpermMotilityTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, !forExport && semen.isSpermMotilityEmpty()
                ? R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);
        LinearLayout llSpermMotility = ViewUtils.findView(view, R.id.ll_sperm_motility);
        // 导出图片时(forExport=true)必须显示
        llSpermMotility.setVisibility(!forExport && semen.isSpermMotilityEmpty() ? View.GONE : View.VISIBLE);
        ViewUtils.findView(view, R.id.fl_sperm_motility).setOnClickListener(v -> {
            tvSpermMotilityTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, llSpermMotility.getVisibility() == View.VISIBLE ?
                    R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);
            llSpermMotility.setVisibility(llSpermMotility.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

        bindTotalSample(view, semen, result, forExport);
        bindDensity(view, semen, result, forExport);
        bindDetectedTotal(view, semen);
        bindAbnormalRate(view, semen, result, forExport);
        bindWbc(view, semen, result, forExport);
        bindRbc(view, semen, result, forExport);

        TextView tvSpermCountAndMorphologyTitle = ViewUtils.findView(view, R.id.tv_sperm_count_and_morphology);
        // This section uses isSpermCountAndMorphology as its emptiness test, with the same
        // collapse and export rules as the two sections above.
        tvSpermCountAndMorphologyTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, !forExport && semen.isSpermCountAndMorphology()
                ? R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);
        LinearLayout llSpermCountAndMorphology = ViewUtils.findView(view, R.id.ll_sperm_count_and_morphology);
        // 导出图片时(forExport=true)必须显示
        llSpermCountAndMorphology.setVisibility(!forExport && semen.isSpermCountAndMorphology() ? View.GONE : View.VISIBLE);
        ViewUtils.findView(view, R.id.fl_sperm_count_and_morphology).setOnClickListener(v -> {
            tvSpermCountAndMorphologyTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, llSpermCountAndMorphology.getVisibility() == View.VISIBLE ?
                    R.drawable.common_promptarrow_black_down : R.drawable.common_promptarrow_black_up, 0);
            llSpermCountAndMorphology.setVisibility(llSpermCountAndMorphology.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

        // Msctotal, Clv and DetectedTotal are value-only rows. Every other binder in this section
        // also reads a level.
        bindMsctotal(view, semen);
        bindMsc(view, semen, result, forExport);
        bindLivingRate(view, semen, result, forExport);
        bindAlv(view, semen, result, forExport);
        bindBlv(view, semen, result, forExport);
        bindClv(view, semen);
        bindDlv(view, semen, result, forExport);
        bindFuncs(view, semen, result, forExport);
        bindFsc(view, semen, result, forExport);
        bindLivingIndex(view, semen, result, forExport);

        // joinSuggestions turns the result's suggestion list into one indented block, or into an
        // empty string when there are none. bindSuggestions then decides which fixed paragraph and
        // which booking text go with it.
        bindSuggestions(view, joinSuggestions(result.getSuggestions()), forExport);
        bindRemarks(view, semen.getRemarks());
        // The head tip, bottom buttons, ad and export header all switch on forExport. The page
        // buttons depend only on position and list size, and the new-report badge only on the
        // Semen.
        bindHeadTip(view, result, forExport);
        bindNewReportIcon(view, semen.isNewReport());
        bindBottomButtons(view, semen, position, forExport);
        bindPageButtons(view, position);
        bindExportHead(view, semen.getDate(), forExport);
        // The flag passed is whether the original-report string is empty or null. The patient
        // header is therefore hidden exactly when that string is empty or null, and shown with
        // name, gender and age otherwise.
        bindGoHealthHead(view, semen, TextUtils.isEmpty(semen.getOriginal_report()));  // 患者信息 姓名 性别 年龄

        // 广告
        AutoScrollADDisplayer mADDisplayer = ViewUtils.findView(view, R.id.ad_display);
        // Only the first advertisement returned for the fixed slot key is displayed. An export or
        // an empty list hides the displayer, so the ad never appears in saved images.
        mADDisplayer.setRoundCorner(true);
        List<Advertise> advertiseList = AdvertiseManager.getInstance().getAdvertises("semen_analysis_ad", 0);
        if (!forExport && !advertiseList.isEmpty()) {
            mADDisplayer.setVisibility(View.VISIBLE);
            mADDisplayer.setAdvertise(advertiseList.get(0)); // 填充数据
        } else {
            mADDisplayer.setVisibility(View.GONE);
        }

        // 公共提示
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        // The config button is reset to GONE first. It becomes visible only when the app config,
        // its guide_btn and a non-empty content text all exist.
        TextView tvConfigBtn = ViewUtils.findView(view, R.id.tvConfigBtn);
        tvConfigBtn.setVisibility(View.GONE);
        if (configEntry != null && configEntry.guide_btn != null) {
            if (!TextUtils.isEmpty(configEntry.guide_btn.content)) {
                tvConfigBtn.setVisibility(View.VISIBLE);
                tvConfigBtn.setText(configEntry.guide_btn.content);
                // The listener captures this config entry, so the link opened on click is the
                // jump_link present when the page was bound.
                tvConfigBtn.setOnClickListener(v -> onConfigButtonClick(configEntry, v));
            }
        }
    }

    // endregion

    // region --------------------------------- onClick ---------------------------------

    private void onPrePageClick(int position, View v) {
        // Page turning is left to the host. The adapter reports only the position that was
        // showing, and nothing happens without a listener.
        if (listener != null) {
            listener.onPrePage(position);
        }
    }

    private void onNextPageClick(int position, View v) {
        if (listener != null) {
            listener.onNextPage(position);
        }
    }

    private void onHeadTipClick(ImageView ivHeadTop, View v) {
        // The popup anchors on the clicked view. The icon's width is used to centre the popup
        // horizontally over it.
        showHormoneTips(v, ivHeadTop);
    }

    private void onConfigButtonClick(ConfigEntry configEntry, View v) {
        // Opens the configured jump_link through CommonActivity with the adapter's activity as
        // context.
        CommonActivity.openUrl(activity, configEntry.guide_btn.jump_link);
    }

    private void onAskDoctorClick(RelativeLayout rlPopWindow, Semen semen, int position, View v) {
        // Asking the doctor also counts as dismissing the first-page tip: it is hidden and the
        // closed flag is persisted, so bindCloseTip will not show it again on rebuilt pages.
        if (!SPUtil.getInstance().isReportPopwindowClosed()) {
            rlPopWindow.setVisibility(View.GONE);
            SPUtil.getInstance().setReportPopwindowClosed(true);
        }
        showAskDoctorDialog(semen, position);
    }

    private void onSaveClick(int position, Semen semen, View v) {
        // The click view's context is cast to FragmentActivity, so the page must be hosted in one
        // for the permission request to work.
        FragmentActivity activity = (FragmentActivity) v.getContext();
        // Saving starts only inside the permission-granted callback. The analytics event on the
        // next line is reported right away, whether or not permission is eventually granted.
        PermissionFlowHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionFlowHelper.PermissionOptions.defaultOptions(), () -> onSaveToAlbumPermitted(position, semen));
        AnalyticsEvents.reportEvent("化验单", "列表", "保存到相册");
    }

    /**
     * Bridges the Kotlin function type that PermissionFlowHelper expects to
     * saveToAlbumInBackground, which does the actual work off the main thread.
     */
    private Unit onSaveToAlbumPermitted(int position, Semen semen) {
        saveToAlbumInBackground(position, semen);
        return null;
    }

    private void onEditClick(Semen semen, int position, View v) {
        AnalyticsEvents.reportEvent("化验单", "展示页", "编辑");
        if (listener != null) {
            // This adapter always passes false as the third argument, and passes the report
            // together with its list position.
            listener.onEditClick(semen, position, false);
        }
    }

    //endregion --------------------------------- onClick ---------------------------------

    //region --------------------------------------------------- bindData ---------------------------------------------------

    public final void bindExportHead(View view, long date, boolean forImage) {
        // The export header is shown only when rendering the image; on screen it is GONE and
        // nothing else in it is bound.
        View llExportHead = ViewUtils.findView(view, R.id.ll_export_head);
        llExportHead.setVisibility(forImage ? View.VISIBLE : View.GONE);

        if (!forImage) {
            return;
        }

        TextView tvExportTitle = ViewUtils.findView(llExportHead, R.id.tv_export_title);
        tvExportTitle.setText("精液常规");
        TextView tvExportDate = ViewUtils.findView(llExportHead, R.id.tv_export_date);
        // getDate is multiplied by 1000 before formatMillis, which treats the stored value as
        // seconds: a stored 86400 becomes 86,400,000 ms.
        tvExportDate.setText(DateUtils.formatMillis(date * 1000, "yyyy-MM-dd"));

        TextView tvExportPeriodInfo = ViewUtils.findView(llExportHead, R.id.tv_export_periodinfo);
        // The period-info line is always hidden for this report type, even in export mode.
        tvExportPeriodInfo.setVisibility(View.GONE);

    }

    @SuppressLint("SetTextI18n")
    public final void bindGoHealthHead(View view, ISyncData data, boolean forImage) {
        TextView tvUserName;
        TextView tvGender;
        TextView tvAge;

        View llGoHealthHeadExport = ViewUtils.findView(view, R.id.ll_gohealth_head);

        // The logic is inverted compared with bindExportHead: a true flag hides this header and
        // skips binding entirely.
        llGoHealthHeadExport.setVisibility(forImage ? View.GONE : View.VISIBLE);

        if (forImage) {
            return;
        }
        tvUserName = ViewUtils.findView(llGoHealthHeadExport, R.id.tv_user_name);
        tvGender = ViewUtils.findView(llGoHealthHeadExport, R.id.tv_gender);
        tvAge = ViewUtils.findView(llGoHealthHeadExport, R.id.tv_age);

        // The cast is unchecked. Callers must pass a Semen even though the parameter is typed as
        // ISyncData, or this line throws.
        Semen semen = (Semen) data;

        String name = semen.getName();
        int gender = semen.getGender();
        int age = semen.getAge();
        // A null name is passed through NumberUtil.nullToEmpty before it is concatenated after the
        // fixed label.
        tvUserName.setText("姓名： " + NumberUtil.nullToEmpty(name));
        // Only gender 0 gets the female label. Every other value, including unexpected codes,
        // shows the male label.
        tvGender.setText("性别： " + (gender == 0 ? "女" : "男"));
        // The int age is formatted with %s, so 30 shows as the fixed label followed by "30" and
        // the year unit.
        tvAge.setText(String.format("年龄:  %s岁", age));
    }

    public final void bindPageButtons(View view, int position) {
        ImageButton btnPre = ViewUtils.findView(view, R.id.btn_pre);
        ImageButton btnNext = ViewUtils.findView(view, R.id.btn_next);
        // With a null or empty list nothing here runs: both buttons keep their layout visibility
        // and get no listeners.
        if (semens != null && semens.size() > 0) {
            // 只有一条报告
            if (semens.size() == 1) {
                // A single report needs no navigation, so both arrows are hidden.
                btnPre.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
            }
            // 有2条以上的报告
            else {
                // 首页
                if (position == 0) {
                    // Only the button that must be hidden is set in the first and last cases; the
                    // other keeps its layout visibility. For three reports: position 0 hides prev,
                    // 2 hides next, and 1 explicitly shows both.
                    btnPre.setVisibility(View.GONE);
                }
                // 末页
                else if (position == (semens.size() - 1)) {
                    btnNext.setVisibility(View.GONE);
                }
                // 中间页
                else {
                    btnPre.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                }
            }
            // Listeners are attached even to hidden buttons, which is harmless because GONE views
            // receive no clicks. Each one reports this page's position to the host.
            btnPre.setOnClickListener((v) -> onPrePageClick(position, v));
            btnNext.setOnClickListener((v) -> onNextPageClick(position, v));
        }
    }

    public final void bindHeadTip(View view, AnalyzeResult result, boolean forImage) {
        ImageView ivHeadTop = ViewUtils.findView(view, R.id.iv_head_tip);
        // Exported images never show the warning icon, whatever the levels are.
        if (forImage) {
            ivHeadTop.setVisibility(View.GONE);
            return;
        }
        // 判断全结果，是否为正常的数值。
        if (isResultNormal(result)) {
            // 化验单判定正常，不需要显示提示
            ivHeadTop.setVisibility(View.GONE);
        }
        else {
            // 化验单中含有异常指标，提示用户
            ivHeadTop.setVisibility(View.VISIBLE);
            // The click shows the warning popup anchored on the icon itself.
            ivHeadTop.setOnClickListener((v) -> onHeadTipClick(ivHeadTop, v));
        }
    }

    /**
     * A null result counts as abnormal and would show the tip. Otherwise the decision is delegated
     * entirely to isLevelNormalOrUnknown.
     */
    public final boolean isResultNormal(AnalyzeResult r) {
        return r != null && r.isLevelNormalOrUnknown();
    }

    public final void bindBottomButtons(View view, Semen semen, int position, boolean forExport) {

        RelativeLayout rlBottomButtons = ViewUtils.findView(view, R.id.rl_bottom_btn);
        // In export mode the whole button bar, including the tip bubble inside it, is hidden and
        // no listeners are bound.
        if (forExport) {
            rlBottomButtons.setVisibility(View.GONE);
            return;
        }
        rlBottomButtons.setVisibility(View.VISIBLE);

        TextView tvEdit = ViewUtils.findView(view, R.id.tv_edit);
        // The edit label is set in code instead of being taken from the layout.
        tvEdit.setText("编辑");
        TextView tvSave = ViewUtils.findView(view, R.id.tv_save);
        TextView tvSendPost = ViewUtils.findView(view, R.id.tv_sendpost);
        tvEdit.setOnClickListener((v) -> onEditClick(semen, position, v));

        RelativeLayout rlPopWindow = ViewUtils.findView(view, R.id.rl_pop_window);
        // The tip bubble is looked up once and shared with the ask-doctor click, so either path
        // can dismiss it.
        bindCloseTip(rlPopWindow, position);

        tvSave.setOnClickListener((v) -> {
            onSaveClick(position, semen, v);
        });
        tvSendPost.setOnClickListener((v) -> {
            onAskDoctorClick(rlPopWindow, semen, position, v);
        });
    }

    public final void bindCloseTip(View rlPopWindow, int position) {
        // Shown only on the first page, and only until the persisted closed flag is set. On other
        // pages, or after it is closed, the layout's own visibility is kept.
        if (!SPUtil.getInstance().isReportPopwindowClosed()) {
            if (position == 0) {
                TextView tvClose = ViewUtils.findView(rlPopWindow, R.id.tv_close);
                rlPopWindow.setVisibility(View.VISIBLE);
                // Closing hides the bubble on this page and persists the flag. Pages built
                // afterwards skip the bubble through the check above.
                tvClose.setOnClickListener(v -> {
                    rlPopWindow.setVisibility(View.GONE);
                    SPUtil.getInstance().setReportPopwindowClosed(true);
                });
            }
        }
    }

    /**
     * Writes one of two fixed paragraphs. With suggestions, the text is the suggestions, a blank
     * line, a six-space-indented fixed paragraph and a newline. Without suggestions, a different
     * fixed paragraph is shown, and the title and divider are hidden only when there is also no
     * booking.
     */
    public final void bindAllResult(View rootView, String suggestion, boolean hasBook) {
        TextView tvAllResult = ViewUtils.findView(rootView, R.id.tv_all_result);
        if (!TextUtils.isEmpty(suggestion)) {
            tvAllResult.setText(suggestion + "\n" + "\n" + "      " + "若精子质量欠佳，也可适当服用保健品调理，如“玛咖锌淫羊藿胶囊”，锌含量高，玛咖能改善免疫力，淫羊藿能补肾益精。" + "\n");
        } else {
            tvAllResult.setText("      " + "两个人一起努力更好孕。备孕期女性补充多维时，男性可服用玛咖锌淫羊藿胶囊，能有效改善疲劳，增强免疫力，补肾益精，更容易一击即中。" + "\n");
            View lineWriter = ViewUtils.findView(rootView, R.id.v_line_all_result);
            TextView tvAllResultTitle = ViewUtils.findView(rootView, R.id.tv_all_result_title);
            if (!hasBook) {
                tvAllResultTitle.setVisibility(View.GONE);
                lineWriter.setVisibility(View.GONE);
            }
        }
    }

    // 一键预约
    @SuppressLint("SetTextI18n")
    public final void bindBookGuide(View view, boolean hasBook, boolean forExport) {
        // hasBook already excludes exports and a null hormoneBook (see bindSuggestions), so
        // hormoneBook is non-null past this guard.
        TextView tvBookGuide = ViewUtils.findView(view, R.id.tv_book_guide);
        if (!hasBook || forExport) {
            tvBookGuide.setVisibility(View.GONE);
            return;
        }
        // The guide is prefixed with six spaces, matching the indent that joinSuggestions gives
        // each suggestion line.
        if (!TextUtils.isEmpty(hormoneBook.getGuide())) {
            tvBookGuide.setText("      " + hormoneBook.getGuide());
        }
        if (!TextUtils.isEmpty(hormoneBook.getButton())) {
            // The button text becomes a span that covers the whole string and is both clickable
            // and coloured. It is added after the guide text instead of replacing it.
            SpannableString spannableString = new SpannableString(hormoneBook.getButton());
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The URL is checked at click time. With an empty URL the tap does nothing and
                    // no analytics event is sent.
                    if (!TextUtils.isEmpty(hormoneBook.getUrl())) {
                        CommonActivity.openUrl(activity, hormoneBook.getUrl());
                        AnalyticsEvents.reportEvent("化验单", "列表", "一键预约");
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.hormone_book_color)),
                    0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // append keeps whatever text is already there (the guide, or the layout's text if the
            // guide was empty) and adds the link after it.
            tvBookGuide.append(spannableString);
            // Long presses are consumed and return true, so they never start any other long-press
            // handling on this text.
            tvBookGuide.setOnLongClickListener(v -> true);
            // Without LinkMovementMethod, taps are not routed to the ClickableSpan and the booking
            // link would not respond.
            tvBookGuide.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvBookGuide.setVisibility(View.VISIBLE);
    }

    public final void bindSuggestions(View rootView, String suggestion, boolean forExport) {
        // 有预约信息且非导出时，显示一键预约
        boolean hasBook = hormoneBook != null && !forExport;
        // For example, with a booking and not exporting, hasBook is true: the result title stays
        // visible even with no suggestions, and the guide with its link is shown below.
        bindAllResult(rootView, suggestion, hasBook);
        bindBookGuide(rootView, hasBook, forExport);
    }

    // 每条建议前加缩进，逐行拼接
    public final String joinSuggestions(List<String> suggestions) {
        // Null and empty lists both give an empty string, which bindAllResult treats as having no
        // suggestions.
        if (suggestions == null || suggestions.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (suggestions.size() > 0) {
            // Each line is indented by six spaces and separated by newlines with no trailing
            // newline: ["a","b"] becomes six spaces, "a", a newline, six spaces, "b".
            for (int i = 0; i < suggestions.size(); i++) {
                sb.append("      ").append(suggestions.get(i));
                if (i != suggestions.size() - 1) {
                    sb.append("\n");
                }
            }
        }
        return sb.toString();
    }

    public final void bindRemarks(View rootView, String remarks) {
        TextView tvRemarks = ViewUtils.findView(rootView, R.id.tv_remarks);
        // A null or empty remark hides both the title and the text, so no empty section is left on
        // the page or in the image.
        if (!TextUtils.isEmpty(remarks)) {
            tvRemarks.setText(remarks);
        } else {
            TextView tvRemarksTitle = ViewUtils.findView(rootView, R.id.tv_remarks_title);
            tvRemarks.setVisibility(View.GONE);
            tvRemarksTitle.setVisibility(View.GONE);
        }
    }

    public final void bindNewReportIcon(View rootView, boolean hasNewReport) {
        ImageView ivIsNew = ViewUtils.findView(rootView, R.id.iv_isnew);
        // The badge follows isNewReport and is not suppressed in export mode.
        ivIsNew.setVisibility(hasNewReport ? View.VISIBLE : View.GONE);
    }

    /**
     * Levels 0, 1 and 6 get the grey text colour and all others get white. For example, level 3
     * gives white text on the high background, and level 0 gives grey text on the normal
     * background.
     */
    public final int getResultColor(int reportLever) {
        int color = ContextCompat.getColor(activity, R.color.white);
        if (reportLever == 0 || reportLever == 1 || reportLever == 6) {
            color = ContextCompat.getColor(activity, R.color.hormone_666666);
        }
        return color;
    }

    public final int getResultDrawable(int reportResult, boolean forExport) {
        // Maps a level to the label background. 1 and 6 are normal; 3, 4, 5, 10, 11 and 14 are
        // high; 2, 7, 8, 9, 12, 13 and 15 are low. Export uses the img drawables and the screen
        // uses the selectors. Any other level falls to the normal selector, even when exporting.
        switch (reportResult) {
            // 正常的
            case 1:
            case 6:
                return forExport ? R.drawable.assayrp_img_resultnormal : R.drawable.assayrp_btn_result_normal_selector;
            // 偏高的
            case 3:
            case 4:
            case 5:
            case 10:
            case 11:
            case 14:
                return forExport ? R.drawable.assayrp_img_resulthigh : R.drawable.assayrp_btn_result_high_selector;
            // 偏低的
            case 2:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 15:
                return forExport ? R.drawable.assayrp_img_resultlow : R.drawable.assayrp_btn_result_low_selector;
            default:
                return R.drawable.assayrp_btn_result_normal_selector;
        }
    }

    /**
     * Used for the not-recorded state, so an unrecorded item looks like a normal one until a
     * non-zero level overrides it.
     */
    public final int getNormalDrawable(boolean forExport) {
        return forExport ? R.drawable.assayrp_img_resultnormal : R.drawable.assayrp_btn_result_normal_selector;
    }

    /**
     * Reference implementation of the numeric item pattern, with level index 1. The binders below
     * that have a range indicator follow it, changing only ids, getter and index.
     */
    public final void bindVol(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_VOL_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_VOL_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_VOL_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_VOL_value);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_VOL_result_desc);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_VOL_indicator);

        // A stored 0 counts as not recorded. The marker replaces the value row, and the label is
        // reset to the range text with the normal background.
        if (semen.getVol() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getVol()));
        }
        // Index 1 is this item's slot in AnalyzeResult. A level of 0 means normal, and only then
        // is the normal-range description filled.
        int lever = result.get(1);
        boolean levelNormal = lever == 0;
        // A non-zero level overrides both the text and the background, including the range text
        // set above for an unrecorded value. So an unrecorded item with a level still shows that
        // level.
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(1, "")));
        }
        // Colour follows the level in every case. An unrecorded item with level 0 therefore shows
        // grey range text on the normal drawable.
        tvResult.setTextColor(getResultColor(lever));
        // The indicator data is built even when the level is normal. The indicator itself only
        // toggles into view on the abnormal branch of the click handler.
        rangIndicator.setDataList(Semen.getRangeList(1, semen.getVol()));
        // levelNormal is captured at bind time, so the click behaviour (description or indicator)
        // stays fixed until the page is rebuilt.
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * String-valued item, where empty or null means not recorded. Unlike the numeric pattern,
     * there is no range indicator: the description is filled for every level and the click always
     * toggles it.
     */
    public final void bindAggl1(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_AGGL1_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_AGGL1_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_AGGL1_notrecord);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_AGGL1_result_desc);
        if (TextUtils.isEmpty(semen.getAggl1())) {
            tvNotRecord.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(semen.getAggl1());
        }
        int lever = result.get(2);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        }
        tvResult.setTextColor(getResultColor(lever));
        tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(2, "")));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 点击切换显示描述文字
            tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Same string-valued pattern as bindAggl1, using level index 3: the description is always
     * filled and always toggled on click.
     */
    public final void bindAppr1(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_APPR1_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_APPR1_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_APPR1_notrecord);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_APPR1_result_desc);
        if (TextUtils.isEmpty(semen.getAppr1())) {
            tvNotRecord.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(semen.getAppr1());
        }
        int lever = result.get(3);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        }
        tvResult.setTextColor(getResultColor(lever));
        tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(3, "")));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 点击切换显示描述文字
            tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        });
    }

    /**
     * Value-only row: no level, no label and no click handling, just the text or the not-recorded
     * marker.
     */
    public final void bindQw(View view, Semen semen) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_QW_value);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_QW_notrecord);
        if (TextUtils.isEmpty(semen.getQw())) {
            tvNotRecord.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);
        } else {
            tvNotRecord.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(semen.getQw());
        }
    }

    /**
     * Same numeric pattern as bindVol with level index 4. A pH stored as 0 is treated as not
     * recorded.
     */
    public final void bindPh(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_PH_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_PH_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_PH_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_PH_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_PH_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_PH_result_desc);

        if (semen.getPh() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getPh()));
        }
        int lever = result.get(4);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(4, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(4, semen.getPh()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 5 and the abstinency value. A stored 0
     * counts as not recorded.
     */
    public final void bindAbstinency(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_ABS_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_ABS_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_ABS_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_ABS_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_ABS_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_ABS_result_desc);

        if (semen.getAbstinency() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getAbstinency()));
        }
        int lever = result.get(5);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(5, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(5, semen.getAbstinency()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Numeric item with level index 6 and no range indicator. The description is filled for every
     * level and is the only thing the click toggles.
     */
    public final void bindLiquefy(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_ml_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_ml_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_ml_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_ml_value);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_ml_result_desc);
        if (semen.getLiquefy() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getLiquefy()));
        }
        int lever = result.get(6);
        boolean levelNormal = lever == 0;
        if (levelNormal) {
            // With a normal level the label becomes INVISIBLE, which keeps its space in the row.
            // The description is still filled below.
            tvResult.setVisibility(View.INVISIBLE);
        } else {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        }
        tvResult.setTextColor(getResultColor(lever));
        tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(6, "")));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 点击切换显示描述文字
            tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        });
    }

    /**
     * Same numeric pattern as bindVol with level index 7, including a range indicator for abnormal
     * levels.
     */
    public final void bindLiquefyTime(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_YH_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_YH_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_YH_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_YH_value);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_YH_result_desc);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_YH_indicator);
        if (semen.getLiquefy_time() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getLiquefy_time()));
        }
        int lever = result.get(7);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(7, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(7, semen.getLiquefy_time()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The total is stored as a string: empty or null means not recorded, and the raw text is shown
     * unformatted. Level index 8.
     */
    public final void bindTotalSample(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_total_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_total_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_total_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_total_value);
        RangeIndicatorView ragnIndicator = ViewUtils.findView(view, R.id.rang_total_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_total_result_desc);
        if (TextUtils.isEmpty(semen.getTotal_sample())) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(semen.getTotal_sample());
        }
        int lever = result.get(8);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(8, "")));

        }
        tvResult.setTextColor(getResultColor(lever));
        // The string is parsed to a float for the indicator, with 0 as the fallback passed in, so
        // an empty or unparsable total still gives the range list a number.
        ragnIndicator.setDataList(Semen.getRangeList(8, NumberUtil.parseFloat(semen.getTotal_sample(), 0.0F)));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                ragnIndicator.setVisibility(ragnIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 9. The value is shown through
     * NumberUtil.formatFloat.
     */
    public final void bindDensity(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_density_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_density_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_density_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_density_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_density_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_density_result_desc);
        if (semen.getDensity() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getDensity()));
        }
        int lever = result.get(9);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(9, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(9, semen.getDensity()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Value-only row. A 0 hides the value and shows the marker, and there is no level or click.
     */
    public final void bindDetectedTotal(View view, Semen semen) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_detectedtotal_value);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_detectedtotal_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_detectedtotal_value);
        if (semen.getDetectedtotal() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getDetectedtotal()));
        }
    }

    /**
     * Same numeric pattern as bindVol with level index 10.
     */
    public final void bindAbnormalRate(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_abnormalrate_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_abnormalrate_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_abnormalrate_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_abnormalrate_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_abnormalrate_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_abnormalrate_result_desc);
        if (semen.getAbnormalrate() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getAbnormalrate()));
        }
        int lever = result.get(10);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(10, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(10, semen.getAbnormalrate()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 11.
     */
    public final void bindWbc(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_WBC_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_WBC_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_WBC_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_WBC_value);
        RangeIndicatorView ragnIndicator = ViewUtils.findView(view, R.id.rang_WBC_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_WBC_result_desc);
        if (semen.getWbc() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getWbc()));
        }
        int lever = result.get(11);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(11, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        ragnIndicator.setDataList(Semen.getRangeList(11, semen.getWbc()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                ragnIndicator.setVisibility(ragnIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 12.
     */
    public final void bindRbc(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_RBC_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_RBC_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_RBC_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_RBC_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_RBC_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_RBC_result_desc);
        if (semen.getRbc() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getRbc()));
        }
        int lever = result.get(12);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(12, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(12, semen.getRbc()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Value-only row, like bindDetectedTotal: 0 means not recorded, and no level is read.
     */
    public final void bindMsctotal(View view, Semen semen) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_msctotal_value);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_msctotal_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_msctotal_value);
        if (semen.getMsctotal() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getMsctotal()));
        }
    }

    /**
     * Same numeric pattern as bindVol with level index 13.
     */
    public final void bindMsc(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_MSC_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_MSC_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_MSC_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_MSC_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_MSC_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_MSC_result_desc);
        if (semen.getMsc() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getMsc()));
        }
        int lever = result.get(13);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(13, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(13, semen.getMsc()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 14.
     */
    public final void bindLivingRate(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_livingrate_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_livingrate_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_livingrate_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_livingrate_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_livingrate_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_livingrate_result_desc);
        if (semen.getLivingrate() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getLivingrate()));
        }
        int lever = result.get(14);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(14, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(14, semen.getLivingrate()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 15.
     */
    public final void bindAlv(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_alv_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_alv_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_alv_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_alv_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_alv_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_alv_result_desc);
        if (semen.getAlv() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getAlv()));
        }
        int lever = result.get(15);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(15, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(15, semen.getAlv()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Numeric item with level index 16 but no range indicator. Like bindAggl1, the description is
     * filled for every level and the click always toggles it.
     */
    public final void bindBlv(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_blv_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_blv_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_blv_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_blv_value);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_blv_result_desc);
        if (semen.getBlv() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getBlv()));
        }
        int lever = result.get(16);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        }
        tvResult.setTextColor(getResultColor(lever));
        tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(16, "")));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 点击切换显示描述文字
            tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        });
    }

    /**
     * Value-only row with no level, in the same shape as bindMsctotal.
     */
    public final void bindClv(View view, Semen semen) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_clv_value);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_clv_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_clv_value);
        if (semen.getClv() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getClv()));
        }
    }

    /**
     * Same numeric pattern as bindVol with level index 17.
     */
    public final void bindDlv(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_dlv_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_dlv_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_dlv_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_dlv_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_dlv_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_dlv_result_desc);
        if (semen.getDlv() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getDlv()));
        }
        int lever = result.get(17);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(17, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(17, semen.getDlv()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 18.
     */
    public final void bindFuncs(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_FUNCS_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_FUNCS_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_FUNCS_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_FUNCS_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_FUNCS_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_FUNCS_result_desc);
        if (semen.getFuncs() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getFuncs()));
        }
        int lever = result.get(18);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(18, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(18, semen.getFuncs()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Same numeric pattern as bindVol with level index 19.
     */
    public final void bindFsc(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_FSC_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_FSC_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_FSC_notrecord);
        LinearLayout llValue = ViewUtils.findView(view, R.id.ll_FSC_value);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_FSC_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_FSC_result_desc);
        if (semen.getFsc() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            llValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            llValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getFsc()));
        }
        int lever = result.get(19);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(19, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(19, semen.getFsc()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Numeric pattern with level index 20. With no wrapping container, the value TextView itself
     * is hidden when the stored index is 0.
     */
    public final void bindLivingIndex(View view, Semen semen, AnalyzeResult result, boolean forExport) {
        TextView tvValue = ViewUtils.findView(view, R.id.tv_livingindex_value);
        TextView tvResult = ViewUtils.findView(view, R.id.tv_livingindex_result);
        TextView tvNotRecord = ViewUtils.findView(view, R.id.tv_livingindex_notrecord);
        RangeIndicatorView rangIndicator = ViewUtils.findView(view, R.id.rang_livingindex_indicator);
        TextView tvResultDesc = ViewUtils.findView(view, R.id.tv_livingindex_result_desc);
        if (semen.getLivingindex() == 0) {
            tvNotRecord.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);
            tvResult.setText("范围");
            tvResult.setBackgroundResource(getNormalDrawable(forExport));
        } else {
            tvNotRecord.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberUtil.formatFloat(semen.getLivingindex()));
        }
        int lever = result.get(20);
        boolean levelNormal = lever == 0;
        if (!levelNormal) {
            tvResult.setText(AnalyzeResult.getHormoneLeverStr(lever));
            tvResult.setBackgroundResource(getResultDrawable(lever, forExport));
        } else {
            tvResultDesc.setText(buildNormalRangeText(SemenResultBuilder.describeItem(20, "")));
        }
        tvResult.setTextColor(getResultColor(lever));
        rangIndicator.setDataList(Semen.getRangeList(20, semen.getLivingindex()));
        tvResult.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("化验单", "展示页", "看范围");
            // 正常情况下点击，切换显示描述文字
            if (levelNormal) {
                tvResultDesc.setVisibility(tvResultDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            // 异常状态下切换显示指示器
            else {
                rangIndicator.setVisibility(rangIndicator.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    //endregion

    // region 生成保存用图片
    public final void saveToAlbumInBackground(int position, Semen semen) {
        // Rendering and saving run on an io thread. The success callback is empty because
        // saveToAlbum shows its own toasts, and any thrown error shows the export-failed toast.
        io.reactivex.Completable.fromAction(() -> saveToAlbum(position, semen))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, throwable -> ToastUtils.postShowShort("导出失败!"));
    }

    private void saveToAlbum(int position, Semen semen) throws Exception {
        // A progress toast is posted before the potentially slow render, because this runs off the
        // main thread.
        ToastUtils.postShowShort("正在保存到相册……");
        Bitmap bitmap = renderToBitmap(position, semen);
        if (bitmap == null) {
            ToastUtils.postShowShort("bitmap is null");
            return;
        }
        // saveBitmapToGallery takes ownership and recycles the bitmap. An empty returned path is
        // reported as a failure, with a permission hint.
        String savePath = saveBitmapToGallery(bitmap);
        if (!TextUtils.isEmpty(savePath)) {
            ToastUtils.postShowShort("已成功导出到相册!");
        } else {
            ToastUtils.postShowShort("导出失败!请确保程序有足够权限!");
        }
    }

    public final void postToCommunityAsync(Semen semen, int position) {
        // Rendering, file writing and launching the post screen all run on an io thread, composed
        // with LoadingTransformer bound to the host activity.
        io.reactivex.Completable.fromAction(() -> sendToCommunity(semen, position))
                .subscribeOn(Schedulers.io())
                .toObservable().compose(new LoadingTransformer<>(activity))
                .subscribe();
    }

    private void sendToCommunity(Semen semen, int position) throws Exception {
        // A null file means rendering failed. saveReportFile has already shown a toast for that,
        // so this returns silently.
        File file = saveReportFile(semen, position);
        if (file == null) {
            return;
        }
        SimpleArrayMap<String, String> param = buildThemeParams();
        // The fixed theme values from buildThemeParams are parsed back to ints, with 0 as the
        // fallback for a missing or non-numeric entry.
        int fid = NumberUtil.parseInt(param.get("fid"), 0);
        String name = param.get("name");
        CommunityPoTheme theme = new CommunityPoTheme(fid, name);
        theme.setTypeid(NumberUtil.parseInt(param.get("typeid"), 0));
        // The post screen receives this single rendered image path together with the theme.
        CommunitySendPostNewActivity.launch(activity, theme, Collections.singletonList(file.getAbsolutePath()), true);
    }

    /**
     * 保存报告图为文件
     *
     * @param position 当前报告所处list中的位置
     * @return 保存的文件，生成图片失败时为 null
     */
    public final File saveReportFile(Semen semen, int position) {
        Bitmap bitmap = renderToBitmap(position, semen);
        if (bitmap == null) {
            ToastUtils.postShowShort("发帖遇到了问题，请重试!");
            return null;
        }
        // Named from the current milliseconds followed by the fixed "temp.png" suffix in the app
        // directory. Any existing file with that name is deleted first.
        File target = new File(Tools.getAppDir(activity, Constant.APPNAME), System.currentTimeMillis() + "temp.png");
        if (target.exists()) {
            target.delete();
        }
        app.util.FileUtils.saveBitmap(bitmap, target);
        // The bitmap is recycled once it has been written. Callers get only the file and must not
        // expect the bitmap to still be usable.
        bitmap.recycle();
        return target;
    }

    @NonNull
    public final String saveBitmapToGallery(@Nullable Bitmap bitmap) {
        String fileName = buildFileName();
        // ImagePicUtils decides where the picture goes. The caller treats an empty path as
        // failure.
        String savePath = ImagePicUtils.saveBitmapToPictures(activity, bitmap, fileName);
        // Recycles only when the bitmap is non-null and not already recycled, so passing null or
        // an already recycled bitmap does not fail here.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return savePath;
    }

    /**
     * 绘制生成Bitmap
     * <p>1、先填充数据到界面(View)上</p>
     * <p>2、以屏幕宽度测量布局，设置白色底色</p>
     * <p>3、根据测量后的大小生成Bitmap并绘制</p>
     *
     * @param position 报告所处位置
     */
    public final Bitmap renderToBitmap(int position, Semen semen) {
        // Inflated with no parent, so the content view has no layout params until they are set
        // below. Binding in export mode first gives the expanded, non-interactive layout.
        View view = inflater.inflate(R.layout.item_semen_analysis, null);
        bindSemenItem(view, semen, position, true);

        View contentView = null;
        if (view != null) {
            contentView = ViewUtils.findView(view, R.id.ll_content);
        }
        // A missing content container yields null, which each caller turns into a failure toast.
        if (contentView == null) {
            return null;
        }
        // The image width is the full screen width, whatever width the pager page actually has.
        int contentWidth = DensityUtil.getScreenWidth();

        // Layout params are set explicitly because a view inflated without a parent has none, and
        // measuring needs them.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setBackgroundColor(Color.WHITE);
        // The width is exact and the height unspecified, so the content is measured at its full
        // natural height, not clipped to the screen.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());

        // RGB_565 has no alpha channel and a new bitmap starts as black. The white background set
        // above makes empty areas white in the image.
        Bitmap b = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.RGB_565);
        contentView.draw(new Canvas(b));
        return b;
    }

    // 文件名：Crazy-Hormone + 当前时间 + .png
    public final String buildFileName() {
        // The file name is a fixed prefix, a hyphen, a second fixed word, the formatted current
        // time and ".png".
        String dateStr = DateUtils.formatDate(DateUtils.currentTime());
        StringBuilder b = new StringBuilder();
        b.append("Crazy").append("-").append("Hormone").append(dateStr).append(".png");
        return b.toString();
    }

    //endregion

    // region 问医生、问姐妹发帖处理

    public final void showAskDoctorDialog(Semen semen, int position) {
        // Both dialog choices render the same report image. One uploads it and opens the expert
        // page, the other opens the community post screen.
        AskDoctorFragment.OnClickListener listener = new AskDoctorFragment.OnClickListener() {
            @Override
            public void onAskExpertClick(DialogFragment dialogFragment) {
                // The upload is a blocking call, so it runs on an io thread, composed with
                // LoadingTransformer bound to the activity.
                io.reactivex.Completable.fromAction(() -> sendReportToDoctor(semen, position))
                        .subscribeOn(Schedulers.io())
                        .toObservable().compose(new LoadingTransformer<>(activity))
                        .subscribe();
            }

            @Override
            public void onAskSisterClick(DialogFragment dialogFragment) {
                // Posting to the community and its analytics event happen on the same tap, while
                // the post itself runs asynchronously.
                postToCommunityAsync(semen, position);
                AnalyticsEvents.reportEvent("化验单", "发帖", "问姐妹");
            }
        };
        AskDoctorFragment.showAskDoctorDialog(activity, listener);
    }

    private void sendReportToDoctor(Semen semen, int position) throws Exception {
        File file = saveReportFile(semen, position);
        if (file == null) {
            return;
        }
        String path = file.getAbsolutePath();
        // The uploaded image is attached only when the upload returned a URL; otherwise the
        // expert page opens with an empty image list.
        String s = ImageUploadUtil.uploadImage(path);
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            images.add(s);
        }
        // "report=sperm" is appended directly to ASK_URL, so ASK_URL must already end where a
        // query parameter can follow. The title is empty.
        CommonActivity.openUrlWithTitle(activity, ApiUrls.ASK_URL + "report=sperm", "", images);
        AnalyticsEvents.reportEvent("化验单", "发帖", "问专家");
    }

    public final SimpleArrayMap<String, String> buildThemeParams() {
        // A new map is built on each call, with the fixed forum id, theme name and type id as
        // strings.
        SimpleArrayMap<String, String> param = new SimpleArrayMap<>();
        param.put("fid", "1932");
        param.put("name", "精子质量");
        param.put("typeid", "434");
        return param;
    }

    //endregion

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public int getCount() {
        // The count comes straight from the shared list, so it changes as soon as the host changes
        // that list.
        return semens.size();
    }

    /**
     * activity交互接口
     */
    public interface OnHormonePagerAdapterClick {

        /**
         * Called for the edit button with the report and its position. This adapter always passes
         * false for the third argument.
         */
        void onEditClick(ISyncData data, int position, boolean isFreeUser);

        void onPrePage(int position);

        void onNextPage(int position);
    }

    /**
     * 显示提示气泡
     *
     * @param anchor 气泡锚点
     */
    public final void showHormoneTips(View anchor, ImageView ivHeadTop) {
        // Inflated without a parent for a one-off popup. The text is fixed and does not depend on
        // which items are abnormal.
        View tipsView = LayoutInflater.from(activity).inflate(R.layout.l_hormone_tips, null);
        TextView tvTips = tipsView.findViewById(R.id.tv_content);
        tvTips.setText("您的化验单有异常指标\n请查看下方详情及建议");
        ImageView ivArrow = tipsView.findViewById(R.id.iv_arrow);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margin that centres the arrow under the text: a 200px text and a 20px arrow give
        // 100 − 10 = 90px.
        layoutParams.setMargins(DensityUtil.getWidth(tvTips) / 2 - DensityUtil.getWidth(ivArrow) / 2, 0, 0, 0);
        ivArrow.setLayoutParams(layoutParams);
        PopupWindow popupWindow = new PopupWindow(tipsView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background drawable, together with outside-touchable, lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The x offset centres the popup over the icon: a 200px tip view over a 40px icon gives
        // −(200 − 40) / 2 = −80px. The y offset pulls it up by 5dp.
        popupWindow.showAsDropDown(anchor, -(DensityUtil.getWidth(tipsView) - DensityUtil.getWidth(ivHeadTop)) / 2, -DensityUtil.dip2px(5f));
    }

    public void setHormoneBook(HormoneBook hormoneBook) {
        this.hormoneBook = hormoneBook;
        // notifyDataSetChanged, together with POSITION_NONE from getItemPosition, rebuilds every
        // page so the booking guide appears or disappears.
        notifyDataSetChanged();
    }

    public void setListener(OnHormonePagerAdapterClick listener) {
        // A null listener is allowed, and page-turn and edit clicks then do nothing.
        this.listener = listener;
    }

    public final String buildNormalRangeText(ArrayList<String> normalRangeList) {
        StringBuilder sb = new StringBuilder();
        // Null or empty gives an empty string, and the description view is then left blank.
        if (normalRangeList == null || normalRangeList.size() == 0) {
            return "";
        }
        // One entry stays on the label's line: ["A"] gives the fixed label followed by "A". Two
        // entries go on their own lines: ["A","B"] gives the label, a newline, "A", a newline,
        // "B".
        if (normalRangeList.size() == 1) {
            sb.append("正常范围：").append(normalRangeList.get(0));
        }
        else {
            sb.append("正常范围：");
            for (int i = 0; i < normalRangeList.size(); i++) {
                sb.append("\n");
                sb.append(normalRangeList.get(i));
            }
        }
        return sb.toString();
    }
}
