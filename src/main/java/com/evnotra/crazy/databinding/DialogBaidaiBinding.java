/*
 * Binds the dialog_baidai layout: a LinearLayout root holding five BaiDaiDialogItemView rows and a
 * close ImageView, each exposed as a public field. inflate creates the tree and hands its root to
 * bind. bind looks each child up by id in a fixed order and builds the binding only when all six
 * exist; otherwise it throws naming the first absent id. Nothing here wires listeners or sets
 * content; callers do that through the fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.BaiDaiDialogItemView;

public final class DialogBaidaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaiDaiDialogItemView itemDanqingzhuang;

  @NonNull
  public final BaiDaiDialogItemView itemGanzao;

  @NonNull
  public final BaiDaiDialogItemView itemRuyezhuang;

  @NonNull
  public final BaiDaiDialogItemView itemShuizhuang;

  @NonNull
  public final BaiDaiDialogItemView itemZhanchou;

  @NonNull
  public final ImageView ivClose;

  private DialogBaidaiBinding(@NonNull LinearLayout rootView,
      @NonNull BaiDaiDialogItemView itemDanqingzhuang, @NonNull BaiDaiDialogItemView itemGanzao,
      @NonNull BaiDaiDialogItemView itemRuyezhuang, @NonNull BaiDaiDialogItemView itemShuizhuang,
      @NonNull BaiDaiDialogItemView itemZhanchou, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.itemDanqingzhuang = itemDanqingzhuang;
    this.itemGanzao = itemGanzao;
    this.itemRuyezhuang = itemRuyezhuang;
    this.itemShuizhuang = itemShuizhuang;
    this.itemZhanchou = itemZhanchou;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaidaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaidaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's own root. When attachToParent is true, the root
    // is then added to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_baidai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaidaiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that, on a miss, the code after the block knows which
    // view was not found.
    missingId: {
      id = R.id.item_danqingzhuang;
      // findChildViewById searches the root's descendants, so a row nested inside an inner
      // container is still found. The result is typed by the assignment, so a view with this id
      // but of another class fails with ClassCastException.
      BaiDaiDialogItemView itemDanqingzhuang = ViewBindings.findChildViewById(rootView, id);
      if (itemDanqingzhuang == null) {
        break missingId;
      }

      id = R.id.item_ganzao;
      BaiDaiDialogItemView itemGanzao = ViewBindings.findChildViewById(rootView, id);
      if (itemGanzao == null) {
        break missingId;
      }

      id = R.id.item_ruyezhuang;
      BaiDaiDialogItemView itemRuyezhuang = ViewBindings.findChildViewById(rootView, id);
      if (itemRuyezhuang == null) {
        break missingId;
      }

      id = R.id.item_shuizhuang;
      BaiDaiDialogItemView itemShuizhuang = ViewBindings.findChildViewById(rootView, id);
      if (itemShuizhuang == null) {
        break missingId;
      }

      id = R.id.item_zhanchou;
      BaiDaiDialogItemView itemZhanchou = ViewBindings.findChildViewById(rootView, id);
      if (itemZhanchou == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires a LinearLayout root.
      return new DialogBaidaiBinding((LinearLayout) rootView, itemDanqingzhuang, itemGanzao,
          itemRuyezhuang, itemShuizhuang, itemZhanchou, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
