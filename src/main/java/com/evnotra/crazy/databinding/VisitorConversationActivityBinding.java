/*
 * Binds the visitor_conversation_activity layout's views to typed fields through an
 * inflate-then-bind path. inflate creates the tree, bind looks up five children by ID, and the
 * constructor stores them with the root. rlRoot needs no lookup because it is the root view itself
 * cast to ConstraintLayout, so getRoot and rlRoot return the same object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.im.view.GroupChatClosedBottomView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class VisitorConversationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupChatClosedBottomView gccbv1;

  @NonNull
  public final ImageView inputBarBtnAction;

  @NonNull
  public final LRecyclerView lrv1;

  /**
   * Same object as rootView. bind never looks this ID up; it simply reuses the root.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvNotifyBar;

  @NonNull
  public final LinearLayout viewInputbottombar;

  private VisitorConversationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupChatClosedBottomView gccbv1, @NonNull ImageView inputBarBtnAction,
      @NonNull LRecyclerView lrv1, @NonNull ConstraintLayout rlRoot, @NonNull TextView tvNotifyBar,
      @NonNull LinearLayout viewInputbottombar) {
    this.rootView = rootView;
    this.gccbv1 = gccbv1;
    this.inputBarBtnAction = inputBarBtnAction;
    this.lrv1 = lrv1;
    this.rlRoot = rlRoot;
    this.tvNotifyBar = tvNotifyBar;
    this.viewInputbottombar = viewInputbottombar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so layout params come from parent
    // even when the view stays unattached. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.visitor_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorConversationActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, and the first null leaves the block with id still set to that
      // view's ID. The code after the block turns that ID into a resource name.
      id = R.id.gccbv1;
      GroupChatClosedBottomView gccbv1 = ViewBindings.findChildViewById(rootView, id);
      if (gccbv1 == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_action;
      ImageView inputBarBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnAction == null) {
        break missingId;
      }

      id = R.id.lrv1;
      LRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup or null check. The cast throws
      // ClassCastException for a root of any other type.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_notify_bar;
      TextView tvNotifyBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyBar == null) {
        break missingId;
      }

      id = R.id.view_inputbottombar;
      LinearLayout viewInputbottombar = ViewBindings.findChildViewById(rootView, id);
      if (viewInputbottombar == null) {
        break missingId;
      }

      return new VisitorConversationActivityBinding((ConstraintLayout) rootView, gccbv1,
          inputBarBtnAction, lrv1, rlRoot, tvNotifyBar, viewInputbottombar);
    }
    // Example: if gccbv1 and inputBarBtnAction resolve but lrv1 does not, id is R.id.lrv1 here and
    // the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
