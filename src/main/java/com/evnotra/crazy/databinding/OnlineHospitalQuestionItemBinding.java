/*
 * Gives typed references to the avatar, question and reply views of the
 * online_hospital_question_item layout. inflate builds the tree and hands its root to bind. bind
 * finds the three views by id in order and throws with the name of the first one missing. The
 * private constructor runs only when all three exist, and the root must be a ConstraintLayout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class OnlineHospitalQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReply;

  private OnlineHospitalQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull TextView tvQuestion,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvQuestion = tvQuestion;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineHospitalQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineHospitalQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the returned view is the layout root. parent only supplies layout
    // params, and it must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.online_hospital_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineHospitalQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root itself, which bind never looks up by id, so
      // a wrong root type fails here with ClassCastException rather than as a missing view.
      return new OnlineHospitalQuestionItemBinding((ConstraintLayout) rootView, rivAvatar,
          tvQuestion, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
