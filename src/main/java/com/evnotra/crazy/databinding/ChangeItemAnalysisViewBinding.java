/*
 * Binds the three text views of the change_item_analysis_view layout to typed fields so callers
 * skip their own lookups. The layout is inflated directly into a caller's parent, and bind then
 * searches that parent, so the parent becomes the binding's root. bind checks every required view
 * and fails fast with the resource name of the first one it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChangeItemAnalysisViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvTilte;

  private ChangeItemAnalysisViewBinding(@NonNull View rootView, @NonNull TextView tvContent,
      @NonNull TextView tvReference, @NonNull TextView tvTilte) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvReference = tvReference;
    this.tvTilte = tvTilte;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeItemAnalysisViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, and the message can name it.
    int id;
    // Lookups run in field order and the first null breaks out. If tvContent is present but
    // tvReference is absent, the exception names tvReference and tvTilte is never checked.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvTilte;
      TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvTilte == null) {
        break missingId;
      }

      return new ChangeItemAnalysisViewBinding(rootView, tvContent, tvReference, tvTilte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChangeItemAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because this layout is inflated into the parent rather than under a root
    // of its own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind(parent) searches that
    // parent, so getRoot returns the caller's parent.
    inflater.inflate(R.layout.change_item_analysis_view, parent);
    return bind(parent);
  }
}
