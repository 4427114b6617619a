/*
 * Binds the l_luck_header layout: a LinearLayout root with a RelativeLayout header and three text
 * views for luck pregnancy and for man and woman symptoms. inflate creates the view and optionally
 * attaches it, then bind looks each child up once and builds the binding only when all four exist,
 * so no field ever holds null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LLuckHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested RelativeLayout; its own children are not bound here and must be looked up through it
   * if needed.
   */
  @NonNull
  public final RelativeLayout listHeader;

  @NonNull
  public final TextView tvLuckPregnancy;

  @NonNull
  public final TextView tvSymptomMan;

  @NonNull
  public final TextView tvSymptomWoman;

  private LLuckHeaderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout listHeader,
      @NonNull TextView tvLuckPregnancy, @NonNull TextView tvSymptomMan,
      @NonNull TextView tvSymptomWoman) {
    this.rootView = rootView;
    this.listHeader = listHeader;
    this.tvLuckPregnancy = tvLuckPregnancy;
    this.tvSymptomMan = tvSymptomMan;
    this.tvSymptomWoman = tvSymptomWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LLuckHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent gives no container layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LLuckHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned; addView below attaches on request
    // and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.l_luck_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LLuckHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The four lookups run in order with the header checked first, so a root lacking all of them
    // reports list_header.
    missingId: {
      id = R.id.list_header;
      RelativeLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.tv_luck_pregnancy;
      TextView tvLuckPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_symptom_man;
      TextView tvSymptomMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomMan == null) {
        break missingId;
      }

      id = R.id.tv_symptom_woman;
      TextView tvSymptomWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomWoman == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a LinearLayout.
      return new LLuckHeaderBinding((LinearLayout) rootView, listHeader, tvLuckPregnancy,
          tvSymptomMan, tvSymptomWoman);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
