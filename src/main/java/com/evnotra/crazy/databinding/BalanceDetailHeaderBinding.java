/*
 * Binds the balance_detail_header layout, rooted in a LinearLayout, to a right-hand container and
 * five text views for balance labels and totals. Both inflate overloads build a detached root, add
 * it to parent only when asked, and pass the root to bind. bind resolves the six IDs in a fixed
 * order. When one is absent it throws a NullPointerException naming that ID, and when all are
 * present it casts the root to LinearLayout and stores every view in a final field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class BalanceDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final TextView tvBalanceDetails;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvBalanceWithhold;

    @NonNull
    public final TextView tvRewardSpend;

    @NonNull
    public final TextView tvTotalMount;

    private BalanceDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRight, @NonNull TextView tvBalanceDetails,
            @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceWithhold,
            @NonNull TextView tvRewardSpend, @NonNull TextView tvTotalMount) {
        this.rootView = rootView;
        this.llRight = llRight;
        this.tvBalanceDetails = tvBalanceDetails;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBalanceWithhold = tvBalanceWithhold;
        this.tvRewardSpend = tvRewardSpend;
        this.tvTotalMount = tvTotalMount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root narrowed to LinearLayout, the type that bind casts it to.
        return rootView;
    }

    @NonNull
    public static BalanceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the header root is not attached and gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching lets the root's layout params fit parent; the
        // manual addView below is the only attach path.
        View root = inflater.inflate(R.layout.balance_detail_header, parent, false);
        // parent must be non-null when attachToParent is true, because addView is then called on
        // it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the constructor, while id keeps
        // the last ID tried; for example, if ll_right and tv_balance_details are found but
        // tv_balance_title is not, id is R.id.tv_balance_title.
        missingId: {
            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tv_balance_details;
            TextView tvBalanceDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceDetails == null) {
                break missingId;
            }

            id = R.id.tv_balance_title;
            TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_balance_withhold;
            TextView tvBalanceWithhold = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceWithhold == null) {
                break missingId;
            }

            id = R.id.tv_reward_spend;
            TextView tvRewardSpend = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardSpend == null) {
                break missingId;
            }

            // The field tvTotalMount maps to the underscore ID tv_total_mount; this is the last
            // lookup, so reaching the constructor means all six views exist.
            id = R.id.tv_total_mount;
            TextView tvTotalMount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMount == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout and throws
            // ClassCastException otherwise.
            return new BalanceDetailHeaderBinding((LinearLayout) rootView, llRight,
                    tvBalanceDetails, tvBalanceTitle, tvBalanceWithhold, tvRewardSpend,
                    tvTotalMount);
        }
        // Reached only through a break; the resource name of the failed ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
