/*
 * Shows a cancellable list of text items in a themed dialog and reports the tapped item's text to
 * an optional listener. showCorpusSelectionDialog builds the dialog and fills the items before
 * showing it, so onCreate can bind them to a ListView. It also offsets the window before display.
 * Back, any printing key, or a touch the list does not take cancels the dialog.
 */
package com.evnotra.crazy.views.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 菜单弹窗
 */
public class NewMenuDialog extends Dialog {
    private Context context;

    @Nullable
    private OnMenuDialogItemClickListening mOnMenuDialogItemClickListening = null;

    /**
     * Top padding in pixels, applied to the root layout in initUI.
     */
    private int top;

    private ArrayList<String> items;

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Keys the base dialog handles win first; otherwise a printing key such as a letter or
        // digit cancels, and all other keys fall through.
        if (super.onKeyDown(keyCode, event)) {
            return true;
        }
        if (event.isPrintingKey()) {
            cancel();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Touches that no child view handled, such as a tap outside the list, cancel the dialog on
        // the down event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancel();
            return true;
        }
        return false;
    }

    public static int dip2px(float dpValue) {
        // Converts dp to pixels with rounding: 8dp at density 2.0 gives 8*2+0.5 = 16.5, truncated
        // to 16. It needs WebViewContextProvider.appContext to be set already.
        final float scale = WebViewContextProvider.appContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public NewMenuDialog(Context context, int top) {
        super(context, R.style.Theme_SelectSearchSource2);
        this.context = context;
        this.top = top;
        items = new ArrayList<>(4);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.l_new_menu_dialog, (ViewGroup) getWindow().getDecorView(), false));
        initUI();
    }


    private void initUI() {
        final ListView listView = findViewById(R.id.lv1);
        // The adapter wraps the items list itself, so the rows are whatever that list holds when
        // the dialog is first created.
        ArrayAdapter<String> newMenuDialogAdapter = new ArrayAdapter<>(context, R.layout.l_new_menu_dialog_item, items);

        listView.setAdapter(newMenuDialogAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent, view, position, id));
        RelativeLayout rlDialog = findViewById(R.id.rl_dialog);
        rlDialog.setPadding(0, top, 0, 0);
    }

    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The dialog closes before the callback; the text comes from the adapter row, so the
        // listener receives exactly the displayed string.
        dismiss();
        if (mOnMenuDialogItemClickListening != null) {
            String value = parent.getItemAtPosition(position).toString();
            mOnMenuDialogItemClickListening.onMenuItemClick(value);
        }
    }

    /**
     * MenuDialog的点击事件接口
     */
    public interface OnMenuDialogItemClickListening {
        /**
         * 当点击Dialog的一项,触发此回调
         *
         * @param value 点击的项的文字内容
         */
        void onMenuItemClick(String value);
    }

    /**
     * 新建并显示一个NewMenuDialog
     *
     * @param context               activity
     * @param onItemClickListening  回调
     * @param itemContentArrayargus 剩下的一些参数
     */
    public static NewMenuDialog showCorpusSelectionDialog(@NonNull Activity context, @Nullable OnMenuDialogItemClickListening onItemClickListening, @Nullable String... itemContentArrayargus) {
        int top = dip2px(8);
        NewMenuDialog dialog = new NewMenuDialog(context, top);
        // Items must be set before show, because show triggers onCreate, which binds the list.
        dialog.setItems(itemContentArrayargus);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A new LayoutParams replaces the window's attributes outright, with only x set to a
            // 15dp offset (23px at density 1.5).
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.x = dip2px(15);
            dialogWindow.setAttributes(lp);
        }

        dialog.setOnMenuDialogItemClickListening(onItemClickListening);
        dialog.setOwnerActivity(context);
        dialog.show();
        return dialog;
    }

    /**
     * Appends rather than replaces; a null array is ignored, and duplicates stay as separate rows.
     */
    public void setItems(@Nullable String[] items) {
        if (items != null) {
            Collections.addAll(this.items, items);
        }
    }

    public void setOnMenuDialogItemClickListening(@Nullable OnMenuDialogItemClickListening onMenuDialogItemClickListening) {
        mOnMenuDialogItemClickListening = onMenuDialogItemClickListening;
    }

    public void setItems(@Nullable List<String> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }
}
