/*
 * Edits the user's initial cycle settings: period length, luteal phase and either one regular
 * cycle length or a shortest/longest range. loadPersonal fetches the record from the server, shows
 * it with fillViews and replaces the local copy. For error tag -9998 it fills the views from the
 * local database instead. Each number field opens a picker whose result is written back into the
 * tapped TextView. save reads those texts, validates them, posts them to the server and, on
 * success, replaces the local record, clears the application cache and closes the screen. The
 * checkbox selects regular or irregular mode and switches which cycle rows are visible.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.AModifyInitsettingBinding;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.dialog.DialogSelectValueFragment;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import app.util.StringUtils;

/**
 * 修改初始资料
 */
public class ModifyInitSettingActivity extends BaseViewBindingActivity<AModifyInitsettingBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreate before loadPersonal or save can use it.
     */
    public DbNormalUtils personalDb;
    /**
     * Created by save and handed to the update observer; onDestroy dismisses it so it does not
     * outlive the activity.
     */
    public LoadingDialog loadingDialog;


    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyInitSettingActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // 初始化UI
    @Override
    public void initUI() {
        setTopBarTitle("\u521d\u59cb\u8d44\u6599");
        setTopBar();
        binding.llTitleBar.btnTitleRight.setText("\u4fdd\u5b58");
        binding.llTitleBar.btnTitleRight.setBackgroundResource(0); // 消除背景
        binding.llTitleBar.btnTitleRight.setTextSize(16);
        binding.llTitleBar.btnTitleRight.setVisibility(View.VISIBLE);
        // The listener is registered here, before loadPersonal, so setChecked in fillViews also
        // switches the cycle rows when the state changes.
        binding.cbRow.setOnCheckedChangeListener(this);
        binding.tvHtDays.setOnClickListener(this::doClickHtDays);
        binding.tvLooperDays.setOnClickListener(this::doClickLooperDays);
        binding.tvJqDays.setOnClickListener(this::doClickJqDays);
        binding.tvMaxLooperDays.setOnClickListener(this::doClickMaxLooperDays);
        binding.tvMinLooperDays.setOnClickListener(this::doClickMinLooperDays);
    }

    private void loadPersonal() {
        // LoadingTransformer wraps the request with this activity's loading handling. Results and
        // errors arrive in the anonymous observer, which reaches the activity's members through
        // the static helpers below.
        TServerImpl.getInitPersonal(getContext())
                .compose(new LoadingTransformer<>(this, null))
                .subscribe(new DialogErrorObserver<InitPersonal>() {
                    @Override
                    public void onNext(@NonNull InitPersonal initPersonal) {
                        setPersonalOf(ModifyInitSettingActivity.this, initPersonal);
                        // The cached record is cleared before the fresh one is inserted, so the
                        // local database holds the server's version.
                        getPersonalDb(ModifyInitSettingActivity.this).clearInitPersonalCache();
                        getPersonalDb(ModifyInitSettingActivity.this).insertInitPersonal(initPersonal); // 保存

                        super.onNext(initPersonal);
                    }

                    @Override
                    public void onError(int tag, String msg) {
                        // Only this error tag falls back to the locally stored record; every other
                        // tag goes to the default DialogErrorObserver handling.
                        if (tag == -9998) {
                            InitPersonal personal = DbNormalUtils.getInstance(getCrazyApplicationOf(ModifyInitSettingActivity.this)).getValidInitPersonal();
                            setPersonalOf(ModifyInitSettingActivity.this, personal);
                        } else {
                            super.onError(tag, msg);
                        }
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personalDb = DbNormalUtils.getInstance(application);

        // initUI runs before loadPersonal so the views and the checkbox listener exist before the
        // response fills them.
        initUI();
        loadPersonal();
    }

    @Override
    public void onDestroy() {
        DialogUtils.dismissSafely(loadingDialog);
        super.onDestroy();
    }

    // 保存
    public void save() {
        // The checkbox is the regular-cycle flag. It is sent as "1" or "0" and also converted back
        // to lawLoopInt for the checks below.
        String law = binding.cbRow.isChecked() ? "1" : "0";
        String cycle = binding.tvLooperDays.getText().toString().trim();
        String shortest = binding.tvMinLooperDays.getText().toString().trim();
        String longest = binding.tvMaxLooperDays.getText().toString().trim();
        // Text that does not parse becomes 0, which then fails the range checks, so empty fields
        // stop the save.
        int shortLoop = StringUtils.toIntOrDefault(shortest, 0);
        int longLoop = StringUtils.toIntOrDefault(longest, 0);
        int lawLoopInt = StringUtils.toIntOrDefault(law, 0);
        int cycleInt = StringUtils.toIntOrDefault(cycle, 0);
        if (lawLoopInt == 1) { // 规律月经
            if (isCycleOutOfRange(cycleInt)) {
                showToast("\u6708\u7ecf\u5468\u671f\u53ea\u80fd\u572810\u5929~180\u5929\u4e4b\u95f4");
                return;
            }
        } else { // 不规律月经
            // In irregular mode both bounds must lie in 10..180 and the shortest must be strictly
            // less than the longest. For example, 30 and 30 is rejected.
            if (isCycleOutOfRange(shortLoop) || isCycleOutOfRange(longLoop) || shortLoop >= longLoop) {
                showToast("\u8bf7\u6b63\u786e\u586b\u5199\u5468\u671f\u5929\u6570!");
                return;
            }
        }

        String days = binding.tvJqDays.getText().toString().trim();
        int daysInt = StringUtils.toIntOrDefault(days, 0);
        if (daysInt < 1 || daysInt > 14) {
            showToast("\u6708\u7ecf\u5929\u6570\u53ea\u80fd\u57281\u5929~14\u5929\u4e4b\u95f4");
            return;
        }

        String luteal_phase = binding.tvHtDays.getText().toString().trim();
        int lutealInt = StringUtils.toIntOrDefault(luteal_phase, 0);
        if (lutealInt < 9 || lutealInt > 16) {
            showToast("\u8bf7\u6b63\u786e\u586b\u5199\u9ec4\u4f53\u5929\u6570(9-16\u5929)!");
            return;
        }

        // Period days plus luteal days must fit in the cycle: the regular length, or the shortest
        // one in irregular mode. For example, 6 + 14 = 20 passes with a cycle of 28 but fails with
        // a shortest cycle of 18.
        int daysSum = daysInt + lutealInt;
        int expectedDays = binding.cbRow.isChecked() ? cycleInt : shortLoop;
        if (daysSum > expectedDays) {
            showToast("\u60a8\u7684\u6708\u7ecf\u6765\u6f6e\u548c\u9ec4\u4f53\u671f\u5929\u6570\u4e4b\u548c\uff0c\u8d85\u8fc7\u4e86\u5e73\u5747\u6708\u7ecf\u5468\u671f\u3002\u8bf7\u786e\u8ba4\u586b\u5199\u662f\u5426\u6b63\u786e");
            return;
        }

        InitPersonal initPersonal = personalDb.getValidInitPersonal();
        // 保存到后台
        ArrayMap<String, String> params = new ArrayMap<>(8);
        params.put("days", "" + daysInt);
        params.put("luteal_phase", "" + lutealInt);
        params.put("law", law);
        // Only the fields of the chosen mode are sent; the other mode's values are left out.
        if (lawLoopInt == 1) {
            params.put("cycle", "" + cycleInt);
        } else {
            params.put("shortest", "" + shortLoop);
            params.put("longest", "" + longLoop);
        }

        // Height and birthday are not edited here; they are copied from the local record when one
        // exists.
        if (initPersonal != null) {
            params.put("height", initPersonal.getHeight() + "");
            params.put("birthday", initPersonal.getBirthday());
        }

        loadingDialog = DialogUtils.createLoadingDialog(getContext(), null);
        TServerImpl.updateInitPersonal(this, params)
                .subscribe(new DialogErrorObserver<InitPersonal>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull InitPersonal initPersonal) {
                        // 修改成功后
                        MobclickAgent.onEvent(ModifyInitSettingActivity.this.getContext(), "\u8bbe\u7f6e-\u521d\u59cb\u8d44\u6599\u4fee\u6539\u6210\u529f");
                        showToastOn(ModifyInitSettingActivity.this, "\u4fee\u6539\u6210\u529f!");
                        // The server's returned record replaces the local one, and the application
                        // cache is cleared before the screen closes.
                        getPersonalDb(ModifyInitSettingActivity.this).clearInitPersonalCache();
                        getPersonalDb(ModifyInitSettingActivity.this).insertInitPersonal(initPersonal);
                        getCrazyApplicationForCache(ModifyInitSettingActivity.this).setCachedData(null); // 把缓存置为空

                        ModifyInitSettingActivity.this.finish();
                        super.onNext(initPersonal);
                    }
                });
    }

    /**
     * Both bounds are inclusive, so 10 and 180 are accepted. The same 10..180 range is given to
     * the cycle pickers.
     */
    public final boolean isCycleOutOfRange(int cycle) {
        return cycle < 10 || cycle > 180;
    }


    @SuppressLint("SetTextI18n")
    public final void fillViews(@Nullable InitPersonal initPersonal) {
        // A null record leaves the views unchanged.
        if (initPersonal != null) {
            binding.cbRow.setChecked(initPersonal.getLaw());
            binding.tvLooperDays.setText(initPersonal.getCycle() + "");
            binding.tvMinLooperDays.setText(initPersonal.getShortest() + "");
            binding.tvMaxLooperDays.setText(initPersonal.getLongest() + "");
            binding.tvJqDays.setText(initPersonal.getDays() + "");
            binding.tvHtDays.setText(initPersonal.getLuteal_phase() + "");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked (regular) shows the single cycle row; unchecked shows the shortest and longest
        // rows instead.
        binding.trLooper.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.trMinLooper.setVisibility(!b ? View.VISIBLE : View.GONE);
        binding.trMaxLooper.setVisibility(!b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's right button, labelled in initUI, triggers save.
        if (view.getId() == R.id.btn_title_right) {
            save();
        }
    }

    public void doClickJqDays(View view) {
        TextView tv = (TextView) view;
        // Unparseable text starts the picker at 6. The 1..14 range matches the period-days check
        // in save.
        int days = StringUtils.toIntOrDefault(tv.getText().toString(), 6);
        showSelectDialog("\u9009\u62e9\u6708\u7ecf\u5929\u6570", 14, 1, days, tv);
    }

    public void doClickHtDays(View view) {
        TextView tv = (TextView) view;
        // Starts at 14 when the text does not parse. The 9..16 range matches the luteal check in
        // save.
        int days = StringUtils.toIntOrDefault(tv.getText().toString(), 14);
        showSelectDialog("\u9009\u62e9\u9ec4\u4f53\u671f", 16, 9, days, tv);
    }

    public void doClickLooperDays(View view) {
        TextView tv = (TextView) view;
        // Starts at 28 when the text does not parse, within the 10..180 cycle range.
        int days = StringUtils.toIntOrDefault(tv.getText().toString(), 28);
        showSelectDialog("\u9009\u62e9\u5468\u671f\u5929\u6570", 180, 10, days, tv);
    }

    public void doClickMinLooperDays(View view) {
        TextView tv = (TextView) view;
        int days = StringUtils.toIntOrDefault(tv.getText().toString(), 28);
        showSelectDialog("\u9009\u62e9\u6700\u77ed\u5468\u671f\u5929\u6570", 180, 10, days, tv);
    }

    public void doClickMaxLooperDays(View view) {
        TextView tv = (TextView) view;
        int days = StringUtils.toIntOrDefault(tv.getText().toString(), 28);
        showSelectDialog("\u9009\u62e9\u6700\u957f\u5468\u671f\u5929\u6570", 180, 10, days, tv);
    }

    /**
     * Builds a single-column picker with the given bounds and initial value. The chosen value is
     * written into tv through setPickedValue, and save later reads it back from that view's text.
     */
    @SuppressLint("SetTextI18n")
    public final void showSelectDialog(String headerText, int max, int min, int selected, final TextView tv) {
        DialogSelectValueFragment dsf = new DialogSelectValueFragment();
        dsf.setSingle();
        dsf.setDialogTitle(headerText);
        dsf.setUnit("\u5929");

        dsf.setMaxVaule(0, max, 0);
        dsf.setMinValue(0, min, 0);
        dsf.setInitValue(0, selected, 0);

        dsf.setOnValuesSetListener((picker, oldValue, newValue, endValue) -> setPickedValue(tv, picker, oldValue, newValue, endValue));
        Tools.showDialogFragment(getContext(), dsf, "dsf");
    }


    /**
     * Static accessor used from the anonymous observer in loadPersonal.
     */
    public static CrazyApplication getCrazyApplicationOf(ModifyInitSettingActivity activity) {
        return activity.application;
    }

    public static void setPersonalOf(ModifyInitSettingActivity activity, InitPersonal initPersonal) {
        activity.fillViews(initPersonal);
    }

    /**
     * Only newValue is used; the other picker arguments are ignored.
     */
    public static void setPickedValue(TextView tv, DialogSelectValueFragment picker, int oldValue, int newValue, int endValue) {
        tv.setText(newValue + "");
    }

    public static DbNormalUtils getPersonalDb(ModifyInitSettingActivity activity) {
        return activity.personalDb;
    }

    public static void showToastOn(ModifyInitSettingActivity activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * Returns the same application object as getCrazyApplicationOf; the success path uses it to
     * clear the cache.
     */
    public static CrazyApplication getCrazyApplicationForCache(ModifyInitSettingActivity activity) {
        return activity.application;
    }
}
