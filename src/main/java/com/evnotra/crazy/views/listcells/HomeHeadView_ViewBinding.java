/*
 * Looks up the widgets of a HomeHeadView's layout by resource id inside a given root view and
 * stores them in the target's fields. It also routes clicks on twenty-four of those views to the
 * target's single onClick method. The constructor does all lookups and listener wiring at once.
 * unbind reverses this: it clears the target's fields, detaches each listener and drops the
 * binding's own view references. A binding is meant to be unbound once, because a second unbind
 * call throws.
 */
package com.evnotra.crazy.views.listcells;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer2;
import com.evnotra.crazy.views.CustomTodoView;
import com.evnotra.crazy.views.HomeEnterView;
import com.evnotra.crazy.views.PregnancyChangeView;
import com.evnotra.lib.utilandview.view.ArcScrollView;

/**
 * The type parameter lets a subclass of HomeHeadView be bound, while the fields written stay those
 * declared on HomeHeadView. Because the target's fields are assigned directly, they cannot be
 * private on HomeHeadView.
 */
public class HomeHeadView_ViewBinding<T extends HomeHeadView> implements Unbinder {
  /**
   * The target being bound. It is non-null from construction until the end of unbind, and unbind
   * uses its being null to detect a repeated call.
   */
  protected T target;

  /**
   * Each view that receives a click listener is also kept in a private field like this one. That
   * lets unbind detach the listener even for views such as ll_sign_in, which have no field on the
   * target.
   */
  private View llScjsView;

  private View llCalNewView;

  private View btnBabyDownloadView;

  private View ctvDietView;

  private View ctvYunJiView;

  private View ctvTempView;

  private View ctvTempAnotherView;

  private View ctvPaperView;

  private View ctvBscanView;

  private View ctvTableView;

  private View ctvSexRecordView;

  private View ctvIvfView;

  private View ctvDietAnotherView;

  private View ctvAllFuncsView;

  private View ctvBaibaoBoxView;

  private View ctvWeightView;

  private View ctvWeightAnotherView;

  private View ctvTestReportView;

  private View ctvPrenatalChartView;

  private View tvLuckPregnancyView;

  private View llSignInView;

  private View llHomePersonView;

  private View tvHomePerson2View;

  private View tvWifeSearchView;

  /**
   * Must run on the main thread, because it sets listeners on views. Every id is searched under
   * source. Utils.findRequiredView throws IllegalStateException with the quoted description when
   * an id is absent, so a layout missing any listed id fails construction partway, with earlier
   * fields already assigned.
   */
  @UiThread
  public HomeHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. It goes into the target field, then
    // into the private field, and only then gets its listener.
    View view;
    // The description names both the target field and the handler method, and it appears in the
    // exception text if ll_scjs is not found.
    view = Utils.findRequiredView(source, R.id.ll_scjs, "field 'llScjs' and method 'onClick'");
    target.llScjs = view;
    llScjsView = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target.
    // It therefore keeps the target reachable from the view until unbind replaces the listener
    // with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards here with itself as v, so the target's onClick has to tell
        // the views apart from v, for example by its id.
        target.onClick(v);
      }
    });
    // Views without a click handler are resolved with findRequiredViewAsType, which also casts to
    // the given class. It throws IllegalStateException if the view found is of another type, for
    // example an hsv_todo that is not a HorizontalScrollView.
    target.hsvToDo = Utils.findRequiredViewAsType(source, R.id.hsv_todo, "field 'hsvToDo'", HorizontalScrollView.class);
    target.homeEnter = Utils.findRequiredViewAsType(source, R.id.home_enter, "field 'homeEnter'", HomeEnterView.class);
    target.arcScrollView = Utils.findRequiredViewAsType(source, R.id.arc_scrollView, "field 'arcScrollView'", ArcScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlTitleOther = Utils.findRequiredViewAsType(source, R.id.rl_title_other, "field 'rlTitleOther'", RelativeLayout.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    // llCalNodataNew is taken as a plain View with no cast, like llScjs and llArcBottom, so any
    // view type under that id is accepted.
    target.llCalNodataNew = Utils.findRequiredView(source, R.id.ll_cal_nodata_new, "field 'llCalNodataNew'");
    view = Utils.findRequiredView(source, R.id.ll_cal_new, "field 'llCalNew' and method 'onClick'");
    target.llCalNew = view;
    llCalNewView = view;
    // DebouncingOnClickListener drops a click that arrives before a posted step re-enables it. Its
    // enabled flag is shared by all such listeners, so two fast taps on different views here give
    // only the first onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vArcBottom = Utils.findRequiredViewAsType(source, R.id.v_arc_bottom, "field 'vArcBottom'", ImageView.class);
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
    // For btn_baby_download the uncast View is what the private field keeps for unbind, while the
    // target gets a Button via castView. If that id holds a non-Button, castView throws before any
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_baby_download, "field 'btnBabyDownload' and method 'onClick'");
    target.btnBabyDownload = Utils.castView(view, R.id.btn_baby_download, "field 'btnBabyDownload'", Button.class);
    btnBabyDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // babyAnimationPlaceHolder and the later ivPersonPoint and rlMyBaby are plain Views, so no
    // type check is made on them.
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
    // Each CustomTodoView entry from here follows the same four steps: find, cast for the target
    // field, remember the raw view, and attach a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ctv_diet, "field 'ctvDiet' and method 'onClick'");
    target.ctvDiet = Utils.castView(view, R.id.ctv_diet, "field 'ctvDiet'", CustomTodoView.class);
    ctvDietView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_yunji, "field 'ctvYunJi' and method 'onClick'");
    target.ctvYunJi = Utils.castView(view, R.id.ctv_yunji, "field 'ctvYunJi'", CustomTodoView.class);
    ctvYunJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_temp, "field 'ctvTemp' and method 'onClick'");
    target.ctvTemp = Utils.castView(view, R.id.ctv_temp, "field 'ctvTemp'", CustomTodoView.class);
    ctvTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_temp_another, "field 'ctvTempAnother' and method 'onClick'");
    target.ctvTempAnother = Utils.castView(view, R.id.ctv_temp_another, "field 'ctvTempAnother'", CustomTodoView.class);
    ctvTempAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_paper, "field 'ctvPaper' and method 'onClick'");
    target.ctvPaper = Utils.castView(view, R.id.ctv_paper, "field 'ctvPaper'", CustomTodoView.class);
    ctvPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_bscan, "field 'ctvBscan' and method 'onClick'");
    target.ctvBscan = Utils.castView(view, R.id.ctv_bscan, "field 'ctvBscan'", CustomTodoView.class);
    ctvBscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_table, "field 'ctvTable' and method 'onClick'");
    target.ctvTable = Utils.castView(view, R.id.ctv_table, "field 'ctvTable'", CustomTodoView.class);
    ctvTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_sexrecord, "field 'ctvSexRecord' and method 'onClick'");
    target.ctvSexRecord = Utils.castView(view, R.id.ctv_sexrecord, "field 'ctvSexRecord'", CustomTodoView.class);
    ctvSexRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_ivf, "field 'ctvIvf' and method 'onClick'");
    target.ctvIvf = Utils.castView(view, R.id.ctv_ivf, "field 'ctvIvf'", CustomTodoView.class);
    ctvIvfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_diet_another, "field 'ctvDietAnother' and method 'onClick'");
    target.ctvDietAnother = Utils.castView(view, R.id.ctv_diet_another, "field 'ctvDietAnother'", CustomTodoView.class);
    ctvDietAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_all_functions, "field 'ctvAllFuncs' and method 'onClick'");
    target.ctvAllFuncs = Utils.castView(view, R.id.ctv_all_functions, "field 'ctvAllFuncs'", CustomTodoView.class);
    ctvAllFuncsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_baibao_box, "field 'ctvBaibaoBox' and method 'onClick'");
    target.ctvBaibaoBox = Utils.castView(view, R.id.ctv_baibao_box, "field 'ctvBaibaoBox'", CustomTodoView.class);
    ctvBaibaoBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_weight, "field 'ctvWeight' and method 'onClick'");
    target.ctvWeight = Utils.castView(view, R.id.ctv_weight, "field 'ctvWeight'", CustomTodoView.class);
    ctvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_weight_another, "field 'ctvWeightAnother' and method 'onClick'");
    target.ctvWeightAnother = Utils.castView(view, R.id.ctv_weight_another, "field 'ctvWeightAnother'", CustomTodoView.class);
    ctvWeightAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_testreport, "field 'ctvTestReport' and method 'onClick'");
    target.ctvTestReport = Utils.castView(view, R.id.ctv_testreport, "field 'ctvTestReport'", CustomTodoView.class);
    ctvTestReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_prenatal_chart, "field 'ctvPrenatalChart' and method 'onClick'");
    target.ctvPrenatalChart = Utils.castView(view, R.id.ctv_prenatal_chart, "field 'ctvPrenatalChart'", CustomTodoView.class);
    ctvPrenatalChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvLuckPregnancy is the last view that is both a target field and clickable. It is cast to
    // TextView for the target, while its private field holds the raw View.
    view = Utils.findRequiredView(source, R.id.tv_luck_pregnancy, "field 'tvLuckPregnancy' and method 'onClick'");
    target.tvLuckPregnancy = Utils.castView(view, R.id.tv_luck_pregnancy, "field 'tvLuckPregnancy'", TextView.class);
    tvLuckPregnancyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The AutoScrollADDisplayer2 is found and typed but gets no listener. So it has no private
    // field, and unbind only nulls its target field.
    target.wifeLuckPregnacyAdd = Utils.findRequiredViewAsType(source, R.id.wife_luck_pregnacy_add, "field 'wifeLuckPregnacyAdd'", AutoScrollADDisplayer2.class);
    // The description names only the method, because ll_sign_in and the three views after it have
    // no target field. The private field is the binding's only reference to each of them, used by
    // unbind to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "method 'onClick'");
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_person, "method 'onClick'");
    llHomePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_person_2, "method 'onClick'");
    tvHomePerson2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_wife_search is the last view wired. After this line, all twenty-four private view fields
    // are non-null, which unbind relies on when it calls setOnClickListener on each one without a
    // null check.
    view = Utils.findRequiredView(source, R.id.tv_wife_search, "method 'onClick'");
    tvWifeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Because of CallSuper, an override of unbind must call this implementation. The steps run in a
   * fixed order: guard, clear target fields, detach listeners, then set this.target to null last.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local for the clearing below, while this.target itself stays set
    // until the final line.
    T target = this.target;
    // A second call fails here with IllegalStateException. Without this guard it would fail later
    // with a NullPointerException on llScjsView, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the target's own fields are cleared in this block. The four click-only views
    // (ll_sign_in, ll_home_person, tv_home_person_2, tv_wife_search) never had one. After this
    // block, any code in the target that reads these fields gets null.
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

    // Setting each listener to null drops the anonymous listener and the target it captured. A
    // view that outlives the target then no longer keeps it reachable and no longer calls its
    // onClick.
    llScjsView.setOnClickListener(null);
    llScjsView = null;
    llCalNewView.setOnClickListener(null);
    llCalNewView = null;
    btnBabyDownloadView.setOnClickListener(null);
    btnBabyDownloadView = null;
    ctvDietView.setOnClickListener(null);
    ctvDietView = null;
    ctvYunJiView.setOnClickListener(null);
    ctvYunJiView = null;
    ctvTempView.setOnClickListener(null);
    ctvTempView = null;
    ctvTempAnotherView.setOnClickListener(null);
    ctvTempAnotherView = null;
    ctvPaperView.setOnClickListener(null);
    ctvPaperView = null;
    ctvBscanView.setOnClickListener(null);
    ctvBscanView = null;
    ctvTableView.setOnClickListener(null);
    ctvTableView = null;
    ctvSexRecordView.setOnClickListener(null);
    ctvSexRecordView = null;
    ctvIvfView.setOnClickListener(null);
    ctvIvfView = null;
    ctvDietAnotherView.setOnClickListener(null);
    ctvDietAnotherView = null;
    ctvAllFuncsView.setOnClickListener(null);
    ctvAllFuncsView = null;
    ctvBaibaoBoxView.setOnClickListener(null);
    ctvBaibaoBoxView = null;
    ctvWeightView.setOnClickListener(null);
    ctvWeightView = null;
    ctvWeightAnotherView.setOnClickListener(null);
    ctvWeightAnotherView = null;
    ctvTestReportView.setOnClickListener(null);
    ctvTestReportView = null;
    ctvPrenatalChartView.setOnClickListener(null);
    ctvPrenatalChartView = null;
    tvLuckPregnancyView.setOnClickListener(null);
    tvLuckPregnancyView = null;
    // The click-only views are detached the same way, since their private fields were their only
    // reference in this binding.
    llSignInView.setOnClickListener(null);
    llSignInView = null;
    llHomePersonView.setOnClickListener(null);
    llHomePersonView = null;
    tvHomePerson2View.setOnClickListener(null);
    tvHomePerson2View = null;
    tvWifeSearchView.setOnClickListener(null);
    tvWifeSearchView = null;

    // Cleared last, so the guard at the top rejects any later unbind call.
    this.target = null;
  }
}
