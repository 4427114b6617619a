/*
 * Wires a fragment to its inflated layout: the constructor looks up each required view by id in
 * the source view, stores it in the fragment's fields (cast to the declared widget type where one
 * is given), and attaches a debouncing click listener that forwards clicks to the fragment's
 * single onClick(View). Each clickable view is also kept in a private field of this binder,
 * because the listeners must later be detached from those exact views. unbind() reverses the work:
 * it nulls the fragment's view fields, removes the click listeners, and finally drops the target,
 * so it can succeed only once, after the constructor, and both run on the UI thread.
 */
package com.evnotra.crazy.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ArcScrollView;
import com.evnotra.crazy.views.AutoScrollADDisplayer2;
import com.evnotra.crazy.views.CustomTodoView;
import com.evnotra.crazy.views.FeedFlowFlipTextView;
import com.evnotra.crazy.views.HomeEnterView;
import com.evnotra.crazy.views.PregnancyChangeView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

/**
 * Any subtype of NewWifePlusFragment can be bound, because every field write and the onClick call
 * resolve through that bound, so no casts on the fragment are needed.
 */
public class NewWifePlusFragment_ViewBinding<T extends NewWifePlusFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind(); null here means the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds the raw View that received a click listener, so unbind() can remove
   * the listener even after the fragment's own field for that view is nulled; views bound only for
   * clicks have no fragment field at all, which makes these the only handle on them.
   */
  private View viewLlScjs;

  private View viewLlCalNodataNew;

  private View viewLlCalNew;

  private View viewBtnBabyDownload;

  private View viewCtvDiet;

  private View viewCtvYunJi;

  private View viewCtvTemp;

  private View viewCtvTempAnother;

  private View viewCtvPaper;

  private View viewCtvBscan;

  private View viewCtvTable;

  private View viewCtvSexRecord;

  private View viewCtvIvf;

  private View viewCtvDietAnother;

  private View viewCtvAllFuncs;

  private View viewCtvBaibaoBox;

  private View viewCtvWeight;

  private View viewCtvWeightAnother;

  private View viewCtvTestReport;

  private View viewCtvPrenatalChart;

  private View viewTvLuckPregnancy;

  private View viewTvWifeSearch;

  private View viewIbWifePost;

  private View viewTvWifeSearch1;

  private View viewLlSignIn;

  private View viewLlHomePerson;

  private View viewTvHomePerson2;

  /**
   * Must run on the main thread, with source being the inflated root that contains every id below;
   * an absent id makes findRequiredView throw IllegalStateException naming the field or method
   * from the description string, so the layout and these ids must change together.
   */
  @UiThread
  public NewWifePlusFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each click-bound lookup so the same instance goes to the fragment
    // field, the binder's listener field and the listener registration.
    View view;
    // The description string is used only in the exception message if ll_scjs is missing; the
    // result is assigned without a cast, so the fragment field accepts a plain View.
    view = Utils.findRequiredView(source, R.id.ll_scjs, "field 'llScjs' and method 'onClick'");
    target.llScjs = view;
    viewLlScjs = view;
    // The listener captures the constructor parameter target rather than reading this.target, so
    // it keeps the fragment reachable from the view until unbind() removes it.
    // DebouncingOnClickListener ignores further clicks on any such listener until a runnable it
    // posts to the view runs, so a double tap, or two of these views tapped together, reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click binding in this constructor forwards to this same method with the clicked
        // view, so onClick can tell the sources apart only through v, for example ctv_diet versus
        // ctv_weight by its id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType joins the lookup with a checked cast; if the view under hsv_todo is
    // not a HorizontalScrollView it throws IllegalStateException here instead of a
    // ClassCastException surfacing later.
    target.hsvToDo = Utils.findRequiredViewAsType(source, R.id.hsv_todo, "field 'hsvToDo'", HorizontalScrollView.class);
    target.homeEnter = Utils.findRequiredViewAsType(source, R.id.home_enter, "field 'homeEnter'", HomeEnterView.class);
    target.arcScrollView = Utils.findRequiredViewAsType(source, R.id.arc_scrollView, "field 'arcScrollView'", ArcScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlTitleOther = Utils.findRequiredViewAsType(source, R.id.rl_title_other, "field 'rlTitleOther'", RelativeLayout.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cal_nodata_new, "field 'llCalNodataNew' and method 'onClick'");
    target.llCalNodataNew = view;
    viewLlCalNodataNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cal_new, "field 'llCalNew' and method 'onClick'");
    target.llCalNew = view;
    viewLlCalNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vArcBottom = Utils.findRequiredViewAsType(source, R.id.v_arc_bottom, "field 'vArcBottom'", ImageView.class);
    // Fields bound without a type, such as llArcBottom, get a plain View with no cast check.
    target.llArcBottom = Utils.findRequiredView(source, R.id.ll_arc_bottom, "field 'llArcBottom'");
    target.tvPreTitle = Utils.findRequiredViewAsType(source, R.id.tv_pre_title, "field 'tvPreTitle'", TextView.class);
    target.rlBabyData = Utils.findRequiredViewAsType(source, R.id.rl_baby_data, "field 'rlBabyData'", RelativeLayout.class);
    target.llPregnant = Utils.findRequiredViewAsType(source, R.id.ll_wife_pregnant, "field 'llPregnant'", RelativeLayout.class);
    target.flBabyAnimation = Utils.findRequiredViewAsType(source, R.id.baby_animation_new, "field 'flBabyAnimation'", FrameLayout.class);
    target.rlBabyDownloadAll = Utils.findRequiredViewAsType(source, R.id.rl_baby_download_all, "field 'rlBabyDownloadAll'", RelativeLayout.class);
    target.llBabyDownloading = Utils.findRequiredViewAsType(source, R.id.ll_baby_downloading, "field 'llBabyDownloading'", LinearLayout.class);
    target.tvDownloadBabyPb = Utils.findRequiredViewAsType(source, R.id.tv_download_baby_pb, "field 'tvDownloadBabyPb'", TextView.class);
    target.llBabyDownload = Utils.findRequiredViewAsType(source, R.id.ll_baby_download, "field 'llBabyDownload'", LinearLayout.class);
    target.pbDownloadBaby = Utils.findRequiredViewAsType(source, R.id.pb_download_baby, "field 'pbDownloadBaby'", ProgressBar.class);
    // For click-bound views that need a specific type the lookup and the cast are split: the
    // untyped view goes to the listener field and registration, while castView checks that
    // btn_baby_download really is a Button before storing it in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_baby_download, "field 'btnBabyDownload' and method 'onClick'");
    target.btnBabyDownload = Utils.castView(view, R.id.btn_baby_download, "field 'btnBabyDownload'", Button.class);
    viewBtnBabyDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This placeholder comes from R.id.baby_animation, a different id from the
    // R.id.baby_animation_new used for flBabyAnimation above.
    target.babyAnimationPlaceHolder = Utils.findRequiredView(source, R.id.baby_animation, "field 'babyAnimationPlaceHolder'");
    target.ivBabyDefaultImg = Utils.findRequiredViewAsType(source, R.id.iv_default_baby_img, "field 'ivBabyDefaultImg'", ImageView.class);
    target.tvYunchanNodata = Utils.findRequiredViewAsType(source, R.id.tv_yunchan_nodata, "field 'tvYunchanNodata'", TextView.class);
    target.tvPregTitleNodata = Utils.findRequiredViewAsType(source, R.id.tv_preg_title_nodata, "field 'tvPregTitleNodata'", TextView.class);
    target.tvCalPregRate = Utils.findRequiredViewAsType(source, R.id.tv_cal_preg_rate, "field 'tvCalPregRate'", TextView.class);
    target.ivPersonPoint = Utils.findRequiredView(source, R.id.iv_point, "field 'ivPersonPoint'");
    target.rlMyBaby = Utils.findRequiredView(source, R.id.rl_my_baby, "field 'rlMyBaby'");
    target.llBabyAvatar = Utils.findRequiredViewAsType(source, R.id.ll_baby_avatar, "field 'llBabyAvatar'", LinearLayout.class);
    target.pcvView = Utils.findRequiredViewAsType(source, R.id.pcv_view, "field 'pcvView'", PregnancyChangeView.class);
    target.llToDoContainer = Utils.findRequiredViewAsType(source, R.id.ll_todo_container, "field 'llToDoContainer'", LinearLayout.class);
    // Each CustomTodoView tile below repeats the same steps: find, cast to CustomTodoView,
    // remember in a binder field, and forward clicks to onClick; adding a tile means adding its
    // field, its listener and the matching null and detach lines in unbind().
    view = Utils.findRequiredView(source, R.id.ctv_diet, "field 'ctvDiet' and method 'onClick'");
    target.ctvDiet = Utils.castView(view, R.id.ctv_diet, "field 'ctvDiet'", CustomTodoView.class);
    viewCtvDiet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_yunji, "field 'ctvYunJi' and method 'onClick'");
    target.ctvYunJi = Utils.castView(view, R.id.ctv_yunji, "field 'ctvYunJi'", CustomTodoView.class);
    viewCtvYunJi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_temp, "field 'ctvTemp' and method 'onClick'");
    target.ctvTemp = Utils.castView(view, R.id.ctv_temp, "field 'ctvTemp'", CustomTodoView.class);
    viewCtvTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_temp_another, "field 'ctvTempAnother' and method 'onClick'");
    target.ctvTempAnother = Utils.castView(view, R.id.ctv_temp_another, "field 'ctvTempAnother'", CustomTodoView.class);
    viewCtvTempAnother = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_paper, "field 'ctvPaper' and method 'onClick'");
    target.ctvPaper = Utils.castView(view, R.id.ctv_paper, "field 'ctvPaper'", CustomTodoView.class);
    viewCtvPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_bscan, "field 'ctvBscan' and method 'onClick'");
    target.ctvBscan = Utils.castView(view, R.id.ctv_bscan, "field 'ctvBscan'", CustomTodoView.class);
    viewCtvBscan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_table, "field 'ctvTable' and method 'onClick'");
    target.ctvTable = Utils.castView(view, R.id.ctv_table, "field 'ctvTable'", CustomTodoView.class);
    viewCtvTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_sexrecord, "field 'ctvSexRecord' and method 'onClick'");
    target.ctvSexRecord = Utils.castView(view, R.id.ctv_sexrecord, "field 'ctvSexRecord'", CustomTodoView.class);
    viewCtvSexRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_ivf, "field 'ctvIvf' and method 'onClick'");
    target.ctvIvf = Utils.castView(view, R.id.ctv_ivf, "field 'ctvIvf'", CustomTodoView.class);
    viewCtvIvf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_diet_another, "field 'ctvDietAnother' and method 'onClick'");
    target.ctvDietAnother = Utils.castView(view, R.id.ctv_diet_another, "field 'ctvDietAnother'", CustomTodoView.class);
    viewCtvDietAnother = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_all_functions, "field 'ctvAllFuncs' and method 'onClick'");
    target.ctvAllFuncs = Utils.castView(view, R.id.ctv_all_functions, "field 'ctvAllFuncs'", CustomTodoView.class);
    viewCtvAllFuncs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_baibao_box, "field 'ctvBaibaoBox' and method 'onClick'");
    target.ctvBaibaoBox = Utils.castView(view, R.id.ctv_baibao_box, "field 'ctvBaibaoBox'", CustomTodoView.class);
    viewCtvBaibaoBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_weight, "field 'ctvWeight' and method 'onClick'");
    target.ctvWeight = Utils.castView(view, R.id.ctv_weight, "field 'ctvWeight'", CustomTodoView.class);
    viewCtvWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_weight_another, "field 'ctvWeightAnother' and method 'onClick'");
    target.ctvWeightAnother = Utils.castView(view, R.id.ctv_weight_another, "field 'ctvWeightAnother'", CustomTodoView.class);
    viewCtvWeightAnother = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_testreport, "field 'ctvTestReport' and method 'onClick'");
    target.ctvTestReport = Utils.castView(view, R.id.ctv_testreport, "field 'ctvTestReport'", CustomTodoView.class);
    viewCtvTestReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_prenatal_chart, "field 'ctvPrenatalChart' and method 'onClick'");
    target.ctvPrenatalChart = Utils.castView(view, R.id.ctv_prenatal_chart, "field 'ctvPrenatalChart'", CustomTodoView.class);
    viewCtvPrenatalChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luck_pregnancy, "field 'tvLuckPregnancy' and method 'onClick'");
    target.tvLuckPregnancy = Utils.castView(view, R.id.tv_luck_pregnancy, "field 'tvLuckPregnancy'", TextView.class);
    viewTvLuckPregnancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wifeLuckPregnacyAdd = Utils.findRequiredViewAsType(source, R.id.wife_luck_pregnacy_add, "field 'wifeLuckPregnacyAdd'", AutoScrollADDisplayer2.class);
    target.rlArcContent = Utils.findRequiredViewAsType(source, R.id.rl_arc_content, "field 'rlArcContent'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.ftvAd = Utils.findRequiredViewAsType(source, R.id.ftv_ad, "field 'ftvAd'", FeedFlowFlipTextView.class);
    // The fragment field is a DrawableCenterTextView, so the cast check is against that class
    // rather than a plain TextView.
    view = Utils.findRequiredView(source, R.id.tv_wife_search, "field 'tvWifeSearch' and method 'onClick'");
    target.tvWifeSearch = Utils.castView(view, R.id.tv_wife_search, "field 'tvWifeSearch'", DrawableCenterTextView.class);
    viewTvWifeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The description names field 'mIbPost' while the id and binder field use ib_wife_post; the
    // string only shapes the error message.
    view = Utils.findRequiredView(source, R.id.ib_wife_post, "field 'mIbPost' and method 'onClick'");
    target.mIbPost = Utils.castView(view, R.id.ib_wife_post, "field 'mIbPost'", ImageButton.class);
    viewIbWifePost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_wife, "field 'mNestedScrollView'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", ScrollCoordinatorLayout.class);
    // mIbActivity is bound as a field only; unlike mIbPost, no click listener is attached to it
    // here.
    target.mIbActivity = Utils.findRequiredViewAsType(source, R.id.ib_wife_activity, "field 'mIbActivity'", ImageButton.class);
    target.mLlayBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_wife_bottom_btn, "field 'mLlayBottomBtn'", LinearLayout.class);
    // tv_wife_search1 and the three views after it get listeners without fragment fields, so the
    // description names only the method, and it still appears in the exception if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_wife_search1, "method 'onClick'");
    viewTvWifeSearch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "method 'onClick'");
    viewLlSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_person, "method 'onClick'");
    viewLlHomePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_person_2, "method 'onClick'");
    viewTvHomePerson2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super, as CallSuper marks. The order is fragment fields
   * first, then listeners, then the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared only at the very end, so a repeated call fails here before it can
    // reach views already released, which would otherwise throw NullPointerException at
    // viewLlScjs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment object
    // lives on; code in the fragment that reads these fields after unbind() sees null.
    target.llScjs = null;
    target.hsvToDo = null;
    target.homeEnter = null;
    target.arcScrollView = null;
    target.rlTitle = null;
    target.rlTitleOther = null;
    target.ivSignIn = null;
    target.llCalNodataNew = null;
    target.llCalNew = null;
    target.vArcBottom = null;
    target.llArcBottom = null;
    target.tvPreTitle = null;
    target.rlBabyData = null;
    target.llPregnant = null;
    target.flBabyAnimation = null;
    target.rlBabyDownloadAll = null;
    target.llBabyDownloading = null;
    target.tvDownloadBabyPb = null;
    target.llBabyDownload = null;
    target.pbDownloadBaby = null;
    target.btnBabyDownload = null;
    target.babyAnimationPlaceHolder = null;
    target.ivBabyDefaultImg = null;
    target.tvYunchanNodata = null;
    target.tvPregTitleNodata = null;
    target.tvCalPregRate = null;
    target.ivPersonPoint = null;
    target.rlMyBaby = null;
    target.llBabyAvatar = null;
    target.pcvView = null;
    target.llToDoContainer = null;
    target.ctvDiet = null;
    target.ctvYunJi = null;
    target.ctvTemp = null;
    target.ctvTempAnother = null;
    target.ctvPaper = null;
    target.ctvBscan = null;
    target.ctvTable = null;
    target.ctvSexRecord = null;
    target.ctvIvf = null;
    target.ctvDietAnother = null;
    target.ctvAllFuncs = null;
    target.ctvBaibaoBox = null;
    target.ctvWeight = null;
    target.ctvWeightAnother = null;
    target.ctvTestReport = null;
    target.ctvPrenatalChart = null;
    target.tvLuckPregnancy = null;
    target.wifeLuckPregnacyAdd = null;
    target.rlArcContent = null;
    target.ivHead = null;
    target.rlTop = null;
    target.pager = null;
    target.ivBack = null;
    target.tvRecommend = null;
    target.rlRecommend = null;
    target.ftvAd = null;
    target.tvWifeSearch = null;
    target.mAppBarLayout = null;
    target.mIbPost = null;
    target.mNestedScrollView = null;
    target.coordinatorLayout = null;
    target.mIbActivity = null;
    target.mLlayBottomBtn = null;

    // Removing each listener is needed because every anonymous listener holds the fragment through
    // the captured target; without this the views would keep the fragment reachable. Each binder
    // field is nulled right after, so the binder stops referencing the views too.
    viewLlScjs.setOnClickListener(null);
    viewLlScjs = null;
    viewLlCalNodataNew.setOnClickListener(null);
    viewLlCalNodataNew = null;
    viewLlCalNew.setOnClickListener(null);
    viewLlCalNew = null;
    viewBtnBabyDownload.setOnClickListener(null);
    viewBtnBabyDownload = null;
    viewCtvDiet.setOnClickListener(null);
    viewCtvDiet = null;
    viewCtvYunJi.setOnClickListener(null);
    viewCtvYunJi = null;
    viewCtvTemp.setOnClickListener(null);
    viewCtvTemp = null;
    viewCtvTempAnother.setOnClickListener(null);
    viewCtvTempAnother = null;
    viewCtvPaper.setOnClickListener(null);
    viewCtvPaper = null;
    viewCtvBscan.setOnClickListener(null);
    viewCtvBscan = null;
    viewCtvTable.setOnClickListener(null);
    viewCtvTable = null;
    viewCtvSexRecord.setOnClickListener(null);
    viewCtvSexRecord = null;
    viewCtvIvf.setOnClickListener(null);
    viewCtvIvf = null;
    viewCtvDietAnother.setOnClickListener(null);
    viewCtvDietAnother = null;
    viewCtvAllFuncs.setOnClickListener(null);
    viewCtvAllFuncs = null;
    viewCtvBaibaoBox.setOnClickListener(null);
    viewCtvBaibaoBox = null;
    viewCtvWeight.setOnClickListener(null);
    viewCtvWeight = null;
    viewCtvWeightAnother.setOnClickListener(null);
    viewCtvWeightAnother = null;
    viewCtvTestReport.setOnClickListener(null);
    viewCtvTestReport = null;
    viewCtvPrenatalChart.setOnClickListener(null);
    viewCtvPrenatalChart = null;
    viewTvLuckPregnancy.setOnClickListener(null);
    viewTvLuckPregnancy = null;
    viewTvWifeSearch.setOnClickListener(null);
    viewTvWifeSearch = null;
    viewIbWifePost.setOnClickListener(null);
    viewIbWifePost = null;
    // These last four detach listeners from views that were never stored in the fragment.
    viewTvWifeSearch1.setOnClickListener(null);
    viewTvWifeSearch1 = null;
    viewLlSignIn.setOnClickListener(null);
    viewLlSignIn = null;
    viewLlHomePerson.setOnClickListener(null);
    viewLlHomePerson = null;
    viewTvHomePerson2.setOnClickListener(null);
    viewTvHomePerson2 = null;

    // Cleared last, as the marker that the null check at the start of unbind() reads on any later
    // call.
    this.target = null;
  }
}
