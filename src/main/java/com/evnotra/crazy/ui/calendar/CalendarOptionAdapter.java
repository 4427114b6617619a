package com.evnotra.crazy.ui.calendar;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The options of one calendar record kind as tappable chips. A tap selects the option (single
 * choice: replaces the selection; a second tap clears it) and hands the selected positions,
 * 0-based and ascending, to the callback, which stores them.
 */
public class CalendarOptionAdapter extends RecyclerView.Adapter<CalendarOptionAdapter.ChipHolder> {
    private static final int SELECTED_COLOR = Color.parseColor("#FF668C");
    private static final int NORMAL_COLOR = Color.parseColor("#F2F2F2");

    private final String[] options;
    private final boolean multiChoice;
    private final ArrayList<Integer> selected = new ArrayList<>();
    private Function1<? super ArrayList<Integer>, ?> callback;

    public CalendarOptionAdapter(@NonNull String[] options, boolean multiChoice) {
        this.options = options;
        this.multiChoice = multiChoice;
    }

    /** Shows the stored choice: 0-based positions; those outside the options are left out. */
    public void setSelected(@NonNull Collection<Integer> positions, @NonNull Function1<? super ArrayList<Integer>, ?> callback) {
        this.callback = callback;
        selected.clear();
        for (Integer p : positions) {
            if (p != null && p >= 0 && p < options.length && !selected.contains(p)) selected.add(p);
        }
        java.util.Collections.sort(selected);
        notifyDataSetChanged();
    }

    /** A stored 1-based code (0 = none) as the positions setSelected takes. */
    @NonNull
    public static List<Integer> fromCode(int code) {
        List<Integer> list = new ArrayList<>();
        if (code > 0) list.add(code - 1);
        return list;
    }

    /** A stored list of 1-based codes as the positions setSelected takes. */
    @NonNull
    public static List<Integer> fromCodes(@NonNull List<Integer> codes) {
        List<Integer> list = new ArrayList<>();
        for (Integer c : codes) {
            if (c != null && c > 0) list.add(c - 1);
        }
        return list;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int h = DensityUtil.dip2px(12);
        int v = DensityUtil.dip2px(6);
        tv.setPadding(h, v, h, v);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(v, v, v, v);
        tv.setLayoutParams(lp);
        return new ChipHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        boolean isSelected = selected.contains(position);
        holder.text.setText(options[position]);
        holder.text.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtil.dip2px(14));
        bg.setColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
        holder.text.setBackground(bg);
        holder.text.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        if (selected.contains(position)) {
            selected.remove(Integer.valueOf(position));
        } else {
            if (!multiChoice) selected.clear();
            selected.add(position);
            java.util.Collections.sort(selected);
        }
        notifyDataSetChanged();
        if (callback != null) callback.invoke(new ArrayList<>(selected));
    }

    @Override
    public int getItemCount() {
        return options.length;
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ChipHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
