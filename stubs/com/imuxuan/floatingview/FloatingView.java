/*
 * Stand-in for FloatingView (com.imuxuan.floatingview): keeps one FloatingMagnetView, built from a
 * layout (with the application context until an activity is attached), and shows it over the
 * content of whichever activity is attached.
 */
package com.imuxuan.floatingview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();

    private FloatingMagnetView mView;
    private ViewGroup mContainer;
    private int mLayoutId;
    private int mIconRes;
    private ViewGroup.LayoutParams mLayoutParams;

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView customView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public FloatingView icon(int resId) {
        mIconRes = resId;
        if (mView != null) applyIcon();
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mView != null) mView.setLayoutParams(params);
        return this;
    }

    public FloatingView listener(MagnetViewListener listener) {
        if (mView != null) mView.setMagnetViewListener(listener);
        return this;
    }

    public FloatingMagnetView getView() {
        return mView;
    }

    /** Builds the floating view (once) and shows it in the attached activity, if any. */
    public FloatingView add() {
        Context context = mContainer != null ? mContainer.getContext() : currentApplication();
        if (mView == null && context != null) {
            mView = new FloatingMagnetView(context);
            if (mLayoutId != 0) {
                LayoutInflater.from(context).inflate(mLayoutId, mView, true);
            }
            mView.setLayoutParams(mLayoutParams != null ? mLayoutParams
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            applyIcon();
            addToContainer();
        }
        return this;
    }

    public FloatingView remove() {
        if (mView != null) {
            if (mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
            MagnetViewListener listener = mView.getMagnetViewListener();
            FloatingMagnetView removed = mView;
            mView = null;
            if (listener != null) listener.onRemove(removed);
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        mContainer = activity.findViewById(android.R.id.content);
        addToContainer();
        return this;
    }

    public FloatingView detach(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        if (mView != null && container != null && mView.getParent() == container) {
            container.removeView(mView);
        }
        if (mContainer == container) mContainer = null;
        return this;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void addToContainer() {
        if (mView == null || mContainer == null || mView.getParent() == mContainer) return;
        if (mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
        mContainer.addView(mView);
    }

    private void applyIcon() {
        if (mIconRes == 0) return;
        ImageView icon = findImage(mView);
        if (icon != null) icon.setImageResource(mIconRes);
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
