/*
 * Wraps findViewById for an Activity, a Dialog or a View so that a null container gives null
 * instead of an exception. The findViewOnClick variants pass each lookup result to bindClick,
 * which skips a null view, so a missing id just returns null. The caller's assignment infers T and
 * the cast is unchecked, so a wrong T fails with ClassCastException only where the result is used.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 获取View、设置点击事件</br>
 */
@Deprecated
public class ViewUtils {

    @Nullable
    public static <T extends View> T findView(@Nullable Activity activity, int id) {
        if (activity == null) {
            return null;
        }
        return activity.findViewById(id);
    }

    @Nullable
    public static <T extends View> T findView(@Nullable Dialog dialog, int id) {
        if (dialog == null) {
            return null;
        }
        return dialog.findViewById(id);
    }

    @Nullable
    public static <T extends View> T findView(@Nullable View view, int id) {
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    /**
     * {@link Activity#findViewById(int)} 并设置一个点击事件
     *
     * @return 找到的{@link View}，或者null
     */
    @Nullable
    public static <T extends View> T findViewOnClick(@Nullable Activity activity, int id,
                                                     @Nullable View.OnClickListener listener) {
        View view = findView(activity, id);
        // A null listener still reaches setOnClickListener, which clears any listener the view
        // had.
        bindClick(view, listener);
        //noinspection unchecked
        return (T) view;
    }

    /**
     * {@link Dialog#findViewById(int)}  并设置一个点击事件
     *
     * @return 找到的{@link View}，或者null
     */
    @Nullable
    public static <T extends View> T findViewOnClick(@Nullable Dialog dialog, int id,
                                                     @Nullable View.OnClickListener listener) {
        View view = findView(dialog, id);
        bindClick(view, listener);
        //noinspection unchecked
        return (T) view;
    }

    /**
     * {@link View#findViewById(int)}  并设置一个点击事件
     *
     * @return 找到的{@link View}，或者null
     */
    @Nullable
    public static <T extends View> T findViewOnClick(@Nullable View parent, int id,
                                                     @Nullable View.OnClickListener listener) {
        View view = findView(parent, id);
        bindClick(view, listener);
        //noinspection unchecked
        return (T) view;
    }

    /**
     * 绑定点击事件
     *
     * @param view     视图
     * @param listener 点击事件
     */
    public static void bindClick(@Nullable View view,
                           @Nullable View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
