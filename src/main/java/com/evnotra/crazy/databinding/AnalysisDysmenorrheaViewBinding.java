/*
 * Holds typed references to the six TextViews of the analysis_dysmenorrhea_view layout, rooted at
 * a LinearLayout. The inflate overloads build the tree, optionally add it to a parent, and pass
 * the root to bind. bind resolves each TextView by ID and returns a complete binding, or throws
 * naming the first ID it cannot find. getRoot returns that LinearLayout for the caller to display.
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

public final class AnalysisDysmenorrheaViewBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so binding a tree with another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHeavyPercent;

    @NonNull
    public final TextView tvLightPercent;

    @NonNull
    public final TextView tvMediumPercent;

    @NonNull
    public final TextView tvSelectHeavy;

    @NonNull
    public final TextView tvSelectLight;

    @NonNull
    public final TextView tvSelectMedium;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private AnalysisDysmenorrheaViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvHeavyPercent, @NonNull TextView tvLightPercent,
            @NonNull TextView tvMediumPercent, @NonNull TextView tvSelectHeavy,
            @NonNull TextView tvSelectLight, @NonNull TextView tvSelectMedium) {
        this.rootView = rootView;
        this.tvHeavyPercent = tvHeavyPercent;
        this.tvLightPercent = tvLightPercent;
        this.tvMediumPercent = tvMediumPercent;
        this.tvSelectHeavy = tvSelectHeavy;
        this.tvSelectLight = tvSelectLight;
        this.tvSelectMedium = tvSelectMedium;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalysisDysmenorrheaViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached and carries no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalysisDysmenorrheaViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. parent only provides layout
        // params, and attachment happens below.
        View root = inflater.inflate(R.layout.analysis_dysmenorrhea_view, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static AnalysisDysmenorrheaViewBinding bind(@NonNull View rootView) {
        // id keeps the ID being looked up, so the exit path can report which view was absent.
        int id;
        missingId: {
            id = R.id.tvHeavyPercent;
            // Searches rootView's descendants. Of the six IDs, the first one absent in this order
            // is the one reported; for example, if both tvLightPercent and tvSelectMedium are
            // missing, tvLightPercent is named.
            TextView tvHeavyPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvHeavyPercent == null) {
                break missingId;
            }

            id = R.id.tvLightPercent;
            TextView tvLightPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvLightPercent == null) {
                break missingId;
            }

            id = R.id.tvMediumPercent;
            TextView tvMediumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvMediumPercent == null) {
                break missingId;
            }

            id = R.id.tvSelectHeavy;
            TextView tvSelectHeavy = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectHeavy == null) {
                break missingId;
            }

            id = R.id.tvSelectLight;
            TextView tvSelectLight = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLight == null) {
                break missingId;
            }

            id = R.id.tvSelectMedium;
            TextView tvSelectMedium = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectMedium == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new AnalysisDysmenorrheaViewBinding((LinearLayout) rootView, tvHeavyPercent, tvLightPercent,
                    tvMediumPercent, tvSelectHeavy, tvSelectLight, tvSelectMedium);
        }
        // Resolves the numeric ID to its resource name, so the message identifies the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
