/*
 * Collects a pregnant user's gift-claim details (name, phone, QQ, address, postcode, province and
 * city, due date and a report image) and saves them to the server. onCreate computes a default due
 * date from the stored cycle start, builds the views, then loads any saved record. A record that
 * has a picture puts the form in read-only mode until the title button is tapped. submit validates
 * the fields and calls saveInfo, either directly or after uploadAndSave has compressed and
 * uploaded a newly picked image on an IO thread.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.AnimationListenerAdapter;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PhotoPickerHelper;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.lib.utilandview.dialog.addresspicker.AddressBean;
import com.evnotra.lib.utilandview.dialog.addresspicker.AddressPickerDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;

import app.util.BitmapUtil;
import util.DateUtils;
import app.util.FileUtils;
import app.util.JsonUtil;
import app.util.StringUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 孕妇信息Activity
 */

public class PregnantGiftDataActivity extends BaseFragmentActivity implements DialogDatePickerFragment.onDateSetListener {

    /**
     * Due date picked or computed on this screen; it is set to null when the server already holds
     * a date, and then the displayed text is what gets submitted.
     */
    public DateTime dueDate;

    public EditText addressEdit, zipEdit, phoneEdit,
            qqEdit, nameEdit;
    public TextView dueDateView, tipsView, areaView;
    public ImageView reportImageView;

    public Button submitButton;

    public String province, city;

    /**
     * reportImagePath is a local file picked on this screen and still to be uploaded; pictureUrl
     * is the server copy. submit needs at least one of them, and a local path is uploaded and
     * replaces pictureUrl.
     */
    public String reportImagePath, pictureUrl;
    /**
     * Starts true, so the date, area and image pickers stay blocked until loadInfo or the title
     * button clears it.
     */
    public boolean readOnly = true;
    /**
     * Set only when the user leaves read-only mode to edit an existing record; saveInfo then shows
     * a toast instead of opening the success screen.
     */
    public boolean isNewRecord = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, PregnantGiftDataActivity.class);
        // 如果context不是Activity实例，加上FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public LoadingDialog helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_prengnant_gift_data);
        getWindow().setBackgroundDrawable(null);
        // Must run before initUI, which shows this default in the due-date view; loadInfo runs
        // after initUI because it writes into the views found there.
        dueDate = computeDefaultDueDate();

        helper = DialogUtils.createLoadingDialog(this, null);
        initUI();
        loadInfo();
    }

    @SuppressLint("SetTextI18n")
    private void loadInfo() {
        TServerImpl.getApiService(this).getUserInformation().subscribe(new DialogErrorObserver<JsonElement>(helper) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(@NonNull JsonElement json) {
                if (!TextUtils.isEmpty(json.toString())) {
                    // A non-object reply or an empty object means no saved record, so the form
                    // opens editable with the computed default date.
                    if (!json.isJsonObject() || json.getAsJsonObject().size() == 0) {
                        readOnly = false;
                    } else {
                        try {
                            JSONObject data = new JSONObject(json.toString());
                            nameEdit.setText(JsonUtil.getString(data, "name", ""));
                            phoneEdit.setText(JsonUtil.getString(data, "phone", ""));
                            qqEdit.setText(JsonUtil.getString(data, "qq", ""));
                            addressEdit.setText(JsonUtil.getString(data, "address", ""));
                            zipEdit.setText(JsonUtil.getString(data, "postalcode", ""));
                            String time = JsonUtil.getString(data, "time", "");
                            dueDateView.setText(time);
                            // A stored date takes precedence over the computed default; submit
                            // sends the displayed text unless the user picks a new date.
                            if (!TextUtils.isEmpty(time)) {
                                dueDate = null;
                            }
                            pictureUrl = JsonUtil.getString(data, "picture", "");
                            // Preview width is the screen width minus a 15dp margin on each side.
                            // For example, if dip2px(15) returns 45, a 1080-pixel screen gives
                            // 1080 - 90 = 990 pixels.
                            int with = DensityUtil.getScreenWidth() - DensityUtil.dip2px(15) * 2;
                            int height = DensityUtil.dip2px(80);
                            ImageLoader.getInstance().loadImageResized(PregnantGiftDataActivity.this,
                                    pictureUrl,
                                    reportImageView,
                                    R.drawable.cld_btn_pictogift, with, height);

                            province = JsonUtil.getString(data, "province", "");
                            city = JsonUtil.getString(data, "city", "");
                            areaView.setText(province + " " + city);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Without a stored picture the record is treated as incomplete and stays
                        // editable; with one, the button becomes "编辑" and the text fields are
                        // disabled.
                        if (TextUtils.isEmpty(pictureUrl)) {
                            readOnly = false;
                        } else {
                            submitButton.setText("编辑");
                            setFieldsEnabled(false);
                        }
                    }
                }

                super.onNext(json);
            }
        });
    }

    /**
     * Enables only the text and picker views; the report image stays clickable, and onClick uses
     * readOnly to choose between picking and viewing it.
     */
    public final void setFieldsEnabled(boolean enabled) {
        nameEdit.setEnabled(enabled);
        phoneEdit.setEnabled(enabled);
        qqEdit.setEnabled(enabled);
        addressEdit.setEnabled(enabled);
        zipEdit.setEnabled(enabled);
        dueDateView.setEnabled(enabled);
        areaView.setEnabled(enabled);
    }

    /**
     * Returns null when no cycle data or first day is stored, and the due-date view is then left
     * blank.
     */
    public DateTime computeDefaultDueDate() {
        PoMenses menses = CrazyApplication.getInstance().getPoMenses();
        if (menses == null || TextUtils.isEmpty(menses.first_day)) {
            return null;
        }
        return PoMensesUtil.getDueDate(new DateTime(menses.first_day));
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("领取礼包");
        // The title-bar button does both jobs: it leaves read-only mode, or it submits, depending
        // on readOnly.
        submitButton = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setBackgroundResource(0);
        submitButton.setText("提交");

        dueDateView = ViewUtils.findViewOnClick(this, R.id.tv_ycq, this);
        if (dueDate != null) {
            dueDateView.setText(DateUtils.formatDateDash(dueDate));
        }

        AutoScrollADDisplayer autoADDisplayer = ViewUtils.findView(this, R.id.ad_displayer);
        AdvertiseManager.getInstance().bindDisplayer(autoADDisplayer, "pregnancyGift", 0);

        reportImageView = ViewUtils.findViewOnClick(this, R.id.iv_report_img, this);
        areaView = ViewUtils.findViewOnClick(this, R.id.tv_area, this);

        nameEdit = ViewUtils.findView(this, R.id.et_name);
        phoneEdit = ViewUtils.findView(this, R.id.et_phone);
        qqEdit = ViewUtils.findView(this, R.id.et_qq);
        zipEdit = ViewUtils.findView(this, R.id.et_zip);
        addressEdit = ViewUtils.findView(this, R.id.et_address);
        tipsView = ViewUtils.findView(this, R.id.tv_tips);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In read-only mode the first tap only re-enables the form and flashes the tip. A second
        // tap is needed to submit.
        if (id == R.id.btn_title_right) {
            if (readOnly) {
                submitButton.setText("提交");
                readOnly = false;
                setFieldsEnabled(true);
                isNewRecord = true;
                playTipAnimation();
                return;
            }
            this.submit();
        } else if (id == R.id.tv_ycq) {
            if (!readOnly) {
                showDatePicker();
            }
        } else if (id == R.id.tv_area) {
            if (!readOnly) {
                showAreaPicker();
            }
        } else if (id == R.id.iv_report_img) {
            if (!readOnly) {
                pickReportImage();
            } else {
                // In read-only mode tapping the image opens it full screen, preferring the
                // uploaded URL over the local file.
                BBSImageBrowerActivity.startSingle(this,
                        TextUtils.isEmpty(pictureUrl) ? reportImagePath : pictureUrl);
            }
        }
    }

    public final void showDatePicker() {
        // onDateSet calls this again after a bad date, so the guard stops a dialog from being
        // shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        DialogDatePickerFragment fragment = DialogDatePickerFragment.newInstance("请选择预产期");
        // Presets the picker only when a date is held; a date loaded from the server set dueDate
        // to null, so the picker then opens without a preset.
        if (dueDate != null) {
            fragment.setInitDate(dueDate);
        }
        fragment.setOnDateSetListener(this);
        Tools.showDialogFragment(this, fragment, "date_dialog");
    }

    public final void playTipAnimation() {
        // The tip view is visible only while the fade animation runs and is hidden again when it
        // ends.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_and_fade_out);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                tipsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tipsView.setVisibility(View.GONE);
            }
        });
        tipsView.startAnimation(animation);
    }

    @Override
    public void onDateSet(DialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        DateTime now = DateUtils.today();
        DateTime picked = DateTime.forDateOnly(year, monthOfYear, dayOfMonth);
        // 预产期只能在今天与约十个月后之间
        DateTime lastDay = now.plus(0, 10, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay);
        // Both bounds are inclusive: today and the day exactly ten months ahead are accepted. Any
        // date outside them shows a toast and reopens the picker.
        if (picked.lt(now) || picked.gt(lastDay)) {
            Toast.makeText(getContext(), "请选择正确预产期", Toast.LENGTH_SHORT).show();
            showDatePicker();
            return;
        }
        dueDate = picked;
        // Overwrites any server-loaded date text, so submit now sends this picked date.
        dueDateView.setText(DateUtils.formatDateYmd(dueDate));
    }

    private void onAreaPicked(AddressBean provinceBean, AddressBean cityBean) {
        String provinceName = provinceBean.getName();
        String cityName = cityBean.getName();
        areaView.setText(provinceName + " " + cityName);
        province = provinceName;
        city = cityName;
    }

    @SuppressLint("SetTextI18n")
    private void showAreaPicker() {
        // Preselects the picker only when the text splits into exactly two parts; any other count,
        // such as the " " shown when nothing is stored, opens it with empty defaults.
        String[] areas = areaView.getText().toString().split(" ");
        String fromProvince = "", fromCity = "";
        if (areas.length == 2) {
            fromProvince = areas[0];
            fromCity = areas[1];
        }
        AddressPickerDialog.launch(getSupportFragmentManager(), fromProvince, fromCity, this::onAreaPicked);
    }

    public final void submit() {
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String zip = zipEdit.getText().toString();
        String qq = qqEdit.getText().toString();

        // Checks run in a fixed order and stop at the first failure: name, phone, address, phone
        // format, area, report image, then due date. Postcode and QQ are optional and may be sent
        // empty.
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("电话号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            showToast("地址不能为空");
            return;
        }

        if (!StringUtils.isMobilePhone(phone)) {
            showToast("手机号码格式有误");
            return;
        }

        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            showToast("请选择所在区域!");
            return;
        }

        if (TextUtils.isEmpty(reportImagePath) &&
                TextUtils.isEmpty(pictureUrl)) {
            showToast("请上传报告单");
            return;
        }

        if (dueDate == null && TextUtils.isEmpty(dueDateView.getText())) {
            showToast("请填写预产期!");
            return;
        }

        ArrayMap<String, String> infoMap = new ArrayMap<>(10);
        infoMap.put("address", address);
        infoMap.put("postalcode", zip);
        infoMap.put("phone", phone);
        infoMap.put("qq", qq);
        infoMap.put("name", name);
        infoMap.put("province", province);
        infoMap.put("city", city);
        // Sends the picked or computed date if one is held, otherwise the date text loaded from
        // the server.
        infoMap.put("time", dueDate != null ? DateUtils.formatDateYmd(dueDate)
                : dueDateView.getText().toString());

        if (!TextUtils.isEmpty(pictureUrl)) {
            infoMap.put("picture", pictureUrl);
        }

        // A newly picked local image must be uploaded first so its URL can go into the record;
        // otherwise the existing pictureUrl, if any, is saved as it is.
        if (!TextUtils.isEmpty(reportImagePath)) {
            uploadAndSave(infoMap);
        } else {
            saveInfo(infoMap);
        }
    }

    public final void saveInfo(final ArrayMap<String, String> params) {
        TServerImpl.getApiService(this).putUserInfo(
                params).subscribe(new DialogErrorObserver<JsonElement>(helper) {
            @Override
            public void onNext(@NonNull JsonElement json) {
                // Editing an existing record only shows a toast, while a first submission opens
                // the success screen; both paths then close this screen.
                if (isNewRecord) {
                    showToast("保存成功");
                } else {
                    PregnantGiftSuccessActivity.start(PregnantGiftDataActivity.this.getContext());
                }
                finish();
                super.onNext(json);
            }
        });
    }

    /**
     * 选择报告单
     */
    public PhotoPickerHelper imagePicker;

    public final void pickReportImage() {
        // The picker is built once and reused, and its single-select callback is
        // onReportImagesSelected.
        if (imagePicker == null) {
            imagePicker = PhotoPickerHelper.create(this)
                    .setSingleSelect(true)
                    .setSelectCallback(this::onReportImagesSelected);
        }
        imagePicker.showTakePhotoDialog();
    }

    public final void onReportImagesSelected(List images) {
        List<String> list = PhotoPickerHelper.toPathList(images);
        // Only the first selected path is kept; an empty selection clears reportImagePath but
        // leaves the current preview in place.
        reportImagePath = list.isEmpty() ? "" : list.get(0);

        if (!TextUtils.isEmpty(reportImagePath)) {
            // The decoded preview uses the same width and height as the server image loaded in
            // loadInfo.
            int with = DensityUtil.getScreenWidth() - DensityUtil.dip2px(15) * 2;
            int height = DensityUtil.dip2px(80);
            reportImageView.setImageBitmap(BitmapUtil.decodeFileScaled(reportImagePath, with,
                    height));
        }

    }

    public void uploadAndSave(final ArrayMap<String, String> params) {
        // Compression and upload run on an IO thread; the result comes back to the main thread
        // because it touches views and starts the save request.
        Observable.create(this::compressReportImage)
                .subscribeOn(Schedulers.io()).flatMap(this::uploadImage)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogErrorObserver<UploadFile>() {
                    @Override
                    public void onNext(@NonNull UploadFile uploadFile) {
                        // The upload's URL replaces any earlier picture in both the field and the
                        // request map before saving.
                        pictureUrl = uploadFile.getUrl();
                        if (!TextUtils.isEmpty(pictureUrl)) {
                            params.put("picture", pictureUrl);
                        }
                        saveInfo(params);
                        super.onNext(uploadFile);
                        complete();
                    }

                    public void complete() {
                        // 提交后删除本地选中的报告单图片文件
                        FileUtils.deleteFile(reportImagePath);
                        System.gc();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // On failure the preview goes back to the placeholder image.
                        reportImageView.setImageResource(R.drawable.bscan_btn_photo);
                    }
                });
    }

    public final ObservableSource<UploadFile> uploadImage(String path) throws Exception {
        // Each report is uploaded from the given file with an ImageUploadParams built from "user".
        ImageUploadParams params = new ImageUploadParams("user");
        return TServerImpl.uploadImage(this, new File(path), params);
    }

    public final void compressReportImage(ObservableEmitter<String> e) throws Exception {
        // Decodes the picked file within MAX_AVATAR_SIZE on both sides, with quality 80. A null
        // bitmap ends the stream with an error, so no upload is attempted.
        Bitmap bitmap = BitmapUtil.decodeFileWithQuality(reportImagePath, Constant.MAX_AVATAR_SIZE,
                Constant.MAX_AVATAR_SIZE, 80);
        if (bitmap == null) {
            e.onError(new Throwable("bitmap is null"));
        } else {
            // Each compression writes to the same "report.png" in the cache directory, so it
            // replaces the previous temporary copy.
            String tempFilePath = ImagePicUtils.saveBitmapToDir(getCacheDir().getAbsolutePath(), "report.png", bitmap);
            e.onNext(tempFilePath);
        }
        // After onError the stream has already terminated, so RxJava's emitter ignores this
        // onComplete.
        e.onComplete();
    }

}
