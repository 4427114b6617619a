package com.evnotra.crazy.ui.calendar.recordtrack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.RecordTrackTableViewBinding;

/**
 * Record track table: the name column on the left and the date header and record grid beside it
 * (record_track_table_view). No caller sets its data yet.
 */
public class RecordTrackTableView extends LinearLayout {

    private final RecordTrackTableViewBinding binding;

    public RecordTrackTableView(Context context) {
        this(context, null);
    }

    public RecordTrackTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordTrackTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = RecordTrackTableViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
