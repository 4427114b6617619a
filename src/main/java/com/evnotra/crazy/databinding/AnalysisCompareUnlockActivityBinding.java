/*
 * Holds typed references to the views of the analysis_compare_unlock_activity layout, so callers
 * do not look each view up by hand. A caller gets an instance from one of the inflate overloads,
 * which build the view tree and pass its root to bind, or calls bind directly on a tree it already
 * has. bind resolves every child by resource ID in a fixed order and either returns a fully
 * populated binding or throws. Because the constructor is private, no partly filled instance can
 * exist. getRoot then exposes the ConstraintLayout that the caller places on screen.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DanMu.DanMuLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AnalysisCompareUnlockActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot. bind casts it to
     * ConstraintLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null once constructed, because bind refuses to build the
     * object if any of the 20 lookups fails.
     */
    @NonNull
    public final BZRoundTextView btnUnlock;

    @NonNull
    public final ConstraintLayout clyBottom;

    @NonNull
    public final DanMuLayout danmuLayout;

    @NonNull
    public final Flow flowTab;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBottomText;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivScreen;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout tbvTitleBar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after it has checked each argument for null. The constructor stores
     * the references without further checks.
     */
    private AnalysisCompareUnlockActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull BZRoundTextView btnUnlock, @NonNull ConstraintLayout clyBottom,
            @NonNull DanMuLayout danmuLayout, @NonNull Flow flowTab, @NonNull ImageButton ibBack,
            @NonNull ImageView ivArrow, @NonNull ImageView ivBottomText,
            @NonNull ImageView ivDesc, @NonNull ImageView ivRight, @NonNull ImageView ivScreen,
            @NonNull ImageView ivTitle, @NonNull NestedScrollView scrollView,
            @NonNull RelativeLayout tbvTitleBar, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnUnlock = btnUnlock;
        this.clyBottom = clyBottom;
        this.danmuLayout = danmuLayout;
        this.flowTab = flowTab;
        this.ibBack = ibBack;
        this.ivArrow = ivArrow;
        this.ivBottomText = ivBottomText;
        this.ivDesc = ivDesc;
        this.ivRight = ivRight;
        this.ivScreen = ivScreen;
        this.ivTitle = ivTitle;
        this.scrollView = scrollView;
        this.tbvTitleBar = tbvTitleBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, for the caller to add to a
     * container or set as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalysisCompareUnlockActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout params from a
        // container and the caller must add getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalysisCompareUnlockActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout root itself rather than parent.
        // A non-null parent only supplies layout params for the root, and attachment is done by
        // hand below.
        View root = inflater.inflate(R.layout.analysis_compare_unlock_activity, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if bind throws, root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static AnalysisCompareUnlockActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup returns null, the labeled block is
        // left with id still set to that view's ID, which the message below reports.
        int id;
        // Labeled block that gives all 20 failed lookups one shared exit. Falling out of it leads
        // only to the exception.
        missingId: {
            id = R.id.btnUnlock;
            // findChildViewById searches rootView's children and their descendants, not rootView
            // itself, and returns null when no view has the ID. A view of another class under the
            // ID raises ClassCastException at this assignment instead.
            BZRoundTextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            // Lookups run in this order, so when several views are absent only the first one
            // reached is reported. For example, with both clyBottom and tvTitle missing, the
            // message names clyBottom.
            id = R.id.clyBottom;
            ConstraintLayout clyBottom = ViewBindings.findChildViewById(rootView, id);
            if (clyBottom == null) {
                break missingId;
            }

            id = R.id.danmuLayout;
            DanMuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
            if (danmuLayout == null) {
                break missingId;
            }

            id = R.id.flowTab;
            Flow flowTab = ViewBindings.findChildViewById(rootView, id);
            if (flowTab == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivBottomText;
            ImageView ivBottomText = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomText == null) {
                break missingId;
            }

            id = R.id.ivDesc;
            ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ivScreen;
            ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tbvTitleBar;
            RelativeLayout tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tbvTitleBar == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 20 lookups found a view. The cast requires the root of the
            // tree to be a ConstraintLayout.
            return new AnalysisCompareUnlockActivityBinding((ConstraintLayout) rootView, btnUnlock,
                    clyBottom, danmuLayout, flowTab, ibBack, ivArrow, ivBottomText, ivDesc, ivRight,
                    ivScreen, ivTitle, scrollView, tbvTitleBar, tv1, tv2, tv3, tv4, tv5, tvTip,
                    tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the view, for example ending in id/tvTip when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here, at bind time, instead of later at the
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
