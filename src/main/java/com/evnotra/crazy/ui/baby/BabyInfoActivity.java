/*
 * Shows a form for adding, editing or deleting one Baby record, covering avatar, name, gender and
 * birthday. The launch helpers may pass a Baby through the intent. initCurrentData then either
 * fills the form from that Baby or starts a fresh one. mBaby is the single record that every
 * handler reads and writes. Each picker callback updates its view and reruns checkSubmitEnabled,
 * which gates the submit button. On submit the views are copied into mBaby, which is then saved
 * locally. If a newly added baby's birthday falls inside the current pregnancy, the pregnancy end
 * is first sent to the server and marked on the calendar.
 */
package com.evnotra.crazy.ui.baby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonSelectPickerFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.dialog.ImageSelectDialogFragment;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.TodayStatus;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;
import app.util.AppInfoUtil;
import app.util.ToastUtils;
import com.google.gson.JsonElement;

import hirondelle.date4j.DateTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyInfoActivity extends SimpleBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_baby_name)
    EditText etBabyName;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_baby_sex)
    TextView tvBabySex;
    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Intent extra name shared by launchForResult, which writes it, and initCurrentData, which
     * reads it.
     */
    private static String KEY_BABY_INFO = "extra_baby_info";
    private DefineProgressDialog pdialog;

    private Baby mBaby;
    /**
     * Avatar path or URL. It stays null until an existing avatar is loaded or a new one is picked,
     * and while null the submit button stays disabled.
     */
    private String mImgUrl = null;

    public static void launch(Context c) {
        Intent intent = new Intent(c, BabyInfoActivity.class);
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // needed there.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    public static void launchForResult(Activity c, int requestCode) {
        launchForResult(c, requestCode, null);
    }

    public static void launchForResult(@NonNull Activity c, int requestCode, @Nullable Baby babyData) {
        Intent intent = new Intent(c, BabyInfoActivity.class);
        // A null extra makes initCurrentData treat the screen as adding a new baby.
        intent.putExtra(KEY_BABY_INFO, babyData);
        c.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text watcher is registered before the form is filled, so setting an existing name
        // also hides the hint and reruns the submit check.
        initUI();
        initCurrentData();
    }

    @Override
    public void initUI() {
        tvTitle.setText("宝宝信息");
        etBabyName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence)) {
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The name is trimmed and cut to 10 characters, with the caret moved to the end; a
                // 12-character name keeps its first 10. The setText call re-enters this watcher
                // once, but the text is then exactly 10 long, so the cutting does not repeat.
                String msg = editable.toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.length() > 10) {
                        etBabyName.setText(msg.substring(0, 10));
                        etBabyName.setSelection(10);
                    }
                }
                checkSubmitEnabled();
            }
        });

        // Returning false leaves every key event to the field's normal handling.
        etBabyName.setOnKeyListener((view, keyCode, keyEvent) -> {
            return false;
        });
    }

    public void checkSubmitEnabled() {
        Editable editable = etBabyName.getText();
        boolean hasText = editable != null && editable.toString().trim().length() != 0;
        // Submit is enabled only when all four are present: an avatar, a name that is not blank,
        // gender text and birthday text.
        if (TextUtils.isEmpty(mImgUrl) || !hasText || TextUtils.isEmpty(tvBabySex.getText()) || TextUtils.isEmpty(tvBabyBirthday.getText())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * 初始化宝宝信息
     */
    protected void initCurrentData() {
        // Null when launched through launch or launchForResult without a baby.
        mBaby = (Baby) getIntent().getSerializableExtra(KEY_BABY_INFO);
        if (mBaby != null) {
            mImgUrl = mBaby.getAvatar();
            // The border background is added only if the image view has none yet.
            if (ivAvatar.getBackground() == null) {
                ivAvatar.setBackgroundResource(R.drawable.iv_border);
            }
            String avatarUrl = mBaby.getAvatar();
            if (!avatarUrl.startsWith("http")) {
                avatarUrl = "file://" + avatarUrl;
            }
            ImageLoader.getInstance().loadImage(this, avatarUrl, ivAvatar);
            etBabyName.setText(mBaby.getName());
            etBabyName.requestFocus();
            // Gender 0 shows 男 and any other value shows 女; onBtnSubmitClicked reverses this same
            // mapping.
            tvBabySex.setText(mBaby.getGender() == 0 ? "男" : "女");
            String birthdayStr = DateUtils.formatDateFromSeconds(mBaby.getBirthday());
            tvBabyBirthday.setText(birthdayStr);
            btnDelete.setVisibility(View.VISIBLE);
            // In edit mode every field is already filled, so submit is enabled straight away.
            btnSubmit.setEnabled(true);
        } else {
            // A fresh Baby keeps later getters free of null checks. Its missing id marks the
            // record as an addition in needChangeSate and saveBabyToDatabase.
            mBaby = new Baby();
        }
    }

    @OnClick(R.id.rl_baby_birthday)
    protected void showPickBirthdayDialog() {
        DialogDatePickerFragment dialogDatePickerFragment = DialogDatePickerFragment.newInstance("选择日期");
        // The picker opens on the stored birthday, or on today when the birthday is 0 or less, as
        // for a new baby.
        String initData = DateUtils.formatDateFromSeconds(mBaby.getBirthday() > 0 ? mBaby.getBirthday() : DateUtils.nowSeconds());
        dialogDatePickerFragment.setInitDate(new DateTime(initData));
        dialogDatePickerFragment.setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> {
            DateTime dateSelect = DateTime.forDateOnly(year, monthOfYear, dayOfMonth);
            DateTime todayDateTime = DateUtils.today();
            // A future date only shows a toast; the birthday text and submit state stay unchanged.
            if (dateSelect.gt(todayDateTime)) {
                ToastUtils.showShort("不能填写未来时间!");
            } else {
                // The parts are written without zero padding, so 5 March 2020 becomes "2020-3-5".
                // onBtnSubmitClicked parses this text back.
                tvBabyBirthday.setText(String.format("%s-%s-%s", year, monthOfYear, dayOfMonth));
                checkSubmitEnabled();
            }
        });
        Tools.showDialogFragment(BabyInfoActivity.this, dialogDatePickerFragment, "DialogDatePickerFragment");
    }

    @OnClick(R.id.rl_baby_sex)
    protected void showPickBabySexDialog() {
        // Array order matters: the callback's which is an index into it, with 0 giving 女 and 1
        // giving 男.
        String[] sex = {"女", "男"};
        CommonSelectPickerFragment commonSelectPickerFragment = CommonSelectPickerFragment.newInstance(sex, "性别");
        commonSelectPickerFragment.setInitValue(mBaby.getGender() == 1);
        commonSelectPickerFragment.setOnSexSetListener((dialog, which) -> {
            tvBabySex.setText(sex[which]);
            checkSubmitEnabled();
        });
        Tools.showDialogFragment(BabyInfoActivity.this, commonSelectPickerFragment, "CommonSelectPickerFragment");
    }

    @OnClick(R.id.rl_baby_avatar)
    protected void showAvatarSelectDialog() {
        ImageSelectDialogFragment imageSelectDialogFragment = new ImageSelectDialogFragment();
        imageSelectDialogFragment.setOnImageSelectListener(imgUrl -> {
            // An empty selection is ignored. A picked image is always loaded as a local file path.
            if (!TextUtils.isEmpty(imgUrl)) {
                if (ivAvatar.getBackground() == null)
                    ivAvatar.setBackgroundResource(R.drawable.iv_border);
                ImageLoader.getInstance().loadImage(getContext(), "file://" + imgUrl, ivAvatar);
                mImgUrl = imgUrl;
                checkSubmitEnabled();
            }
        });
        Tools.showDialogFragment(BabyInfoActivity.this, imageSelectDialogFragment, "setTakePhotoDialog");
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        // mBaby is changed in place, so an edited record keeps its id.
        mBaby.setAvatar(mImgUrl);
        mBaby.setName(etBabyName.getText().toString().trim());
        mBaby.setGender("男".equals(tvBabySex.getText().toString()) ? 0 : 1);
        String birthdayStr = tvBabyBirthday.getText().toString().trim();
        // parseTimeMillis gives milliseconds; dividing by 1000 stores seconds, the unit
        // formatDateFromSeconds expects elsewhere.
        mBaby.setBirthday(DateUtils.parseTimeMillis(birthdayStr, "yyyy-MM-dd") / 1000);

        if (!needChangeSate(mBaby)) {
            saveBabyToDatabase(mBaby);
        } else {
            requestEndPregn(this, mBaby);
        }
    }

    /**
     * 只有《添加宝宝》且在《怀孕期内》才需要修改月经状态
     */
    private boolean needChangeSate(@NonNull Baby baby) {
        // A record with a non-null, non-zero id already exists, so it never changes period state.
        if ((baby.getId() != null && baby.getId() != 0)) return false;

        long birthday = baby.getBirthday();
        TodayStatus todayStatus = PeriodStateManager.getInstance().getState();
        // The birthday in seconds is narrowed to int for the pregnancy stage range check.
        return todayStatus.isPregnant() && todayStatus.getPeriodInfo().pregnancyStage.contain((int) birthday);
    }

    private void saveBabyToDatabase(@NonNull Baby baby) {
        // The message is chosen from the id before saving: edit if one is set, add otherwise.
        String ts = ((baby.getId() != null && baby.getId() != 0) ? "修改宝宝成功" : "添加宝宝成功");
        // The same update call serves add, edit and the soft delete in deleteBabyInfo.
        DbNormalUtils.getInstance(this).updateBaby(baby);
        redirectPage(ts);
    }

    public void redirectPage(String ts) {
        AppInfoUtil.hideSoftInput(BabyInfoActivity.this);
        setResult(Activity.RESULT_OK);
        ToastUtils.showShort(ts);
        finish();
        // If no BabyGrowthActivity is on the stack, one is opened so the user lands on it after
        // this screen closes.
        if (!ActivityStack.getInstance().hasActivity("BabyGrowthActivity")) {
            BabyGrowthActivity.launch(BabyInfoActivity.this);
        }
    }

    /**
     * 提交怀孕转宝宝
     */
    private void requestEndPregn(Context context, Baby baby) {
        JSONArray data = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            // A single entry keyed by the birthday date. Its pregnancy and preendreason values are
            // the same ones written to the local calendar in onNext.
            object.put("date", DateUtils.formatDateFromSeconds(baby.getBirthday()));
            object.put("pregnancy", 2);
            object.put("preendreason", 1);
            data.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A progress dialog shows while the request runs. Only in onNext are the calendar, the
        // baby and the period data updated locally, in that order.
        HttpApi.putPeriod2(context, data)
                .compose(new DialogObserver<>(BabyInfoActivity.this, ""))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull JsonElement json) {
                        DbNormalUtils dbManager = DbNormalUtils.getInstance(context);
                        // Loads the calendar row for the birthday, keyed by its seconds value as
                        // int, and marks it with the values that were sent.
                        Calendar calendarBirthday = dbManager.getCalendar((int) baby.getBirthday());
                        calendarBirthday.setPregnancy(2);
                        calendarBirthday.setPreendreason(1);
                        dbManager.saveCalendarAndSync(calendarBirthday);
                        saveBabyToDatabase(baby);
                        CrazyApplication.getInstance().updatePoMenses();
                    }
                });
    }

    @OnClick(R.id.btn_delete)
    public void onBtnDeleteClicked() {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setMessage(getResources().getString(R.string.confirm_delete_baby));
        commonDialogFragment.setOnDialogButtonClickListener((dialog, isPositive) -> {
            // Deletion runs only when isPositive is false; the dialog is dismissed in either case.
            if (!isPositive) {
                //删除宝宝
                deleteBabyInfo(mBaby);
            }
            dialog.dismiss();
        });
        Tools.showDialogFragment(BabyInfoActivity.this, commonDialogFragment, "CommonDialogFragment");
    }

    public void deleteBabyInfo(@NonNull Baby baby) {
        // Soft delete: the record is flagged and then saved through the same update path used for
        // adds and edits.
        baby.setIsdelete(1);
        DbNormalUtils dbManager = DbNormalUtils.getInstance(this);

        dbManager.updateBaby(baby);
        CrazyApplication.getInstance().updatePoMenses();
        redirectPage("删除宝宝成功");

        // Once no babies remain, any BabyGrowthActivity on the stack is closed as well.
        if (dbManager.getBabyCount() == 0) { //删除完了
            ActivityStack.getInstance().finishByName("BabyGrowthActivity");
        }
    }

    @OnClick(R.id.btn_back)
    protected void onBtnBackClicked() {
        finish();
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id that the binding class looks up as required.
        return R.layout.activity_baby_info;
    }

}
