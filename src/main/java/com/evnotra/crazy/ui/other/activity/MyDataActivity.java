/*
 * Shows and edits the signed-in user's profile: birthday, sex, preparation date, area, user name
 * and avatar. On create it registers the avatar-upload receiver, binds the views, then fetches the
 * user record (name and rename state) and the community profile, which becomes personalInfo and
 * fills the fields. The Edit button flips editMode; in that mode the fields are enabled and open
 * pickers, whose callbacks write only into the TextViews. Saving reads the values back from those
 * TextViews, sends them, and only on success copies them into personalInfo and leaves edit mode,
 * so Cancel can redraw the last saved values.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.PersonalInformation;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonSelectPickerFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PhotoPickerHelper;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.lib.utilandview.dialog.addresspicker.AddressBean;
import com.evnotra.lib.utilandview.dialog.addresspicker.AddressPickerDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;

import app.util.StringUtils;
import app.util.ViewUtils;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.List;

/**
 * Field TextViews are both display and edit buffer: pickers write into them and saveInfo parses
 * them back, so their text formats must stay in step with buildPersonalInformation.
 */
public class MyDataActivity extends BaseFragmentActivity {
    public static final String TAG = "MyDataActivity";

    public TextView birthdayView;
    public TextView sexView;
    public TextView prepareTimeView;
    public TextView areaView;
    public TextView editButtonView;
    public TextView cancelButtonView;
    public ImageButton backButton;


    /**
     * Last values confirmed by the server; set from the community profile and updated only after a
     * successful save, and used by Cancel to throw away unsaved edits.
     */
    public PersonalInformation personalInfo;

    public LoadingDialog loadingDialog;
    /**
     * True while the fields are editable; it also decides whether the Edit button saves and
     * whether the contact and bind rows refuse to open.
     */
    public boolean editMode = false;
    public TextView userNameView;

    public TextView renameNotifyView;
    /**
     * Set only when the typed name differs from the stored one, and cleared once the name request
     * is sent or Cancel restores the fields, so saveInfo sends the name request only for a real
     * change.
     */
    public boolean userNameChanged = false;
    public BBSUserInfo bbsUserInfo;

    public ImageView headImageView;
    public TextView contactLabelView;
    public TextView bindLabelView;
    public TextView bindDescView;
    public TextView contactDescView;
    public PhotoPickerHelper avatarPicker;

    /**
     * The flag is read in initUI; true opens the page already in edit mode with the area picker
     * shown.
     */
    public static void launch(Context context, boolean isEditMode) {
        Intent intent = new Intent(context, MyDataActivity.class);
        intent.putExtra("isEditMode", isEditMode);
        context.startActivity(intent);
    }

    /**
     * Both the upload-success and the failure action are added to the filter in iniReceiver.
     */
    public BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getString(R.string.uploadheadsetsuced).equals(intent.getAction())) {
                MobclickAgent.onEvent(getContext(), "已完成设置头像用户");
                DebugLog.logVerboseWithTag("test5", "refresh ivHead");
                String url = intent.getStringExtra("key_upload_img_url");
                if (!TextUtils.isEmpty(url))
                    ImageLoader.getInstance().displayImage(MyDataActivity.this, url, headImageView);
            }
            if (getString(R.string.uploadheadsetfailed).equals(intent.getAction())) {
                Toast.makeText(context, "上传图片失败", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Must run before the upload can finish, and is undone in onDestroy; registering the same
     * receiver twice or unregistering it without registering would throw.
     */
    public final void iniReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(getString(R.string.uploadheadsetsuced));
        filter.addAction(getString(R.string.uploadheadsetfailed));
        // On API 33 and later a receiver must state whether it is exported, and this one is
        // registered as not exported, as the broadcasts come from inside the app. Older versions
        // take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(uploadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(uploadReceiver, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mydata);
        // The receiver is registered before initUI because initUI may already open a picker when
        // launched in edit mode.
        iniReceiver();
        initUI();
        loadUserInfo(false);
        loadBbsUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in iniReceiver; leaving it out would leak the receiver past
        // the activity.
        unregisterReceiver(uploadReceiver);
    }

    /**
     * On success the profile is cached and kept; on error code -9998 the cached copy is used
     * instead, and any other code falls to the default error handling. onComplete then takes the
     * personal info from whichever copy is held and redraws the fields.
     */
    private void loadBbsUserInfo() {
        TServerImpl.getBbsUserInfo(this)
                .compose(new LoadingTransformer<>(this, null))
                .subscribe(new DialogErrorObserver<BBSUserInfo>() {
                    @Override
                    public void onError(int code, String message) {
                        if (code == -9998)
                            bbsUserInfo = SPUtil.getInstance().getBBSUserInfo();
                        else super.onError(code, message);
                    }

                    @Override
                    public void onNext(@NonNull BBSUserInfo bbsUserInfo1) {
                        SPUtil.getInstance().saveBBSUserInfo(bbsUserInfo1);
                        bbsUserInfo = bbsUserInfo1;
                        super.onNext(bbsUserInfo1);
                    }

                    @Override
                    public void onComplete() {
                        if (bbsUserInfo != null) {
                            personalInfo = bbsUserInfo.getPersonInfor();
                        }
                        updateInfoViews();
                    }
                });
    }

    /**
     * Redraws from the last saved personalInfo, overwriting whatever the pickers put into the
     * fields; if nothing was ever loaded, the fields and the rename flag stay as they are.
     */
    private void restoreInfo() {
        if (personalInfo != null) {
            updateInfoViews();
            userNameChanged = false;
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateInfoViews() {
        if (personalInfo != null) {
            birthdayView.setText(personalInfo.birthday);
            sexView.setText(personalInfo.getDisplaySex());

            // Joined with one space, the same separator that buildPersonalInformation and
            // showAreaPicker split on.
            areaView.setText(personalInfo.province + " " + personalInfo.city);
            prepareTimeView.setText(personalInfo.pregnant);

            // The name comes from the locally stored user, not from personalInfo, so it shows what
            // loadUserInfo last saved.
            userNameView.setText(spfUtil.getUsername());
        }
        if (bbsUserInfo != null) {
            ImageLoader.getInstance().displayImage(this, bbsUserInfo.getBavatar(), headImageView);
        }
    }

    /**
     * The area string must be exactly two space-separated parts: "A B" gives province "A" and city
     * "B", while an empty or one-word string leaves both unset on the new object.
     */
    public PersonalInformation buildPersonalInformation(String birthday, int sex, String prepareTime, String addr) {
        PersonalInformation info = new PersonalInformation();
        info.birthday = birthday;
        info.pregnant = prepareTime;
        String[] tmp = addr.split(" ");
        if (tmp.length == 2) {
            info.province = tmp[0];
            info.city = tmp[1];
        }
        info.sex = sex;
        return info;
    }

    // skipRenameStatus为true时只保存用户信息，不刷新改名状态
    public final void loadUserInfo(boolean skipRenameStatus) {
        TServerImpl.getUser(this).subscribe(new DialogErrorObserver<User>() {
            @Override
            public void onNext(@NonNull User user) {
                // A non-null user is saved locally first, so updateInfoViews and onUserNameInput
                // compare against the fresh name.
                if (user != null) {
                    spfUtil.saveUserInfo(user);
                    // After a rename request the page itself shows the pending state; passing true
                    // here keeps the server reply from overwriting that tag and notice.
                    if (!skipRenameStatus) {
                        updateRenameStatus(user);
                    }
                }
                super.onNext(user);
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initUI() {
        loadingDialog = DialogUtils.createLoadingDialog(this, null);

        birthdayView = ViewUtils.findViewOnClick(this, R.id.tvBirthday, this);
        sexView = ViewUtils.findViewOnClick(this, R.id.tvSex, this);

        prepareTimeView = ViewUtils.findViewOnClick(this, R.id.tvPrepareTime, this);
        areaView = ViewUtils.findViewOnClick(this, R.id.tvArea, this);

        editButtonView = ViewUtils.findViewOnClick(this, R.id.tvEdit, this);
        cancelButtonView = ViewUtils.findViewOnClick(this, R.id.tvCancel, this);

        // Each of these views sends clicks to onClick below, which dispatches by view id.
        backButton = ViewUtils.findViewOnClick(this, R.id.ibBack, this);

        userNameView = ViewUtils.findViewOnClick(this, R.id.tvUserName, this);
        renameNotifyView = ViewUtils.findView(this, R.id.tvRenameNotify);

        ViewUtils.findViewOnClick(this, R.id.tvContact, this);
        ViewUtils.findViewOnClick(this, R.id.tvBind, this);

        ViewUtils.findViewOnClick(this, R.id.tl_head_img, this);
        headImageView = ViewUtils.findView(this, R.id.iv_head);

        setTopBar();
        contactLabelView = ViewUtils.findView(this, R.id.tv_label_contact);
        bindLabelView = ViewUtils.findView(this, R.id.tv_label_bind);
        contactDescView = ViewUtils.findView(this, R.id.tv_label_contact_des);
        bindDescView = ViewUtils.findView(this, R.id.tv_label_bind_des);

        // The uid is shown as plain text and is never editable.
        TextView userIdView = findViewById(R.id.tvUid);
        userIdView.setText("" + SPUtil.getInstance().getUid());

        //进入编辑模式
        if (getIntent().getBooleanExtra("isEditMode", false)) {
            enterEditMode();
            showAreaPicker();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibBack) {
            finish();
        } else if (id == R.id.tvCancel) {
            // Cancel restores the saved values before leaving edit mode, so the fields never keep
            // unsaved picker values.
            restoreInfo();
            exitEditMode();
        } else if (id == R.id.tvEdit) {
            // The same button saves when editing; saveInfo does not leave edit mode itself, which
            // happens only when the server accepts the data.
            if (editMode) {
                saveInfo();
            } else {
                enterEditMode();
            }
        } else if (id == R.id.tvBirthday) {
            showBirthdayPicker();
        } else if (id == R.id.tvSex) {
            showSexPicker();
        } else if (id == R.id.tvPrepareTime) {
            showPrepareTimePicker();
        } else if (id == R.id.tvArea) {
            showAreaPicker();
        } else if (id == R.id.tvUserName) {
            showRenameDialog();
        } else if (id == R.id.tvContact) {
            // In edit mode these rows are greyed out by updateEditModeViews and refuse to open, so
            // unsaved edits are not left behind.
            if (editMode) {
                showToast("请先保存再修改其他信息!");
                return;
            }
            ContactInformationActivity.start(this);
        } else if (id == R.id.tvBind) {
            if (editMode) {
                showToast("请先保存再修改其他信息!");
                return;
            }
            ThirdBindActivity.launch(this, bbsUserInfo);
        } else if (id == R.id.tl_head_img) {
            AnalyticsEvents.reportEvent("社区V4", "个人页", "编辑资料/头像");
            pickAvatar();
        }
    }

    /**
     * The picker is built once and reused; crop size is 120 dp square in pixels. Only the first
     * selected path is uploaded, and the result comes back through uploadReceiver rather than this
     * callback.
     */
    public final void pickAvatar() {
        if (avatarPicker == null) {
            avatarPicker = PhotoPickerHelper.create(this)
                    .setSingleSelect(true)
                    .setCropEnabled(true)
                    .setCropSize(DensityUtil.dip2px(120f), DensityUtil.dip2px(120f));
            avatarPicker.setSelectCallback(urls -> {
                List<String> pathList = PhotoPickerHelper.toPathList(urls);
                String path = pathList.isEmpty() ? "" : pathList.get(0);
                if (!TextUtils.isEmpty(path))
                    ImagePicUtils.uploadAvatar(getContext(), path, true);
            });
        }
        avatarPicker.showTakePhotoDialog();
    }

    private void exitEditMode() {
        editMode = false;
        updateEditModeViews();
    }

    private void enterEditMode() {
        editMode = true;
        updateEditModeViews();
    }

    /**
     * Back is hidden while editing so the page is left through Save or Cancel; the contact and
     * bind labels turn light grey to match their disabled behaviour in onClick.
     */
    public final void updateEditModeViews() {
        backButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        cancelButtonView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        editButtonView.setText(editMode ? "保存" : "编辑");

        setItemsEditable(editMode);

        boolean isEditMode = editMode;
        contactLabelView.setTextColor(isEditMode ? Color.parseColor("#DCDCDC") : Color.parseColor("#333333"));
        bindLabelView.setTextColor(isEditMode ? Color.parseColor("#DCDCDC") : Color.parseColor("#333333"));
        contactDescView.setTextColor(isEditMode ? Color.parseColor("#DCDCDC") : Color.parseColor("#999999"));
        bindDescView.setTextColor(isEditMode ? Color.parseColor("#DCDCDC") : Color.parseColor("#999999"));


    }

    /**
     * A disabled TextView does not fire its click listener, so outside edit mode the fields cannot
     * open pickers; drawable id 0 removes the right arrow.
     */
    public final void setItemsEditable(boolean editMode) {
        int rightIconRes = editMode ? R.drawable.common_arrow_gray_no_circle : 0;
        birthdayView.setEnabled(editMode);
        birthdayView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconRes, 0);

        sexView.setEnabled(editMode);
        sexView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconRes, 0);

        prepareTimeView.setEnabled(editMode);
        prepareTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconRes, 0);

        areaView.setEnabled(editMode);
        areaView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconRes, 0);

        userNameView.setEnabled(editMode);
    }

    //提交资料;用户名有改动时另行提交用户名
    public final void saveInfo() {
        PersonalInformation personalInformation = buildPersonalInformation
                (
                        birthdayView.getText().toString(),
                        "男".equals(sexView.getText().toString().trim()) ? 1 : 2,
                        prepareTimeView.getText().toString(),
                        areaView.getText().toString()
                );
        submitPersonalInformation(personalInformation);
        if (userNameChanged) {
            submitUserName();
        }
    }

    /**
     * Seeds the picker with the current province and city when the text has exactly two parts;
     * otherwise both start empty.
     */
    private void showAreaPicker() {
        String[] areaTemp = areaView.getText().toString().split(" ");
        String provinceTemp = "";
        String cityTemp = "";
        if (areaTemp.length == 2) {
            provinceTemp = areaTemp[0];
            cityTemp = areaTemp[1];
        }
        AddressPickerDialog.launch(getSupportFragmentManager(), provinceTemp, cityTemp,
                this::onAreaSelected);
    }

    public final void showBirthdayPicker() {
        DialogDatePickerFragment dialogBirthday = DialogDatePickerFragment.newInstance("请选择生日");
        String dateStr = birthdayView.getText().toString();
        // The picker starts at the shown date only when date4j can parse the text; otherwise it
        // keeps its own default.
        if (DateTime.isParseable(dateStr)) dialogBirthday.setInitDate(new DateTime(dateStr));
        dialogBirthday.setOnDateSetListener((fragment, year, month, day) -> onBirthdaySelected(fragment, year, month, day));
        Tools.showDialogFragment(this, dialogBirthday, "Birthday");
    }

    public final void showPrepareTimePicker() {
        DialogDatePickerFragment dialogPrepareTime = DialogDatePickerFragment.newInstance("请选择备孕日期");
        String dateStr = prepareTimeView.getText().toString();
        if (DateTime.isParseable(dateStr)) dialogPrepareTime.setInitDate(new DateTime(dateStr));
        dialogPrepareTime.setOnDateSetListener((fragment, year, month, day) -> onPrepareTimeSelected(fragment, year, month, day));
        Tools.showDialogFragment(this, dialogPrepareTime, "PrepareTime");
    }

    private void showSexPicker() {
        // Index 0 is female and 1 is male; any text other than "女", including empty, preselects 1,
        // and the chosen index is read back from this same array.
        String[] sex = {"女", "男"};
        int defChoice = "女".equals(sexView.getText().toString()) ? 0 : 1;
        CommonSelectPickerFragment dialogFragment = CommonSelectPickerFragment.newInstance(sex, "选择性别");
        dialogFragment.setInitValue(defChoice);
        dialogFragment.setOnSexSetListener((fragment, position) -> onSexSelected(sex, fragment, position));
        Tools.showDialogFragment(this, dialogFragment, "pickSex");
    }

    public final void showRenameDialog() {
        // When the phone-binding check returns true, nothing else happens here.
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager()))
            return;
        // rename 0.为可以改名的状态 2.为改名失败状态 都可以进入重改名
        int renameFlag = StringUtils.toIntOrDefault(String.valueOf(userNameView.getTag()), 1);
        if (renameFlag == 0 || renameFlag == 2) {
            AnalyticsEvents.reportEvent("社区V4", "个人页", "编辑资料/用户名");
            String renameHint = userNameView.getText().toString();
            DialogInputFragment dialogInputFragment = DialogInputFragment.newInstance(R.layout.l_dialog_rename);
            dialogInputFragment.setHintText("现用户名:" + renameHint);
            dialogInputFragment.setOnValueSetListener((fragment, inputText) -> onUserNameInput(fragment, inputText));
            Tools.showDialogFragment(this, dialogInputFragment, "reNameDialog");
        } else {
            showToast("亲爱哒，您已经使用过修改昵称的机会了哦");
        }
    }

    /**
     * Today counts as allowed because lteq includes equality; a later date leaves the field
     * unchanged and shows a toast.
     */
    public final void onPrepareTimeSelected(DialogFragment fragment, int year, int month, int day) {
        DateTime dateTime = DateTime.forDateOnly(year, month, day);
        if (dateTime.lteq(DateUtils.today()))
            prepareTimeView.setText(DateUtils.formatYmd(year, month, day));
        else
            showToast("不能选择未来时间!");
    }

    public final void onSexSelected(String[] sex, DialogFragment fragment, int position) {
        sexView.setText(sex[position]);
    }

    /**
     * Empty input is ignored; typing the current stored name again sets userNameChanged back to
     * false, so no rename request is sent.
     */
    public final void onUserNameInput(DialogFragment fragment, String inputText) {
        if (!TextUtils.isEmpty(inputText)) {
            userNameView.setText(inputText);
            userNameChanged = !inputText.equals(spfUtil.getUsername());
        }
    }

    private void onBirthdaySelected(DialogFragment fragment, int year, int month, int day) {
        DateTime dateTime = DateTime.forDateOnly(year, month, day);
        if (dateTime.lteq(DateUtils.today()))
            birthdayView.setText(DateUtils.formatYmd(year, month, day));
        else
            showToast("不能选择未来时间!");
    }

    /**
     * Writes "province city" with one space so saveInfo and showAreaPicker can split it back into
     * two parts.
     */
    public final void onAreaSelected(AddressBean province, AddressBean city) {
        areaView.setText(String.format("%s %s", province.getName(), city.getName()));
    }

    /**
     * Only on success does the page leave edit mode, copy the sent values into personalInfo and
     * cache them; on failure edit mode stays on so the user can retry. When personalInfo is still
     * null it is not created here, so Cancel has nothing to restore.
     */
    public final void submitPersonalInformation(PersonalInformation personalInformation) {
        TServerImpl.updatePersonal(this, 2,
                personalInformation.toJsonString()).compose(new LoadingTransformer<>(this, null))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement response) {
                        exitEditMode();
                        if (personalInfo != null)
                            personalInfo.copyFrom(personalInformation);
                        SPUtil.getInstance().savePersonalInformation(personalInformation);
                        super.onNext(response);
                    }
                });
    }

    /**
     * 用户名修改请求
     */
    @SuppressLint("SetTextI18n")
    public final void submitUserName() {
        // Cleared before the request so a second save does not send the name again, even if this
        // request fails.
        userNameChanged = false;
        TServerImpl.postReusername(this, userNameView.getText().toString())
                .subscribe(new DialogErrorObserver<JsonElement>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull JsonElement response) {
                        renameNotifyView.setVisibility(View.VISIBLE);
                        renameNotifyView.setTextColor(Color.GRAY);
                        renameNotifyView.setText("新用户名将在24小时内生效");
                        // Tag 3 is the same pending state updateRenameStatus shows, and it is
                        // neither 0 nor 2, so showRenameDialog now refuses; removing the listener
                        // stops the name view from reacting at all.
                        userNameView.setTag(3);
                        userNameView.setOnClickListener(null);
                        // Reloads with true so the stored user is refreshed without resetting the
                        // pending notice just set.
                        loadUserInfo(true);
                        super.onNext(response);
                    }
                });
    }

    /**
     * 依据用户的改名状态更新UI
     *
     * @param user
     */
    @SuppressLint("SetTextI18n")
    public void updateRenameStatus(User user) {
        // The server's isrename value becomes the view tag that showRenameDialog reads: 0 allows a
        // rename, 1 hides the notice, 2 shows a failure in red and allows a retry, 3 shows that
        // the new name is pending. Any other value changes only the name and the tag.
        DebugLog.logVerboseWithTag("test", "updataRenameStatus" + user.isrename);
        //update昵称
        userNameView.setText(user.username);
        userNameView.setTag(user.isrename);
        switch (user.isrename) {
            case 0: {
                renameNotifyView.setVisibility(View.VISIBLE);
                renameNotifyView.setTextColor(Color.GRAY);
                renameNotifyView.setText("可修改新用户名");
                break;
            }
            case 1: {
                renameNotifyView.setVisibility(View.GONE);
                renameNotifyView.setText("");
                break;
            }
            case 2: {
                renameNotifyView.setVisibility(View.VISIBLE);
                renameNotifyView.setTextColor(Color.RED);
                renameNotifyView.setText("新用户名修改失败,请重新设置");
                break;
            }
            case 3: {
                renameNotifyView.setVisibility(View.VISIBLE);
                renameNotifyView.setTextColor(Color.parseColor("#666666"));
                renameNotifyView.setText("新用户名将在24小时内生效");
                break;
            }
            default:
                break;
        }
    }
}
