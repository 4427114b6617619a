/*
 * Watches edited text and tells a listener when any single line, split on newline characters, is
 * longer than maxLength. The nested OneShotRemindWatcher owns an inner ParagraphRemindWatcher
 * whose listener is itself. Its afterTextChanged forwards each edit inward until tipShown is set,
 * and onSeriesTextOverSized sets that flag and shows tipText through ToastUtils.showShort.
 * resetTip clears the flag so the check runs again.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;

import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;
import app.util.ToastUtils;

public class ParagraphRemindWatcher extends SimpleTextWatcher {

    /**
     * 提醒的最大值
     */
    public int maxLength = 200;
    public SeriesTextOverSizedListener listener;

    public ParagraphRemindWatcher(int maxLength, @Nullable SeriesTextOverSizedListener listener) {
        super();
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {
        super.afterTextChanged(editable);
        String content = editable.toString();
        // Lines are compared one by one, so with maxLength 200 a text of three 150-character lines
        // triggers nothing, while one 201-character line does.
        String publishText[] = content.split("\n");
        for (String text : publishText) {
            if (text != null && text.length() > maxLength) {
                if (listener != null) {
                    listener.onSeriesTextOverSized();
                }
                // The listener is called at most once per edit, even when several lines are too
                // long.
                break;
            }
        }
    }

    /**
     * 仅提醒一次的纯文本watcher,需要再次提示时调用{@link #resetTip()}方法以重置提示状态
     */
    public static class OneShotRemindWatcher extends SimpleTextWatcher implements SeriesTextOverSizedListener {
        public ParagraphRemindWatcher watcher;
        public String tipText = "";
        public boolean tipShown = false;

        public OneShotRemindWatcher(int maxLength, @Nullable String tipText) {
            watcher = new ParagraphRemindWatcher(maxLength, this);
            this.tipText = tipText;
        }

        /**
         * 重置提示文本状态
         */
        public void resetTip() {
            tipShown = false;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (!tipShown) {
                watcher.afterTextChanged(editable);
            }
        }

        @Override
        public void onSeriesTextOverSized() {
            // An empty or null tipText leaves tipShown false, so the inner check keeps running on
            // every edit without showing anything.
            if (!TextUtils.isEmpty(tipText)) {
                tipShown = true;
                ToastUtils.showShort(tipText);
            }
        }
    }

    public interface SeriesTextOverSizedListener {
        void onSeriesTextOverSized();
    }
}
