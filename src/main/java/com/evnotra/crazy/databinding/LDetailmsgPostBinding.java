/*
 * Binds the l_detailmsg_post layout, a RelativeLayout root holding a FlowLayout, a nested
 * RelativeLayout and three TextViews. inflate builds the layout from resources, optionally
 * attaches it to a parent, and hands the root to bind; bind can also wrap a root inflated
 * elsewhere. The root itself is exposed twice, as getRoot and as RelativeLayout1, and the five
 * children are looked up by id in order, stopping at the first absent one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FlowLayout;

public final class LDetailmsgPostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind fills it from the root rather than from a child lookup.
     */
    @NonNull
    public final RelativeLayout RelativeLayout1;

    @NonNull
    public final FlowLayout flTags;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUser;

    private LDetailmsgPostBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelativeLayout1,
                                  @NonNull FlowLayout flTags, @NonNull RelativeLayout rlTop, @NonNull TextView tvTime,
                                  @NonNull TextView tvTitle, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.RelativeLayout1 = RelativeLayout1;
        this.flTags = flTags;
        this.rlTop = rlTop;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUser = tvUser;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static LDetailmsgPostBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent-derived layout parameters and is
        // left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static LDetailmsgPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.l_detailmsg_post, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static LDetailmsgPostBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when every child exists.
        RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.fl_tags;
            FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
            if (flTags == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUser;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            return new LDetailmsgPostBinding((RelativeLayout) rootView, RelativeLayout1, flTags, rlTop, tvTime,
                    tvTitle, tvUser);
        }
        // id holds whichever lookup failed, e.g. R.id.rl_top when the FlowLayout was found but the
        // nested RelativeLayout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
