/*
 * Small helpers for the editor: a blank-string test that treats null as not blank, a list get that
 * returns null instead of throwing, and a soft-keyboard request.
 */
package com.evnotra.lib.libeditor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 编辑器专用的工具类
 */
public class EditorUtils {
    /**
     * 是否是非null的空白字符串
     */
    public static boolean isBlank(String string) {
        // A null string returns false, so null text is never treated as blank.
        return string != null && string.trim().length() == 0;
    }

    /**
     * 获取索引无效时返回null。
     */
    @Nullable
    public static <T> T getOrNull(@Nullable List<T> items, int index) {
        // A null list, a negative index or an index at or past the size all give null.
        return items == null || index < 0 || index >= items.size() ? null : items.get(index);
    }

    /**
     * 显示键盘。
     */
    public static void showKeyboard(@NonNull Context context, @NonNull View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If there is no input method service, it does nothing.
        if (imm == null) {
            return;
        }
        imm.showSoftInput(v, 0);
    }
}
