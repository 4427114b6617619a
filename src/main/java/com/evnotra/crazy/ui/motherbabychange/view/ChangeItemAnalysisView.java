package com.evnotra.crazy.ui.motherbabychange.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.ChangeItemAnalysisViewBinding;

/**
 * Analysis block under a mother/baby change chart: the analysis text and, below it, the
 * reference it cites (change_item_analysis_view). The reference line hides when there is none.
 */
public class ChangeItemAnalysisView extends LinearLayout {

    private final ChangeItemAnalysisViewBinding binding;

    public ChangeItemAnalysisView(Context context) {
        this(context, null);
    }

    public ChangeItemAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ChangeItemAnalysisViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setData(String analysis, String refer) {
        binding.tvContent.setText(analysis);
        binding.tvReference.setText(refer);
        binding.tvReference.setVisibility(TextUtils.isEmpty(refer) ? GONE : VISIBLE);
    }
}
