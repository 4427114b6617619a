/*
 * Binds the l_country_service_header_enter layout, whose root is a LinearLayout holding an
 * ImageView and a TextView. The one-argument inflate delegates with no parent; the three-argument
 * form inflates, optionally adds the root to parent, and then calls bind, which looks up both
 * children and casts the root. A missing child ends in an exception naming its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LCountryServiceHeaderEnterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvTxt;

    private LCountryServiceHeaderEnterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
                                              @NonNull TextView tvTxt) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvTxt = tvTxt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static LCountryServiceHeaderEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static LCountryServiceHeaderEnterBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use parent for the root's layout
        // parameters while leaving the add to the next step.
        View root = inflater.inflate(R.layout.l_country_service_header_enter, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static LCountryServiceHeaderEnterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_txt;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; another root type would throw
            // ClassCastException here.
            return new LCountryServiceHeaderEnterBinding((LinearLayout) rootView, ivPic, tvTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
