/*
 * Lists the stored remarks and lets the user delete several at once in a delete mode. The right
 * title button's text holds the mode: "编辑" enters delete mode, and "删除" deletes the selected
 * positions. Each deleted remark gets its alarm flag cleared and its delete flag set. It is then
 * written back to the database, passed to AlarmNotifier and removed from the adapter. onResume
 * reloads the list, so changes made in AddOrEditRemark appear when the user returns.
 */
package com.evnotra.crazy.ui.remark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.RemarkListActivityBinding;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Remark;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.util.ToastUtils;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 备忘录列表
 */
public class RemarkListActivity extends BaseViewBindingActivity<RemarkListActivityBinding> {
    public RemarkListAdapter adapter;
    /**
     * Set in onCreate before initUI, and used by onResume and deletion.
     */
    public DbNormalUtils remarkDao;

    public static void start(Context context) {
        Intent intent = new Intent(context, RemarkListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        binding.tvRight.setText("编辑");
        binding.lrv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.lrv1.addItemDecoration(
                Tools.createDivider(this, ContextCompat.getColor(this, R.color.transparent), DensityUtil.dip2px(10.0F), LinearLayoutManager.VERTICAL));
        adapter = new RemarkListAdapter(this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        binding.lrv1.setAdapter(lRecyclerViewAdapter);
        binding.lrv1.setPullRefreshEnabled(false);

        binding.btnLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_left) finish();
        else if (i == R.id.tv_right) {
            // The button's label is the mode flag, so its texts must match exactly.
            if ("编辑".equals(binding.tvRight.getText().toString().trim())) {
                binding.tvRight.setText("删除");
                adapter.setDeleteMode(true);
                binding.tvCancel.setVisibility(View.VISIBLE);
            } else {
                // These are adapter positions from the row checkboxes; setDeleteMode clears them
                // on every mode change.
                HashSet<Integer> delPositions = adapter.getSelectedPositions();
                if (delPositions.isEmpty()) {
                    ToastUtils.postShowShort("您还没有选择要删除的备忘录哦");
                } else {
                    // Remarks are collected first and removed after the loop, so removals cannot
                    // shift positions that are still to be read.
                    List<Remark> removeList = new ArrayList<>();
                    for (int pos : delPositions) {
                        Remark remark = adapter.getItem(pos);
                        // The remark is saved with its alarm off and marked deleted before it is
                        // handed to AlarmNotifier.
                        remark.setDerail(0);
                        remark.setIsdelete(1);
                        remarkDao.updateRemarkSync(remark);
                        // null is passed as the month start when there is no cycle data.
                        DateTime monthStart = getAppPoMenses() != null ? new DateTime(getAppPoMenses().first_day) : null;
                        AlarmNotifier.scheduleRemark(getContext(), monthStart, remark);
                        removeList.add(remark);
                    }
                    for (Remark r : removeList) adapter.remove(r);
                    binding.tvRight.setText("编辑");
                    adapter.setDeleteMode(false);
                    binding.tvCancel.setVisibility(View.GONE);
                }
            }
        } else if (i == R.id.tv_cancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvRight.setText("编辑");
            adapter.setDeleteMode(false);
        } else if (i == R.id.btn_add) {
            // A new remark starts dated now, in seconds.
            AddOrEditRemark.startForDate(this, DateUtils.nowSeconds());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remarkDao = DbNormalUtils.getInstance(this);
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from the database each time the screen comes back to the front.
        List<Remark> remarkList = remarkDao.getRemarksOrdered();
        adapter.addAll(remarkList, true);
    }
}
