/*
 * Binds the report_detail_popup layout, a LinearLayout root holding four text views. inflate
 * produces the tree and passes its root to bind, which finds the four text views in order and
 * returns a binding only when all exist. Callers reach the text views through the public fields
 * and the container through getRoot.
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

/**
 * Fields are final and set in the private constructor, so instances come only from inflate or
 * bind.
 */
public final class ReportDetailPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvPostThread;

    private ReportDetailPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
            @NonNull TextView tvDownload, @NonNull TextView tvEdit,
            @NonNull TextView tvPostThread) {
        this.rootView = rootView;
        this.tvDel = tvDel;
        this.tvDownload = tvDownload;
        this.tvEdit = tvEdit;
        this.tvPostThread = tvPostThread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater returning the layout's own root, which bind needs,
        // while parent still supplies layout params; attachToParent set to true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.report_detail_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDetailPopupBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tvDel;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            // Each lookup searches rootView's children and their descendants, not rootView itself,
            // so a root that is not a ViewGroup finds nothing and bind throws at the first id.
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvPostThread;
            TextView tvPostThread = ViewBindings.findChildViewById(rootView, id);
            if (tvPostThread == null) {
                break missingId;
            }

            // Only a LinearLayout root passes this cast; other root types throw
            // ClassCastException.
            return new ReportDetailPopupBinding((LinearLayout) rootView, tvDel, tvDownload, tvEdit,
                    tvPostThread);
        }
        // If tvDel, tvDownload and tvEdit are found but tvPostThread is not, id equals
        // R.id.tvPostThread here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
