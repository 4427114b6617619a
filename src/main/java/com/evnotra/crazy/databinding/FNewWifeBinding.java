/*
 * Binds the views of the f_new_wife layout, whose root is a ScrollCoordinatorLayout, to typed
 * final fields so callers can reach them without their own id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id, stops
 * at the first one that is absent and throws an exception naming it. Otherwise it passes every
 * view to the private constructor. The instance keeps no other state, and coordinatorLayout is the
 * same object that getRoot returns.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.fragments.ScrollCoordinatorLayout;
import com.evnotra.crazy.fragments.view.IndexTopSearchView;
import com.evnotra.crazy.fragments.view.PregnancyView2;
import com.evnotra.crazy.fragments.view.RecoverView;
import com.evnotra.crazy.views.PreparePregnancyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class FNewWifeBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and it cannot be replaced because the field
     * is final.
     */
    @NonNull
    private final ScrollCoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CircularProgressIndicator blessProgress;

    /**
     * Same object as rootView, because bind casts the root itself instead of searching for a child
     * with this id.
     */
    @NonNull
    public final ScrollCoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout flyChildtemple;

    @NonNull
    public final ImageButton ibWifePost;

    @NonNull
    public final RecoverView llCalNew;

    @NonNull
    public final LinearLayout llRecommendBack;

    @NonNull
    public final IndexTopSearchView llSearchBar;

    @NonNull
    public final ConstraintLayout llWifeBottomBtn;

    @NonNull
    public final PregnancyView2 llWifePregnant;

    @NonNull
    public final NestedScrollView nsvWife;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PreparePregnancyView ppvWifeTop;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TabLayout tlMainTab;

    @NonNull
    public final TextView tvRecommend2;

    @NonNull
    public final TextView tvRecommendBack;

    @NonNull
    public final TextView tvRecommendBackSearch;

    @NonNull
    public final View vPlaceHolder;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * was found; the constructor only stores the references and checks nothing itself.
     */
    private FNewWifeBinding(@NonNull ScrollCoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CircularProgressIndicator blessProgress,
            @NonNull ScrollCoordinatorLayout coordinatorLayout, @NonNull FrameLayout flyChildtemple,
            @NonNull ImageButton ibWifePost, @NonNull RecoverView llCalNew,
            @NonNull LinearLayout llRecommendBack, @NonNull IndexTopSearchView llSearchBar,
            @NonNull ConstraintLayout llWifeBottomBtn, @NonNull PregnancyView2 llWifePregnant,
            @NonNull NestedScrollView nsvWife, @NonNull ViewPager pager,
            @NonNull PreparePregnancyView ppvWifeTop, @NonNull RelativeLayout rlTop,
            @NonNull TabLayout tlMainTab, @NonNull TextView tvRecommend2,
            @NonNull TextView tvRecommendBack, @NonNull TextView tvRecommendBackSearch,
            @NonNull View vPlaceHolder) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.blessProgress = blessProgress;
        this.coordinatorLayout = coordinatorLayout;
        this.flyChildtemple = flyChildtemple;
        this.ibWifePost = ibWifePost;
        this.llCalNew = llCalNew;
        this.llRecommendBack = llRecommendBack;
        this.llSearchBar = llSearchBar;
        this.llWifeBottomBtn = llWifeBottomBtn;
        this.llWifePregnant = llWifePregnant;
        this.nsvWife = nsvWife;
        this.pager = pager;
        this.ppvWifeTop = ppvWifeTop;
        this.rlTop = rlTop;
        this.tlMainTab = tlMainTab;
        this.tvRecommend2 = tvRecommend2;
        this.tvRecommendBack = tvRecommendBack;
        this.tvRecommendBackSearch = tvRecommendBackSearch;
        this.vPlaceHolder = vPlaceHolder;
    }

    @Override
    @NonNull
    public ScrollCoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FNewWifeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FNewWifeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from that
        // parent while leaving it unattached, so attaching is done by addView below.
        View root = inflater.inflate(R.layout.f_new_wife, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the binding either holds every view or is never built. For example, if
     * ib_wife_post and pager were both absent, the lookups stop at ib_wife_post because it comes
     * first, and only that id is named.
     */
    @NonNull
    public static FNewWifeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block ends in a return, so the code after it runs only when a break jumps
        // out after a failed lookup, with id still holding the id that found nothing.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById searches the descendants of rootView and returns null when the id
            // is absent; the result is cast to the declared type, so a view of another type under
            // this id throws ClassCastException.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bless_progress;
            CircularProgressIndicator blessProgress = ViewBindings.findChildViewById(rootView, id);
            if (blessProgress == null) {
                break missingId;
            }

            // No lookup is done here; the root must itself be a ScrollCoordinatorLayout or this
            // cast throws ClassCastException, and id is left unchanged because nothing can be
            // missing.
            ScrollCoordinatorLayout coordinatorLayout = (ScrollCoordinatorLayout) rootView;

            id = R.id.fly_childtemple;
            FrameLayout flyChildtemple = ViewBindings.findChildViewById(rootView, id);
            if (flyChildtemple == null) {
                break missingId;
            }

            id = R.id.ib_wife_post;
            ImageButton ibWifePost = ViewBindings.findChildViewById(rootView, id);
            if (ibWifePost == null) {
                break missingId;
            }

            id = R.id.ll_cal_new;
            RecoverView llCalNew = ViewBindings.findChildViewById(rootView, id);
            if (llCalNew == null) {
                break missingId;
            }

            id = R.id.ll_recommend_back;
            LinearLayout llRecommendBack = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendBack == null) {
                break missingId;
            }

            id = R.id.llSearchBar;
            IndexTopSearchView llSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (llSearchBar == null) {
                break missingId;
            }

            id = R.id.ll_wife_bottom_btn;
            ConstraintLayout llWifeBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (llWifeBottomBtn == null) {
                break missingId;
            }

            id = R.id.ll_wife_pregnant;
            PregnancyView2 llWifePregnant = ViewBindings.findChildViewById(rootView, id);
            if (llWifePregnant == null) {
                break missingId;
            }

            id = R.id.nsv_wife;
            NestedScrollView nsvWife = ViewBindings.findChildViewById(rootView, id);
            if (nsvWife == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.ppv_wife_top;
            PreparePregnancyView ppvWifeTop = ViewBindings.findChildViewById(rootView, id);
            if (ppvWifeTop == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tlMainTab;
            TabLayout tlMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tlMainTab == null) {
                break missingId;
            }

            id = R.id.tv_recommend2;
            TextView tvRecommend2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend2 == null) {
                break missingId;
            }

            id = R.id.tv_recommend_back;
            TextView tvRecommendBack = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendBack == null) {
                break missingId;
            }

            id = R.id.tv_recommend_back_search;
            TextView tvRecommendBackSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendBackSearch == null) {
                break missingId;
            }

            // Declared as plain View, so a view of any type with this id is accepted.
            id = R.id.vPlaceHolder;
            View vPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (vPlaceHolder == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded; the root is cast again for the
            // rootView argument, giving the same object that was used for coordinatorLayout.
            return new FNewWifeBinding((ScrollCoordinatorLayout) rootView, appBarLayout,
                    blessProgress, coordinatorLayout, flyChildtemple, ibWifePost, llCalNew,
                    llRecommendBack, llSearchBar, llWifeBottomBtn, llWifePregnant, nsvWife, pager,
                    ppvWifeTop, rlTop, tlMainTab, tvRecommend2, tvRecommendBack,
                    tvRecommendBackSearch, vPlaceHolder);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing pager
        // yields a message ending in id/pager.
        String missingId = rootView.getResources().getResourceName(id);
        // This exception also propagates out of both inflate overloads, so a layout missing a view
        // fails at inflation time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
