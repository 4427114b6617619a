/*
 * Binds the calendar_activity layout: bind resolves twenty-two required child views by id beneath
 * a RelativeLayout root and fails on the first one that is absent. The inflate overloads build the
 * tree from the layout resource and then hand its root to bind, so both paths give the same
 * checks. The object stores only final references set once in the private constructor. Most fields
 * use the app's own calendar widgets from the ui.calendar package, alongside a RecordTrackView, a
 * WeekBar from com.necer.view, and standard framework and androidx views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.calendar.CalendarDateLineView;
import com.evnotra.crazy.ui.calendar.CalendarOtherView;
import com.evnotra.crazy.ui.calendar.CalendarOvulationView;
import com.evnotra.crazy.ui.calendar.CalendarPregnancyView;
import com.evnotra.crazy.ui.calendar.CalendarRemarkView;
import com.evnotra.crazy.ui.calendar.CalendarView;
import com.evnotra.crazy.ui.calendar.VerticalDrawerLayout;
import com.evnotra.crazy.ui.calendar.recordtrack.RecordTrackView;
import com.necer.view.WeekBar;

public final class CalendarActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which declares the RelativeLayout type so callers
     * need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the app's CalendarView from ui.calendar, not android.widget.CalendarView. The import
     * decides which class the lookup in bind expects under R.id.calendar.
     */
    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final CalendarOtherView calendarOtherView;

    @NonNull
    public final CalendarOvulationView calendarOvulationView;

    @NonNull
    public final CalendarPregnancyView calendarPregnancyView;

    @NonNull
    public final CalendarDateLineView dateLineView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivQuery;

    @NonNull
    public final ImageView ivToday;

    @NonNull
    public final RadioButton rbFlowOther;

    @NonNull
    public final RadioButton rbFlowOvulation;

    @NonNull
    public final RadioButton rbOther;

    @NonNull
    public final RadioButton rbOvulation;

    /**
     * A CalendarRemarkView bound from R.id.remarkView; like the other calendar widgets it must be
     * present, or bind throws.
     */
    @NonNull
    public final CalendarRemarkView remarkView;

    @NonNull
    public final RadioGroup rgFlowTab;

    @NonNull
    public final RadioGroup rgTab;

    /**
     * A RelativeLayout inside the tree, separate from rootView even though both have the same
     * type.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Bound from R.id.rtv1 as the RecordTrackView type from the ui.calendar.recordtrack package.
     */
    @NonNull
    public final RecordTrackView rtv1;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final VerticalDrawerLayout verticalDrawerLayout;

    /**
     * The only field typed from the com.necer.view library; the layout must place a WeekBar under
     * R.id.weekBar.
     */
    @NonNull
    public final WeekBar weekBar;

    /**
     * The parameter order must match the argument order in bind's return statement. Several
     * parameters share a type: three ImageViews, four RadioButtons, two RadioGroups and two
     * TextViews. A swapped pair would still compile but would bind the wrong view to a field.
     */
    private CalendarActivityBinding(@NonNull RelativeLayout rootView, @NonNull CalendarView calendar,
            @NonNull CalendarOtherView calendarOtherView, @NonNull CalendarOvulationView calendarOvulationView,
            @NonNull CalendarPregnancyView calendarPregnancyView, @NonNull CalendarDateLineView dateLineView,
            @NonNull ImageView ivBack, @NonNull ImageView ivQuery, @NonNull ImageView ivToday,
            @NonNull RadioButton rbFlowOther, @NonNull RadioButton rbFlowOvulation,
            @NonNull RadioButton rbOther, @NonNull RadioButton rbOvulation,
            @NonNull CalendarRemarkView remarkView, @NonNull RadioGroup rgFlowTab,
            @NonNull RadioGroup rgTab, @NonNull RelativeLayout rlTitle, @NonNull RecordTrackView rtv1,
            @NonNull NestedScrollView svContent, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
            @NonNull VerticalDrawerLayout verticalDrawerLayout, @NonNull WeekBar weekBar) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.calendarOtherView = calendarOtherView;
        this.calendarOvulationView = calendarOvulationView;
        this.calendarPregnancyView = calendarPregnancyView;
        this.dateLineView = dateLineView;
        this.ivBack = ivBack;
        this.ivQuery = ivQuery;
        this.ivToday = ivToday;
        this.rbFlowOther = rbFlowOther;
        this.rbFlowOvulation = rbFlowOvulation;
        this.rbOther = rbOther;
        this.rbOvulation = rbOvulation;
        this.remarkView = remarkView;
        this.rgFlowTab = rgFlowTab;
        this.rgTab = rgTab;
        this.rlTitle = rlTitle;
        this.rtv1 = rtv1;
        this.svContent = svContent;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.verticalDrawerLayout = verticalDrawerLayout;
        this.weekBar = weekBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarActivityBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so that after a break it names the view that
        // was not found.
        int id;
        // A break from any lookup skips the constructor call and lands on the error path. If, for
        // example, ivQuery is absent, id stays R.id.ivQuery, and the five views found before it
        // are dropped.
        missingId: {
            id = R.id.calendar;
            // The lookup's generic return is assigned to the declared type. If the layout holds a
            // view of a different class under this id, a ClassCastException is thrown instead of
            // the missing-view error.
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.calendarOtherView;
            CalendarOtherView calendarOtherView = ViewBindings.findChildViewById(rootView, id);
            if (calendarOtherView == null) {
                break missingId;
            }

            id = R.id.calendarOvulationView;
            CalendarOvulationView calendarOvulationView = ViewBindings.findChildViewById(rootView, id);
            if (calendarOvulationView == null) {
                break missingId;
            }

            id = R.id.calendarPregnancyView;
            CalendarPregnancyView calendarPregnancyView = ViewBindings.findChildViewById(rootView, id);
            if (calendarPregnancyView == null) {
                break missingId;
            }

            id = R.id.dateLineView;
            CalendarDateLineView dateLineView = ViewBindings.findChildViewById(rootView, id);
            if (dateLineView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivQuery;
            ImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
            if (ivQuery == null) {
                break missingId;
            }

            id = R.id.ivToday;
            ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
            if (ivToday == null) {
                break missingId;
            }

            // The four RadioButton lookups run in field order, so when several are missing, only
            // the first one in this order is reported.
            id = R.id.rbFlowOther;
            RadioButton rbFlowOther = ViewBindings.findChildViewById(rootView, id);
            if (rbFlowOther == null) {
                break missingId;
            }

            id = R.id.rbFlowOvulation;
            RadioButton rbFlowOvulation = ViewBindings.findChildViewById(rootView, id);
            if (rbFlowOvulation == null) {
                break missingId;
            }

            id = R.id.rbOther;
            RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
            if (rbOther == null) {
                break missingId;
            }

            id = R.id.rbOvulation;
            RadioButton rbOvulation = ViewBindings.findChildViewById(rootView, id);
            if (rbOvulation == null) {
                break missingId;
            }

            id = R.id.remarkView;
            CalendarRemarkView remarkView = ViewBindings.findChildViewById(rootView, id);
            if (remarkView == null) {
                break missingId;
            }

            id = R.id.rgFlowTab;
            RadioGroup rgFlowTab = ViewBindings.findChildViewById(rootView, id);
            if (rgFlowTab == null) {
                break missingId;
            }

            id = R.id.rgTab;
            RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
            if (rgTab == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            // The lookup searches beneath rootView, so it finds the inner title layout rather than
            // matching the root, even though both are RelativeLayouts.
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rtv1;
            RecordTrackView rtv1 = ViewBindings.findChildViewById(rootView, id);
            if (rtv1 == null) {
                break missingId;
            }

            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // VerticalDrawerLayout is the app's own class from ui.calendar; its id must resolve to
            // that exact type for the assignment to succeed.
            id = R.id.verticalDrawerLayout;
            VerticalDrawerLayout verticalDrawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (verticalDrawerLayout == null) {
                break missingId;
            }

            id = R.id.weekBar;
            WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
            if (weekBar == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeed. The cast requires the layout root
            // to be a RelativeLayout.
            return new CalendarActivityBinding((RelativeLayout) rootView, calendar,
                    calendarOtherView, calendarOvulationView, calendarPregnancyView,
                    dateLineView, ivBack, ivQuery, ivToday, rbFlowOther, rbFlowOvulation, rbOther,
                    rbOvulation, remarkView, rgFlowTab, rgTab, rlTitle, rtv1, svContent, tvEmpty,
                    tvTitle, verticalDrawerLayout, weekBar);
        }
        // Converts the remembered id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, which bind needs. With attach set
        // to true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.calendar_activity, parent, false);
        // A true flag requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
