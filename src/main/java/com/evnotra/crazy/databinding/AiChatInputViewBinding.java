/*
 * Binds the nineteen child views of the ai_chat_input_view layout, which is inflated straight into
 * a parent supplied by the caller rather than into a root of its own. inflate attaches the content
 * to that parent and then calls bind on the parent, so the binding's root is the host view itself;
 * this is why rootView is typed as plain View. bind checks every required child in field order and
 * fails on the first one not found beneath the given root, naming its ID. There is no inflate
 * overload without a parent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.aichat.widget.RecordButton;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AiChatInputViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, rather than a view created
   * from the layout. Detaching it removes the whole host, not just the input views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final ConstraintLayout clyMore;

  @NonNull
  public final TextView entryPlaceHolder0;

  @NonNull
  public final TextView entryPlaceHolder1;

  @NonNull
  public final TextView entryPlaceHolder2;

  @NonNull
  public final TextView entryReport;

  @NonNull
  public final EditText etMsg;

  /**
   * This is a ConstraintLayout Group, so a visibility set on it applies to every view it
   * references.
   */
  @NonNull
  public final Group groupQuestion;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RecyclerView rvQuestion;

  /**
   * Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final BZRoundTextView tvSend;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewInputBg;

  private AiChatInputViewBinding(@NonNull View rootView, @NonNull RecordButton btnRecord,
      @NonNull ConstraintLayout clyMore, @NonNull TextView entryPlaceHolder0,
      @NonNull TextView entryPlaceHolder1, @NonNull TextView entryPlaceHolder2,
      @NonNull TextView entryReport, @NonNull EditText etMsg, @NonNull Group groupQuestion,
      @NonNull ImageView ivExpand, @NonNull ImageView ivKeyboard, @NonNull ImageView ivMore,
      @NonNull ImageView ivVoice, @NonNull RecyclerView rvQuestion, @NonNull Space spaceBottom,
      @NonNull Space spaceTop, @NonNull BZRoundTextView tvSend, @NonNull TextView tvTips,
      @NonNull View viewBg, @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.clyMore = clyMore;
    this.entryPlaceHolder0 = entryPlaceHolder0;
    this.entryPlaceHolder1 = entryPlaceHolder1;
    this.entryPlaceHolder2 = entryPlaceHolder2;
    this.entryReport = entryReport;
    this.etMsg = etMsg;
    this.groupQuestion = groupQuestion;
    this.ivExpand = ivExpand;
    this.ivKeyboard = ivKeyboard;
    this.ivMore = ivMore;
    this.ivVoice = ivVoice;
    this.rvQuestion = rvQuestion;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is declared non-null but checked anyway, so a null from code that ignores the
   * annotation fails fast with the message "parent" before any inflation.
   */
  @NonNull
  public static AiChatInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent because
    // parent is non-null. Its return value is not used, since the views are then found from
    // parent.
    inflater.inflate(R.layout.ai_chat_input_view, parent);
    // This expects a parent that holds no earlier copy of these views. bind returns the first
    // match among parent's children, which would be the older copy.
    return bind(parent);
  }

  @NonNull
  public static AiChatInputViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view and later views
    // are not searched. For example, if ivMore and ivVoice are both absent, only ivMore is named.
    missingId: {
      id = R.id.btnRecord;
      RecordButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.clyMore;
      ConstraintLayout clyMore = ViewBindings.findChildViewById(rootView, id);
      if (clyMore == null) {
        break missingId;
      }

      id = R.id.entryPlaceHolder0;
      TextView entryPlaceHolder0 = ViewBindings.findChildViewById(rootView, id);
      if (entryPlaceHolder0 == null) {
        break missingId;
      }

      id = R.id.entryPlaceHolder1;
      TextView entryPlaceHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (entryPlaceHolder1 == null) {
        break missingId;
      }

      id = R.id.entryPlaceHolder2;
      TextView entryPlaceHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (entryPlaceHolder2 == null) {
        break missingId;
      }

      id = R.id.entryReport;
      TextView entryReport = ViewBindings.findChildViewById(rootView, id);
      if (entryReport == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.groupQuestion;
      Group groupQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestion == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvSend;
      BZRoundTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewInputBg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // No cast is needed because rootView is kept as a plain View. Once all children are found,
      // any view type passes as the root.
      return new AiChatInputViewBinding(rootView, btnRecord, clyMore, entryPlaceHolder0,
          entryPlaceHolder1, entryPlaceHolder2, entryReport, etMsg, groupQuestion, ivExpand,
          ivKeyboard, ivMore, ivVoice, rvQuestion, spaceBottom, spaceTop, tvSend, tvTips, viewBg,
          viewInputBg);
    }
    // getResourceName turns the raw id into its package:type/entry form, so the exception names
    // the view, for example ending in id/etMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
