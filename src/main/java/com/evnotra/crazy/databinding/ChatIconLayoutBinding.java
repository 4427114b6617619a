/*
 * Binds the chat_icon_layout views, four ImageViews looked up by ID, to final fields. The layout
 * is inflated straight into a caller-supplied parent, so the parent itself becomes the root and
 * the children are searched inside it. bind checks each child in turn and fails with the first
 * missing ID. The fields are set only through the private constructor, after all four lookups
 * succeed.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChatIconLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBL;

  @NonNull
  public final ImageView ivBR;

  @NonNull
  public final ImageView ivTL;

  @NonNull
  public final ImageView ivTR;

  private ChatIconLayoutBinding(@NonNull View rootView, @NonNull ImageView ivBL,
      @NonNull ImageView ivBR, @NonNull ImageView ivTL, @NonNull ImageView ivTR) {
    this.rootView = rootView;
    this.ivBL = ivBL;
    this.ivBR = ivBR;
    this.ivTL = ivTL;
    this.ivTR = ivTR;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the two-argument inflate below attaches to it
    // and bind then searches inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the layout's views to parent and returns
    // parent, so the result is ignored and parent is what gets bound.
    inflater.inflate(R.layout.chat_icon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatIconLayoutBinding bind(@NonNull View rootView) {
    // The labeled block is left at the first missing child so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivBL;
      ImageView ivBL = ViewBindings.findChildViewById(rootView, id);
      if (ivBL == null) {
        break missingId;
      }

      id = R.id.ivBR;
      ImageView ivBR = ViewBindings.findChildViewById(rootView, id);
      if (ivBR == null) {
        break missingId;
      }

      id = R.id.ivTL;
      ImageView ivTL = ViewBindings.findChildViewById(rootView, id);
      if (ivTL == null) {
        break missingId;
      }

      id = R.id.ivTR;
      ImageView ivTR = ViewBindings.findChildViewById(rootView, id);
      if (ivTR == null) {
        break missingId;
      }

      // Built only when all four lookups returned views; rootView is kept as a plain View, so no
      // cast is needed.
      return new ChatIconLayoutBinding(rootView, ivBL, ivBR, ivTL, ivTR);
    }
    // Example: if ivBL is found but ivBR is not, id still equals R.id.ivBR here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
