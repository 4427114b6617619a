/*
 * Binds the person info layout, which is inflated directly into a required parent that then serves
 * as the root. bind resolves ten children below that root: four ImageViews, two CircleImageViews
 * and four TextViews. It throws naming the first one absent, and only when all ten are found does
 * it build the holder.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PersonInfoViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received, rather than a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ivAvatar and ivMateAvatar use CircleImageView from the hdodenhof library. The layout must
   * declare that type under these ids, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHart;

  @NonNull
  public final CircleImageView ivMateAvatar;

  @NonNull
  public final ImageView ivVipHat;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonLevel;

  @NonNull
  public final TextView tvUid;

  private PersonInfoViewBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHart,
      @NonNull CircleImageView ivMateAvatar, @NonNull ImageView ivVipHat,
      @NonNull ImageView ivVipLabel, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPersonLevel, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivHart = ivHart;
    this.ivMateAvatar = ivMateAvatar;
    this.ivVipHat = ivVipHat;
    this.ivVipLabel = ivVipLabel;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPersonLevel = tvPersonLevel;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and bind then runs on parent
    // itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views as children of parent before any lookup, so that bind can find
    // them.
    inflater.inflate(R.layout.person_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PersonInfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // The first lookup. If rootView has no ivArrow below it, id stays R.id.ivArrow and the
      // exception names it without trying the other nine.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHart;
      ImageView ivHart = ViewBindings.findChildViewById(rootView, id);
      if (ivHart == null) {
        break missingId;
      }

      id = R.id.ivMateAvatar;
      CircleImageView ivMateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMateAvatar == null) {
        break missingId;
      }

      id = R.id.ivVipHat;
      ImageView ivVipHat = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHat == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      ImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonLevel;
      TextView tvPersonLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonLevel == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // All ten views were found, so the constructor receives non-null references in declaration
      // order.
      return new PersonInfoViewBinding(rootView, ivArrow, ivAvatar, ivHart, ivMateAvatar, ivVipHat,
          ivVipLabel, tvDesc, tvName, tvPersonLevel, tvUid);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // tvUid gives a message ending in id/tvUid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
