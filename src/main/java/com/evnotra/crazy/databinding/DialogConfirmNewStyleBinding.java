/*
 * Binds the dialog_confirm_new_style layout, whose root is a RelativeLayout, to seven required
 * child views; one of them, dialogLine, is itself a RelativeLayout. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves each ID in order and hands the results to
 * the private constructor. If any ID is absent, bind throws and names that ID, so callers never
 * receive a binding with a null field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DialogConfirmNewStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnLoginCancle;

  @NonNull
  public final RelativeLayout dialogLine;

  @NonNull
  public final ImageView dialogPic;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvConform;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all seven lookups have returned non-null views.
   */
  private DialogConfirmNewStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnLoginCancle, @NonNull RelativeLayout dialogLine,
      @NonNull ImageView dialogPic, @NonNull LinearLayout mainContent, @NonNull TextView tvConform,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLoginCancle = btnLoginCancle;
    this.dialogLine = dialogLine;
    this.dialogPic = dialogPic;
    this.mainContent = mainContent;
    this.tvConform = tvConform;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent only supplies layout params here. The explicit
    // addView does the attaching, which is why true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_new_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmNewStyleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched.
    missingId: {
      id = R.id.btn_login_cancle;
      ImageButton btnLoginCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCancle == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      RelativeLayout dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_pic;
      ImageView dialogPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogPic == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_conform;
      TextView tvConform = ViewBindings.findChildViewById(rootView, id);
      if (tvConform == null) {
        break missingId;
      }

      // This view is found under R.id.tvContent rather than an underscore-style ID, so the layout
      // must use that exact name.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogConfirmNewStyleBinding((RelativeLayout) rootView, btnLoginCancle, dialogLine,
          dialogPic, mainContent, tvConform, tvContent, tvTitle);
    }
    // Reached only by a break; the resource name of the failed ID lets the NullPointerException
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
