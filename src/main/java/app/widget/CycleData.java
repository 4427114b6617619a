/*
 * Immutable pair of a nullable Cycle and a day count, written in the shape of a Kotlin data class:
 * positional component accessors, a copy method, value equality over both fields and a matching
 * hash.
 */
package app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evnotra.crazy.appwidget.Cycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 周期数据
 */
@StabilityInferred(parameters = 0)
public final class CycleData {
    public static final int $stable = 0;
    @Nullable
    public final Cycle cycle;
    public final int days;

    /**
     * @param days 多少天
     */
    public CycleData(@Nullable Cycle cycle, int days) {
        this.cycle = cycle;
        this.days = days;
    }

    /**
     * Each set bit in mask keeps the current value instead of the argument: bit 1 keeps cycle, bit
     * 2 keeps days; for example mask 2 with cycle X and days 9 yields a copy holding X and the old
     * days.
     */
    public static CycleData copy$default(CycleData data, Cycle cycle, int days, int mask, Object marker) {
        return data.copy((mask & 1) != 0 ? data.cycle : cycle, (mask & 2) != 0 ? data.days : days);
    }

    @Nullable
    public final Cycle component1() {
        return cycle;
    }

    public final int component2() {
        return days;
    }

    @NotNull
    public final CycleData copy(@Nullable Cycle cycle, int days) {
        return new CycleData(cycle, days);
    }

    @Nullable
    public final Cycle getCycle() {
        return cycle;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CycleData)) {
            return false;
        }
        CycleData that = (CycleData) other;
        // Cycle values are compared by identity, not by equals, so two instances holding distinct
        // but equal Cycle objects are not equal.
        if (cycle != that.cycle) {
            return false;
        }
        return days == that.days;
    }

    public final int getDays() {
        return days;
    }

    @Override
    public int hashCode() {
        Cycle cycle = this.cycle;
        // A null cycle contributes 0, so a null cycle with days 5 hashes to 0 * 31 + 5 = 5.
        return (cycle == null ? 0 : cycle.hashCode()) * 31 + Integer.hashCode(days);
    }

    @Override
    @NotNull
    public String toString() {
        Cycle cycle = this.cycle;
        int days = this.days;
        return "CycleData(cycle=" + cycle + ", days=" + days + ")";
    }
}
