/*
 * Shows toasts with a custom TextView, white 13sp text on the bg_toast background, instead of the
 * default layout. The show methods create the toast on the calling thread with the context held by
 * ContextProvider. Creating a Toast needs a thread with a Looper, normally the main thread. The
 * post methods queue the same call on MAIN_HANDLER so any thread can use them. Integer arguments
 * are string resource ids, resolved by showResource.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.evnotra.lib.utilandview.ContextProvider;
import com.evnotra.lib.utilandview.R;

/**
 * 自定义样式的Toast工具
 */

public class ToastUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showLong(int resId) {
        showResource(ContextProvider.context, resId, Toast.LENGTH_LONG);
    }

    public static void showLong(String message) {
        showToast(ContextProvider.context, message, Toast.LENGTH_LONG);
    }

    public static void showShort(int resId) {
        showResource(ContextProvider.context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        showToast(ContextProvider.context, message, Toast.LENGTH_SHORT);
    }

    public static void postShowLong(int resId) {
        MAIN_HANDLER.post(() -> showLong(resId));
    }

    public static void postShowLong(@Nullable String message) {
        MAIN_HANDLER.post(() -> showLong(message));
    }

    public static void postShowShort(int strRes) {
        MAIN_HANDLER.post(() -> showShort(strRes));
    }

    public static void postShowShort(@Nullable String message) {
        MAIN_HANDLER.post(() -> showShort(message));
    }

    public static void postShortToast(@Nullable String message) {
        postShowShort(message);
    }

    public static void postShow(@Nullable String message) {
        postShowShort(message);
    }

    public static void showResource(Context context, int resId, int duration) {
        CharSequence text = context.getResources().getText(resId);
        showToast(context, text, duration);
    }

    public static void showToast(Context context, @Nullable CharSequence message, int duration) {
        // A new Toast is made on each call, so repeated calls queue one after another rather than
        // replacing the toast already showing.
        Toast toast = new Toast(context);
        TextView tv = new TextView(context);
        tv.setBackgroundResource(R.drawable.bg_toast);
        tv.setText(message);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        toast.setView(tv);
        toast.setDuration(duration);
        toast.show();
    }
}
