/*
 * Connects NewWifeFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id, stores it in a fragment field, and points clickable views at one shared listener
 * that forwards to the fragment's onClick. Views that receive that listener are also kept in this
 * object so unbind can detach them later. The binder is created on the UI thread once the layout
 * exists, and unbind may run only once, when the fragment drops its views.
 */
package com.evnotra.crazy.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import com.evnotra.crazy.fragments.ScrollCoordinatorLayout;
import com.evnotra.crazy.views.AutoScrollADDisplayer2;
import com.evnotra.crazy.views.FlipTextView;
import com.evnotra.crazy.views.HorizontalCenterScrollView;
import com.evnotra.crazy.views.PregnancyChangeView;
import com.evnotra.crazy.views.PreparePregnancyView;
import com.evnotra.crazy.views.RecoverStageHomeEnterView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.google.android.material.appbar.AppBarLayout;

public class NewWifeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public NewWifeFragment target;

    /**
     * Views holding the shared click listener, kept here so unbind can remove it. Two of them, for
     * iv_wife_sign and iv_wife_pregnancy, exist only here because the fragment has no field for
     * them.
     */
    public View viewLlCalNodataNew;
    public View viewLlScjs;
    public View viewIvWifeSign;
    public View viewLlCalNew;
    public View viewBtnBabyDownload;
    public View viewIbWifePost;
    public View viewTvNewWifeSearch;
    public View viewTvNewWifeSearchTwo;
    public View viewIvWifePregnancy;
    public View viewTvWifeSearch;
    public View viewTvRecommendBackSearch;

    /**
     * Requires source to already contain every listed id: each lookup uses ButterKnife's required
     * variant, which throws IllegalStateException naming the field text passed as the third
     * argument when an id is missing or has the wrong view type. Adding an id here without adding
     * it to the layout therefore breaks fragment creation.
     */
    @UiThread
    public NewWifeFragment_ViewBinding(final NewWifeFragment target, View source) {
        this.target = target;

        // A single listener serves all clickable views; ButterKnife's debouncing base class drops
        // clicks that follow another too quickly, so rapid repeated taps do not each reach the
        // fragment.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click arrives here with the clicked view, so the fragment's onClick
                // tells the views apart by that view.
                target.onClick(v);
            }
        };
        // Reused for each clickable view: the raw View is needed both to attach the listener and
        // to remember it for unbind.
        View view;
        target.mRlWifeRoot = Utils.findRequiredViewAsType(source, R.id.rl_wife_root, "field 'mRlWifeRoot'", RelativeLayout.class);
        target.pcvView = Utils.findRequiredViewAsType(source, R.id.pcv_view, "field 'pcvView'", PregnancyChangeView.class);
        target.mRecoverStageHomeEnterView = Utils.findRequiredViewAsType(source, R.id.recover_stage_home_enter_view, "field 'mRecoverStageHomeEnterView'", RecoverStageHomeEnterView.class);
        target.mHorizontalCenterScrollView = Utils.findRequiredViewAsType(source, R.id.hcs_wife_scroll, "field 'mHorizontalCenterScrollView'", HorizontalCenterScrollView.class);
        // Bound as a plain View, so any view type in the layout is accepted under this id.
        target.babyAnimationPlaceHolder = Utils.findRequiredView(source, R.id.baby_animation, "field 'babyAnimationPlaceHolder'");
        target.ftvAd = Utils.findRequiredViewAsType(source, R.id.ftv_ad, "field 'ftvAd'", FlipTextView.class);
        target.rlBabyData = Utils.findRequiredViewAsType(source, R.id.rl_baby_data, "field 'rlBabyData'", RelativeLayout.class);
        target.llPregnant = Utils.findRequiredViewAsType(source, R.id.ll_wife_pregnant, "field 'llPregnant'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.mIvTadpoleAnim = Utils.findRequiredViewAsType(source, R.id.iv_wife_tadpole_anim, "field 'mIvTadpoleAnim'", ImageView.class);
        target.mLlWifeTop = Utils.findRequiredViewAsType(source, R.id.ll_wife_top, "field 'mLlWifeTop'", LinearLayout.class);
        target.wifeLuckPregnancyAdd = Utils.findRequiredViewAsType(source, R.id.wife_luck_pregnacy_add, "field 'wifeLuckPregnancyAdd'", AutoScrollADDisplayer2.class);
        target.llArcBottom = Utils.findRequiredView(source, R.id.ll_arc_bottom, "field 'llArcBottom'");
        target.llBabyAvatar = Utils.findRequiredViewAsType(source, R.id.ll_baby_avatar, "field 'llBabyAvatar'", LinearLayout.class);
        target.tvPreTitle = Utils.findRequiredViewAsType(source, R.id.tv_pre_title, "field 'tvPreTitle'", TextView.class);
        // Clickable views follow a fixed sequence: find the view, assign the fragment field,
        // record it in this binder, then attach the listener. Skipping the record step would leave
        // unbind unable to detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_cal_new, "field 'llCalNew' and method 'onClick'");
        target.llCalNew = view;
        viewLlCalNew = view;
        view.setOnClickListener(click);
        // A separate container id from ll_cal_new, but both forward to the same onClick, which
        // receives whichever of the two was tapped.
        view = Utils.findRequiredView(source, R.id.ll_cal_nodata_new, "field 'llCalNodataNew' and method 'onClick'");
        target.llCalNodataNew = view;
        viewLlCalNodataNew = view;
        view.setOnClickListener(click);
        target.tvCalPregRate = Utils.findRequiredViewAsType(source, R.id.tv_cal_preg_rate, "field 'tvCalPregRate'", TextView.class);
        target.mLlWifeTop2 = Utils.findRequiredViewAsType(source, R.id.ll_wife_top2, "field 'mLlWifeTop2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_scjs, "field 'llScjs' and method 'onClick'");
        target.llScjs = view;
        viewLlScjs = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_wife_search, "field 'tvWifeSearch' and method 'onClick'");
        // The lookup and the cast are split so the uncast view can be stored and given the
        // listener; castView throws if the view is not a DrawableCenterTextView.
        target.tvWifeSearch = Utils.castView(view, R.id.tv_wife_search, "field 'tvWifeSearch'", DrawableCenterTextView.class);
        viewTvWifeSearch = view;
        view.setOnClickListener(click);
        target.hsvToDo = Utils.findRequiredViewAsType(source, R.id.hsv_todo, "field 'hsvToDo'", HorizontalScrollView.class);
        target.llToDoContainer = Utils.findRequiredViewAsType(source, R.id.ll_todo_container, "field 'llToDoContainer'", LinearLayout.class);
        target.ivBabyDefaultImg = Utils.findRequiredViewAsType(source, R.id.iv_default_baby_img, "field 'ivBabyDefaultImg'", ImageView.class);
        target.rlMyBaby = Utils.findRequiredView(source, R.id.rl_my_baby, "field 'rlMyBaby'");
        target.preparePregnancyView = Utils.findRequiredViewAsType(source, R.id.ppv_wife_top, "field 'preparePregnancyView'", PreparePregnancyView.class);
        target.llRecommendBack = Utils.findRequiredViewAsType(source, R.id.ll_recommend_back, "field 'llRecommendBack'", LinearLayout.class);
        target.tvRecommendBack = Utils.findRequiredViewAsType(source, R.id.tv_recommend_back, "field 'tvRecommendBack'", TextView.class);
        // The fragment field name differs from the id here; the field name string only affects the
        // error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_recommend_back_search, "field 'tvRecommendSearch' and method 'onClick'");
        target.tvRecommendSearch = Utils.castView(view, R.id.tv_recommend_back_search, "field 'tvRecommendSearch'", TextView.class);
        viewTvRecommendBackSearch = view;
        view.setOnClickListener(click);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.rlArcContent = Utils.findRequiredViewAsType(source, R.id.rl_arc_content, "field 'rlArcContent'", RelativeLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        // castView enforces that the view under ib_wife_post is an ImageButton before it is stored
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.ib_wife_post, "field 'mIbPost' and method 'onClick'");
        target.mIbPost = Utils.castView(view, R.id.ib_wife_post, "field 'mIbPost'", ImageButton.class);
        viewIbWifePost = view;
        view.setOnClickListener(click);
        // Unlike ib_wife_post just before it, ib_wife_activity gets no listener from this binder.
        target.mIbActivity = Utils.findRequiredViewAsType(source, R.id.ib_wife_activity, "field 'mIbActivity'", ImageButton.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", ScrollCoordinatorLayout.class);
        target.mLlayBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_wife_bottom_btn, "field 'mLlayBottomBtn'", LinearLayout.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_wife, "field 'mNestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_new_wife_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_new_wife_search, "field 'mTvSearch'", TextView.class);
        viewTvNewWifeSearch = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_new_wife_search_two, "field 'mTvSearchTwo' and method 'onClick'");
        target.mTvSearchTwo = Utils.castView(view, R.id.tv_new_wife_search_two, "field 'mTvSearchTwo'", TextView.class);
        viewTvNewWifeSearchTwo = view;
        view.setOnClickListener(click);
        target.pbDownloadBaby = Utils.findRequiredViewAsType(source, R.id.pb_download_baby, "field 'pbDownloadBaby'", ProgressBar.class);
        target.rlBabyDownloadAll = Utils.findRequiredViewAsType(source, R.id.rl_baby_download_all, "field 'rlBabyDownloadAll'", RelativeLayout.class);
        target.llBabyDownloading = Utils.findRequiredViewAsType(source, R.id.ll_baby_downloading, "field 'llBabyDownloading'", LinearLayout.class);
        target.llBabyDownload = Utils.findRequiredViewAsType(source, R.id.ll_baby_download, "field 'llBabyDownload'", LinearLayout.class);
        target.tvDownloadBabyPb = Utils.findRequiredViewAsType(source, R.id.tv_download_baby_pb, "field 'tvDownloadBabyPb'", TextView.class);
        // The button field and its listener come from the same lookup, so the fragment's
        // btnBabyDownload and the view passed to onClick for this button are the same object.
        view = Utils.findRequiredView(source, R.id.btn_baby_download, "field 'btnBabyDownload' and method 'onClick'");
        target.btnBabyDownload = Utils.castView(view, R.id.btn_baby_download, "field 'btnBabyDownload'", Button.class);
        viewBtnBabyDownload = view;
        view.setOnClickListener(click);
        target.flBabyAnimation = Utils.findRequiredViewAsType(source, R.id.baby_animation_new, "field 'flBabyAnimation'", FrameLayout.class);
        target.vArcBottom = Utils.findRequiredViewAsType(source, R.id.v_arc_bottom, "field 'vArcBottom'", ImageView.class);
        // These two views only get the click listener; no fragment field receives them, so the
        // binder's own fields are their only reference for unbind.
        viewIvWifeSign = Utils.findRequiredView(source, R.id.iv_wife_sign, "method 'onClick'");
        viewIvWifeSign.setOnClickListener(click);
        viewIvWifePregnancy = Utils.findRequiredView(source, R.id.iv_wife_pregnancy, "method 'onClick'");
        viewIvWifePregnancy.setOnClickListener(click);
    }

    /**
     * Releases the bindings: clears target first so a repeated call throws instead of running
     * twice, then nulls every fragment view field so the fragment no longer holds the view tree,
     * and finally detaches the click listener from each recorded view.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment fields can still be cleared after this.target is
        // nulled.
        NewWifeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the views be garbage collected while the fragment object lives
        // on; fragment code that touches them afterwards will see null.
        target.mRlWifeRoot = null;
        target.pcvView = null;
        target.mRecoverStageHomeEnterView = null;
        target.mHorizontalCenterScrollView = null;
        target.babyAnimationPlaceHolder = null;
        target.ftvAd = null;
        target.rlBabyData = null;
        target.llPregnant = null;
        target.ivBack = null;
        target.rlTop = null;
        target.mIvTadpoleAnim = null;
        target.mLlWifeTop = null;
        target.wifeLuckPregnancyAdd = null;
        target.llArcBottom = null;
        target.llBabyAvatar = null;
        target.tvPreTitle = null;
        target.llCalNew = null;
        target.llCalNodataNew = null;
        target.tvCalPregRate = null;
        target.mLlWifeTop2 = null;
        target.llScjs = null;
        target.tvWifeSearch = null;
        target.hsvToDo = null;
        target.llToDoContainer = null;
        target.ivBabyDefaultImg = null;
        target.rlMyBaby = null;
        target.preparePregnancyView = null;
        target.llRecommendBack = null;
        target.tvRecommendBack = null;
        target.tvRecommendSearch = null;
        target.pager = null;
        target.rlArcContent = null;
        target.mAppBarLayout = null;
        target.mIbPost = null;
        target.mIbActivity = null;
        target.coordinatorLayout = null;
        target.mLlayBottomBtn = null;
        target.tvRecommend = null;
        target.rlRecommend = null;
        target.mNestedScrollView = null;
        target.mTvSearch = null;
        target.mTvSearchTwo = null;
        target.pbDownloadBaby = null;
        target.rlBabyDownloadAll = null;
        target.llBabyDownloading = null;
        target.llBabyDownload = null;
        target.tvDownloadBabyPb = null;
        target.btnBabyDownload = null;
        target.flBabyAnimation = null;
        target.vArcBottom = null;
        // Listeners are removed through the recorded views rather than the fragment fields,
        // because those were just nulled and two of the views never had one; the recorded fields
        // are then nulled too. Each removal is independent, so their order does not matter.
        viewLlCalNodataNew.setOnClickListener(null);
        viewLlCalNodataNew = null;
        viewLlScjs.setOnClickListener(null);
        viewLlScjs = null;
        viewIvWifeSign.setOnClickListener(null);
        viewIvWifeSign = null;
        viewLlCalNew.setOnClickListener(null);
        viewLlCalNew = null;
        viewBtnBabyDownload.setOnClickListener(null);
        viewBtnBabyDownload = null;
        viewIbWifePost.setOnClickListener(null);
        viewIbWifePost = null;
        viewTvNewWifeSearch.setOnClickListener(null);
        viewTvNewWifeSearch = null;
        viewTvNewWifeSearchTwo.setOnClickListener(null);
        viewTvNewWifeSearchTwo = null;
        viewIvWifePregnancy.setOnClickListener(null);
        viewIvWifePregnancy = null;
        viewTvWifeSearch.setOnClickListener(null);
        viewTvWifeSearch = null;
        viewTvRecommendBackSearch.setOnClickListener(null);
        viewTvRecommendBackSearch = null;
    }
}
