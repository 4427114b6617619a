/*
 * Binds the thyroid_item layout, whose root is a ViewPagerScrollView, into typed fields, including
 * two nested bindings for included header layouts. Both inflate methods hand the inflated root to
 * bind. bind looks up each required id in order, wraps the two include roots with
 * HormoneExportHeadBinding.bind and GoHealthHeadBinding.bind, and only then builds the object.
 * svContent and the private root are the same object. A missing id makes bind throw with that id's
 * resource name instead of returning a partial binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ViewPagerScrollView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ThyroidItemBinding implements ViewBinding {
    @NonNull
    private final ViewPagerScrollView rootView;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPre;

    @NonNull
    public final ImageView ivHeadTip;

    @NonNull
    public final ImageView ivIsnew;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Holds a nested binding rather than a view, built from the view found under
     * R.id.ll_export_head; the included layout's children are reached through its fields.
     */
    @NonNull
    public final HormoneExportHeadBinding llExportHead;

    /**
     * Same pattern as llExportHead, built from the view found under R.id.ll_gohealth_head.
     */
    @NonNull
    public final GoHealthHeadBinding llGohealthHead;

    @NonNull
    public final LinearLayout llItemContainer;

    @NonNull
    public final RelativeLayout rlTitleReal;

    /**
     * The same object as the private root, exposed as a public field; bind does no separate lookup
     * for it.
     */
    @NonNull
    public final ViewPagerScrollView svContent;

    @NonNull
    public final TextView tvAllResult;

    @NonNull
    public final TextView tvAllResultTitle;

    @NonNull
    public final TextView tvCheckDate;

    @NonNull
    public final BZRoundTextView tvConfigBtn;

    @NonNull
    public final View vLineAllResult;

    /**
     * Private, so bind is the only way to build one; each argument has already passed its null
     * check.
     */
    private ThyroidItemBinding(@NonNull ViewPagerScrollView rootView,
            @NonNull ImageButton btnNext, @NonNull ImageButton btnPre, @NonNull ImageView ivHeadTip,
            @NonNull ImageView ivIsnew, @NonNull LinearLayout llContent,
            @NonNull HormoneExportHeadBinding llExportHead,
            @NonNull GoHealthHeadBinding llGohealthHead, @NonNull LinearLayout llItemContainer,
            @NonNull RelativeLayout rlTitleReal, @NonNull ViewPagerScrollView svContent,
            @NonNull TextView tvAllResult, @NonNull TextView tvAllResultTitle,
            @NonNull TextView tvCheckDate, @NonNull BZRoundTextView tvConfigBtn,
            @NonNull View vLineAllResult) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPre = btnPre;
        this.ivHeadTip = ivHeadTip;
        this.ivIsnew = ivIsnew;
        this.llContent = llContent;
        this.llExportHead = llExportHead;
        this.llGohealthHead = llGohealthHead;
        this.llItemContainer = llItemContainer;
        this.rlTitleReal = rlTitleReal;
        this.svContent = svContent;
        this.tvAllResult = tvAllResult;
        this.tvAllResultTitle = tvAllResultTitle;
        this.tvCheckDate = tvCheckDate;
        this.tvConfigBtn = tvConfigBtn;
        this.vLineAllResult = vLineAllResult;
    }

    @Override
    @NonNull
    public ViewPagerScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ThyroidItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThyroidItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the ViewPagerScrollView itself; if
        // attachToParent is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.thyroid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThyroidItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here and skips the return; the first missing id in this order
        // is the one reported, for example btn_pre when btn_next was found but btn_pre was not.
        missingId: {
            id = R.id.btn_next;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_pre;
            ImageButton btnPre = ViewBindings.findChildViewById(rootView, id);
            if (btnPre == null) {
                break missingId;
            }

            id = R.id.iv_head_tip;
            ImageView ivHeadTip = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadTip == null) {
                break missingId;
            }

            id = R.id.iv_isnew;
            ImageView ivIsnew = ViewBindings.findChildViewById(rootView, id);
            if (ivIsnew == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_export_head;
            // Looked up as a plain View and checked only for presence; the typed access comes from
            // the nested bind call below, which runs only after this null check, so it never
            // receives null.
            View llExportHead = ViewBindings.findChildViewById(rootView, id);
            if (llExportHead == null) {
                break missingId;
            }
            // Any exception thrown by HormoneExportHeadBinding.bind propagates straight out of
            // this method and bypasses the missingId message below.
            HormoneExportHeadBinding binding_llExportHead = HormoneExportHeadBinding.bind(llExportHead);

            id = R.id.ll_gohealth_head;
            View llGohealthHead = ViewBindings.findChildViewById(rootView, id);
            if (llGohealthHead == null) {
                break missingId;
            }
            // Built the same way as the export header; its exceptions likewise propagate directly.
            GoHealthHeadBinding binding_llGohealthHead = GoHealthHeadBinding.bind(llGohealthHead);

            id = R.id.ll_item_container;
            LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (llItemContainer == null) {
                break missingId;
            }

            id = R.id.rl_title_real;
            RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleReal == null) {
                break missingId;
            }

            // No lookup here: the root itself is cast in the middle of the sequence, so a root of
            // another type throws a ClassCastException before the later ids are checked.
            ViewPagerScrollView svContent = (ViewPagerScrollView) rootView;

            id = R.id.tv_all_result;
            TextView tvAllResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAllResult == null) {
                break missingId;
            }

            id = R.id.tv_all_result_title;
            TextView tvAllResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAllResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_check_date;
            TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckDate == null) {
                break missingId;
            }

            id = R.id.tvConfigBtn;
            BZRoundTextView tvConfigBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigBtn == null) {
                break missingId;
            }

            id = R.id.v_line_all_result;
            View vLineAllResult = ViewBindings.findChildViewById(rootView, id);
            if (vLineAllResult == null) {
                break missingId;
            }

            // The root and svContent passed here are one object, so getRoot() and svContent always
            // refer to the same view.
            return new ThyroidItemBinding((ViewPagerScrollView) rootView, btnNext, btnPre, ivHeadTip,
                    ivIsnew, llContent, binding_llExportHead, binding_llGohealthHead,
                    llItemContainer, rlTitleReal, svContent, tvAllResult, tvAllResultTitle,
                    tvCheckDate, tvConfigBtn, vLineAllResult);
        }
        // Reached only through a break, so id holds the missing view's R.id value, and
        // getResourceName turns it into a name of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
