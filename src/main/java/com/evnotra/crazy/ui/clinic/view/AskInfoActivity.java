/*
 * Collects a question (text, sex and age, photos and a private flag) and hands it to
 * ChooseDoctorActivity as a map. launch fills the intent with non-null defaults. initView wires
 * the listeners, then initOriginalData pre-fills the text and images. The title's right button
 * checks the text length and builds the map. Tapping the privacy checkbox for the first time shows
 * a hint popup. That popup is moved whenever the image panel opens or closes, or the root layout
 * shrinks or grows by more than a third of the screen height. Activity results go to the image
 * selector and to an optional external listener.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.PostEditBinding;
import com.evnotra.crazy.ui.base.DataBindingActivity;
import com.evnotra.crazy.ui.dialog.SexAndAgePickerDialogFragment;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PromptArrowDrawables;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.SupportNineImageSelectView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Intent Extras 说明：
 * path: String 来源页面, from : String 来源标签
 * KEY_IMGS: ArrayList<String> 默认传的图片
 * KEY_QUESTION_CONTENT :string 默认的问诊内容。
 */

public class AskInfoActivity extends DataBindingActivity<PostEditBinding> implements
        TextWatcher,
        View.OnClickListener,
        View.OnFocusChangeListener,
        View.OnLayoutChangeListener,
        SexAndAgePickerDialogFragment.OnValueChangeListener,
        SupportNineImageSelectView.OnImgSelectBtnClickListener,
        SupportNineImageSelectView.OnOpenStateListener {

    /**
     * ChooseDoctorActivity uses this name to close this page through the activity stack after a
     * question is posted; it is also the log tag.
     */
    public static final String SIMPLE_NAME = "AskInfoActivity";
    /**
     * The KEY_* values are also the keys of the map passed to ChooseDoctorActivity, which reads
     * them back by the same strings.
     */
    public static final String KEY_AGE = "age";
    public static final String KEY_SEX = "sex";
    public static final String KEY_QUESTION_CONTENT = "question";
    public static final String KEY_PATH = "path";
    public static final String KEY_FROM = "from";
    public static final String KEY_IMGS = "images";//集合
    public static final String KEY_IS_PRIVATE = "isPrivate";

    /**
     * A root-layout height change larger than this counts as the keyboard appearing or
     * disappearing. For example, a 1920 px tall display gives 640.
     */
    private int keyHeight = 0;//屏幕高度的三分之一
    /**
     * Created on the first tap of the privacy checkbox and reused after that.
     */
    private PopupWindow mPopWindow;
    private OnActivityResultListener onActivityResultListener;
    private CheckBox mCbPrivacy;
    /**
     * Null arguments become "" or an empty list, so initOriginalData and goChooseDoctorActivity
     * always find the extras present.
     */
    public static void launch(Context context, String from, String path, String question, ArrayList<String> imgs) {
        Intent intent = new Intent(context, AskInfoActivity.class);
        from = from == null ? "" : from;
        path = path == null ? "" : path;
        question = question == null ? "" : question;
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_QUESTION_CONTENT, question);
        intent.putStringArrayListExtra(KEY_IMGS, imgs);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_info;
    }

    @Override
    public void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        keyHeight = displayMetrics.heightPixels / 3;
        mViewBinding.rootLayout.addOnLayoutChangeListener(this);
        mViewBinding.titleBar.tvTitle.setText("提问");
        mViewBinding.titleBar.btnTitleRight.setVisibility(View.VISIBLE);
        mViewBinding.titleBar.btnTitleRight.setBackground(null);
        mViewBinding.titleBar.btnTitleRight.setText("下一步");
        mViewBinding.titleBar.btnTitleRight.setOnClickListener(this);
        mViewBinding.titleBar.btnBack.setOnClickListener(this);
        mViewBinding.sexAgeLayout.setOnClickListener(this);
        // The header holding the privacy checkbox is placed inside the image selector's panel, so
        // it moves when the panel opens or closes.
        View headView=View.inflate(this, R.layout.askinfo_image_select_head, null);
        mCbPrivacy=(CheckBox) headView.findViewById(R.id.tv_privacy);
        mCbPrivacy.setOnClickListener(new View.OnClickListener() {
            // The flag belongs to this one listener, so the hint appears only on the first tap in
            // this activity instance. The checkbox still toggles on every tap.
            boolean isFirstClick=true;
            @Override
            public void onClick(View v) {
                if (isFirstClick){
                    showLastPrePop(mCbPrivacy);
                    isFirstClick=false;
                }
            }
        });
        mViewBinding.imageSelect.setCustomView(headView);
        mViewBinding.imageSelect.setOnImgSelectClickListener(this);
        mViewBinding.imageSelect.setOnOpenedListener(this);
        mViewBinding.contentEdit.addTextChangedListener(this);
        mViewBinding.contentEdit.setOnFocusChangeListener(this);
        mViewBinding.contentEdit.setOnClickListener(this);
        // Runs after the text watcher is attached, so pre-filled text longer than 512 characters
        // is cut down by afterTextChanged.
        initOriginalData();
    }


    private void initOriginalData() {
        Intent intent = getIntent();
        String questionContent = intent.getStringExtra(KEY_QUESTION_CONTENT);
        List<String> selectedPics = intent.getStringArrayListExtra(KEY_IMGS);
        if (!TextUtils.isEmpty(questionContent)) {
            mViewBinding.contentEdit.setText(questionContent);
        }
        // The image panel is opened only when the intent carried at least one image.
        if (selectedPics.size() > 0) {
            mViewBinding.imageSelect.addImages(selectedPics);
            mViewBinding.imageSelect.openPanel();
        }
    }

    /*
    * 下一步：发表内容不能少于15个字符。
    * */
    private void goChooseDoctorActivity() {

        String text = mViewBinding.contentEdit.getText().toString();
        // length() counts UTF-16 units, so 15 Chinese characters are enough.
        if (TextUtils.isEmpty(text) || text.length() < 15) {
            ToastUtils.showShort("问题不能少于15个字");
            return;
        }
        String sexAndAgeText = mViewBinding.sexAgeText.getText().toString();
        // The sex/age text is expected as "sex,age". The first part equal to "女" gives sex 0, and
        // anything else gives 1. Here the age part is passed on with its last character kept;
        // showPickSexDialog strips that character before parsing.
        String[] sexAndAge = sexAndAgeText.split(",");
        int sex;
        HashMap<String, Object> map = new HashMap<>();
        sex = sexAndAge[0].equals("女") ? 0 : 1;
        map.put(KEY_SEX, sex);
        map.put(KEY_AGE, sexAndAge[1]);
        map.put(KEY_QUESTION_CONTENT, text);
        // The private choice is stored as 1 when the box is checked and 0 otherwise.
        map.put(KEY_IS_PRIVATE, mCbPrivacy.isChecked()?1:0);
        Intent intent = getIntent();
        String path = intent.getStringExtra(KEY_PATH);
        String from = intent.getStringExtra(KEY_FROM);
        map.put(KEY_PATH, TextUtils.isEmpty(path) ? "" : path);
        map.put(KEY_FROM, TextUtils.isEmpty(from) ? "" : from);
        List<String> imagesUrl = mViewBinding.imageSelect.getThumbIds();
        // The images key is added only for a non-empty list, and ChooseDoctorActivity treats a
        // missing key as "no images".
        if (Tools.isNotEmpty(imagesUrl) && imagesUrl.size() > 0) {
            map.put(KEY_IMGS, imagesUrl);
        }
        // 跳转活动
        ChooseDoctorActivity.launch(this, map);
    }

    /**
     * 显示性别年龄
     */
    private void showPickSexDialog() {
        String sexAndAgeText = mViewBinding.sexAgeText.getText().toString();
        String[] sexAndAge = sexAndAgeText.split(",");
        // 性别
        int sex = sexAndAge[0].equals("女") ? 0 : 1;
        // 年龄
        String age = sexAndAge[1].substring(0, sexAndAge[1].length() - 1);
        // The dialog opens at the current sex and age. Its result comes back through
        // onValueChange.
        SexAndAgePickerDialogFragment sexAndAgePickerDialogFragment = SexAndAgePickerDialogFragment.showDialog(getSupportFragmentManager(), sex, Integer.parseInt(age));
        sexAndAgePickerDialogFragment.setOnValueChangeListener(this);
    }

    private void showLastPrePop(View anchor){
        if (mPopWindow==null){
            TextView tvDone= new TextView(getApplicationContext());
            // Popup background with a downward arrow, so the hint points at the checkbox below it.
            tvDone.setBackgroundDrawable(PromptArrowDrawables.getArrowDownOrange(getApplicationContext(), false,  45));
            tvDone.setText("选择私密提问后，您的问题将不会被公开，仅本人和医生可见");
            tvDone.setTextColor(0xFFFFFFFF);
           int padding10 =  DensityUtil.dip2px(10);
           int padding5 =  padding10/2;
            tvDone.setPadding(padding5,padding10,padding5, padding10+padding5);
            // Fixed width of 150 dp; the height wraps the hint text.
            mPopWindow=new PopupWindow(tvDone, DensityUtil.dip2px(150), WindowManager.LayoutParams.WRAP_CONTENT);//宽，高
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Placed from the anchor's screen position, 87 dp left and 85 dp up, so it sits above the
        // checkbox. changeLastPrePop uses the same offsets to keep it there.
        mPopWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,location[0]-DensityUtil.dip2px(87),location[1]-DensityUtil.dip2px(85));
        // The popup closes itself after 3 seconds unless the activity is already finishing.
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()&&mPopWindow!=null)mPopWindow.dismiss();
            }
        },3000);
    }
    /**
     * Only a popup that is currently showing is moved. The update is posted so the anchor's screen
     * position is read after the pending layout pass.
     */
    private void changeLastPrePop(final View anchor) {
        if (mPopWindow!=null&&mPopWindow.isShowing()) {
            mCbPrivacy.post(new Runnable() {
                @Override
                public void run() {
                        int[] location = new int[2];
                        anchor.getLocationOnScreen(location);
                        mPopWindow.update(location[0] - DensityUtil.dip2px(87), location[1] - DensityUtil.dip2px(85), DensityUtil.dip2px(150), WindowManager.LayoutParams.WRAP_CONTENT);
                }
            });
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the sex/age row opens the picker at the current values.
            case R.id.sex_age_layout://年龄
                AnalyticsEvents.reportEvent("诊所", "提问", "选择提问信息");
                showPickSexDialog();
                break;
            case R.id.btn_back:
                AnalyticsEvents.reportEvent("诊所", "提问", "退出提问页");
                this.finish();
                break;
            case R.id.content_edit:
                // 隐藏图片栏；
                mViewBinding.imageSelect.hidePanel();
                break;
            case R.id.btn_title_right:
                // 隐藏图片栏
                mViewBinding.imageSelect.hidePanel();
                AnalyticsEvents.reportEvent("诊所", "提问", "提问下一步");
                // 保存信息并且跳转到选择医生的activity
                goChooseDoctorActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK, only request codes 3021 and 3023 go to the image selector. Result code
        // 100 is forwarded whatever the request code.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3021:
                case 3023:
                    mViewBinding.imageSelect.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else if (resultCode == 100) {// 删除图片
            DebugLog.debug(SIMPLE_NAME, "delete");
            mViewBinding.imageSelect.onActivityResult(requestCode, resultCode, data);
        }
        // The external listener sees every result, including those already handled above.
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onValueChange(String newVal) {
        // newVal replaces the text as is, so it must keep the "sex,age" form that
        // goChooseDoctorActivity and showPickSexDialog split on.
        mViewBinding.sexAgeText.setText(newVal);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String checkLength = editable.toString();
        // Cutting to 512 calls setText, which re-enters this method with exactly 512 characters.
        // That length passes the check, so the cut does not repeat.
        if (!TextUtils.isEmpty(checkLength) && checkLength.length() > 512) {
            ToastUtils.showShort("问题长度不能超过512个字");
            mViewBinding.contentEdit.setText(checkLength.substring(0, 512));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus entering the text box hides the image panel; losing focus changes nothing.
        if (hasFocus) {
            // 隐藏图片栏
            mViewBinding.imageSelect.hidePanel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Lets another component observe this activity's results; it is set through
     * setOnActivityResultListener.
     */
    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here only if it is showing, so it does not outlive the window.
        if (mPopWindow!=null&&mPopWindow.isShowing()){
            mPopWindow.dismiss();
            mPopWindow=null;
        }
    }

    @Override
    public void onImgClick(View v) {
        AnalyticsEvents.reportEvent("诊所", "提问", "点击上传报告/病例");
    }

    @Override
    public void onOpened() {

        // Opening the panel moves the checkbox inside it, so the popup is moved to follow.
        changeLastPrePop(mCbPrivacy);
    }

    @Override
    public void onClosed() {
        changeLastPrePop(mCbPrivacy);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms, as on the first layout, are ignored. For example, with keyHeight 640,
        // bottom going from 1920 to 1100 (a drop of 820) counts as the keyboard opening. The
        // reverse change counts as it closing. Both move the popup.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            changeLastPrePop(mCbPrivacy);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            changeLastPrePop(mCbPrivacy);
        }
    }
    public void setOnActivityResultListener(OnActivityResultListener listener){
        this.onActivityResultListener=listener;
    }
}
