/*
 * Shows a form for adding or editing one B-scan record: left and right follicle sizes, endometrium
 * thickness, an ovulation switch, a date and time, and a report photo. launch passes the record
 * and a date as Intent extras, and onCreate turns them into edit or add mode. Clicks open value,
 * date or photo dialogs, whose callbacks write back into the TextViews. doSave later reads the
 * values back from those TextViews, validates them, and writes the record through
 * DbNormalUtils.updateBscan. The TextViews are therefore the only working copy of the values
 * between loading and saving.
 */
package com.evnotra.crazy.ui.bscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDateTimePickerFragment;
import com.evnotra.crazy.ui.dialog.DialogSelectValueFragment;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePickHelper;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

// B超记录添加/编辑页面
public class BscanAddRecordsActivity extends BaseFragmentActivity implements
        DialogDateTimePickerFragment.onDateTimeSetListener, DialogSelectValueFragment.onValuesSetListener {
    private static final String TAG = "BscanAddRecordsActivity";
    /**
     * Tags for the value dialogs; onValueSet uses the dialog tag to decide which group of
     * TextViews receives the result.
     */
    private static final String LEFTLUOPAO = "leftLuoPAO";
    private static final String RIGHTLUOPAO = "RIGHTLuoPAO";
    private static final String NEIMOU = "NeiMou";
    private static final String KEY_IS_EDIT = "is_edit";
    private static final String KEY_BSCAN = "k_bscan";
    private static final String KEY_DATE = "k_date";

    /**
     * Set only in edit mode from the Intent extra; doSave updates this same object in place
     * instead of creating a new Bscan.
     */
    private Bscan record;
    private boolean isEditMode = false;
    private DisplayMetrics dm;
    private Button btnBack;
    private TextView tvTitle;
    private RelativeLayout rlSelectDate;
    private TextView tvSelectPhoto;
    private TextView tvTime;
    private RelativeLayout rlLeft;
    private TextView tvLeftOne;
    private TextView tvLeftThree;
    private TextView tvLeftTwo;
    private TextView tvRightOne;
    private TextView tvRightThree;
    private TextView tvRightTwo;
    private TextView tvLeftStarOne;
    private TextView tvLeftStarTwo;
    private TextView tvRightStarOne;
    private TextView tvRightStarTwo;
    private RelativeLayout rlRight;
    private RelativeLayout rlInner;
    private TextView tvInside;
    private Switch cbOvulation;
    private Button btnSave;
    private TextView btnDel;
    private ImageView bscanInsidePic;

    private DbNormalUtils dbUtils = null;

    /**
     * Edit mode is derived purely from whether record is non-null, so a null record always opens
     * an empty add form.
     */
    public static void launch(Context context, @Nullable Bscan record,
                              @Nullable DateTime date) {
        Intent i = new Intent(context, BscanAddRecordsActivity.class);
        // Starting an Activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK on
        // Android, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra(KEY_IS_EDIT, record != null);
        i.putExtra(KEY_BSCAN, record);
        i.putExtra(KEY_DATE, date);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bscan_recode);

        // isEditMode must be read before initUI, because initClick checks it to decide whether the
        // date row becomes clickable.
        isEditMode = getIntent().getBooleanExtra(KEY_IS_EDIT, false);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        dbUtils = DbNormalUtils.getInstance(this);

        imageSelectHelper = new ImagePickHelper(this);

        // initUI fills tvTime with the current time first; getIntentValues then overwrites it with
        // the record's date or the passed date.
        initUI();
        getIntentValues();
    }

    private void getIntentValues() {
        if (isEditMode) {
            tvTitle.setText("编辑记录");
            btnDel.setVisibility(View.VISIBLE);
            record = (Bscan) getIntent().getSerializableExtra(KEY_BSCAN);
            fillContent(record);
        } else {
            DateTime date = (DateTime) getIntent().getSerializableExtra(KEY_DATE);
            String timeStr;
            if (date == null) {
                // DateUtils timestamps here are in seconds, so they are multiplied by 1000 before
                // formatting.
                timeStr = DateUtils.formatTime(DateUtils.getCurrentTimestamp() * 1000L, "yyyy年MM月dd日 HH:mm");
            } else {
                timeStr = DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", DateUtils.toTimestamp(date));
            }
            tvTime.setText(timeStr);

            tvTitle.setText("添加记录");
            btnDel.setVisibility(View.GONE);
        }
        // Restyles the back button as a plain text button labelled cancel, with no background and
        // 10dp left padding.
        btnBack.setBackgroundDrawable(null);
        btnBack.setGravity(Gravity.CENTER);
        btnBack.setTextSize(18);
        btnBack.setTextColor(getResources().getColor(
                R.color.common_top_text));
        btnBack.setPadding(DensityUtil.dip2px(10), 0, 0, 0);
        btnBack.setText("取消");
    }

    /**
     * Created in onCreate; pick results come back through onActivityResult and are decoded by
     * handlePickResult.
     */
    private ImagePickHelper imageSelectHelper = null;

    /**
     * The left button takes a photo with the camera and the right button picks from the gallery;
     * both finish in onActivityResult.
     */
    private void setTakePhoto() {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setMessage("上传B超检查报告").setCartoonPic(0)
                .setLeftButtonText("摄像头拍照").setRightButtonText("从相册中选取")
                .setOnDialogButtonClickListener((d, isLeftButton) -> {
                    if (!isLeftButton) {
                        imageSelectHelper.pickFromGallery();
                    } else {
                        imageSelectHelper.takePhoto();
                    }
                });
        Tools.showDialogFragment(this, dialog, "setTakePhotoDialog");
    }

    /**
     * Local path of a newly picked image, null until a pick succeeds; doSave stores it only when
     * it is non-empty.
     */
    private String imgPath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only these two request codes are handed to imageSelectHelper; any other code
                // falls through to super unchanged.
                case 3022:
                case 3023:
                    String imgPath = imageSelectHelper.handlePickResult(requestCode, resultCode, data);
                    // A successful pick is previewed right away from the local file but is not
                    // saved until doSave runs.
                    if (!TextUtils.isEmpty(imgPath)) {
                        this.imgPath = imgPath;
                        ImageLoader.getInstance().loadImage(this, "file://" + imgPath, bscanInsidePic);
                    } else {
                        showToast(R.string.edit_image_err);
                        // On an empty path the method shows an error toast and returns before
                        // super.onActivityResult is reached.
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void fillContent(final Bscan record) {
        if (record == null) {
            return;
        }
        Log.d(TAG, "fillContent:" + record.toString());

        // Numeric fields are converted to text by concatenating with an empty string; doSave
        // parses them back with NumberUtil.toInt.
        tvLeftOne.setText("" + record.getLeft1());
        tvLeftTwo.setText("" + record.getLeft2());
        tvLeftThree.setText("" + record.getLeft3());

        tvRightOne.setText("" + record.getRight1());
        tvRightTwo.setText("" + record.getRight2());
        tvRightThree.setText("" + record.getRight3());

        tvInside.setText("" + record.getEndothelium());

        // Setting the switch runs its change listener, so a record with status 1 has the six
        // follicle fields just filled replaced by 0 and their rows disabled.
        cbOvulation.setChecked(record.getStatus() == 1);

        tvTime.setText(DateUtils.formatTime(record.getDate() * 1000L, "yyyy年MM月dd日 HH:mm"));

        // Image priority: the remote picurl first, then the local location file, then the
        // take-photo placeholder drawable.
        if (!TextUtils.isEmpty(record.getPicurl())) {
            String picUrl = record.getPicurl();
            ImageLoader.getInstance().loadBitmap(this, picUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    // While the remote image is loading, the local file is shown if there is one,
                    // with the take-photo drawable as fallback.
                    ImageLoader.getInstance().loadImagePlaceholder(bscanInsidePic.getContext(), "file://" + record.getLocation(), bscanInsidePic, R.drawable.bscan_btn_takephoto);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    ImageLoader.getInstance().loadImagePlaceholder(bscanInsidePic.getContext(), "file://" + record.getLocation(), bscanInsidePic, R.drawable.bscan_btn_takephoto);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bscanInsidePic.setImageBitmap(resource);
                    // Once the remote image has loaded, the row whose unique id equals picUrl gets
                    // its local location cleared and is marked unsynced, so later loads use the
                    // URL.
                    Bscan bscan = dbUtils.getBscanByPicUrl(picUrl);
                    if (bscan != null && !TextUtils.isEmpty(bscan.getLocation())) {
                        bscan.setLocation("");
                        dbUtils.updateBscan(bscan);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(record.getLocation())) {
            ImageLoader.getInstance().loadImage(this, "file://" + record.getLocation(), bscanInsidePic);
        } else {
            bscanInsidePic.setImageResource(R.drawable.bscan_btn_takephoto);
        }
    }

    @Override
    public void initUI() {
        btnBack = (Button) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        setTopBar();
        rlSelectDate = (RelativeLayout) findViewById(R.id.rl_select_date);
        tvSelectPhoto = (TextView) findViewById(R.id.tv_select_photo);
        tvTime = (TextView) findViewById(R.id.tv_time);
        String timeStr = DateUtils.formatTime(DateUtils.getCurrentTimestamp() * 1000L, "yyyy年MM月dd日 HH:mm");
        tvTime.setText(timeStr);
        rlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        rlRight = (RelativeLayout) findViewById(R.id.rl_right);
        rlInner = (RelativeLayout) findViewById(R.id.rl_inner);
        // The follicle and thickness TextViews are looked up through ViewFinder, while the
        // remaining views use findViewById.
        tvLeftOne = (TextView) ViewUtils.findView(this, R.id.tv_left_one);
        tvLeftThree = (TextView) ViewUtils.findView(this, R.id.tv_left_three);
        tvLeftTwo = (TextView) ViewUtils.findView(this, R.id.tv_left_two);
        tvRightOne = (TextView) ViewUtils.findView(this, R.id.tv_right_one);
        tvRightThree = (TextView) ViewUtils.findView(this, R.id.tv_right_three);
        tvRightTwo = (TextView) ViewUtils.findView(this, R.id.tv_right_two);
        tvLeftStarOne = (TextView) ViewUtils.findView(this, R.id.tv_left_star_one);
        tvLeftStarTwo = (TextView) ViewUtils.findView(this, R.id.tv_left_star_two);
        tvRightStarOne = (TextView) ViewUtils.findView(this, R.id.tv_right_star_one);
        tvRightStarTwo = (TextView) ViewUtils.findView(this, R.id.tv_right_star_two);
        tvInside = (TextView) ViewUtils.findView(this, R.id.tv_inside);
        cbOvulation = (Switch) findViewById(R.id.cb_ovulation);
        btnSave = (Button) findViewById(R.id.btn_title_right);
        btnDel = (TextView) findViewById(R.id.btn_del);
        bscanInsidePic = (ImageView) findViewById(R.id.bscan_inside_pic);
        initClick();
    }

    private void initClick() {
        btnBack.setOnClickListener(this);
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setText("保存");
        // In edit mode the date row gets no listener, so an existing record's date cannot be
        // changed.
        if (!isEditMode) {
            rlSelectDate.setOnClickListener(this);
        }
        rlLeft.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        rlInner.setOnClickListener(this);

        btnSave.setOnClickListener(this);
        btnDel.setOnClickListener(this);

        cbOvulation
                .setOnCheckedChangeListener((CompoundButton buttonView,
                                             boolean isChecked) -> {
                    // Checking the switch zeroes all six follicle fields. Unchecking re-enables
                    // the rows but does not restore the previous values.
                    if (isChecked) {
                        tvLeftOne.setText("0");
                        tvLeftTwo.setText("0");
                        tvLeftThree.setText("0");

                        tvRightOne.setText("0");
                        tvRightTwo.setText("0");
                        tvRightThree.setText("0");
                    }

                    rlLeft.setEnabled(!isChecked);
                    rlRight.setEnabled(!isChecked);
                    setTextViewEnabled(!isChecked);
                });
        tvSelectPhoto.setOnClickListener(this);
        bscanInsidePic.setOnClickListener(this);
    }


    /**
     * @param b true 设置为enabled,否证 false
     */
    private void setTextViewEnabled(boolean b) {
        // The star TextViews are toggled together with the six value fields, so the whole follicle
        // area looks disabled as one block.
        tvLeftOne.setEnabled(b);
        tvLeftTwo.setEnabled(b);
        tvLeftThree.setEnabled(b);
        tvRightOne.setEnabled(b);
        tvRightTwo.setEnabled(b);
        tvRightThree.setEnabled(b);
        tvRightStarOne.setEnabled(b);
        tvRightStarTwo.setEnabled(b);
        tvLeftStarOne.setEnabled(b);
        tvLeftStarTwo.setEnabled(b);
    }

    @Override
    public void onClick(View v) {
        // A value dialog and bundle are built on every click; only the follicle and thickness
        // cases actually use them.
        DialogSelectValueFragment dialog = new DialogSelectValueFragment();
        dialog.setUnit("mm");
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.btn_del:
                doDel();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_right:
                doSave();
                break;
            case R.id.rl_select_date:
                DialogDateTimePickerFragment pickTimeDialog = new DialogDateTimePickerFragment();
                // The picker starts at the time currently shown, parsed back from the same display
                // pattern that was used to format it.
                pickTimeDialog.setInitTime(DateUtils.parseDateTime(tvTime.getText().toString(),
                        "yyyy年MM月dd日 HH:mm"));
                Tools.showDialogFragment(this, pickTimeDialog, "date_dialog");
                break;
            case R.id.rl_left://卵泡大小
                bundle.putString("title", "卵泡大小");
                dialog.setArguments(bundle);

                int[] lefts;
                // toInt returns 0 for text it cannot parse. If anything throws, the -1 sentinel
                // below resets all three wheels to 10.
                try {
                    lefts = new int[]{NumberUtil.toInt(tvLeftOne.getText().toString(), 0),
                            NumberUtil.toInt(tvLeftTwo.getText().toString(), 0),
                            NumberUtil.toInt(tvLeftThree.getText().toString(), 0),};
                } catch (Exception e) {
                    lefts = new int[]{-1, -1, -1};
                }

                Log.d(TAG, "lefts[0]==-1   :" + lefts[0]);
                if (lefts[0] == -1) {
                    lefts[0] = 10;
                    lefts[1] = 10;
                    lefts[2] = 10;
                } else if (lefts[0] == 0 && lefts[1] == 0 && lefts[2] == 0) {
                    lefts[0] = 10;
                    lefts[1] = 0;
                    lefts[2] = 0;
                }

                // The second and third wheel arguments are swapped: wheel 2 gets the Three field
                // and wheel 3 gets the Two field. onValueSet swaps them back. For example, fields
                // 12, 8, 5 open as wheels 12, 5, 8.
                dialog.setInitValue(lefts[0], lefts[2], lefts[1]);
                // Each follicle wheel is capped at 50, which matches the 1 to 50 mm range that
                // isInputOK checks.
                dialog.setMaxVaule(50, 50, 50);
                Tools.showDialogFragment(this, dialog, LEFTLUOPAO);
                break;
            case R.id.rl_right:
                bundle.putString("title", "卵泡大小");
                dialog.setArguments(bundle);
                int[] rights;
                try {
                    rights = new int[]{
                            NumberUtil.toInt(tvRightOne.getText().toString(), 0),
                            NumberUtil.toInt(tvRightTwo.getText().toString(), 0),
                            NumberUtil.toInt(tvRightThree.getText().toString(), 0),};
                } catch (Exception e) {
                    rights = new int[]{-1, -1, -1};
                }
                // Same defaulting as the left row: -1 means all 10, and all zeros means 10, 0, 0.
                if (rights[0] == -1) {
                    rights[0] = 10;
                    rights[1] = 10;
                    rights[2] = 10;
                } else if (rights[0] == 0 && rights[1] == 0 && rights[2] == 0) {
                    rights[0] = 10;
                    rights[1] = 0;
                    rights[2] = 0;
                }

                dialog.setInitValue(rights[0], rights[2], rights[1]);
                dialog.setMaxVaule(50, 50, 50);
                Tools.showDialogFragment(this, dialog, RIGHTLUOPAO);
                break;
            case R.id.rl_inner:
                bundle.putString("title", "内膜厚度");
                dialog.setArguments(bundle);
                dialog.setShowDouble();
                // 按小数点拆分出整数部分和小数部分
                String[] vals = ((String) tvInside.getText()).split("\\.");

                int intValue = 0, decimalDigits = 0;

                // The text "8.5" gives intValue 8 and decimalDigits 5, and "8" gives 8 and 0. The
                // two wheels are capped at 30 and 9, so only one decimal digit can be selected.
                if (vals.length > 0) {
                    if (vals.length > 1) {
                        intValue = Integer.parseInt(vals[0]);
                        decimalDigits = Integer.parseInt(vals[1]);
                    } else {
                        intValue = Integer.parseInt(vals[0]);
                    }
                }

                dialog.setInitValue(intValue, decimalDigits, 0);
                dialog.setMaxVaule(30, 9, 30);
                Tools.showDialogFragment(this, dialog, NEIMOU);
                break;
            case R.id.bscan_inside_pic:
                // In edit mode an existing image (remote URL first, otherwise the local path)
                // opens in preview. With no image, or in add mode, a tap starts the photo choice.
                if (isEditMode) {
                    if (TextUtils.isEmpty(record.getPicurl())
                            && TextUtils.isEmpty(record.getLocation())) {
                        setTakePhoto();
                    } else {
                        List<String> photolist = new ArrayList<String>();
                        photolist.add(TextUtils.isEmpty(record.getPicurl()) ? record
                                .getLocation() : record.getPicurl());
                        BBSImageBrowerActivity.startAt(this, photolist,
                                TextUtils.isEmpty(record.getPicurl()) ? record
                                        .getLocation() : record.getPicurl());
                    }
                } else {
                    setTakePhoto();
                }
                break;
            case R.id.tv_select_photo:
                setTakePhoto();
                break;
            default:
                break;

        }
    }

    private void doDel() {
        if (record == null)
            return;
        // Deleting is a soft delete: the record is flagged with isdelete 1 and marked unsynced
        // instead of being removed.
        record.setIsdelete(1);
        dbUtils.updateBscan(record);
        finish();
    }


    /**
     * Returns an empty string when the record is acceptable; otherwise it returns the first error
     * message, checking date, then future date, then follicle range.
     */
    public String isInputOK(Bscan bscan) {
        if (bscan.getDate() == 0) {
            return "日期不能为空!";
        }
        // A date later than now is rejected.
        if (DateUtils.now().lt(DateUtils.fromTimestamp(bscan.getDate()))) {
            return "你穿越了!";
        }

        // With the ovulation switch on, the follicle values are not checked at all.
        if (!cbOvulation.isChecked()) {
            boolean left1Out = Tools.isInRange(bscan.getLeft1(), 1.0, 50.0) == false;
            boolean left2Out = Tools.isInRange(bscan.getLeft2(), 1.0, 50.0) == false;
            boolean right1Out = Tools.isInRange(bscan.getRight1(), 1.0, 50.0) == false;
            boolean right2Out = Tools.isInRange(bscan.getRight2(), 1.0, 50.0) == false;

            // The record is rejected only when all four of left1, left2, right1 and right2 are out
            // of range, so left1 = 12 with the others 0 passes. The third values are not
            // consulted.
            if (left1Out &&
                    left2Out &&
                    right1Out &&
                    right2Out) {
                return "卵泡大小必须在1~50mm范围内!";
            }
        }

        return "";

    }

    private void doSave() {
        Bscan bscan = null;
        // Add mode builds a new Bscan, and edit mode overwrites the fields of the loaded record.
        if (record == null) {
            bscan = new Bscan();
        } else {
            bscan = record;
        }

        int[] lefts;
        try {
            lefts = new int[]{NumberUtil.toInt(tvLeftOne.getText().toString(), 0),
                    NumberUtil.toInt(tvLeftTwo.getText().toString(), 0),
                    NumberUtil.toInt(tvLeftThree.getText().toString(), 0),};
        } catch (Exception e) {
            // If parsing fails, the row falls back to zeros instead of the -1 sentinel used in
            // onClick.
            lefts = new int[]{0, 0, 0};
        }

        bscan.setLeft1(lefts[0]);
        bscan.setLeft2(lefts[1]);
        bscan.setLeft3(lefts[2]);

        Log.d(TAG, "\t\tleft1l-->" + lefts[0] + "\t\tleft2l-->" + lefts[1] + "\t\tleft3l-->" + lefts[2]);

        int[] rights;
        try {
            rights = new int[]{NumberUtil.toInt(tvRightOne.getText().toString(), 0),
                    NumberUtil.toInt(tvRightTwo.getText().toString(), 0),
                    NumberUtil.toInt(tvRightThree.getText().toString(), 0),};
        } catch (Exception e) {
            rights = new int[]{0, 0, 0};
        }
        bscan.setRight1(rights[0]);
        bscan.setRight2(rights[1]);
        bscan.setRight3(rights[2]);

        Log.d(TAG, "\t\tright1-->" + rights[0] + "\t\trights2-->" + rights[1] + "\t\trights3-->" + rights[2]);
        // A blank thickness field is saved as 0.0; otherwise the text is parsed as a double, for
        // example "8.5" becomes 8.5.
        bscan.setEndothelium(getValueFromTextView(tvInside, 0.0));
        bscan.setStatus(cbOvulation.isChecked() ? 1 : 0);
        // A newly picked image replaces the local location and clears picurl, so fillContent later
        // shows the local file rather than the old URL.
        if (!TextUtils.isEmpty(imgPath)) {
            bscan.setLocation(imgPath);
            bscan.setPicurl("");
        }

        DateTime date = DateUtils.parseDateTime(tvTime.getText().toString(), "yyyy年MM月dd日 HH:mm");
        // The saved date comes from the displayed text, so it only has minute precision.
        bscan.setDate(DateUtils.toTimestamp(date));

        // Validation runs after every field has been written to bscan. A failed check shows a
        // toast and returns without persisting, although in edit mode the in-memory record has
        // already been changed.
        String msg = isInputOK(bscan);
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
            return;
        }

        // Looks up any record on the chosen day by passing the day's local midnight in seconds.
        // This check blocks only new records; edits are allowed through.
        Bscan oldB = dbUtils.getBscanOnDayE((int) (date.getStartOfDay()
                .getMilliseconds(TimeZone.getDefault()) / 1000L));
        if (oldB != null && !isEditMode) {
            showToast("该日已有B超记录,不能再添加新纪录!");
            return;
        }
        // updateBscan is the single write path here for adds, edits and deletes.
        dbUtils.updateBscan(bscan);

        onTouchUmeng("B超记录", "添加记录成功");

        finish();
    }

    /**
     * Returns defVal only for blank text after trimming; any other text must parse as a double.
     */
    private static double getValueFromTextView(TextView tv, double defVal) {
        String value = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(value))
            return Double.valueOf(value);
        return defVal;
    }

    /* 滚轮返回 */
    @Override
    public void onValueSet(DialogSelectValueFragment dialog, int first, int second, int third) {
        // The tag given in showDialogFragment is how this single callback tells the three value
        // dialogs apart.
        String tag = dialog.getTag();
        if (LEFTLUOPAO.equals(tag)) {
            tvLeftOne.setText("" + first);
            // Wheel 3 goes to the Two field and wheel 2 to the Three field, undoing the swap made
            // in setInitValue.
            tvLeftTwo.setText("" + third);
            tvLeftThree.setText("" + second);
        } else if (RIGHTLUOPAO.equals(tag)) {
            tvRightOne.setText("" + first);
            tvRightTwo.setText("" + third);
            tvRightThree.setText("" + second);
        } else if (NEIMOU.equals(tag)) {
            // Builds "first.second", for example 8 and 5 become "8.5", which is the form the
            // rl_inner case splits again.
            tvInside.setText(first + "." + second);
        }
    }

    @Override
    public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth,
                              int hourOfDay, int minute) {
        // Only reachable in add mode, because the date row has no click listener in edit mode.
        DateTime time = DateUtils.createDateTime(year, monthOfYear, dayOfMonth,
                hourOfDay, minute);

        // A future time is refused and the displayed time stays unchanged.
        if (DateUtils.now().lt(time)) {
            showToast("不能记录未来日期!");
        } else {
            Bscan oldB = dbUtils.getBscanOnDayE((int) (time.getStartOfDay().getMilliseconds(TimeZone.getDefault()) / 1000L));
            // A day that already has a record is refused here too, so the user is warned before
            // saving; doSave checks the same thing again.
            if (oldB != null) {
                showToast("该日已有B超记录,不能再添加新纪录!");
            } else {
                tvTime.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",
                        DateUtils.toTimestamp(time)));
            }
        }
    }

    /**
     * Sends a "B超" analytics event with a single key and value pair built from the two arguments.
     */
    public void onTouchUmeng(String idString, String remark) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(idString, remark);
        MobclickAgent.onEvent(getContext(), "B超", map);
    }

}
