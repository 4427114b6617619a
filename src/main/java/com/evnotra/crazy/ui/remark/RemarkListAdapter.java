/*
 * Binds remarks into item_remark_list rows and handles each row's alarm switch, delete checkbox
 * and tap. Each row shows the date converted from seconds and the content, with a picture icon at
 * the end when the remark has images. For alarm types it also shows a schedule label plus the
 * clock time. Toggling the alarm saves derail and reschedules only when the cycle start date can
 * be parsed; otherwise the checkbox is set back. In delete mode a tap toggles the row checkbox,
 * whose positions collect in selectedPositions for RemarkListActivity. Outside delete mode a tap
 * opens AddOrEditRemark for that remark.
 */
package com.evnotra.crazy.ui.remark;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Remark;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import util.DateUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import java.util.Collections;
import java.util.HashSet;

public class RemarkListAdapter extends SimpleRecyclerviewAdapter<Remark> {
    public DbNormalUtils remarkDao;
    public FragmentActivity activity;
    public boolean deleteMode;
    /**
     * Holds adapter positions, not remarks, and is cleared on every setDeleteMode call.
     */
    public HashSet<Integer> selectedPositions;

    public RemarkListAdapter(@NonNull FragmentActivity activity) {
        super(activity, Collections.emptyList());
        this.activity = activity;
        this.selectedPositions = new HashSet<>();
        remarkDao = DbNormalUtils.getInstance(context);
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.item_remark_list;
    }

    @Override
    public void onBindHolder(@NonNull CustomViewHolder holder, final int pos) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row gets 15dp side margins; only the first row gets an extra 5dp top margin.
        if (pos == 0) params.setMargins(DensityUtil.dip2px(15), DensityUtil.dip2px(5), DensityUtil.dip2px(15), 0);
        else params.setMargins(DensityUtil.dip2px(15), 0, DensityUtil.dip2px(15), 0);
        holder.itemView.setLayoutParams(params);
        Remark remark = getItem(pos);
        TextView tvTime = ((TextView) holder.getView(R.id.tv_time));
        // The date is stored in seconds; multiplying by 1000L gives milliseconds in long
        // arithmetic.
        tvTime.setText(DateUtils.formatMillis(remark.getDate() * 1000L, "yyyy/MM/dd"));
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        String content = remark.getContent();
        if (TextUtils.isEmpty(remark.getImgs())) {
            tvContent.setText(content);
        } else {
            appendImageSpan(tvContent, content);
        }
        CheckBox cbAlarm = (CheckBox) holder.getView(R.id.cb_alarm);
        // The listener is removed before setChecked, so a recycled row's old listener does not
        // fire for the new remark.
        cbAlarm.setOnCheckedChangeListener(null);
        cbAlarm.setChecked(remark.isDerail());
        cbAlarm.setText(remark.isDerail() ? "已设提醒" : "提醒关闭");
        cbAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> onAlarmToggled(remark, cbAlarm, buttonView, isChecked));
        TextView tvAlarm = (TextView) holder.getView(R.id.tv_alarm);
        StringBuilder sb = new StringBuilder();
        switch (remark.getType()) {
            case "mensDay":
                // For example, a value of 3 gives "周期第3天".
                sb.append("周期第").append(remark.getValue()).append("天");
                break;
            case "timesDay":
                sb.append(
                        DateUtils.formatMillis(StringUtils.toIntOrDefault(remark.getValue(), 0) * 1000L, "yyyy年MM月dd日")
                );
                break;
            case "everyDay":
                sb.append("每天");
                break;
        }
        // Types not matched above get only a space and the clock time. Plain "remark" rows hide
        // these views anyway.
        tvAlarm.setText(sb.append(" ").append(remark.getClockTime()).toString());
        tvAlarm.setVisibility(remark.getType().equals("remark") ? View.GONE : View.VISIBLE);
        cbAlarm.setVisibility(remark.getType().equals("remark") ? View.GONE : View.VISIBLE);
        CheckBox cbCheck = (CheckBox) holder.getView(R.id.checkbox);
        cbCheck.setVisibility(deleteMode ? View.VISIBLE : View.INVISIBLE);
        cbCheck.setOnCheckedChangeListener(null);
        // The checkbox is restored from selectedPositions, so the selection survives recycling.
        cbCheck.setChecked(selectedPositions.contains(pos));
        cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(pos, buttonView, isChecked));
        holder.itemView.setOnClickListener(v -> onItemClicked(cbCheck, remark, v));
    }

    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public final void onAlarmToggled(Remark remark, CheckBox cbAlarm, CompoundButton buttonView, boolean isChecked) {
        PoMenses menses = CrazyApplication.getInstance().getPoMenses();
        // The alarm is scheduled from the cycle's first day, so it needs cycle data and a
        // parseable first_day.
        if (menses != null && DateTime.isParseable(menses.first_day)) {
            remark.setDerail(isChecked ? 1 : 0);
            remarkDao.updateRemarkSync(remark);
            AlarmNotifier.scheduleRemark(context, new DateTime(menses.first_day), remark);
            if (isChecked) {
                DialogUtils.tryShowNotificationDialog(activity, 3, false);
            }
        } else {
            ToastUtils.postShowShort("设置失败,没有月经开始日期!");
            cbAlarm.setChecked(!isChecked);
        }
        // The label follows the remark's stored flag, not the checkbox.
        cbAlarm.setText(remark.isDerail() ? "已设提醒" : "提醒关闭");
    }

    public final void onItemChecked(int pos, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) selectedPositions.add(pos);
        else selectedPositions.remove(pos);
    }

    public final void onItemClicked(CheckBox cbCheck, Remark remark, View v) {
        // In delete mode a row tap toggles the checkbox, whose listener then updates
        // selectedPositions.
        if (deleteMode) cbCheck.setChecked(!cbCheck.isChecked());
        else AddOrEditRemark.startForRemark(context, remark);
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // Each mode change starts with no selection, and the full rebind shows or hides every
        // checkbox.
        this.selectedPositions.clear();
        notifyDataSetChanged();
    }

    public final void appendImageSpan(TextView target, String str) {
        Drawable drawable = ContextCompat.getDrawable(target.getContext(), R.drawable.community_btn_post_image_pressed);
        Paint.FontMetrics metrics = target.getPaint().getFontMetrics();
        // The icon height is the font's top-to-descent span plus 2px, and the width keeps the
        // drawable's aspect ratio. For example, top -30 and descent 8 give 40, so a 48x48 drawable
        // becomes 40x40.
        int size = (int) Math.ceil(metrics.descent - metrics.top) + 2;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * size / drawable.getIntrinsicHeight(), size);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // The appended space is the character the ImageSpan draws over; len is its index. For
        // example, "abc" becomes "abc " with the span on [3,4).
        String s = str + ' ';
        int len = s.length() - 1;
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(imageSpan, len, len + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The range 0 to len+1 covers the whole spannable, icon included.
        target.setText(spannableString.subSequence(0, len + 1));
    }
}
