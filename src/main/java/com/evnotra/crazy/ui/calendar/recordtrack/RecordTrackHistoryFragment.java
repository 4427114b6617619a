package com.evnotra.crazy.ui.calendar.recordtrack;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.databinding.RecordTrackHistoryFragmentBinding;
import com.evnotra.crazy.databinding.RecordTrackHistoryItemBinding;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.PeriodStateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * 记录追踪历史：用户的每次经期(最近的在前)，及其日期范围和这段时间里记录的天数。
 */
public class RecordTrackHistoryFragment extends BaseViewBindingFragment<RecordTrackHistoryFragmentBinding> {

    public static void start(Context context) {
        CommonActivity.start(context, RecordTrackHistoryFragment.class);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBackLayout.tvTitle.setText("记录追踪");
        binding.titleBackLayout.btnBack.setOnClickListener(v -> requireActivity().finish());

        List<PeriodInfoEx> periods = new ArrayList<>(PeriodStateManager.getInstance().getPeriodInfos());
        Collections.reverse(periods);
        List<Row> rows = new ArrayList<>();
        DbNormalUtils db = DbNormalUtils.getInstance(requireContext());
        long now = DateUtils.nowSeconds();
        for (PeriodInfoEx period : periods) {
            if (period.firstDate == null) {
                continue;
            }
            long start = DateUtils.toSeconds(period.firstDate);
            if (start > now) {
                continue; // a forecast period has no records yet
            }
            long end = period.endDate != null ? Math.min(DateUtils.toSeconds(period.endDate), now) : now;
            int recordDays = db.getCalendarsInRangeSimple(start, end).size();
            rows.add(new Row(formatDate(period.firstDate) + " - " + (period.endDate != null ? formatDate(period.endDate) : "至今"),
                    "第" + period.number + "次经期 · 记录" + recordDays + "天"));
        }

        binding.tvEmpty.setText("还没有经期记录");
        binding.tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rlvList.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rlvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rlvList.setAdapter(new HistoryAdapter(rows));
    }

    private static String formatDate(DateTime date) {
        return date.format("YYYY.MM.DD");
    }

    private static final class Row {
        final String dates;
        final String title;

        Row(String dates, String title) {
            this.dates = dates;
            this.title = title;
        }
    }

    private static final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
        private final List<Row> rows;

        HistoryAdapter(List<Row> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RecordTrackHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Row row = rows.get(position);
            holder.binding.tvDates.setText(row.dates);
            holder.binding.tvItemTitle.setText(row.title);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final RecordTrackHistoryItemBinding binding;

            Holder(RecordTrackHistoryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
