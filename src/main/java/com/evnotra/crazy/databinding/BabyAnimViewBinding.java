/*
 * Holds typed references to the four child views of the baby_anim_view layout and builds them by
 * ID lookup. inflate places the layout's views directly inside the given parent and then binds
 * that same parent, so the parent acts as the root. bind looks the IDs up in a fixed order and
 * stops at the first one it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class BabyAnimViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBaby;

    @NonNull
    public final ImageView ivBabyBg;

    @NonNull
    public final TextView tvBorn;

    @NonNull
    public final View vFrame;

    private BabyAnimViewBinding(@NonNull View rootView, @NonNull ImageView ivBaby,
            @NonNull ImageView ivBabyBg, @NonNull TextView tvBorn, @NonNull View vFrame) {
        this.rootView = rootView;
        this.ivBaby = ivBaby;
        this.ivBabyBg = ivBabyBg;
        this.tvBorn = tvBorn;
        this.vFrame = vFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyAnimViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the layout is inflated straight into it and then searched
        // as the root, so null is rejected before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the new views to parent, which is why parent, not the
        // returned view, is passed to bind.
        inflater.inflate(R.layout.baby_anim_view, parent);
        return bind(parent);
    }

    @NonNull
    public static BabyAnimViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the constructor, while id keeps
        // the last ID tried; for example, if ivBaby is found but ivBabyBg is not, id is
        // R.id.ivBabyBg when the error is built.
        missingId: {
            id = R.id.ivBaby;
            ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
            if (ivBaby == null) {
                break missingId;
            }

            id = R.id.ivBabyBg;
            ImageView ivBabyBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBabyBg == null) {
                break missingId;
            }

            id = R.id.tvBorn;
            TextView tvBorn = ViewBindings.findChildViewById(rootView, id);
            if (tvBorn == null) {
                break missingId;
            }

            id = R.id.vFrame;
            View vFrame = ViewBindings.findChildViewById(rootView, id);
            if (vFrame == null) {
                break missingId;
            }

            return new BabyAnimViewBinding(rootView, ivBaby, ivBabyBg, tvBorn, vFrame);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
