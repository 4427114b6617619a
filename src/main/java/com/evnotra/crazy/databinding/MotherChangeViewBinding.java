/*
 * Holds typed references to two RecyclerViews and a text view that the mother_change_view layout
 * adds to a caller-supplied parent. Unlike an inflate that returns a detached root, inflate here
 * puts the layout's views straight into the parent and then binds the parent itself. As a result,
 * getRoot returns that parent, and bind expects a view whose descendants include the three IDs.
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

public final class MotherChangeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvNodes;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvNodeTitle3;

  /**
   * rootView is typed as plain View because it is whatever view was passed to bind, normally the
   * parent given to inflate.
   */
  private MotherChangeViewBinding(@NonNull View rootView, @NonNull RecyclerView rvNodes,
      @NonNull RecyclerView rvRecordList, @NonNull TextView tvNodeTitle3) {
    this.rootView = rootView;
    this.rvNodes = rvNodes;
    this.rvRecordList = rvRecordList;
    this.tvNodeTitle3 = tvNodeTitle3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MotherChangeViewBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvNodes;
      RecyclerView rvNodes = ViewBindings.findChildViewById(view, id);
      if (rvNodes == null) {
        break missingId;
      }

      id = R.id.rvRecordList;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(view, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tvNodeTitle3;
      TextView tvNodeTitle3 = ViewBindings.findChildViewById(view, id);
      if (tvNodeTitle3 == null) {
        break missingId;
      }

      // view is stored uncast, so bind accepts any view type as long as the three children can be
      // found under it.
      return new MotherChangeViewBinding(view, rvNodes, rvRecordList, tvNodeTitle3);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MotherChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent", because
    // the layout cannot be inflated into nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the two-argument LayoutInflater.inflate attaches
    // the inflated views to parent. The return value can be ignored because the lookup below
    // searches parent.
    inflater.inflate(R.layout.mother_change_view, parent);
    return bind(parent);
  }
}
