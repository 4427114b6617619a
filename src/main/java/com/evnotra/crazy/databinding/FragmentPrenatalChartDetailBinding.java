/*
 * Wraps the prenatal chart detail layout in a holder whose final fields point at twelve views
 * under a RelativeLayout root, one of them a nested binding for an included save header. Callers
 * get an instance from one of the inflate overloads, which build the view tree and pass it to
 * bind, or by calling bind on a tree they already have. bind looks up each required id in a fixed
 * order and either builds the holder with every reference filled or throws, naming the first id it
 * could not find. The private constructor sets the fields once, so one instance stays tied to one
 * view tree.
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
import com.evnotra.crazy.views.TitleBarView;

public final class FragmentPrenatalChartDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivServiceA;

  @NonNull
  public final ImageView ivServiceB;

  @NonNull
  public final HeaderPrenatalSaveToAlbumBinding lSaveHeader;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TitleBarView tbv1;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAttachmentLabel;

  @NonNull
  public final TextView tvImportant;

  @NonNull
  public final TextView tvImportantLabel;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTips;

  private FragmentPrenatalChartDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAttachment, @NonNull ImageView ivServiceA, @NonNull ImageView ivServiceB,
      @NonNull HeaderPrenatalSaveToAlbumBinding lSaveHeader, @NonNull LinearLayout llSave,
      @NonNull TitleBarView tbv1, @NonNull TextView tvAttachment,
      @NonNull TextView tvAttachmentLabel, @NonNull TextView tvImportant,
      @NonNull TextView tvImportantLabel, @NonNull TextView tvProject, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
    this.ivServiceA = ivServiceA;
    this.ivServiceB = ivServiceB;
    this.lSaveHeader = lSaveHeader;
    this.llSave = llSave;
    this.tbv1 = tbv1;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentLabel = tvAttachmentLabel;
    this.tvImportant = tvImportant;
    this.tvImportantLabel = tvImportantLabel;
    this.tvProject = tvProject;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrenatalChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrenatalChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, while
    // attaching is done below by addView; this way bind always gets the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_prenatal_chart_detail, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrenatalChartDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the exception message then reports.
    int id;
    missingId: {
      id = R.id.iv_attachment;
      // Each lookup returns null when no view under the root has the id, and the break skips every
      // later lookup; for example, if tv_attachment is absent, the first six lookups succeed, id
      // is left at R.id.tv_attachment and control jumps straight to the error.
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_service_a;
      ImageView ivServiceA = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceA == null) {
        break missingId;
      }

      id = R.id.iv_service_b;
      ImageView ivServiceB = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceB == null) {
        break missingId;
      }

      id = R.id.l_save_header;
      View lSaveHeader = ViewBindings.findChildViewById(rootView, id);
      if (lSaveHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so whatever it does with the included
      // view happens even if a later id turns out to be missing.
      HeaderPrenatalSaveToAlbumBinding binding_lSaveHeader = HeaderPrenatalSaveToAlbumBinding.bind(lSaveHeader);

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tbv1;
      TitleBarView tbv1 = ViewBindings.findChildViewById(rootView, id);
      if (tbv1 == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_label;
      TextView tvAttachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentLabel == null) {
        break missingId;
      }

      id = R.id.tv_important;
      TextView tvImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tv_important_label;
      TextView tvImportantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantLabel == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the layout's root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentPrenatalChartDetailBinding((RelativeLayout) rootView, ivAttachment,
          ivServiceA, ivServiceB, binding_lSaveHeader, llSave, tbv1, tvAttachment,
          tvAttachmentLabel, tvImportant, tvImportantLabel, tvProject, tvTips);
    }
    // getResourceName turns the numeric id back into its readable resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
