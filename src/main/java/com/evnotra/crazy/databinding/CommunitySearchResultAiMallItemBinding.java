/*
 * Holds typed references to the picture, name and price views of one
 * community_search_result_ai_mall_item layout, whose root must be a BZRoundConstraintLayout. Both
 * inflate overloads create the layout and hand its root to bind. bind finds the three children in
 * order and either returns an instance or throws a NullPointerException naming the first missing
 * id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommunitySearchResultAiMallItemBinding implements ViewBinding {
/**
 * Returned unchanged by getRoot; it is the same view passed to bind, cast to
 * BZRoundConstraintLayout.
 */
@NonNull
private final BZRoundConstraintLayout rootView;

@NonNull
public final RoundedImageView ivPic;

@NonNull
public final TextView tvItemName;

@NonNull
public final TextView tvItemPrice;

private CommunitySearchResultAiMallItemBinding(@NonNull BZRoundConstraintLayout rootView,
                                               @NonNull RoundedImageView ivPic, @NonNull TextView tvItemName, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
}

@Override
@NonNull
public BZRoundConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static CommunitySearchResultAiMallItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out with id naming that view, so if ivPic and tvItemPrice are both
    // absent, the message reports only ivPic.
    missingId:
    {
        id = R.id.ivPic;
        RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
            break missingId;
        }

        id = R.id.tvItemName;
        TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
        if (tvItemName == null) {
            break missingId;
        }

        id = R.id.tvItemPrice;
        TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvItemPrice == null) {
            break missingId;
        }

        // The cast fails with ClassCastException when the bound view is not a
        // BZRoundConstraintLayout.
        return new CommunitySearchResultAiMallItemBinding((BZRoundConstraintLayout) rootView, ivPic,
                tvItemName, tvItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static CommunitySearchResultAiMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static CommunitySearchResultAiMallItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.community_search_result_ai_mall_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
