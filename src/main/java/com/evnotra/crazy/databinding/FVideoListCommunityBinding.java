/*
 * Binds the f_video_list_community layout, a LinearLayout root holding an LRecyclerView, so
 * callers get the list without their own lookup. Both inflate overloads end in bind, which either
 * returns a binding with the list set or throws an exception naming the list's id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FVideoListCommunityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LRecyclerView lrvVideoListCommunity;

    private FVideoListCommunityBinding(@NonNull LinearLayout rootView,
            @NonNull LRecyclerView lrvVideoListCommunity) {
        this.rootView = rootView;
        this.lrvVideoListCommunity = lrvVideoListCommunity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FVideoListCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FVideoListCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets that parent's layout params;
        // a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.f_video_list_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FVideoListCommunityBinding bind(@NonNull View rootView) {
        // The id is recorded first, so a missing view can be reported by name.
        int id;
        // With a single lookup, only one id can be reported: a missing list gives a message ending
        // in id/lrv_video_list_community.
        missingId: {
            id = R.id.lrv_video_list_community;
            LRecyclerView lrvVideoListCommunity = ViewBindings.findChildViewById(rootView, id);
            if (lrvVideoListCommunity == null) {
                break missingId;
            }

            // Casting the root means the layout must be rooted in a LinearLayout, or this throws
            // ClassCastException.
            return new FVideoListCommunityBinding((LinearLayout) rootView, lrvVideoListCommunity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
