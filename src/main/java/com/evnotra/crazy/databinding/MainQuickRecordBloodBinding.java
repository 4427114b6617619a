/*
 * Binds the main_quick_record_blood layout, whose root is a ScrollView, to eight typed fields. The
 * inflate overloads inflate the layout and hand its root to bind, which finds two buttons, two
 * RecyclerViews and four TextViews by ID. bind either returns a filled holder or throws naming the
 * first view it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class MainQuickRecordBloodBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout root must be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final RecyclerView rvBloodColor;

  @NonNull
  public final RecyclerView rvBloodVolume;

  @NonNull
  public final TextView tvBloodColor;

  @NonNull
  public final TextView tvBloodVolume;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MainQuickRecordBloodBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnSkip, @NonNull RecyclerView rvBloodColor,
      @NonNull RecyclerView rvBloodVolume, @NonNull TextView tvBloodColor,
      @NonNull TextView tvBloodVolume, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.rvBloodColor = rvBloodColor;
    this.rvBloodVolume = rvBloodVolume;
    this.tvBloodColor = tvBloodColor;
    this.tvBloodVolume = tvBloodVolume;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainQuickRecordBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainQuickRecordBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent; the root is
    // added to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_quick_record_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in field order, and the first miss stops the rest: if btnSave and
   * btnSkip are found but rvBloodColor is not, id is left as R.id.rvBloodColor and no later view
   * is searched.
   */
  @NonNull
  public static MainQuickRecordBloodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.rvBloodColor;
      RecyclerView rvBloodColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodColor == null) {
        break missingId;
      }

      id = R.id.rvBloodVolume;
      RecyclerView rvBloodVolume = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodVolume == null) {
        break missingId;
      }

      id = R.id.tvBloodColor;
      TextView tvBloodColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodColor == null) {
        break missingId;
      }

      id = R.id.tvBloodVolume;
      TextView tvBloodVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodVolume == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once every lookup gave a non-null view, which is why each field can be
      // declared non-null.
      return new MainQuickRecordBloodBinding((ScrollView) rootView, btnSave, btnSkip, rvBloodColor,
          rvBloodVolume, tvBloodColor, tvBloodVolume, tvContent, tvTitle);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
