/*
 * Provides typed references to the views of the vip_code_exchange_dialog layout, whose root is a
 * BZRoundConstraintLayout. The inflate overloads build that tree, attach it to a parent only on
 * request, and pass the root to bind. bind looks up eight required children in field order and
 * throws on the first one missing. Otherwise it passes them, with the cast root, to the private
 * constructor.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VipCodeExchangeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a BZRoundConstraintLayout, matching the cast done in bind.
   */
  @NonNull
  private final BZRoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final RoundedImageView rivPic;

  /**
   * Unlike rivAvatar and rivPic, this is typed and looked up as a plain ImageView.
   */
  @NonNull
  public final ImageView rivTag;

  @NonNull
  public final BZRoundTextView tvCode;

  @NonNull
  public final BZRoundTextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareLabel;

  @NonNull
  public final TextView tvTip;

  private VipCodeExchangeDialogBinding(@NonNull BZRoundConstraintLayout rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull RoundedImageView rivPic,
      @NonNull ImageView rivTag, @NonNull BZRoundTextView tvCode, @NonNull BZRoundTextView tvCopy,
      @NonNull TextView tvName, @NonNull TextView tvShareLabel, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.rivPic = rivPic;
    this.rivTag = rivTag;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvShareLabel = tvShareLabel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public BZRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCodeExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCodeExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent, if any, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.vip_code_exchange_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; attaching happens before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCodeExchangeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, then searches under rootView; a null result breaks to the throw with id
    // still naming that view.
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rivPic;
      RoundedImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.rivTag;
      ImageView rivTag = ViewBindings.findChildViewById(rootView, id);
      if (rivTag == null) {
        break missingId;
      }

      id = R.id.tvCode;
      BZRoundTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      BZRoundTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShareLabel;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a BZRoundConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new VipCodeExchangeDialogBinding((BZRoundConstraintLayout) rootView, rivAvatar, rivPic,
          rivTag, tvCode, tvCopy, tvName, tvShareLabel, tvTip);
    }
    // Example: if tvCopy is missing, the four earlier lookups succeed, the fifth breaks, and the
    // message names a resource ending in id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
