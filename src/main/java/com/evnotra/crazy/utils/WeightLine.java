package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of the weight chart, as points ordered by day, e.g. the upper or lower bound of the
 * recommended weight range.
 */
public class WeightLine {
    @NonNull
    public final List<WeightPoint> points;

    public WeightLine(@NonNull List<WeightPoint> points) {
        this.points = new ArrayList<>(points);
    }
}
