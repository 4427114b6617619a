/*
 * Binds the l_detailmsg_reply layout: a RelativeLayout root holding two Buttons, an ImageView, a
 * CircleImageView, three nested RelativeLayouts and six TextViews, thirteen children in all.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind; bind
 * looks up the thirteen ids in a fixed order, casts the root, and either returns a binding whose
 * fields are all non-null or throws naming the first id that was not found. The fields are final,
 * so a binding always refers to the views present when it was created.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class LDetailmsgReplyBinding implements ViewBinding {
    /**
     * The root passed to bind, typed as RelativeLayout by the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGoFloor;

    @NonNull
    public final Button btnReply;

    @NonNull
    public final ImageView ivHavepic;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final RelativeLayout rlReply;

    @NonNull
    public final RelativeLayout rlReplyQuot;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvQuto;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvReplyQuoteContent;

    @NonNull
    public final TextView tvReplyQuoteUsername;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUser;

    /**
     * Private so instances come only from bind, which guarantees every argument is non-null.
     */
    private LDetailmsgReplyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoFloor,
                                   @NonNull Button btnReply, @NonNull ImageView ivHavepic, @NonNull CircleImageView ivHead,
                                   @NonNull RelativeLayout rlReply, @NonNull RelativeLayout rlReplyQuot,
                                   @NonNull RelativeLayout rlTop, @NonNull TextView tvQuto, @NonNull TextView tvReply,
                                   @NonNull TextView tvReplyQuoteContent, @NonNull TextView tvReplyQuoteUsername,
                                   @NonNull TextView tvTime, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.btnGoFloor = btnGoFloor;
        this.btnReply = btnReply;
        this.ivHavepic = ivHavepic;
        this.ivHead = ivHead;
        this.rlReply = rlReply;
        this.rlReplyQuot = rlReplyQuot;
        this.rlTop = rlTop;
        this.tvQuto = tvQuto;
        this.tvReply = tvReply;
        this.tvReplyQuoteContent = tvReplyQuoteContent;
        this.tvReplyQuoteUsername = tvReplyQuoteUsername;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
    }

    /**
     * Returns the RelativeLayout root rather than View, narrowing the ViewBinding return type.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static LDetailmsgReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static LDetailmsgReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent, when given, supplies layout parameters for the root; attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.l_detailmsg_reply, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static LDetailmsgReplyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Thirteen lookups share this block; the first one returning null breaks out, so later ids
        // are not searched at all.
        missingId:
        {
            id = R.id.btn_go_floor;
            // findChildViewById is generic, so each result is cast to the local's type on
            // assignment; a view of another class under that id throws ClassCastException instead
            // of breaking out.
            Button btnGoFloor = ViewBindings.findChildViewById(rootView, id);
            if (btnGoFloor == null) {
                break missingId;
            }

            id = R.id.btnReply;
            Button btnReply = ViewBindings.findChildViewById(rootView, id);
            if (btnReply == null) {
                break missingId;
            }

            id = R.id.iv_havepic;
            ImageView ivHavepic = ViewBindings.findChildViewById(rootView, id);
            if (ivHavepic == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.rl_reply;
            RelativeLayout rlReply = ViewBindings.findChildViewById(rootView, id);
            if (rlReply == null) {
                break missingId;
            }

            id = R.id.rl_reply_quot;
            RelativeLayout rlReplyQuot = ViewBindings.findChildViewById(rootView, id);
            if (rlReplyQuot == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            // tvQuto and tv_reply_quote_content are separate ids, so both must exist for bind to
            // succeed.
            id = R.id.tvQuto;
            TextView tvQuto = ViewBindings.findChildViewById(rootView, id);
            if (tvQuto == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tv_reply_quote_content;
            TextView tvReplyQuoteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyQuoteContent == null) {
                break missingId;
            }

            id = R.id.tv_reply_quote_username;
            TextView tvReplyQuoteUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyQuoteUsername == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUser;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups succeed, so a missing
            // child is reported before a wrong root type.
            return new LDetailmsgReplyBinding((RelativeLayout) rootView, btnGoFloor, btnReply, ivHavepic, ivHead,
                    rlReply, rlReplyQuot, rlTop, tvQuto, tvReply, tvReplyQuoteContent, tvReplyQuoteUsername, tvTime,
                    tvUser);
        }
        // For example, if the quote content TextView is absent, id is R.id.tv_reply_quote_content
        // and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
