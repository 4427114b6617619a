/*
 * Holds typed references to the views with ids in the live_chat_room_fragment layout, so callers
 * can use fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up all twenty-three child ids in a fixed order and hands
 * them, with the root, to the private constructor. A binding exists only when every lookup
 * succeeded; the first missing id stops the search and is reported by resource name in a
 * NullPointerException. bind also casts the root to ConstraintLayout, so the layout's root must be
 * one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.live.view.FadeControlableRecyclerView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

import tyrantgit.widget.HeartLayout;

public final class LiveChatRoomFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Barrier and the two Group fields below are ConstraintLayout helper views, but bind
   * requires them like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierConfigEntrance;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clyFloatGood;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flChatMsgList;

  @NonNull
  public final Group groupInput;

  @NonNull
  public final Group groupLike;

  @NonNull
  public final ImageButton ibConfigEntrance;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageButton ibShop;

  @NonNull
  public final ImageView ivCloseGood;

  @NonNull
  public final ImageFilterView ivShopping;

  @NonNull
  public final HeartLayout layoutLike;

  @NonNull
  public final FrameLayout llWallComment;

  @NonNull
  public final FadeControlableRecyclerView rlChatMsgList;

  @NonNull
  public final BZRoundTextView tvDetails;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final BZRoundTextView tvPosition;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWallComment;

  @NonNull
  public final View vInputBg;

  /**
   * Private, so bind is the only way to build a binding; the constructor stores views bind has
   * already found and does no lookups or checks of its own.
   */
  private LiveChatRoomFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierConfigEntrance, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clyFloatGood, @NonNull EditText etInput,
      @NonNull FrameLayout flChatMsgList, @NonNull Group groupInput, @NonNull Group groupLike,
      @NonNull ImageButton ibConfigEntrance, @NonNull ImageButton ibLike,
      @NonNull ImageButton ibShare, @NonNull ImageButton ibShop, @NonNull ImageView ivCloseGood,
      @NonNull ImageFilterView ivShopping, @NonNull HeartLayout layoutLike,
      @NonNull FrameLayout llWallComment, @NonNull FadeControlableRecyclerView rlChatMsgList,
      @NonNull BZRoundTextView tvDetails, @NonNull TextView tvLikeNum,
      @NonNull BZRoundTextView tvPosition, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvWallComment, @NonNull View vInputBg) {
    this.rootView = rootView;
    this.barrierConfigEntrance = barrierConfigEntrance;
    this.btnSubmit = btnSubmit;
    this.clyFloatGood = clyFloatGood;
    this.etInput = etInput;
    this.flChatMsgList = flChatMsgList;
    this.groupInput = groupInput;
    this.groupLike = groupLike;
    this.ibConfigEntrance = ibConfigEntrance;
    this.ibLike = ibLike;
    this.ibShare = ibShare;
    this.ibShop = ibShop;
    this.ivCloseGood = ivCloseGood;
    this.ivShopping = ivShopping;
    this.layoutLike = layoutLike;
    this.llWallComment = llWallComment;
    this.rlChatMsgList = rlChatMsgList;
    this.tvDetails = tvDetails;
    this.tvLikeNum = tvLikeNum;
    this.tvPosition = tvPosition;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWallComment = tvWallComment;
    this.vInputBg = vInputBg;
  }

  /**
   * Returns the same root object on every call; it is the view a fragment or activity shows for
   * this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container; use the
   * three-argument overload when the parent is known.
   */
  @NonNull
  public static LiveChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving the add to the branch below; attachToParent true therefore needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.live_chat_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatRoomFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks out to the throw below
    // with id still holding the id that failed, and full success returns from inside the block, so
    // control never reaches the throw.
    missingId: {
      id = R.id.barrierConfigEntrance;
      // findChildViewById returns its result through an unchecked generic cast, so a view of
      // another class under this id fails here with a ClassCastException rather than being
      // reported as missing.
      Barrier barrierConfigEntrance = ViewBindings.findChildViewById(rootView, id);
      if (barrierConfigEntrance == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clyFloatGood;
      ConstraintLayout clyFloatGood = ViewBindings.findChildViewById(rootView, id);
      if (clyFloatGood == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flChatMsgList;
      FrameLayout flChatMsgList = ViewBindings.findChildViewById(rootView, id);
      if (flChatMsgList == null) {
        break missingId;
      }

      id = R.id.groupInput;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.groupLike;
      Group groupLike = ViewBindings.findChildViewById(rootView, id);
      if (groupLike == null) {
        break missingId;
      }

      id = R.id.ibConfigEntrance;
      ImageButton ibConfigEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ibConfigEntrance == null) {
        break missingId;
      }

      id = R.id.ibLike;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ibShop;
      ImageButton ibShop = ViewBindings.findChildViewById(rootView, id);
      if (ibShop == null) {
        break missingId;
      }

      id = R.id.ivCloseGood;
      ImageView ivCloseGood = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGood == null) {
        break missingId;
      }

      id = R.id.ivShopping;
      ImageFilterView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      HeartLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.llWallComment;
      FrameLayout llWallComment = ViewBindings.findChildViewById(rootView, id);
      if (llWallComment == null) {
        break missingId;
      }

      id = R.id.rlChatMsgList;
      FadeControlableRecyclerView rlChatMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rlChatMsgList == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BZRoundTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      BZRoundTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWallComment;
      TextView tvWallComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWallComment == null) {
        break missingId;
      }

      id = R.id.vInputBg;
      View vInputBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child lookup has passed, so a root of
      // another type fails with a ClassCastException and not with a missing-view report.
      return new LiveChatRoomFragmentBinding((ConstraintLayout) rootView, barrierConfigEntrance,
          btnSubmit, clyFloatGood, etInput, flChatMsgList, groupInput, groupLike, ibConfigEntrance,
          ibLike, ibShare, ibShop, ivCloseGood, ivShopping, layoutLike, llWallComment,
          rlChatMsgList, tvDetails, tvLikeNum, tvPosition, tvPrice, tvTitle, tvWallComment,
          vInputBg);
    }
    // Example: if etInput is the first id not found, the three lookups before it passed, id equals
    // R.id.etInput, and the message is the fixed prefix followed by the resource name, which ends
    // in id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
