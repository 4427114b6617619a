/*
 * Binds the dialog_common_style2 layout to typed references for its nine required child views,
 * under a RelativeLayout root. Both inflate overloads end in bind. bind looks each child up by ID
 * in a fixed order and builds the instance through the private constructor, so every public field
 * is set once and is non-null. If the layout lacks any of these IDs, bind throws rather than
 * returning a partial binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogCommonStyle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final RoundedImageView dialogPic;

  @NonNull
  public final ImageButton ibExit;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar pbRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place instances are made, and only after every lookup has
   * succeeded.
   */
  private DialogCommonStyle2Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHead, @NonNull RoundedImageView dialogPic,
      @NonNull ImageButton ibExit, @NonNull LinearLayout mainContent, @NonNull ProgressBar pbRight,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.dialogPic = dialogPic;
    this.ibExit = ibExit;
    this.mainContent = mainContent;
    this.pbRight = pbRight;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonStyle2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code; id always
    // holds the ID of the last lookup tried, which is the one that failed.
    missingId: {
      id = R.id.civ_head;
      // Lookups run in this order and stop at the first miss: if civ_head is found but dialog_pic
      // is not, id is left at R.id.dialog_pic and that name goes into the message.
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

      id = R.id.pb_right;
      ProgressBar pbRight = ViewBindings.findChildViewById(rootView, id);
      if (pbRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogCommonStyle2Binding((RelativeLayout) rootView, civHead, dialogPic, ibExit,
          mainContent, pbRight, tvContent, tvLeft, tvRight, tvTitle);
    }
    // Turns the numeric ID into its resource name, so the message shows the layout's ID name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
