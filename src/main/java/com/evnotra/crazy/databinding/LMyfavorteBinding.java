/*
 * Binds the l_myfavorte layout to final typed fields: a RelativeLayout root with a check box, an
 * image, a nested RelativeLayout, a LinearLayout, three text views and one plain View. Both
 * inflate methods inflate the layout and pass its root to bind. bind fetches the eight children in
 * a fixed order and either builds the binding with all of them or throws a NullPointerException
 * naming the first absent id. Instances only hold references, and getRoot returns the
 * RelativeLayout so a caller can add it to a hierarchy.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LMyfavorteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMyFavoriteEdit;

  @NonNull
  public final ImageView ivMyFavoriteVideoCover;

  @NonNull
  public final RelativeLayout rlMyFavoriteVideo;

  /**
   * Declared as LinearLayout, so the view under rl_sex_and_age must be a LinearLayout or a
   * subclass of it, or bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout rlSexAndAge;

  @NonNull
  public final View tvBottomLine;

  @NonNull
  public final TextView tvMyFavoriteVideoDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  private LMyfavorteBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbMyFavoriteEdit, @NonNull ImageView ivMyFavoriteVideoCover,
      @NonNull RelativeLayout rlMyFavoriteVideo, @NonNull LinearLayout rlSexAndAge,
      @NonNull View tvBottomLine, @NonNull TextView tvMyFavoriteVideoDuration,
      @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cbMyFavoriteEdit = cbMyFavoriteEdit;
    this.ivMyFavoriteVideoCover = ivMyFavoriteVideoCover;
    this.rlMyFavoriteVideo = rlMyFavoriteVideo;
    this.rlSexAndAge = rlSexAndAge;
    this.tvBottomLine = tvBottomLine;
    this.tvMyFavoriteVideoDuration = tvMyFavoriteVideoDuration;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LMyfavorteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LMyfavorteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_myfavorte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LMyfavorteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_my_favorite_edit is checked first, so a layout that lacks every child reports this id.
      id = R.id.cb_my_favorite_edit;
      CheckBox cbMyFavoriteEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbMyFavoriteEdit == null) {
        break missingId;
      }

      id = R.id.iv_my_favorite_video_cover;
      ImageView ivMyFavoriteVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFavoriteVideoCover == null) {
        break missingId;
      }

      id = R.id.rl_my_favorite_video;
      RelativeLayout rlMyFavoriteVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyFavoriteVideo == null) {
        break missingId;
      }

      id = R.id.rl_sex_and_age;
      LinearLayout rlSexAndAge = ViewBindings.findChildViewById(rootView, id);
      if (rlSexAndAge == null) {
        break missingId;
      }

      // As in LMydraftBinding, the tv_bottom_line view is typed as View here, so any view class
      // under that id passes.
      id = R.id.tv_bottom_line;
      View tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_my_favorite_video_duration;
      TextView tvMyFavoriteVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavoriteVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new LMyfavorteBinding((RelativeLayout) rootView, cbMyFavoriteEdit,
          ivMyFavoriteVideoCover, rlMyFavoriteVideo, rlSexAndAge, tvBottomLine,
          tvMyFavoriteVideoDuration, tvTitle, tvUser);
    }
    // Only the id from the last assignment reaches this point: if tvUser alone is missing, id is
    // R.id.tvUser and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
