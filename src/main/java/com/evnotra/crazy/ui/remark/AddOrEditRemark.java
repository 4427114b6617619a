/*
 * Creates a new remark or edits one passed in, then saves it and schedules its alarm. initUI reads
 * the intent: a serialized Remark means edit mode; otherwise a fresh remark of type "remark" is
 * built, dated at the timestamp extra. The image selector is seeded from the remark's
 * comma-separated imgs string. The selector hosts a header whose alarm icon and label open
 * SetRemarkAlarmActivity, and onActivityResult copies the alarm fields it returns back into the
 * held remark. saveRemark needs the application's cycle data and non-empty text, then writes
 * content and images, persists the remark and schedules it through AlarmNotifier from the cycle's
 * first day.
 */
package com.evnotra.crazy.ui.remark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.AddOrEditRemarkActivityBinding;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Remark;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;

import util.DateUtils;
import app.util.AppInfoUtil;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 创建&编辑备忘录
 */
public class AddOrEditRemark extends BaseViewBindingActivity<AddOrEditRemarkActivityBinding> {
    public static final String EXTRA_TIME_STAMP = "timeStamp";
    public static final String EXTRA_REMARK = "remark";
    /**
     * Request code for SetRemarkAlarmActivity; onActivityResult only applies results that carry
     * this code.
     */
    public static final int REQUEST_ALARM = 0x200;

    public ImageView ivAlarm;
    public TextView tvAlarm;

    public Remark remark;
    /**
     * Image ids parsed from the remark in edit mode and given to the selector as its starting
     * thumbs. On save the selector's getThumbIds is read, not this list.
     */
    public final List<String> selectedImgs = new ArrayList<>();

    // Image ids are stored as they are
    public static String toImagePath(String url) {
        return url;
    }

    // 创建
    public static void startForDate(Context context, long time) {
        // Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because a non-activity
        // context needs a new task to start an activity. The time is read back in initUI, which
        // falls back to seconds, so callers pass seconds.
        Intent intent = new Intent(context, AddOrEditRemark.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TIME_STAMP, time);
        context.startActivity(intent);
    }

    // 编辑
    public static void startForRemark(Context context, Remark remark) {
        Intent intent = new Intent(context, AddOrEditRemark.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_REMARK, remark);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        // A Remark extra means edit mode; without one a new remark is built below.
        remark = (Remark) getIntent().getSerializableExtra(EXTRA_REMARK);
        if (remark == null) {
            binding.tvTitle.setText("添加备忘录");
            remark = new Remark();
            remark.setType("remark");
            // Falls back to the current time in seconds when no timestamp extra was given.
            long time = getIntent().getLongExtra(EXTRA_TIME_STAMP, DateUtils.nowSeconds());
            remark.setDate(time);
        } else {
            binding.tvTitle.setText("编辑备忘录");
            binding.etContent.setText(remark.getContent());
            // Puts the cursor after the existing text; getContent must not be null here.
            binding.etContent.setSelection(remark.getContent().length());
            String str = remark.getImgs();
            // The isEmpty guard keeps an empty imgs string from yielding a single blank id. For
            // example, "a,b" splits into ["a","b"].
            if (!TextUtils.isEmpty(str)) {
                String[] imgArr = str.split(",");
                this.selectedImgs.addAll(Arrays.asList(imgArr));
            }
        }

        SPUtil.getInstance().setPostImageLimit(true);
        View head = View.inflate(this, R.layout.remark_image_select_head, null);
        // Limits the selector to 9 images.
        binding.imgSelect.setMaxNum(9);
        binding.imgSelect.setThumbIds(selectedImgs);
        // The selector opens at once only when an existing remark already has images.
        if (!selectedImgs.isEmpty()) binding.imgSelect.expandSelector();
        binding.imgSelect.setOnImgSelectClickListener(v -> AppInfoUtil.hideSoftInput(v, this));
        binding.imgSelect.setCustomView(head);
        binding.imgSelect.setShowPicWaringCheckBox(true);

        // The alarm controls live in the custom header inflated above, so they are found on head,
        // not on binding.
        ivAlarm = head.findViewById(R.id.iv_alarm);
        // Type "remark" means no alarm; any other type shows the alarm-set icon and label.
        ivAlarm.setImageResource(
                remark.getType().equals("remark") ? R.drawable.currency_icon_alarm : R.drawable.currency_icon_remind_ld_clicked
        );
        ivAlarm.setOnClickListener(this);
        tvAlarm = head.findViewById(R.id.tv_alarm);
        tvAlarm.setText(
                remark.getType().equals("remark") ? "设置提醒" : "已设置"
        );
        tvAlarm.setOnClickListener(this);

        binding.etContent.setOnClickListener(this::openImagePicker);
    }

    private void openImagePicker(View v) {
        binding.imgSelect.expandSelector();
    }

    @Override
    public void onClick(View v) {
        // Both header alarm views start the same alarm screen with the current remark.
        int id = v.getId();
        if (id == R.id.btn_left) finish();
        else if (id == R.id.tv_right) saveRemark();
        else if (id == R.id.iv_alarm || id == R.id.tv_alarm) SetRemarkAlarmActivity.startForResult(this, AddOrEditRemark.REQUEST_ALARM, remark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI fills remark, which the alarm branch of onClick and saveRemark both read.
        initUI();
        binding.btnLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any returned data that carries a Remark is applied.
        if (requestCode == AddOrEditRemark.REQUEST_ALARM && data != null) {
            Remark r = (Remark) data.getSerializableExtra(AddOrEditRemark.EXTRA_REMARK);
            if (r != null) {
                // Switching back to plain "remark" clears value, derail and clock time, so no
                // stale alarm settings are saved.
                if (r.getType().equals("remark")) {
                    ivAlarm.setImageResource(R.drawable.currency_icon_alarm);
                    tvAlarm.setText("设置提醒");
                    r.setValue("");
                    r.setDerail(0);
                    r.setClockTime("");
                } else {
                    ivAlarm.setImageResource(R.drawable.currency_icon_remind_ld_clicked);
                    tvAlarm.setText("已设置");
                }
                // Only the four alarm fields are copied; content and images on the held remark are
                // kept.
                remark.setType(r.getType());
                remark.setValue(r.getValue());
                remark.setDerail(r.getDerail());
                remark.setClockTime(r.getClockTime());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void saveRemark() {
        PoMenses menses = CrazyApplication.getInstance().getPoMenses();
        // Saving stops without cycle data, because the alarm is scheduled from its first_day.
        if (menses == null) {
            ToastUtils.postShowShort("请先完善生理周期数据!");
            return;
        }
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.postShowShort("您还没有设置提示内容呢!");
            return;
        }
        remark.setContent(content);
        List<String> imgs = binding.imgSelect.getThumbIds();
        // An empty selection is stored as "", which matches the isEmpty check initUI uses to skip
        // parsing.
        remark.setImgs(imgs.isEmpty() ? "" : Tools.join(",", imgs, AddOrEditRemark::toImagePath));
        // The remark is persisted before its alarm is scheduled, and the screen closes afterwards.
        DbNormalUtils.getInstance(this).updateRemarkSync(remark);
        ToastUtils.postShowShort("保存成功");
        DateTime monthStart = new DateTime(menses.first_day);
        AlarmNotifier.scheduleRemark(getContext(), monthStart, remark);
        finish();
    }

}
