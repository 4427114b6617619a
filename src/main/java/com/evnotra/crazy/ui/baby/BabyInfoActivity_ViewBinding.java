/*
 * Binds BabyInfoActivity's views and click handlers. The constructor stores text, image, edit and
 * button views in the activity's fields. It also attaches debounced listeners to two buttons and
 * to four rows that are bound for clicks only. The held View fields let unbind detach every
 * listener after it has cleared the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.evnotra.crazy.ui.baby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  public BabyInfoActivity target;

  /**
   * One held view for each click binding; six in all, matching the six listener removals in
   * unbind.
   */
  public View btnSubmitView;

  public View btnDeleteView;

  public View rlBabyBirthdayView;

  public View rlBabySexView;

  public View rlBabyAvatarView;

  public View btnBackView;

  @UiThread
  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings come first. findRequiredViewAsType throws if the id is missing or the
    // view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etBabyName = Utils.findRequiredViewAsType(source, R.id.et_baby_name, "field 'etBabyName'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvBabySex = Utils.findRequiredViewAsType(source, R.id.tv_baby_sex, "field 'tvBabySex'", TextView.class);
    target.tvBabyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    // The submit and delete views are cast to Button, so their layout views must be Buttons or
    // subclasses of Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onBtnDeleteClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnDeleteClicked();
      }
    });
    // The birthday, sex and avatar rows and the back button have no activity field. Only the
    // listener refers to them, so unbind clears just the held view.
    view = Utils.findRequiredView(source, R.id.rl_baby_birthday, "method 'showPickBirthdayDialog'");
    rlBabyBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's dialog method directly. A click on the row anywhere, not only on
        // its text, opens the birthday picker.
        target.showPickBirthdayDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baby_sex, "method 'showPickBabySexDialog'");
    rlBabySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPickBabySexDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baby_avatar, "method 'showAvatarSelectDialog'");
    rlBabyAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAvatarSelectDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target up front makes the null check fail on any later call, which
    // guards against a double unbind.
    BabyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the eight views that were assigned to activity fields in the constructor.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.etBabyName = null;
    target.tvHint = null;
    target.tvBabySex = null;
    target.tvBabyBirthday = null;
    target.btnSubmit = null;
    target.btnDelete = null;

    // Listeners are removed from the held views, which stay valid even though the activity's
    // fields are already null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    rlBabyBirthdayView.setOnClickListener(null);
    rlBabyBirthdayView = null;
    rlBabySexView.setOnClickListener(null);
    rlBabySexView = null;
    rlBabyAvatarView.setOnClickListener(null);
    rlBabyAvatarView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
