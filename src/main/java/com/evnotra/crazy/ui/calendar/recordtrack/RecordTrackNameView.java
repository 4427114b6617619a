package com.evnotra.crazy.ui.calendar.recordtrack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.RecordTrackNameViewBinding;

/**
 * Left name column of the record track table: one row block per record kind (blood, mood, symptom, pressure...), from record_track_name_view.
 */
public class RecordTrackNameView extends LinearLayout {

    private final RecordTrackNameViewBinding binding;

    public RecordTrackNameView(Context context) {
        this(context, null);
    }

    public RecordTrackNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordTrackNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = RecordTrackNameViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
