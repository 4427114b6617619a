/*
 * Shows and edits the user's profile: birthday, sex, area, pregnancy-preparation date, username
 * and avatar. onCreate registers the avatar-upload receiver and builds the views. It then starts
 * two requests: one loads the account, stores it and sets the rename status; the other loads the
 * profile into bbsUser and personalInfor and fills the fields, falling back to cached JSON on
 * error code -9998. The Edit button switches an edit mode that enables the fields, and pressing it
 * again sends the shown values with a PUT, plus a separate rename POST when the name was changed.
 * A chosen avatar image is uploaded from onActivityResult, and the upload result comes back as a
 * broadcast to setHeadPicRev.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.ContactInformationActivity;
import com.evnotra.crazy.ui.other.activity.ThirdBindActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.cache.dao.CacheDao;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.PersonalInformation;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.fragments.dialog.DiaglogCityPickerFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.ui.dialog.DialogSexPickerFragment;
import com.evnotra.crazy.fragments.dialog.onValueSetListener;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.crazy.utils.LoginHelper2;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.ImageSelectHelper;
import app.util.JsonUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDataActivity extends BaseFragmentActivity {
    /**
     * Profile from the last successful load. It is null until loadUserInfo parses a user. Cancel
     * refills the fields from it, and a successful save copies the sent values into it.
     */
    private PersonalInformation personalInfor;
    private TextView tvBirthday, tvSex, tvPregnantTime, tvArea, tvEdit, tvCancel;
    /**
     * True while the fields are editable. The contact and bind entries refuse to open while it is
     * set.
     */
    private boolean isEditMode = false;
    private ImageButton ibBack;
    private static final String TAG = "MyDataActivity";
    /**
     * uploadDialog is shared by the save, rename and account-reload requests; userInfoDialog is
     * created lazily for loadUserInfo.
     */
    private DefineProgressDialog uploadDialog, userInfoDialog;
    private TextView tvUserName, tvRenameNotify;
    /**
     * Set by the rename dialog only when the typed name differs from the stored username.
     * saveMyData sends a rename only while it is true, and both submitRename and cancel clear it.
     */
    private boolean hasNameChanged = false;
    /**
     * Parsed from the USER_INFO response or its cached copy; supplies the avatar URL, contact
     * extra and personal info.
     */
    private BBSUserInfo bbsUser;
    private ImageSelectHelper imageSelectHelper2;
    private ImageView ivHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered and the views are built before the two requests start,
        // because their callbacks write into these views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mydata);
        imageSelectHelper2 = new ImageSelectHelper(this);
        regHeadSetBroadCast();
        initUI();
        getUser_2();
        loadUserInfo();
    }

    /**
     * Copies personalInfor into the four fields and the stored username into tvUserName, then
     * shows the avatar if bbsUser is loaded. Each part is skipped when its source is null.
     */
    private void fillUserInfoToView() {
        if (personalInfor != null) {
            tvBirthday.setText(personalInfor.birthday);
            tvSex.setText(personalInfor.getDisplaySex());
            // Area is written as "province city" with one space, so getMyData and
            // showPickAreaDialog can split it back; for example province "A" and city "B" give "A
            // B", which splits into two parts.
            tvArea.setText(personalInfor.province + " " + personalInfor.city);
            tvPregnantTime.setText(personalInfor.pregnant);
            tvUserName.setText(spfUtil.getUsername());
        }
        if (bbsUser != null) {
            ImageLoader.getInstance().display(bbsUser.getBavatar(), 0, ivHead);
        }
    }

    @Override
    public void initUI() {
        uploadDialog = DialogUtils.createProgressDialog(this, null);
        tvBirthday = (TextView) ViewUtils.findViewOnClick(this, R.id.tvBirthday, this);
        tvSex = (TextView) ViewUtils.findViewOnClick(this, R.id.tvSex, this);
        tvPregnantTime = (TextView) ViewUtils.findViewOnClick(this, R.id.tvPrepareTime, this);
        tvArea = (TextView) ViewUtils.findViewOnClick(this, R.id.tvArea, this);
        tvEdit = (TextView) ViewUtils.findViewOnClick(this, R.id.tvEdit, this);
        tvCancel = (TextView) ViewUtils.findViewOnClick(this, R.id.tvCancel, this);
        ibBack = (ImageButton) ViewUtils.findViewOnClick(this, R.id.ibBack, this);
        // The username view gets no click listener here; updataRenameStatus attaches or removes
        // one depending on the rename state.
        tvUserName = (TextView) ViewUtils.findView(this, R.id.tvUserName);
        tvRenameNotify = (TextView) ViewUtils.findView(this, R.id.tvRenameNotify);
        ViewUtils.findViewOnClick(this, R.id.tvContact, this);
        ViewUtils.findViewOnClick(this, R.id.tvBind, this);
        ViewUtils.findViewOnClick(this, R.id.tl_head_img, this);
        ivHead = (ImageView) ViewUtils.findView(this, R.id.iv_head);

        setTopBar();
    }

    @Override
    public void onClick(View v) {
        // Field pickers only fire in edit mode, because setAllTextViewOnOrOff disables those views
        // otherwise and disabled views deliver no clicks.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvCancel:
                doResetAllItem();
                setToViewMode();
                break;
            case R.id.tvEdit:
                // Edit does one of three things: it opens login when not logged in, saves when
                // already editing, and otherwise enters edit mode.
                if (spfUtil.isNotLogin()){
                    LoginHelper2.showLogin(this,true);
                }
                else if (isEditMode) {
                    saveMyData();
                } else {
                    setToEditMode();
                }
                break;
            case R.id.tvBirthday:
                showPickBirthdayDialog();
                break;
            case R.id.tvArea:
                showPickAreaDialog();
                break;
            case R.id.tvSex:
                showPickSexDialog();
                break;
            case R.id.tvPrepareTime:
                showPickPrepareTimeDialog();
                break;
            case R.id.tvContact:
                // Leaving for another screen is refused while editing, so the user must save or
                // cancel first.
                if (isEditMode) {
                    showToast("请先保存再修改其他信息!");
                } else {
                    Intent intent = new Intent(this, ContactInformationActivity.class);

                    // The contact extra is added only when the loaded user has one; the next
                    // screen gets no extra before the load finishes.
                    if (bbsUser != null && bbsUser.getContact() != null)
                        intent.putExtra("Contact", bbsUser.getContact());
                    startActivity(new Intent(intent));
                }
                break;
            case R.id.tvBind:
                if (isEditMode) {
                    showToast("请先保存再修改其他信息!");
                } else {
                    Intent intent = new Intent(this, ThirdBindActivity.class);
                    Bundle b = new Bundle();
                    if (bbsUser != null) {
                        // The whole user is passed as a Serializable under "bbsUser" only when
                        // loaded; otherwise the intent carries no extras.
                        b.putSerializable("bbsUser", bbsUser);
                        intent.putExtras(b);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tl_head_img:
                AnalyticsEvents.onEvent(
                        "社区V4",
                        "个人页",
                        "编辑资料/头像");
                imageSelectHelper2.show();
                break;
            // Reached only when updataRenameStatus has set this activity as the name view's
            // listener, which happens for rename states 0 and 2.
            case R.id.tvUserName:
                AnalyticsEvents.onEvent(
                        "社区V4",
                        "个人页",
                        "编辑资料/用户名");
                showReNameDialog(tvUserName.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleResult returns the chosen image path, or an empty value when the result is not an
        // image pick; the upload outcome arrives later through setHeadPicRev.
        String path = imageSelectHelper2.handleResult(requestCode,
                resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            ImagePicUtils.uploadAvatar(this, path, true);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both action strings come from resources, and the receiver must stay registered until
     * onDestroy unregisters it.
     */
    private void regHeadSetBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(getString(R.string.uploadheadsetsuced));
        filter.addAction(getString(R.string.uploadheadsetfailed));
        registerReceiver(setHeadPicRev, filter);
    }

    /**
     * Handles the two avatar-upload broadcasts: success evicts cached images and shows the new
     * URL, and failure shows a toast.
     */
    public BroadcastReceiver setHeadPicRev = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    context.getResources().getString(R.string.uploadheadsetsuced))) {
                MobclickAgent.onEvent(MyDataActivity.this.getContext(), "已完成设置头像用户");

                DebugLog.logDebugWithTag("test5", "reflash ivHead");
                String url = intent.getStringExtra("extra_data");
                if (!TextUtils.isEmpty(url)) {
                    // Drop cached copies of the old avatar before showing the new one
                    MemoryCacheUtils.removeFromCache(url,
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
                    DiskCacheUtils.removeFromCache(url,
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache());
                    // The URL built from the stored head picture can differ from the broadcast
                    // URL, so its cached copies are evicted as well.
                    url = AvatarUtil.avatarUrl(spfUtil.getHeadPic());

                    MemoryCacheUtils.removeFromCache(url,
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
                    DiskCacheUtils.removeFromCache(url,
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache());
                    // url was reassigned above, so the broadcast extra is read again to display
                    // the newly uploaded image.
                    ImageLoader.getInstance().display(intent.getStringExtra("extra_data"), 0, ivHead);
                }

            }
            // This is a separate check rather than an else, but the two actions differ, so at most
            // one branch runs per broadcast.
            if (intent.getAction().equals(
                    context.getResources().getString(R.string.uploadheadsetfailed))) {
                Toast.makeText(context, "上传图片失败", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Loads the profile on HttpRequestTask with userInfoDialog as progress. The success and error
     * paths set bbsUser, and onFinally then derives personalInfor and fills the fields.
     */
    private void loadUserInfo() {
        if (userInfoDialog == null)
            userInfoDialog = DialogUtils.createProgressDialog(this, null);

        new HttpRequestTask(userInfoDialog).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(MyDataActivity.this).doGet(ApiUrls.USER_INFO, null);
            }

            @Override
            public void onSuccess(String response) {
                String data = JsonUtil.extractData(response);
                bbsUser = BBSUserInfo.formJson(data);
            }

            @Override
            public boolean onError(int code, String msg) {
                boolean isDeal = false;
                // Only code -9998 reads the JSON cached for the same URL; any other error goes to
                // the default handler, whose result is returned.
                if (code == -9998) {
                    CacheDao cache = CacheFactory.getInstance();
                    String json = cache.getJson(ApiUrls.USER_INFO);
                    String data = JsonUtil.extractData(json);
                    bbsUser = BBSUserInfo.formJson(data);
                    isDeal = true;
                } else {
                    isDeal = super.onError(code, msg);
                }
                return isDeal;
            }

            @Override
            public void onFinally() {
                // If parsing failed, personalInfor keeps its previous value, which is null on
                // first load, so fillUserInfoToView skips the fields.
                if (bbsUser != null)
                    personalInfor = bbsUser.getPersonInfor();
                fillUserInfoToView();
                super.onFinally();
            }

        });
    }

    /**
     * Shows the current name in the title. A non-empty input only changes the displayed name and
     * the flag; nothing is sent until the next save.
     */
    private void showReNameDialog(String oldName) {
        DialogInputFragment dialog = DialogInputFragment.newInstance(R.layout.l_dialog_rename);
        dialog.setTitle("现用户名:" + oldName);
        dialog.setOnValueSetListener(new onValueSetListener() {

            @Override
            public void onValueSet(DialogFragment fragment, String inputStr) {
                if (!TextUtils.isEmpty(inputStr)) {
                    tvUserName.setText(inputStr);
                    // Comparing with the stored username means that retyping the current name does
                    // not trigger a rename request.
                    hasNameChanged = !inputStr.equals(spfUtil.getUsername());
                }

            }
        });
        Tools.showDialog(this, dialog, "reNameDialog");
    }

    private void setToViewMode() {
        isEditMode = false;
        setViewsByMode();
    }

    private void setToEditMode() {
        isEditMode = true;
        setViewsByMode();
    }

    /**
     * In edit mode the top-bar back button is hidden and Cancel is shown, so editing ends through
     * Save or Cancel.
     */
    private void setViewsByMode() {
        ibBack.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        tvEdit.setText(isEditMode ? "保存" : "编辑");
        setAllTextViewOnOrOff(isEditMode);
    }

    /**
     * Enables or disables the four field views and adds or removes their arrow icon; the username
     * view is only enabled and gets no icon.
     */
    private void setAllTextViewOnOrOff(boolean on) {
        tvBirthday.setEnabled(on);
        tvBirthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, on ? R.drawable.setting_icon_next : 0, 0);
        tvSex.setEnabled(on);
        tvSex.setCompoundDrawablesWithIntrinsicBounds(0, 0, on ? R.drawable.setting_icon_next : 0, 0);
        tvPregnantTime.setEnabled(on);
        tvPregnantTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, on ? R.drawable.setting_icon_next : 0, 0);
        tvArea.setEnabled(on);
        tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, on ? R.drawable.setting_icon_next : 0, 0);

        tvUserName.setEnabled(on);
    }

    /**
     * Builds the request from the displayed texts rather than personalInfor, so it contains
     * exactly what the user sees.
     */
    private void saveMyData() {
        submitInfo(getMyData(

                tvBirthday.getText().toString(),
                "男".equals(tvSex.getText().toString().trim()) ? 1 : 2,
                tvPregnantTime.getText().toString(),
                tvArea.getText().toString()));
        // The rename goes out as its own request, independent of whether the profile PUT succeeds.
        if (hasNameChanged) {
            submitRename();
        }
    }

    private void submitRename() {
        // The flag is cleared before the request, so a failed rename is not resent by a later save
        // unless the dialog sets it again.
        hasNameChanged = false;
        final String newName = tvUserName.getText().toString();
        new HttpRequestTask(uploadDialog).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                ArrayMap<String, String> params = new ArrayMap<String, String>(1);
                params.put("newusername", newName);
                return HttpClientUtils.getInstance(application).doPost(ApiUrls.RENAME_USER, params);
            }

            @Override
            public void onSuccess(String response) {
                // After success the pending notice is shown and name editing is switched off, and
                // getUser_2 reloads the account to refresh the rename state.
                tvRenameNotify.setVisibility(View.VISIBLE);
                tvRenameNotify.setTextColor(Color.GRAY);
                tvRenameNotify.setText("新用户名将在24小时内生效");
                getUser_2();
                tvUserName.setOnClickListener(null);
                super.onSuccess(response);
            }

        });
    }

    /**
     * Sends the profile as a PUT with type "2" and the JSON of infor as params. On failure the
     * screen stays in edit mode with the edits kept.
     */
    private void submitInfo(final PersonalInformation infor) {
        new HttpRequestTask(uploadDialog).execute(this, new HttpCallback2() {
            @Override
            public String requestHttp() {
                ArrayMap<String, String> nvps = new ArrayMap<String, String>(2);
                nvps.put("type", "2");
                nvps.put("params", infor.toJsonString());

                return HttpClientUtils.getInstance(getApplicationContext()).doPut(ApiUrls.USER_INFO,
                        nvps);
            }

            @Override
            public void onSuccess(String response) {
                setToViewMode();
                // Copying into personalInfor makes a later Cancel restore the saved values; if the
                // initial load failed, there is nothing to copy into.
                if (personalInfor != null)
                    personalInfor.copyFrom(infor);
            }

        });
    }

    // Reloads the user, stores it and refreshes the rename status
    private void getUser_2() {
        // Shares uploadDialog with the save and rename requests.
        new HttpRequestTask(uploadDialog).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(application).doGet(ApiUrls.USER, null);
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject data = JsonUtil.toJsonObject(response);
                    if (data != null) {
                        try {
                            // A JSONException is only logged, leaving the stored user and rename
                            // status unchanged.
                            User user = User.fromJson(data);
                            if (null != user) {
                                // The user is saved before the views are updated, so later reads
                                // of the stored username see the new value.
                                spfUtil.saveUser(user);
                                MyDataActivity.this.updataRenameStatus(user);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                super.onSuccess(response);
            }

        });
    }

    /**
     * Shows the username and sets the rename notice and name click from isrename: 0 shows "new
     * username can be set" in grey, 1 hides the notice, 2 shows a red failure message, and 3 shows
     * "takes effect within 24 hours". Only 0 and 2 make the name clickable, and any other value
     * leaves the views as they were.
     */
    protected void updataRenameStatus(User user) {
        DebugLog.logDebugWithTag("test", "updataRenameStatus" + user.isrename);
        tvUserName.setText(user.username);
        switch (user.isrename) {
            case 0:
                tvRenameNotify.setVisibility(View.VISIBLE);
                tvRenameNotify.setTextColor(Color.GRAY);
                tvRenameNotify.setText("可修改新用户名");
                tvUserName.setOnClickListener(this);
                break;
            case 1:
                tvRenameNotify.setVisibility(View.GONE);
                tvRenameNotify.setText("");
                tvUserName.setOnClickListener(null);
                break;
            case 2:
                tvRenameNotify.setVisibility(View.VISIBLE);
                tvRenameNotify.setTextColor(Color.RED);
                tvRenameNotify.setText("新用户名修改失败,请重新设置");
                tvUserName.setOnClickListener(this);
                break;
            case 3:
                tvRenameNotify.setVisibility(View.VISIBLE);
                tvRenameNotify.setTextColor(Color.parseColor("#666666"));
                tvRenameNotify.setText("新用户名将在24小时内生效");
                tvUserName.setOnClickListener(null);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a PersonalInformation from displayed values; province and city are set only when the
     * area splits on spaces into exactly two parts.
     */
    public PersonalInformation getMyData(String strBirthday, int intSex, String pregnant, String strArea) {
        PersonalInformation myData = new PersonalInformation();
        myData.birthday = strBirthday;
        myData.pregnant = pregnant;
        String[] strs = strArea.split(" ");
        // For example "Guangdong Shenzhen" gives two parts and sets both, while an empty text, a
        // single word or a name with an extra space leaves province and city unset.
        if (strs.length == 2) {
            myData.province = strs[0];
            myData.city = strs[1];
        }
        myData.sex = intSex;

        return myData;
    }

    /**
     * The picker starts at the current birthday only when the text parses as a date. Dates after
     * today are rejected with a toast and the text is left unchanged.
     */
    private void showPickBirthdayDialog() {
        DialogDatePickerFragment dialog = new DialogDatePickerFragment("请选择生日");

        String str = tvBirthday.getText().toString();
        if (DateTime.isParseable(str)) {
            dialog.setInitDate(new DateTime(str));
        }
        dialog.setOnDateSetListener(new DialogDatePickerFragment.onDateSetListener() {

            @Override
            public void onDateSet(DialogFragment fragment, int year, int monthOfYear, int dayOfMonth) {
                DateTime dt = DateTime.forDateOnly(year, monthOfYear, dayOfMonth);
                // For example, picking tomorrow fails lteq(today) and shows the toast, while
                // picking today passes.
                if (dt.lteq(DateUtils.today())) {
                    tvBirthday.setText(DateUtils.format(year, monthOfYear, dayOfMonth));
                } else {
                    showToast("不能选择未来时间!");
                }
            }
        });
        Tools.showDialog(this, dialog, "Birthday");
    }

    private void showPickAreaDialog() {
        DiaglogCityPickerFragment dialog = new DiaglogCityPickerFragment();

        // The picker is preselected only when the area text has exactly two space-separated parts.
        String[] strs = tvArea.getText().toString().split(" ");
        if (strs.length == 2)
            dialog.setInitPlace(strs[0], strs[1]);

        dialog.setOnPlaceSetListener(new DiaglogCityPickerFragment.OnPlaceSetListener() {

            @Override
            public void onPlaceSeted(String strProvince, String strCity) {
                tvArea.setText(strProvince + " " + strCity);
            }
        });
        Tools.showDialog(this, dialog, "City");
    }

    /**
     * Works like the birthday picker: it starts from the shown date when parseable and rejects
     * dates after today.
     */
    private void showPickPrepareTimeDialog() {
        DialogDatePickerFragment dialog = new DialogDatePickerFragment("请选择备孕日期");

        String str = tvPregnantTime.getText().toString();

        if (DateTime.isParseable(str)) {
            dialog.setInitDate(new DateTime(str));
        }
        dialog.setOnDateSetListener(new DialogDatePickerFragment.onDateSetListener() {

            @Override
            public void onDateSet(DialogFragment fragment, int year, int monthOfYear, int dayOfMonth) {
                DateTime ti = DateTime.forDateOnly(year, monthOfYear, dayOfMonth);
                if (ti.lteq(DateUtils.today())) {
                    tvPregnantTime.setText(DateUtils.format(year, monthOfYear, dayOfMonth));
                } else {
                    showToast("不能选择未来时间!");
                }
            }
        });
        Tools.showDialog(this, dialog, "PrepareTime");
    }

    private void showPickSexDialog() {
        DialogSexPickerFragment dialog = new DialogSexPickerFragment();
        // The picker's boolean means female: true starts it on "女", and the callback maps true to
        // "女" and false to "男".
        dialog.setInitValue("女".equals(tvSex.getText()));
        dialog.setOnSexSetListener(new DialogSexPickerFragment.OnSexSetListener() {

            @Override
            public void onSexSet(DialogFragment fragment, boolean strBoolean) {
                tvSex.setText(strBoolean ? "女" : "男");
            }
        });
        Tools.showDialog(this, dialog, "pickSex");
    }

    /**
     * Discards edits by refilling from personalInfor and clearing the rename flag; when nothing
     * was loaded it does nothing and the edited text stays.
     */
    private void doResetAllItem() {
        if (personalInfor != null) {
            fillUserInfoToView();
            hasNameChanged = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver must not be unregistered twice or
        // before it is registered.
        unregisterReceiver(setHeadPicRev);
    }
}
