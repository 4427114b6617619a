/*
 * Binds the record_blood_view layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout's content to parent and
 * then calls bind on parent, so the parent doubles as the binding's root and getRoot returns it.
 * bind looks up ten descendants by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

/**
 * The root is typed as a plain View because it is whatever container the caller passed in, not a
 * node from this layout.
 */
public final class RecordBloodViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llBlood;

  @NonNull
  public final RecyclerView rvBloodColor;

  @NonNull
  public final RecyclerView rvBloodShape;

  @NonNull
  public final RecyclerView rvBloodVolume;

  @NonNull
  public final RecyclerView rvDysmenorrhea;

  @NonNull
  public final SwitchCompat swBlood;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final BZRoundTextView tvBloodAnalyze;

  @NonNull
  public final TextView tvBloodVolume;

  private RecordBloodViewBinding(@NonNull View rootView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llBlood, @NonNull RecyclerView rvBloodColor,
      @NonNull RecyclerView rvBloodShape, @NonNull RecyclerView rvBloodVolume,
      @NonNull RecyclerView rvDysmenorrhea, @NonNull SwitchCompat swBlood, @NonNull TextView tvBlood,
      @NonNull BZRoundTextView tvBloodAnalyze, @NonNull TextView tvBloodVolume) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llBlood = llBlood;
    this.rvBloodColor = rvBloodColor;
    this.rvBloodShape = rvBloodShape;
    this.rvBloodVolume = rvBloodVolume;
    this.rvDysmenorrhea = rvDysmenorrhea;
    this.swBlood = swBlood;
    this.tvBlood = tvBlood;
    this.tvBloodAnalyze = tvBloodAnalyze;
    this.tvBloodVolume = tvBloodVolume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBloodViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent", since the @NonNull annotation alone
    // does not stop a null from arriving at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, so the new views
    // become children of parent here. Calling inflate again on the same parent adds a second set
    // of children.
    inflater.inflate(R.layout.record_blood_view, parent);
    // bind receives parent, not the return value of inflate, so lookups search all of parent's
    // descendants, including any children it already had before this call.
    return bind(parent);
  }

  @NonNull
  public static RecordBloodViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order and stop at the first miss. For example, with
    // rvBloodShape and swBlood both absent, rvBloodShape is reported.
    missingId: {
      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llBlood;
      LinearLayout llBlood = ViewBindings.findChildViewById(rootView, id);
      if (llBlood == null) {
        break missingId;
      }

      id = R.id.rvBloodColor;
      RecyclerView rvBloodColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodColor == null) {
        break missingId;
      }

      id = R.id.rvBloodShape;
      RecyclerView rvBloodShape = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodShape == null) {
        break missingId;
      }

      id = R.id.rvBloodVolume;
      RecyclerView rvBloodVolume = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodVolume == null) {
        break missingId;
      }

      id = R.id.rvDysmenorrhea;
      RecyclerView rvDysmenorrhea = ViewBindings.findChildViewById(rootView, id);
      if (rvDysmenorrhea == null) {
        break missingId;
      }

      id = R.id.swBlood;
      SwitchCompat swBlood = ViewBindings.findChildViewById(rootView, id);
      if (swBlood == null) {
        break missingId;
      }

      id = R.id.tvBlood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tvBloodAnalyze;
      BZRoundTextView tvBloodAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodAnalyze == null) {
        break missingId;
      }

      id = R.id.tvBloodVolume;
      TextView tvBloodVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodVolume == null) {
        break missingId;
      }

      // No cast is needed here: rootView is stored as given, so whatever view bind was called on
      // becomes getRoot's result.
      return new RecordBloodViewBinding(rootView, ivTips, llBlood, rvBloodColor, rvBloodShape,
          rvBloodVolume, rvDysmenorrhea, swBlood, tvBlood, tvBloodAnalyze, tvBloodVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
