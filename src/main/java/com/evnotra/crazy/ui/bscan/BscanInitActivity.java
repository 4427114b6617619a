/*
 * Edits a single saved set of uterus and ovary measurements plus a uterus position, shows them,
 * and sends them to the server. On create it fills the screen from the locally cached JSON,
 * falling back to a network fetch that also fills the cache. Values entered through the picker and
 * input dialogs are kept only as formatted text in the TextViews. On save, that text is parsed
 * back into a BScanInitData. The record is posted to the server and cached only after the server
 * reports success, then the screen closes.
 */
package com.evnotra.crazy.ui.bscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.BScanInitData;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.ui.dialog.DialogSelectValueFragment;
import com.evnotra.crazy.ui.dialog.onValueSetListener;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.cache.CacheKeyUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;

public class BscanInitActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, DialogSelectValueFragment.onValuesSetListener {

    /**
     * Fallback radio button, checked when the fetched data cannot be parsed; rb_2 is the button
     * that position code 0 maps to.
     */
    private static final int DEFAULT_CHECK_ID = R.id.rb_2;

    /**
     * tv_1 to tv_5 hold the displayed values such as "45.0mm" or "--", and getInitData reads them
     * back, so their text format is the only store of the edited numbers.
     */
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_recommend_position;
    private RelativeLayout ll_1, ll_2, ll_3, ll_4, ll_5;
    private RadioGroup radio_group1;
    private Button ibSave;
    private LinearLayout ll_recommend_position;
    private ImageView iv_position, iv_position_arrow;

    /**
     * Outside an Activity the intent needs FLAG_ACTIVITY_NEW_TASK, or Android refuses to start it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BscanInitActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bscan_init);
        initUI();
        // Must run after initUI, because fillData writes into views that initUI looks up.
        loadInitData(this);
    }

    @Override
    public void initUI() {
        setTopBar();

        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);

        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);

        radio_group1 = findViewById(R.id.radio_group1);
        radio_group1.setOnCheckedChangeListener(this);

        ll_recommend_position = (LinearLayout) ViewUtils.findViewOnClick(this, R.id.ll_recommend_position, this);
        tv_recommend_position = (TextView) ViewUtils.findView(this, R.id.tv_recommend_position);
        iv_position = (ImageView) ViewUtils.findView(this, R.id.iv_position);
        iv_position_arrow = (ImageView) ViewUtils.findView(this, R.id.iv_position_arrow);

        ibSave = findViewById(R.id.btn_title_right);
        ibSave.setVisibility(View.VISIBLE);
        ibSave.setText("保存");

        setTopBarTitle("子宫数据");
        initClick();
    }

    /**
     * A parsable cached record wins and no request is made; the server is asked only when the
     * cache is missing or fromJson returns null.
     */
    private void loadInitData(Context context) {
        String cacheKey = CacheKeyUtils.getBscanInitDataKey(context);
        String json = CacheFactory.getInstance().getJson(cacheKey);
        BScanInitData initData = BScanInitData.fromJson(json);
        if (initData != null) {
            fillData(initData);
        } else {
            loadFromNet();
        }
    }

    /**
     * Kept as a field so onDestroy can dismiss it if the activity ends while the request is still
     * running.
     */
    private DefineProgressDialog progressDialog;

    private void loadFromNet() {
        this.progressDialog = DialogUtils.createProgressDialog(this, null);

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "0");
        HttpApi
                .fetchCommonDataX(this,
                        map
                )
                .subscribe(new ProgressSingleObserver<JsonElement>(progressDialog) {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        String jsonDataStr = jsonObject.toString();
                        // An empty response leaves the screen untouched and the cache unwritten.
                        if (!TextUtils.isEmpty(jsonDataStr)) {
                            BScanInitData initData = BScanInitData.fromJson(jsonDataStr);
                            if (initData != null) {
                                fillData(initData);
                                cacheBscanInitData(getContext(), initData);
                            } else {
                                // RadioGroup.check fires onCheckedChanged only when the checked id
                                // changes, so the explicit setPositionCondition also covers a
                                // button that was already checked.
                                radio_group1.check(DEFAULT_CHECK_ID);
                                setPositionCondition(DEFAULT_CHECK_ID);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissDialog(progressDialog);
        DialogUtils.dismissDialog(pdialog);
    }

    /**
     * Measurements of zero or less show as "--" through getFormatedText. Ovary sizes are rounded
     * to two places first.
     */
    private void fillData(BScanInitData initData) {

        tv_1.setText(getFormatedText(initData.uteruslength, "mm"));
        tv_2.setText(getFormatedText(initData.uterusdiameter, "mm"));
        tv_3.setText(getFormatedText(initData.uterusthick, "mm"));
        tv_4.setText(getFormatedText(Tools.round(2, initData.ovarianleft), "cm"));
        tv_5.setText(getFormatedText(Tools.round(2, initData.ovarianright), "cm"));

        int checkedId;
        // Position codes map 0 to rb_2, 1 to rb_1 and 2 to rb_3, and unknown codes fall back to
        // rb_2. getInitData applies the reverse mapping, so the two switches must stay in step.
        switch (initData.uterusposition) {
            case 0:
                checkedId = R.id.rb_2;
                break;
            case 1:
                checkedId = R.id.rb_1;
                break;
            case 2:
                checkedId = R.id.rb_3;
                break;
            default:
                checkedId = R.id.rb_2;
                break;
        }
        radio_group1.check(checkedId);
        setPositionCondition(checkedId);
    }

    /**
     * Shows the posture image, recommendation text and arrow for the three known buttons. Any
     * other id, such as -1 when nothing is checked, hides the image and arrow and shows a tip
     * instead.
     */
    private void setPositionCondition(int checkedId) {
        switch (checkedId) {
            case R.id.rb_1:
                iv_position.setVisibility(View.VISIBLE);
                iv_position.setImageResource(R.drawable.itcrc_icon_m02);
                tv_recommend_position.setText("子宫前位好孕姿势推荐");
                iv_position_arrow.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_2:
                iv_position.setVisibility(View.VISIBLE);
                iv_position.setImageResource(R.drawable.itcrc_icon_m04);
                tv_recommend_position.setText("子宫正常好孕姿势推荐");
                iv_position_arrow.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_3:
                iv_position.setVisibility(View.VISIBLE);
                iv_position.setImageResource(R.drawable.itcrc_icon_m05);
                tv_recommend_position.setText("子宫后位好孕姿势推荐");
                iv_position_arrow.setVisibility(View.VISIBLE);
                break;
            default:
                iv_position.setVisibility(View.GONE);
                tv_recommend_position.setText("tips:记录子宫位置，会推荐最佳好孕姿势");
                iv_position_arrow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * For example, 45.0 with "mm" gives "45.0mm", and 0 or a negative value gives "--".
     * getdoubleFromTextView turns "--" back into 0.
     */
    private String getFormatedText(double value, String unit) {
        if (value <= 0) {
            return "--";
        }
        return String.valueOf(value) + unit;
    }

    private void initClick() {
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ibSave.setOnClickListener(this);
    }

    /**
     * ll_recommend_position reaches this handler through ViewFinder.findViewWithClick in initUI.
     * The other rows and the save button are wired in initClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                saveInitData();
                break;
            case R.id.ll_recommend_position:
                CommonActivity.openUrlWithTitle(this, UrlConfig.fkzrSection1Url, "涨姿势", null);
                break;
            case R.id.ll_1:
                // The integer passed here becomes the dialog tag, and onValueSet parses that tag
                // to choose which TextView gets the picked value.
                showSelectDialog(0, "设置子宫长径大小");
                break;
            case R.id.ll_2:
                showSelectDialog(1, "设置子宫横径大小");
                break;
            case R.id.ll_3:
                showSelectDialog(2, "设置子宫厚径大小");
                break;
            // Ovary sizes are typed as free text rather than picked; the dialog tags "left" and
            // "right" are not parsed by onValueSet.
            case R.id.ll_4: {
                final DialogInputFragment dialogInputFragment = DialogInputFragment.newInstance(R.layout.l_bscan_init_input);
                dialogInputFragment.setOnValueSetListener(new onValueSetListener() {
                    @Override
                    public void onValueSet(final DialogFragment dialog, String value) {
                        setLuanChaoValue(tv_4, value);
                    }
                });
                dialogInputFragment.setTitle("记录左卵巢");
                Tools.showDialogFragment(this, dialogInputFragment, "left");
            }
            break;
            case R.id.ll_5: {
                final DialogInputFragment dialogInputFragment = DialogInputFragment.newInstance(R.layout.l_bscan_init_input);
                dialogInputFragment.setOnValueSetListener(new onValueSetListener() {
                    @Override
                    public void onValueSet(final DialogFragment dialog, String value) {
                        setLuanChaoValue(tv_5, value);
                    }
                });
                dialogInputFragment.setTitle("记录右卵巢");
                Tools.showDialogFragment(this, dialogInputFragment, "right");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Rounds half-up to two decimals before checking the range. For example, "3.456" becomes 3.46
     * and shows "3.46cm". Input of "6", "0" or text that cannot be parsed (which NumberUtil turns
     * into 0) only shows the toast and leaves the old text in place.
     */
    public void setLuanChaoValue(TextView view, String value) {
        double v = NumberUtil.parseDouble(value, 0.0d);
        BigDecimal b = new BigDecimal(v);
        v = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (v > 5.0f || v <= 0.0f) {
            showToast("卵巢大小只能在0~5.0cm之间!");
        } else {
            view.setText(v + "cm");
        }
    }

    /**
     * Single-value picker in millimetres. Its result comes back through onValueSet, because this
     * activity implements onValuesSetListener.
     */
    private void showSelectDialog(int position, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);

        DialogSelectValueFragment selectValueFragment = new DialogSelectValueFragment();
        selectValueFragment.setUnit("mm");
        selectValueFragment.setArguments(bundle);
        selectValueFragment.setSingle();
        Tools.showDialogFragment(this, selectValueFragment, "" + position);
    }

    private DefineProgressDialog pdialog;

    /**
     * A null from getInitData means no position is checked; that method has already shown a toast,
     * so nothing is sent.
     */
    private void saveInitData() {
        final BScanInitData data = getInitData();
        if (data == null) {
            return;
        }
        pdialog = DialogUtils.createProgressDialog(this, null);

        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("init", data.toJson().toString());

        HttpApi
                .putBscanData2(this,
                        params)
                .subscribe(new ProgressSingleObserver<JsonElement>(pdialog) {
                    @Override
                    public void onNext(JsonElement element) {
                        onTouchUmeng("子宫数据", "保存成功");
                        // The cache is written only in onNext, so a failed save leaves the earlier
                        // cached values, which loadInitData will show next time.
                        cacheBscanInitData(getContext(), data);// 缓存设置的子宫信息
                        finish();
                    }
                });
    }

    private boolean checkInput(BScanInitData data) {
        if (data == null ||
                (data.uteruslength == 0 ||
                        data.uterusdiameter == 0 ||
                        data.uterusthick == 0 ||
                        data.ovarianleft == 0 ||
                        data.ovarianright == 0
                )) {
            return false;
        }
        return true;
    }

    private void cacheBscanInitData(Context context, BScanInitData data) {
        String json = data.toJson().toString();
        String key = CacheKeyUtils.getBscanInitDataKey(context);
        CacheFactory.getInstance().saveJson(key, json);
    }

    /**
     * Sends one analytics event naming the chosen position as a side effect, even if the save
     * later fails.
     */
    private BScanInitData getInitData() {
        BScanInitData data = new BScanInitData();
        int checkedRadioButtonId = radio_group1.getCheckedRadioButtonId();
        if (checkedRadioButtonId == -1) {
            showToast("请选择子宫位置");
            return null;
        }
        switch (checkedRadioButtonId) {
            case R.id.rb_2:
                data.uterusposition = 0;
                onTouchUmeng("子宫数据", "正常");
                break;
            case R.id.rb_1:
                data.uterusposition = 1;
                onTouchUmeng("子宫数据", "前位");
                break;
            case R.id.rb_3:
                data.uterusposition = 2;
                onTouchUmeng("子宫数据", "后位");
                break;
            default:
                break;
        }

        // Fields left as "--" come back as 0 and are sent as 0.
        data.uteruslength = getdoubleFromTextView(tv_1);
        data.uterusdiameter = getdoubleFromTextView(tv_2);
        data.uterusthick = getdoubleFromTextView(tv_3);
        data.ovarianleft = getdoubleFromTextView(tv_4);
        data.ovarianright = getdoubleFromTextView(tv_5);
        return data;
    }

    /**
     * Text of two characters or fewer, such as "--" or an empty string, yields 0. Otherwise the
     * two-letter unit suffix is stripped and the rest is parsed, so "3.46cm" gives 3.46, and
     * anything that cannot be parsed or has another suffix gives 0.
     */
    private static double getdoubleFromTextView(TextView tv) {
        String s = tv.getText().toString();
        if (s.length() <= 2) {
            return 0;
        }
        if (s.endsWith("cm") || s.endsWith("mm")) {
            return NumberUtil.parseDouble(s.substring(0, s.length() - 2), 0.0d);
        }
        return 0;
    }

    /**
     * The tag is the position string set in showSelectDialog, so "0" goes to length, "1" to
     * diameter and "2" to thickness. A missing or non-numeric tag parses to -1 and is ignored.
     * Only the center wheel value is used.
     */
    @Override
    public void onValueSet(DialogSelectValueFragment dialog, int left, int center, int right) {
        int type = NumberUtil.parseInt(dialog.getTag(), -1);
        switch (type) {
            case 0:
                tv_1.setText(center + "mm");
                break;
            case 1:
                tv_2.setText(center + "mm");
                break;
            case 2:
                tv_3.setText(center + "mm");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the analytics event with a single key-value pair, for example {"子宫数据": "保存成功"}.
     */
    public void onTouchUmeng(String s, String s2) {
        HashMap<String, String> v = new HashMap<>();
        v.put(s, s2);
        MobclickAgent.onEvent(getContext(), "B超", v);
    }

    /**
     * Keeps the posture recommendation in step with every change of the checked button, including
     * checks made from code.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        setPositionCondition(checkedId);
    }
}
