/*
 * Binds the report preview layout, exposing its ConstraintLayout root, a photo input view, two
 * image views and a title text as final fields. Both inflate overloads end in bind, which looks up
 * the four children by id and only then calls the private constructor. A missing child makes bind
 * throw instead of returning a partial binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.aichat.widget.AiChatPhotoInputView;

public final class AiReportPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiChatPhotoInputView inputView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvTitle;

  private AiReportPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiChatPhotoInputView inputView, @NonNull ImageView ivBack,
      @NonNull ImageView ivReport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiReportPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiReportPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, parent.addView below
    // attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ai_report_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiReportPreviewActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.inputView;
      // findChildViewById returns a generic type, so its result is cast to AiChatPhotoInputView on
      // assignment. A view with this id but a different class fails here with ClassCastException.
      AiChatPhotoInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout for the
      // cast to pass.
      return new AiReportPreviewActivityBinding((ConstraintLayout) rootView, inputView, ivBack,
          ivReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
