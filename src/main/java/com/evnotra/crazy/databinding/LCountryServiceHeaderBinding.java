/*
 * Binds the views of the l_country_service_header layout: an AutoScrollADDisplayer, a LinearLayout
 * and two plain views. inflate adds the layout's content to a required parent and binds against
 * that parent, while bind alone accepts any view that contains the four ids. bind checks the ids
 * in a fixed order and throws on the first one missing, so a returned binding never holds a null
 * field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

public final class LCountryServiceHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind; when created by inflate it is the parent ViewGroup itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AutoScrollADDisplayer adDisplayer;

    @NonNull
    public final LinearLayout llEnter;

    @NonNull
    public final View viewLineBottom;

    @NonNull
    public final View viewSpaceEnter;

    private LCountryServiceHeaderBinding(@NonNull View rootView, @NonNull AutoScrollADDisplayer adDisplayer,
                                         @NonNull LinearLayout llEnter, @NonNull View viewLineBottom, @NonNull View viewSpaceEnter) {
        this.rootView = rootView;
        this.adDisplayer = adDisplayer;
        this.llEnter = llEnter;
        this.viewLineBottom = viewLineBottom;
        this.viewSpaceEnter = viewSpaceEnter;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull

    public static LCountryServiceHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the new views become children
        // of parent and are found from there.
        inflater.inflate(R.layout.l_country_service_header, parent);
        return LCountryServiceHeaderBinding.bind(parent);
    }

    @NonNull

    public static LCountryServiceHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Reaching the constructor means all four lookups succeeded; any miss skips straight past
        // it to the error path.
        missingId:
        {
            id = R.id.ad_displayer;
            AutoScrollADDisplayer adDisplayer = ViewBindings.findChildViewById(rootView, id);
            if (adDisplayer == null) {
                break missingId;
            }

            id = R.id.ll_enter;
            LinearLayout llEnter = ViewBindings.findChildViewById(rootView, id);
            if (llEnter == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            id = R.id.view_space_enter;
            View viewSpaceEnter = ViewBindings.findChildViewById(rootView, id);
            if (viewSpaceEnter == null) {
                break missingId;
            }

            return new LCountryServiceHeaderBinding(rootView, adDisplayer, llEnter, viewLineBottom, viewSpaceEnter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
