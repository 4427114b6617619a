/*
 * Binds the d_contribute_to_essence layout. Its RelativeLayout root holds a submit Button, an
 * agreement CheckBox and TextView, a CircleImageView, a RoundedImageView, an exit ImageButton, a
 * LinearLayout and two more TextViews. Callers either get a fresh tree from inflate or wrap an
 * existing one with bind; both paths end in bind, which resolves the nine children in a fixed
 * order. Construction succeeds only when every lookup finds a view. Otherwise a
 * NullPointerException names the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DContributeToEssenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final RoundedImageView dialogPic;

  @NonNull
  public final ImageButton ibExit;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DContributeToEssenceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAgreement, @NonNull CircleImageView civHead,
      @NonNull RoundedImageView dialogPic, @NonNull ImageButton ibExit,
      @NonNull LinearLayout mainContent, @NonNull TextView tvAgreement,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.civHead = civHead;
    this.dialogPic = dialogPic;
    this.ibExit = ibExit;
    this.mainContent = mainContent;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The narrower return type overrides ViewBinding's View, so callers get RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DContributeToEssenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DContributeToEssenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size root with the parent's layout params, while
    // attachment waits for the flag below.
    View root = inflater.inflate(R.layout.d_contribute_to_essence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DContributeToEssenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.civ_head;
      // CircleImageView and RoundedImageView are custom view types. The assignment checks the
      // found view's class, so a layout using another class under these ids throws
      // ClassCastException.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.dialog_pic;
      RoundedImageView dialogPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogPic == null) {
        break missingId;
      }

      id = R.id.ib_exit;
      ImageButton ibExit = ViewBindings.findChildViewById(rootView, id);
      if (ibExit == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast ties bind to trees whose root is a RelativeLayout. The nine children are only
      // required to be somewhere below the root, not to be its direct children.
      return new DContributeToEssenceBinding((RelativeLayout) rootView, btnSubmit, cbAgreement,
          civHead, dialogPic, ibExit, mainContent, tvAgreement, tvContent, tvTitle);
    }
    // For a tree missing ib_exit, the four earlier lookups succeed and id stays R.id.ib_exit.
    // main_content and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
