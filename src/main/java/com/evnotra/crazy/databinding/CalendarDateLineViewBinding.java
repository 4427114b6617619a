/*
 * Binds the calendar_date_line_view layout: a LinearLayout root with one Button and three
 * TextViews, all required. bind looks each one up by id in field order, breaks out on the first
 * that is absent, and throws with that id's resource name. Otherwise it builds the holder through
 * the private constructor. Both inflate overloads build the tree from the layout resource and pass
 * its root to bind, so every instance has all four children present.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CalendarDateLineViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnAdd is the only Button lookup; the three TextView fields that follow are each looked up
     * under their own ids.
     */
    @NonNull
    public final Button btnAdd;

    @NonNull
    public final TextView tvCancelPregnancy;

    @NonNull
    public final TextView tvChangeStatus;

    @NonNull
    public final TextView tvModifyBirthDate;

    /**
     * The three TextView parameters share a type, so their order must match bind's return
     * statement, or a field would silently hold the wrong view.
     */
    private CalendarDateLineViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull TextView tvCancelPregnancy, @NonNull TextView tvChangeStatus,
            @NonNull TextView tvModifyBirthDate) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.tvCancelPregnancy = tvCancelPregnancy;
        this.tvChangeStatus = tvChangeStatus;
        this.tvModifyBirthDate = tvModifyBirthDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDateLineViewBinding bind(@NonNull View rootView) {
        // Tracks which lookup is running, so the failure path can name it.
        int id;
        // A break here skips construction. For example, a missing tvChangeStatus leaves id as
        // R.id.tvChangeStatus, and the btnAdd and tvCancelPregnancy already found are dropped.
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.tvCancelPregnancy;
            TextView tvCancelPregnancy = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelPregnancy == null) {
                break missingId;
            }

            id = R.id.tvChangeStatus;
            TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeStatus == null) {
                break missingId;
            }

            id = R.id.tvModifyBirthDate;
            TextView tvModifyBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyBirthDate == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another class throws
            // ClassCastException.
            return new CalendarDateLineViewBinding((LinearLayout) rootView, btnAdd,
                    tvCancelPregnancy, tvChangeStatus, tvModifyBirthDate);
        }
        // The resource name of the failing id is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CalendarDateLineViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDateLineViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root rather than the parent, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.calendar_date_line_view, parent, false);
        // A true flag requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
