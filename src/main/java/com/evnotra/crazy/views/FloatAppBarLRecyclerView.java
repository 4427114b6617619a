/*
 * Links an LRecyclerView to an app bar driven by FixAppBarLayoutBehavior. When attached to a
 * window, it climbs to the nearest CoordinatorLayout ancestor and looks for an AppBarLayout child.
 * If that bar uses FixAppBarLayoutBehavior, it removes earlier AppBarStateChangeListener instances
 * from the bar and adds a new one. The new listener copies each bar state into the list's private
 * appbarState field by reflection, reporting EXPANDED while the behavior is floated.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public class FloatAppBarLRecyclerView extends LRecyclerView {
    public FloatAppBarLRecyclerView(Context context) {
        super(context);
    }

    public FloatAppBarLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAppBarLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Stops at the first CoordinatorLayout going up; if there is none, parent ends as null and
        // nothing changes.
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent != null && parent instanceof CoordinatorLayout) {
            CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) parent;
            int count = mCoordinatorLayout.getChildCount();
            AppBarLayout appBarLayout = null;
            // Scans children from last to first, so when there are several AppBarLayout children
            // the last one wins.
            for (int i = count - 1; i >= 0; i--) {
                View child = mCoordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) child;
                    break;
                }
            }

            //修改自定义的 behavior
            if (appBarLayout != null) {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = lp.getBehavior();

                // Only FixAppBarLayoutBehavior carries the floated flag the listener reads, so
                // bars with other behaviors are left alone.
                if (behavior != null && behavior instanceof FixAppBarLayoutBehavior) {
                    // onAttachedToWindow can run again after a detach, so earlier state listeners
                    // are cleared first to keep them from piling up. This removes every
                    // AppBarStateChangeListener on the bar, including those added elsewhere.
                    removePreOnOffsetChangedListener(appBarLayout);
                    appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                        @Override
                        public void onStateChanged(AppBarLayout appBarLayout, State state) {
                            // Reads the behavior at each change instead of capturing it, so a
                            // later setFloated is honored. While floated, the list is told the bar
                            // is expanded whatever its real state.
                            if (((FixAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).isFloated()) {
                                state = State.EXPANDED;
                            }
                            setAppbarState(FloatAppBarLRecyclerView.this, state);
                        }
                    });
                }
            }
        }
    }


    public static void setAppbarState(FloatAppBarLRecyclerView view, AppBarStateChangeListener.State state) {
        try {
            // For an instance of this class, the direct superclass is LRecyclerView, where
            // appbarState is looked up. If the field is missing, the error is printed and no state
            // is stored.
            Field field = view.getClass().getSuperclass().getDeclaredField("appbarState");
            field.setAccessible(true);
            field.set(view, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removePreOnOffsetChangedListener(AppBarLayout layout) {
        try {
            // getDeclaredField only searches the runtime class itself, so a subclass of
            // AppBarLayout makes this lookup fail and nothing is removed.
            Field field = layout.getClass().getDeclaredField("mListeners");
            field.setAccessible(true);
            List<AppBarLayout.OnOffsetChangedListener> list = (List<AppBarLayout.OnOffsetChangedListener>) field.get(layout);
            if (list != null) {
                Iterator<AppBarLayout.OnOffsetChangedListener> iterator = list.iterator();
                while (iterator.hasNext()) {
                    AppBarLayout.OnOffsetChangedListener listener = iterator.next();
                    if (listener instanceof AppBarStateChangeListener) {
                        // Removing through the iterator lets the list change safely while it is
                        // being walked.
                        iterator.remove();
                    }
                }
                field.set(layout, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
