/*
 * Binds the views of the a_setting layout: a LinearLayout root whose 17 required children become
 * public final fields, namely two SwitchCompat toggles, three LinearLayout rows and twelve
 * TextViews. inflate builds the tree and passes its root to bind. bind resolves each child in a
 * fixed order and throws an exception naming the first id that has no view, so a binding either
 * holds all 17 views or is never created. Each bind call does fresh lookups and returns a new
 * object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ASettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so a root of another class
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SwitchCompat, so callers can read or set the checked state directly without a cast.
   */
  @NonNull
  public final SwitchCompat cbLock;

  @NonNull
  public final SwitchCompat cbSmartPush;

  /**
   * The three rows are bound separately from the views inside them, such as tvCacheSize, so a
   * caller can handle a click on a whole row independently of its text.
   */
  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llScreenLocker;

  @NonNull
  public final LinearLayout llSmartPush;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonalInfoList;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyAbstract;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvThirdInfoList;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ASettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat cbLock,
      @NonNull SwitchCompat cbSmartPush, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llScreenLocker, @NonNull LinearLayout llSmartPush,
      @NonNull TextView tvAbout, @NonNull TextView tvAgreement, @NonNull TextView tvCacheSize,
      @NonNull TextView tvFriend, @NonNull TextView tvLogout, @NonNull TextView tvPersonalInfoList,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyAbstract, @NonNull TextView tvScan,
      @NonNull TextView tvSound, @NonNull TextView tvThirdInfoList, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.cbLock = cbLock;
    this.cbSmartPush = cbSmartPush;
    this.llClearCache = llClearCache;
    this.llScreenLocker = llScreenLocker;
    this.llSmartPush = llSmartPush;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvCacheSize = tvCacheSize;
    this.tvFriend = tvFriend;
    this.tvLogout = tvLogout;
    this.tvPersonalInfoList = tvPersonalInfoList;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyAbstract = tvPrivacyAbstract;
    this.tvScan = tvScan;
    this.tvSound = tvSound;
    this.tvThirdInfoList = tvThirdInfoList;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever the flag, and parent serves only for layout params;
    // addView below does the attaching and throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.a_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASettingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Resource ids mix styles, such as cbLock and ll_clear_cache; the field names camel-case
      // both, so ll_clear_cache maps to llClearCache while cbLock stays as is.
      id = R.id.cbLock;
      // The generic lookup is cast to the local's type, so a view of another class under this id
      // throws a ClassCastException rather than breaking out.
      SwitchCompat cbLock = ViewBindings.findChildViewById(rootView, id);
      if (cbLock == null) {
        break missingId;
      }

      id = R.id.cbSmartPush;
      SwitchCompat cbSmartPush = ViewBindings.findChildViewById(rootView, id);
      if (cbSmartPush == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.llScreenLocker;
      LinearLayout llScreenLocker = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLocker == null) {
        break missingId;
      }

      id = R.id.llSmartPush;
      LinearLayout llSmartPush = ViewBindings.findChildViewById(rootView, id);
      if (llSmartPush == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Looked up on its own, apart from the ll_clear_cache row, so either can be missing by
      // itself and the error names whichever comes first in this order.
      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfoList;
      TextView tvPersonalInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoList == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAbstract;
      TextView tvPrivacyAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAbstract == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvThirdInfoList;
      TextView tvThirdInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdInfoList == null) {
        break missingId;
      }

      // Last check in the sequence: reaching the return below means every one of the 17 ids
      // resolved.
      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      return new ASettingBinding((LinearLayout) rootView, cbLock, cbSmartPush, llClearCache,
          llScreenLocker, llSmartPush, tvAbout, tvAgreement, tvCacheSize, tvFriend, tvLogout,
          tvPersonalInfoList, tvPrivacy, tvPrivacyAbstract, tvScan, tvSound, tvThirdInfoList,
          tvUpgrade);
    }
    // Runs only after a break, so id names the first missing view, for example tvAbout when the
    // five lookups before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
