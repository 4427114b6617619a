/*
 * Gives typed access to the controls of the group_chat_setting_activity layout: a close button,
 * two LinearLayout rows, a RecyclerView, a do-not-disturb switch and a clear-history text. The
 * LinearLayout root is inflated detached and attached to a parent only when requested. bind
 * resolves all six children by ID before constructing the binding, so a binding never exists with
 * a missing field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class GroupChatSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseGroupChat;

  /**
   * llAllMembers and llSearchChatHistory are LinearLayouts found by ID inside the root, distinct
   * from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout llAllMembers;

  @NonNull
  public final LinearLayout llSearchChatHistory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The lookup result is cast to SwitchCompat, so if the view with this ID is some other class,
   * bind fails with a ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final SwitchCompat swDoNotDisturb;

  @NonNull
  public final TextView tvClearHistory;

  private GroupChatSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseGroupChat, @NonNull LinearLayout llAllMembers,
      @NonNull LinearLayout llSearchChatHistory, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat swDoNotDisturb, @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.btnCloseGroupChat = btnCloseGroupChat;
    this.llAllMembers = llAllMembers;
    this.llSearchChatHistory = llSearchChatHistory;
    this.recyclerView = recyclerView;
    this.swDoNotDisturb = swDoNotDisturb;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so, for example, a missing recyclerView after
    // three successful lookups leaves id at R.id.recyclerView and the error names it.
    missingId: {
      id = R.id.btnCloseGroupChat;
      Button btnCloseGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGroupChat == null) {
        break missingId;
      }

      id = R.id.llAllMembers;
      LinearLayout llAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (llAllMembers == null) {
        break missingId;
      }

      id = R.id.llSearchChatHistory;
      LinearLayout llSearchChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchChatHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swDoNotDisturb;
      SwitchCompat swDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (swDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout, matching the type getRoot
      // declares.
      return new GroupChatSettingActivityBinding((LinearLayout) rootView, btnCloseGroupChat,
          llAllMembers, llSearchChatHistory, recyclerView, swDoNotDisturb, tvClearHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
