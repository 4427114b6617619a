/*
 * Binds the baby_change_view layout to typed fields: a ChangeNodeView, a cover image and two text
 * views for height and weight. inflate adds the layout's views into the caller's parent and then
 * binds that parent as the root. bind finds each required child by ID in a fixed order and throws
 * on the first one that is absent.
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
import com.evnotra.crazy.ui.motherbabychange.view.ChangeNodeView;

public final class BabyChangeViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ChangeNodeView cnv1;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvBabyHeight;

    @NonNull
    public final TextView tvBabyWeight;

    private BabyChangeViewBinding(@NonNull View rootView, @NonNull ChangeNodeView cnv1,
            @NonNull ImageView ivCover, @NonNull TextView tvBabyHeight,
            @NonNull TextView tvBabyWeight) {
        this.rootView = rootView;
        this.cnv1 = cnv1;
        this.ivCover = ivCover;
        this.tvBabyHeight = tvBabyHeight;
        this.tvBabyWeight = tvBabyWeight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyChangeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent must be non-null because it receives the inflated views and is then used as
        // the root for the lookups.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching during inflation puts the views inside parent, so bind(parent) can find them
        // as its descendants.
        inflater.inflate(R.layout.baby_change_view, parent);
        return bind(parent);
    }

    @NonNull
    public static BabyChangeViewBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it holds exactly the ID that was
        // not found, for example R.id.tvBabyHeight when cnv1 and ivCover were found.
        missingId: {
            id = R.id.cnv1;
            ChangeNodeView cnv1 = ViewBindings.findChildViewById(rootView, id);
            if (cnv1 == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvBabyHeight;
            TextView tvBabyHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvBabyHeight == null) {
                break missingId;
            }

            id = R.id.tvBabyWeight;
            TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvBabyWeight == null) {
                break missingId;
            }

            // This constructor call runs only when all four lookups succeeded, so every public
            // field is non-null.
            return new BabyChangeViewBinding(rootView, cnv1, ivCover, tvBabyHeight, tvBabyWeight);
        }
        // Reached only through a break; the resource name makes the failure message readable
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
