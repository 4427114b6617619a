/*
 * Binds the bottom bar action layout, whose LinearLayout root exposes four TextView children and
 * also appears itself as inputBarLayoutAction. The inflate overloads load the layout unattached,
 * add it to a parent if asked, and pass the root to bind. bind checks the four children in order
 * and throws with the resource name of the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LcimBottomBarActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputBarBtnCamera;

  @NonNull
  public final TextView inputBarBtnCycle;

  @NonNull
  public final TextView inputBarBtnPicture;

  @NonNull
  public final TextView inputBarBtnPost;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout inputBarLayoutAction;

  private LcimBottomBarActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputBarBtnCamera, @NonNull TextView inputBarBtnCycle,
      @NonNull TextView inputBarBtnPicture, @NonNull TextView inputBarBtnPost,
      @NonNull LinearLayout inputBarLayoutAction) {
    this.rootView = rootView;
    this.inputBarBtnCamera = inputBarBtnCamera;
    this.inputBarBtnCycle = inputBarBtnCycle;
    this.inputBarBtnPicture = inputBarBtnPicture;
    this.inputBarBtnPost = inputBarBtnPost;
    this.inputBarLayoutAction = inputBarLayoutAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcimBottomBarActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LcimBottomBarActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. With attachToParent true, the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.lcim_bottom_bar_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LcimBottomBarActionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The lookup order camera, cycle, picture, post decides which ID the exception names when
      // more than one is absent.
      id = R.id.input_bar_btn_camera;
      TextView inputBarBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnCamera == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_cycle;
      TextView inputBarBtnCycle = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnCycle == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_picture;
      TextView inputBarBtnPicture = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnPicture == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_post;
      TextView inputBarBtnPost = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnPost == null) {
        break missingId;
      }

      // The root is not looked up by ID, since the root view itself serves as this field. No null
      // check is needed, and the cast fails only if the root is not a LinearLayout.
      LinearLayout inputBarLayoutAction = (LinearLayout) rootView;

      return new LcimBottomBarActionLayoutBinding((LinearLayout) rootView, inputBarBtnCamera,
          inputBarBtnCycle, inputBarBtnPicture, inputBarBtnPost, inputBarLayoutAction);
    }
    // For example, a missing input_bar_btn_post yields a message ending in :id/input_bar_btn_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
