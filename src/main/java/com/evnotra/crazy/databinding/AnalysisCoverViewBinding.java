/*
 * Binds the two views of the analysis_cover_view layout, which is inflated straight into a
 * caller-supplied parent that then serves as the binding's root. inflate adds the layout to parent
 * and calls bind on parent. bind looks up both children by ID and throws when either is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AnalysisCoverViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final TextView tvTips;

    private AnalysisCoverViewBinding(@NonNull View rootView, @NonNull Button btnAction,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalysisCoverViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this check gives an explicit
        // error before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so each call adds
        // another copy of them.
        inflater.inflate(R.layout.analysis_cover_view, parent);
        // Binding parent rather than a new root means getRoot yields the caller's own container.
        return bind(parent);
    }

    @NonNull
    public static AnalysisCoverViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. Otherwise id holds the missing view's ID for
            // the message below.
            return new AnalysisCoverViewBinding(rootView, btnAction, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
