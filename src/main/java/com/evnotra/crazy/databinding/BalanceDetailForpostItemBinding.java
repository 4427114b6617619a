/*
 * Binds one balance_detail_forpost_item row, rooted in a RelativeLayout, to seven typed views: a
 * circular head image, a top container, text views for an amount, a date and a user name, and two
 * plain line views. inflate creates the row detached, or adds it to parent when the flag is set,
 * and always hands the row's root to bind. bind looks up every ID in a fixed order, stops at the
 * first one that is absent and reports it by resource name. Only if all seven are found does it
 * cast the root and build the binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class BalanceDetailForpostItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvAtamount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View vLongLine;

    @NonNull
    public final View vShortLine;

    private BalanceDetailForpostItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView ivHead, @NonNull LinearLayout llTop,
            @NonNull TextView tvAtamount, @NonNull TextView tvDate, @NonNull TextView tvUserName,
            @NonNull View vLongLine, @NonNull View vShortLine) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llTop = llTop;
        this.tvAtamount = tvAtamount;
        this.tvDate = tvDate;
        this.tvUserName = tvUserName;
        this.vLongLine = vLongLine;
        this.vShortLine = vShortLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows the inherited View return type to the RelativeLayout root.
        return rootView;
    }

    @NonNull
    public static BalanceDetailForpostItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the row is built without layout params from a container,
        // which suits callers that add it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceDetailForpostItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root's layout params for that parent type,
        // while false keeps the root detached until the check below.
        View root = inflater.inflate(R.layout.balance_detail_forpost_item, parent, false);
        // attachToParent set to true with a null parent is not guarded here, so parent must be
        // supplied whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceDetailForpostItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for every missing view; id is assigned before each
        // lookup, so it always names the view that broke the chain.
        missingId: {
            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The field tvAtamount comes from the underscore ID tv_atamount, so the spelling in
            // the layout must match this ID for the lookup to succeed.
            id = R.id.tv_atamount;
            TextView tvAtamount = ViewBindings.findChildViewById(rootView, id);
            if (tvAtamount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Like the other lookups, a null result here skips the remaining two searches and
            // leaves id as R.id.tv_user_name.
            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.v_long_line;
            View vLongLine = ViewBindings.findChildViewById(rootView, id);
            if (vLongLine == null) {
                break missingId;
            }

            id = R.id.v_short_line;
            View vShortLine = ViewBindings.findChildViewById(rootView, id);
            if (vShortLine == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed; the cast needs the layout's root to be a
            // RelativeLayout.
            return new BalanceDetailForpostItemBinding((RelativeLayout) rootView, ivHead, llTop,
                    tvAtamount, tvDate, tvUserName, vLongLine, vShortLine);
        }
        // The resource name of the failed ID goes into the message, so the exception shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
