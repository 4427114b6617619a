/*
 * Holds typed references to the children of the dialog_inital_finish_help layout, so callers reach
 * each view without their own lookups. Both inflate overloads create the view tree and hand it to
 * bind; callers with an already inflated tree call bind directly. bind finds each child by id,
 * stops at the first one absent with an exception naming it, and otherwise builds the instance
 * through the private constructor. Once an instance exists, the RelativeLayout root and all seven
 * child fields are set and never reassigned.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DialogInitalFinishHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dialogLine;

  @NonNull
  public final ImageView dialogPic;

  @NonNull
  public final ImageView imContent;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvConform;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogInitalFinishHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull View dialogLine, @NonNull ImageView dialogPic, @NonNull ImageView imContent,
      @NonNull LinearLayout mainContent, @NonNull TextView tvConform, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLine = dialogLine;
    this.dialogPic = dialogPic;
    this.imContent = imContent;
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
  public static DialogInitalFinishHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root element are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitalFinishHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching happens in the next
    // lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_inital_finish_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitalFinishHelpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id always holds the id being searched, so after a break it names the first missing view in
    // the order dialog_line, dialog_pic, imContent, main_content, tv_conform, tvContent, tv_title.
    missingId: {
      id = R.id.dialog_line;
      View dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_pic;
      ImageView dialogPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogPic == null) {
        break missingId;
      }

      id = R.id.imContent;
      ImageView imContent = ViewBindings.findChildViewById(rootView, id);
      if (imContent == null) {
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogInitalFinishHelpBinding((RelativeLayout) rootView, dialogLine, dialogPic,
          imContent, mainContent, tvConform, tvContent, tvTitle);
    }
    // getResourceName gives the qualified package:type/entry name, so when tv_title is absent the
    // message ends in that full name rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
