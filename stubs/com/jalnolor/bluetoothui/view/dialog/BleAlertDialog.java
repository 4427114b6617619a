// Stand-in for the thermometer SDK UI's BleAlertDialog (missing from the tree): a plain dialog
// with a title, a message and two buttons; a button runs its action and closes the dialog.
package com.jalnolor.bluetoothui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BleAlertDialog extends Dialog {
    private TextView title;
    private TextView content;
    private Button negative;
    private Button positive;

    public BleAlertDialog(Context context) {
        super(context);
    }

    public void buildView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        content = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        positive = new Button(context);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setContent(String text, int gravity) {
        content.setText(text);
        content.setGravity(gravity);
    }

    public void setNegativeButton(String text, View.OnClickListener action) {
        bind(negative, text, action);
    }

    public void setPositiveButton(String text, View.OnClickListener action) {
        bind(positive, text, action);
    }

    public void showDialog() {
        show();
    }

    private void bind(Button button, String text, final View.OnClickListener action) {
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.onClick(v);
            }
        });
    }
}
