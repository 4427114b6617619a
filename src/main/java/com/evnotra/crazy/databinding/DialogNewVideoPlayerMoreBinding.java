/*
 * Holds typed references to the views of the dialog_new_video_player_more layout: three
 * HorizontalScrollView, four LinearLayout and two TextView fields. Both inflate overloads create
 * the view tree and defer to bind, which searches for each child by id in a fixed order and passes
 * the results to the private constructor. One LinearLayout field, llDialogVideoRoot, is not a
 * child at all: it is the root view itself, so it and getRoot return one and the same object. A
 * missing child aborts binding with an exception that names its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DialogNewVideoPlayerMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvDialogMoreAction;

  @NonNull
  public final HorizontalScrollView hsvDialogMoreFirstShare;

  @NonNull
  public final HorizontalScrollView hsvDialogMoreSecondShare;

  /**
   * Holds the root rather than a descendant; any property set through this field also shows
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llDialogVideoRoot;

  @NonNull
  public final LinearLayout llayDialogMoreAction;

  @NonNull
  public final LinearLayout llayDialogMoreFirstShare;

  @NonNull
  public final LinearLayout llayDialogMoreSecondShare;

  @NonNull
  public final TextView tvDialogMoreCancel;

  @NonNull
  public final TextView tvDialogMoreShareTitle;

  private DialogNewVideoPlayerMoreBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvDialogMoreAction,
      @NonNull HorizontalScrollView hsvDialogMoreFirstShare,
      @NonNull HorizontalScrollView hsvDialogMoreSecondShare,
      @NonNull LinearLayout llDialogVideoRoot, @NonNull LinearLayout llayDialogMoreAction,
      @NonNull LinearLayout llayDialogMoreFirstShare,
      @NonNull LinearLayout llayDialogMoreSecondShare, @NonNull TextView tvDialogMoreCancel,
      @NonNull TextView tvDialogMoreShareTitle) {
    this.rootView = rootView;
    this.hsvDialogMoreAction = hsvDialogMoreAction;
    this.hsvDialogMoreFirstShare = hsvDialogMoreFirstShare;
    this.hsvDialogMoreSecondShare = hsvDialogMoreSecondShare;
    this.llDialogVideoRoot = llDialogVideoRoot;
    this.llayDialogMoreAction = llayDialogMoreAction;
    this.llayDialogMoreFirstShare = llayDialogMoreFirstShare;
    this.llayDialogMoreSecondShare = llayDialogMoreSecondShare;
    this.tvDialogMoreCancel = tvDialogMoreCancel;
    this.tvDialogMoreShareTitle = tvDialogMoreShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVideoPlayerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes stay unresolved and the tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVideoPlayerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters for the root; attachment is done by
    // hand below, and attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_video_player_more, parent, false);
    if (attachToParent) {
      // bind runs on root whether or not it was attached, so the returned binding is the same in
      // both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVideoPlayerMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id tracks the lookup in progress; after a break it names the first absent view, checked in
    // field order from hsv_dialog_more_action to tv_dialog_more_share_title.
    missingId: {
      id = R.id.hsv_dialog_more_action;
      HorizontalScrollView hsvDialogMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (hsvDialogMoreAction == null) {
        break missingId;
      }

      id = R.id.hsv_dialog_more_first_share;
      HorizontalScrollView hsvDialogMoreFirstShare = ViewBindings.findChildViewById(rootView, id);
      if (hsvDialogMoreFirstShare == null) {
        break missingId;
      }

      id = R.id.hsv_dialog_more_second_share;
      HorizontalScrollView hsvDialogMoreSecondShare = ViewBindings.findChildViewById(rootView, id);
      if (hsvDialogMoreSecondShare == null) {
        break missingId;
      }

      // The root view itself serves as this field instead of a search result. The cast throws
      // ClassCastException for a root that is not a LinearLayout, before the remaining five
      // lookups run.
      LinearLayout llDialogVideoRoot = (LinearLayout) rootView;

      id = R.id.llay_dialog_more_action;
      // If the three scroll views are found but llay_dialog_more_action is not, id is
      // R.id.llay_dialog_more_action at the break, and the last three lookups never happen.
      LinearLayout llayDialogMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (llayDialogMoreAction == null) {
        break missingId;
      }

      id = R.id.llay_dialog_more_first_share;
      LinearLayout llayDialogMoreFirstShare = ViewBindings.findChildViewById(rootView, id);
      if (llayDialogMoreFirstShare == null) {
        break missingId;
      }

      id = R.id.llay_dialog_more_second_share;
      LinearLayout llayDialogMoreSecondShare = ViewBindings.findChildViewById(rootView, id);
      if (llayDialogMoreSecondShare == null) {
        break missingId;
      }

      id = R.id.tv_dialog_more_cancel;
      TextView tvDialogMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_more_share_title;
      TextView tvDialogMoreShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMoreShareTitle == null) {
        break missingId;
      }

      // The root is cast once more and passed twice, as rootView and as llDialogVideoRoot.
      return new DialogNewVideoPlayerMoreBinding((LinearLayout) rootView, hsvDialogMoreAction,
          hsvDialogMoreFirstShare, hsvDialogMoreSecondShare, llDialogVideoRoot, llayDialogMoreAction,
          llayDialogMoreFirstShare, llayDialogMoreSecondShare, tvDialogMoreCancel,
          tvDialogMoreShareTitle);
    }
    // Turns the numeric id into its qualified resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
