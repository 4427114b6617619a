/*
 * Binds the feed_h5_item_placement layout, whose only bound view is its RelativeLayout root,
 * exposed both through getRoot and as nativeOuterView. There are no child lookups, so bind cannot
 * fail over a missing id; it only rejects a null root and casts it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class FeedH5ItemPlacementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout nativeOuterView;

    private FeedH5ItemPlacementBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout nativeOuterView) {
        this.rootView = rootView;
        this.nativeOuterView = nativeOuterView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedH5ItemPlacementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedH5ItemPlacementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feed_h5_item_placement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedH5ItemPlacementBinding bind(@NonNull View rootView) {
        // The explicit check is needed because @NonNull is not enforced at runtime; the message
        // names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // nativeOuterView and rootView are the same object, and a root of any other type throws
        // ClassCastException here.
        RelativeLayout nativeOuterView = (RelativeLayout) rootView;

        return new FeedH5ItemPlacementBinding((RelativeLayout) rootView, nativeOuterView);
    }
}
