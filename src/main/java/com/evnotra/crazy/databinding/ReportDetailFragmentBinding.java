/*
 * Binds the report_detail_fragment layout: a FrameLayout root holding a ScrollView, a
 * ReportDetailView, a ViewPager with a CirclePageIndicator, a RecyclerView, a LinearLayout and a
 * TitleBarView. inflate builds the tree and passes its root to bind. bind looks up the seven
 * children in the alphabetical order of their field names. That order matters only for which id is
 * reported when something is missing. A returned binding has every field set, and getRoot returns
 * the FrameLayout for the caller to place.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.pregnantcheckreport.detail.ReportDetailView;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.CirclePageIndicator;

/**
 * Fields are final and assigned once, and instances exist only after bind has found every view.
 */
public final class ReportDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CirclePageIndicator cpi1;
    @NonNull
    public final LinearLayout llOtherReport;
    @NonNull
    public final ReportDetailView rdvDetail;
    @NonNull
    public final RecyclerView rvOther;
    @NonNull
    public final ScrollView svMain;
    @NonNull
    public final TitleBarView tbvTitleBar;
    @NonNull
    public final ViewPager vpImgs;

    private ReportDetailFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CirclePageIndicator cpi1, @NonNull LinearLayout llOtherReport,
            @NonNull ReportDetailView rdvDetail, @NonNull RecyclerView rvOther,
            @NonNull ScrollView svMain, @NonNull TitleBarView tbvTitleBar, @NonNull ViewPager vpImgs) {
        this.rootView = rootView;
        this.cpi1 = cpi1;
        this.llOtherReport = llOtherReport;
        this.rdvDetail = rdvDetail;
        this.rvOther = rvOther;
        this.svMain = svMain;
        this.tbvTitleBar = tbvTitleBar;
        this.vpImgs = vpImgs;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent's layout params while
        // keeping it out of the hierarchy, so the inflater returns the layout root rather than
        // parent and bind sees the right tree.
        View root = inflater.inflate(R.layout.report_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDetailFragmentBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Because the checks stop at the first null, only one missing id is reported even when
        // several are absent; restoring that view can reveal the next missing one on a later run.
        missingId: {
            id = R.id.cpi1;
            CirclePageIndicator cpi1 = ViewBindings.findChildViewById(rootView, id);
            if (cpi1 == null) {
                break missingId;
            }

            id = R.id.llOtherReport;
            LinearLayout llOtherReport = ViewBindings.findChildViewById(rootView, id);
            if (llOtherReport == null) {
                break missingId;
            }

            id = R.id.rdvDetail;
            ReportDetailView rdvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rdvDetail == null) {
                break missingId;
            }

            id = R.id.rvOther;
            RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
            if (rvOther == null) {
                break missingId;
            }

            id = R.id.svMain;
            ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.tbvTitleBar;
            TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tbvTitleBar == null) {
                break missingId;
            }

            id = R.id.vpImgs;
            ViewPager vpImgs = ViewBindings.findChildViewById(rootView, id);
            if (vpImgs == null) {
                break missingId;
            }

            // The FrameLayout cast holds only if the layout root is a FrameLayout; otherwise
            // ClassCastException is thrown here, after all lookups have passed.
            return new ReportDetailFragmentBinding((FrameLayout) rootView, cpi1, llOtherReport,
                    rdvDetail, rvOther, svMain, tbvTitleBar, vpImgs);
        }
        // With cpi1 and llOtherReport found but rdvDetail missing, id was last set to
        // R.id.rdvDetail, so getResourceName yields its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
