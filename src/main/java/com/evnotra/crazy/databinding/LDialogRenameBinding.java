/*
 * Binds the l_dialog_rename layout, a RelativeLayout root with an EditText and four TextViews.
 * inflate builds the view tree, optionally attaches it, and calls bind; bind finds the five
 * children by id in fixed order, casts the root, and throws on the first missing id, naming it.
 * The fields are public and final, so callers reach the views directly without further lookups.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * 重命名弹窗
 */
public final class LDialogRenameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.et_temperature; renaming that id in the layout breaks bind until this lookup
     * is changed with it.
     */
    @NonNull
    public final EditText etTemperature;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfig;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private LDialogRenameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTemperature,
                                 @NonNull TextView tvCancel, @NonNull TextView tvConfig, @NonNull TextView tvMsg,
                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etTemperature = etTemperature;
        this.tvCancel = tvCancel;
        this.tvConfig = tvConfig;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static LDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root comes back detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static LDialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.l_dialog_rename, parent, false);
        // A true attachToParent with a null parent would fail at addView, so a parent must be
        // given whenever this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static LDialogRenameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Reaching the return means all five lookups found views; a null from any of them skips to
        // the error path below.
        missingId:
        {
            id = R.id.et_temperature;
            EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
            if (etTemperature == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_config;
            TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, else ClassCastException.
            return new LDialogRenameBinding((RelativeLayout) rootView, etTemperature, tvCancel, tvConfig, tvMsg,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
