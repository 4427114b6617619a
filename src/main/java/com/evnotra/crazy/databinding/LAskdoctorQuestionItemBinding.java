/*
 * Wraps one inflated question-item layout and gives typed access to its RoundedImageView, its two
 * TextViews and a plain divider View. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id once and keeps it in a final field, so callers read
 * fields instead of searching the tree again. A binding exists only if bind finds every child; the
 * first missing one aborts with an exception that names its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LAskdoctorQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView rivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final View viewLine;

  private LAskdoctorQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView rivPic, @NonNull TextView tvContent, @NonNull TextView tvReply,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rivPic = rivPic;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LAskdoctorQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() to a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LAskdoctorQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent. The
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.l_askdoctor_question_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LAskdoctorQuestionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.riv_pic;
      RoundedImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LAskdoctorQuestionItemBinding((RelativeLayout) rootView, rivPic, tvContent,
          tvReply, viewLine);
    }
    // id still holds the last id tried. For example, if riv_pic and tv_content are found but
    // tv_reply is absent, the message carries tv_reply's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
