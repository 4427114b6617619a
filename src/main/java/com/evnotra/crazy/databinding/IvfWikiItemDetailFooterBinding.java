/*
 * Wraps the ivf_wiki_item_detail_footer layout, a LinearLayout root holding one RecyclerView.
 * inflate builds the tree and bind returns a binding, or throws if the list is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class IvfWikiItemDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlRelativePost;

  private IvfWikiItemDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlRelativePost) {
    this.rootView = rootView;
    this.rlRelativePost = rlRelativePost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvfWikiItemDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvfWikiItemDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below is the single point of
    // attachment, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ivf_wiki_item_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvfWikiItemDetailFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rl_relative_post is not found under rootView, break skips the return, and id still names
    // that view for the message below.
    missingId: {
      id = R.id.rl_relative_post;
      RecyclerView rlRelativePost = ViewBindings.findChildViewById(rootView, id);
      if (rlRelativePost == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, so bind needs this
      // layout's own root, not just any view that contains the list.
      return new IvfWikiItemDetailFooterBinding((LinearLayout) rootView, rlRelativePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
