/*
 * Binds the l_myreply layout: a RelativeLayout root holding a content container, title, quote,
 * content and time texts, and a bottom line view. inflate builds the view tree and passes it to
 * bind, which is the only place the binding is constructed; bind can also be called directly on a
 * view tree built elsewhere. The child lookups run in a fixed order, so when several ids are
 * missing the exception names the first one, checking ll_content before tv_bottom_line and so on.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LMyreplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final View tvBottomLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LMyreplyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llContent,
      @NonNull View tvBottomLine, @NonNull TextView tvContent, @NonNull TextView tvQuote,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvBottomLine = tvBottomLine;
    this.tvContent = tvContent;
    this.tvQuote = tvQuote;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LMyreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LMyreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to the parent below only when
    // asked, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.l_myreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LMyreplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      View tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast assumes the layout's top
      // element is a RelativeLayout.
      return new LMyreplyBinding((RelativeLayout) rootView, llContent, tvBottomLine, tvContent,
          tvQuote, tvTime, tvTitle);
    }
    // id still holds the id whose lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
