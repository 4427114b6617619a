/*
 * Gives typed access to the remark list layout: a button, an image view, a
 * FloatAppBarLRecyclerView and two text views on a ConstraintLayout root. inflate builds the view
 * tree and passes its root to bind, which looks up the five children by id in declaration order.
 * It constructs the binding only when all of them are present; otherwise it throws before any
 * instance exists. getRoot then returns the ConstraintLayout so the caller can place the tree.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

/**
 * Every public field is final and set once in the private constructor, so callers get instances
 * only from inflate or bind, never partly filled.
 */
public final class RemarkListActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;
    @NonNull
    public final ImageView btnLeft;
    @NonNull
    public final FloatAppBarLRecyclerView lrv1;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvRight;

    private RemarkListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
            @NonNull ImageView btnLeft, @NonNull FloatAppBarLRecyclerView lrv1,
            @NonNull TextView tvCancel, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnLeft = btnLeft;
        this.lrv1 = lrv1;
        this.tvCancel = tvCancel;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemarkListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemarkListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root rather than
        // parent, which is what bind needs; adding to parent is done separately and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.remark_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemarkListActivityBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_left;
            ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.lrv1;
            // The result is typed by the assignment, so if the view with id lrv1 is not a
            // FloatAppBarLRecyclerView the line fails with ClassCastException rather than yielding
            // null.
            FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
            if (lrv1 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a ConstraintLayout
            // for the cast to hold.
            return new RemarkListActivityBinding((ConstraintLayout) rootView, btnAdd, btnLeft, lrv1,
                    tvCancel, tvRight);
        }
        // With btn_add and btn_left found but lrv1 absent, id was last set to R.id.lrv1, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
