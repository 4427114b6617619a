/*
 * Binds the Sgye download layout to five typed fields: two images, a RelativeLayout and two text
 * views. The layout's contents are placed straight into a caller-supplied parent. inflate requires
 * a non-null parent, inflates into it and then binds the parent itself, so getRoot returns that
 * parent. bind finds the children in a fixed order and throws naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DownloadSgyeViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller supplied, not a fixed type
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDeleteSgye;

  @NonNull
  public final ImageView ivSgye;

  @NonNull
  public final RelativeLayout rlDownloadSgye;

  @NonNull
  public final TextView tvSgyeContent;

  @NonNull
  public final TextView tvSgyeName;

  private DownloadSgyeViewBinding(@NonNull View rootView, @NonNull ImageView ivDeleteSgye,
      @NonNull ImageView ivSgye, @NonNull RelativeLayout rlDownloadSgye,
      @NonNull TextView tvSgyeContent, @NonNull TextView tvSgyeName) {
    this.rootView = rootView;
    this.ivDeleteSgye = ivDeleteSgye;
    this.ivSgye = ivSgye;
    this.rlDownloadSgye = rlDownloadSgye;
    this.tvSgyeContent = tvSgyeContent;
    this.tvSgyeName = tvSgyeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSgyeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named exception, before any inflation, when a caller passes null despite
    // the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the contents to parent and returns parent.
    // That is why the result is ignored and parent is bound.
    inflater.inflate(R.layout.download_sgye_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DownloadSgyeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the error. For example, if iv_delete_sgye exists but iv_sgye does not,
    // id stays R.id.iv_sgye and the last three ids are never searched.
    missingId: {
      id = R.id.iv_delete_sgye;
      ImageView ivDeleteSgye = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSgye == null) {
        break missingId;
      }

      id = R.id.iv_sgye;
      ImageView ivSgye = ViewBindings.findChildViewById(rootView, id);
      if (ivSgye == null) {
        break missingId;
      }

      id = R.id.rl_download_sgye;
      RelativeLayout rlDownloadSgye = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadSgye == null) {
        break missingId;
      }

      id = R.id.tv_sgye_content;
      TextView tvSgyeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSgyeContent == null) {
        break missingId;
      }

      id = R.id.tv_sgye_name;
      TextView tvSgyeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSgyeName == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any container type is accepted as long as the five
      // children are found.
      return new DownloadSgyeViewBinding(rootView, ivDeleteSgye, ivSgye, rlDownloadSgye,
          tvSgyeContent, tvSgyeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
