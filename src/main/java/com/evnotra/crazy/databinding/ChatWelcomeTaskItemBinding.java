/*
 * Connects the chat_welcome_task_item layout to a holder of eleven child views under a
 * ConstraintLayout root, among them text views, round container layouts from a library package,
 * and images. inflate loads the layout and passes it to bind. bind finds every child by id and
 * constructs the holder, or throws an exception naming the first missing id. After construction
 * the fields never change, so a holder describes exactly one inflated tree.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

/**
 * <p>
 * 欢迎任务完成情况
 *
 */
public final class ChatWelcomeTaskItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView despite the cb prefix, as are cbSex and cbTemperature. The lookups in bind
     * assign to TextView too, so the layout views for these ids must be TextViews or subclasses of
     * it.
     */
    @NonNull
    public final TextView cbOvulate;

    @NonNull
    public final TextView cbSex;

    @NonNull
    public final TextView cbTemperature;

    /**
     * BZRoundLinearLayout and BZRoundConstraintLayout come from the com.evnotra.lib.utilandview
     * roundview package. bind needs the views with these ids to be of those classes, since the
     * generic lookup result is cast on assignment.
     */
    @NonNull
    public final BZRoundLinearLayout containerLink1;

    @NonNull
    public final BZRoundLinearLayout containerLink2;

    @NonNull
    public final BZRoundConstraintLayout containerTask;

    @NonNull
    public final ImageView ivLink1;

    @NonNull
    public final ImageView ivLink2;

    @NonNull
    public final TextView tvLink1;

    @NonNull
    public final TextView tvLink2;

    @NonNull
    public final TextView tvTaskTitle;

    /**
     * Only bind calls this, after all eleven lookups have returned non-null views.
     */
    private ChatWelcomeTaskItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cbOvulate, @NonNull TextView cbSex, @NonNull TextView cbTemperature,
            @NonNull BZRoundLinearLayout containerLink1, @NonNull BZRoundLinearLayout containerLink2,
            @NonNull BZRoundConstraintLayout containerTask, @NonNull ImageView ivLink1,
            @NonNull ImageView ivLink2, @NonNull TextView tvLink1, @NonNull TextView tvLink2,
            @NonNull TextView tvTaskTitle) {
        this.rootView = rootView;
        this.cbOvulate = cbOvulate;
        this.cbSex = cbSex;
        this.cbTemperature = cbTemperature;
        this.containerLink1 = containerLink1;
        this.containerLink2 = containerLink2;
        this.containerTask = containerTask;
        this.ivLink1 = ivLink1;
        this.ivLink2 = ivLink2;
        this.tvLink1 = tvLink1;
        this.tvLink2 = tvLink2;
        this.tvTaskTitle = tvTaskTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatWelcomeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatWelcomeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent provide layout params without adding the
        // view. The explicit addView below then throws NullPointerException if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.chat_welcome_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatWelcomeTaskItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to report it.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // so an id placed on the root element would not satisfy any of these lookups.
            TextView cbOvulate = ViewBindings.findChildViewById(rootView, R.id.cbOvulate);
            if (cbOvulate == null) {
                id = R.id.cbOvulate;
                break missingId;
            }

            TextView cbSex = ViewBindings.findChildViewById(rootView, R.id.cbSex);
            if (cbSex == null) {
                id = R.id.cbSex;
                break missingId;
            }

            TextView cbTemperature = ViewBindings.findChildViewById(rootView, R.id.cbTemperature);
            if (cbTemperature == null) {
                id = R.id.cbTemperature;
                break missingId;
            }

            BZRoundLinearLayout containerLink1 = ViewBindings.findChildViewById(rootView, R.id.containerLink1);
            if (containerLink1 == null) {
                id = R.id.containerLink1;
                break missingId;
            }

            // Example: with containerLink2 absent, this fifth check fires. containerTask, the link
            // views and tvTaskTitle are not looked up even if some are missing too, and the
            // message names containerLink2.
            BZRoundLinearLayout containerLink2 = ViewBindings.findChildViewById(rootView, R.id.containerLink2);
            if (containerLink2 == null) {
                id = R.id.containerLink2;
                break missingId;
            }

            BZRoundConstraintLayout containerTask = ViewBindings.findChildViewById(rootView, R.id.containerTask);
            if (containerTask == null) {
                id = R.id.containerTask;
                break missingId;
            }

            ImageView ivLink1 = ViewBindings.findChildViewById(rootView, R.id.ivLink1);
            if (ivLink1 == null) {
                id = R.id.ivLink1;
                break missingId;
            }

            ImageView ivLink2 = ViewBindings.findChildViewById(rootView, R.id.ivLink2);
            if (ivLink2 == null) {
                id = R.id.ivLink2;
                break missingId;
            }

            TextView tvLink1 = ViewBindings.findChildViewById(rootView, R.id.tvLink1);
            if (tvLink1 == null) {
                id = R.id.tvLink1;
                break missingId;
            }

            TextView tvLink2 = ViewBindings.findChildViewById(rootView, R.id.tvLink2);
            if (tvLink2 == null) {
                id = R.id.tvLink2;
                break missingId;
            }

            TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, R.id.tvTaskTitle);
            if (tvTaskTitle == null) {
                id = R.id.tvTaskTitle;
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
            // ClassCastException replaces the normal return.
            return new ChatWelcomeTaskItemBinding((ConstraintLayout) rootView, cbOvulate, cbSex,
                    cbTemperature, containerLink1, containerLink2, containerTask, ivLink1, ivLink2,
                    tvLink1, tvLink2, tvTaskTitle);
        }
        // getResourceName gives the package:type/entry form of the id, for example
        // package:id/containerLink2, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
