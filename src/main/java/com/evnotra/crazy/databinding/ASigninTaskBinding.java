/*
 * Binds the nine views of the a_signin_task layout, whose root is a ScrollView, to typed fields.
 * The layout can be inflated on its own through the inflate overloads. ASigninDetailBinding.bind
 * also calls bind on its ll_task child, so that child must be a ScrollView holding all of these
 * ids. bind checks the ids in the order below and throws for the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ASigninTaskBinding implements ViewBinding {
  /**
   * This is the bound root cast to ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * findChildViewById is generic, so if a view with this id has another class, the assignment in
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinDoc;

  @NonNull
  public final TextView tvJoinDownload;

  @NonNull
  public final TextView tvTelmerioCount;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTodocContent;

  @NonNull
  public final TextView tvUserName;

  private ASigninTaskBinding(@NonNull ScrollView rootView, @NonNull CircleImageView ivHead,
      @NonNull TextView textView17, @NonNull TextView tvJoin, @NonNull TextView tvJoinDoc,
      @NonNull TextView tvJoinDownload, @NonNull TextView tvTelmerioCount, @NonNull TextView tvRight,
      @NonNull TextView tvTodocContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.textView17 = textView17;
    this.tvJoin = tvJoin;
    this.tvJoinDoc = tvJoinDoc;
    this.tvJoinDownload = tvJoinDownload;
    this.tvTelmerioCount = tvTelmerioCount;
    this.tvRight = tvRight;
    this.tvTodocContent = tvTodocContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ASigninTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are resolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASigninTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a_signin_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASigninTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A miss breaks out of the labelled block, leaving id set to the lookup that failed; all nine
    // lookups must pass before the return.
    missingId: {
      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_doc;
      TextView tvJoinDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDoc == null) {
        break missingId;
      }

      id = R.id.tv_join_download;
      TextView tvJoinDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDownload == null) {
        break missingId;
      }

      id = R.id.tv_telmerio_count;
      TextView tvTelmerioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTelmerioCount == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_todoc_content;
      TextView tvTodocContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTodocContent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast is made only after every lookup has passed; a root that is not a ScrollView
      // throws ClassCastException here.
      return new ASigninTaskBinding((ScrollView) rootView, ivHead, textView17, tvJoin, tvJoinDoc,
          tvJoinDownload, tvTelmerioCount, tvRight, tvTodocContent, tvUserName);
    }
    // The reported name is the resource entry of the last id tried, which is the first one found
    // missing, for example id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
