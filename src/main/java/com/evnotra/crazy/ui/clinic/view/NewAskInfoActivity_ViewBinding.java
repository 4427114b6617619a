/*
 * Fills NewAskInfoActivity's view fields and wires its callbacks. Clicks on the title-right
 * button, content field, back button and sex/age row go to onViewClicked. Focus changes on the
 * content field go to onFocusChanged, and its text edits go to onAfterTextChanged. The views that
 * carry listeners, and the text watcher itself, are kept in this binding so unbind can detach
 * exactly those objects. unbind may run once; a second call throws IllegalStateException.
 */
package com.evnotra.crazy.ui.clinic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.SupportNineImageSelectView;

public class NewAskInfoActivity_ViewBinding implements Unbinder {
    public NewAskInfoActivity target;

    public View titleRightView;
    public View contentView;
    /**
     * Kept so unbind can remove the same watcher instance that was added, since removal works by
     * that reference.
     */
    public TextWatcher contentTextWatcher;
    public View backView;
    public View sexAndAgeView;

    @UiThread
    public NewAskInfoActivity_ViewBinding(final NewAskInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
        target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSexAndAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_and_age, "field 'tvSexAndAge'", TextView.class);
        // This one view gets a field, a click listener, a focus listener and a text watcher, all
        // listed in the description used when the id is missing.
        view = Utils.findRequiredView(source, R.id.et_askinfo_content, "field 'etAskinfoContent', method 'onViewClicked', method 'onFocusChanged', and method 'onAfterTextChanged'");
        target.etAskinfoContent = Utils.castView(view, R.id.et_askinfo_content, "field 'etAskinfoContent'", EditText.class);
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // Only the focus flag is passed on; the activity closes the image panel when it
                // becomes true.
                target.onFocusChanged(p1);
            }
        });
        // Only afterTextChanged forwards anything. It also fires for the activity's own truncating
        // setText, which is how the 512-character limit settles.
        contentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onAfterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(contentTextWatcher);
        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", SupportNineImageSelectView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // The back button and the sex/age row have no fields on the activity; they exist here only
        // for their click listeners.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex_and_age, "method 'onViewClicked'");
        sexAndAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAskInfoActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here, before any view is touched
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnTitleRight = null;
        target.tvSexAndAge = null;
        target.etAskinfoContent = null;
        target.imgSelect = null;
        target.rlRoot = null;

        titleRightView.setOnClickListener(null);
        titleRightView = null;
        contentView.setOnClickListener(null);
        contentView.setOnFocusChangeListener(null);
        ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
        contentTextWatcher = null;
        contentView = null;
        backView.setOnClickListener(null);
        backView = null;
        sexAndAgeView.setOnClickListener(null);
        sexAndAgeView = null;
    }
}
