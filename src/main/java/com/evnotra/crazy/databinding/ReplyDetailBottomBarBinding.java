/*
 * Binds the reply-detail bottom bar, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate requires that parent, inflates the layout
 * into it and then calls bind on the parent, so the binding's root is the parent and every lookup
 * searches beneath it. bind checks eleven children in declaration order, including the Barrier and
 * Group constraint helpers alongside ordinary views. It builds the binding only when all were
 * found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.MoodListView;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView2;

/**
 * 回复详情底部条.
 */
public final class ReplyDetailBottomBarBinding implements ViewBinding {
    /**
     * Typed as plain View rather than a layout class, because bind receives whatever parent the
     * views were inflated into and keeps it uncast.
     */
    @NonNull
    private final View rootView;

    /**
     * Barrier and Group are ConstraintLayout helpers held as views; they must be found like any
     * other child or bind fails.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final EditText etReply;
    @NonNull
    public final Group groupMood;
    @NonNull
    public final SupportNineImageSelectView2 imgSelect;
    @NonNull
    public final ImageView ivMoodBig;
    @NonNull
    public final View line;
    @NonNull
    public final MoodListView moodListView;
    @NonNull
    public final TextView tvMoodBig;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewPadding;
    @NonNull
    public final View viewPadding2;

    private ReplyDetailBottomBarBinding(@NonNull View rootView,
            @NonNull Barrier barrier, @NonNull EditText etReply,
            @NonNull Group groupMood,
            @NonNull SupportNineImageSelectView2 imgSelect, @NonNull ImageView ivMoodBig,
            @NonNull View line, @NonNull MoodListView moodListView, @NonNull TextView tvMoodBig,
            @NonNull View viewBg, @NonNull View viewPadding, @NonNull View viewPadding2) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.etReply = etReply;
        this.groupMood = groupMood;
        this.imgSelect = imgSelect;
        this.ivMoodBig = ivMoodBig;
        this.line = line;
        this.moodListView = moodListView;
        this.tvMoodBig = tvMoodBig;
        this.viewBg = viewBg;
        this.viewPadding = viewPadding;
        this.viewPadding2 = viewPadding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked by hand because the annotation is not enforced at run time, so a null parent is
        // reported by name before any inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; its return value is not
        // kept because the views are looked up from parent next.
        inflater.inflate(R.layout.reply_detail_bottom_bar, parent);
        // Binding parent rather than an inflated root means the lookups search all of parent's
        // children, so they also cover views that parent held before this call.
        return bind(parent);
    }

    @NonNull
    public static ReplyDetailBottomBarBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.etReply;
            EditText etReply = ViewBindings.findChildViewById(rootView, id);
            if (etReply == null) {
                break missingId;
            }

            id = R.id.groupMood;
            Group groupMood = ViewBindings.findChildViewById(rootView, id);
            if (groupMood == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            SupportNineImageSelectView2 imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.ivMoodBig;
            ImageView ivMoodBig = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodBig == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.moodListView;
            MoodListView moodListView = ViewBindings.findChildViewById(rootView, id);
            if (moodListView == null) {
                break missingId;
            }

            id = R.id.tvMoodBig;
            TextView tvMoodBig = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodBig == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewPadding;
            View viewPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewPadding == null) {
                break missingId;
            }

            id = R.id.viewPadding2;
            View viewPadding2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPadding2 == null) {
                break missingId;
            }

            // rootView is passed uncast, so any view type is accepted as the root here, unlike the
            // bindings whose root is a fixed layout class.
            return new ReplyDetailBottomBarBinding(rootView, barrier, etReply, groupMood,
                    imgSelect, ivMoodBig, line, moodListView, tvMoodBig, viewBg, viewPadding,
                    viewPadding2);
        }
        // id holds the last id assigned: with barrier and etReply present and groupMood absent,
        // the break comes right after id was set to R.id.groupMood, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
