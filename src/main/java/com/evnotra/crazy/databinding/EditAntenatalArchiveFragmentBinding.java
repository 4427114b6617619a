/*
 * Binds the antenatal archive edit layout, a LinearLayout root, to typed fields for two text
 * inputs, an avatar image, a title bar, a commit button and two text views. Callers either use
 * inflate, which builds the tree and calls bind, or call bind on a view they already inflated.
 * bind resolves the seven children by id in a fixed order. It returns only when all seven are
 * present, and otherwise throws naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class EditAntenatalArchiveFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHospital;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final BZRoundTextView tvCommit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDueDate;

  private EditAntenatalArchiveFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHospital, @NonNull EditText etNickName,
      @NonNull CircleImageView ivAvatar, @NonNull TitleBarView tbvTitleBar,
      @NonNull BZRoundTextView tvCommit, @NonNull TextView tvDelete,
      @NonNull TextView tvDueDate) {
    this.rootView = rootView;
    this.etHospital = etHospital;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.tbvTitleBar = tbvTitleBar;
    this.tvCommit = tvCommit;
    this.tvDelete = tvDelete;
    this.tvDueDate = tvDueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAntenatalArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the layout are dropped, and the caller must
    // attach getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAntenatalArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. Passing true would return
    // parent instead, and bind would then see the wrong root.
    View root = inflater.inflate(R.layout.edit_antenatal_archive_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException
      // after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAntenatalArchiveFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the view being searched for when a break happens. For example, if etHospital
    // and etNickName are found but ivAvatar is not, the message names ivAvatar, and the four later
    // ids are never checked.
    missingId: {
      id = R.id.etHospital;
      EditText etHospital = ViewBindings.findChildViewById(rootView, id);
      if (etHospital == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The declared type must match the view with this id. findChildViewById infers its return
      // type, so a view of another class throws ClassCastException at this assignment.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      BZRoundTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even when every child was found.
      return new EditAntenatalArchiveFragmentBinding((LinearLayout) rootView, etHospital, etNickName,
          ivAvatar, tbvTitleBar, tvCommit, tvDelete, tvDueDate);
    }
    // Resolves the numeric id to a package:id/entry name so the exception shows a readable id such
    // as one ending ":id/ivAvatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
