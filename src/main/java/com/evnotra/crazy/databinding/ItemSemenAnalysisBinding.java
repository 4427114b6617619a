/*
 * Wraps the view tree of R.layout.item_semen_analysis in typed fields, so callers can reach each
 * child without calling findViewById themselves. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree, bind finds every required child under the root by id, and
 * the constructor only stores what bind passes it. Two children are kept as nested
 * HormoneExportHeadBinding and GoHealthHeadBinding objects instead of plain views. The root must
 * be a ViewPagerScrollView, and one absent id stops binding with a NullPointerException naming
 * that id, so an instance exists only after every lookup has passed.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.ViewPagerScrollView;
import com.evnotra.crazy.views.rangeindicatorview.RangeIndicatorView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ItemSemenAnalysisBinding implements ViewBinding {
    /**
     * This field is private and is exposed only through getRoot. It is the same object as
     * svContent, because bind casts the single root it receives for both. The two fields differ in
     * visibility, not in which view they reference.
     */
    @NonNull
    private final ViewPagerScrollView rootView;

    /**
     * This field is typed AutoScrollADDisplayer, imported from com.evnotra.crazy.views. It must be
     * a View subclass, because findChildViewById only returns views. R.id.ad_display is the first
     * id bind checks, so a layout without it fails before any other child is examined.
     */
    @NonNull
    public final AutoScrollADDisplayer adDisplay;

    /**
     * btnNext and btnPre are the ImageButtons at R.id.btn_next and R.id.btn_pre. This class sets
     * no listeners on them or on any other view, so click handling belongs to whatever code
     * receives the binding.
     */
    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPre;

    /**
     * BaseInfo, SpermCountAndMorphology and SpermMotility each appear three times in this class:
     * as a FrameLayout (fl), a LinearLayout (ll) and a TextView (tv). Each is bound from its own
     * id, so reshaping one of these sections in the layout can break any of its three lookups, not
     * just one.
     */
    @NonNull
    public final FrameLayout flBaseInfo;

    @NonNull
    public final FrameLayout flSpermCountAndMorphology;

    @NonNull
    public final FrameLayout flSpermMotility;

    /**
     * ivHeadTip and ivIsnew are the ImageViews at R.id.iv_head_tip and R.id.iv_isnew. As with
     * every other field, removing or renaming either id in the layout makes bind throw. It never
     * produces a binding with a null field.
     */
    @NonNull
    public final ImageView ivHeadTip;

    @NonNull
    public final ImageView ivIsnew;

    /**
     * Twenty LinearLayout fields end in Value, one for each name prefix that groups fields here.
     * AGGL1, APPR1, Livingindex and QW have no Value container. They are bound only through their
     * RelativeLayout row and TextViews, so code that walks the groups must not expect an ll field
     * for every prefix.
     */
    @NonNull
    public final LinearLayout llABSValue;

    @NonNull
    public final LinearLayout llAbnormalrateValue;

    @NonNull
    public final LinearLayout llAlvValue;

    @NonNull
    public final LinearLayout llBaseInfo;

    /**
     * Blv and Ml are the only two groups that have a Value container and all five TextViews
     * (Notrecord, Result, ResultDesc, Unit, Value) but no RangeIndicatorView.
     */
    @NonNull
    public final LinearLayout llBlvValue;

    /**
     * Clv, Detectedtotal and Msctotal share one shape: a Value container, a row and four
     * TextViews, with neither an indicator nor a ResultDesc TextView.
     */
    @NonNull
    public final LinearLayout llClvValue;

    /**
     * ll_content is found by the same child search as the other ids, so it must be a descendant of
     * the root, never the root itself. Only rootView and svContent refer to the root.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDensityValue;

    @NonNull
    public final LinearLayout llDetectedtotalValue;

    @NonNull
    public final LinearLayout llDlvValue;

    /**
     * Despite the ll prefix, this field holds a HormoneExportHeadBinding, not a view. bind finds
     * the view at R.id.ll_export_head and passes it to HormoneExportHeadBinding.bind, so the
     * included part of the layout is reached through that nested binding rather than as a
     * LinearLayout here.
     */
    @NonNull
    public final HormoneExportHeadBinding llExportHead;

    @NonNull
    public final LinearLayout llFSCValue;

    @NonNull
    public final LinearLayout llFUNCSValue;

    /**
     * This field follows the same pattern as llExportHead, wrapping the view at
     * R.id.ll_gohealth_head in GoHealthHeadBinding. Both nested bindings are created inside bind
     * in field-name order, in between the plain LinearLayout lookups.
     */
    @NonNull
    public final GoHealthHeadBinding llGohealthHead;

    @NonNull
    public final LinearLayout llLivingrateValue;

    @NonNull
    public final LinearLayout llMSCValue;

    @NonNull
    public final LinearLayout llMlValue;

    @NonNull
    public final LinearLayout llMsctotalValue;

    @NonNull
    public final LinearLayout llPHValue;

    @NonNull
    public final LinearLayout llRBCValue;

    @NonNull
    public final LinearLayout llSpermCountAndMorphology;

    @NonNull
    public final LinearLayout llSpermMotility;

    @NonNull
    public final LinearLayout llTotalValue;

    @NonNull
    public final LinearLayout llVOLValue;

    @NonNull
    public final LinearLayout llWBCValue;

    @NonNull
    public final LinearLayout llYHValue;

    /**
     * There are sixteen RangeIndicatorView fields, one for each group that has a rang_*_indicator
     * id. Blv, Clv, Detectedtotal, Ml, Msctotal, AGGL1, APPR1 and QW have none. Adding an
     * indicator for one of those groups to the layout has no effect until a field, a constructor
     * parameter and a lookup are added here as well.
     */
    @NonNull
    public final RangeIndicatorView rangABSIndicator;

    @NonNull
    public final RangeIndicatorView rangAbnormalrateIndicator;

    @NonNull
    public final RangeIndicatorView rangAlvIndicator;

    @NonNull
    public final RangeIndicatorView rangDensityIndicator;

    @NonNull
    public final RangeIndicatorView rangDlvIndicator;

    @NonNull
    public final RangeIndicatorView rangFSCIndicator;

    @NonNull
    public final RangeIndicatorView rangFUNCSIndicator;

    /**
     * Livingindex is the only group that has an indicator but neither a Value container nor a Unit
     * TextView. Its set of fields therefore differs from every other group that has an indicator.
     */
    @NonNull
    public final RangeIndicatorView rangLivingindexIndicator;

    @NonNull
    public final RangeIndicatorView rangLivingrateIndicator;

    @NonNull
    public final RangeIndicatorView rangMSCIndicator;

    @NonNull
    public final RangeIndicatorView rangPHIndicator;

    @NonNull
    public final RangeIndicatorView rangRBCIndicator;

    @NonNull
    public final RangeIndicatorView rangTotalIndicator;

    @NonNull
    public final RangeIndicatorView rangVOLIndicator;

    @NonNull
    public final RangeIndicatorView rangWBCIndicator;

    @NonNull
    public final RangeIndicatorView rangYHIndicator;

    /**
     * There are twenty-five RelativeLayout fields: one row per group prefix, plus rlTitleReal,
     * whose name matches no group. Every group has exactly one rl row, including the four without
     * a Value container.
     */
    @NonNull
    public final RelativeLayout rlABS;

    @NonNull
    public final RelativeLayout rlAGGL1;

    @NonNull
    public final RelativeLayout rlAPPR1;

    @NonNull
    public final RelativeLayout rlAbnormalrate;

    @NonNull
    public final RelativeLayout rlAlv;

    @NonNull
    public final RelativeLayout rlBlv;

    @NonNull
    public final RelativeLayout rlClv;

    @NonNull
    public final RelativeLayout rlDensity;

    @NonNull
    public final RelativeLayout rlDetectedtotal;

    @NonNull
    public final RelativeLayout rlDlv;

    @NonNull
    public final RelativeLayout rlFSC;

    @NonNull
    public final RelativeLayout rlFUNCS;

    @NonNull
    public final RelativeLayout rlLivingindex;

    @NonNull
    public final RelativeLayout rlLivingrate;

    @NonNull
    public final RelativeLayout rlMSC;

    @NonNull
    public final RelativeLayout rlMl;

    @NonNull
    public final RelativeLayout rlMsctotal;

    @NonNull
    public final RelativeLayout rlPH;

    /**
     * QW has the smallest set in this class: its row plus the Notrecord, Result and Value
     * TextViews. It has no Value container, no indicator, and no Unit or ResultDesc TextView.
     */
    @NonNull
    public final RelativeLayout rlQW;

    @NonNull
    public final RelativeLayout rlRBC;

    @NonNull
    public final RelativeLayout rlTitleReal;

    @NonNull
    public final RelativeLayout rlTotal;

    @NonNull
    public final RelativeLayout rlVOL;

    @NonNull
    public final RelativeLayout rlWBC;

    @NonNull
    public final RelativeLayout rlYH;

    /**
     * This field is not looked up by id. bind casts the root view itself to ViewPagerScrollView
     * and stores it here. A lookup through ViewBindings.findChildViewById starts at the root's
     * children and never matches the root, so a by-id search could not return this view.
     */
    @NonNull
    public final ViewPagerScrollView svContent;

    /**
     * The full TextView set per group is Notrecord, Result, ResultDesc, Unit and Value, and
     * seventeen groups have all five. Clv, Detectedtotal and Msctotal lack ResultDesc. AGGL1,
     * APPR1 and Livingindex lack Unit. QW lacks both.
     */
    @NonNull
    public final TextView tvABSNotrecord;

    @NonNull
    public final TextView tvABSResult;

    @NonNull
    public final TextView tvABSResultDesc;

    @NonNull
    public final TextView tvABSUnit;

    @NonNull
    public final TextView tvABSValue;

    @NonNull
    public final TextView tvAGGL1Notrecord;

    @NonNull
    public final TextView tvAGGL1Result;

    @NonNull
    public final TextView tvAGGL1ResultDesc;

    @NonNull
    public final TextView tvAGGL1Value;

    @NonNull
    public final TextView tvAPPR1Notrecord;

    @NonNull
    public final TextView tvAPPR1Result;

    @NonNull
    public final TextView tvAPPR1ResultDesc;

    @NonNull
    public final TextView tvAPPR1Value;

    @NonNull
    public final TextView tvAbnormalrateNotrecord;

    @NonNull
    public final TextView tvAbnormalrateResult;

    @NonNull
    public final TextView tvAbnormalrateResultDesc;

    @NonNull
    public final TextView tvAbnormalrateUnit;

    @NonNull
    public final TextView tvAbnormalrateValue;

    /**
     * tvAllResult, tvAllResultTitle and vLineAllResult share the AllResult name but belong to no
     * measure group. They are required like every other view, so none of them can be dropped from
     * the layout on its own.
     */
    @NonNull
    public final TextView tvAllResult;

    @NonNull
    public final TextView tvAllResultTitle;

    @NonNull
    public final TextView tvAlvNotrecord;

    @NonNull
    public final TextView tvAlvResult;

    @NonNull
    public final TextView tvAlvResultDesc;

    @NonNull
    public final TextView tvAlvUnit;

    @NonNull
    public final TextView tvAlvValue;

    @NonNull
    public final TextView tvBaseInfo;

    @NonNull
    public final TextView tvBlvNotrecord;

    @NonNull
    public final TextView tvBlvResult;

    @NonNull
    public final TextView tvBlvResultDesc;

    @NonNull
    public final TextView tvBlvUnit;

    @NonNull
    public final TextView tvBlvValue;

    /**
     * This class writes no text, visibility or state to any view it binds. Whatever tv_check_date
     * and the other TextViews show is either set by the code holding the binding or left as the
     * layout defines it.
     */
    @NonNull
    public final TextView tvCheckDate;

    @NonNull
    public final TextView tvClvNotrecord;

    @NonNull
    public final TextView tvClvResult;

    @NonNull
    public final TextView tvClvUnit;

    @NonNull
    public final TextView tvClvValue;

    /**
     * This field is typed BZRoundTextView, from com.evnotra.lib.utilandview, rather than TextView.
     * Its id is R.id.tvConfigBtn, in camel case, unlike the snake_case ids used everywhere else
     * here. Renaming that id in the layout to match the others would make this lookup fail.
     */
    @NonNull
    public final BZRoundTextView tvConfigBtn;

    @NonNull
    public final TextView tvDensityNotrecord;

    @NonNull
    public final TextView tvDensityResult;

    @NonNull
    public final TextView tvDensityResultDesc;

    @NonNull
    public final TextView tvDensityUnit;

    @NonNull
    public final TextView tvDensityValue;

    @NonNull
    public final TextView tvDetectedtotalNotrecord;

    @NonNull
    public final TextView tvDetectedtotalResult;

    @NonNull
    public final TextView tvDetectedtotalUnit;

    @NonNull
    public final TextView tvDetectedtotalValue;

    @NonNull
    public final TextView tvDlvNotrecord;

    @NonNull
    public final TextView tvDlvResult;

    @NonNull
    public final TextView tvDlvResultDesc;

    @NonNull
    public final TextView tvDlvUnit;

    @NonNull
    public final TextView tvDlvValue;

    @NonNull
    public final TextView tvFSCNotrecord;

    @NonNull
    public final TextView tvFSCResult;

    @NonNull
    public final TextView tvFSCResultDesc;

    @NonNull
    public final TextView tvFSCUnit;

    @NonNull
    public final TextView tvFSCValue;

    @NonNull
    public final TextView tvFUNCSNotrecord;

    @NonNull
    public final TextView tvFUNCSResult;

    @NonNull
    public final TextView tvFUNCSResultDesc;

    @NonNull
    public final TextView tvFUNCSUnit;

    @NonNull
    public final TextView tvFUNCSValue;

    @NonNull
    public final TextView tvLivingindexNotrecord;

    @NonNull
    public final TextView tvLivingindexResult;

    @NonNull
    public final TextView tvLivingindexResultDesc;

    @NonNull
    public final TextView tvLivingindexValue;

    @NonNull
    public final TextView tvLivingrateNotrecord;

    @NonNull
    public final TextView tvLivingrateResult;

    @NonNull
    public final TextView tvLivingrateResultDesc;

    @NonNull
    public final TextView tvLivingrateUnit;

    @NonNull
    public final TextView tvLivingrateValue;

    @NonNull
    public final TextView tvMSCNotrecord;

    @NonNull
    public final TextView tvMSCResult;

    @NonNull
    public final TextView tvMSCResultDesc;

    @NonNull
    public final TextView tvMSCUnit;

    @NonNull
    public final TextView tvMSCValue;

    @NonNull
    public final TextView tvMlNotrecord;

    @NonNull
    public final TextView tvMlResult;

    @NonNull
    public final TextView tvMlResultDesc;

    @NonNull
    public final TextView tvMlUnit;

    @NonNull
    public final TextView tvMlValue;

    @NonNull
    public final TextView tvMsctotalNotrecord;

    @NonNull
    public final TextView tvMsctotalResult;

    @NonNull
    public final TextView tvMsctotalUnit;

    @NonNull
    public final TextView tvMsctotalValue;

    @NonNull
    public final TextView tvPHNotrecord;

    @NonNull
    public final TextView tvPHResult;

    @NonNull
    public final TextView tvPHResultDesc;

    @NonNull
    public final TextView tvPHUnit;

    @NonNull
    public final TextView tvPHValue;

    @NonNull
    public final TextView tvQWNotrecord;

    @NonNull
    public final TextView tvQWResult;

    @NonNull
    public final TextView tvQWValue;

    @NonNull
    public final TextView tvRBCNotrecord;

    @NonNull
    public final TextView tvRBCResult;

    @NonNull
    public final TextView tvRBCResultDesc;

    @NonNull
    public final TextView tvRBCUnit;

    @NonNull
    public final TextView tvRBCValue;

    @NonNull
    public final TextView tvSpermCountAndMorphology;

    @NonNull
    public final TextView tvSpermMotility;

    @NonNull
    public final TextView tvTotalNotrecord;

    @NonNull
    public final TextView tvTotalResult;

    @NonNull
    public final TextView tvTotalResultDesc;

    @NonNull
    public final TextView tvTotalUnit;

    @NonNull
    public final TextView tvTotalValue;

    @NonNull
    public final TextView tvVOLNotrecord;

    @NonNull
    public final TextView tvVOLResult;

    @NonNull
    public final TextView tvVOLResultDesc;

    @NonNull
    public final TextView tvVOLUnit;

    @NonNull
    public final TextView tvVOLValue;

    @NonNull
    public final TextView tvWBCNotrecord;

    @NonNull
    public final TextView tvWBCResult;

    @NonNull
    public final TextView tvWBCResultDesc;

    @NonNull
    public final TextView tvWBCUnit;

    @NonNull
    public final TextView tvWBCValue;

    @NonNull
    public final TextView tvYHNotrecord;

    @NonNull
    public final TextView tvYHResult;

    @NonNull
    public final TextView tvYHResultDesc;

    @NonNull
    public final TextView tvYHUnit;

    @NonNull
    public final TextView tvYHValue;

    /**
     * This is the last field and the last lookup in bind. It is typed only as View, so any view
     * class placed at R.id.v_line_all_result satisfies it. Callers get no TextView methods on it.
     */
    @NonNull
    public final View vLineAllResult;

    /**
     * The constructor is private, so the only way to get an instance is bind, called directly or
     * through inflate. It stores each argument in the field of the same name without checking it,
     * because the non-null guarantee comes from bind. The parameter order must match the argument
     * order of bind's final call. Many neighbouring parameters share a type, so swapping two
     * TextView arguments would still compile and bind the wrong views to the wrong fields.
     */
    private ItemSemenAnalysisBinding(@NonNull ViewPagerScrollView rootView,
                                     @NonNull AutoScrollADDisplayer adDisplay, @NonNull ImageButton btnNext,
                                     @NonNull ImageButton btnPre, @NonNull FrameLayout flBaseInfo,
                                     @NonNull FrameLayout flSpermCountAndMorphology,
                                     @NonNull FrameLayout flSpermMotility, @NonNull ImageView ivHeadTip,
                                     @NonNull ImageView ivIsnew, @NonNull LinearLayout llABSValue,
                                     @NonNull LinearLayout llAbnormalrateValue, @NonNull LinearLayout llAlvValue,
                                     @NonNull LinearLayout llBaseInfo, @NonNull LinearLayout llBlvValue,
                                     @NonNull LinearLayout llClvValue, @NonNull LinearLayout llContent,
                                     @NonNull LinearLayout llDensityValue, @NonNull LinearLayout llDetectedtotalValue,
                                     @NonNull LinearLayout llDlvValue, @NonNull HormoneExportHeadBinding llExportHead,
                                     @NonNull LinearLayout llFSCValue, @NonNull LinearLayout llFUNCSValue,
                                     @NonNull GoHealthHeadBinding llGohealthHead,
                                     @NonNull LinearLayout llLivingrateValue, @NonNull LinearLayout llMSCValue,
                                     @NonNull LinearLayout llMlValue, @NonNull LinearLayout llMsctotalValue,
                                     @NonNull LinearLayout llPHValue, @NonNull LinearLayout llRBCValue,
                                     @NonNull LinearLayout llSpermCountAndMorphology,
                                     @NonNull LinearLayout llSpermMotility, @NonNull LinearLayout llTotalValue,
                                     @NonNull LinearLayout llVOLValue, @NonNull LinearLayout llWBCValue,
                                     @NonNull LinearLayout llYHValue,
                                     @NonNull RangeIndicatorView rangABSIndicator,
                                     @NonNull RangeIndicatorView rangAbnormalrateIndicator,
                                     @NonNull RangeIndicatorView rangAlvIndicator,
                                     @NonNull RangeIndicatorView rangDensityIndicator,
                                     @NonNull RangeIndicatorView rangDlvIndicator,
                                     @NonNull RangeIndicatorView rangFSCIndicator,
                                     @NonNull RangeIndicatorView rangFUNCSIndicator,
                                     @NonNull RangeIndicatorView rangLivingindexIndicator,
                                     @NonNull RangeIndicatorView rangLivingrateIndicator,
                                     @NonNull RangeIndicatorView rangMSCIndicator,
                                     @NonNull RangeIndicatorView rangPHIndicator,
                                     @NonNull RangeIndicatorView rangRBCIndicator,
                                     @NonNull RangeIndicatorView rangTotalIndicator,
                                     @NonNull RangeIndicatorView rangVOLIndicator,
                                     @NonNull RangeIndicatorView rangWBCIndicator,
                                     @NonNull RangeIndicatorView rangYHIndicator, @NonNull RelativeLayout rlABS,
                                     @NonNull RelativeLayout rlAGGL1, @NonNull RelativeLayout rlAPPR1,
                                     @NonNull RelativeLayout rlAbnormalrate, @NonNull RelativeLayout rlAlv,
                                     @NonNull RelativeLayout rlBlv, @NonNull RelativeLayout rlClv,
                                     @NonNull RelativeLayout rlDensity, @NonNull RelativeLayout rlDetectedtotal,
                                     @NonNull RelativeLayout rlDlv, @NonNull RelativeLayout rlFSC,
                                     @NonNull RelativeLayout rlFUNCS, @NonNull RelativeLayout rlLivingindex,
                                     @NonNull RelativeLayout rlLivingrate, @NonNull RelativeLayout rlMSC,
                                     @NonNull RelativeLayout rlMl, @NonNull RelativeLayout rlMsctotal,
                                     @NonNull RelativeLayout rlPH, @NonNull RelativeLayout rlQW,
                                     @NonNull RelativeLayout rlRBC, @NonNull RelativeLayout rlTitleReal,
                                     @NonNull RelativeLayout rlTotal, @NonNull RelativeLayout rlVOL,
                                     @NonNull RelativeLayout rlWBC, @NonNull RelativeLayout rlYH,
                                     @NonNull ViewPagerScrollView svContent, @NonNull TextView tvABSNotrecord,
                                     @NonNull TextView tvABSResult, @NonNull TextView tvABSResultDesc,
                                     @NonNull TextView tvABSUnit, @NonNull TextView tvABSValue,
                                     @NonNull TextView tvAGGL1Notrecord, @NonNull TextView tvAGGL1Result,
                                     @NonNull TextView tvAGGL1ResultDesc, @NonNull TextView tvAGGL1Value,
                                     @NonNull TextView tvAPPR1Notrecord, @NonNull TextView tvAPPR1Result,
                                     @NonNull TextView tvAPPR1ResultDesc, @NonNull TextView tvAPPR1Value,
                                     @NonNull TextView tvAbnormalrateNotrecord, @NonNull TextView tvAbnormalrateResult,
                                     @NonNull TextView tvAbnormalrateResultDesc, @NonNull TextView tvAbnormalrateUnit,
                                     @NonNull TextView tvAbnormalrateValue, @NonNull TextView tvAllResult,
                                     @NonNull TextView tvAllResultTitle, @NonNull TextView tvAlvNotrecord,
                                     @NonNull TextView tvAlvResult, @NonNull TextView tvAlvResultDesc,
                                     @NonNull TextView tvAlvUnit, @NonNull TextView tvAlvValue,
                                     @NonNull TextView tvBaseInfo, @NonNull TextView tvBlvNotrecord,
                                     @NonNull TextView tvBlvResult, @NonNull TextView tvBlvResultDesc,
                                     @NonNull TextView tvBlvUnit, @NonNull TextView tvBlvValue,
                                     @NonNull TextView tvCheckDate, @NonNull TextView tvClvNotrecord,
                                     @NonNull TextView tvClvResult, @NonNull TextView tvClvUnit,
                                     @NonNull TextView tvClvValue, @NonNull BZRoundTextView tvConfigBtn,
                                     @NonNull TextView tvDensityNotrecord, @NonNull TextView tvDensityResult,
                                     @NonNull TextView tvDensityResultDesc, @NonNull TextView tvDensityUnit,
                                     @NonNull TextView tvDensityValue, @NonNull TextView tvDetectedtotalNotrecord,
                                     @NonNull TextView tvDetectedtotalResult, @NonNull TextView tvDetectedtotalUnit,
                                     @NonNull TextView tvDetectedtotalValue, @NonNull TextView tvDlvNotrecord,
                                     @NonNull TextView tvDlvResult, @NonNull TextView tvDlvResultDesc,
                                     @NonNull TextView tvDlvUnit, @NonNull TextView tvDlvValue,
                                     @NonNull TextView tvFSCNotrecord, @NonNull TextView tvFSCResult,
                                     @NonNull TextView tvFSCResultDesc, @NonNull TextView tvFSCUnit,
                                     @NonNull TextView tvFSCValue, @NonNull TextView tvFUNCSNotrecord,
                                     @NonNull TextView tvFUNCSResult, @NonNull TextView tvFUNCSResultDesc,
                                     @NonNull TextView tvFUNCSUnit, @NonNull TextView tvFUNCSValue,
                                     @NonNull TextView tvLivingindexNotrecord, @NonNull TextView tvLivingindexResult,
                                     @NonNull TextView tvLivingindexResultDesc, @NonNull TextView tvLivingindexValue,
                                     @NonNull TextView tvLivingrateNotrecord, @NonNull TextView tvLivingrateResult,
                                     @NonNull TextView tvLivingrateResultDesc, @NonNull TextView tvLivingrateUnit,
                                     @NonNull TextView tvLivingrateValue, @NonNull TextView tvMSCNotrecord,
                                     @NonNull TextView tvMSCResult, @NonNull TextView tvMSCResultDesc,
                                     @NonNull TextView tvMSCUnit, @NonNull TextView tvMSCValue,
                                     @NonNull TextView tvMlNotrecord, @NonNull TextView tvMlResult,
                                     @NonNull TextView tvMlResultDesc, @NonNull TextView tvMlUnit,
                                     @NonNull TextView tvMlValue, @NonNull TextView tvMsctotalNotrecord,
                                     @NonNull TextView tvMsctotalResult, @NonNull TextView tvMsctotalUnit,
                                     @NonNull TextView tvMsctotalValue, @NonNull TextView tvPHNotrecord,
                                     @NonNull TextView tvPHResult, @NonNull TextView tvPHResultDesc,
                                     @NonNull TextView tvPHUnit, @NonNull TextView tvPHValue,
                                     @NonNull TextView tvQWNotrecord, @NonNull TextView tvQWResult,
                                     @NonNull TextView tvQWValue, @NonNull TextView tvRBCNotrecord,
                                     @NonNull TextView tvRBCResult, @NonNull TextView tvRBCResultDesc,
                                     @NonNull TextView tvRBCUnit, @NonNull TextView tvRBCValue,
                                     @NonNull TextView tvSpermCountAndMorphology, @NonNull TextView tvSpermMotility,
                                     @NonNull TextView tvTotalNotrecord, @NonNull TextView tvTotalResult,
                                     @NonNull TextView tvTotalResultDesc, @NonNull TextView tvTotalUnit,
                                     @NonNull TextView tvTotalValue, @NonNull TextView tvVOLNotrecord,
                                     @NonNull TextView tvVOLResult, @NonNull TextView tvVOLResultDesc,
                                     @NonNull TextView tvVOLUnit, @NonNull TextView tvVOLValue,
                                     @NonNull TextView tvWBCNotrecord, @NonNull TextView tvWBCResult,
                                     @NonNull TextView tvWBCResultDesc, @NonNull TextView tvWBCUnit,
                                     @NonNull TextView tvWBCValue, @NonNull TextView tvYHNotrecord,
                                     @NonNull TextView tvYHResult, @NonNull TextView tvYHResultDesc,
                                     @NonNull TextView tvYHUnit, @NonNull TextView tvYHValue,
                                     @NonNull View vLineAllResult) {
        // bind passes the same root object for this parameter and for svContent, so this store and
        // the later svContent store both reference one ViewPagerScrollView.
        this.rootView = rootView;
        this.adDisplay = adDisplay;
        this.btnNext = btnNext;
        this.btnPre = btnPre;
        this.flBaseInfo = flBaseInfo;
        this.flSpermCountAndMorphology = flSpermCountAndMorphology;
        this.flSpermMotility = flSpermMotility;
        this.ivHeadTip = ivHeadTip;
        this.ivIsnew = ivIsnew;
        this.llABSValue = llABSValue;
        this.llAbnormalrateValue = llAbnormalrateValue;
        this.llAlvValue = llAlvValue;
        this.llBaseInfo = llBaseInfo;
        this.llBlvValue = llBlvValue;
        this.llClvValue = llClvValue;
        this.llContent = llContent;
        this.llDensityValue = llDensityValue;
        this.llDetectedtotalValue = llDetectedtotalValue;
        this.llDlvValue = llDlvValue;
        // This stores the nested binding object that bind built, not the view it found at
        // R.id.ll_export_head. The same holds for llGohealthHead just below.
        this.llExportHead = llExportHead;
        this.llFSCValue = llFSCValue;
        this.llFUNCSValue = llFUNCSValue;
        this.llGohealthHead = llGohealthHead;
        this.llLivingrateValue = llLivingrateValue;
        this.llMSCValue = llMSCValue;
        this.llMlValue = llMlValue;
        this.llMsctotalValue = llMsctotalValue;
        this.llPHValue = llPHValue;
        this.llRBCValue = llRBCValue;
        this.llSpermCountAndMorphology = llSpermCountAndMorphology;
        this.llSpermMotility = llSpermMotility;
        this.llTotalValue = llTotalValue;
        this.llVOLValue = llVOLValue;
        this.llWBCValue = llWBCValue;
        this.llYHValue = llYHValue;
        this.rangABSIndicator = rangABSIndicator;
        this.rangAbnormalrateIndicator = rangAbnormalrateIndicator;
        this.rangAlvIndicator = rangAlvIndicator;
        this.rangDensityIndicator = rangDensityIndicator;
        this.rangDlvIndicator = rangDlvIndicator;
        this.rangFSCIndicator = rangFSCIndicator;
        this.rangFUNCSIndicator = rangFUNCSIndicator;
        this.rangLivingindexIndicator = rangLivingindexIndicator;
        this.rangLivingrateIndicator = rangLivingrateIndicator;
        this.rangMSCIndicator = rangMSCIndicator;
        this.rangPHIndicator = rangPHIndicator;
        this.rangRBCIndicator = rangRBCIndicator;
        this.rangTotalIndicator = rangTotalIndicator;
        this.rangVOLIndicator = rangVOLIndicator;
        this.rangWBCIndicator = rangWBCIndicator;
        this.rangYHIndicator = rangYHIndicator;
        this.rlABS = rlABS;
        this.rlAGGL1 = rlAGGL1;
        this.rlAPPR1 = rlAPPR1;
        this.rlAbnormalrate = rlAbnormalrate;
        this.rlAlv = rlAlv;
        this.rlBlv = rlBlv;
        this.rlClv = rlClv;
        this.rlDensity = rlDensity;
        this.rlDetectedtotal = rlDetectedtotal;
        this.rlDlv = rlDlv;
        this.rlFSC = rlFSC;
        this.rlFUNCS = rlFUNCS;
        this.rlLivingindex = rlLivingindex;
        this.rlLivingrate = rlLivingrate;
        this.rlMSC = rlMSC;
        this.rlMl = rlMl;
        this.rlMsctotal = rlMsctotal;
        this.rlPH = rlPH;
        this.rlQW = rlQW;
        this.rlRBC = rlRBC;
        this.rlTitleReal = rlTitleReal;
        this.rlTotal = rlTotal;
        this.rlVOL = rlVOL;
        this.rlWBC = rlWBC;
        this.rlYH = rlYH;
        this.svContent = svContent;
        this.tvABSNotrecord = tvABSNotrecord;
        this.tvABSResult = tvABSResult;
        this.tvABSResultDesc = tvABSResultDesc;
        this.tvABSUnit = tvABSUnit;
        this.tvABSValue = tvABSValue;
        this.tvAGGL1Notrecord = tvAGGL1Notrecord;
        this.tvAGGL1Result = tvAGGL1Result;
        this.tvAGGL1ResultDesc = tvAGGL1ResultDesc;
        this.tvAGGL1Value = tvAGGL1Value;
        this.tvAPPR1Notrecord = tvAPPR1Notrecord;
        this.tvAPPR1Result = tvAPPR1Result;
        this.tvAPPR1ResultDesc = tvAPPR1ResultDesc;
        this.tvAPPR1Value = tvAPPR1Value;
        this.tvAbnormalrateNotrecord = tvAbnormalrateNotrecord;
        this.tvAbnormalrateResult = tvAbnormalrateResult;
        this.tvAbnormalrateResultDesc = tvAbnormalrateResultDesc;
        this.tvAbnormalrateUnit = tvAbnormalrateUnit;
        this.tvAbnormalrateValue = tvAbnormalrateValue;
        this.tvAllResult = tvAllResult;
        this.tvAllResultTitle = tvAllResultTitle;
        this.tvAlvNotrecord = tvAlvNotrecord;
        this.tvAlvResult = tvAlvResult;
        this.tvAlvResultDesc = tvAlvResultDesc;
        this.tvAlvUnit = tvAlvUnit;
        this.tvAlvValue = tvAlvValue;
        this.tvBaseInfo = tvBaseInfo;
        this.tvBlvNotrecord = tvBlvNotrecord;
        this.tvBlvResult = tvBlvResult;
        this.tvBlvResultDesc = tvBlvResultDesc;
        this.tvBlvUnit = tvBlvUnit;
        this.tvBlvValue = tvBlvValue;
        this.tvCheckDate = tvCheckDate;
        this.tvClvNotrecord = tvClvNotrecord;
        this.tvClvResult = tvClvResult;
        this.tvClvUnit = tvClvUnit;
        this.tvClvValue = tvClvValue;
        this.tvConfigBtn = tvConfigBtn;
        this.tvDensityNotrecord = tvDensityNotrecord;
        this.tvDensityResult = tvDensityResult;
        this.tvDensityResultDesc = tvDensityResultDesc;
        this.tvDensityUnit = tvDensityUnit;
        this.tvDensityValue = tvDensityValue;
        this.tvDetectedtotalNotrecord = tvDetectedtotalNotrecord;
        this.tvDetectedtotalResult = tvDetectedtotalResult;
        this.tvDetectedtotalUnit = tvDetectedtotalUnit;
        this.tvDetectedtotalValue = tvDetectedtotalValue;
        this.tvDlvNotrecord = tvDlvNotrecord;
        this.tvDlvResult = tvDlvResult;
        this.tvDlvResultDesc = tvDlvResultDesc;
        this.tvDlvUnit = tvDlvUnit;
        this.tvDlvValue = tvDlvValue;
        this.tvFSCNotrecord = tvFSCNotrecord;
        this.tvFSCResult = tvFSCResult;
        this.tvFSCResultDesc = tvFSCResultDesc;
        this.tvFSCUnit = tvFSCUnit;
        this.tvFSCValue = tvFSCValue;
        this.tvFUNCSNotrecord = tvFUNCSNotrecord;
        this.tvFUNCSResult = tvFUNCSResult;
        this.tvFUNCSResultDesc = tvFUNCSResultDesc;
        this.tvFUNCSUnit = tvFUNCSUnit;
        this.tvFUNCSValue = tvFUNCSValue;
        this.tvLivingindexNotrecord = tvLivingindexNotrecord;
        this.tvLivingindexResult = tvLivingindexResult;
        this.tvLivingindexResultDesc = tvLivingindexResultDesc;
        this.tvLivingindexValue = tvLivingindexValue;
        this.tvLivingrateNotrecord = tvLivingrateNotrecord;
        this.tvLivingrateResult = tvLivingrateResult;
        this.tvLivingrateResultDesc = tvLivingrateResultDesc;
        this.tvLivingrateUnit = tvLivingrateUnit;
        this.tvLivingrateValue = tvLivingrateValue;
        this.tvMSCNotrecord = tvMSCNotrecord;
        this.tvMSCResult = tvMSCResult;
        this.tvMSCResultDesc = tvMSCResultDesc;
        this.tvMSCUnit = tvMSCUnit;
        this.tvMSCValue = tvMSCValue;
        this.tvMlNotrecord = tvMlNotrecord;
        this.tvMlResult = tvMlResult;
        this.tvMlResultDesc = tvMlResultDesc;
        this.tvMlUnit = tvMlUnit;
        this.tvMlValue = tvMlValue;
        this.tvMsctotalNotrecord = tvMsctotalNotrecord;
        this.tvMsctotalResult = tvMsctotalResult;
        this.tvMsctotalUnit = tvMsctotalUnit;
        this.tvMsctotalValue = tvMsctotalValue;
        this.tvPHNotrecord = tvPHNotrecord;
        this.tvPHResult = tvPHResult;
        this.tvPHResultDesc = tvPHResultDesc;
        this.tvPHUnit = tvPHUnit;
        this.tvPHValue = tvPHValue;
        this.tvQWNotrecord = tvQWNotrecord;
        this.tvQWResult = tvQWResult;
        this.tvQWValue = tvQWValue;
        this.tvRBCNotrecord = tvRBCNotrecord;
        this.tvRBCResult = tvRBCResult;
        this.tvRBCResultDesc = tvRBCResultDesc;
        this.tvRBCUnit = tvRBCUnit;
        this.tvRBCValue = tvRBCValue;
        this.tvSpermCountAndMorphology = tvSpermCountAndMorphology;
        this.tvSpermMotility = tvSpermMotility;
        this.tvTotalNotrecord = tvTotalNotrecord;
        this.tvTotalResult = tvTotalResult;
        this.tvTotalResultDesc = tvTotalResultDesc;
        this.tvTotalUnit = tvTotalUnit;
        this.tvTotalValue = tvTotalValue;
        this.tvVOLNotrecord = tvVOLNotrecord;
        this.tvVOLResult = tvVOLResult;
        this.tvVOLResultDesc = tvVOLResultDesc;
        this.tvVOLUnit = tvVOLUnit;
        this.tvVOLValue = tvVOLValue;
        this.tvWBCNotrecord = tvWBCNotrecord;
        this.tvWBCResult = tvWBCResult;
        this.tvWBCResultDesc = tvWBCResultDesc;
        this.tvWBCUnit = tvWBCUnit;
        this.tvWBCValue = tvWBCValue;
        this.tvYHNotrecord = tvYHNotrecord;
        this.tvYHResult = tvYHResult;
        this.tvYHResultDesc = tvYHResultDesc;
        this.tvYHUnit = tvYHUnit;
        this.tvYHValue = tvYHValue;
        this.vLineAllResult = vLineAllResult;
    }

    /**
     * This satisfies ViewBinding.getRoot. The narrowed return type lets callers use
     * ViewPagerScrollView members without a cast, which is valid because bind already cast this
     * root. inflate returns a binding whose getRoot is the same view it added to the parent, if it
     * was asked to add one.
     */
    @Override
    @NonNull
    public ViewPagerScrollView getRoot() {
        return rootView;
    }

    /**
     * This convenience overload passes a null parent and attachToParent false, so the root comes
     * back detached. The inflater gets no parent from which to build the root's layout params.
     */
    @NonNull
    public static ItemSemenAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // Trace: inflate(inflater) calls inflate(inflater, null, false), which calls
        // inflater.inflate(R.layout.item_semen_analysis, null, false). The flag is false, so
        // addView is skipped and the inflated root goes straight to bind.
        return inflate(inflater, null, false);
    }

    /**
     * This overload always inflates without attaching, and attaches by hand afterwards when asked.
     * The parent can still shape the root's layout params, while bind always receives the layout's
     * own root. If attachToParent is true, parent must be non-null, because parent.addView is
     * called on it directly.
     */
    @NonNull
    public static ItemSemenAnalysisBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The hard-coded false matters here. With true, LayoutInflater returns the parent instead
        // of the inflated root, and bind would then cast and search the parent rather than this
        // layout's ViewPagerScrollView.
        View root = inflater.inflate(R.layout.item_semen_analysis, parent, false);
        if (attachToParent) {
            // The view is added to the parent before bind runs. If bind then throws for a missing
            // id, the inflated root has already been placed in the parent and no binding is
            // returned.
            parent.addView(root);
        }
        // All lookups happen in bind. inflate only produces the view, so a layout that lacks a
        // required id surfaces here as the same NullPointerException that bind throws.
        return bind(root);
    }

    /**
     * This turns an already inflated tree into a binding, so it also works on a view inflated
     * elsewhere, as long as the root is a ViewPagerScrollView holding every id below. Lookups run
     * in the same order as the fields, each result is checked before the next, and the constructor
     * runs only after all checks pass. A missing id gives the NullPointerException built after the
     * block. A root of another class, or a found view of an unexpected class, gives a
     * ClassCastException instead.
     */
    @NonNull
    public static ItemSemenAnalysisBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing ends the block
        // and its resource name is reported.
        int id;
        // id is declared outside the labeled block so that its last value is still in scope after
        // a break. That value is what gets turned into a resource name below. The label missingId
        // and the later String local with the same name do not clash, because Java keeps labels
        // and variables in separate namespaces.
        missingId: {
            // Example trace: the layout has ad_display but not btn_next. The first check passes,
            // id is set to R.id.btn_next, findChildViewById returns null, and break leaves the
            // block with id still equal to R.id.btn_next. The thrown message then ends with the
            // resource name for id/btn_next.
            id = R.id.ad_display;
            // findChildViewById is generic, so the declared type here decides the cast. A view of
            // some other class at R.id.ad_display throws ClassCastException on this assignment
            // rather than returning null. The search walks the root's direct children in order and
            // returns the first match, so with duplicate ids the copy under the earliest child
            // wins.
            AutoScrollADDisplayer adDisplay = ViewBindings.findChildViewById(rootView, id);
            if (adDisplay == null) {
                // break skips every remaining lookup, so when several ids are absent only the
                // first one in this order is reported.
                break missingId;
            }

            id = R.id.btn_next;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_pre;
            ImageButton btnPre = ViewBindings.findChildViewById(rootView, id);
            if (btnPre == null) {
                break missingId;
            }

            // The three fl_* lookups run before any ll_* lookup because lookups follow field-name
            // order. A missing fl_ id is therefore reported ahead of any missing ll_ id.
            id = R.id.fl_base_info;
            FrameLayout flBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (flBaseInfo == null) {
                break missingId;
            }

            id = R.id.fl_sperm_count_and_morphology;
            FrameLayout flSpermCountAndMorphology = ViewBindings.findChildViewById(rootView, id);
            if (flSpermCountAndMorphology == null) {
                break missingId;
            }

            id = R.id.fl_sperm_motility;
            FrameLayout flSpermMotility = ViewBindings.findChildViewById(rootView, id);
            if (flSpermMotility == null) {
                break missingId;
            }

            id = R.id.iv_head_tip;
            ImageView ivHeadTip = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadTip == null) {
                break missingId;
            }

            id = R.id.iv_isnew;
            ImageView ivIsnew = ViewBindings.findChildViewById(rootView, id);
            if (ivIsnew == null) {
                break missingId;
            }

            // Id spellings mix case: ll_ABS_value keeps the uppercase prefix, while
            // ll_abnormalrate_value is all lowercase. Each R.id constant must match the layout's
            // spelling exactly, so changing the case of an id in the layout breaks its lookup
            // here.
            id = R.id.ll_ABS_value;
            LinearLayout llABSValue = ViewBindings.findChildViewById(rootView, id);
            if (llABSValue == null) {
                break missingId;
            }

            id = R.id.ll_abnormalrate_value;
            LinearLayout llAbnormalrateValue = ViewBindings.findChildViewById(rootView, id);
            if (llAbnormalrateValue == null) {
                break missingId;
            }

            id = R.id.ll_alv_value;
            LinearLayout llAlvValue = ViewBindings.findChildViewById(rootView, id);
            if (llAlvValue == null) {
                break missingId;
            }

            id = R.id.ll_base_info;
            LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBaseInfo == null) {
                break missingId;
            }

            id = R.id.ll_blv_value;
            LinearLayout llBlvValue = ViewBindings.findChildViewById(rootView, id);
            if (llBlvValue == null) {
                break missingId;
            }

            id = R.id.ll_clv_value;
            LinearLayout llClvValue = ViewBindings.findChildViewById(rootView, id);
            if (llClvValue == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_density_value;
            LinearLayout llDensityValue = ViewBindings.findChildViewById(rootView, id);
            if (llDensityValue == null) {
                break missingId;
            }

            id = R.id.ll_detectedtotal_value;
            LinearLayout llDetectedtotalValue = ViewBindings.findChildViewById(rootView, id);
            if (llDetectedtotalValue == null) {
                break missingId;
            }

            id = R.id.ll_dlv_value;
            LinearLayout llDlvValue = ViewBindings.findChildViewById(rootView, id);
            if (llDlvValue == null) {
                break missingId;
            }

            // The view at R.id.ll_export_head is found as a plain View, because the field stores
            // the nested binding rather than this view. The only check made here is that it is
            // non-null. The view is then passed to HormoneExportHeadBinding.bind.
            id = R.id.ll_export_head;
            View llExportHead = ViewBindings.findChildViewById(rootView, id);
            if (llExportHead == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups, so whatever it does with a
            // malformed included layout happens before ll_FSC_value and every later id are
            // checked.
            HormoneExportHeadBinding binding_llExportHead = HormoneExportHeadBinding.bind(llExportHead);

            id = R.id.ll_FSC_value;
            LinearLayout llFSCValue = ViewBindings.findChildViewById(rootView, id);
            if (llFSCValue == null) {
                break missingId;
            }

            id = R.id.ll_FUNCS_value;
            LinearLayout llFUNCSValue = ViewBindings.findChildViewById(rootView, id);
            if (llFUNCSValue == null) {
                break missingId;
            }

            // This uses the same two steps as ll_export_head: a null check on the view at
            // R.id.ll_gohealth_head, then GoHealthHeadBinding.bind. The result of that call, not
            // the view, is what the constructor receives.
            id = R.id.ll_gohealth_head;
            View llGohealthHead = ViewBindings.findChildViewById(rootView, id);
            if (llGohealthHead == null) {
                break missingId;
            }
            GoHealthHeadBinding binding_llGohealthHead = GoHealthHeadBinding.bind(llGohealthHead);

            // Livingrate has a Value container but Livingindex does not. There is no
            // ll_livingindex_value lookup anywhere in this method, even though
            // rang_livingindex_indicator is looked up later.
            id = R.id.ll_livingrate_value;
            LinearLayout llLivingrateValue = ViewBindings.findChildViewById(rootView, id);
            if (llLivingrateValue == null) {
                break missingId;
            }

            id = R.id.ll_MSC_value;
            LinearLayout llMSCValue = ViewBindings.findChildViewById(rootView, id);
            if (llMSCValue == null) {
                break missingId;
            }

            // Ml gets a Value container and, later, all five TextViews, but no rang_ml_indicator
            // lookup follows in the indicator run.
            id = R.id.ll_ml_value;
            LinearLayout llMlValue = ViewBindings.findChildViewById(rootView, id);
            if (llMlValue == null) {
                break missingId;
            }

            id = R.id.ll_msctotal_value;
            LinearLayout llMsctotalValue = ViewBindings.findChildViewById(rootView, id);
            if (llMsctotalValue == null) {
                break missingId;
            }

            id = R.id.ll_PH_value;
            LinearLayout llPHValue = ViewBindings.findChildViewById(rootView, id);
            if (llPHValue == null) {
                break missingId;
            }

            id = R.id.ll_RBC_value;
            LinearLayout llRBCValue = ViewBindings.findChildViewById(rootView, id);
            if (llRBCValue == null) {
                break missingId;
            }

            id = R.id.ll_sperm_count_and_morphology;
            LinearLayout llSpermCountAndMorphology = ViewBindings.findChildViewById(rootView, id);
            if (llSpermCountAndMorphology == null) {
                break missingId;
            }

            id = R.id.ll_sperm_motility;
            LinearLayout llSpermMotility = ViewBindings.findChildViewById(rootView, id);
            if (llSpermMotility == null) {
                break missingId;
            }

            id = R.id.ll_total_value;
            LinearLayout llTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (llTotalValue == null) {
                break missingId;
            }

            id = R.id.ll_VOL_value;
            LinearLayout llVOLValue = ViewBindings.findChildViewById(rootView, id);
            if (llVOLValue == null) {
                break missingId;
            }

            id = R.id.ll_WBC_value;
            LinearLayout llWBCValue = ViewBindings.findChildViewById(rootView, id);
            if (llWBCValue == null) {
                break missingId;
            }

            id = R.id.ll_YH_value;
            LinearLayout llYHValue = ViewBindings.findChildViewById(rootView, id);
            if (llYHValue == null) {
                break missingId;
            }

            // The indicator lookups begin here, and each found view must be a RangeIndicatorView
            // from com.evnotra.crazy.views.rangeindicatorview. Groups without an indicator id are
            // simply absent from this run, which is why it has fewer steps than the row run below.
            id = R.id.rang_ABS_indicator;
            RangeIndicatorView rangABSIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangABSIndicator == null) {
                break missingId;
            }

            id = R.id.rang_abnormalrate_indicator;
            RangeIndicatorView rangAbnormalrateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangAbnormalrateIndicator == null) {
                break missingId;
            }

            id = R.id.rang_alv_indicator;
            RangeIndicatorView rangAlvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangAlvIndicator == null) {
                break missingId;
            }

            id = R.id.rang_density_indicator;
            RangeIndicatorView rangDensityIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangDensityIndicator == null) {
                break missingId;
            }

            id = R.id.rang_dlv_indicator;
            RangeIndicatorView rangDlvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangDlvIndicator == null) {
                break missingId;
            }

            id = R.id.rang_FSC_indicator;
            RangeIndicatorView rangFSCIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangFSCIndicator == null) {
                break missingId;
            }

            id = R.id.rang_FUNCS_indicator;
            RangeIndicatorView rangFUNCSIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangFUNCSIndicator == null) {
                break missingId;
            }

            id = R.id.rang_livingindex_indicator;
            RangeIndicatorView rangLivingindexIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangLivingindexIndicator == null) {
                break missingId;
            }

            id = R.id.rang_livingrate_indicator;
            RangeIndicatorView rangLivingrateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangLivingrateIndicator == null) {
                break missingId;
            }

            id = R.id.rang_MSC_indicator;
            RangeIndicatorView rangMSCIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangMSCIndicator == null) {
                break missingId;
            }

            id = R.id.rang_PH_indicator;
            RangeIndicatorView rangPHIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangPHIndicator == null) {
                break missingId;
            }

            id = R.id.rang_RBC_indicator;
            RangeIndicatorView rangRBCIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangRBCIndicator == null) {
                break missingId;
            }

            // rang_total_indicator belongs to the Total group only. Detectedtotal and Msctotal
            // have no indicator lookup of their own, so they cannot share this one.
            id = R.id.rang_total_indicator;
            RangeIndicatorView rangTotalIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangTotalIndicator == null) {
                break missingId;
            }

            id = R.id.rang_VOL_indicator;
            RangeIndicatorView rangVOLIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangVOLIndicator == null) {
                break missingId;
            }

            id = R.id.rang_WBC_indicator;
            RangeIndicatorView rangWBCIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangWBCIndicator == null) {
                break missingId;
            }

            id = R.id.rang_YH_indicator;
            RangeIndicatorView rangYHIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rangYHIndicator == null) {
                break missingId;
            }

            // The row lookups follow field names in character order, so uppercase prefixes come
            // first: rl_ABS, rl_AGGL1 and rl_APPR1 precede rl_abnormalrate. This matches the field
            // list and the constructor parameters, which lets a new row be slotted into all three
            // at the same position.
            id = R.id.rl_ABS;
            RelativeLayout rlABS = ViewBindings.findChildViewById(rootView, id);
            if (rlABS == null) {
                break missingId;
            }

            id = R.id.rl_AGGL1;
            RelativeLayout rlAGGL1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAGGL1 == null) {
                break missingId;
            }

            id = R.id.rl_APPR1;
            RelativeLayout rlAPPR1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAPPR1 == null) {
                break missingId;
            }

            id = R.id.rl_abnormalrate;
            RelativeLayout rlAbnormalrate = ViewBindings.findChildViewById(rootView, id);
            if (rlAbnormalrate == null) {
                break missingId;
            }

            id = R.id.rl_alv;
            RelativeLayout rlAlv = ViewBindings.findChildViewById(rootView, id);
            if (rlAlv == null) {
                break missingId;
            }

            id = R.id.rl_blv;
            RelativeLayout rlBlv = ViewBindings.findChildViewById(rootView, id);
            if (rlBlv == null) {
                break missingId;
            }

            id = R.id.rl_clv;
            RelativeLayout rlClv = ViewBindings.findChildViewById(rootView, id);
            if (rlClv == null) {
                break missingId;
            }

            id = R.id.rl_density;
            RelativeLayout rlDensity = ViewBindings.findChildViewById(rootView, id);
            if (rlDensity == null) {
                break missingId;
            }

            id = R.id.rl_detectedtotal;
            RelativeLayout rlDetectedtotal = ViewBindings.findChildViewById(rootView, id);
            if (rlDetectedtotal == null) {
                break missingId;
            }

            id = R.id.rl_dlv;
            RelativeLayout rlDlv = ViewBindings.findChildViewById(rootView, id);
            if (rlDlv == null) {
                break missingId;
            }

            id = R.id.rl_FSC;
            RelativeLayout rlFSC = ViewBindings.findChildViewById(rootView, id);
            if (rlFSC == null) {
                break missingId;
            }

            id = R.id.rl_FUNCS;
            RelativeLayout rlFUNCS = ViewBindings.findChildViewById(rootView, id);
            if (rlFUNCS == null) {
                break missingId;
            }

            id = R.id.rl_livingindex;
            RelativeLayout rlLivingindex = ViewBindings.findChildViewById(rootView, id);
            if (rlLivingindex == null) {
                break missingId;
            }

            id = R.id.rl_livingrate;
            RelativeLayout rlLivingrate = ViewBindings.findChildViewById(rootView, id);
            if (rlLivingrate == null) {
                break missingId;
            }

            id = R.id.rl_MSC;
            RelativeLayout rlMSC = ViewBindings.findChildViewById(rootView, id);
            if (rlMSC == null) {
                break missingId;
            }

            id = R.id.rl_ml;
            RelativeLayout rlMl = ViewBindings.findChildViewById(rootView, id);
            if (rlMl == null) {
                break missingId;
            }

            id = R.id.rl_msctotal;
            RelativeLayout rlMsctotal = ViewBindings.findChildViewById(rootView, id);
            if (rlMsctotal == null) {
                break missingId;
            }

            id = R.id.rl_PH;
            RelativeLayout rlPH = ViewBindings.findChildViewById(rootView, id);
            if (rlPH == null) {
                break missingId;
            }

            id = R.id.rl_QW;
            RelativeLayout rlQW = ViewBindings.findChildViewById(rootView, id);
            if (rlQW == null) {
                break missingId;
            }

            id = R.id.rl_RBC;
            RelativeLayout rlRBC = ViewBindings.findChildViewById(rootView, id);
            if (rlRBC == null) {
                break missingId;
            }

            id = R.id.rl_title_real;
            RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleReal == null) {
                break missingId;
            }

            id = R.id.rl_total;
            RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
            if (rlTotal == null) {
                break missingId;
            }

            id = R.id.rl_VOL;
            RelativeLayout rlVOL = ViewBindings.findChildViewById(rootView, id);
            if (rlVOL == null) {
                break missingId;
            }

            id = R.id.rl_WBC;
            RelativeLayout rlWBC = ViewBindings.findChildViewById(rootView, id);
            if (rlWBC == null) {
                break missingId;
            }

            id = R.id.rl_YH;
            RelativeLayout rlYH = ViewBindings.findChildViewById(rootView, id);
            if (rlYH == null) {
                break missingId;
            }

            // This step has no lookup and no null check; the root itself is cast. A root of
            // another class fails here with ClassCastException, after all earlier lookups have
            // passed, rather than through the missing-id path. id still holds the previous id but
            // plays no part in this failure.
            ViewPagerScrollView svContent = (ViewPagerScrollView) rootView;

            // The TextView lookups run group by group, in Notrecord, Result, ResultDesc, Unit,
            // Value order, with absent members skipped. A group's TextViews are therefore checked
            // well after its Value container, indicator and row.
            id = R.id.tv_ABS_notrecord;
            TextView tvABSNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvABSNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_ABS_result;
            TextView tvABSResult = ViewBindings.findChildViewById(rootView, id);
            if (tvABSResult == null) {
                break missingId;
            }

            id = R.id.tv_ABS_result_desc;
            TextView tvABSResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvABSResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_ABS_unit;
            TextView tvABSUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvABSUnit == null) {
                break missingId;
            }

            id = R.id.tv_ABS_value;
            TextView tvABSValue = ViewBindings.findChildViewById(rootView, id);
            if (tvABSValue == null) {
                break missingId;
            }

            // AGGL1 and APPR1 each add four TextViews, going straight from ResultDesc to Value
            // with no Unit. Neither group had a Value container or an indicator earlier in this
            // method.
            id = R.id.tv_AGGL1_notrecord;
            TextView tvAGGL1Notrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAGGL1Notrecord == null) {
                break missingId;
            }

            id = R.id.tv_AGGL1_result;
            TextView tvAGGL1Result = ViewBindings.findChildViewById(rootView, id);
            if (tvAGGL1Result == null) {
                break missingId;
            }

            id = R.id.tv_AGGL1_result_desc;
            TextView tvAGGL1ResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAGGL1ResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_AGGL1_value;
            TextView tvAGGL1Value = ViewBindings.findChildViewById(rootView, id);
            if (tvAGGL1Value == null) {
                break missingId;
            }

            id = R.id.tv_APPR1_notrecord;
            TextView tvAPPR1Notrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAPPR1Notrecord == null) {
                break missingId;
            }

            id = R.id.tv_APPR1_result;
            TextView tvAPPR1Result = ViewBindings.findChildViewById(rootView, id);
            if (tvAPPR1Result == null) {
                break missingId;
            }

            id = R.id.tv_APPR1_result_desc;
            TextView tvAPPR1ResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAPPR1ResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_APPR1_value;
            TextView tvAPPR1Value = ViewBindings.findChildViewById(rootView, id);
            if (tvAPPR1Value == null) {
                break missingId;
            }

            id = R.id.tv_abnormalrate_notrecord;
            TextView tvAbnormalrateNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalrateNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_abnormalrate_result;
            TextView tvAbnormalrateResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalrateResult == null) {
                break missingId;
            }

            id = R.id.tv_abnormalrate_result_desc;
            TextView tvAbnormalrateResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalrateResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_abnormalrate_unit;
            TextView tvAbnormalrateUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalrateUnit == null) {
                break missingId;
            }

            id = R.id.tv_abnormalrate_value;
            TextView tvAbnormalrateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalrateValue == null) {
                break missingId;
            }

            // tv_all_result and tv_all_result_title fall between the Abnormalrate and Alv groups
            // only because of name order. They get the same required-view check as the rest.
            id = R.id.tv_all_result;
            TextView tvAllResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAllResult == null) {
                break missingId;
            }

            id = R.id.tv_all_result_title;
            TextView tvAllResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAllResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_alv_notrecord;
            TextView tvAlvNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAlvNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_alv_result;
            TextView tvAlvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAlvResult == null) {
                break missingId;
            }

            id = R.id.tv_alv_result_desc;
            TextView tvAlvResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAlvResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_alv_unit;
            TextView tvAlvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAlvUnit == null) {
                break missingId;
            }

            id = R.id.tv_alv_value;
            TextView tvAlvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAlvValue == null) {
                break missingId;
            }

            id = R.id.tv_base_info;
            TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseInfo == null) {
                break missingId;
            }

            id = R.id.tv_blv_notrecord;
            TextView tvBlvNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvBlvNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_blv_result;
            TextView tvBlvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvBlvResult == null) {
                break missingId;
            }

            id = R.id.tv_blv_result_desc;
            TextView tvBlvResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBlvResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_blv_unit;
            TextView tvBlvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBlvUnit == null) {
                break missingId;
            }

            id = R.id.tv_blv_value;
            TextView tvBlvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBlvValue == null) {
                break missingId;
            }

            // tv_check_date is required like every other id. A layout variant without it fails
            // bind here even if no caller ever uses tvCheckDate.
            id = R.id.tv_check_date;
            TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckDate == null) {
                break missingId;
            }

            // Clv has four TextViews: there is no ResultDesc, so Unit follows Result directly.
            // Detectedtotal and Msctotal below have the same four-view shape.
            id = R.id.tv_clv_notrecord;
            TextView tvClvNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvClvNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_clv_result;
            TextView tvClvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvClvResult == null) {
                break missingId;
            }

            id = R.id.tv_clv_unit;
            TextView tvClvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvClvUnit == null) {
                break missingId;
            }

            id = R.id.tv_clv_value;
            TextView tvClvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvClvValue == null) {
                break missingId;
            }

            // This is the only camelCase id in the method, so the layout must spell it exactly as
            // tvConfigBtn. The view found there must also be a BZRoundTextView, or the assignment
            // throws.
            id = R.id.tvConfigBtn;
            BZRoundTextView tvConfigBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigBtn == null) {
                break missingId;
            }

            id = R.id.tv_density_notrecord;
            TextView tvDensityNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvDensityNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_density_result;
            TextView tvDensityResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDensityResult == null) {
                break missingId;
            }

            id = R.id.tv_density_result_desc;
            TextView tvDensityResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDensityResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_density_unit;
            TextView tvDensityUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDensityUnit == null) {
                break missingId;
            }

            id = R.id.tv_density_value;
            TextView tvDensityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDensityValue == null) {
                break missingId;
            }

            id = R.id.tv_detectedtotal_notrecord;
            TextView tvDetectedtotalNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectedtotalNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_detectedtotal_result;
            TextView tvDetectedtotalResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectedtotalResult == null) {
                break missingId;
            }

            id = R.id.tv_detectedtotal_unit;
            TextView tvDetectedtotalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectedtotalUnit == null) {
                break missingId;
            }

            id = R.id.tv_detectedtotal_value;
            TextView tvDetectedtotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectedtotalValue == null) {
                break missingId;
            }

            id = R.id.tv_dlv_notrecord;
            TextView tvDlvNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvDlvNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_dlv_result;
            TextView tvDlvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDlvResult == null) {
                break missingId;
            }

            id = R.id.tv_dlv_result_desc;
            TextView tvDlvResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDlvResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_dlv_unit;
            TextView tvDlvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDlvUnit == null) {
                break missingId;
            }

            id = R.id.tv_dlv_value;
            TextView tvDlvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDlvValue == null) {
                break missingId;
            }

            id = R.id.tv_FSC_notrecord;
            TextView tvFSCNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvFSCNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_FSC_result;
            TextView tvFSCResult = ViewBindings.findChildViewById(rootView, id);
            if (tvFSCResult == null) {
                break missingId;
            }

            id = R.id.tv_FSC_result_desc;
            TextView tvFSCResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFSCResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_FSC_unit;
            TextView tvFSCUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvFSCUnit == null) {
                break missingId;
            }

            id = R.id.tv_FSC_value;
            TextView tvFSCValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFSCValue == null) {
                break missingId;
            }

            id = R.id.tv_FUNCS_notrecord;
            TextView tvFUNCSNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvFUNCSNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_FUNCS_result;
            TextView tvFUNCSResult = ViewBindings.findChildViewById(rootView, id);
            if (tvFUNCSResult == null) {
                break missingId;
            }

            id = R.id.tv_FUNCS_result_desc;
            TextView tvFUNCSResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFUNCSResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_FUNCS_unit;
            TextView tvFUNCSUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvFUNCSUnit == null) {
                break missingId;
            }

            id = R.id.tv_FUNCS_value;
            TextView tvFUNCSValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFUNCSValue == null) {
                break missingId;
            }

            // Livingindex has no Unit TextView, so Value follows ResultDesc directly. This matches
            // its missing Value container and gives it four TextViews.
            id = R.id.tv_livingindex_notrecord;
            TextView tvLivingindexNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingindexNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_livingindex_result;
            TextView tvLivingindexResult = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingindexResult == null) {
                break missingId;
            }

            id = R.id.tv_livingindex_result_desc;
            TextView tvLivingindexResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingindexResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_livingindex_value;
            TextView tvLivingindexValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingindexValue == null) {
                break missingId;
            }

            id = R.id.tv_livingrate_notrecord;
            TextView tvLivingrateNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingrateNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_livingrate_result;
            TextView tvLivingrateResult = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingrateResult == null) {
                break missingId;
            }

            id = R.id.tv_livingrate_result_desc;
            TextView tvLivingrateResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingrateResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_livingrate_unit;
            TextView tvLivingrateUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingrateUnit == null) {
                break missingId;
            }

            id = R.id.tv_livingrate_value;
            TextView tvLivingrateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingrateValue == null) {
                break missingId;
            }

            id = R.id.tv_MSC_notrecord;
            TextView tvMSCNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvMSCNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_MSC_result;
            TextView tvMSCResult = ViewBindings.findChildViewById(rootView, id);
            if (tvMSCResult == null) {
                break missingId;
            }

            id = R.id.tv_MSC_result_desc;
            TextView tvMSCResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMSCResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_MSC_unit;
            TextView tvMSCUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMSCUnit == null) {
                break missingId;
            }

            id = R.id.tv_MSC_value;
            TextView tvMSCValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMSCValue == null) {
                break missingId;
            }

            id = R.id.tv_ml_notrecord;
            TextView tvMlNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvMlNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_ml_result;
            TextView tvMlResult = ViewBindings.findChildViewById(rootView, id);
            if (tvMlResult == null) {
                break missingId;
            }

            id = R.id.tv_ml_result_desc;
            TextView tvMlResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMlResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_ml_unit;
            TextView tvMlUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMlUnit == null) {
                break missingId;
            }

            id = R.id.tv_ml_value;
            TextView tvMlValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMlValue == null) {
                break missingId;
            }

            id = R.id.tv_msctotal_notrecord;
            TextView tvMsctotalNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvMsctotalNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_msctotal_result;
            TextView tvMsctotalResult = ViewBindings.findChildViewById(rootView, id);
            if (tvMsctotalResult == null) {
                break missingId;
            }

            id = R.id.tv_msctotal_unit;
            TextView tvMsctotalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMsctotalUnit == null) {
                break missingId;
            }

            id = R.id.tv_msctotal_value;
            TextView tvMsctotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMsctotalValue == null) {
                break missingId;
            }

            id = R.id.tv_PH_notrecord;
            TextView tvPHNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvPHNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_PH_result;
            TextView tvPHResult = ViewBindings.findChildViewById(rootView, id);
            if (tvPHResult == null) {
                break missingId;
            }

            id = R.id.tv_PH_result_desc;
            TextView tvPHResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPHResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_PH_unit;
            TextView tvPHUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPHUnit == null) {
                break missingId;
            }

            id = R.id.tv_PH_value;
            TextView tvPHValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPHValue == null) {
                break missingId;
            }

            // QW ends with three TextViews, Notrecord, Result and Value, the fewest of any group.
            // Value follows Result directly.
            id = R.id.tv_QW_notrecord;
            TextView tvQWNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvQWNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_QW_result;
            TextView tvQWResult = ViewBindings.findChildViewById(rootView, id);
            if (tvQWResult == null) {
                break missingId;
            }

            id = R.id.tv_QW_value;
            TextView tvQWValue = ViewBindings.findChildViewById(rootView, id);
            if (tvQWValue == null) {
                break missingId;
            }

            id = R.id.tv_RBC_notrecord;
            TextView tvRBCNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRBCNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_RBC_result;
            TextView tvRBCResult = ViewBindings.findChildViewById(rootView, id);
            if (tvRBCResult == null) {
                break missingId;
            }

            id = R.id.tv_RBC_result_desc;
            TextView tvRBCResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRBCResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_RBC_unit;
            TextView tvRBCUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvRBCUnit == null) {
                break missingId;
            }

            id = R.id.tv_RBC_value;
            TextView tvRBCValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRBCValue == null) {
                break missingId;
            }

            id = R.id.tv_sperm_count_and_morphology;
            TextView tvSpermCountAndMorphology = ViewBindings.findChildViewById(rootView, id);
            if (tvSpermCountAndMorphology == null) {
                break missingId;
            }

            id = R.id.tv_sperm_motility;
            TextView tvSpermMotility = ViewBindings.findChildViewById(rootView, id);
            if (tvSpermMotility == null) {
                break missingId;
            }

            id = R.id.tv_total_notrecord;
            TextView tvTotalNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_total_result;
            TextView tvTotalResult = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalResult == null) {
                break missingId;
            }

            id = R.id.tv_total_result_desc;
            TextView tvTotalResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_total_unit;
            TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalUnit == null) {
                break missingId;
            }

            id = R.id.tv_total_value;
            TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalValue == null) {
                break missingId;
            }

            id = R.id.tv_VOL_notrecord;
            TextView tvVOLNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvVOLNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_VOL_result;
            TextView tvVOLResult = ViewBindings.findChildViewById(rootView, id);
            if (tvVOLResult == null) {
                break missingId;
            }

            id = R.id.tv_VOL_result_desc;
            TextView tvVOLResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVOLResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_VOL_unit;
            TextView tvVOLUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVOLUnit == null) {
                break missingId;
            }

            id = R.id.tv_VOL_value;
            TextView tvVOLValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVOLValue == null) {
                break missingId;
            }

            id = R.id.tv_WBC_notrecord;
            TextView tvWBCNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvWBCNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_WBC_result;
            TextView tvWBCResult = ViewBindings.findChildViewById(rootView, id);
            if (tvWBCResult == null) {
                break missingId;
            }

            id = R.id.tv_WBC_result_desc;
            TextView tvWBCResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWBCResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_WBC_unit;
            TextView tvWBCUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWBCUnit == null) {
                break missingId;
            }

            id = R.id.tv_WBC_value;
            TextView tvWBCValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWBCValue == null) {
                break missingId;
            }

            id = R.id.tv_YH_notrecord;
            TextView tvYHNotrecord = ViewBindings.findChildViewById(rootView, id);
            if (tvYHNotrecord == null) {
                break missingId;
            }

            id = R.id.tv_YH_result;
            TextView tvYHResult = ViewBindings.findChildViewById(rootView, id);
            if (tvYHResult == null) {
                break missingId;
            }

            id = R.id.tv_YH_result_desc;
            TextView tvYHResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvYHResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_YH_unit;
            TextView tvYHUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvYHUnit == null) {
                break missingId;
            }

            id = R.id.tv_YH_value;
            TextView tvYHValue = ViewBindings.findChildViewById(rootView, id);
            if (tvYHValue == null) {
                break missingId;
            }

            // This is the final check. Once it passes, no failure path remains in this block
            // before the constructor call.
            id = R.id.v_line_all_result;
            View vLineAllResult = ViewBindings.findChildViewById(rootView, id);
            if (vLineAllResult == null) {
                break missingId;
            }

            // Arguments are passed in constructor-parameter order: the cast root first, then the
            // found views, with the two nested binding objects standing in for the raw
            // ll_export_head and ll_gohealth_head views. The root appears twice, here as the first
            // argument and again as svContent.
            return new ItemSemenAnalysisBinding((ViewPagerScrollView) rootView, adDisplay, btnNext,
                    btnPre, flBaseInfo, flSpermCountAndMorphology, flSpermMotility, ivHeadTip,
                    ivIsnew, llABSValue, llAbnormalrateValue, llAlvValue, llBaseInfo, llBlvValue,
                    llClvValue, llContent, llDensityValue, llDetectedtotalValue, llDlvValue,
                    binding_llExportHead, llFSCValue, llFUNCSValue, binding_llGohealthHead,
                    llLivingrateValue, llMSCValue, llMlValue, llMsctotalValue, llPHValue,
                    llRBCValue, llSpermCountAndMorphology, llSpermMotility, llTotalValue,
                    llVOLValue, llWBCValue, llYHValue, rangABSIndicator, rangAbnormalrateIndicator,
                    rangAlvIndicator, rangDensityIndicator, rangDlvIndicator, rangFSCIndicator,
                    rangFUNCSIndicator, rangLivingindexIndicator, rangLivingrateIndicator,
                    rangMSCIndicator, rangPHIndicator, rangRBCIndicator, rangTotalIndicator,
                    rangVOLIndicator, rangWBCIndicator, rangYHIndicator, rlABS, rlAGGL1, rlAPPR1,
                    rlAbnormalrate, rlAlv, rlBlv, rlClv, rlDensity, rlDetectedtotal, rlDlv, rlFSC,
                    rlFUNCS, rlLivingindex, rlLivingrate, rlMSC, rlMl, rlMsctotal, rlPH, rlQW,
                    rlRBC, rlTitleReal, rlTotal, rlVOL, rlWBC, rlYH, svContent, tvABSNotrecord,
                    tvABSResult, tvABSResultDesc, tvABSUnit, tvABSValue, tvAGGL1Notrecord,
                    tvAGGL1Result, tvAGGL1ResultDesc, tvAGGL1Value, tvAPPR1Notrecord,
                    tvAPPR1Result, tvAPPR1ResultDesc, tvAPPR1Value, tvAbnormalrateNotrecord,
                    tvAbnormalrateResult, tvAbnormalrateResultDesc, tvAbnormalrateUnit,
                    tvAbnormalrateValue, tvAllResult, tvAllResultTitle, tvAlvNotrecord,
                    tvAlvResult, tvAlvResultDesc, tvAlvUnit, tvAlvValue, tvBaseInfo,
                    tvBlvNotrecord, tvBlvResult, tvBlvResultDesc, tvBlvUnit, tvBlvValue,
                    tvCheckDate, tvClvNotrecord, tvClvResult, tvClvUnit, tvClvValue, tvConfigBtn,
                    tvDensityNotrecord, tvDensityResult, tvDensityResultDesc, tvDensityUnit,
                    tvDensityValue, tvDetectedtotalNotrecord, tvDetectedtotalResult,
                    tvDetectedtotalUnit, tvDetectedtotalValue, tvDlvNotrecord, tvDlvResult,
                    tvDlvResultDesc, tvDlvUnit, tvDlvValue, tvFSCNotrecord, tvFSCResult,
                    tvFSCResultDesc, tvFSCUnit, tvFSCValue, tvFUNCSNotrecord, tvFUNCSResult,
                    tvFUNCSResultDesc, tvFUNCSUnit, tvFUNCSValue, tvLivingindexNotrecord,
                    tvLivingindexResult, tvLivingindexResultDesc, tvLivingindexValue,
                    tvLivingrateNotrecord, tvLivingrateResult, tvLivingrateResultDesc,
                    tvLivingrateUnit, tvLivingrateValue, tvMSCNotrecord, tvMSCResult,
                    tvMSCResultDesc, tvMSCUnit, tvMSCValue, tvMlNotrecord, tvMlResult,
                    tvMlResultDesc, tvMlUnit, tvMlValue, tvMsctotalNotrecord, tvMsctotalResult,
                    tvMsctotalUnit, tvMsctotalValue, tvPHNotrecord, tvPHResult, tvPHResultDesc,
                    tvPHUnit, tvPHValue, tvQWNotrecord, tvQWResult, tvQWValue, tvRBCNotrecord,
                    tvRBCResult, tvRBCResultDesc, tvRBCUnit, tvRBCValue, tvSpermCountAndMorphology,
                    tvSpermMotility, tvTotalNotrecord, tvTotalResult, tvTotalResultDesc,
                    tvTotalUnit, tvTotalValue, tvVOLNotrecord, tvVOLResult, tvVOLResultDesc,
                    tvVOLUnit, tvVOLValue, tvWBCNotrecord, tvWBCResult, tvWBCResultDesc,
                    tvWBCUnit, tvWBCValue, tvYHNotrecord, tvYHResult, tvYHResultDesc, tvYHUnit,
                    tvYHValue, vLineAllResult);
        }
        // This point is reached only by a break, with id holding the first missing id.
        // getResourceName turns it into package:type/entry form; for example, a missing btn_pre
        // gives a name ending in id/btn_pre.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never receive a partly built
        // binding. The message carries only the first absent name, so once that id exists, the
        // next run can stop at the next absent one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
