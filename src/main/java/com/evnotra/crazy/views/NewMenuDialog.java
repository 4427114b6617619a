/*
 * Popup menu dialog that lists strings and reports the one tapped. setItems collects the items
 * into a list that onCreate hands to an ArrayAdapter, so they must be added before the dialog is
 * first shown. The list is padded from the top by the value given to the constructor. Tapping an
 * item dismisses the dialog and then passes the item's text to the listener. A press that no view
 * handles, back, or an unhandled printing key cancels it. showCorpusSelectionDialog builds,
 * positions and shows one in a single call.
 */
package com.evnotra.crazy.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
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

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewMenuDialog extends Dialog {
    OnMenuDialogItemClickListening mOnMenuDialogItemClickListening = null;
    private Context context;
    private ArrayList<String> items;
    /**
     * Top padding in px, applied to the root layout in initUI.
     */
    private int top;

    public NewMenuDialog(Context context, int top) {
        super(context, R.style.Theme_SelectSearchSource2);
        this.context = context;
        this.top = top;
        items = new ArrayList<>(4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view =
                inflater.inflate(R.layout.l_new_menu_dialog, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        initUI();
    }

    private void initUI() {
        ListView lv = (ListView) findViewById(R.id.lv1);

        // The adapter is given the items list itself, so it shows whatever setItems added before
        // onCreate ran.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.l_new_menu_dialog_item, items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, and the listener then receives the entry's text
                // from the adapter.
                dismiss();
                if (mOnMenuDialogItemClickListening != null) {
                    String item = parent.getItemAtPosition(position).toString();
                    mOnMenuDialogItemClickListening.onMenuItemClick(item);
                }
            }
        });

        RelativeLayout rlDialog = (RelativeLayout) findViewById(R.id.rl_dialog);
        rlDialog.setPadding(0, top, 0, 0);
    }


    // ListView数据的数据源.
    public void setItems(String[] itemArray) {
        // Both overloads append, keeping earlier items and duplicates, and a null argument is
        // ignored.
        if (itemArray == null) {
            return;
        }
        Collections.addAll(items, itemArray);
    }

    public void setItems(List<String> list) {
        if (list == null) {
            return;
        }
        items.addAll(list);
    }


    /*
     * 按下时取消对话框并消费该事件
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        // Dialog receives only touches that no view in its window consumed, so such a press closes
        // the menu and is reported as handled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancel();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean ret = super.onKeyDown(keyCode, event);

        // 未被处理的可打印按键会取消对话框
        if (!ret) {
            // A printing key that nothing else handled closes the menu; any other unhandled key
            // passes through as not consumed.
            if (event.isPrintingKey()) {
                cancel();
                ret = true;
            }
        }

        return ret;
    }

    @Override
    public void onBackPressed() {
        // Back cancels even when the dialog was made non-cancelable, and cancel runs any
        // registered cancel listener.
        cancel();
    }

    /**
     * 弹出选料框
     */
    public static NewMenuDialog showCorpusSelectionDialog(
            Activity activity,
            OnMenuDialogItemClickListening onMenuDialogItemClickListening,
            String... items) {
        // DensityUtil.dip2px receives 8.
        int top = DensityUtil.dip2px(56f / 7);
        NewMenuDialog menuDialog = new NewMenuDialog(activity, top);
        menuDialog.setItems(items);

        Window dialogWindow = menuDialog.getWindow();
        // A fresh LayoutParams replaces all of the window's attributes, and only x is changed, to
        // 15dp.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.x = DensityUtil.dip2px(15);
        dialogWindow.setAttributes(lp);
        menuDialog.setOnMenuDialogItemClickListening(onMenuDialogItemClickListening);

        // show comes last so that the items and the listener are already in place when onCreate
        // builds the list.
        menuDialog.setOwnerActivity(activity);
        menuDialog.show();
        return menuDialog;
    }

    public interface OnMenuDialogItemClickListening {
        void onMenuItemClick(String itemText);
    }

    public void setOnMenuDialogItemClickListening(OnMenuDialogItemClickListening onMenuDialogItemClickListening) {
        mOnMenuDialogItemClickListening = onMenuDialogItemClickListening;
    }

}
