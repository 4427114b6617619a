/*
 * Binds the f_weight_remind layout, a RelativeLayout root holding seven CustomDayView cells and
 * three text views, to final fields. Inflating passes the new root to bind, which finds each child
 * by id. bind stops at the first child that is absent and throws an exception naming it; otherwise
 * it builds the binding with every reference set. The day cells are looked up and stored in
 * alphabetical order of their names, Friday through Wednesday, not in calendar order, so that
 * order decides which missing day gets reported.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.CustomDayView;

public final class FWeightRemindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The seven day cells are separate fields with no array or index, so any per-day handling must
     * refer to each one by name.
     */
    @NonNull
    public final CustomDayView dayFriday;

    @NonNull
    public final CustomDayView dayMonday;

    @NonNull
    public final CustomDayView daySaturday;

    @NonNull
    public final CustomDayView daySunday;

    @NonNull
    public final CustomDayView dayThursday;

    @NonNull
    public final CustomDayView dayTuesday;

    @NonNull
    public final CustomDayView dayWednesday;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and does no checks, because bind is its only caller and has already confirmed that
     * each of the ten views exists.
     */
    private FWeightRemindBinding(@NonNull RelativeLayout rootView, @NonNull CustomDayView dayFriday,
            @NonNull CustomDayView dayMonday, @NonNull CustomDayView daySaturday,
            @NonNull CustomDayView daySunday, @NonNull CustomDayView dayThursday,
            @NonNull CustomDayView dayTuesday, @NonNull CustomDayView dayWednesday,
            @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dayFriday = dayFriday;
        this.dayMonday = dayMonday;
        this.daySaturday = daySaturday;
        this.daySunday = daySunday;
        this.dayThursday = dayThursday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FWeightRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FWeightRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params; attachToParent true with a null
        // parent fails at addView before bind runs.
        View root = inflater.inflate(R.layout.f_weight_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FWeightRemindBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // After a break, id still holds the id that found nothing. For example, if day_sunday and
        // tv_title are both missing, the search stops at day_sunday, the fourth lookup, and
        // tv_title is never checked.
        missingId: {
            id = R.id.day_friday;
            CustomDayView dayFriday = ViewBindings.findChildViewById(rootView, id);
            if (dayFriday == null) {
                break missingId;
            }

            id = R.id.day_monday;
            CustomDayView dayMonday = ViewBindings.findChildViewById(rootView, id);
            if (dayMonday == null) {
                break missingId;
            }

            id = R.id.day_saturday;
            CustomDayView daySaturday = ViewBindings.findChildViewById(rootView, id);
            if (daySaturday == null) {
                break missingId;
            }

            id = R.id.day_sunday;
            CustomDayView daySunday = ViewBindings.findChildViewById(rootView, id);
            if (daySunday == null) {
                break missingId;
            }

            id = R.id.day_thursday;
            CustomDayView dayThursday = ViewBindings.findChildViewById(rootView, id);
            if (dayThursday == null) {
                break missingId;
            }

            id = R.id.day_tuesday;
            CustomDayView dayTuesday = ViewBindings.findChildViewById(rootView, id);
            if (dayTuesday == null) {
                break missingId;
            }

            id = R.id.day_wednesday;
            CustomDayView dayWednesday = ViewBindings.findChildViewById(rootView, id);
            if (dayWednesday == null) {
                break missingId;
            }

            // These text view ids are the same R.id names that f_ovulation_ad uses, and each
            // lookup searches only below this root, so they resolve within this layout alone.
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other type makes this cast throw
            // ClassCastException instead of the missing-view error.
            return new FWeightRemindBinding((RelativeLayout) rootView, dayFriday, dayMonday,
                    daySaturday, daySunday, dayThursday, dayTuesday, dayWednesday, tvLeft, tvRight,
                    tvTitle);
        }
        // The name comes from the view's own resources in package:type/entry form, for example
        // ending in id/day_sunday.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
