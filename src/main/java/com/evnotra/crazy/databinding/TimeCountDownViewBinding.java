/*
 * Binds seven child views of the time_count_down_view layout. Its only inflate method adds the
 * layout's views directly into a caller-supplied parent and then binds that parent. The parent
 * therefore becomes the root returned by getRoot, typed only as View, and bind searches the
 * parent's children for the seven required ids. Any missing id makes bind throw with that id's
 * resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class TimeCountDownViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final BZRoundTextView tvHour;

    @NonNull
    public final BZRoundTextView tvMinute;

    @NonNull
    public final BZRoundTextView tvSecond;

    @NonNull
    public final TextView tvUnitHour;

    @NonNull
    public final TextView tvUnitMinute;

    private TimeCountDownViewBinding(@NonNull View rootView, @NonNull TextView tvDesc1,
            @NonNull TextView tvDesc2, @NonNull BZRoundTextView tvHour,
            @NonNull BZRoundTextView tvMinute, @NonNull BZRoundTextView tvSecond,
            @NonNull TextView tvUnitHour, @NonNull TextView tvUnitMinute) {
        this.rootView = rootView;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvUnitHour = tvUnitHour;
        this.tvUnitMinute = tvUnitMinute;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent: a parent is required, and a null one is rejected up
     * front with a NullPointerException naming it.
     */
    @NonNull
    public static TimeCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches to a non-null parent, so the layout's
        // views become parent's children; its return value is ignored and parent itself is bound
        // next.
        inflater.inflate(R.layout.time_count_down_view, parent);
        return bind(parent);
    }

    @NonNull
    public static TimeCountDownViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here; for example, if tvMinute is absent, tvDesc1 through
        // tvHour were found and the message names tvMinute.
        missingId: {
            id = R.id.tvDesc1;
            // findChildViewById searches only the children of rootView, and returns null if
            // rootView is not a ViewGroup, which then reports tvDesc1 as missing.
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tvDesc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tvHour;
            BZRoundTextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvMinute;
            BZRoundTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            BZRoundTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tvUnitHour;
            TextView tvUnitHour = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitHour == null) {
                break missingId;
            }

            id = R.id.tvUnitMinute;
            TextView tvUnitMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitMinute == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, so any view, including the parent
            // passed by inflate, is accepted as root.
            return new TimeCountDownViewBinding(rootView, tvDesc1, tvDesc2, tvHour, tvMinute,
                    tvSecond, tvUnitHour, tvUnitMinute);
        }
        // id still holds the id that failed, and getResourceName gives its full package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
