/*
 * Renders a list of lab records as expandable cards inside an AdapterView. There are two record
 * kinds: Hormone, with six sex-hormone values, and EarlyPregnancy, with HCG, HCG change rate and
 * progesterone. getView binds a recycled row through setData, which sets the header, wires the
 * expand/collapse taps and fills the body only when the row is open. Two maps keyed by list
 * position hold shared state: mOpenMaps holds the open/closed flags and mNormalMaps caches whether
 * the row's levels are all normal. changeList resets both maps. The same setData path, run with
 * isExport true on a detached view, produces a bitmap that is saved to the photo album or attached
 * to a new community post.
 */
package com.evnotra.crazy.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.BitmapUtil;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.HormoneAnalyzeHelper;
import com.evnotra.crazy.utils.HormoneAnalyzeHelper.HormoneResult;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.Tools;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DateRange;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述: 化验单加载
 */
public class HormoneAdapter extends BaseAdapter {
    /**
     * Open/closed flags stored per list position in mOpenMaps and read back by
     * setContentOpenStatus.
     */
    private static final int STATUS_OPEN = 1;
    private static final int STATUS_CLOSED = 0;

    /**
     * Ids passed to CommunityPoTheme in sendPost: the first is the theme's forum id and the second
     * is set as its type id.
     */
    private static final int FID_WANT_BABY = 24;
    private static final int TYPEID_BBT = 152;

    /**
     * Also cast to Activity when building export holders and to FragmentActivity in sendPost, so
     * it must be a FragmentActivity for those paths to work.
     */
    private Context mContext;

    /**
     * Holds the caller's list itself, with no copy. Indexes into it are the keys of both position
     * maps.
     */
    private List<ISyncData> mList = new ArrayList<ISyncData>();

    private LayoutInflater mInflater;

    /**
     * Only used by getLastEarlyPregnancy to query earlier early-pregnancy records.
     */
    private DbNormalUtils dbUtils;

    /**
     * Supplies the user name shown in the export header.
     */
    private SPUtil mSpfUtil;

    /**
     * Stays null until setOnHormoneAdapterClick is called. Edit taps are ignored while it is null.
     */
    private OnHormoneAdapterClick onHormoneAdapterClick = null;

    // 内容是否展开的映射
    private HashMap<Integer, Integer> mOpenMaps = new HashMap<Integer, Integer>();
    // 正常值范围检查的缓存
    private HashMap<Integer, Boolean> mNormalMaps = new HashMap<Integer, Boolean>();

    /**
     * listHormone must be non-null, because initOpenMap calls getCount, which calls size() on it
     * right away.
     */
    public HormoneAdapter(Context activity, List<ISyncData> listHormone) {
        this.mList = listHormone;
        this.mContext = activity;
        mInflater = LayoutInflater.from(this.mContext);
        dbUtils = DbNormalUtils.getInstance(mContext);
        mSpfUtil = new SPUtil(mContext);
        // 末尾化验单初始展开，其余收起
        initOpenMap();
        // Starts the normal-check cache empty. It fills lazily as rows are bound by setHeadTip.
        mNormalMaps = new HashMap<Integer, Boolean>();
    }

    /**
     * 初始化展开映射，末尾化验单展开
     */
    private void initOpenMap() {
        // Rebuilds the map so that only the final position is open. For 3 records the result is
        // {0: CLOSED, 1: CLOSED, 2: OPEN}, and an empty list gives an empty map. Every position in
        // range gets an entry, which setContentOpenStatus relies on when it unboxes the value.
        mOpenMaps = new HashMap<Integer, Integer>();
        for (int i = 0; i < getCount(); i++) {
            if (i == getCount() - 1) {
                mOpenMaps.put(i, STATUS_OPEN);
            } else {
                mOpenMaps.put(i, STATUS_CLOSED);
            }
        }
    }

    /**
     * Marks a row open without calling notifyDataSetChanged, so a row already on screen changes
     * only on its next bind. Any exception from the map is swallowed.
     */
    public void setOpen(int position) {
        try {
            // The map holds one entry per position, so its size bounds the positions accepted
            // here.
            if (mOpenMaps.size() > position) {
                mOpenMaps.put(position, STATUS_OPEN);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change whenever the list is replaced.
        return position;
    }

    /**
     * A null list is ignored and the old data stays. Otherwise the open state returns to "only the
     * final card expanded" and every cached normal-check result is dropped before the view
     * refreshes.
     */
    public void changeList(List<ISyncData> list) {
        if (list != null) {
            this.mList = list;
            initOpenMap();
            mNormalMaps.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HormoneViewHolder viewHolderHormone = null;
        if (convertView == null) {
            DebugLog.logDebug("getView-->inflate---------------------");
            // Inflated against the parent for its layout params but not attached; the AdapterView
            // attaches it.
            convertView = mInflater.inflate(R.layout.i_hormone, parent, false);
            viewHolderHormone = getViewHolderHormone(convertView, false);
            convertView.setTag(viewHolderHormone);
        } else {
            DebugLog.logDebug("getView-->getTag---------------------");
            viewHolderHormone = (HormoneViewHolder) convertView.getTag();
        }
        ISyncData hormone = mList.get(position);
        // Times setData so the debug log shows how long a bind with hormone analysis takes.
        long startTime = System.currentTimeMillis();
        setData(viewHolderHormone, hormone, position, false);
        DebugLog.logDebug("getView--->calculate_time:" + (System.currentTimeMillis() - startTime));
        return convertView;
    }

    /**
     * Looks up every view of one i_hormone layout once and stores it in a holder. This lets
     * setData and its helpers avoid repeated lookups. Both list rows and export views use this
     * method.
     */
    private HormoneViewHolder getViewHolderHormone(View convertView, boolean isExport) {
        HormoneViewHolder viewHolderHormone = new HormoneViewHolder();

        viewHolderHormone.llAll = ViewUtils.findView(convertView, R.id.ll_all);

        viewHolderHormone.headTitle = ViewUtils.findView(convertView, R.id.tv_head_title);
        viewHolderHormone.headDate = ViewUtils.findView(convertView, R.id.tv_head_date);
        viewHolderHormone.headPeriodDay = ViewUtils.findView(convertView, R.id.tv_head_periodday);
        viewHolderHormone.headArrow = ViewUtils.findView(convertView, R.id.iv_head_arrow);
        viewHolderHormone.headTipButton = ViewUtils.findView(convertView, R.id.ib_head_tip);

        viewHolderHormone.contentLayout = ViewUtils.findView(convertView, R.id.ll_content);
        viewHolderHormone.sexHormoneContent = ViewUtils.findView(convertView, R.id.ll_sex_hormone_content);

        viewHolderHormone.e2Result = ViewUtils.findView(convertView, R.id.tv_e2_result);
        viewHolderHormone.e2NotRecord = ViewUtils.findView(convertView, R.id.tv_e2_notrecord);
        viewHolderHormone.e2ValueLayout = ViewUtils.findView(convertView, R.id.ll_e2_value);
        viewHolderHormone.e2Value = ViewUtils.findView(convertView, R.id.tv_e2_value);
        viewHolderHormone.e2Unit = ViewUtils.findView(convertView, R.id.tv_e2_unit);
        viewHolderHormone.e2ResultDesc = ViewUtils.findView(convertView, R.id.tv_e2_result_desc);
        viewHolderHormone.e2Line = ViewUtils.findView(convertView, R.id.view_line_e2);

        viewHolderHormone.fshResult = ViewUtils.findView(convertView, R.id.tv_fsh_result);
        viewHolderHormone.fshNotRecord = ViewUtils.findView(convertView, R.id.tv_fsh_notrecord);
        viewHolderHormone.fshValueLayout = ViewUtils.findView(convertView, R.id.ll_fsh_value);
        viewHolderHormone.fshValue = ViewUtils.findView(convertView, R.id.tv_fsh_value);
        viewHolderHormone.fshUnit = ViewUtils.findView(convertView, R.id.tv_fsh_unit);
        viewHolderHormone.fshResultDesc = ViewUtils.findView(convertView, R.id.tv_fsh_result_desc);
        viewHolderHormone.fshLine = ViewUtils.findView(convertView, R.id.view_line_fsh);

        viewHolderHormone.lhResult = ViewUtils.findView(convertView, R.id.tv_lh_result);
        viewHolderHormone.lhNotRecord = ViewUtils.findView(convertView, R.id.tv_lh_notrecord);
        viewHolderHormone.lhValueLayout = ViewUtils.findView(convertView, R.id.ll_lh_value);
        viewHolderHormone.lhValue = ViewUtils.findView(convertView, R.id.tv_lh_value);
        viewHolderHormone.lhUnit = ViewUtils.findView(convertView, R.id.tv_lh_unit);
        viewHolderHormone.lhResultDesc = ViewUtils.findView(convertView, R.id.tv_lh_result_desc);
        viewHolderHormone.lhLine = ViewUtils.findView(convertView, R.id.view_line_lh);

        viewHolderHormone.prlResult = ViewUtils.findView(convertView, R.id.tv_prl_result);
        viewHolderHormone.prlNotRecord = ViewUtils.findView(convertView, R.id.tv_prl_notrecord);
        viewHolderHormone.prlValueLayout = ViewUtils.findView(convertView, R.id.ll_prl_value);
        viewHolderHormone.prlValue = ViewUtils.findView(convertView, R.id.tv_prl_value);
        viewHolderHormone.prlUnit = ViewUtils.findView(convertView, R.id.tv_prl_unit);
        viewHolderHormone.prlResultDesc = ViewUtils.findView(convertView, R.id.tv_prl_result_desc);
        viewHolderHormone.prlLine = ViewUtils.findView(convertView, R.id.view_line_prl);

        viewHolderHormone.pResult = ViewUtils.findView(convertView, R.id.tv_p_result);
        viewHolderHormone.pNotRecord = ViewUtils.findView(convertView, R.id.tv_p_notrecord);
        viewHolderHormone.pValueLayout = ViewUtils.findView(convertView, R.id.ll_p_value);
        viewHolderHormone.pValue = ViewUtils.findView(convertView, R.id.tv_p_value);
        viewHolderHormone.pUnit = ViewUtils.findView(convertView, R.id.tv_p_unit);
        viewHolderHormone.pResultDesc = ViewUtils.findView(convertView, R.id.tv_p_result_desc);
        viewHolderHormone.pLine = ViewUtils.findView(convertView, R.id.view_line_p);

        viewHolderHormone.tResult = ViewUtils.findView(convertView, R.id.tv_t_result);
        viewHolderHormone.tNotRecord = ViewUtils.findView(convertView, R.id.tv_t_notrecord);
        viewHolderHormone.tValueLayout = ViewUtils.findView(convertView, R.id.ll_t_value);
        viewHolderHormone.tValue = ViewUtils.findView(convertView, R.id.tv_t_value);
        viewHolderHormone.tUnit = ViewUtils.findView(convertView, R.id.tv_t_unit);
        viewHolderHormone.tResultDesc = ViewUtils.findView(convertView, R.id.tv_t_result_desc);
        viewHolderHormone.tLine = ViewUtils.findView(convertView, R.id.view_line_t);

        viewHolderHormone.earlyPregContent = ViewUtils.findView(convertView, R.id.ll_early_preg_content);

        viewHolderHormone.hcgResult = ViewUtils.findView(convertView, R.id.tv_hcg_result);
        viewHolderHormone.hcgNotRecord = ViewUtils.findView(convertView, R.id.tv_hcg_notrecord);
        viewHolderHormone.hcgValueLayout = ViewUtils.findView(convertView, R.id.ll_hcg_value);
        viewHolderHormone.hcgValue = ViewUtils.findView(convertView, R.id.tv_hcg_value);
        viewHolderHormone.hcgUnit = ViewUtils.findView(convertView, R.id.tv_hcg_unit);
        viewHolderHormone.hcgResultDesc = ViewUtils.findView(convertView, R.id.tv_hcg_result_desc);
        viewHolderHormone.hcgLine = ViewUtils.findView(convertView, R.id.view_line_hcg);

        viewHolderHormone.hcgRateResult = ViewUtils.findView(convertView, R.id.tv_hcg_rate_result);
        viewHolderHormone.hcgRateNotRecord = ViewUtils.findView(convertView, R.id.tv_hcgrate_notrecord);
        viewHolderHormone.hcgRateValueLayout = ViewUtils.findView(convertView, R.id.ll_hcgrate_value);
        viewHolderHormone.hcgRateValue = ViewUtils.findView(convertView, R.id.tv_hcgrate_value);
        viewHolderHormone.hcgRateUnit = ViewUtils.findView(convertView, R.id.tv_hcgrate_unit);
        viewHolderHormone.hcgRateResultDesc = ViewUtils.findView(convertView, R.id.tv_hcgrate_result_desc);
        viewHolderHormone.hcgRateLine = ViewUtils.findView(convertView, R.id.view_line_hcgrate);

        viewHolderHormone.pEarlyResult = ViewUtils.findView(convertView, R.id.tv_p_early_result);
        viewHolderHormone.pEarlyNotRecord = ViewUtils.findView(convertView, R.id.tv_p_early_notrecord);
        viewHolderHormone.pEarlyValueLayout = ViewUtils.findView(convertView, R.id.ll_p_early_value);
        viewHolderHormone.pEarlyValue = ViewUtils.findView(convertView, R.id.tv_p_early_value);
        viewHolderHormone.pEarlyUnit = ViewUtils.findView(convertView, R.id.tv_p_early_unit);
        viewHolderHormone.pEarlyResultDesc = ViewUtils.findView(convertView, R.id.tv_p_early_result_desc);
        viewHolderHormone.pEarlyLine = ViewUtils.findView(convertView, R.id.view_line_p_early);

        viewHolderHormone.allResult = ViewUtils.findView(convertView, R.id.tv_all_result);

        viewHolderHormone.editButton = ViewUtils.findView(convertView, R.id.tv_edit);
        viewHolderHormone.sendPostButton = ViewUtils.findView(convertView, R.id.tv_sendpost);
        viewHolderHormone.saveButton = ViewUtils.findView(convertView, R.id.tv_save);

        viewHolderHormone.hcgRateLayout = ViewUtils.findView(convertView, R.id.ll_hcg_rate);
        viewHolderHormone.allResultLine = ViewUtils.findView(convertView, R.id.view_line_all_result);

        viewHolderHormone.exportHeadLayout = ViewUtils.findView(convertView, R.id.rl_export_head);
        viewHolderHormone.bottomButtonLayout = ViewUtils.findView(convertView, R.id.rl_bottom_btn);
        viewHolderHormone.allResultDescLine = ViewUtils.findView(convertView, R.id.view_line_all_result_desc);
        viewHolderHormone.allResultDesc = ViewUtils.findView(convertView, R.id.tv_all_result_desc);
        // An export view has no parent to size it. The summary text and its description are
        // therefore pinned to the screen width, with the description 30 dp tall, so the bitmap
        // gets a definite width. This cast requires mContext to be an Activity.
        if (isExport) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth((Activity) mContext),
                    DensityUtil.dip2px(mContext, 30));
            viewHolderHormone.allResultDesc.setLayoutParams(lp);
            viewHolderHormone.allResult.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth((Activity) mContext),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        viewHolderHormone.username = ViewUtils.findView(convertView, R.id.tv_username);
        viewHolderHormone.period = ViewUtils.findView(convertView, R.id.tv_period);
        viewHolderHormone.bloodDays = ViewUtils.findView(convertView, R.id.tv_blooddays);

        return viewHolderHormone;

    }

    /**
     * Binds one record into a holder. It first sets the header colour, title and date and wires
     * the tap listeners per record kind. Next it switches the export or in-list chrome, then
     * applies the background and title. The body and the abnormal tip come last, because both
     * depend on the record kind and on the open state. For a record that is neither kind, the
     * title is empty and the background resource is 0.
     */
    private void setData(final HormoneViewHolder holder, final ISyncData data, final int position, boolean isExport) {
        if (data != null) {
            int headBg = 0;
            String headTitle = "";
            if (data instanceof Hormone) {
                final Hormone hormone = (Hormone) data;
                // Type 1 selects the "basic" colours, title and background. Any other value
                // selects the "general" set.
                if (hormone.getSexHormoneType() == 1) {
                    holder.headTitle.setTextColor(mContext.getResources().getColor(R.color.base_hormone_color));
                    holder.headDate.setTextColor(mContext.getResources().getColor(R.color.base_hormone_color));
                    holder.headPeriodDay.setTextColor(mContext.getResources().getColor(R.color.base_hormone_color));
                    headTitle = "基础性激素六项";
                    headBg = R.drawable.bg_basic_hormone;
                } else {
                    holder.headTitle.setTextColor(mContext.getResources().getColor(R.color.general_hormone_color));
                    holder.headDate.setTextColor(mContext.getResources().getColor(R.color.general_hormone_color));
                    holder.headPeriodDay.setTextColor(mContext.getResources().getColor(R.color.general_hormone_color));
                    headTitle = "常规性激素六项";
                    headBg = R.drawable.bg_general_hormone;
                }
                holder.headDate.setText(DateUtils.format("yyyy-MM-dd", hormone.getDate()));
                setPeriodDate(holder.headPeriodDay, hormone.getDate());

                // The listener closes over this holder and position. Toggling records the new
                // state in mOpenMaps so a recycled row comes back the same way. Opening fills the
                // body here because a collapsed row was skipped by setContentOpenStatus.
                OnClickListener onclick = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.onEvent("化验单", "展示页", "展开-缩起");
                        if (holder.contentLayout.getVisibility() == View.VISIBLE) {
                            holder.contentLayout.setVisibility(View.GONE);
                            holder.headArrow.setImageResource(R.drawable.common_btn_arrow_bottombk);
                            mOpenMaps.put(position, STATUS_CLOSED);
                        } else {
                            holder.contentLayout.setVisibility(View.VISIBLE);
                            holder.sexHormoneContent.setVisibility(View.VISIBLE);
                            holder.earlyPregContent.setVisibility(View.GONE);
                            holder.headArrow.setImageResource(R.drawable.common_btn_arrow_topbk);
                            mOpenMaps.put(position, STATUS_OPEN);
                            setSexHormoneContent(holder, hormone, isExport);
                            setBottomContent(holder, hormone, position);
                            DebugLog.logDebugWithTag("test", hormone.toString());
                        }
                    }
                };
                // Tapping the arrow, date or period-day text toggles the card. The title is not
                // wired.
                holder.headArrow.setOnClickListener(onclick);
                holder.headDate.setOnClickListener(onclick);
                holder.headPeriodDay.setOnClickListener(onclick);
            } else {
                if (data instanceof EarlyPregnancy) {
                    headBg = R.drawable.bg_early_preg_hormone;
                    holder.headTitle.setTextColor(mContext.getResources().getColor(R.color.early_pre_color));
                    holder.headDate.setTextColor(mContext.getResources().getColor(R.color.early_pre_color));
                    holder.headPeriodDay.setTextColor(mContext.getResources().getColor(R.color.early_pre_color));
                    headTitle = "孕早期检查";
                    final EarlyPregnancy earlyPregnancy = (EarlyPregnancy) data;
                    holder.headDate.setText(DateUtils.format("yyyy-MM-dd", earlyPregnancy.getDate()));

                    // Same toggle as the Hormone listener, but it shows the early-pregnancy
                    // section and hides the sex-hormone section.
                    OnClickListener onclick2 = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsEvents.onEvent("化验单", "展示页", "展开-缩起");
                            if (holder.contentLayout.getVisibility() == View.VISIBLE) {
                                holder.contentLayout.setVisibility(View.GONE);
                                holder.headArrow.setImageResource(R.drawable.common_btn_arrow_bottombk);
                                mOpenMaps.put(position, STATUS_CLOSED);
                            } else {
                                holder.contentLayout.setVisibility(View.VISIBLE);
                                holder.sexHormoneContent.setVisibility(View.GONE);
                                holder.earlyPregContent.setVisibility(View.VISIBLE);
                                holder.headArrow.setImageResource(R.drawable.common_btn_arrow_topbk);
                                mOpenMaps.put(position, STATUS_OPEN);
                                setEarlyPregContent(holder, earlyPregnancy, isExport);
                                setBottomContent(holder, earlyPregnancy, position);
                                DebugLog.logDebugWithTag("test", earlyPregnancy.toString());
                            }
                        }
                    };
                    holder.headArrow.setOnClickListener(onclick2);
                    holder.headDate.setOnClickListener(onclick2);
                    holder.headPeriodDay.setOnClickListener(onclick2);
                    // Runs after the listeners are attached. The period-day text may end up
                    // hidden, and then its listener has nothing to receive taps.
                    setPeriodDate(holder.headPeriodDay, earlyPregnancy.getDate());
                }
            }
            // 处理导出显示格式
            if (isExport) {
                // Export mode shows the user/period header and hides the buttons, the divider
                // above them and the arrow. It also gives the card a 10 dp margin on three sides
                // and 20 dp at the bottom so the bitmap has a border.
                holder.exportHeadLayout.setVisibility(View.VISIBLE);
                holder.bottomButtonLayout.setVisibility(View.GONE);
                holder.allResultDescLine.setVisibility(View.GONE);
                holder.headArrow.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                lp.setMargins(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10),
                        DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 20));
                holder.llAll.setLayoutParams(lp);
                // Fills the name and period lines that are only visible in export mode.
                setExportHeadContent(holder, data);
            } else {
                // Restores the in-list chrome on every bind, so a row always shows its buttons and
                // arrow.
                holder.exportHeadLayout.setVisibility(View.GONE);
                holder.bottomButtonLayout.setVisibility(View.VISIBLE);
                holder.allResultDescLine.setVisibility(View.VISIBLE);
                holder.headArrow.setVisibility(View.VISIBLE);
            }
            // A 0 resource, used for an unrecognised record kind, clears the background.
            holder.llAll.setBackgroundResource(headBg);
            holder.headTitle.setText(headTitle);
            // Must run after the header and chrome are set. It fills the body only if the row is
            // open or exported.
            setContentOpenStatus(holder, position, data, isExport);
            // In export mode this only hides the tip button and leaves the normal-check cache
            // untouched.
            setHeadTip(holder, position, data, isExport);
        }
    }

    /**
     * Writes the summary text and then rebinds the three buttons to this record.
     */
    private void setBottomContent(HormoneViewHolder holder, ISyncData data, int position) {
        setAllResult(holder, data);
        setBottomBtn(holder, data, position);
    }

    /**
     * HCG rows take no export flag because they show no level badge.
     */
    private void setEarlyPregContent(HormoneViewHolder holder, EarlyPregnancy data, boolean isExport) {
        setEarlyPregHcg(holder, data);
        setEarlyHcgRate(holder, data, isExport);
        setEarlyPregP(holder, data, isExport);
    }

    /**
     * Analyses the record once and shares the result across the six value rows, so each row does
     * not recompute it.
     */
    private void setSexHormoneContent(HormoneViewHolder holder, Hormone data, boolean isExport) {
        HormoneResult hormoneResult = HormoneAnalyzeHelper.analyzeHormone(data);
        setSexHormoneE2(holder, hormoneResult, data, isExport);
        setSexHormoneFSH(holder, hormoneResult, data, isExport);
        setSexHormoneLH(holder, hormoneResult, data, isExport);
        setSexHormonePRL(holder, hormoneResult, data, isExport);
        setSexHormoneP(holder, hormoneResult, data, isExport);
        setSexHormoneT(holder, hormoneResult, data, isExport);
    }

    /**
     * day stays 0 for a record that is neither kind. If no period info is found for the day, the
     * period and blood-days texts keep whatever they already held.
     */
    private void setExportHeadContent(HormoneViewHolder holder, ISyncData data) {
        holder.username.setText(mSpfUtil.getUserName());
        long day = 0;
        if (data instanceof Hormone) {
            Hormone hormone = (Hormone) data;
            day = hormone.getDate();
        } else {
            if (data instanceof EarlyPregnancy) {
                EarlyPregnancy earlyPregnancy = (EarlyPregnancy) data;
                day = earlyPregnancy.getDate();
            }
        }
        PeriodInfo pi = PeriodStateManager.getInstance().getPeriodInfoAt(day);
        if (pi != null) {
            DateTime firstDay = pi.firstDate;
            // An open period with no end date is shown as ending today. "至今" is used only if today
            // cannot be resolved either.
            DateTime lastDay = pi.endDate != null ? pi.endDate : DateUtils.getToday();
            String endDay = lastDay != null ? lastDay.format("YYYY-MM-DD") : "至今";// 最近一次月经结束时间
            String periodText = "月经周期：" + firstDay.format("YYYY-MM-DD") + "-" + endDay;
            String bloodDaysText = "月经天数：" + pi.bloodDays + "天";
            holder.period.setText(periodText);
            holder.bloodDays.setText(bloodDaysText);
        }
    }

    /**
     * Shows the abnormal-tip button only for in-list rows whose record is not all normal. The
     * check is computed once per position and cached in mNormalMaps.
     */
    private void setHeadTip(final HormoneViewHolder holder, int position, ISyncData data, boolean isExport) {
        if (isExport) {
            holder.headTipButton.setVisibility(View.GONE);
        } else {
            // A Boolean rather than a boolean, so a null from the map means "not checked yet".
            Boolean allNormal = false;
            try {
                allNormal = mNormalMaps.get(position);
            } catch (Exception e) {
            }
            // The normal-check result is cached per position; changeList() clears the cache.
            if (allNormal == null) {
                allNormal = isDataAllNormal(data);
                mNormalMaps.put(position, allNormal);
            }
            if (allNormal) {
                holder.headTipButton.setVisibility(View.GONE);
            } else {
                holder.headTipButton.setVisibility(View.VISIBLE);
                // A tap opens the tip popup anchored to the button.
                holder.headTipButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUnusualTipPopupWindow(v, holder);
                    }
                });
            }
        }
    }

    /**
     * Returns false for null data and for any kind other than the two handled. A Hormone passes
     * only if all six analysed levels are normal or unknown. An EarlyPregnancy is judged only on
     * its HCG rate level against the previous record and on its progesterone level; the raw HCG
     * value is not checked.
     */
    private boolean isDataAllNormal(ISyncData data) {
        boolean allNormal = data != null;
        if (data != null) {
            if (data instanceof Hormone) {
                HormoneResult hr = HormoneAnalyzeHelper.analyzeHormone((Hormone) data);
                if (!isLevelNormalOrUnknown(hr.getE2Level()) || !isLevelNormalOrUnknown(hr.getFshLevel())
                        || !isLevelNormalOrUnknown(hr.getLhLevel()) || !isLevelNormalOrUnknown(hr.getPrlLevel())
                        || !isLevelNormalOrUnknown(hr.getProgLevel()) || !isLevelNormalOrUnknown(hr.getTestosteroneLevel())) {
                    allNormal = false;
                }
            } else {
                if (data instanceof EarlyPregnancy) {
                    EarlyPregnancy epr = (EarlyPregnancy) data;
                    // The previous record in the same pregnancy is needed to compute the HCG rate
                    // level. It may be null.
                    EarlyPregnancy lastEarlyPregnancy = getLastEarlyPregnancy(epr);
                    if (!isLevelNormalOrUnknown(epr.getHCGRateLevel(lastEarlyPregnancy))
                            || !isLevelNormalOrUnknown(epr.getProgLevel())) {
                        allNormal = false;
                    }
                } else {
                    allNormal = false;
                }
            }
        }
        return allNormal;
    }

    /**
     * Levels 0, 1 and 6 pass. getTextResultBg draws 1 and 6 with the normal badge, and 0 is the
     * level the row binders show with the blank scope badge. For example, level 3 (a high badge)
     * or 7 (a low badge) makes a card abnormal.
     */
    private boolean isLevelNormalOrUnknown(int level) {
        return level == 1 || level == 6 || level == 0;
    }

    /**
     * Shows a wrap-content popup whose only content is a TextView carrying the tip image as its
     * background. Setting a background drawable together with outside-touchable lets a tap outside
     * the popup dismiss it.
     */
    private void showUnusualTipPopupWindow(View view, HormoneViewHolder holder) {
        View vTip = new TextView(mContext);
        vTip.setBackgroundResource(R.drawable.assayrp_img_abnormaltips);
        PopupWindow popup = new PopupWindow(vTip, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        int w1 = DensityUtil.getViewWidth(vTip);
        int w2 = DensityUtil.getViewWidth(holder.headTipButton);
        // Centres the popup under the button. For a 200 px popup and a 40 px button, xoff = -(200
        // - 40) / 2 = -80. yoff lifts it 5 dp so it sits tight against the button.
        int xoff = -(w1 - w2) / 2;
        int yoff = -DensityUtil.dip2px(mContext, 5);
        popup.showAsDropDown(view, xoff, yoff);
    }

    /**
     * Applies the stored open state for the position. Export always opens. The map lookup is
     * unboxed before the export override, so the position must already have an entry.
     * getExportBitmap passes 0, which requires a non-empty list. Only open rows are filled, so
     * collapsed rows skip the analysis and database work.
     */
    private void setContentOpenStatus(HormoneViewHolder holder, int position, ISyncData data, boolean isExport) {
        int isOpen = mOpenMaps.get(position);
        if (isExport) {
            isOpen = STATUS_OPEN;
        }
        // A Hormone shows only the sex-hormone section. The EarlyPregnancy branch below shows only
        // the early-pregnancy section.
        if (data instanceof Hormone) {
            if (isOpen == STATUS_OPEN) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.sexHormoneContent.setVisibility(View.VISIBLE);
                holder.earlyPregContent.setVisibility(View.GONE);
                holder.headArrow.setImageResource(R.drawable.common_btn_arrow_topbk);
                Hormone hormone = (Hormone) data;
                setSexHormoneContent(holder, hormone, isExport);
                setBottomContent(holder, data, position);
            } else {
                holder.contentLayout.setVisibility(View.GONE);
                holder.headArrow.setImageResource(R.drawable.common_btn_arrow_bottombk);
            }
        } else {
            if (data instanceof EarlyPregnancy) {
                if (isOpen == STATUS_OPEN) {
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    holder.sexHormoneContent.setVisibility(View.GONE);
                    holder.earlyPregContent.setVisibility(View.VISIBLE);
                    holder.headArrow.setImageResource(R.drawable.common_btn_arrow_topbk);
                    EarlyPregnancy earlyPregnancy = (EarlyPregnancy) data;
                    setEarlyPregContent(holder, earlyPregnancy, isExport);
                    setBottomContent(holder, data, position);
                } else {
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.headArrow.setImageResource(R.drawable.common_btn_arrow_bottombk);
                }
            }
        }
    }

    /**
     * The text is hidden first so a recycled row never shows a stale value. A pregnancy-week text
     * wins if PeriodStateManager returns one. Otherwise a positive cycle day is shown, for example
     * 12 gives "周期第 12 天". If neither applies, the view stays hidden.
     */
    private void setPeriodDate(TextView tv, long day) {
        tv.setVisibility(View.GONE);
        String result = PeriodStateManager.getInstance().formatPregnancyWeeks(day);
        if (!TextUtils.isEmpty(result)) {
            tv.setText(result);
            tv.setVisibility(View.VISIBLE);
        } else {
            int periodDay = PeriodStateManager.getInstance().getPeriodDayIndex(day);
            if (periodDay > 0) {
                result = "周期第 " + periodDay + " 天";
                tv.setText(result);
                tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only for a record dated on cycle day 1 to 56 inclusive that PeriodStateManager also
     * marks as pregnant. For example, day 56 passes, while day 57 or day 0 fails.
     */
    private boolean isHcgDayValid(EarlyPregnancy epr) {
        boolean valid = false;
        if (epr != null) {
            int periodDay = PeriodStateManager.getInstance().getPeriodDayIndex(epr.getDate());
            if ((periodDay > 0) && PeriodStateManager.getInstance().isPregnant(epr.getDate())) {
                // The two tests together mean periodDay <= 56.
                if (periodDay < 56 || periodDay == 56) {// 周期第56天以内才显示HCG结果
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * Builds the summary as a heading line followed by one line per suggestion, each indented by
     * eight spaces and ending in "。". For example, two suggestions produce three lines. With no
     * suggestions, or for an unrecognised record kind, the summary and its divider are hidden.
     */
    private void setAllResult(HormoneViewHolder holder, ISyncData data) {
        if (data != null) {
            boolean hasResult = false;
            int resultTextColorId = R.color.base_result_color;
            StringBuilder sb = new StringBuilder();
            if (data instanceof Hormone) {
                Hormone h = (Hormone) data;
                HormoneResult hr = HormoneAnalyzeHelper.analyzeHormone(h);
                // The heading and text colour follow the same type-1 test used for the card
                // header.
                if (h.getSexHormoneType() == 1) {
                    sb.append("基础激素情况：\n");
                    resultTextColorId = R.color.base_result_color;
                } else {
                    sb.append("常规激素情况：\n");
                    resultTextColorId = R.color.general_result_color;
                }
                List<String> result = hr.getSuggestions();
                if (result != null && result.size() > 0) {
                    hasResult = true;
                    for (int i = 0; i < result.size(); i++) {
                        sb.append("        " + result.get(i) + "。\n");
                    }
                }
            } else {
                if (data instanceof EarlyPregnancy) {
                    sb.append("孕早期情况：\n");
                    resultTextColorId = R.color.early_preg_result_color;
                    EarlyPregnancy earlyPregnancy = (EarlyPregnancy) data;
                    EarlyPregnancy lastEpr = getLastEarlyPregnancy(earlyPregnancy);
                    // EarlyPregnancy analysis is relative to the previous record in the same
                    // pregnancy, which may be null.
                    String[] results = earlyPregnancy.getAnalyzeResult(lastEpr);
                    if (results != null && results.length > 0) {
                        hasResult = true;
                        for (int i = 0; i < results.length; i++) {
                            sb.append("        " + results[i] + "。\n");
                        }
                    }
                }
            }
            if (hasResult) {
                holder.allResult.setTextColor(mContext.getResources().getColor(resultTextColorId));
                holder.allResult.setVisibility(View.VISIBLE);
                holder.allResultLine.setVisibility(View.VISIBLE);
                holder.allResult.setText(sb.toString());
            } else {
                holder.allResult.setVisibility(View.GONE);
                holder.allResultLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the three button listeners on every bind so a recycled row acts on its current
     * record and position.
     */
    private void setBottomBtn(HormoneViewHolder holder, final ISyncData data, final int position) {
        holder.editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHormoneAdapterClick != null) {
                    onHormoneAdapterClick.onEditClick(data, position);
                }
            }
        });
        holder.saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button exports the card to the photo album.
                exportHormoneView(data);
            }
        });
        holder.sendPostButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "发帖咨询");
                sendPost(data);
            }
        });
    }

    /**
     * Renders the export bitmap and writes it to temp.png in the app directory, replacing any
     * earlier file of that name. The bitmap is recycled once written. The post screen then opens
     * with a preset theme and that single image path. mContext must be a FragmentActivity for this
     * cast.
     */
    private void sendPost(ISyncData data) {
        Bitmap exportBitmap = getExportBitmap(data);
        File file = new File(Tools.getAppDir(mContext, Constant.APPNAME), "temp.png");
        BitmapUtil.saveToFile(exportBitmap, file);
        exportBitmap.recycle();
        // The theme fixes where the new post is filed: forum FID_WANT_BABY with type TYPEID_BBT.
        final CommunityPoTheme theme = new CommunityPoTheme(FID_WANT_BABY, "想要宝宝");
        theme.setTypeid(TYPEID_BBT);
        CommunitySendPostNewActivity.launch((androidx.fragment.app.FragmentActivity) mContext, theme, java.util.Collections.singletonList(file.getAbsolutePath()), true);
    }

    /**
     * Inflates a fresh card with no parent, sets layout params by hand since nothing will supply
     * them, and binds it in export mode at position 0. The caller owns the returned bitmap and
     * must recycle it.
     */
    private Bitmap getExportBitmap(ISyncData data) {
        View exportView = LayoutInflater.from(mContext).inflate(R.layout.i_hormone, null);
        exportView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        HormoneViewHolder holder = getViewHolderHormone(exportView, true);
        setData(holder, data, 0, true);
        return convertViewToBitmap(exportView);
    }

    /**
     * 将view导出成bitmap
     */
    private Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED in both directions lets the detached view take its full content size;
        // without an explicit measure and layout the view would have no size to draw because it
        // was never attached to a window.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Drawn into a bitmap of its own: the view's drawing cache stays empty for a card larger
        // than the screen. Callers recycle the bitmap after use.
        return Tools.getViewBitmap(view);
    }

    /**
     * No toast appears if no bitmap is produced. An empty result from saving is reported as a
     * failure.
     */
    private void exportHormoneView(ISyncData data) {
        Bitmap exportBitmap = getExportBitmap(data);
        if (exportBitmap != null) {
            String result = saveImgToAlbum(exportBitmap);
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(mContext, "导出失败!请确保程序有足够权限!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "已成功导出到相册!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 将Bitmap导出存到相册里面
     */
    private String saveImgToAlbum(Bitmap bitmap) {
        // The bitmap is recycled here whether or not saving succeeded, so callers must not use it
        // afterwards. The isRecycled check keeps a second recycle from happening.
        String result = ImagePicUtils.saveBitmapToPictures(mContext, bitmap, getImgName());
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The name combines a fixed prefix with today's date formatted for file names, so exports made
     * on the same day share a name.
     */
    public String getImgName() {
        return "Crazy-Hormone" + DateUtils.formatForFileName(DateUtils.getToday()) + ".png";
    }

    /**
     * Progesterone row of the early-pregnancy section. The value shows only when it is non-zero
     * and has a unit; otherwise the "not recorded" text shows. Level 0 gives a blank scope badge,
     * and other levels get a labelled badge coloured by getTextResultBg.
     */
    private void setEarlyPregP(HormoneViewHolder holder, EarlyPregnancy hormone, boolean isExport) {
        if ((hormone.getProg() == 0) || TextUtils.isEmpty(hormone.getProg_unit())) {
            holder.pEarlyNotRecord.setVisibility(View.VISIBLE);
            holder.pEarlyValueLayout.setVisibility(View.GONE);
        } else {
            holder.pEarlyNotRecord.setVisibility(View.GONE);
            holder.pEarlyValueLayout.setVisibility(View.VISIBLE);
            holder.pEarlyValue.setText(StringUtils.formatFloat(hormone.getProg()));
            holder.pEarlyUnit.setText(hormone.getProg_unit());
        }
        if (hormone.getProgLevel() == 0) {
            holder.pEarlyResult.setText("");
            holder.pEarlyResult.setBackgroundResource(getScopeBg(isExport));
        } else {
            holder.pEarlyResult.setText(AnalyzeResult.getHormoneLeverStr(hormone.getProgLevel()));
            holder.pEarlyResult.setBackgroundResource(getTextResultBg(hormone.getProgLevel(), isExport));
        }
        // Holds the normal-range text. It is set on every bind but shown only after the badge is
        // tapped.
        holder.pEarlyResultDesc.setText(getNormalRange(hormone.getPNormalRange()));
        // Each tap swaps between the range text and the divider line, so exactly one of the two is
        // visible afterwards.
        holder.pEarlyResult.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                if (holder.pEarlyResultDesc.getVisibility() == View.VISIBLE) {
                    holder.pEarlyResultDesc.setVisibility(View.GONE);
                    holder.pEarlyLine.setVisibility(View.VISIBLE);
                } else {
                    holder.pEarlyResultDesc.setVisibility(View.VISIBLE);
                    holder.pEarlyLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The result badge is made INVISIBLE rather than GONE, so it still takes space and keeps the
     * value column aligned with the other rows. The raw HCG value therefore never gets a level
     * badge or range text.
     */
    private void setEarlyPregHcg(HormoneViewHolder holder, EarlyPregnancy hormone) {
        holder.hcgResult.setVisibility(View.INVISIBLE);
        holder.hcgResultDesc.setVisibility(View.GONE);

        if ((hormone.getHcg() == 0) || TextUtils.isEmpty(hormone.getHcg_unit())) {
            holder.hcgNotRecord.setVisibility(View.VISIBLE);
            holder.hcgValueLayout.setVisibility(View.GONE);
        } else {
            holder.hcgNotRecord.setVisibility(View.GONE);
            holder.hcgValueLayout.setVisibility(View.VISIBLE);
            holder.hcgValue.setText(StringUtils.formatFloat(hormone.getHcg()));
            holder.hcgUnit.setText(hormone.getHcg_unit());
        }
    }

    /**
     * The rate row is hidden when the record falls outside the valid HCG days or when its rate
     * level against the previous record is 0. Otherwise it shows the level badge and the rate with
     * a "%" unit. The range text and tap listener are set even when the row ends up hidden.
     */
    private void setEarlyHcgRate(HormoneViewHolder holder, EarlyPregnancy hormone, boolean isExport) {
        if (!isHcgDayValid(hormone)) {
            holder.hcgRateLayout.setVisibility(View.GONE);
        } else {
            holder.hcgRateLayout.setVisibility(View.VISIBLE);
            EarlyPregnancy lastEpr = getLastEarlyPregnancy(hormone);
            // Level 0 is treated as "no rate to show". This covers, for example, the case where no
            // previous record exists, if getHCGRateLevel reports that as 0.
            if (hormone.getHCGRateLevel(lastEpr) == 0) {
                holder.hcgRateLayout.setVisibility(View.GONE);
            } else {
                holder.hcgRateLayout.setVisibility(View.VISIBLE);
                // A non-zero level means a rate exists, so the "not recorded" text is hidden.
                holder.hcgRateNotRecord.setVisibility(View.GONE);
                holder.hcgRateValueLayout.setVisibility(View.VISIBLE);
                holder.hcgRateResult.setText(AnalyzeResult.getHormoneLeverStr(hormone.getHCGRateLevel(lastEpr)));
                holder.hcgRateResult.setBackgroundResource(getTextResultBg(hormone.getHCGRateLevel(lastEpr), isExport));
                holder.hcgRateValue.setText(StringUtils.formatFloat((float) hormone.getHcgRate(lastEpr)));
                holder.hcgRateUnit.setText("%");
            }
            holder.hcgRateResultDesc.setText(getNormalRange(hormone.getHCGRateNormalRange()));
            holder.hcgRateResult.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                    if (holder.hcgRateResultDesc.getVisibility() == View.VISIBLE) {
                        holder.hcgRateResultDesc.setVisibility(View.GONE);
                        holder.hcgRateLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.hcgRateResultDesc.setVisibility(View.VISIBLE);
                        holder.hcgRateLine.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Returns the last record from the query that passes isHcgDayValid and falls in the same
     * pregnancy range as epr, or null when none does.
     */
    private EarlyPregnancy getLastEarlyPregnancy(EarlyPregnancy epr) {
        EarlyPregnancy lastEpr = null;
        if (epr != null) {
            // The query is keyed by this record's timestamp; the last matching entry is taken as
            // the previous record, so the result relies on the list order returned by DbNormalUtils.
            List<EarlyPregnancy> earlyPregnancyList = dbUtils.getEarlyPregnancyList(DateUtils.toTimestamp(epr.getDate()));
            if(earlyPregnancyList!=null && earlyPregnancyList.size()!=0){
                List<EarlyPregnancy> temp = new ArrayList<EarlyPregnancy>();
                for (EarlyPregnancy e : earlyPregnancyList) {
                    if(isHcgDayValid(e)){
                        if(isSamePregnancyPeriod(epr, e)){
                            temp.add(e);
                        }
                    }
                }
                // temp is never null here, so only the size test matters.
                if(temp!=null && temp.size()!=0){
                    lastEpr = temp.get(temp.size()-1);
                }
            }
        }
        return lastEpr;
    }

    /**
     * True when epr2's date lies inclusively inside the pregnancy range that contains epr1's date.
     * The test is not symmetric, because only epr1 chooses the range. If epr1's date is in no
     * range, the result is false.
     */
    private boolean isSamePregnancyPeriod(EarlyPregnancy epr1, EarlyPregnancy epr2) {
        boolean is = false;
        if (epr1 != null && epr2 != null) {
            ArrayList<DateRange> periodList = PoMensesUtil.getPregnancyStageRanges();
            DateRange dr1 = PoMensesUtil.findRange(epr1.getDate(), periodList);
            DateTime dt2 = DateUtils.toDateTime(epr2.getDate());
            if (dr1 != null && dt2.gteq(dr1.getStart()) && dt2.lteq(dr1.getEnd())) {
                is = true;
            }
        }
        return is;
    }

    /**
     * E2 row. It shows the raw value and unit when both exist and a level badge from the shared
     * analysis. Level 0 gives a blank scope badge. Tapping the badge toggles between the
     * normal-range text and the divider line. The five rows that follow use the same pattern.
     */
    private void setSexHormoneE2(HormoneViewHolder holder, HormoneResult hormoneResult, Hormone hormone,
                                 boolean isExport) {
        if ((hormone.getE2() == 0) || TextUtils.isEmpty(hormone.getE2_unit())) {
            holder.e2NotRecord.setVisibility(View.VISIBLE);
            holder.e2ValueLayout.setVisibility(View.GONE);
        } else {
            holder.e2NotRecord.setVisibility(View.GONE);
            holder.e2ValueLayout.setVisibility(View.VISIBLE);
            holder.e2Value.setText(StringUtils.formatFloat(hormone.getE2()));
            holder.e2Unit.setText(hormone.getE2_unit());
        }
        if (hormoneResult.getE2Level() == 0) {
            holder.e2Result.setText("");
            holder.e2Result.setBackgroundResource(getScopeBg(isExport));
        } else {
            holder.e2Result.setText(AnalyzeResult.getHormoneLeverStr(hormoneResult.getE2Level()));
            holder.e2Result.setBackgroundResource(getTextResultBg(hormoneResult.getE2Level(), isExport));
        }
        holder.e2ResultDesc.setText(getNormalRange(hormoneResult.getE2NormalRange()));
        holder.e2Result.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                if (holder.e2ResultDesc.getVisibility() == View.VISIBLE) {
                    holder.e2ResultDesc.setVisibility(View.GONE);
                    holder.e2Line.setVisibility(View.VISIBLE);
                } else {
                    holder.e2ResultDesc.setVisibility(View.VISIBLE);
                    holder.e2Line.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Formats the normal ranges for the description text. null or empty gives "". One entry stays
     * on the label line, as in "正常范围：X". Several entries each go on their own line, so ["a", "b"]
     * gives "正常范围：\na\nb".
     */
    private String getNormalRange(ArrayList<String> normalRangeList) {
        String result = "";
        if (normalRangeList != null && normalRangeList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            if (normalRangeList.size() == 1) {
                sb.append("正常范围：" + normalRangeList.get(0));
            } else {
                sb.append("正常范围：");
                for (int i = 0; i < normalRangeList.size(); i++) {
                    sb.append("\n" + normalRangeList.get(i));
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * FSH row. It follows the E2 pattern with the FSH value, unit, level and range.
     */
    private void setSexHormoneFSH(HormoneViewHolder holder, HormoneResult hormoneResult, Hormone hormone,
                                  boolean isExport) {
        if ((hormone.getFsh() == 0) || TextUtils.isEmpty(hormone.getFsh_unit())) {
            holder.fshNotRecord.setVisibility(View.VISIBLE);
            holder.fshValueLayout.setVisibility(View.GONE);
        } else {
            holder.fshNotRecord.setVisibility(View.GONE);
            holder.fshValueLayout.setVisibility(View.VISIBLE);
            holder.fshValue.setText(StringUtils.formatFloat(hormone.getFsh()));
            holder.fshUnit.setText(hormone.getFsh_unit());
        }
        if (hormoneResult.getFshLevel() == 0) {
            holder.fshResult.setText("");
            holder.fshResult.setBackgroundResource(getScopeBg(isExport));
        } else {
            holder.fshResult.setText(AnalyzeResult.getHormoneLeverStr(hormoneResult.getFshLevel()));
            holder.fshResult.setBackgroundResource(getTextResultBg(hormoneResult.getFshLevel(), isExport));
        }
        holder.fshResultDesc.setText(getNormalRange(hormoneResult.getFshNormalRange()));
        holder.fshResult.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                if (holder.fshResultDesc.getVisibility() == View.VISIBLE) {
                    holder.fshResultDesc.setVisibility(View.GONE);
                    holder.fshLine.setVisibility(View.VISIBLE);
                } else {
                    holder.fshResultDesc.setVisibility(View.VISIBLE);
                    holder.fshLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * LH row. It follows the E2 pattern with the LH value, unit, level and range.
     */
    private void setSexHormoneLH(HormoneViewHolder holder, HormoneResult hormoneResult, Hormone hormone,
                                 boolean isExport) {
        if ((hormone.getLh() == 0) || TextUtils.isEmpty(hormone.getLh_unit())) {
            holder.lhNotRecord.setVisibility(View.VISIBLE);
            holder.lhValueLayout.setVisibility(View.GONE);
        } else {
            holder.lhNotRecord.setVisibility(View.GONE);
            holder.lhValueLayout.setVisibility(View.VISIBLE);
            holder.lhValue.setText(StringUtils.formatFloat(hormone.getLh()));
            holder.lhUnit.setText(hormone.getLh_unit());
        }
        if (hormoneResult.getLhLevel() == 0) {
            holder.lhResult.setText("");
            holder.lhResult.setBackgroundResource(getScopeBg(isExport));
        } else {
            holder.lhResult.setText(AnalyzeResult.getHormoneLeverStr(hormoneResult.getLhLevel()));
            holder.lhResult.setBackgroundResource(getTextResultBg(hormoneResult.getLhLevel(), isExport));
        }
        holder.lhResultDesc.setText(getNormalRange(hormoneResult.getLhNormalRange()));
        holder.lhResult.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                if (holder.lhResultDesc.getVisibility() == View.VISIBLE) {
                    holder.lhResultDesc.setVisibility(View.GONE);
                    holder.lhLine.setVisibility(View.VISIBLE);
                } else {
                    holder.lhResultDesc.setVisibility(View.VISIBLE);
                    holder.lhLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * PRL row. It follows the E2 pattern with the PRL value, unit, level and range.
     */
    private void setSexHormonePRL(HormoneViewHolder holder, HormoneResult hormoneResult, Hormone hormone,
                                  boolean isExport) {
        if ((hormone.getPrl() == 0) || TextUtils.isEmpty(hormone.getPrl_unit())) {
            holder.prlNotRecord.setVisibility(View.VISIBLE);
            holder.prlValueLayout.setVisibility(View.GONE);
        } else {
            holder.prlNotRecord.setVisibility(View.GONE);
            holder.prlValueLayout.setVisibility(View.VISIBLE);
            holder.prlValue.setText(StringUtils.formatFloat(hormone.getPrl()));
            holder.prlUnit.setText(hormone.getPrl_unit());
        }
        if (hormoneResult.getPrlLevel() == 0) {
            holder.prlResult.setText("");
            holder.prlResult.setBackgroundResource(getScopeBg(isExport));
        } else {
            holder.prlResult.setText(AnalyzeResult.getHormoneLeverStr(hormoneResult.getPrlLevel()));
            holder.prlResult.setBackgroundResource(getTextResultBg(hormoneResult.getPrlLevel(), isExport));
        }
        holder.prlResultDesc.setText(getNormalRange(hormoneResult.getPrlNormalRange()));
        holder.prlResult.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                if (holder.prlResultDesc.getVisibility() == View.VISIBLE) {
                    holder.prlResultDesc.setVisibility(View.GONE);
                    holder.prlLine.setVisibility(View.VISIBLE);
                } else {
                    holder.prlResultDesc.setVisibility(View.VISIBLE);
                    holder.prlLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Progesterone row of the sex-hormone section. It reads getProg from the record and its level
     * and range from the shared analysis.
     */
    private void setSexHormoneP(HormoneViewHolder holder, HormoneResult hormoneResult, Hormone hormone, boolean isExport) {
        if ((hormone.getProg() == 0) || TextUtils.isEmpty(hormone.getProg_unit())) {
            holder.pNotRecord.setVisibility(View.VISIBLE);
            holder.pValueLayout.setVisibility(View.GONE);
        } else {
            holder.pNotRecord.setVisibility(View.GONE);
            holder.pValueLayout.setVisibility(View.VISIBLE);
            holder.pValue.setText(StringUtils.formatFloat(hormone.getProg()));
            holder.pUnit.setText(hormone.getProg_unit());
        }
        if (hormoneResult.getProgLevel() == 0) {
            holder.pResult.setText("");
            holder.pResult.setBackgroundResource(getScopeBg(isExport));
        } else {
            holder.pResult.setText(AnalyzeResult.getHormoneLeverStr(hormoneResult.getProgLevel()));
            holder.pResult.setBackgroundResource(getTextResultBg(hormoneResult.getProgLevel(), isExport));
        }
        holder.pResultDesc.setText(getNormalRange(hormoneResult.getpNormalRange()));
        holder.pResult.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                if (holder.pResultDesc.getVisibility() == View.VISIBLE) {
                    holder.pResultDesc.setVisibility(View.GONE);
                    holder.pLine.setVisibility(View.VISIBLE);
                } else {
                    holder.pResultDesc.setVisibility(View.VISIBLE);
                    holder.pLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Testosterone row. It follows the E2 pattern with the testosterone value, unit, level and
     * range.
     */
    private void setSexHormoneT(HormoneViewHolder holder, HormoneResult hormoneResult, Hormone hormone, boolean isExport) {
        if ((hormone.getTestosterone() == 0) || TextUtils.isEmpty(hormone.getTestosterone_unit())) {
            holder.tNotRecord.setVisibility(View.VISIBLE);
            holder.tValueLayout.setVisibility(View.GONE);
        } else {
            holder.tNotRecord.setVisibility(View.GONE);
            holder.tValueLayout.setVisibility(View.VISIBLE);
            holder.tValue.setText(StringUtils.formatFloat(hormone.getTestosterone()));
            holder.tUnit.setText(hormone.getTestosterone_unit());
        }
        if (hormoneResult.getTestosteroneLevel() == 0) {
            holder.tResult.setText("");
            holder.tResult.setBackgroundResource(getScopeBg(isExport));
        } else {
            holder.tResult.setText(AnalyzeResult.getHormoneLeverStr(hormoneResult.getTestosteroneLevel()));
            holder.tResult.setBackgroundResource(getTextResultBg(hormoneResult.getTestosteroneLevel(), isExport));
        }
        holder.tResultDesc.setText(getNormalRange(hormoneResult.gettNormalRange()));
        holder.tResult.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("化验单", "展示页", "看范围");
                if (holder.tResultDesc.getVisibility() == View.VISIBLE) {
                    holder.tResultDesc.setVisibility(View.GONE);
                    holder.tLine.setVisibility(View.VISIBLE);
                } else {
                    holder.tResultDesc.setVisibility(View.VISIBLE);
                    holder.tLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Badge for a level-0 row. The export bitmap gets the assayrp_img_ drawable, and the list gets
     * the selector drawable.
     */
    private int getScopeBg(boolean isExport) {
        return isExport ? R.drawable.assayrp_img_resultscope : R.drawable.assayrp_btn_result_scope_selector;
    }

    /**
     * Maps a level to a badge: 3, 4 and 5 give the high badge, 1 and 6 the normal badge, and 2, 7
     * and 8 the low badge. For example, level 7 in export mode gives assayrp_img_resultlow. Any
     * other level, 0 included, keeps the default normal selector even in export mode.
     */
    private int getTextResultBg(int level, boolean isExport) {
        int bgId = R.drawable.assayrp_btn_result_normal_selector;
        switch (level) {
            case 3:
            case 4:
            case 5:
                bgId = isExport ? R.drawable.assayrp_img_resulthigh : R.drawable.assayrp_btn_result_high_selector;
                break;
            case 1:
            case 6:
                bgId = isExport ? R.drawable.assayrp_img_resultnormal : R.drawable.assayrp_btn_result_normal_selector;
                break;
            case 2:
            case 7:
            case 8:
                bgId = isExport ? R.drawable.assayrp_img_resultlow : R.drawable.assayrp_btn_result_low_selector;
                break;
            default:
                break;
        }
        return bgId;
    }

    /**
     * Holds the view references for one inflated i_hormone card. It is stored as the row's tag for
     * reuse, or used once for an export render.
     */
    public final class HormoneViewHolder {

        public LinearLayout llAll;// 总体

        public TextView headTitle;// 标题
        public TextView headDate;// 自然日期-绑定测试日
        public TextView headPeriodDay;// 周期第几天-绑定测试日-或者月经结束时间
        public ImageView headArrow;// 箭头
        /**
         * Visible only for in-list rows that fail isDataAllNormal.
         */
        public ImageButton headTipButton;

        /**
         * Hidden when the card is collapsed. When open, one of the two sections below is visible
         * and the other hidden.
         */
        public LinearLayout contentLayout;
        public LinearLayout sexHormoneContent;

        public LinearLayout earlyPregContent;

        // E2
        public TextView e2Result;
        /**
         * In every value group, NotRecord and ValueLayout are shown one at a time, and ResultDesc
         * and Line are swapped by tapping the Result badge.
         */
        public TextView e2NotRecord;
        public LinearLayout e2ValueLayout;
        public TextView e2Value;
        public TextView e2Unit;
        public TextView e2ResultDesc;
        public View e2Line;

        // FSH
        public TextView fshResult;
        public TextView fshNotRecord;
        public LinearLayout fshValueLayout;
        public TextView fshValue;
        public TextView fshUnit;
        public TextView fshResultDesc;
        public View fshLine;

        // LH
        public TextView lhResult;
        public TextView lhNotRecord;
        public LinearLayout lhValueLayout;
        public TextView lhValue;
        public TextView lhUnit;
        public TextView lhResultDesc;
        public View lhLine;

        // PRL
        public TextView prlResult;
        public TextView prlNotRecord;
        public LinearLayout prlValueLayout;
        public TextView prlValue;
        public TextView prlUnit;
        public TextView prlResultDesc;
        public View prlLine;

        // P
        public TextView pResult;
        public TextView pNotRecord;
        public LinearLayout pValueLayout;
        public TextView pValue;
        public TextView pUnit;
        public TextView pResultDesc;
        public View pLine;

        // T
        public TextView tResult;
        public TextView tNotRecord;
        public LinearLayout tValueLayout;
        public TextView tValue;
        public TextView tUnit;
        public TextView tResultDesc;
        public View tLine;

        // HCG
        public TextView hcgResult;
        public TextView hcgNotRecord;
        public LinearLayout hcgValueLayout;
        public TextView hcgValue;
        public TextView hcgUnit;
        public TextView hcgResultDesc;
        public View hcgLine;

        // HCG-RATE
        public TextView hcgRateResult;
        public TextView hcgRateNotRecord;
        public LinearLayout hcgRateValueLayout;
        public TextView hcgRateValue;
        public TextView hcgRateUnit;
        public TextView hcgRateResultDesc;
        public View hcgRateLine;

        // P-EARLY
        public TextView pEarlyResult;
        public TextView pEarlyNotRecord;
        public LinearLayout pEarlyValueLayout;
        public TextView pEarlyValue;
        public TextView pEarlyUnit;
        public TextView pEarlyResultDesc;
        public View pEarlyLine;

        /**
         * Summary text built by setAllResult. It is hidden together with allResultLine when there
         * is nothing to say.
         */
        public TextView allResult;
        public View allResultLine;
        public TextView editButton;
        public TextView sendPostButton;
        public TextView saveButton;

        public LinearLayout hcgRateLayout;// HCG变化率条目

        // 导出View的布局
        public LinearLayout exportHeadLayout;// 头部布局
        public RelativeLayout bottomButtonLayout;// 下部按钮布局
        public View allResultDescLine;// 下部按钮上面的分割线
        public TextView allResultDesc;// 默认描述

        /**
         * Export header texts, filled by setExportHeadContent.
         */
        public TextView username;
        public TextView period;
        public TextView bloodDays;

    }

    /**
     * Receives edit-button taps with the bound record and its list position.
     */
    public interface OnHormoneAdapterClick {
        void onEditClick(ISyncData data, int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes edit taps do nothing.
     */
    public void setOnHormoneAdapterClick(OnHormoneAdapterClick click) {
        onHormoneAdapterClick = click;
    }
}
