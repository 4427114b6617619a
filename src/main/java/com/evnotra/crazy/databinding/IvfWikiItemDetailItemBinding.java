/*
 * Binds the ivf_wiki_item_detail_item layout: a LinearLayout root with a TypedContentView and a
 * TextView, both found by id. inflate creates the tree and bind checks it, so any binding returned
 * holds both views non-null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TypedContentView;

public final class IvfWikiItemDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypedContentView tvNodeContent;

  /**
   * Found under the root by the tv_node_title id. It is looked up second, after the content view.
   */
  @NonNull
  public final TextView tvNodeTitle;

  private IvfWikiItemDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypedContentView tvNodeContent, @NonNull TextView tvNodeTitle) {
    this.rootView = rootView;
    this.tvNodeContent = tvNodeContent;
    this.tvNodeTitle = tvNodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvfWikiItemDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvfWikiItemDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attachment, if requested, happens once
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ivf_wiki_item_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvfWikiItemDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Content is looked up before the title. If both ids are absent, the break happens at
    // tv_node_content, and the error names that id.
    missingId: {
      id = R.id.tv_node_content;
      TypedContentView tvNodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeContent == null) {
        break missingId;
      }

      id = R.id.tv_node_title;
      TextView tvNodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new IvfWikiItemDetailItemBinding((LinearLayout) rootView, tvNodeContent, tvNodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
