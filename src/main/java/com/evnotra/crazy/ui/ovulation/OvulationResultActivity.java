/*
 * Shows the result of an ovulation test-paper scan, either a new scan passed in through start or a
 * stored record passed in through startEdit. onCreate runs initUI to set up the title bar and
 * click listeners, then loadData reads the extras and takes the bitmap from the static
 * pendingBitmap field. For a stored record it shows the saved values; for a new scan it plays a
 * sweep animation whose end listener fills in the detected LH value and line positions. The chosen
 * time is kept as the tag of tvDate, written by showDate and read back by getSelectedDate, and the
 * save, delete and feedback handlers read it along with the indicator's values. Saving either
 * updates the record or stores a new one with its image in a private directory, then closes this
 * screen and, for new records and deletions, the capture screens too.
 */
package com.evnotra.crazy.ui.ovulation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.DateUtils;
import app.util.FileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.OvulationResultActivityBinding;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDateTimePickerFragment;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.crazy.ui.ovulation.OvulationResult;
import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import hirondelle.date4j.DateTime;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

public class OvulationResultActivity extends BaseViewBindingActivity<OvulationResultActivityBinding>
        implements DialogDateTimePickerFragment.onDateTimeSetListener {
    /**
     * Intent extra keys: the scan result for a new scan, the stored Ovulation record for edit
     * mode, the photo time in epoch seconds, and the source index.
     */
    public static final String EXTRA_OV_RESULT = "OV_RESULT";
    public static final String EXTRA_OV_EDIT = "ov_edit";
    public static final String EXTRA_OV_PIC_TIME = "ov_pic_time";
    public static final String EXTRA_FROM = "from";  //来源

    /**
     * Values passed as EXTRA_FROM; loadData keeps the value in fromSource and submitFeedback sends
     * it as use_type.
     */
    public static final int FROM_TAKE_PIC = 0;  //拍照
    public static final int FROM_ALBUM = 1;   //相册
    public static final int FROM_EDIT = 2;   //编辑

    /**
     * A non-null record means edit mode: the save click calls saveEdit instead of saveNew, and the
     * retry button is hidden.
     */
    public Ovulation ovulation;
    /**
     * Written by every showResult call, so it reflects the last result shown; saveNew stores it as
     * is_fail.
     */
    public boolean scanFailed;
    public Bitmap paperBitmap;
    public int fromSource;
    /**
     * Hands the bitmap to the new instance outside the intent: start sets it and loadData takes it
     * and clears it, so only the first instance created after start receives it.
     */
    public static Bitmap pendingBitmap;
    /**
     * Set on the first feedback tap, so later taps on this screen return early after the toast.
     */
    public boolean uploading;

    /**
     * @param context   Activity or other context
     * @param bitmap    Bitmap
     * @param timestamp 拍摄时间，为0时取当前时间
     */
    public static void start(Context context, @Nullable OvulationResult ovulation, @Nullable Bitmap bitmap, long timestamp, int fromIndex) {
        Intent intent = new Intent(context, OvulationResultActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_OV_RESULT, ovulation);
        intent.putExtra(EXTRA_OV_PIC_TIME, timestamp);
        intent.putExtra(EXTRA_FROM, fromIndex);
        // Set just before startActivity so that loadData in the new instance finds it.
        pendingBitmap = bitmap;
        context.startActivity(intent);
    }

    /**
     * Opens the screen for result with request code from; saveEdit returns the updated record
     * under EXTRA_OV_EDIT with RESULT_OK only when a field changed.
     */
    public static void startEdit(Activity context, @NonNull Ovulation ov, int from, int fromIndex) {
        Intent intent = new Intent(context, OvulationResultActivity.class);
        intent.putExtra(EXTRA_OV_EDIT, ov);
        intent.putExtra(EXTRA_OV_PIC_TIME, ov.getDate());
        intent.putExtra(EXTRA_FROM, fromIndex);
        context.startActivityForResult(intent, from);
    }

    private void loadData() {
        // When both extras are present, the edit record wins because its branch is checked first.
        ovulation = (Ovulation) getIntent().getSerializableExtra(EXTRA_OV_EDIT);
        OvulationResult ov = (OvulationResult) getIntent().getSerializableExtra(EXTRA_OV_RESULT);
        paperBitmap = pendingBitmap;
        // Clearing the static field keeps it from holding the bitmap after the handoff.
        pendingBitmap = null;

        if (ovulation != null) {  //编辑模式
            if (!TextUtils.isEmpty(ovulation.getRemark())) {
                binding.etRemark.setText(ovulation.getRemark());
            }
            binding.vIndicator.setUserLHValue(ovulation.getUser_lh());
            binding.vIndicator.setLHValue(ovulation.getLHValue());
            // Edit mode passes touch=true, so a stored LH of 0 or less reads as blank rather than
            // failed, and track=false for a visible highlight.
            showResult(ovulation.getLh(), ovulation.getUser_lh(), true, false, ovulation.isFail());
            String img = TextUtils.isEmpty(ovulation.getImage()) ? "file://" + ovulation.getLocation() : ovulation.getImage();
            ImageLoader.getInstance().displayImage(this, img, binding.ivPaper, R.drawable.ov_default_photo);
        } else if (ov != null) {
            // Shows LH 0 with a transparent highlight while the sweep runs; AnimationEndListener
            // replaces this with the real result.
            showResult(0, -1, false, true, ov.isScanFail());  //先显示试纸识别结果为0；
            binding.ivPaper.setImageBitmap(paperBitmap);
            startScanAnimation(ov);
            // -1 marks that the user has not adjusted the value, which selects the
            // automatic-result wording in showResult.
            binding.vIndicator.setUserLHValue(-1);
        }

        long timestamp = getIntent().getLongExtra(EXTRA_OV_PIC_TIME, 0);
        // A missing or zero photo time falls back to the current time in seconds.
        if (timestamp == 0) {
            timestamp = DateUtils.nowSeconds();
        }
        showDate(timestamp);

        binding.ovTakepicTitle.btnTitleRight.setVisibility(ovulation != null ? View.INVISIBLE : View.VISIBLE);
        fromSource = getIntent().getIntExtra(EXTRA_FROM, 0);
    }

    @SuppressLint("SetTextI18n")
    public final void showDate(long timestamp) {
        // The timestamp is also stored as the view's tag, which is where getSelectedDate reads the
        // chosen time from; the warning shows when no period info exists for that time.
        DateTime dateTime = DateUtils.fromSecondsLocal(timestamp);
        binding.tvDate.setText(dateTime.format("YYYY-MM-DD hh:mm"));
        binding.tvDate.setTag(timestamp);
        boolean hasOvulation = hasOvulationOn(timestamp);
        binding.tvDateWaring.setVisibility(hasOvulation ? View.GONE : View.VISIBLE);
    }

    public final boolean hasOvulationOn(long timestamp) {
        // True only when PeriodStateManager returns period info covering this timestamp.
        return PeriodStateManager.getInstance().getPeriodInfoAt(timestamp) != null;
    }

    @Override
    public void onDateTimeSet(int y, int m, int d, int hourOfDay, int minOfDay) {
        onDateTimePicked(y, m, d, hourOfDay, minOfDay);
    }

    public final void onDateTimePicked(int year, int month, int day, int hour, int minute) {
        DateTime pickTime = DateUtils.dateTimeOf(year, month, day, hour, minute);
        DateTime now = DateUtils.nowDateTime();
        // A time after now is rejected with a dialog and the shown date stays unchanged.
        if (pickTime.compareTo(now) > 0) {
            new ConfirmDialogFragment().setMessage("亲，您不小心选择了未来的时间哦~~")
                    .setStyleMode(1)
                    .show(getSupportFragmentManager(), "ConfirmDialogFragment");
            return;
        }
        long timestamp = DateUtils.toEpochSecondsOf(pickTime);
        showDate(timestamp);
    }

    public final void showResult(int lh, int userLh, boolean touch, boolean track, boolean failed) {
        scanFailed = failed;
        SpannableStringBuilder sb;
        // During the sweep (track=true) the highlighted parts are drawn transparent, so only the
        // plain text is visible.
        int highlightColor = track ? Color.TRANSPARENT : Color.parseColor("#FF8CA9");
        String result = failed ? "失败" : getResultText(lh, touch); //本次扫描结果 强阳>=55 阳>=40 弱阳>0 白板 失败
        String preResult;
        // With userLh -1 only the automatic result is described. For example, lh=45, not failed,
        // gives "LH=45" and the positive result text, both highlighted at 18dp.
        if (-1 == userLh) {
            sb = new SpannableStringBuilder("试纸自动识别结果");
            if (failed) {
                sb.append(StringUtils.applySpans("失败",
                        new ForegroundColorSpan(highlightColor), new AbsoluteSizeSpan(DensityUtil.dip2px(18))));
                sb.append("\n请重新扫描，或拖动下方标注进行修改");
            } else {
                sb.append(StringUtils.applySpans("LH=" + lh,
                        new ForegroundColorSpan(highlightColor), new AbsoluteSizeSpan(DensityUtil.dip2px(18))));
                sb.append(",结果为");
                sb.append(StringUtils.applySpans(result,
                        new ForegroundColorSpan(highlightColor), new AbsoluteSizeSpan(DensityUtil.dip2px(18))));
                sb.append("如果\n对自动检测结果不满意，可以拖动下方标注进行修改");
            }
        } else {
            // The result text is the failure text when the scan failed, or when lh is 0 or less
            // and touch is false.
            if ("失败".equals(result)) {
                sb = new SpannableStringBuilder("自动识别失败");
            } else {
                sb = new SpannableStringBuilder("自动识别为 ");
                sb.append(StringUtils.applySpans(result,
                        new ForegroundColorSpan(highlightColor), new AbsoluteSizeSpan(DensityUtil.dip2px(18))));
            }
            sb.append(",自助修改为");
            // Example: userLh=60 gives "LH60" followed by the strong-positive text.
            preResult = "LH" + userLh + " " + getResultText(userLh, touch);
            sb.append(StringUtils.applySpans(preResult,
                    new ForegroundColorSpan(highlightColor), new AbsoluteSizeSpan(DensityUtil.dip2px(18))));
            sb.append("\n如不满意，可拖动下方标注进行修改");
        }
        binding.tvTips.setText(sb);
    }

    /**
     * @param touch lh不大于0时，为true返回白板，否则返回失败
     */
    @NonNull
    public final String getResultText(int lh, boolean touch) {
        // Thresholds: 55 and up is strong positive, 40 to 54 positive, 1 to 39 weak positive, and
        // 0 or below is blank when touch is true, else failed; for example lh=0 with touch=false
        // gives failed.
        return lh >= 55 ? "强阳" : lh >= 40 ? "阳" : lh > 0 ? "弱阳" : touch ? "白板" : "失败";
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("修改试纸检测结果");
        setBackBtnToIndexStyle();

        binding.ovTakepicTitle.btnTitleRight.setText("重试");
        // Retry only closes this screen after logging, returning to whichever screen opened it.
        binding.ovTakepicTitle.btnTitleRight.setOnClickListener(v -> {
            AnalyticsEvents.logShizhiEdit("重试");
            finish();
        });

        PeriodInfo pi = PeriodStateManager.getInstance().getLastPeriodInfo();
        // The warning text names the first day of the last period, or today when no period info or
        // first date exists.
        DateTime firstDay = pi != null && pi.firstDate != null ? pi.firstDate : DateUtils.today();
        binding.tvDateWaring.setText(getString(R.string.ovulation_paper_waring, firstDay.format("YYYY.MM.DD")));

        binding.tvDel.setOnClickListener(this::onTvDelClicked);
        binding.tvSave.setOnClickListener(this::onTvSaveClicked);
        binding.tvUploadResult.setOnClickListener(this::onTvUploadResultClicked);
        binding.flDate.setOnClickListener(this::onFlDateClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI runs first so the listeners and warning text are set before loadData fills in the
        // values.
        initUI();
        loadData();
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("unused")
    public void onFlDateClicked(View v) {
        // The picker starts at the time currently shown, or now when none is set.
        long initialValue = getSelectedDate();
        // The picker reports to this activity (its onAttach takes the activity as the listener).
        DialogDateTimePickerFragment picker = new DialogDateTimePickerFragment();
        picker.setInitTime((int) initialValue);
        picker.show(getSupportFragmentManager(), "DialogDateTimePickerFragment");
        AnalyticsEvents.logShizhiEdit("编辑拍照时间");
    }

    @SuppressWarnings("unused")
    public void onTvDelClicked(View v) {
        // Edit mode soft-deletes by setting isdelete=1 and updating the record; a new scan has
        // nothing stored, so it just closes.
        if (ovulation != null) {
            ovulation.setIsdelete(1);
            DbNormalUtils.getInstance(this).updateOvulationSync(ovulation);
        }
        finish();
        clearCaptureActivities();
        AnalyticsEvents.logShizhiEdit("删除");
    }

    @SuppressWarnings("unused")
    public void onTvSaveClicked(View v) {
        ToastUtils.postShowShort("保存");
        // The toast shows even when neither branch runs, i.e. a new scan without a bitmap saves
        // nothing.
        if (ovulation != null) {  //编辑模式
            saveEdit();
        } else if (paperBitmap != null) {  //新建模式
            saveNew();
        }
    }

    @SuppressWarnings("unused")
    public void onTvUploadResultClicked(View v) {
        ToastUtils.postShowShort("感谢您的反馈");
        if (uploading) return;
        uploading = true;
        // 按当前尺寸重新测量布局后截图上传
        int width = binding.cslContent.getWidth();
        int height = binding.cslContent.getHeight();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        binding.cslContent.measure(widthMeasureSpec, heightMeasureSpec);
        binding.cslContent.layout(0, 0, width, height);
        // Chain: the screenshot path is uploaded, then the returned file URL is posted as
        // feedback; errors go to ErrorHandlerObserver.
        Observable.create(this::saveScreenshot)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(this::uploadImage)
                .flatMap(this::submitFeedback)
                .subscribe(new ErrorHandlerObserver<>());
    }

    public final void saveScreenshot(ObservableEmitter<String> emitter) throws Exception {
        // RGB_565 drops the alpha channel and uses two bytes per pixel, half of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(binding.cslContent.getWidth(), binding.cslContent.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        binding.cslContent.draw(canvas);
        // 存到缓存目录
        File dir = Environment.isExternalStorageEmulated() ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "shibiebuzhunque.png");
        FileUtils.saveBitmap(bitmap, file);
        // The bitmap is recycled once written; only the file path moves down the chain.
        bitmap.recycle();
        emitter.onNext(file.getAbsolutePath());
        emitter.onComplete();
    }

    public final Observable<UploadFile> uploadImage(String path) throws Exception {
        File file = new File(path);
        ImageUploadParams params = new ImageUploadParams("crazy_app/page");
        return TServerImpl.uploadImage(this, file, params);
    }

    public final ObservableSource<?> submitFeedback(UploadFile file) throws Exception {
        JSONObject json = new JSONObject();
        json.put("image", file.getUrl());
        // use_type carries the source index from the launching intent (take picture, album or
        // edit).
        json.put("use_type", fromSource);
        return TServerImpl.postFeedback(getContext(), json.toString());
    }

    public final void saveEdit() {
        long date = getSelectedDate();
        boolean changed = false;
        // getSelectedDate falls back to now, so the chosen time is compared against the stored
        // date.
        if (date > 0 && date != ovulation.getDate()) {
            ovulation.setDate(date);
            changed = true;
        }
        if (ovulation.getUser_lh() != binding.vIndicator.getUserLHValue()) {
            ovulation.setUser_lh(binding.vIndicator.getUserLHValue());
            changed = true;
        }
        String remark = binding.etRemark.getText().toString().trim();
        // A stored null remark never equals the trimmed text, so saving such a record always
        // counts as a change, even with an empty remark.
        if (!remark.equals(ovulation.getRemark())) {
            ovulation.setRemark(remark);
            changed = true;
        }
        // Only a changed record is written and returned; otherwise finishing leaves the caller
        // with the default cancelled result.
        if (changed) {
            DbNormalUtils.getInstance(this).updateOvulationSync(ovulation);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_OV_EDIT, ovulation);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * @desc 保存测试结果
     */
    public final void saveNew() {
        long date = getSelectedDate();
        // The detected value and the user-adjusted value are both kept, so the record shows what
        // was detected and what was chosen.
        int lh = binding.vIndicator.getOrginLHValue();
        int user_lh = binding.vIndicator.getUserLHValue();

        File dir = getDir("Ovulation", Activity.MODE_PRIVATE);
        // The image is named after the chosen time in seconds, so two saves with the same time
        // write the same file.
        File file = new File(dir, date + ".jpg");

        // If the image cannot be written, the record is not created and the screen stays open.
        if (!FileUtils.saveBitmap(paperBitmap, file)) {//保存图片失败
            ToastUtils.postShowShort("试纸保存失败!,请确保手机有足够空间保存图片!");
            return;
        }

        Ovulation ov = new Ovulation();
        ov.setDate(date);
        ov.setLh(lh);
        ov.setLocation(file.getAbsolutePath());
        ov.setUser_lh(user_lh);
        ov.setIs_fail(scanFailed ? 1 : 0);
        String remark = binding.etRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            ov.setRemark(remark);
        }

        // The new record is written only after its image file exists, since it points to that
        // file's path.
        DbNormalUtils.getInstance(this).saveOvulationAndFlag(ov);
        finish();
        clearCaptureActivities();
    }

    public final void clearCaptureActivities() {
        // Closes the capture screens by their class simple names so the user does not return to
        // them.
        ActivityStack.getInstance().finishActivity(OvulationTakePicActivityNew.class.getSimpleName());
        ActivityStack.getInstance().finishActivity(OvulationAlbumActivity.class.getSimpleName());
    }

    public final void startScanAnimation(OvulationResult ov) {
        binding.ivAnimate.setVisibility(View.VISIBLE);
        // The sweep starts after 300 ms; playScanAnimation reads the view widths only at that
        // point.
        binding.ivAnimate.postDelayed(() -> playScanAnimation(ov), 300);
    }

    public final void playScanAnimation(OvulationResult ov) {
        // The sweep starts with the indicator centred on the left edge of the paper, moves until
        // it is centred on the right edge, then returns, taking 750 ms each way. For example, with
        // width=400 and an indicator 40 wide it runs from -20 to 380.
        int width = binding.ivPaper != null ? binding.ivPaper.getWidth() : 0;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animate1 = ObjectAnimator.ofFloat(binding.ivAnimate, "translationX",
                -binding.ivAnimate.getWidth() / 2f, width - binding.ivAnimate.getWidth() / 2f).setDuration(750);
        ObjectAnimator animate2 = ObjectAnimator.ofFloat(binding.ivAnimate, "translationX",
                width - binding.ivAnimate.getWidth() / 2f, -binding.ivAnimate.getWidth() / 2f).setDuration(750);
        set.playSequentially(animate1, animate2);
        set.start();
        // The listener is added right after start, before the set can end, so onAnimationEnd still
        // fires after both halves.
        set.addListener(new AnimationEndListener(this, ov));
    }

    public final void setLineMarginStart(ImageView view, int marginStart) {
        // Positions of 0 or less leave the line view unchanged.
        if (marginStart > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.setMarginStart(marginStart);
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
        }
    }

    public final long getSelectedDate() {
        // A missing tag or one that does not parse gives 0, which becomes the current time.
        long initialValue = binding.tvDate.getTag() == null ? 0 :
                StringUtils.toLongOrDefault(binding.tvDate.getTag().toString(), 0);
        if (initialValue == 0) { // 未设置时取当前时间
            initialValue = DateUtils.nowSeconds();
        }
        return initialValue;
    }

    /**
     * Static nested class with an explicit reference to the activity, applying the scan result
     * once the sweep ends.
     */
    private static class AnimationEndListener extends AnimatorListenerAdapter {
        private final OvulationResultActivity outer;
        private final OvulationResult ov;

        AnimationEndListener(OvulationResultActivity outer, OvulationResult ov) {
            this.outer = outer;
            this.ov = ov;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Skips the view updates if the activity is already finishing.
            if (outer.isFinishing()) return;
            outer.binding.ivAnimate.setVisibility(View.GONE);
            outer.binding.vIndicator.setLHValue(ov.lhValue);
            outer.setLineMarginStart(outer.binding.ivTLine, ov.tLinePosition);
            outer.setLineMarginStart(outer.binding.ivCLine, ov.cLinePosition);
            // The value is read back from the indicator after setLHValue, and isBlank is passed as
            // touch, so a blank paper with LH 0 or less shows as blank rather than failed.
            outer.showResult(outer.binding.vIndicator.getLhValue(), -1, ov.isBlank(), false, ov.isScanFail());
        }
    }
}
