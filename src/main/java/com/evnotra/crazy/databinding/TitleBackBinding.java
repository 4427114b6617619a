/*
 * Gives callers typed fields for the views of the title_back layout, so they need no repeated id
 * lookups. Both inflate overloads end in bind. bind finds each required child by id, reuses the
 * root LinearLayout itself as rlTitle, and builds an instance only when every lookup succeeds.
 * Once built, the root and all eight view fields never change.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class TitleBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final CheckBox cbTitleSecRight;

  @NonNull
  public final ImageView ivInverse;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineBottom;

  private TitleBackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnTitleRight, @NonNull CheckBox cbTitleSecRight,
      @NonNull ImageView ivInverse, @NonNull LinearLayout rlTitle,
      @NonNull RelativeLayout rlTitleReal, @NonNull TextView tvTitle,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTitleRight = btnTitleRight;
    this.cbTitleSecRight = cbTitleSecRight;
    this.ivInverse = ivInverse;
    this.rlTitle = rlTitle;
    this.rlTitleReal = rlTitleReal;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and gets no layout params from a container, so the caller
    // must add it somewhere before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params here. Attaching happens below,
    // so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBackBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so a break leaves it naming exactly the view that failed. For
    // example, if btn_back is found but btn_title_right is not, the exception names
    // btn_title_right.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.cb_title_sec_right;
      CheckBox cbTitleSecRight = ViewBindings.findChildViewById(rootView, id);
      if (cbTitleSecRight == null) {
        break missingId;
      }

      id = R.id.iv_inverse;
      ImageView ivInverse = ViewBindings.findChildViewById(rootView, id);
      if (ivInverse == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break. It throws ClassCastException instead if
      // the root is not a LinearLayout.
      LinearLayout rlTitle = (LinearLayout) rootView;

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      return new TitleBackBinding((LinearLayout) rootView, btnBack, btnTitleRight, cbTitleSecRight,
          ivInverse, rlTitle, rlTitleReal, tvTitle, viewLineBottom);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
