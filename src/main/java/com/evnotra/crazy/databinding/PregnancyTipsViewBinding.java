/*
 * Collects the thirteen child views of pregnancy_tips_view, including two custom view types, after
 * the layout has been inflated into a caller's container. inflate places the children into parent
 * and then passes parent to bind, so the holder's root is that container. bind fetches each ID in
 * a fixed order, keeping the latest ID in a shared local, and builds the holder only when all
 * thirteen are present. Otherwise it throws with the resource name of the first view it could not
 * find. The generic lookup result is cast on assignment, so a view with the right ID but the wrong
 * class fails with ClassCastException instead.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.welneza.view.LightingAnimationView;

public final class PregnancyTipsViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flBottom;

    /**
     * The lookup confirms only that a view with this ID exists and can be cast to this class.
     */
    @NonNull
    public final LightingAnimationView lightingAnimView;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvDailyTips;

    @NonNull
    public final TextView tvDayLabel;

    @NonNull
    public final TextView tvEllipsis;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvMiddle;

    /**
     * Typed as BZRoundTextView rather than TextView, so the view carrying tvWeekChange must be
     * that class or a subclass.
     */
    @NonNull
    public final BZRoundTextView tvWeekChange;

    @NonNull
    public final TextView tvWeekDay;

    /**
     * Plain View type, so a view of any class with the vDiver ID is accepted.
     */
    @NonNull
    public final View vDiver;

    private PregnancyTipsViewBinding(@NonNull View rootView, @NonNull FrameLayout flBottom,
            @NonNull LightingAnimationView lightingAnimView, @NonNull LinearLayout llMain, @NonNull LinearLayout llTop,
            @NonNull TextView tvDailyTips, @NonNull TextView tvDayLabel, @NonNull TextView tvEllipsis,
            @NonNull TextView tvHeight, @NonNull TextView tvLow, @NonNull TextView tvMiddle,
            @NonNull BZRoundTextView tvWeekChange, @NonNull TextView tvWeekDay, @NonNull View vDiver) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.lightingAnimView = lightingAnimView;
        this.llMain = llMain;
        this.llTop = llTop;
        this.tvDailyTips = tvDailyTips;
        this.tvDayLabel = tvDayLabel;
        this.tvEllipsis = tvEllipsis;
        this.tvHeight = tvHeight;
        this.tvLow = tvLow;
        this.tvMiddle = tvMiddle;
        this.tvWeekChange = tvWeekChange;
        this.tvWeekDay = tvWeekDay;
        this.vDiver = vDiver;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PregnancyTipsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Makes a null parent fail at once with the message parent, since the annotation is not
        // enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // This call attaches the children to parent and bind then searches parent, so the two
        // steps must stay in this order.
        inflater.inflate(R.layout.pregnancy_tips_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PregnancyTipsViewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // For example, if only tvHeight is missing, the seven lookups before it succeed, id is
        // R.id.tvHeight when the block breaks, and the message names it.
        missingId: {
            id = R.id.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.lightingAnimView;
            LightingAnimationView lightingAnimView = ViewBindings.findChildViewById(rootView, id);
            if (lightingAnimView == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tvDailyTips;
            TextView tvDailyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyTips == null) {
                break missingId;
            }

            id = R.id.tvDayLabel;
            TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDayLabel == null) {
                break missingId;
            }

            id = R.id.tvEllipsis;
            TextView tvEllipsis = ViewBindings.findChildViewById(rootView, id);
            if (tvEllipsis == null) {
                break missingId;
            }

            id = R.id.tvHeight;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tvLow;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tvMiddle;
            TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddle == null) {
                break missingId;
            }

            id = R.id.tvWeekChange;
            BZRoundTextView tvWeekChange = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekChange == null) {
                break missingId;
            }

            id = R.id.tvWeekDay;
            TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDay == null) {
                break missingId;
            }

            id = R.id.vDiver;
            View vDiver = ViewBindings.findChildViewById(rootView, id);
            if (vDiver == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Several share the
            // TextView type, so swapping two of them would still compile while binding the wrong
            // views.
            return new PregnancyTipsViewBinding(rootView, flBottom, lightingAnimView, llMain, llTop, tvDailyTips,
                    tvDayLabel, tvEllipsis, tvHeight, tvLow, tvMiddle, tvWeekChange, tvWeekDay, vDiver);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
