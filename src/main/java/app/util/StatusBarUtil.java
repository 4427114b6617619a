/*
 * Colors the window's status bar and switches its icons between dark and light.
 * setStatusBarDarkMode picks a vendor path by probing build properties through AppInfoUtil. The
 * vendor paths set a private window flag by reflection and then also apply the platform's
 * light-status-bar flag, so a failed reflection still leaves the standard behaviour in place. The
 * methods that set a status-bar color first turn on FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the
 * window needs before setStatusBarColor has any effect.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    public static final String TAG = "m";

    /**
     * 设置状态栏图标和字体颜色是否为深色
     */
    public static void setMeizuStatusBarDarkIcon(@Nullable final Window window,
                                                 final boolean isDark) {
        if (window == null) {
            return;
        }

        //使用反射
        try {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static field holds the bit, and the instance field holds the current flags. With
            // flags 0b0100 and bit 0b0001, dark gives 0b0101 and light clears the bit back to
            // 0b0100.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(layoutParams);
            if (isDark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(layoutParams, value);
            // The edited attributes take effect only once they are passed back through
            // setAttributes.
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            final String format = "Exception:" + e.getMessage();
        }

        // Runs even when reflection failed, so the platform flag is always applied as well.
        setDefaultStatusBarDarkMode(window, isDark);
    }

    @NonNull
    public static GradientDrawable createGradientBackground(@NonNull int[] colors) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColors(colors);
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gd;
    }

    /**
     * @param window  需要设置的窗口
     * @param isDarkText 小米状态栏字体是否显示为深色
     */
    public static void setMiuiStatusBarDarkMode(@Nullable Window window, boolean isDarkText) {
        if (window == null) {
            return;
        }

        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int flag = field.getInt(layoutParams);
            Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (isDarkText) {
                // setExtraFlags takes a value and a mask. Passing (flag, flag) sets the bit, and
                // (0, flag) clears only that bit.
                setExtraFlagsMethod.invoke(window, flag, flag);
            } else {
                setExtraFlagsMethod.invoke(window, 0, flag);
            }
        } catch (Exception e) {
            final String format = "Exception:" + e.getMessage();
        }

        setDefaultStatusBarDarkMode(window, isDarkText);
    }

    public static void setDefaultStatusBarDarkMode(@NonNull Window window, boolean darkIcon) {
        if (darkIcon) {
            // Replaces the whole system UI visibility value, so it drops layout flags such as
            // those set by setTransparentStatusBar. Call it before those methods, not after.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public static void setStatusBarColors(@NonNull Activity activity, @ColorInt final int color,
                                          @ColorInt int statusBarColor, final boolean darkStatusBar) {
        Window window = activity.getWindow();
        // All three branches apply the same color. The statusBarColor argument is not used in this
        // method.
        if (AppInfoUtil.isMiui()) {
            setWindowStatusBarColor(window, color);
        } else if (AppInfoUtil.isFlymeOs()) {
            setWindowStatusBarColor(window, color);
        } else {
            setWindowStatusBarColor(window, color);
        }

        setStatusBarDarkMode(activity, darkStatusBar);
    }

    public static void setStatusBarBackground(@NonNull Activity activity, @NonNull final int[] colors) {
        // Looks up the framework's status bar background view by resource name. When the id or the
        // view is missing, nothing is drawn.
        int id = activity.getResources().getIdentifier("statusBarBackground", "id", "android");
        View statusBarDrawable = activity.getWindow().findViewById(id);
        if (statusBarDrawable != null) {
            // The colors are laid out left to right by createGradientBackground.
            ViewCompat.setBackground(statusBarDrawable, createGradientBackground(colors));
        }
    }

    public static void setWindowStatusBarColor(@NonNull Window window, @ColorInt int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColorRes(@NonNull Activity activity, @ColorRes int colorRes,
                                             @ColorRes int statusBarColorRes, final boolean darkStatusBar) {
        Resources resources = activity.getResources();
        // Both resource ids are resolved against the activity's theme before the color method
        // runs.
        setStatusBarColors(activity, ResourcesCompat.getColor(resources, colorRes, activity.getTheme()),
                ResourcesCompat.getColor(resources, statusBarColorRes, activity.getTheme()), darkStatusBar);
    }

    /**
     * 设置状态栏字体颜色是否为深色
     */
    public static void setStatusBarDarkMode(@NonNull Activity activity, final boolean isDark) {
        Window window = activity.getWindow();

        if (AppInfoUtil.isMiui()) {
            setMiuiStatusBarDarkMode(window, isDark);
        } else if (AppInfoUtil.isFlymeOs()) {
            setMeizuStatusBarDarkIcon(window, isDark);
        } else {
            setDefaultStatusBarDarkMode(window, isDark);
        }
    }

    /**
     * do in activity
     */
    public static void setTransparentStatusBar(@NonNull Activity activity) {
        Window win = activity.getWindow();
        if (win != null) {
            // The layout flags let the content draw under the status bar, and the transparent
            // color then shows that content through it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            win.getDecorView().setSystemUiVisibility(option);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setLightStatusBar(@NonNull Activity activity, boolean useLight) {
        Window win = activity.getWindow();
        if (win != null) {
            if (useLight) {
                // The light-status-bar flag requests dark icons for light backgrounds. It needs
                // API level 23, which matches the TargetApi annotation.
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                win.getDecorView().setSystemUiVisibility(option);
            } else {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                win.getDecorView().setSystemUiVisibility(option);
            }
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
