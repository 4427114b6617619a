/*
 * Holds typed references to the mood bubble row: a LinearLayout root with one image view and two
 * text views. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. Callers then read ivMood, tvMoodName and tvUserName directly instead of
 * searching the view tree again.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemMoodBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final TextView tvMoodName;

  @NonNull
  public final TextView tvUserName;

  private ItemMoodBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMood,
      @NonNull TextView tvMoodName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMood = ivMood;
    this.tvMoodName = tvMoodName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mood_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the failing id there.
    // For example, if ivMood is found but tvMoodName is not, the exception names tvMoodName and
    // tvUserName is never checked.
    missingId: {
      id = R.id.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.tvMoodName;
      TextView tvMoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemMoodBubbleBinding((LinearLayout) rootView, ivMood, tvMoodName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
