/*
 * Binds change_item_table_sub_view, whose content is inflated into a caller's parent that then
 * serves as the root. bind finds a ChangeItemAnalysisView, a RecyclerView, a BZRoundTextView and a
 * label under that root. All four must exist or a NullPointerException names the first id not
 * found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.motherbabychange.view.ChangeItemAnalysisView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ChangeItemTableSubViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChangeItemAnalysisView ciavAnalysis;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final BZRoundTextView tvGoRecord;

  @NonNull
  public final TextView tvLabel;

  private ChangeItemTableSubViewBinding(@NonNull View rootView,
      @NonNull ChangeItemAnalysisView ciavAnalysis, @NonNull RecyclerView rv,
      @NonNull BZRoundTextView tvGoRecord, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ciavAnalysis = ciavAnalysis;
    this.rv = rv;
    this.tvGoRecord = tvGoRecord;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The labeled block stands in for nested ifs: each failed lookup jumps straight to the error
   * path with id already set.
   */
  @NonNull
  public static ChangeItemTableSubViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ciavAnalysis;
      // A custom view type is matched only by id; if the view under this id has another class, the
      // assignment throws ClassCastException.
      ChangeItemAnalysisView ciavAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ciavAnalysis == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvGoRecord;
      BZRoundTextView tvGoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecord == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView is stored as given, so in the inflate path getRoot returns the same parent the
      // caller passed in.
      return new ChangeItemTableSubViewBinding(rootView, ciavAnalysis, rv, tvGoRecord, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChangeItemTableSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the layout's views go straight into parent and parent becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent, so bind(parent) finds
    // them there.
    inflater.inflate(R.layout.change_item_table_sub_view, parent);
    return bind(parent);
  }
}
