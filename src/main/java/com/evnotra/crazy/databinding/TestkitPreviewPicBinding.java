/*
 * Binds the views of the testkit_preview_pic layout into typed, non-null fields, so callers reach
 * twenty-one child views without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated tree to bind. Both routes end in bind,
 * which looks up each required id in a fixed order and only then calls the private constructor.
 * The root must be a ScrollView, and every listed id must be found under it, or bind throws before
 * any binding object exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.HtmlTextView;

/**
 * Instances are fixed holders: every field is final and is set once by the private constructor, so
 * a binding always points at the view tree it was built from.
 */
public final class TestkitPreviewPicBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnBuyOvulation;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnTitleRight;

    @NonNull
    public final FrameLayout flOvuPre;

    @NonNull
    public final HtmlTextView htvSmartAlert;

    /**
     * bind assigns the view found under R.id.iv_lh to a TextView, so a layout entry of an
     * unrelated type fails with a ClassCastException inside bind.
     */
    @NonNull
    public final TextView ivLh;

    @NonNull
    public final ImageView ivLhAnimate;

    @NonNull
    public final LinearLayout ivLhBg;

    @NonNull
    public final LinearLayout llBuyOvulation;

    @NonNull
    public final LinearLayout llDel;

    @NonNull
    public final ImageView ovPreImg;

    @NonNull
    public final TextView ovTakepicBackBtn;

    @NonNull
    public final LinearLayout rlLh;

    @NonNull
    public final LinearLayout rlTitle;

    /**
     * Typed only as View, so bind accepts any view type under R.id.rl_title_view, and callers must
     * cast it to use more than View methods.
     */
    @NonNull
    public final View rlTitleView;

    @NonNull
    public final TextView tvAdjustment;

    @NonNull
    public final TextView tvLh;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build one; it receives views that have already passed
     * their null checks and only stores them.
     */
    private TestkitPreviewPicBinding(@NonNull ScrollView rootView, @NonNull Button btnBack,
            @NonNull Button btnBuyOvulation, @NonNull Button btnDel, @NonNull Button btnNext,
            @NonNull Button btnTitleRight, @NonNull FrameLayout flOvuPre,
            @NonNull HtmlTextView htvSmartAlert, @NonNull TextView ivLh,
            @NonNull ImageView ivLhAnimate, @NonNull LinearLayout ivLhBg,
            @NonNull LinearLayout llBuyOvulation, @NonNull LinearLayout llDel,
            @NonNull ImageView ovPreImg, @NonNull TextView ovTakepicBackBtn,
            @NonNull LinearLayout rlLh, @NonNull LinearLayout rlTitle, @NonNull View rlTitleView,
            @NonNull TextView tvAdjustment, @NonNull TextView tvLh, @NonNull TextView tvRecord,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuyOvulation = btnBuyOvulation;
        this.btnDel = btnDel;
        this.btnNext = btnNext;
        this.btnTitleRight = btnTitleRight;
        this.flOvuPre = flOvuPre;
        this.htvSmartAlert = htvSmartAlert;
        this.ivLh = ivLh;
        this.ivLhAnimate = ivLhAnimate;
        this.ivLhBg = ivLhBg;
        this.llBuyOvulation = llBuyOvulation;
        this.llDel = llDel;
        this.ovPreImg = ovPreImg;
        this.ovTakepicBackBtn = ovTakepicBackBtn;
        this.rlLh = rlLh;
        this.rlTitle = rlTitle;
        this.rlTitleView = rlTitleView;
        this.tvAdjustment = tvAdjustment;
        this.tvLh = tvLh;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, handing back the same root object that
     * bind received.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root gets no layout params from a
     * container; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static TestkitPreviewPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestkitPreviewPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params at this point; passing false makes inflate return
        // the inflated root rather than parent, so bind always sees the ScrollView.
        View root = inflater.inflate(R.layout.testkit_preview_pic, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, in which case parent must be non-null, or
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestkitPreviewPicBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched for, so after a break it still names the
        // view that was missing.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so reaching its end
        // means all twenty-one views were found; only the first missing id in this order is
        // reported.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup; a found view of an incompatible type
            // fails this assignment with a ClassCastException.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_buy_ovulation;
            Button btnBuyOvulation = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyOvulation == null) {
                break missingId;
            }

            id = R.id.btn_del;
            Button btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_title_right;
            Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (btnTitleRight == null) {
                break missingId;
            }

            id = R.id.fl_ovu_pre;
            FrameLayout flOvuPre = ViewBindings.findChildViewById(rootView, id);
            if (flOvuPre == null) {
                break missingId;
            }

            id = R.id.htv_smart_alert;
            HtmlTextView htvSmartAlert = ViewBindings.findChildViewById(rootView, id);
            if (htvSmartAlert == null) {
                break missingId;
            }

            id = R.id.iv_lh;
            TextView ivLh = ViewBindings.findChildViewById(rootView, id);
            if (ivLh == null) {
                break missingId;
            }

            id = R.id.iv_lh_animate;
            ImageView ivLhAnimate = ViewBindings.findChildViewById(rootView, id);
            if (ivLhAnimate == null) {
                break missingId;
            }

            id = R.id.iv_lh_bg;
            LinearLayout ivLhBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLhBg == null) {
                break missingId;
            }

            id = R.id.ll_buy_ovulation;
            LinearLayout llBuyOvulation = ViewBindings.findChildViewById(rootView, id);
            if (llBuyOvulation == null) {
                break missingId;
            }

            id = R.id.ll_del;
            LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
            if (llDel == null) {
                break missingId;
            }

            id = R.id.ov_pre_img;
            ImageView ovPreImg = ViewBindings.findChildViewById(rootView, id);
            if (ovPreImg == null) {
                break missingId;
            }

            id = R.id.ov_takepic_back_btn;
            TextView ovTakepicBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (ovTakepicBackBtn == null) {
                break missingId;
            }

            id = R.id.rl_lh;
            LinearLayout rlLh = ViewBindings.findChildViewById(rootView, id);
            if (rlLh == null) {
                break missingId;
            }

            id = R.id.rl_title;
            LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_title_view;
            View rlTitleView = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleView == null) {
                break missingId;
            }

            id = R.id.tvAdjustment;
            TextView tvAdjustment = ViewBindings.findChildViewById(rootView, id);
            if (tvAdjustment == null) {
                break missingId;
            }

            id = R.id.tv_lh;
            TextView tvLh = ViewBindings.findChildViewById(rootView, id);
            if (tvLh == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after every lookup succeeds, so a wrong root
            // type shows up here as a ClassCastException, while a missing child shows up as the
            // NullPointerException below.
            return new TestkitPreviewPicBinding((ScrollView) rootView, btnBack, btnBuyOvulation,
                    btnDel, btnNext, btnTitleRight, flOvuPre, htvSmartAlert, ivLh, ivLhAnimate,
                    ivLhBg, llBuyOvulation, llDel, ovPreImg, ovTakepicBackBtn, rlLh, rlTitle,
                    rlTitleView, tvAdjustment, tvLh, tvRecord, tvTitle);
        }
        // Reached only through a break, so id is an R.id value; for example, a missing btn_del
        // yields a name of the form package:id/btn_del.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
