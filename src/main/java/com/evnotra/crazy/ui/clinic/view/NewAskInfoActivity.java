/*
 * Runs the first step of asking a question: it collects a description, a "sex,age" text, a privacy
 * checkbox and images, checks them and hands a parameter map to ChooseDoctorActivity. The view
 * fields must already be assigned when onCreate calls initUI. After that, initListener registers
 * callbacks and initOriginalData refills content passed in by launch. A hint popup for the privacy
 * checkbox is created lazily and shared. It is shown on checkbox clicks and moved whenever the
 * keyboard or the image panel changes the checkbox position. It closes after 3 seconds or when the
 * activity is destroyed.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.SexAndAgePickerDialogFragment;
import com.evnotra.crazy.views.SupportNineImageSelectView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PromptArrowDrawables;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提问Step1：提问描述(1/2)
 */
public class NewAskInfoActivity extends SimpleBaseActivity implements
        View.OnLayoutChangeListener, SupportNineImageSelectView.OnImgSelectBtnClickListener,
        SupportNineImageSelectView.OnOpenStateListener, SexAndAgePickerDialogFragment.OnValueChangeListener {
    /**
     * Used as the tag for debug logging in onActivityResult.
     */
    public static final String SIMPLE_NAME = NewAskInfoActivity.class.getSimpleName();

    /**
     * These keys serve twice: as Intent extra names in launch, and as map keys in the parameters
     * passed on by goChooseDoctorActivity.
     */
    public static final String KEY_FROM = "from"; // 从哪个页面进入的
    public static final String KEY_PATH = "path";
    public static final String KEY_AGE = "age"; // 年龄
    public static final String KEY_SEX = "sex"; // 性别
    public static final String KEY_QUESTION_CONTENT = "question"; // 问题描述
    public static final String KEY_IS_PRIVATE = "isPrivate"; // 是否私密提问
    public static final String KEY_IMGS = "images"; // 上传图片

    public RelativeLayout rlRoot;

    public TextView tvTitle;
    public Button btnTitleRight;
    public TextView tvSexAndAge;
    public EditText etAskinfoContent;
    public SupportNineImageSelectView imgSelect;
    public PopupWindow mPopWindow;
    public CheckBox mCbPrivacy;
    /**
     * One third of the screen height in pixels, set in initUI. A root layout change larger than
     * this is treated as the keyboard opening or closing.
     */
    public int keyHeight = 0;

    /**
     * Null arguments become empty strings or an empty list, so every extra is present.
     * initOriginalData relies on this when it calls images.size() without a null check.
     */
    public static void launch(Context context, String from, String path, String questionContent, ArrayList<String> images) {
        Intent intent = new Intent(context, NewAskInfoActivity.class);
        intent.putExtra(KEY_FROM, from == null ? "" : from);
        intent.putExtra(KEY_PATH, path == null ? "" : path);
        intent.putExtra(KEY_QUESTION_CONTENT, questionContent == null ? "" : questionContent);
        intent.putStringArrayListExtra(KEY_IMGS, images == null ? new ArrayList<>() : images);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_ask_info;
    }

    @Override
    public void initUI() {
        // 获取手机屏幕高度的三分之一作为键盘高度的判断依据
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division: a 1920 px tall display gives keyHeight 640.
        keyHeight = dm.heightPixels / 3;

        tvTitle.setText("提问");
        btnTitleRight.setVisibility(View.VISIBLE);
        btnTitleRight.setBackground(null);
        btnTitleRight.setText("下一步");

        // The header is inflated with no parent and handed to imgSelect as its custom view.
        // mCbPrivacy therefore lives inside the image selector, not in the activity layout.
        View headerView = View.inflate(this, R.layout.askinfo_image_select_head, null);
        mCbPrivacy = (CheckBox) headerView.findViewById(R.id.tv_privacy);
        // Every click shows the hint, whether the box ends up checked or not.
        mCbPrivacy.setOnClickListener(v -> showLastPrePop(v));
        imgSelect.setCustomView(headerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are registered before initOriginalData opens the image panel, so that opening
        // already reaches onOpened.
        initUI();
        initListener();
        initOriginalData();
    }

    private void initListener() {
        rlRoot.addOnLayoutChangeListener(this);
        imgSelect.setOnImgSelectClickListener(this);
        imgSelect.setOnOpenedListener(this);
    }

    private void initOriginalData() {
        // 如果是更新所需信息，将已有信息填充进去
        Intent intent = getIntent();
        String content = intent.getStringExtra(KEY_QUESTION_CONTENT);
        // KEY_IMGS must be present, as launch always puts it; without it images is null and the
        // size check below throws.
        List<String> images = intent.getStringArrayListExtra(KEY_IMGS);

        if (!TextUtils.isEmpty(content)) {
            etAskinfoContent.setText(content);
        }
        // The panel opens only when images were passed in, so the prefilled pictures are visible.
        if (images.size() > 0) {
            imgSelect.addImages(images);
            imgSelect.openPanel();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Content shorter than 15 characters, such as a 14-character description, shows a toast and
     * stops before any parameters are built.
     */
    private void goChooseDoctorActivity() {
        String content = etAskinfoContent.getText().toString();
        if (TextUtils.isEmpty(content) || content.length() < 15) {
            ToastUtils.showShort("问题不能少于15个字");
            return;
        }

        // tvSexAndAge must hold two comma-separated parts. The first part maps to 0 only when it
        // equals "女", and to 1 otherwise. The second part is kept whole as the age string. Text
        // without a comma makes sexAndAge[1] throw.
        String[] sexAndAge = tvSexAndAge.getText().toString().split(",");
        int sex = sexAndAge[0].equals("女") ? 0 : 1;
        String age = sexAndAge[1];
        boolean isPrivate = mCbPrivacy.isChecked();

        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_SEX, sex);
        params.put(KEY_AGE, age);
        params.put(KEY_QUESTION_CONTENT, content);
        // Booleans are sent as 1 or 0.
        params.put(KEY_IS_PRIVATE, isPrivate ? 1 : 0);

        Intent intent = getIntent();
        String path = intent.getStringExtra(KEY_PATH);
        String from = intent.getStringExtra(KEY_FROM);
        // A missing or empty path or from becomes "", so both keys are always present in params.
        params.put(KEY_PATH, TextUtils.isEmpty(path) ? "" : path);
        params.put(KEY_FROM, TextUtils.isEmpty(from) ? "" : from);

        // KEY_IMGS goes into params only when at least one image id exists; with no images the key
        // is absent.
        List<String> images = imgSelect.getThumbIds();
        if (Tools.isNotNull(images) && images.size() > 0) {
            params.put(KEY_IMGS, images);
        }
        ChooseDoctorActivity.launch(this, params);
    }

    /**
     * Click handler wired by the binding class for the back button, the next button, the content
     * field and the sex/age row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                AnalyticsEvents.reportEvent("诊所", "提问", "退出提问页");
                finish();
                break;
            // 下一步
            case R.id.btn_title_right:
                // The image panel is closed before validating and leaving this step.
                imgSelect.hidePanel();

                AnalyticsEvents.reportEvent("诊所", "提问", "提问下一步");
                goChooseDoctorActivity();
                break;
            case R.id.et_askinfo_content:
                imgSelect.hidePanel();
                break;
            case R.id.rl_sex_and_age:
                AnalyticsEvents.reportEvent("诊所", "提问", "选择提问信息");
                showPickSexDialog();
                break;
            default:
                break;
        }
    }

    private void showPickSexDialog() {
        String[] sexAndAge = tvSexAndAge.getText().toString().split(",");
        int sex = sexAndAge[0].equals("女") ? 0 : 1;
        // Drops the last character of the age part and parses the rest. For example, a
        // three-character part whose first two characters are 25 gives 25. A remainder that is not
        // digits throws NumberFormatException.
        int age = Integer.parseInt(sexAndAge[1].substring(0, sexAndAge[1].length() - 1));
        SexAndAgePickerDialogFragment.showDialog(getSupportFragmentManager(), sex, age)
                .setOnValueChangeListener(this);
    }

    @Override
    public void onValueChange(String value) {
        // The picked value is shown as is. It must keep the "sex,age" form that
        // goChooseDoctorActivity and showPickSexDialog split on.
        tvSexAndAge.setText(value);
    }

    @Override
    public void onImgClick(View v) {
        AnalyticsEvents.reportEvent("诊所", "提问", "点击上传报告/病例");
    }

    /**
     * Lets another component receive every activity result this screen gets, after the image
     * selector has handled its own.
     */
    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public OnActivityResultListener onActivityResultListener;

    public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK, only request codes 3021 and 3023 reach imgSelect. Result code 100
        // reaches it for any request code and is logged as "delete".
        if (RESULT_OK == resultCode) {
            if (requestCode == 3021
                    || requestCode == 3023) {
                imgSelect.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == 100) {
            DebugLog.logDebugWithTag(SIMPLE_NAME, "delete");
            imgSelect.onActivityResult(requestCode, resultCode, data);
        }

        // The registered listener sees every result, including ones imgSelect was not given.
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The popup is dismissed only while showing; a hidden popup keeps its reference.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
            mPopWindow = null;
        }
    }

    @Override
    public void onClosed() {
        // Opening or closing the image panel moves the checkbox, so the hint is realigned.
        changeLastPrePop(mCbPrivacy);
    }

    @Override
    public void onOpened() {
        changeLastPrePop(mCbPrivacy);
    }

    /**
     * Gaining focus always closes the panel; losing focus leaves it alone.
     */
    public void onFocusChanged(boolean hasFocus) {
        // 获得焦点时，无论面板的开闭状态如何，都要将其关闭
        if (hasFocus) {
            imgSelect.hidePanel();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 虚拟键盘的高度一般是超过手机屏幕的1/3的，因此可以利用这个设计来监听键盘的开关
        // 键盘打开时，调整提示弹窗的位置
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            changeLastPrePop(mCbPrivacy);
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
            // 键盘收起时，调整提示弹窗的位置
            changeLastPrePop(mCbPrivacy);
        }
    }

    public void onAfterTextChanged(Editable s) {
        String content = s.toString();
        // Text over 512 characters is cut to its first 512. setText fires this handler again, but
        // the second pass is within the limit and stops.
        if (!TextUtils.isEmpty(content) && content.length() > 512) {
            ToastUtils.showShort("问题长度不能超过512个字");
            etAskinfoContent.setText(content.substring(0, 512));
        }
    }

    /**
     * 重新调整私密提问提示弹窗的位置
     *
     * @param anchor 它依附的view
     */
    private void changeLastPrePop(final View anchor) {
        // Only a popup that is showing is moved. post defers the move until after the pending
        // layout, so getLocationOnScreen reads the checkbox's new position.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mCbPrivacy.post(() -> {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Uses the same 87 dp and 85 dp offsets from the anchor as showLastPrePop, so a
                // moved popup lines up with a freshly shown one.
                mPopWindow.update(location[0] - DensityUtil.dip2px(87), location[1] - DensityUtil.dip2px(85), DensityUtil.dip2px(150), -2);
            });
        }
    }

    /**
     * 展示私密提问提示弹窗，3秒后自动关闭
     *
     * @param anchor 它依附的view
     */
    public final void showLastPrePop(final View anchor) {
        // The popup is built once, 150 dp wide with wrapped height, and reused on later clicks.
        if (mPopWindow == null) {
            TextView text = new TextView(getApplicationContext());
            text.setBackgroundDrawable(PromptArrowDrawables.getArrowDownOrange(getApplicationContext(), false, 45));
            text.setText("选择私密提问后，您的问题将不会被公开，仅本人和医生可见");
            text.setTextColor(Color.WHITE);
            int paddingnum = DensityUtil.dip2px(10);
            // With p = dip2px(10), the sides get p/2 and the top gets p, while the bottom gets p +
            // p/2 in integer math. For example, p = 25 gives 12, 25 and 37.
            text.setPadding(paddingnum / 2, paddingnum, paddingnum / 2, paddingnum + paddingnum / 2);
            mPopWindow = new PopupWindow(text, DensityUtil.dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // NO_GRAVITY makes the offsets absolute screen coordinates, placing the popup 87 dp left
        // of and 85 dp above the checkbox's top-left corner.
        mPopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - DensityUtil.dip2px(87), location[1] - DensityUtil.dip2px(85));
        // Each call schedules its own 3000 ms dismissal, so the earliest pending timer closes the
        // popup even if it was shown again since. The check skips a finishing activity or a popup
        // already released in onDestroy.
        anchor.postDelayed(() -> {
            if (!isFinishing() && mPopWindow != null) {
                mPopWindow.dismiss();
            }
        }, 3000);
    }
}
