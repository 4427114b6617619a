/*
 * Collects and submits the user's real contact details (name, phone, zip, address, province and
 * city). On creation it fetches the forum user profile over the network and, when that request
 * completes, prefills the form from the profile's contact record. The area label is set through an
 * address picker that also stores province and city in fields. Submitting validates every field,
 * then uploads the data as JSON; on success it records a submitted flag in preferences, sets
 * RESULT_OK and finishes, which is the result that callers using launchForResult wait for.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ContactInformation;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.dialog.addresspicker.AddressPickerDialog;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import com.google.gson.JsonElement;

/**
 * 评分，提交用户真实联系信息
 *
 */

public class FillWinGiftDataActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Form inputs; their trimmed text is read only at submit time, so prefilled values and user
     * edits pass through the same validation.
     */
    private EditText edtName, edtPhone, edtZipcode, edtAddress;
    private TextView tvArea;

    /**
     * Set either by the prefill or by the address picker; both must be non-empty to pass
     * validation, and these fields, not the area label's text, are what gets submitted.
     */
    private String city, province;
    private Button btnSubmit;


    /**
     * Reset to true at the start of each submit and cleared only when the phone check fails; it
     * selects the wording of the error message.
     */
    private boolean isPhoneNumCorrectInput = false; //手机号是否正确

    private BBSUserInfo bbsUser;
    /**
     * Contact record from the loaded profile; kept so its email can be carried into the submitted
     * record, since the form has no email input.
     */
    private ContactInformation contactInformation;

    private DefineProgressDialog pdialog;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when called from a non-Activity context, which Android requires
     * to start an activity from such a context. Started this way, no result reaches the caller.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FillWinGiftDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Use this when the caller must know the data was submitted: RESULT_OK is set only after a
     * successful upload.
     */
    public static void launchForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, FillWinGiftDataActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rating_fill_userdata);
        // Views must exist before loadUserInfo runs, because its completion writes into them.
        initUI();
        loadUserInfo();
    }

    @Override
    public void initUI() {
        setTopBar(false);
        setTopBarTitle("好评赢好礼");
        pdialog = DialogUtils.createProgressDialog(this,null);

        edtName = findViewById(R.id.et_name);
        edtPhone = findViewById(R.id.et_phone);
        // The phone and digit keyboards only shape input; the real checks happen at submit.
        edtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        edtZipcode = findViewById(R.id.et_postcode);
        edtZipcode.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtAddress = findViewById(R.id.et_address);
        tvArea = findViewById(R.id.tvArea);
        tvArea.setOnClickListener(this);

        btnSubmit = findViewById(R.id.btn_submit_userdata);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_userdata:
                saveContactInformation();
                break;
            case R.id.tvArea:
                showPickAreaDialog();
                break;
            case R.id.ll_bg:
                break;
        }
    }

    /**
     * Opens the picker preselected with the current area. The label is expected as "province
     * city": splitting on a single space gives exactly two parts only in that shape, e.g. "A B"
     * preselects A and B, while an empty label gives one part and the picker gets empty strings.
     */
    private void showPickAreaDialog() {
        String currProvince = "", currCity = "";

        String text = tvArea.getText().toString();
        String[] areas = text.split(" ");
        if (areas.length == 2) {
            currProvince = areas[0];
            currCity = areas[1];
        }
        AddressPickerDialog.launch(getSupportFragmentManager(), currProvince, currCity, new AddressPickerDialog.OnPlaceSetListener() {
            @Override
            public void onPlaceSeted(String province, String city) {
                // Label and fields are updated together, so the next picker opening and the next
                // submit both see the new choice.
                tvArea.setText(province + " " + city);
                FillWinGiftDataActivity.this.province = province;
                FillWinGiftDataActivity.this.city = city;
            }
        });
    }

    /**
     * Modal dialog with a confirm button on the left and a cancel button on the right; it is not
     * cancelable, so the user must press one of them.
     */
    private void showAlertDialog(String title, String message, CommonDialogFragment.onDialogButtonClickListener listener) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setLeftButtonText("确定");
        dialog.setRightButtonText("取消");
        dialog.setCancelable(false);
        Tools.showDialogFragment(this, dialog, "dialog");
        dialog.setOnDialogButtonClickListener(listener);
    }

    /**
     * Fetches the profile behind a progress dialog. On error code -9998 it falls back to the
     * profile cached in AppPreferences; other errors go to the default handling.
     */
    private void loadUserInfo() {
        HttpApi.getBBSUserInfo(this)
                .compose(new DialogObserver(this, null))
                .subscribe(new ProgressSingleObserver<BBSUserInfo>() {
                    @Override
                    public void onNext(BBSUserInfo user) {
                        FillWinGiftDataActivity.this.bbsUser = user;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (code == -9998) {
                            bbsUser = SPUtil.getInstance().getBbsUserInfo();
                        } else super.onError(code, msg);
                    }

                    @Override
                    public void onComplete() {
                        // Prefill runs with whatever bbsUser holds at this point;
                        // fillUserInfoToView handles a null profile.
                        fillUserInfoToView();
                    }
                });
    }

    /**
     * Leaves the form empty when there is no profile or it has no contact record. Otherwise it
     * copies every field into the inputs and sets province and city, so a user who changes nothing
     * can submit at once.
     */
    private void fillUserInfoToView() {
        if (bbsUser != null) {
            ContactInformation information = bbsUser.getContact();
            if (information != null) {
                contactInformation = information;
                edtName.setText(contactInformation.getRealName());
                edtPhone.setText(contactInformation.getMobile());
                edtZipcode.setText(contactInformation.getZip());
                edtAddress.setText(contactInformation.getAddress());
                // Written in the "province city" form that showPickAreaDialog parses back.
                tvArea.setText(contactInformation.getProvince() + " " +contactInformation.getCity());
                city = contactInformation.getCity();
                province = contactInformation.getProvince();
            }
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so a single dialog covers all
     * problems. Name, zip, address, province and city must be non-empty, and the phone must pass
     * NumberUtil.isPhoneNumber.
     */
    private void saveContactInformation() {
        //保存用户的联系信息
        boolean allDataIsRight = true;//记录数据是否正确，有无填写
        isPhoneNumCorrectInput = true;//判断手机号是否正确
        String username = edtName.getText().toString().trim();
        String phonenum = edtPhone.getText().toString().trim();
        String zip = edtZipcode.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();

        //判断输入的信息是否准确
        if (username.equals("")) {
            allDataIsRight = false;
        }
        if (!NumberUtil.isPhoneNumber(phonenum)) {
            isPhoneNumCorrectInput = false;
            allDataIsRight = false;
        }
        if (zip.equals("")) {
            allDataIsRight = false;
        }
        if (!address.equals("")) {
            // Line breaks become spaces, e.g. "Road 1\nRoom 2" becomes "Road 1 Room 2", so the
            // address is submitted as a single line.
            address = address.replaceAll("(\r\n|\r|\n|\n\r)", " ");
        } else {
            allDataIsRight = false;
        }
        if(TextUtils.isEmpty(province)){
            allDataIsRight = false;
        }
        if(TextUtils.isEmpty(city)){
            allDataIsRight = false;
        }

        // Stays an empty string when no contact record was loaded.
        String email = "";
        if(contactInformation != null){
            email = contactInformation.getEmail();
        }

        if (allDataIsRight) {
            // This local shadows the field of the same name; the field keeps the loaded record.
            ContactInformation contactInformation = new ContactInformation(username, phonenum, zip, address, email,
                    province,city);
            submitContactInfor(contactInformation);
        } else {
            // When the phone is bad, a prefix is added so the message names the phone among the
            // problems; otherwise only the generic text appears.
            String errMsg = (isPhoneNumCorrectInput ? "" : "手机信息和其他") + "填写信息有误或信息不完整，请重新填写。";
            showAlertDialog("错误",errMsg,new CommonDialogFragment.onDialogButtonClickListener() {
                @Override
                public void onButtonClick(CommonDialogFragment dialog, boolean leftButton) {
                    // The right (cancel) button closes the whole screen without submitting; the
                    // left button leaves the form open for correction.
                    if (!leftButton) {
                       finish();
                    }
                }
            });
        }
    }

    private void submitContactInfor(ContactInformation information) {
        // Serializes the record with toJsonString and uploads it behind an upload progress dialog.
        HttpApi.submitUserInfo(this, 1, information.toJsonString())
                .compose(new DialogObserver(this, "上传中... ..."))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        // The flag and RESULT_OK are set only here, after a successful reply.
                        SPUtil.getInstance().setHasSubmitUserData(true);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog so it is not left attached to a destroyed window.
        DialogUtils.dismissDialog((Dialog) pdialog);
        super.onDestroy();
    }
}
