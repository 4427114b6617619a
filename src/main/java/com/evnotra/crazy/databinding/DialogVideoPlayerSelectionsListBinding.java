/*
 * Gives typed access to the dialog_video_player_selections_list layout, a LinearLayout root
 * holding one RecyclerView. The inflate overloads create the tree and pass it to bind. bind checks
 * the single required child and builds the holder. The root is reachable both through getRoot and
 * through llDialogVideoSelectionsListRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DialogVideoPlayerSelectionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, so both references always see the same view.
   */
  @NonNull
  public final LinearLayout llDialogVideoSelectionsListRoot;

  @NonNull
  public final RecyclerView rvDialogVideoSelectionsList;

  private DialogVideoPlayerSelectionsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogVideoSelectionsListRoot,
      @NonNull RecyclerView rvDialogVideoSelectionsList) {
    this.rootView = rootView;
    this.llDialogVideoSelectionsListRoot = llDialogVideoSelectionsListRoot;
    this.rvDialogVideoSelectionsList = rvDialogVideoSelectionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayerSelectionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayerSelectionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root itself; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_video_player_selections_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayerSelectionsListBinding bind(@NonNull View rootView) {
    // The root view itself is the llDialogVideoSelectionsListRoot view.
    LinearLayout llDialogVideoSelectionsListRoot = (LinearLayout) rootView;

    int id;
    // Only the RecyclerView can be missing. The root comes from the cast above, so a root that is
    // not a LinearLayout throws ClassCastException before any lookup.
    missingId: {
      id = R.id.rv_dialog_video_selections_list;
      // findChildViewById searches below rootView rather than matching rootView itself, which is
      // why the root is not found by id.
      RecyclerView rvDialogVideoSelectionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogVideoSelectionsList == null) {
        break missingId;
      }

      return new DialogVideoPlayerSelectionsListBinding((LinearLayout) rootView, 
          llDialogVideoSelectionsListRoot, rvDialogVideoSelectionsList);
    }
    // Reached only through the break, with id still set to R.id.rv_dialog_video_selections_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
