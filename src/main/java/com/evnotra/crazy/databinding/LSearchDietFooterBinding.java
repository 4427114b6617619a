/*
 * Binds l_search_diet_footer, a LinearLayout root holding one HtmlTextView. inflate builds the
 * layout and passes the root to bind. bind finds htv_zhidao below the root and either wraps it or
 * throws a NullPointerException naming that id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class LSearchDietFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView htvZhidao;

  /**
   * Private, so the single child reference always comes from a successful lookup in bind.
   */
  private LSearchDietFooterBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView htvZhidao) {
    this.rootView = rootView;
    this.htvZhidao = htvZhidao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LSearchDietFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the footer is unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LSearchDietFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step, and it throws a
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.l_search_diet_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LSearchDietFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // With only one lookup, a break always means htv_zhidao was not found among the root's
    // descendants.
    missingId: {
      id = R.id.htv_zhidao;
      HtmlTextView htvZhidao = ViewBindings.findChildViewById(rootView, id);
      if (htvZhidao == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws a ClassCastException for any other view
      // type.
      return new LSearchDietFooterBinding((LinearLayout) rootView, htvZhidao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
