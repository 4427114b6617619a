package com.evnotra.lib.utilandview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen density and size helpers: dp/sp to pixels, screen and view sizes.
 * Methods without a Context use the display metrics of the system resources.
 */
public final class DensityUtil {

    /** Height of the app's title bar, in dp. */
    private static final float TITLE_BAR_HEIGHT_DP = 48f;

    private DensityUtil() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? metrics() : context.getResources().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dip2px(dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static float dp2pxFloat(Context context, float dpValue) {
        return dpValue * metrics(context).density;
    }

    public static int dpToPx(float dpValue) {
        return dip2px(dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int toPixels(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / metrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics()) + 0.5f);
    }

    public static int spToPx(float spValue) {
        return sp2px(spValue);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static Point getScreenSize() {
        DisplayMetrics dm = metrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        if (context instanceof Activity) {
            WindowManager wm = ((Activity) context).getWindowManager();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                return point;
            }
        }
        DisplayMetrics dm = metrics(context);
        point.set(dm.widthPixels, dm.heightPixels);
        return point;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dip2px(24f);
    }

    /** Status bar height, or 0 where the system reports none. */
    public static int getStatusBarHeight2() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Distance from the top of the screen to the bottom of the title bar. */
    public static int getTopOffset() {
        return getStatusBarHeight() + dip2px(TITLE_BAR_HEIGHT_DP);
    }

    private static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /** Measured width of a view (measured now if it has not been laid out). */
    public static int getViewWidth(View view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        measure(view);
        return view.getMeasuredWidth();
    }

    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getWidth(View view) {
        return getViewWidth(view);
    }

    public static int getHeight(View view) {
        return getViewHeight(view);
    }
}
