/*
 * Wraps the l_mypost layout, whose root is a RelativeLayout, in an object with typed references to
 * a tag FlowLayout, the title, time, reply and view-count texts, a bottom line view and an inner
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each child once and
 * throws if any child is absent. Every field is final, so a binding stays tied to the one view
 * tree it was built from.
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
import com.evnotra.crazy.views.FlowLayout;

public final class LMypostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final RelativeLayout rlPostAll;

  @NonNull
  public final RelativeLayout rlSexAndAge;

  @NonNull
  public final View tvBottomLine;

  @NonNull
  public final TextView tvReplys;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  private LMypostBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flTags,
      @NonNull RelativeLayout rlPostAll, @NonNull RelativeLayout rlSexAndAge,
      @NonNull View tvBottomLine, @NonNull TextView tvReplys, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.flTags = flTags;
    this.rlPostAll = rlPostAll;
    this.rlSexAndAge = rlSexAndAge;
    this.tvBottomLine = tvBottomLine;
    this.tvReplys = tvReplys;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LMypostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LMypostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent. Attaching is then done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.l_mypost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LMypostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_tags;
      FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root, so this step cannot break out. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlPostAll = (RelativeLayout) rootView;

      id = R.id.rl_sex_and_age;
      RelativeLayout rlSexAndAge = ViewBindings.findChildViewById(rootView, id);
      if (rlSexAndAge == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      View tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tvReplys;
      TextView tvReplys = ViewBindings.findChildViewById(rootView, id);
      if (tvReplys == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      return new LMypostBinding((RelativeLayout) rootView, flTags, rlPostAll, rlSexAndAge,
          tvBottomLine, tvReplys, tvTime, tvTitle, tvViews);
    }
    // For example, if tv_bottom_line is absent, the break leaves id set to R.id.tv_bottom_line,
    // and getResourceName turns that id into a package:id/tv_bottom_line style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
