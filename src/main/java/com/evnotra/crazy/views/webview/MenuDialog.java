/*
 * Shows a list of strings as a popup menu and reports the tapped one. The static show builds the
 * dialog with an 8 dp top padding, a 15 dp window x offset, the items and the listener, then shows
 * it. onCreate inflates the layout and setupListView binds the items, so items must be added
 * before the dialog is first shown. A tap on an item dismisses the dialog before notifying the
 * listener. Back, a printing key, or a touch no view consumed cancels it instead.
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

public class MenuDialog extends Dialog {

    public Context context;
    public ArrayList<String> items;
    /**
     * In pixels, applied as the top padding of rl_dialog once the list is set up.
     */
    public int topPadding;

    @Nullable
    public OnItemSelectListener listener = null;

    public interface OnItemSelectListener {
        void onItemSelected(String item);
    }

    public MenuDialog(Context context, int topPadding) {
        super(context, R.style.Theme_SelectSearchSource2);
        this.context = context;
        this.topPadding = topPadding;
        items = new ArrayList<>(4);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. at density 2.75, 8 dp is
        // 22.0 + 0.5 = 22.5, giving 22, and 15 dp is 41.25 + 0.5 = 41.75, giving 41.
        return (int) (dpValue * scale + 0.5f);
    }

    public static MenuDialog show(@NonNull Activity context, @Nullable OnItemSelectListener listener, @Nullable String... items) {
        //顶部padding为8dp
        int topPadding = dpToPx(context, 8);
        MenuDialog menuDialog = new MenuDialog(context, topPadding);
        menuDialog.addItemArray(items);

        Window window = menuDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Only x is set on these params: the 15 dp offset converted to pixels.
            params.x = dpToPx(context, 15);
            window.setAttributes(params);
        }

        menuDialog.setListener(listener);
        menuDialog.setOwnerActivity(context);
        menuDialog.show();
        return menuDialog;
    }

    public final void setupListView() {
        ListView listView = findViewById(R.id.lv1);
        // The adapter is built over the items list as it stands when onCreate runs.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.l_new_menu_dialog_item, items));
        listView.setOnItemClickListener(this::onItemClick);

        ((RelativeLayout) findViewById(R.id.rl_dialog)).setPadding(0, topPadding, 0, 0);
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing before the callback means the menu is already closing whatever the listener
        // does next.
        dismiss();
        if (listener != null) {
            // The adapter holds the original strings, so toString gives back the tapped item text.
            String item = parent.getItemAtPosition(position).toString();
            listener.onItemSelected(item);
        }
    }

    public void addItems(@Nullable List<String> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItemArray(@Nullable String[] itemArray) {
        if (itemArray != null) {
            Collections.addAll(items, itemArray);
        }
    }

    public void setListener(@Nullable OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.l_new_menu_dialog,

                (ViewGroup) getWindow().getDecorView(), false);
        setContentView(root);

        setupListView();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Keys the base Dialog handles keep their usual effect; only unhandled printing keys close
        // the menu.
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
        // Reached only for touches no view in the dialog consumed, so a press outside the list
        // cancels the menu.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancel();
            return true;
        }
        return false;
    }
}
