/*
 * Wraps the views of layout post_detail_bottom_normal in a typed holder so callers reach 23 named
 * views without their own lookups. The two-argument inflate adds the layout's views straight into
 * a caller-supplied parent and then binds that parent, so the parent itself becomes the binding's
 * root. bind can also be called on any existing tree. It looks up every required view in a fixed
 * order and builds the holder only when all are found; otherwise it throws, naming the first
 * absent view. All fields are final and set once by the private constructor, so a binding never
 * changes after bind returns.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.MoodBubbleView;
import com.evnotra.crazy.ui.communitys.post.detail.MoodListView;
import com.evnotra.crazy.views.AnimAvatarsView;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView2;

public final class PostDetailBottomNormalBinding implements ViewBinding {
  /**
   * Holds exactly the view that bind received; when the binding came from inflate this is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimAvatarsView aav1;

  /**
   * A ConstraintLayout Barrier draws nothing and takes its position from the views it references,
   * so other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final LinearLayout flAvatar;

  /**
   * A ConstraintLayout Group draws nothing; setting its visibility applies that visibility to
   * every view it references, which makes it the handle for showing or hiding a set of views at
   * once.
   */
  @NonNull
  public final Group groupMood;

  @NonNull
  public final SupportNineImageSelectView2 imgSelect;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivMoodBig;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMoodTip;

  @NonNull
  public final MoodBubbleView moodBubbleView;

  @NonNull
  public final MoodListView moodListView;

  @NonNull
  public final RelativeLayout rlEntryItems;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMoodBig;

  @NonNull
  public final TextView tvMoodTip;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final View viewPadding2;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field
   * always holds a found view.
   */
  private PostDetailBottomNormalBinding(@NonNull View rootView,
      @NonNull AnimAvatarsView aav1, @NonNull Barrier barrier, @NonNull EditText etReply,
      @NonNull LinearLayout flAvatar, @NonNull Group groupMood,
      @NonNull SupportNineImageSelectView2 imgSelect, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull ImageView ivMood, @NonNull ImageView ivMoodBig,
      @NonNull ImageView ivTriangle, @NonNull View line, @NonNull LinearLayout llMoodTip,
      @NonNull MoodBubbleView moodBubbleView, @NonNull MoodListView moodListView,
      @NonNull RelativeLayout rlEntryItems, @NonNull TextView tvCollectNum,
      @NonNull TextView tvLikeNum, @NonNull TextView tvMoodBig, @NonNull TextView tvMoodTip,
      @NonNull View viewBg, @NonNull View viewPadding, @NonNull View viewPadding2) {
    this.rootView = rootView;
    this.aav1 = aav1;
    this.barrier = barrier;
    this.etReply = etReply;
    this.flAvatar = flAvatar;
    this.groupMood = groupMood;
    this.imgSelect = imgSelect;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivMood = ivMood;
    this.ivMoodBig = ivMoodBig;
    this.ivTriangle = ivTriangle;
    this.line = line;
    this.llMoodTip = llMoodTip;
    this.moodBubbleView = moodBubbleView;
    this.moodListView = moodListView;
    this.rlEntryItems = rlEntryItems;
    this.tvCollectNum = tvCollectNum;
    this.tvLikeNum = tvLikeNum;
    this.tvMoodBig = tvMoodBig;
    this.tvMoodTip = tvMoodTip;
    this.viewBg = viewBg;
    this.viewPadding = viewPadding;
    this.viewPadding2 = viewPadding2;
  }

  /**
   * Returns the same view passed to bind, which after inflate is the parent, so callers must not
   * add this root to another parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds parent rather than a new child, so the lookups in bind search all of parent's content,
   * including any views it held before.
   */
  @NonNull
  public static PostDetailBottomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave no place to attach the views and nothing to bind, so it fails at
    // once with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent and returns
    // parent itself, so its result is not needed.
    inflater.inflate(R.layout.post_detail_bottom_normal, parent);
    return bind(parent);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById under rootView. The labeled block lets
   * any failed lookup break out to the shared throw at the end, while full success returns from
   * inside the block.
   */
  @NonNull
  public static PostDetailBottomNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Example: if only tvMoodTip is absent, the 19 lookups before it succeed and id becomes
    // R.id.tvMoodTip. The break then skips viewBg, viewPadding and viewPadding2, and the exception
    // names tvMoodTip's resource.
    missingId: {
      id = R.id.aav1;
      // The result is cast to the declared type, so a view that has this ID but a different class
      // fails with ClassCastException instead of the missing-view error.
      AnimAvatarsView aav1 = ViewBindings.findChildViewById(rootView, id);
      if (aav1 == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.etReply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      LinearLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.groupMood;
      Group groupMood = ViewBindings.findChildViewById(rootView, id);
      if (groupMood == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      SupportNineImageSelectView2 imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.ivMoodBig;
      ImageView ivMoodBig = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodBig == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llMoodTip;
      LinearLayout llMoodTip = ViewBindings.findChildViewById(rootView, id);
      if (llMoodTip == null) {
        break missingId;
      }

      id = R.id.moodBubbleView;
      MoodBubbleView moodBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (moodBubbleView == null) {
        break missingId;
      }

      id = R.id.moodListView;
      MoodListView moodListView = ViewBindings.findChildViewById(rootView, id);
      if (moodListView == null) {
        break missingId;
      }

      id = R.id.rlEntryItems;
      RelativeLayout rlEntryItems = ViewBindings.findChildViewById(rootView, id);
      if (rlEntryItems == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvMoodBig;
      TextView tvMoodBig = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodBig == null) {
        break missingId;
      }

      id = R.id.tvMoodTip;
      TextView tvMoodTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTip == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.viewPadding2;
      View viewPadding2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Arguments are checked only by type, so
      // swapping two same-typed views here, such as two ImageViews, would bind them to the wrong
      // fields without any error.
      return new PostDetailBottomNormalBinding(rootView, aav1, barrier, etReply, flAvatar,
          groupMood, imgSelect, ivCollect, ivLike, ivMood, ivMoodBig, ivTriangle, line, llMoodTip,
          moodBubbleView, moodListView, rlEntryItems, tvCollectNum, tvLikeNum, tvMoodBig, tvMoodTip,
          viewBg, viewPadding, viewPadding2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
