/*
 * Binds the time_picker layout, a LinearLayout root holding two NumberPicker children, into the
 * timeHours and timeMinutes fields. Both inflate methods lead into bind, which looks up the two
 * ids in order and throws with the resource name of the first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class TimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker timeHours;

    @NonNull
    public final NumberPicker timeMinutes;

    private TimePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker timeHours,
            @NonNull NumberPicker timeMinutes) {
        this.rootView = rootView;
        this.timeHours = timeHours;
        this.timeMinutes = timeMinutes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the LinearLayout itself; if
        // attachToParent is true, addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.time_hours;
            NumberPicker timeHours = ViewBindings.findChildViewById(rootView, id);
            if (timeHours == null) {
                break missingId;
            }

            id = R.id.time_minutes;
            NumberPicker timeMinutes = ViewBindings.findChildViewById(rootView, id);
            if (timeMinutes == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed, so a missing picker is reported
            // before a wrong root type.
            return new TimePickerBinding((LinearLayout) rootView, timeHours, timeMinutes);
        }
        // id still holds whichever lookup failed; for example, it is R.id.time_minutes when only
        // the hours picker was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
