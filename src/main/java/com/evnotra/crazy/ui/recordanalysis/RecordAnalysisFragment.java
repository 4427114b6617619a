package com.evnotra.crazy.ui.recordanalysis;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.databinding.RecordAnalysisFragmentBinding;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.AnalysisItem;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.RecordAnalysis;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.vip2.VipHomeActivity;
import com.evnotra.crazy.utils.PeriodStateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import util.DateUtils;

/**
 * 记录分析：本次经期的记录(流血量、颜色、形状、痛经、情绪、压力、症状)，每张卡片对照服务端的统计占比。
 */
public class RecordAnalysisFragment extends BaseViewBindingFragment<RecordAnalysisFragmentBinding> {

    /** A card whose date line can be hidden when the card above already shows the same date. */
    public interface DateTextVisibility {
        void setDateTxtVisible(boolean visible);
    }

    private Disposable statisticsRequest;

    public static void start(Context context) {
        CommonActivity.start(context, RecordAnalysisFragment.class);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText("记录分析");
        binding.btnBack.setOnClickListener(v -> requireActivity().finish());

        binding.bloodVolumeView.setOnClickPay(this::openVip);
        binding.bloodColorView.setOnClickPay(this::openVip);
        binding.bloodShapeView.setOnClickPay(this::openVip);
        binding.dysmenorrheaView.setOnClickPay(this::openVip);
        binding.emotionView.setOnClickPay(this::openVip);
        binding.pressureView.setOnClickPay(this::openVip);
        binding.symptomView.setOnClickPay(this::openVip);

        loadRecords();
    }

    private Unit openVip() {
        VipHomeActivity.start(requireContext(), true);
        return Unit.INSTANCE;
    }

    /**
     * Reads the records of the latest period from the database, then the statistics from the
     * server; without the statistics the blood cards still show the user's own records.
     */
    private void loadRecords() {
        PeriodInfoEx period = PeriodStateManager.getInstance().getLastPeriodInfo();
        List<Calendar> records = new ArrayList<>();
        List<Calendar> emotionRecords = new ArrayList<>();
        List<Calendar> pressureRecords = new ArrayList<>();
        List<Calendar> dysmenorrheaRecords = new ArrayList<>();
        if (period != null && period.firstDate != null) {
            DbNormalUtils db = DbNormalUtils.getInstance(requireContext());
            long start = DateUtils.toSeconds(period.firstDate);
            long end = DateUtils.nowSeconds();
            records = db.getCalendarsInRangeSimple(start, end);
            emotionRecords = db.getCalendarsInRangeMensesEmotion(start, end);
            pressureRecords = db.getCalendarsInRangePressure(start, end);
            dysmenorrheaRecords = db.getCalendarsInRange(start, end);
        }
        List<Calendar> volumeRecords = new ArrayList<>();
        List<Calendar> colorRecords = new ArrayList<>();
        List<Calendar> shapeRecords = new ArrayList<>();
        for (Calendar record : records) {
            if (record.getBloodvolume() > 0) volumeRecords.add(record);
            if (record.getMenses_bloodcolor() > 0) colorRecords.add(record);
            if (record.getMenses_bloodshape() > 0) shapeRecords.add(record);
        }

        binding.emotionView.setData(emotionRecords);
        binding.pressureView.setData(pressureRecords);
        binding.symptomView.setData(records);
        // The blood cards show their own latest date; a card below with the same latest date
        // leaves it out.
        long bloodDate = volumeRecords.isEmpty() ? -1 : volumeRecords.get(volumeRecords.size() - 1).getDate();
        binding.emotionView.setDateTxtVisible(lastDate(emotionRecords) != bloodDate);
        binding.pressureView.setDateTxtVisible(lastDate(pressureRecords) != lastDate(emotionRecords));
        binding.symptomView.setDateTxtVisible(lastDate(records) != lastDate(pressureRecords));

        final List<Calendar> volume = volumeRecords;
        final List<Calendar> dysmenorrhea = dysmenorrheaRecords;
        statisticsRequest = TServerImpl.getRecordAnalysis(requireContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(analysis -> showStatistics(analysis, volume, colorRecords, shapeRecords, dysmenorrhea),
                        error -> showStatistics(null, volume, colorRecords, shapeRecords, dysmenorrhea));
    }

    private void showStatistics(@Nullable RecordAnalysis analysis, List<Calendar> volume, List<Calendar> color,
                                List<Calendar> shape, List<Calendar> dysmenorrhea) {
        if (binding == null || !isAdded()) {
            return;
        }
        binding.bloodVolumeView.setData(analysis != null ? analysis.getBlood_volume() : noStatistics(), volume);
        binding.bloodColorView.setData(analysis != null ? analysis.getBlood_color() : noStatistics(), color);
        binding.bloodShapeView.setData(analysis != null ? analysis.getBlood_shape() : noStatistics(), shape);
        binding.dysmenorrheaView.loadAnalysis(analysis != null ? analysis.getDysmenorrhea() : noStatistics(), dysmenorrhea);
    }

    private static List<AnalysisItem> noStatistics() {
        return Collections.emptyList();
    }

    private static long lastDate(List<Calendar> records) {
        return records.isEmpty() ? -1 : records.get(records.size() - 1).getDate();
    }

    @Override
    public void onDestroyView() {
        if (statisticsRequest != null) {
            statisticsRequest.dispose();
        }
        super.onDestroyView();
    }
}
