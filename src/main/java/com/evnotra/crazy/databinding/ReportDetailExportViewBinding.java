/*
 * Binds the report_detail_export_view layout: two image views, a ReportDetailView and an anchor
 * view on a ConstraintLayout root. inflate produces the tree, attaching it only when asked, and
 * hands the root to bind. bind resolves the four children in order and returns the binding only
 * once each is present. The public fields never change after that and point into the same tree
 * getRoot returns.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.pregnantcheckreport.detail.ReportDetailView;

/**
 * Instances come only from inflate or bind, because the constructor is private and takes views
 * that bind has already checked.
 */
public final class ReportDetailExportViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ReportDetailView rdvDetail;
    @NonNull
    public final View vAnchor;

    private ReportDetailExportViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBottom, @NonNull ImageView ivTop,
            @NonNull ReportDetailView rdvDetail, @NonNull View vAnchor) {
        this.rootView = rootView;
        this.ivBottom = ivBottom;
        this.ivTop = ivTop;
        this.rdvDetail = rdvDetail;
        this.vAnchor = vAnchor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportDetailExportViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is left detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportDetailExportViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating into parent with attachToRoot false gives the root layout params from parent
        // while keeping it detached; when attachToParent is true parent must be non-null for the
        // add below.
        View root = inflater.inflate(R.layout.report_detail_export_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDetailExportViewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.ivBottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rdvDetail;
            ReportDetailView rdvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rdvDetail == null) {
                break missingId;
            }

            id = R.id.vAnchor;
            // vAnchor is looked up as a plain View, so any view type with that id satisfies this
            // check.
            View vAnchor = ViewBindings.findChildViewById(rootView, id);
            if (vAnchor == null) {
                break missingId;
            }

            return new ReportDetailExportViewBinding((ConstraintLayout) rootView, ivBottom, ivTop,
                    rdvDetail, vAnchor);
        }
        // If ivBottom, ivTop and rdvDetail exist but vAnchor does not, id is R.id.vAnchor at the
        // break and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
