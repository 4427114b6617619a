/*
 * Binds the adapter_post_event_join layout: a LinearLayout root with an EditText, a plain View and
 * two TextViews, found by the IDs et_v, line, tv_k and tv_select. inflate builds the view tree and
 * hands the root to bind. bind looks each child up once and stops as soon as one is absent, so a
 * returned binding always holds four non-null children.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AdapterPostEventJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etV;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvSelect;

  private AdapterPostEventJoinBinding(@NonNull LinearLayout rootView, @NonNull EditText etV,
      @NonNull View line, @NonNull TextView tvK, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.etV = etV;
    this.line = line;
    this.tvK = tvK;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostEventJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostEventJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_post_event_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostEventJoinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds the first
    // missing ID and the later lookups are skipped. For example, if tv_k is absent, the message
    // names tv_k even when tv_select is also absent.
    missingId: {
      id = R.id.et_v;
      EditText etV = ViewBindings.findChildViewById(rootView, id);
      if (etV == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_k;
      TextView tvK = ViewBindings.findChildViewById(rootView, id);
      if (tvK == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new AdapterPostEventJoinBinding((LinearLayout) rootView, etV, line, tvK, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
