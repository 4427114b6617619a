/*
 * Shows the B-scan follicle tracking screen: the latest follicle record from the local database, a
 * wave gauge of follicle maturity, advice text, and the status of the stored uterus measurements.
 * onCreate wires the views and fetches the service flag once. onResume refreshes the cycle data
 * held in pomenses and calls setData, which rebuilds everything in a fixed order. getBscanList
 * must fill recordMap before setFollicleData and the advice logic read it. Clicks on records,
 * buttons and the advice link open the add/edit, list, reminder, help and web-view screens, and
 * log a tracking event first.
 */
package com.evnotra.crazy.ui.bscan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BScanInitData;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.NewHelpActivity;
import com.evnotra.crazy.ui.other.activity.RemindBscanActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.utils.cache.CacheKeyUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImageUploadUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DynamicWaveView;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonElement;

import hirondelle.date4j.DateTime;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BscanActivityNew extends BaseFragmentActivity {
    /**
     * Set to this activity in onCreate and used as the Context for colors, the database and
     * web-view launches.
     */
    private Context context;

    public final static String EXTRA_KEY = "BscanRecord";

    /**
     * The record currently displayed. initMaturityDataAndAdvice resets it to null and
     * setFollicleData sets it to the last stored record. It stays null when no records exist,
     * which makes follicle-area clicks do nothing.
     */
    private Bscan mCurrentBscan;
    /**
     * Seeded from preferences in onCreate and overwritten by loadBscanData when the server value
     * differs. It selects both the service button background and the web URL the button opens.
     */
    private boolean mHasServe;//是否有服务

    public static void launch(Context context) {
        Intent intent = new Intent(context, BscanActivityNew.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    //无排卵
    public final static int NO_OVULATION = 0;
    //有排卵
    public final static int HAS_OVULATION = 1;

    private RelativeLayout rlFollicleData;
    private ImageView ivToAdd;
    private TextView tvPeriodDay;//周期第几天
    private TextView tvUterusStatus;
    private TextView tvFollicleAdvice;//卵泡建议
    private View rlMaturity;//卵泡成熟度
    private DynamicWaveView dwWater;//水润动画
    private TextView tvMaturity;//成熟度文字
    private ImageView ivOvulaitonOutside;//排卵日已经过了，但是现在还有卵泡数据
    private LinearLayout llFollicleTop;

    /**
     * 卵泡记录
     */
    private TextView tvTime;//检查日期
    private TextView tvLeftOne;//左一
    private TextView tvLeftStarOne;//左1*
    private TextView tvLeftStarTwo;//左2*
    private TextView tvLeftTwo;//左二
    private TextView tvLeftThree;//左三
    private TextView tvRightOne;//右一
    private TextView tvRightStarOne;//右1*
    private TextView tvRightStarTwo;//右2*
    private TextView tvRightThree;//右三
    private TextView tvRightTwo;//右二
    private TextView tvInsideTag;//内膜数据文字
    private TextView tvInside;//内膜数据
    private ImageView ivBscan;//B超单

    /**
     * 历史记录
     */
    private ImageView ivOldRecord;

    private TextView tvLeftTag;
    private TextView tvRightTag;

    private TextView tvLeftUnit;
    private TextView tvRightUnit;

    private TextView tvInsideUnit;

    /**
     * Keyed by the formatted record date from getBscanList, so lastEntry is the entry with the
     * greatest key. It stays null until the first setData call; isCurrentPeroidEmpty and getTips
     * dereference it, so they must only run after getBscanList.
     */
    private TreeMap<String, Bscan> recordMap = null;

    private DbNormalUtils dbUtils;
    /**
     * Replaced in every onResume with application.updatePoMenses(), so cycle checks always use the
     * refreshed cycle rather than the value read in onCreate.
     */
    private PoMenses pomenses = null;

    private Button btnBscanServe;

    private CheckedTextView ctvRemind;

    /**
     * Kept as a field so onDestroy can dismiss a dialog created by loadFromNet that is still
     * showing.
     */
    private DefineProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The data views are filled only in onResume through setData; onCreate just wires views
        // and starts the service-flag request.
        setContentView(R.layout.a_bsan);
        dbUtils = DbNormalUtils.getInstance(context);
        pomenses = application.getPoMenses();
        // The cached flag is applied before initUI so the service button gets the right background
        // before the network answer arrives.
        mHasServe = SPUtil.getInstance().isBscanHasServe();
        initUI();
        loadBscanData();
    }

    @Override
    public void initUI() {
        setTopBar();
        setBackBtnToIndexStyle();

        ViewUtils.findViewOnClick(this,R.id.ll_uterus_data,this);
        tvUterusStatus = (TextView) ViewUtils.findView(this,R.id.tv_uterus_status);
        tvFollicleAdvice = (TextView) ViewUtils.findView(this,R.id.tv_follicle_advice);
        tvTime = (TextView) ViewUtils.findView(this, R.id.tv_time);
        tvPeriodDay = (TextView) ViewUtils.findView(this, R.id.tv_period_day);
        ViewUtils.findViewOnClick(this,R.id.rl_follicle,this);
        rlFollicleData = (RelativeLayout) ViewUtils.findView(this, R.id.rl_follicle_data);

        tvLeftTag = (TextView) ViewUtils.findView(this, R.id.tv_left_tag);
        tvLeftUnit = (TextView) ViewUtils.findView(this, R.id.tv_left_unit);
        tvLeftOne = (TextView) ViewUtils.findView(this, R.id.tv_left_one);
        tvLeftStarOne = (TextView) ViewUtils.findView(this, R.id.tv_left_star_one);
        tvLeftStarTwo = (TextView) ViewUtils.findView(this, R.id.tv_left_star_two);
        tvLeftThree = (TextView) ViewUtils.findView(this, R.id.tv_left_three);
        tvLeftTwo = (TextView) ViewUtils.findView(this, R.id.tv_left_two);

        tvRightTag = (TextView) ViewUtils.findView(this, R.id.tv_right_tag);
        tvRightUnit = (TextView) ViewUtils.findView(this, R.id.tv_right_unit);
        tvRightOne = (TextView) ViewUtils.findView(this, R.id.tv_right_one);
        tvRightStarOne = (TextView) ViewUtils.findView(this, R.id.tv_right_star_one);
        tvRightStarTwo = (TextView) ViewUtils.findView(this, R.id.tv_right_star_two);
        tvRightThree = (TextView) ViewUtils.findView(this, R.id.tv_right_three);
        tvRightTwo = (TextView) ViewUtils.findView(this, R.id.tv_right_two);
        tvInsideTag = (TextView) ViewUtils.findView(this, R.id.tv_inside_tag);
        tvInsideUnit = (TextView) ViewUtils.findView(this, R.id.tv_inside_unit);
        tvInside = (TextView) ViewUtils.findView(this, R.id.tv_inside);

        ViewUtils.findViewOnClick(this,R.id.ll_all_record,this);
        ivOldRecord = (ImageView) ViewUtils.findView(this, R.id.iv_old_record);
        ctvRemind = (CheckedTextView) ViewUtils.findViewOnClick(this,R.id.ctv_remind,this);
        ViewUtils.findViewOnClick(this,R.id.btn_add,this);
        btnBscanServe = (Button) ViewUtils.findViewOnClick(this,R.id.btn_bscan_serve,this);
        // The background is chosen by mHasServe and repeated in loadBscanData when the server
        // changes the flag. Both places must use the same pair of drawables.
        btnBscanServe.setBackgroundResource(mHasServe ? R.drawable.bscan_service_list_selector : R.drawable.bscan_order_service_selector);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out);
        btnBscanServe.startAnimation(animation);
        ivToAdd = (ImageView) ViewUtils.findView(this, R.id.iv_to_add);
        llFollicleTop = (LinearLayout) ViewUtils.findView(this, R.id.ll_follicle_top);
        ivBscan = (ImageView) ViewUtils.findView(this, R.id.iv_bscan);
        rlMaturity =  ViewUtils.findView(this, R.id.rl_maturity);
        // The wave view and maturity text are looked up inside rlMaturity, so rlMaturity must be
        // found first.
        dwWater = (DynamicWaveView)rlMaturity.findViewById(R.id.dw_water);
        tvMaturity = (TextView) ViewUtils.findView(rlMaturity, R.id.tv_maturity);
        ivOvulaitonOutside = (ImageView) ViewUtils.findView(this, R.id.iv_ovulaiton_outside);

        Button btnRight = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right,this);
        // The help button shows the plain icon once the help page has been opened. Before that it
        // shows the variant icon, and onRightBtnClicked switches it when tapped.
        btnRight.setBackgroundResource(SPUtil.getInstance().isEnteredIntoBscanHelp() ? R.drawable.sl_common_help : R.drawable.sl_common_help_point);
        Tools.setCompactLayoutParams(btnRight);
    }

    private void loadBscanData(){
        Map<String, String> params = new HashMap<String, String>();
        // Sends an empty parameter map and reads only "has_serve" from the reply.
        HttpApi.fetchCommonDataAg(this,params)
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    // Errors are ignored, so on failure the cached flag and button stay as they
                    // were.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(JsonElement result) {
                        String bscanDataJsonStr = result.toString();
                        if (!TextUtils.isEmpty(bscanDataJsonStr)) {
                            try {
                                JSONObject bscanJsonData = new JSONObject(bscanDataJsonStr);
                                // getInt throws JSONException when the key is missing or not
                                // numeric. The catch below then leaves the flag unchanged.
                                int hasServe = bscanJsonData.getInt("has_serve");//	是否有服务
                                boolean serve = hasServe == 1;
                                // Preferences and the button are touched only on a change. For
                                // example, cached false and server 1 stores true and switches to
                                // the service-list background.
                                if(mHasServe != serve) {
                                    SPUtil.getInstance().setBscanHasServe(serve);
                                    mHasServe = serve;
                                    btnBscanServe.setBackgroundResource(mHasServe ? R.drawable.bscan_service_list_selector : R.drawable.bscan_order_service_selector);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 设置B超单提醒
     */
    private void setRemindBtn(){
        // The checked state is the inverse of the alarm flag. With the alarm on, the text is the
        // stored alarm value plus the reminder suffix and the box is unchecked. With it off, the
        // fixed "closed" text shows and the box is checked.
        boolean isOpen = SPUtil.getInstance().isBscanAlarmStatus();
        if (isOpen) {
            ctvRemind.setText(SPUtil.getInstance().getBscanAlarm() + "提醒");
        } else {
            ctvRemind.setText(" 已关提醒 ");
        }
        ctvRemind.setChecked(!isOpen);
    }

    /**
     * Most branches log a tracking event through bzBuryPoinit before acting. The record-list and
     * follicle-area branches log nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                bzBuryPoinit("记录");
                onAddBtnClicked();
                break;
            case R.id.ll_all_record:
                BscanListActivity.launch(this);
                break;
            case R.id.ctv_remind:
                bzBuryPoinit("设置提醒");
                onRemindBtnClicked();
                break;
            case R.id.btn_title_right:
                bzBuryPoinit("新手TIPS");
                onRightBtnClicked(view);
                break;
            case R.id.btn_bscan_serve:
                bzBuryPoinit("预约B超");
                String url = UrlConfig.ultrasoundUrl;
                // With a service the button opens the service URL, otherwise the ordering URL.
                String bscanUrl = mHasServe ? UrlConfig.ultrasoundServiceUrl : url;
                CommonActivity.openUrl(view.getContext(), bscanUrl);
                break;
            case R.id.rl_follicle:
                onFollicleLayoutClicked();
                break;
            case R.id.ll_uterus_data:
                bzBuryPoinit("子宫数据");
                BscanInitActivity.launch(this);
                break;
            default:
                break;
        }
    }

    /**
     * 设置数据
     */
    private void setData(){
        // Order matters. initMaturityDataAndAdvice resets the gauge and mCurrentBscan, and
        // getBscanList rebuilds recordMap, which isCurrentPeroidEmpty needs. setFollicleData then
        // overwrites the defaults if records exist.
        initMaturityDataAndAdvice();
        getBscanList();
        loadUterusData(context);
        setFollicleData(pomenses);
    }

    /**
     * 设置子宫数据
     * @param data
     */
    private void setUterusData(BScanInitData data){
        //尚未录入：“未记录”（粉色，带提示光晕框）
        if(data == null){
            // Three states. Null data shows "not recorded" on a pink background. Data with any
            // zero measurement shows "incomplete". Complete data shows the uterus position string
            // from getUterusPostionStr.
            tvUterusStatus.setTextColor(ContextCompat.getColorStateList(context,R.color.big_btn_white_txt));
            tvUterusStatus.setText("未记录");
            tvUterusStatus.setBackgroundResource(R.drawable.small_btn_pink);
        }else if(!isUterusDataCompleted(data)){
            //未完善：“未完善”（白色，带点击光晕框）
            tvUterusStatus.setTextColor(Color.parseColor("#FF8CA9"));
            tvUterusStatus.setText("未完善");
            tvUterusStatus.setBackgroundResource(R.drawable.small_btn_white);
        }else{
            //已完善: “位置信息”（白色，带点击光晕框）
            tvUterusStatus.setTextColor(Color.parseColor("#FF8CA9"));
            tvUterusStatus.setText(data.getUterusPostionStr());
            tvUterusStatus.setBackgroundResource(R.drawable.small_btn_white);
        }
    }

    private boolean isUterusDataCompleted(BScanInitData data){
        // A zero value counts as not entered. For example, ovarianleft of 0 with all other fields
        // set still returns false and shows the incomplete state.
        return data != null && data.uteruslength != 0d && data.uterusdiameter!= 0d && data.uterusthick != 0d && data.ovarianleft != 0d && data.ovarianright != 0d;
    }

    /**
     *  初始化成熟度数据和建议
     */
    private void initMaturityDataAndAdvice(){
        // These defaults remain when there are no records, or when setMaturityDataAndAdvice
        // returns early. In that case the wave sits at 50, the maturity number shows "?" under the
        // current-cycle label, and the default advice is shown.
        mCurrentBscan = null;
        setWaterHeight(50);
        ivOvulaitonOutside.setVisibility(View.GONE);
        rlMaturity.setVisibility(View.VISIBLE);
        setMaturityTextView("本周期",0d);
        //什么都没有,显示默认文字
        tvFollicleAdvice.setText("您还未记录当前周期的卵泡数据。");
    }

    /**
     *  设置卵泡数据和排卵建议
     * @param pomenses
     * @param lastBscan
     */
    private void setMaturityDataAndAdvice(PoMenses pomenses, Bscan lastBscan){
        //做水波动画
        double maturity = 0d;
        //卵泡成熟度
        if(pomenses != null){
            //第一步:判断当前周期有没有B超
            if(isCurrentPeroidEmpty(pomenses)) {
                // If no record falls in the current cycle, the method keeps the defaults set by
                // initMaturityDataAndAdvice.
                return;
            }

            //第二步:判断生理期，产检孕育的时候要先判断
            if(PeriodStateManager.getInstance().getState().isPeriodOrPregnancy()){
                // During a period or pregnancy the advice and gauge are also left at their
                // defaults.
                return;
            }

            //第三步:最新的B超单已经有了排卵结果之后的建议
            String bchao = pomenses.getBchao();
            // When the bchao string can't be parsed, maturity stays 0 and the wave keeps the 50
            // set during reset. getTips(0) then yields the "17mm" marker.
            if(DateTime.isParseable(bchao)){
                DateTime calendarBchao = new DateTime(bchao);
                DateTime today = DateUtils.now();

                // On or after the bchao date, the maturity gauge is replaced by the animated
                // ovulation image and maturity is forced to 0. Only a future bchao date shows the
                // gauge.
                if(today.isSameDayAs(calendarBchao) || today.gt(calendarBchao)){
                    ivOvulaitonOutside.setVisibility(View.VISIBLE);
                    rlMaturity.setVisibility(View.GONE);
                    ((AnimationDrawable)ivOvulaitonOutside.getBackground()).start();
                    maturity = 0d;
                } else {
                    ivOvulaitonOutside.setVisibility(View.GONE);
                    rlMaturity.setVisibility(View.VISIBLE);
                    // getMaturity is treated as a fraction and scaled to a percent. For example,
                    // 0.85 becomes 85, the wave goes to 85 and the text shows "85%". NaN becomes
                    // 0, which shows "?" and the current-cycle label.
                    maturity = pomenses.getMaturity();
                    maturity = maturity * 100;
                    if(Double.isNaN(maturity)){
                        maturity = 0;
                    }
                    setWaterHeight((int)maturity);
                    //卵泡成熟度
                    if(maturity > 0){
                        // Multiplying by 1000L turns the record's seconds into milliseconds in
                        // long arithmetic before formatting the date label.
                        setMaturityTextView(DateUtils.formatDate(lastBscan.getDate() * 1000L, "yyyy-MM-dd"),maturity);
                    } else {
                        setMaturityTextView("本周期",maturity);
                    }
                }
            } else {
                maturity = 0;
            }
            //显示文字提示
            String tip = getTips(maturity, pomenses);
            if(!TextUtils.isEmpty(tip)) {
                // "17mm" is a marker from getTips, not display text. It is swapped for the HTML
                // string resource, so the two literals must stay identical.
                if (tip.equals("17mm")){
                    //“排卵日当天，卵泡成熟度大于17毫米时，请把握住\n排卵日当天安排一次同房效果会更好。”
                    tvFollicleAdvice.setText(Html.fromHtml(getResources().getString(R.string.bscan_maturity_tip)));
                } else {
                    tvFollicleAdvice.setText(tip);
                }
                // A pink, clickable "online consult" link is appended after the advice text.
                SpannableString spannableString = new SpannableString("在线咨询");
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Completable.fromAction(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Uses the current record's remote picture URL when present,
                                // otherwise its local file path. That image is uploaded, and the
                                // consult web page opens with the resulting URL if the upload
                                // returned one.
                                String picurls = "";
                                if(mCurrentBscan != null && !TextUtils.isEmpty(mCurrentBscan.getPicurl())){
                                    picurls = mCurrentBscan.getPicurl();
                                }
                                String picUrl = ImageUploadUtil.uploadImage(TextUtils.isEmpty(picurls) && !TextUtils.isEmpty(mCurrentBscan.getLocation()) ? mCurrentBscan.getLocation() : picurls);
                                ArrayList<String> imgs= new ArrayList<>();
                                if(!TextUtils.isEmpty(picUrl)){
                                    imgs.add(picUrl);
                                }
                                CommonActivity.openUrlWithTitle(context,UrlConfig.askUrl + "report=bultrasound" ,"",imgs);
                                AnalyticsEvents.reportEvent("B超","发帖","问专家");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .toObservable().compose(new DialogObserver<>(BscanActivityNew.this))
                        .subscribe();
                    }
                },0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The color span covers the same range as the click span, so the whole link text
                // is both pink and clickable.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_text_pink)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFollicleAdvice.append(spannableString);
                // Returning true consumes long presses on the advice text so they don't reach the
                // view's default handling.
                tvFollicleAdvice.setOnLongClickListener(v1 -> true);
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                tvFollicleAdvice.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                //什么都没有,显示默认文字
                tvFollicleAdvice.setText("您还未记录当前周期的卵泡数据。");
            }
        } else {
            //什么都没有,显示默认文字
            tvFollicleAdvice.setText("您还未记录当前周期的卵泡数据。");
        }
    }

    /**
     * 设置成熟度文字
     * @param date
     * @param maturity
     */
    private void setMaturityTextView(String date,double maturity){
        // "%1.0f" rounds to a whole number, so 85.4 shows as "85". A maturity of 0 or less shows
        // "?" with no percent sign.
        String maturityStr = (maturity > 0 ? String.format("%1.0f", maturity) : "?");

        // Builds three lines: the date or cycle label, a fixed caption, and the number in a 56sp
        // span followed by a 20sp "%".
        final SpannableStringBuilder builder = new SpannableStringBuilder(date);
        builder.append("\n");
        builder.append("卵泡成熟度");
        builder.append("\n");
        builder.append(NumberUtil.withSpans(maturityStr, new AbsoluteSizeSpan(DensityUtil.sp2px(56))));
        if(maturity > 0)
            builder.append(NumberUtil.withSpans("%", new AbsoluteSizeSpan(DensityUtil.sp2px(20))));

        tvMaturity.setText(builder);
    }

    /**
     * 设置卵泡
     * @param pomenses
     */
    @SuppressLint("SetTextI18n")
    private void setFollicleData(PoMenses pomenses){
        // The last element of this list is treated as the latest record. An empty list hides the
        // data card and shows only the add prompt, leaving the maturity defaults untouched.
        List<Bscan> lastedBscanList = dbUtils.getBscansByDateAscending();
        //没有卵泡B超数据
        if (lastedBscanList.size() == 0) {
            rlFollicleData.setVisibility(View.GONE);
            ivToAdd.setVisibility(View.VISIBLE);
        } else {
            //最后一个卵泡B超数据
            rlFollicleData.setVisibility(View.VISIBLE);
            ivToAdd.setVisibility(View.GONE);

            int fontColor = ContextCompat.getColor(context, R.color.bscan_666666);
            // When the latest record isn't in the current cycle, every value is drawn in the
            // lighter gray and the history badge is shown.
            boolean isCurrentPeroid = !isCurrentPeroidEmpty(pomenses);
            if (!isCurrentPeroid) {
                fontColor = ContextCompat.getColor(context, R.color.bscan_B4B4B4);
                //显示历史数据的标志
                ivOldRecord.setVisibility(View.VISIBLE);
            } else {
                ivOldRecord.setVisibility(View.GONE);
            }
            tvTime.setTextColor(fontColor);
            tvPeriodDay.setTextColor(fontColor);

            tvLeftOne.setTextColor(fontColor);
            tvLeftStarOne.setTextColor(fontColor);
            tvLeftStarTwo.setTextColor(fontColor);
            tvLeftTag.setTextColor(fontColor);
            tvLeftThree.setTextColor(fontColor);
            tvLeftTwo.setTextColor(fontColor);
            tvLeftUnit.setTextColor(fontColor);

            tvRightStarOne.setTextColor(fontColor);
            tvRightStarTwo.setTextColor(fontColor);
            tvRightTag.setTextColor(fontColor);
            tvRightThree.setTextColor(fontColor);
            tvRightTwo.setTextColor(fontColor);
            tvRightUnit.setTextColor(fontColor);
            tvRightOne.setTextColor(fontColor);

            tvInsideTag.setTextColor(fontColor);
            tvInside.setTextColor(fontColor);
            tvInsideUnit.setTextColor(fontColor);

            // The same record becomes mCurrentBscan and is captured by the click listeners below.
            // Those listeners act on the record that was shown, even if mCurrentBscan changes
            // later.
            final Bscan lastBscan = lastedBscanList.get(lastedBscanList.size() - 1);

            mCurrentBscan = lastBscan;
            setPeriodDayInfo(lastBscan);
            tvTime.setText(DateUtils.formatDate(lastBscan.getDate() * 1000L, "yyyy年MM月dd日 HH:mm"));
            tvLeftOne.setText(""+ lastBscan.getLeft1());
            tvLeftTwo.setText(""+ lastBscan.getLeft2());
            tvLeftThree.setText(""+ lastBscan.getLeft3());

            tvRightOne.setText(""+ lastBscan.getRight1());
            tvRightTwo.setText(""+ lastBscan.getRight2());
            tvRightThree.setText(""+ lastBscan.getRight3());
            tvInside.setText(""+ lastBscan.getEndothelium());

            // Red highlighting of the largest follicles is applied only for current-cycle records.
            // Older records keep the uniform gray.
            if (isCurrentPeroid) {
                int highFontColor = ContextCompat.getColor(context, R.color.bscan_red);
                if(lastBscan.isBiggestFollicle(lastBscan.getLeft1()))
                    tvLeftOne.setTextColor(highFontColor);
                if(lastBscan.isBiggestFollicle(lastBscan.getLeft2()))
                    tvLeftTwo.setTextColor(highFontColor);
                if(lastBscan.isBiggestFollicle(lastBscan.getLeft3()))
                    tvLeftThree.setTextColor(highFontColor);

                if(lastBscan.isBiggestFollicle(lastBscan.getRight1()))
                    tvRightOne.setTextColor(highFontColor);
                if(lastBscan.isBiggestFollicle(lastBscan.getRight2()))
                    tvRightTwo.setTextColor(highFontColor);
                if(lastBscan.isBiggestFollicle(lastBscan.getRight3()))
                    tvRightThree.setTextColor(highFontColor);
            }

            // A remote URL takes priority over the local file. The local file is shown while the
            // remote image loads and again if it fails.
            if (!TextUtils.isEmpty(lastBscan.getPicurl())) {
                final String picurl = lastBscan.getPicurl();
                ImageLoader.getInstance().loadBitmap(this, picurl, new com.bumptech.glide.request.target.SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        setBitmap((Bitmap)resource,transition);
                    }

                    public void setBitmap(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        try {
                            ivBscan.setImageBitmap(bitmap);
                        } catch (RuntimeException e) {
                            DebugLog.error("BscanActivity-->onLoadingComplete");
                        }
                        // After the remote image loads, the local path on the matching stored
                        // record is cleared. Later loads then rely on the remote URL.
                        Bscan bscan = dbUtils.findByPicurl(picurl);
                        if(bscan != null && !TextUtils.isEmpty(bscan.getLocation())){
                            bscan.setLocation("");
                            dbUtils.updateBscan(bscan);
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable drawable) {
                        ImageLoader.getInstance().loadImagePlaceholder(ivBscan.getContext(), "file://" + lastBscan.getLocation(), ivBscan, R.drawable.bscan_img_defaultshow);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        ImageLoader.getInstance().loadImagePlaceholder(ivBscan.getContext(), "file://" + lastBscan.getLocation(), ivBscan, R.drawable.bscan_img_defaultshow);
                    }
                });
            } else if (!TextUtils.isEmpty(lastBscan.getLocation())) {
                // With no remote URL, the local path is loaded as a file URI with the default
                // image as placeholder.
                ImageLoader.getInstance().loadImagePlaceholder(this, "file://" + lastBscan.getLocation(), ivBscan, R.drawable.bscan_img_defaultshow);
            } else {
                ivBscan.setImageResource(R.drawable.bscan_img_defaultshow);
            }
            ivBscan.setOnClickListener(v -> {
                // Tapping the image opens the record editor if there is no picture at all.
                // Otherwise it opens the image browser, preferring the remote URL over the local
                // path.
                if (TextUtils.isEmpty(lastBscan.getPicurl()) && TextUtils.isEmpty(lastBscan.getLocation())) {
                    BscanAddRecordsActivity.launch(v.getContext(), lastBscan, null);
                } else {
                    BBSImageBrowerActivity.startSingle(BscanActivityNew.this, TextUtils.isEmpty(lastBscan.getPicurl()) ? lastBscan.getLocation() : lastBscan.getPicurl());
                }
            });
            //整个记录弹出修改界面
            llFollicleTop.setOnClickListener(v -> BscanAddRecordsActivity.launch(v.getContext(), lastBscan, null));
            // Called last, after the record views are filled, so it can use lastBscan's date for
            // the maturity label.
            setMaturityDataAndAdvice(pomenses,lastBscan);
        }
    }

    /**
     * 设置周期天数
     * @param lastBscan
     */
    private void setPeriodDayInfo(Bscan lastBscan){
        //周期第几天
        int lcd = PeriodStateManager.getInstance().getPeriodDayIndex(lastBscan.getDate());
        // A cycle day of 0 or less hides the label instead of showing "cycle day 0".
        if(lcd > 0){
            tvPeriodDay.setText("周期第" + lcd + "天");
            tvPeriodDay.setVisibility(View.VISIBLE);
        } else {
            tvPeriodDay.setVisibility(View.GONE);
        }
    }

    private void onRightBtnClicked(View v) {
        // Persisting the flag makes initUI pick the plain help icon on later visits. This tap also
        // updates the icon at once.
        SPUtil.getInstance().setEnteredIntoBscanHelp(true);
        v.setBackgroundResource(R.drawable.sl_common_help);
        NewHelpActivity.launchBscanHelp(this, true);
    }

    private void onAddBtnClicked() {
        // Null record means a new record is created.
        BscanAddRecordsActivity.launch(this, null, null);
    }

    private void onFollicleLayoutClicked() {
        // Ignored until setFollicleData has found a record.
        if (mCurrentBscan == null) return;
        BscanAddRecordsActivity.launch(this, mCurrentBscan, null);
    }

    private void onRemindBtnClicked() {
        RemindBscanActivity.start(this);
    }

    /**
     * 加载子宫数据
     * @param context
     */
    private void loadUterusData(Context context){
        // Cached uterus data is used first. The network is asked only when the cache yields
        // nothing.
        BScanInitData data = BScanInitData.fromJson(CacheFactory.getInstance().getJson(CacheKeyUtils.getBscanInitDataKey(context)));
        if(data != null){
            setUterusData(data);
        } else {
            //缓存中没有,再去网络加载
            loadFromNet();
        }
    }

    /**
     * 加载网络数据
     */
    private void loadFromNet() {
        // A new progress dialog is created on every call and stored for onDestroy.
        progressDialog = DialogUtils.createProgressDialog(this,null);
        Map<String,String> params = new HashMap<>();
        // The request asks for type "0", and the reply is parsed as BScanInitData.
        params.put("type","0");
        HttpApi.fetchCommonDataX(this,params)
                .subscribe(new ProgressSingleObserver<JsonElement>(progressDialog) {
                    @Override
                    public void onNext(JsonElement result) {
                        String json = result.toString();
                        if(!TextUtils.isEmpty(json)){
                            // If the reply doesn't parse, the uterus status shows "not recorded".
                            // An empty reply changes nothing.
                            BScanInitData data = BScanInitData.fromJson(json);
                            if(data != null){
                                //设置数据
                                setUterusData(data);
                                //缓存数据
                                cacheBscanInitData(BscanActivityNew.this.getContext(),data);
                            } else {
                                //没有就是有数据没有填写
                                setUterusData(null);
                            }
                        }
                    }
                });
    }


    /**
     * 缓存子宫数据
     * @param data
     */
    private void cacheBscanInitData(Context context,BScanInitData data){
        // Written under the same key that loadUterusData reads, so the next onResume uses the
        // cache instead of the network.
        String json = data.toJson().toString();
        CacheFactory.getInstance().saveJson(CacheKeyUtils.getBscanInitDataKey(context),json);
    }


    /**
     * 获取Tips文字
     * @return
     */
    private String getTips(double maturity,PoMenses pomenses){
        //当前周期没有历史数据
        if (isCurrentPeroidEmpty(pomenses)){
            // The first two checks repeat the caller's early returns. The period/pregnancy case
            // returns an empty string, which the caller turns into the default message.
            return "您还未记录当前周期的卵泡数据。";
        }

        //第二步:判断生理期，产检孕育的时候要先判断
        if(PeriodStateManager.getInstance().getState().isPeriodOrPregnancy()){
            return "";
        }

        //处理今天已排卵，可在几天后早孕检测
        DateTime now = DateUtils.now();

        DebugLog.error("bchao:" + pomenses.getBchao()+"---->bresult:"+pomenses.getResult());
        // A bchao date of today gives the "ovulated today" advice. A past bchao date gives that
        // date plus a date 20 days later for an early pregnancy test. A future date falls through
        // to the maturity thresholds.
        if(DateTime.isParseable(pomenses.getBchao())){
            DateTime dateTime = new DateTime(pomenses.getBchao());
            if (now.isSameDayAs(dateTime)) {
                return "今天已排卵，请尽快安排同房。";
            } else if (now.gt(dateTime)) {
                return  DateUtils.formatTimestamp("MM月dd日", DateUtils.startOfDayEpochSecondsOf(dateTime)) + "已排卵，可在" + DateUtils.formatTimestamp("MM月dd日", DateUtils.startOfDayEpochSecondsOf(dateTime.plusDays(20))) + "后进行早孕检测。";
            }
        }

        // Above 100, which needs a raw maturity above 1.0, the advice gives a deadline six hours
        // after the record with the greatest recordMap key. For example, a record at 07:00 gives
        // 13:00. Without records the advice is a generic six hours.
        if (maturity > 100) {
            //“建议13:00前安排同房。”
            if(!recordMap.isEmpty()) {
                DateTime lastRecordDateTime = DateUtils.fromEpochSeconds(recordMap.lastEntry().getValue().getDate());
                Log.d("test", "lastRecordDateTime:" + lastRecordDateTime.toString());
                return "建议" + DateUtils.formatDateTime(lastRecordDateTime.plus(0, 0, 0, 6, 0, 0, 0, DateTime.DayOverflow.FirstDay)) + "前安排同房。";
            } else {
                return "建议6小时内安排同房。";
            }
        } else if(maturity > 80){
            return "建议" + DateUtils.formatMonthDayChinese(now) + "当天安排一次同房。";
        } else {
            //“排卵日当天，卵泡成熟度大于17毫米时，请把握住\n排卵日当天安排一次同房效果会更好。”
            return "17mm";
        }
    }

    /**
     * 是否有数据,true-->没有数据,false-->有数据
     * @param pomenses
     * @return
     */
    private boolean isCurrentPeroidEmpty(PoMenses pomenses){
        // Returns false only when pomenses exists, first_day parses, and the recordMap entry with
        // the greatest key falls between midnight of first_day and now. A missing or unparseable
        // first_day, or no records, counts as empty.
        if(pomenses == null)
            return true;

        String current_peoird_day = pomenses.first_day;
        DateTime peroidDate;
        if(DateTime.isParseable(current_peoird_day)){
            // " 00:00" is appended so the window starts at the beginning of the cycle's first day.
            peroidDate = new DateTime(current_peoird_day + " 00:00");
            DateTime now = DateUtils.now();
            return recordMap.isEmpty() || !DateUtils.isBetween(DateUtils.fromEpochSeconds(recordMap.lastEntry().getValue().getDate()),peroidDate,now);
        }
        return true;
    }

    /**
     * 获取B超单记录
     */
    private void getBscanList(){
        // Rebuilt from scratch on each setData call. Records that format to the same key overwrite
        // each other, so the one later in the query list wins.
        recordMap = new TreeMap<>();
        List<Bscan> list = dbUtils.getBscansByDateAscending();
        for(Bscan bscan: list){
            recordMap.put(DateUtils.formatDateFromSeconds((long) bscan.getDate()), bscan);
        }
    }

    /**
     * 设置水纹高度
     * @param percent
     */
    private void setWaterHeight(int percent){
        // The percent goes straight to the wave view. Callers pass values derived from the
        // maturity, which can exceed 100 when raw maturity is above 1.0.
        dwWater.setWavePrecent(percent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog still showing from loadFromNet from staying attached to
        // the destroyed activity.
        DialogUtils.dismissDialog((Dialog) progressDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新Pomenses
        pomenses = application.updatePoMenses();
        //设置数据
        setData();
        //设置定时提醒
        setRemindBtn();
        BuryTracker.onPageResume(this,"B超测排");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuryTracker.onPagePause(this,"B超测排");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is logged after super.onBackPressed has already started finishing the
        // activity.
        bzBuryPoinit("返回");
    }

    private void bzBuryPoinit(String buryPoint){
        // Empty labels are dropped, so only non-empty event names reach the tracker.
        if (TextUtils.isEmpty(buryPoint))
            return;
        BuryTracker.onEvent(this,"B超测排",buryPoint);
    }
}
