/*
 * Binds the included title bar, two text views and a bottom view of the
 * chat_collect_detail_activity layout, whose root is a ConstraintLayout. inflate builds the views
 * detached, attaches the root only when asked, and passes it to bind. bind first resolves the
 * title bar and wraps it in a nested TitleBackBinding, then checks tvContent, tvTime and
 * viewBottom in that order. It returns a binding only after every step succeeds, and otherwise
 * throws with the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChatCollectDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title bar, not the raw view; the bar's children are reached
   * through its fields.
   */
  @NonNull
  public final TitleBackBinding titleBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Kept as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  private ChatCollectDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBackBinding titleBack, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCollectDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ChatCollectDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.chat_collect_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCollectDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.titleBack;
      View titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }
      // This runs before the other lookups, so any exception from binding the title bar's contents
      // surfaces before tvContent, tvTime and viewBottom are checked.
      TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout fails with ClassCastException even
      // when every child was found.
      return new ChatCollectDetailActivityBinding((ConstraintLayout) rootView, binding_titleBack,
          tvContent, tvTime, viewBottom);
    }
    // After a break, id holds the failed id; for example, if only viewBottom is absent, the
    // message names viewBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
