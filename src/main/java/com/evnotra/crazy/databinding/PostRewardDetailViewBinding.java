/*
 * Gives typed access to the three child views of post_reward_detail_view once its content has been
 * placed into a caller's container. inflate inflates the layout into the given parent and binds
 * that parent, so the holder's root is the container itself. bind may also be called on any view
 * whose descendants carry the three IDs.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PostRewardDetailViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llHeadContainer;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvRewardDetail;

    private PostRewardDetailViewBinding(@NonNull View rootView, @NonNull LinearLayout llHeadContainer,
            @NonNull TextView tvReward, @NonNull TextView tvRewardDetail) {
        this.rootView = rootView;
        this.llHeadContainer = llHeadContainer;
        this.tvReward = tvReward;
        this.tvRewardDetail = tvRewardDetail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PostRewardDetailViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Enforces the non-null contract at run time; without this check a null parent would fail
        // later with a less specific error.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.post_reward_detail_view, parent);
        // bind searches parent, so it depends on the children having been added by the inflate
        // call just before it.
        return bind(parent);
    }

    @NonNull
    public static PostRewardDetailViewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // Lookups run from ll_head_container to tv_reward_detail. If tv_reward is missing, id
        // still holds R.id.tv_reward when the block is left, and that name goes into the message.
        missingId: {
            id = R.id.ll_head_container;
            LinearLayout llHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHeadContainer == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_reward_detail;
            TextView tvRewardDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardDetail == null) {
                break missingId;
            }

            return new PostRewardDetailViewBinding(rootView, llHeadContainer, tvReward, tvRewardDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
