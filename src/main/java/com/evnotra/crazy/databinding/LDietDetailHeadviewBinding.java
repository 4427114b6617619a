/*
 * Binds the l_diet_detail_headview layout, a LinearLayout root with an ImageButton, an ImageView
 * and two TextViews. inflate builds the view tree, optionally adds it to a parent, and hands the
 * root to bind; bind finds the four children in a fixed order, casts the root, and either returns
 * a fully populated binding or throws naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LDietDetailHeadviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBuy;

    @NonNull
    public final ImageView ivHeadBg;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so each instance comes from bind with all four children found.
     */
    private LDietDetailHeadviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBuy,
                                       @NonNull ImageView ivHeadBg, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ibBuy = ibBuy;
        this.ivHeadBg = ivHeadBg;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static LDietDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent; the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static LDietDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent, if given, only supplies layout parameters here; attachToParent controls the
        // explicit addView that follows.
        View root = inflater.inflate(R.layout.l_diet_detail_headview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static LDietDetailHeadviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup share the single throw below; with all four
        // found, the constructor returns first.
        missingId:
        {
            id = R.id.ib_buy;
            ImageButton ibBuy = ViewBindings.findChildViewById(rootView, id);
            if (ibBuy == null) {
                break missingId;
            }

            id = R.id.iv_head_bg;
            ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBg == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LDietDetailHeadviewBinding((LinearLayout) rootView, ibBuy, ivHeadBg, tvSubTitle, tvTitle);
        }
        // If only tv_sub_title is missing, id is R.id.tv_sub_title and the exception message
        // carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
