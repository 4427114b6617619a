/*
 * Binds the nine child views of pregnancy_stage_view after inflating that layout into a container
 * the caller owns. inflate adds the layout's children to the parent and then runs bind on that
 * parent, so the holder's root is the container and not a view created here. bind looks up each of
 * the nine IDs in turn. It either returns a holder with every field set or throws, naming the
 * first ID it could not find.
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

public final class PregnancyStageViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivMiddle;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvLabel3;

    @NonNull
    public final TextView tvWeek;

    /**
     * Declared as a plain View, so a view of any class carrying the vAnchor ID satisfies the
     * lookup.
     */
    @NonNull
    public final View vAnchor;

    private PregnancyStageViewBinding(@NonNull View rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivEnd,
            @NonNull ImageView ivMiddle, @NonNull ImageView ivStart, @NonNull TextView tvLabel1,
            @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvWeek, @NonNull View vAnchor) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivEnd = ivEnd;
        this.ivMiddle = ivMiddle;
        this.ivStart = ivStart;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvWeek = tvWeek;
        this.vAnchor = vAnchor;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PregnancyStageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit null check, because the annotation does not stop a null argument at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, the two-argument inflate attaches the content, so binding must
        // target parent afterwards.
        inflater.inflate(R.layout.pregnancy_stage_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PregnancyStageViewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // The order is ivArrow, ivEnd, ivMiddle, ivStart, the three labels, tvWeek, then vAnchor.
        // If tvLabel2 and tvWeek are both absent, the block exits at tvLabel2 and only that name
        // is reported.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivEnd;
            ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = R.id.ivMiddle;
            ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
            if (ivMiddle == null) {
                break missingId;
            }

            id = R.id.ivStart;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tvLabel1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tvLabel2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tvLabel3;
            TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.vAnchor;
            View vAnchor = ViewBindings.findChildViewById(rootView, id);
            if (vAnchor == null) {
                break missingId;
            }

            return new PregnancyStageViewBinding(rootView, ivArrow, ivEnd, ivMiddle, ivStart, tvLabel1, tvLabel2,
                    tvLabel3, tvWeek, vAnchor);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID has no name in
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
