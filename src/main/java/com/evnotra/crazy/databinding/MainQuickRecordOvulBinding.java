/*
 * Binds the main_quick_record_ovul layout, whose root is a ScrollView, to ten typed view fields:
 * two buttons, two RecyclerViews, five TextViews and a plain View. Both inflate paths end in bind,
 * which looks each view up by ID in field order and returns a filled holder or throws naming the
 * first one not found.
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

public final class MainQuickRecordOvulBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final RecyclerView rvBaiDai;

  @NonNull
  public final RecyclerView rvSex;

  @NonNull
  public final TextView tvBaiDai;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View vDiver;

  private MainQuickRecordOvulBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnSkip, @NonNull RecyclerView rvBaiDai, @NonNull RecyclerView rvSex,
      @NonNull TextView tvBaiDai, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvSex, @NonNull TextView tvTitle, @NonNull View vDiver) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.rvBaiDai = rvBaiDai;
    this.rvSex = rvSex;
    this.tvBaiDai = tvBaiDai;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainQuickRecordOvulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainQuickRecordOvulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root for bind; the root joins parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_quick_record_ovul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups stop at the first miss: if all views up to tvContent are found but tvContent2
   * is not, id holds R.id.tvContent2 and tvSex, tvTitle and vDiver are never searched.
   */
  @NonNull
  public static MainQuickRecordOvulBinding bind(@NonNull View rootView) {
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

      id = R.id.rvBaiDai;
      RecyclerView rvBaiDai = ViewBindings.findChildViewById(rootView, id);
      if (rvBaiDai == null) {
        break missingId;
      }

      id = R.id.rvSex;
      RecyclerView rvSex = ViewBindings.findChildViewById(rootView, id);
      if (rvSex == null) {
        break missingId;
      }

      id = R.id.tvBaiDai;
      TextView tvBaiDai = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiDai == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the cast requires the root
      // passed in to be a ScrollView.
      return new MainQuickRecordOvulBinding((ScrollView) rootView, btnSave, btnSkip, rvBaiDai,
          rvSex, tvBaiDai, tvContent, tvContent2, tvSex, tvTitle, vDiver);
    }
    // Only a break gets here; getResourceName turns the stored numeric ID into a package:id/entry
    // name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
