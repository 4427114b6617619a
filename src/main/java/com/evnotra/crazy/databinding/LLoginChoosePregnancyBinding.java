/*
 * Binds the l_login_choose_pregnancy layout, a LinearLayout with an image button, three check
 * boxes, two text views and a divider view. inflate creates the hierarchy and calls bind, which
 * resolves all seven children in a fixed order and builds the binding only once each is found.
 * Callers keep the binding and reach views through its final fields, and getRoot returns the same
 * LinearLayout that was bound. Nothing in this class links the checked states of the three check
 * boxes; any rule between them lives outside it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LLoginChoosePregnancyBinding implements ViewBinding {
  /**
   * Root kept for getRoot; it is a LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLoginCancle;

  @NonNull
  public final CheckBox cbLoginHasBaby;

  @NonNull
  public final CheckBox cbLoginPregnant;

  @NonNull
  public final CheckBox cbLoginPreparePre;

  @NonNull
  public final TextView loginOldAccount;

  @NonNull
  public final TextView loginPregnantCommit;

  @NonNull
  public final View viewLine;

  private LLoginChoosePregnancyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnLoginCancle, @NonNull CheckBox cbLoginHasBaby,
      @NonNull CheckBox cbLoginPregnant, @NonNull CheckBox cbLoginPreparePre,
      @NonNull TextView loginOldAccount, @NonNull TextView loginPregnantCommit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnLoginCancle = btnLoginCancle;
    this.cbLoginHasBaby = cbLoginHasBaby;
    this.cbLoginPregnant = cbLoginPregnant;
    this.cbLoginPreparePre = cbLoginPreparePre;
    this.loginOldAccount = loginOldAccount;
    this.loginPregnantCommit = loginPregnantCommit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LLoginChoosePregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached root: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LLoginChoosePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the inflated root is
    // returned instead of the parent, and that root is the view bind needs.
    View root = inflater.inflate(R.layout.l_login_choose_pregnancy, parent, false);
    // Requesting attach with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LLoginChoosePregnancyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The seven lookups run in a fixed order, so if several ids are missing only the first of
    // them, counting from btn_login_cancle to view_line, is reported.
    missingId: {
      id = R.id.btn_login_cancle;
      ImageButton btnLoginCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCancle == null) {
        break missingId;
      }

      id = R.id.cb_login_has_baby;
      CheckBox cbLoginHasBaby = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginHasBaby == null) {
        break missingId;
      }

      id = R.id.cb_login_pregnant;
      CheckBox cbLoginPregnant = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPregnant == null) {
        break missingId;
      }

      id = R.id.cb_login_prepare_pre;
      CheckBox cbLoginPreparePre = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPreparePre == null) {
        break missingId;
      }

      id = R.id.login_old_account;
      TextView loginOldAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginOldAccount == null) {
        break missingId;
      }

      id = R.id.login_pregnant_commit;
      TextView loginPregnantCommit = ViewBindings.findChildViewById(rootView, id);
      if (loginPregnantCommit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Construction happens only after every lookup succeeded; the cast throws ClassCastException
      // when the root is not a LinearLayout.
      return new LLoginChoosePregnancyBinding((LinearLayout) rootView, btnLoginCancle,
          cbLoginHasBaby, cbLoginPregnant, cbLoginPreparePre, loginOldAccount, loginPregnantCommit,
          viewLine);
    }
    // id names the lookup that failed, so if only cb_login_pregnant is missing that id is resolved
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
