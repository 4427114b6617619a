/*
 * Binds the calendar_data_icon_view layout, whose ConstraintLayout root holds six required
 * TextViews. bind resolves them by id in field order and throws on the first one that is absent,
 * naming it by resource name. Otherwise it passes all six to the private constructor. The inflate
 * overloads build the tree from the layout resource and route it through the same bind, so a tree
 * obtained either way has passed identical checks.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CalendarDataIconViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * tvHasTongFang and tvTongFang are bound from two distinct ids, so the layout must contain
     * both; one cannot stand in for the other.
     */
    @NonNull
    public final TextView tvHasTongFang;

    @NonNull
    public final TextView tvPaiLuan;

    /**
     * Likewise, tvPaiLuan and tvPaiLuanRi are separate required ids, each looked up on its own.
     */
    @NonNull
    public final TextView tvPaiLuanRi;

    @NonNull
    public final TextView tvRecover;

    @NonNull
    public final TextView tvTongFang;

    @NonNull
    public final TextView tvYueJin;

    /**
     * Private, so instances come only from bind. All six parameters are TextViews, so their order
     * must match bind's return statement exactly, or fields would silently point at the wrong
     * views.
     */
    private CalendarDataIconViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvHasTongFang, @NonNull TextView tvPaiLuan,
            @NonNull TextView tvPaiLuanRi, @NonNull TextView tvRecover,
            @NonNull TextView tvTongFang, @NonNull TextView tvYueJin) {
        this.rootView = rootView;
        this.tvHasTongFang = tvHasTongFang;
        this.tvPaiLuan = tvPaiLuan;
        this.tvPaiLuanRi = tvPaiLuanRi;
        this.tvRecover = tvRecover;
        this.tvTongFang = tvTongFang;
        this.tvYueJin = tvYueJin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDataIconViewBinding bind(@NonNull View rootView) {
        // Remembers the id under lookup, so the error path after the block can report it.
        int id;
        // Any absent view breaks out here. If tvRecover is missing, for example, id equals
        // R.id.tvRecover at the break, and the three TextViews already found are discarded.
        missingId: {
            id = R.id.tvHasTongFang;
            TextView tvHasTongFang = ViewBindings.findChildViewById(rootView, id);
            if (tvHasTongFang == null) {
                break missingId;
            }

            id = R.id.tvPaiLuan;
            TextView tvPaiLuan = ViewBindings.findChildViewById(rootView, id);
            if (tvPaiLuan == null) {
                break missingId;
            }

            id = R.id.tvPaiLuanRi;
            TextView tvPaiLuanRi = ViewBindings.findChildViewById(rootView, id);
            if (tvPaiLuanRi == null) {
                break missingId;
            }

            id = R.id.tvRecover;
            TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
            if (tvRecover == null) {
                break missingId;
            }

            id = R.id.tvTongFang;
            TextView tvTongFang = ViewBindings.findChildViewById(rootView, id);
            if (tvTongFang == null) {
                break missingId;
            }

            id = R.id.tvYueJin;
            TextView tvYueJin = ViewBindings.findChildViewById(rootView, id);
            if (tvYueJin == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other class throws
            // ClassCastException rather than the missing-view error.
            return new CalendarDataIconViewBinding((ConstraintLayout) rootView, tvHasTongFang,
                    tvPaiLuan, tvPaiLuanRi, tvRecover, tvTongFang, tvYueJin);
        }
        // Resolves the id into its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CalendarDataIconViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDataIconViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so inflate returns the layout's own root. Attaching, when requested,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.calendar_data_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
