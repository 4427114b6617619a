/*
 * Holds typed references to the views of the community_search_result_ai_view layout, which is
 * inflated straight into a caller-supplied parent instead of under a root of its own. The only
 * inflate overload adds the layout's contents to parent and then binds parent itself, so getRoot
 * returns that parent. bind resolves five required children in order and throws a
 * NullPointerException naming the first missing id.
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
import com.evnotra.crazy.views.ReverseLinearLayout;

public final class CommunitySearchResultAiViewBinding implements ViewBinding {
/**
 * A plain View rather than a layout type. bind stores it without a cast, so any container holding
 * the five children can be bound.
 */
@NonNull
private final View rootView;

@NonNull
public final ReverseLinearLayout llyAvatar;

/**
 * Typed as ImageView despite the tv prefix, so only image APIs apply to it.
 */
@NonNull
public final ImageView tvAiTips;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvReference;

@NonNull
public final TextView tvSpace;

private CommunitySearchResultAiViewBinding(@NonNull View rootView,
                                           @NonNull ReverseLinearLayout llyAvatar, @NonNull ImageView tvAiTips,
                                           @NonNull TextView tvContent, @NonNull TextView tvReference, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.llyAvatar = llyAvatar;
    this.tvAiTips = tvAiTips;
    this.tvContent = tvContent;
    this.tvReference = tvReference;
    this.tvSpace = tvSpace;
}

@Override
@NonNull
public View getRoot() {
    return rootView;
}

@NonNull
public static CommunitySearchResultAiViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out leaves id at the failed lookup. For example, a parent lacking tvSpace but
    // holding the rest reports tvSpace.
    missingId:
    {
        id = R.id.llyAvatar;
        ReverseLinearLayout llyAvatar = ViewBindings.findChildViewById(rootView, id);
        if (llyAvatar == null) {
            break missingId;
        }

        id = R.id.tvAiTips;
        ImageView tvAiTips = ViewBindings.findChildViewById(rootView, id);
        if (tvAiTips == null) {
            break missingId;
        }

        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            break missingId;
        }

        id = R.id.tvReference;
        TextView tvReference = ViewBindings.findChildViewById(rootView, id);
        if (tvReference == null) {
            break missingId;
        }

        id = R.id.tvSpace;
        TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
        if (tvSpace == null) {
            break missingId;
        }

        // rootView is passed through uncast, so no ClassCastException can arise at this step.
        return new CommunitySearchResultAiViewBinding(rootView, llyAvatar, tvAiTips, tvContent,
                tvReference, tvSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static CommunitySearchResultAiViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
    // An explicit check despite the NonNull annotation, so a null parent fails here with the
    // message parent instead of inside the inflater.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind then
    // searches parent for them.
    inflater.inflate(R.layout.community_search_result_ai_view, parent);
    return bind(parent);
}
}
