/*
 * Edits one baby's avatar, name, gender and birthday. Without an extra it creates a new record;
 * when opened with a map that holds a Baby under DATA_BABY_INFO, it edits that record and can also
 * delete it. Picker dialogs and the name field write their values into views, and each change
 * calls checkSubmitEnabled to gate the submit button. Submitting reads the views back into the
 * Baby, turning gender text and birthday text into numbers, and hands it to the presenter. The
 * presenter answers through redirectPage, which returns RESULT_OK to the growth screen, or through
 * redirectPersonalPage, which closes that screen.
 */
package com.evnotra.crazy.ui.baby.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.BabyInfoBinding;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.ui.baby.presenter.BabyInfoPresenter;
import com.evnotra.crazy.ui.baby.contract.BabyInfoContract;
import com.evnotra.crazy.ui.base.BaseActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonSelectPickerFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.dialog.ImageSelectDialogFragment;
import com.evnotra.crazy.utils.ActivityFlagManager;
import com.evnotra.crazy.utils.DialogUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.ProgressDialogUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.DefineProgressDialog;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import java.util.HashMap;

public class BabyInfoActivity extends BaseActivity<BabyInfoPresenter, BabyInfoBinding> implements  TextWatcher, View.OnClickListener, View.OnKeyListener, BabyInfoContract.View, CommonDialogFragment.onDialogButtonClickListener, CommonSelectPickerFragment.OnSexSetListener, DialogDatePickerFragment.onDateSetListener, ImageSelectDialogFragment.OnImageSelectListener {


    /**
     * The record being edited: in edit mode the one read from the intent, otherwise a new Baby
     * that is filled in at submit.
     */
    private Baby mBaby;
    private CommonSelectPickerFragment mSexDialog;
    private DialogDatePickerFragment mBirthDayDialog;
    private CommonDialogFragment mDeleteDialog;
    /**
     * Options for the gender picker; onSexSet uses the picked index into this array directly.
     */
    private String[] sexs = {"女", "男"};
    /**
     * Path or URL of the chosen avatar. In create mode it stays null until an image is picked, and
     * that keeps submit disabled.
     */
    private String mImgUrl = null;
    /**
     * Key of the Baby inside the map passed under EXTRA_BABY_INFO.
     */
    public static final String DATA_BABY_INFO = "babyInfo";

    ImageSelectDialogFragment mImageSelectDialog;
    private DefineProgressDialog pdialog;
    public static String EXTRA_BABY_INFO = "extra_baby_info";


    public static void launch(Context context) {
        context.startActivity(new Intent(context, BabyInfoActivity.class));
    }

    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BabyInfoActivity.class), requestCode);
    }

    /**
     * Opens the page in edit mode; the map should hold a Baby under DATA_BABY_INFO, which
     * initCurrentData reads.
     */
    public static void launchForResult(Activity activity, int requestCode, HashMap<String, Object> babyInfo) {
        Intent intent = new Intent(activity, BabyInfoActivity.class);
        intent.putExtra(EXTRA_BABY_INFO, babyInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the image, date and gender pickers once, so every tap reshows the same instances, and
     * routes clicks, text changes and key events to this activity.
     */
    @Override
    public void initView() {

        mImageSelectDialog = new ImageSelectDialogFragment();
        mImageSelectDialog.setOnImageSelectListener(this);

        mViewBinding.includeTitle.tvTitle.setText("宝宝信息");
        mViewBinding.includeTitle.btnBack.setOnClickListener(this);

        mViewBinding.rlBabyAvatar.setOnClickListener(this);
        mViewBinding.rlBabyBirthday.setOnClickListener(this);
        mViewBinding.rlBabyName.setOnClickListener(this);
        mViewBinding.rlBabySex.setOnClickListener(this);

        mViewBinding.btnSubmit.setOnClickListener(this);
        mViewBinding.etBabyName.addTextChangedListener(this);
        mViewBinding.btnDelete.setOnClickListener(this);
        mViewBinding.etBabyName.setOnKeyListener(this);
        mBirthDayDialog = new DialogDatePickerFragment("选择日期");
        mBirthDayDialog.setOnDateSetListener(this);
        mSexDialog = CommonSelectPickerFragment.newInstance(sexs, "性别");
        mSexDialog.setOnSexSetListener(this);

    }

    /**
     * Without the extra the page is in create mode with a blank Baby. With it, the fields, both
     * pickers' initial values, and the delete button and dialog are set up from the stored record.
     */
    @Override
    protected void initCurrentData() {
        HashMap<String, Object> mData = (HashMap<String, Object>) getIntent().getSerializableExtra(EXTRA_BABY_INFO);

        if (mData != null) {
            mBaby = (Baby)mData.get(DATA_BABY_INFO);
            mImgUrl = mBaby.getAvatar();

            if (mViewBinding.ivBabyAvatar.getBackground() == null) {
                mViewBinding.ivBabyAvatar.setBackgroundResource(R.drawable.iv_border);
            }
            String avatar = mBaby.getAvatar();

            String imgUrl = avatar.startsWith("http") ? (avatar) : ("file://" + avatar);
            ImageLoader.getInstance().displayImage(this, imgUrl, mViewBinding.ivBabyAvatar);
            mViewBinding.etBabyName.setText(mBaby.getName());
            mViewBinding.etBabyName.requestFocus();
            // Stored gender 0 shows as 男 and any other value as 女, the same 0/1 mapping that
            // submitBabyInfo writes back.
            mViewBinding.tvBabySex.setText(mBaby.getGender() == 0 ? "男" : "女");
            String birthDay = DateUtils.formatDate(mBaby.getBirthday());
            mViewBinding.tvBabyBirthday.setText(birthDay);
            mBirthDayDialog.setInitDate(new DateTime(birthDay));
            // Stored gender 1 is 女, which setInitValue(true) selects.
            mSexDialog.setInitValue(mBaby.getGender() == 1);
            mViewBinding.btnDelete.setVisibility(View.VISIBLE);
            // Submit starts enabled for an existing record; later edits re-check it through
            // checkSubmitEnabled.
            mViewBinding.btnSubmit.setEnabled(true);

            //删除对话框
            mDeleteDialog = new CommonDialogFragment();
            mDeleteDialog.setMessage(getResources().getString(R.string.confirm_delete_baby));
            mDeleteDialog.setOnDialogButtonClickListener(this);
        } else {
            mBaby = new Baby();
        }
    }

    /**
     * Submit is enabled only when an avatar path is set, the name has a non-blank character, and
     * both gender and birthday text are non-empty; a name of only spaces counts as missing.
     */
    public void checkSubmitEnabled() {
        Editable text = mViewBinding.etBabyName.getText();
        boolean hasName = (text != null && text.toString().trim().length() != 0);
        if (TextUtils.isEmpty(mImgUrl) || !hasName || TextUtils.isEmpty(mViewBinding.tvBabySex.getText()) || TextUtils.isEmpty(mViewBinding.tvBabyBirthday.getText())) {
            mViewBinding.btnSubmit.setEnabled(false);
        } else {
            mViewBinding.btnSubmit.setEnabled(true);
        }

    }


    /**
     * Writes the view values into mBaby, so in edit mode the presenter receives the object read
     * from the intent with its other fields kept.
     */
    private void submitBabyInfo() {

        mBaby.setAvatar(mImgUrl);
        mBaby.setName(mViewBinding.etBabyName.getText().toString().trim());
        //gender int 性别(0为男,1为女)
        mBaby.setGender(mViewBinding.tvBabySex.getText().toString().equals("男") ? 0 : 1);

        //生日。Unix时间戳
        String chosenDate = mViewBinding.tvBabyBirthday.getText().toString().trim();

        // The parsed value is divided by 1000 before it is stored, so a parse result of
        // 1,600,000,000,000 is saved as 1,600,000,000.
        long birthdayL = DateUtils.parseDate(chosenDate, "yyyy-MM-dd") / 1000L;
        mBaby.setBirthday(birthdayL);

        mPresenter.saveBaby(getApplicationContext(), mBaby);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_baby_avatar:
                showAvatarSelectDialog();
                break;

            case R.id.rl_baby_sex:
                DialogUtils.showDialogFragment(this, mSexDialog, "CommonSelectPickerFragment");
                break;

            case R.id.rl_baby_birthday:
                DialogUtils.showDialogFragment(this, mBirthDayDialog, "DialogDatePickerFragment");
                break;

            case R.id.btn_submit:
                submitBabyInfo();
                break;

            // Only reachable in edit mode, where mDeleteDialog exists; the delete itself waits for
            // the confirm button in onButtonClick.
            case R.id.btn_delete:
                deleteBabyInfo();
                break;
        }
    }

    private void deleteBabyInfo() {
        DialogUtils.showDialogFragment(this, mDeleteDialog, "CommonDialogFragment");
    }

    private void showAvatarSelectDialog() {
        DialogUtils.showDialogFragment(this, mImageSelectDialog, "setTakePhotoDialog");
    }

    /**
     * Any date after today only shows a toast and leaves the birthday text unchanged. Otherwise
     * the numbers are joined without zero padding, so month 3 and day 7 are written as -3-7, not
     * -03-07.
     */
    @Override
    public void onDateSet(DialogFragment dialog, int year, int month, int day) {

        DateTime selected = DateTime.forDateOnly(year, month, day);
        DateTime today = DateUtils.today();
        if (selected.gt(today)) {
            ToastUtils.showShort("不能填写未来时间!");
            return;
        }
        mViewBinding.tvBabyBirthday.setText(year + "-" + month + "-" + day);

        checkSubmitEnabled();
    }

    /**
     * which is 0 or 1 and indexes sexs, so 0 writes 女 and 1 writes 男 into the view that
     * submitBabyInfo reads.
     */
    @Override
    public void onSexSet(DialogFragment dialog, int which) {
        mViewBinding.tvBabySex.setText(sexs[which]);
        checkSubmitEnabled();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The hint follows the raw text, so a name of only spaces hides it, although
     * checkSubmitEnabled treats that name as missing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            mViewBinding.tvNameHint.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvNameHint.setVisibility(View.GONE);
        }
    }

    /**
     * Trims the name and keeps at most 10 characters, then moves the cursor to the end. The
     * setText call re-enters this method, and that second pass stops because the text is now 10
     * long; for example, a 12-character name is cut to its first 10.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString().trim();
        int maxLen = 10;
        if (!TextUtils.isEmpty(str) && str.length() > maxLen) {
            mViewBinding.etBabyName.setText(str.substring(0, maxLen)); //只保存截取的10个字符
            mViewBinding.etBabyName.setSelection(maxLen);
        }
        checkSubmitEnabled();
    }

    /**
     * Returning false leaves every key event to the field's default handling.
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Setting RESULT_OK before finish lets BabyGrowthActivity reload in onActivityResult. If no
     * growth screen is registered under its CLASS_NAME, a new one is started instead.
     */
    @Override
    public void redirectPage(String message) {
        closeSoftInput();
        setResult(RESULT_OK); //重新加载数据
        ToastUtils.showShort(message);
        finish();
        if (!ActivityFlagManager.getInstance().isActivityExist(BabyGrowthActivity.CLASS_NAME)) {
            BabyGrowthActivity.launch(mContext);
        }
    }

    public void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //强制显示键盘
        imm.showSoftInput(mViewBinding.getRoot(), InputMethodManager.SHOW_FORCED);
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(mViewBinding.getRoot().getWindowToken(), 0);
    }

    /**
     * Finishes only the growth screen found under its CLASS_NAME; this page itself is not finished
     * here.
     */
    @Override
    public void redirectPersonalPage() {
        ActivityFlagManager.getInstance().finishActivity(BabyGrowthActivity.CLASS_NAME);
    }

    /**
     * Builds a new dialog on each call and keeps the latest one in pdialog, which
     * dismissProgressDialog closes.
     */
    @Override
    public void showProgressDialog(@Nullable String msg) {
        pdialog = ProgressDialogUtil.createProgressDialog(this, null);
        ProgressDialogUtil.showDialog(pdialog);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialogUtil.dismissDialog((Dialog) pdialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_info;
    }

    /**
     * Only the confirm button deletes mBaby through the presenter; either button dismisses the
     * dialog.
     */
    @Override
    public void onButtonClick(CommonDialogFragment dialogFragment, boolean isCancelButton) {
        if (!isCancelButton) { //点击的是确定
            mPresenter.deleteBaby(getApplicationContext(),mBaby);
        }
        dialogFragment.dismiss();
    }

    @Override
    public void onImageSelectComplete(String path) {
        String imgPath = path;
        if (!TextUtils.isEmpty(imgPath)) {
            if (mViewBinding.ivBabyAvatar.getBackground() == null) {
                mViewBinding.ivBabyAvatar.setBackgroundResource(R.drawable.iv_border);
            }
            ImageLoader.getInstance().displayImage(this, "file://" + imgPath, mViewBinding.ivBabyAvatar);
            mImgUrl = imgPath;
            checkSubmitEnabled();
        }
    }
}
