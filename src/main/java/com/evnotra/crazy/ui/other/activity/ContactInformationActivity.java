/*
 * Shows the user's contact details and lets them edit and upload those details. loadContactInfo
 * fills the fields from the cached forum user info, decoding mobile, address and email with Crypt.
 * The tvEdit button toggles between entering edit mode and saving. Saving validates the phone and
 * postcode, encodes the three sensitive fields, and uploads them. On success it writes the result
 * back into the cache and leaves edit mode. The province and city fields mirror the area text and
 * are changed only through loading or the address picker.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ContactInformation;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.dialog.addresspicker.AddressBean;
import com.evnotra.lib.utilandview.dialog.addresspicker.AddressPickerDialog;
import com.google.gson.JsonElement;
import com.seedit.util.Crypt;

import app.util.StringUtils;
import app.util.ViewUtils;

public class ContactInformationActivity extends BaseFragmentActivity implements View.OnClickListener {

    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText postCodeEdit;
    public EditText addressEdit;
    public EditText emailEdit;
    public TextView editButton;
    public TextView cancelButton;
    public TextView areaView;
    public ImageButton backButton;
    /**
     * Stays null until loadContactInfo reads it from the cache. While non-null, the cache is not
     * consulted again.
     */
    public ContactInformation contactInfo;
    /**
     * Decides whether a tap on tvEdit saves or enters edit mode.
     */
    public boolean editing = false;
    public String province = "";
    public String city = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, ContactInformationActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void discardEdits() {

        // The existing object is dropped. Because contactInfo is then null, loadContactInfo
        // fills the fields from the cache again.
        if (contactInfo != null) {
            contactInfo = null;
        }

        loadContactInfo();
    }

    @Override
    public void initUI() {
        nameEdit = findViewById(R.id.etName);
        phoneEdit = findViewById(R.id.etPhone);
        postCodeEdit = findViewById(R.id.etPostCode);
        addressEdit = findViewById(R.id.etAddress);
        emailEdit = findViewById(R.id.etEmail);
        editButton = findViewById(R.id.tvEdit);
        editButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(this);
        backButton = findViewById(R.id.ibBack);
        backButton.setOnClickListener(this);
        areaView = (TextView) ViewUtils.findViewOnClick(this, R.id.tvArea, this);
        setTopBar();
    }

    @SuppressLint("SetTextI18n")
    public final void loadContactInfo() {
        if (contactInfo == null) {
            BBSUserInfo bbsUserInfo = SPUtil.getInstance().getBbsUserInfo();
            contactInfo = (bbsUserInfo != null ? bbsUserInfo.getContact() : null);
        }
        if (contactInfo != null) {
            nameEdit.setText(contactInfo.getRealName());
            // These fields are kept encoded, and uploadContactInfo caches them encoded, so they
            // are decoded only for display.
            phoneEdit.setText(Crypt.decode(contactInfo.getMobile()));
            addressEdit.setText(Crypt.decode(contactInfo.getAddress()));
            emailEdit.setText(Crypt.decode(contactInfo.getEmail()));
            postCodeEdit.setText(contactInfo.getZip());
            setProvince(contactInfo.getProvince());
            setCity(contactInfo.getCity());
            // Province and city are joined by a single space, and showAddressPicker relies on that
            // separator when it splits the text.
            areaView.setText(contactInfo.getProvince() + " " + contactInfo.getCity());
        }
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public final void onAddressPicked(AddressBean province, AddressBean city) {

        String p = province.getName();
        String c = city.getName();
        areaView.setText(p + " " + c);
        setProvince(p);
        setCity(c);
    }

    public final void saveContactInfo() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Checks run in order, and the first failure shows a toast and returns without uploading.
        if (!StringUtils.isMobilePhone(phone)) {
            showToast("您输入的手机号不正确");
            return;
        }
        String postCode = postCodeEdit.getText().toString().trim();
        // The postcode length must be 4 to 12 inclusive. For example, "510000" passes and "123" is
        // rejected.
        if (postCode.length() < 4 || postCode.length() > 12) {
            showToast("您输入的邮编长度不对");
            return;
        }
        String address = addressEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        // Province and city come from the fields, not from areaView's text.
        ContactInformation contactInformation = new ContactInformation(name, phone, postCode, address, email, getProvince(), getCity());
        uploadContactInfo(contactInformation);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibBack) {
            finish();
        } else if (id == R.id.tvCancel) {
            discardEdits();
            exitEditMode();
        } else if (id == R.id.tvEdit) {
            if (editing) {
                saveContactInfo();
            } else {
                enterEditMode();
            }
        } else if (id == R.id.tvArea) {
            showAddressPicker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_contactinformation);
        initUI();
        loadContactInfo();
    }

    public final void setFieldsEnabled(boolean enable) {
        nameEdit.setEnabled(enable);
        phoneEdit.setEnabled(enable);
        postCodeEdit.setEnabled(enable);
        addressEdit.setEnabled(enable);
        emailEdit.setEnabled(enable);
        areaView.setEnabled(enable);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public final void enterEditMode() {
        editing = true;
        // While editing, the back button is hidden, so the screen is left via cancel or a
        // successful save.
        backButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        editButton.setText("保存");
        setFieldsEnabled(true);
    }

    public final void exitEditMode() {
        editing = false;
        cancelButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        editButton.setText("编辑");
        setFieldsEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    public final void showAddressPicker() {
        String p = "";
        String c = "";
        String oldText = areaView.getText().toString();
        String[] split = oldText.split(" ");
        // "广东 广州" preselects both values. Empty text, or text with a different number of spaces,
        // opens the picker with nothing selected.
        if (split.length == 2) {
            p = split[0];
            c = split[1];
        }
        AddressPickerDialog.launch(getSupportFragmentManager(), p, c, this::onAddressPicked);
    }

    public final void uploadContactInfo(final ContactInformation contactInformation) {
        // Encodes the object in place. The same encoded object is later cached, matching
        // loadContactInfo's decoding.
        contactInformation.setMobile(Crypt.encode(contactInformation.getMobile()));
        contactInformation.setEmail(Crypt.encode(contactInformation.getEmail()));
        contactInformation.setAddress(Crypt.encode(contactInformation.getAddress()));
        TServerImpl.updatePersonal(this, 1, contactInformation.toJsonString())
                .compose(new LoadingTransformer<>(this, "上传中... ..."))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement element) {
                        // The cache is updated only when forum user info is already stored.
                        BBSUserInfo bbsUserInfo = SPUtil.getInstance().getBbsUserInfo();
                        if (bbsUserInfo != null) {
                            bbsUserInfo.setContact(contactInformation);
                            SPUtil.getInstance().saveBbsUserInfo(bbsUserInfo);
                        }
                        // Edit mode is left only on success, so after an error the user stays in
                        // edit mode with their input.
                        exitEditMode();
                        super.onNext(element);
                    }
                });
    }
}
