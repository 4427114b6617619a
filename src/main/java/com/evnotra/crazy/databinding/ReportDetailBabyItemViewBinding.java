/*
 * Wraps a layout whose root is a single TextView, so the binding holds no child fields and getRoot
 * is the whole view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

/**
 * bind does no id lookups here; it only checks for null and casts the root.
 */
public final class ReportDetailBabyItemViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ReportDetailBabyItemViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportDetailBabyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportDetailBabyItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_detail_baby_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDetailBabyItemViewBinding bind(@NonNull View rootView) {
        // Checked by hand because the annotation does not stop a null at run time; without it,
        // casting null succeeds and the binding would hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the inflated root to be a TextView; any other type throws
        // ClassCastException.
        return new ReportDetailBabyItemViewBinding((TextView) rootView);
    }
}
