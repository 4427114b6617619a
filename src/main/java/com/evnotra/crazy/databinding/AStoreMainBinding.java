/*
 * Binds the a_store_main layout, whose root is a RelativeLayout, to typed fields for its title
 * bar, search field, category radio group, list and back-to-top button. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves thirteen child ids in order and
 * throws on the first that is missing. The root is cast last, only after every lookup has passed.
 * The private constructor just stores the values, so each public field is non-null for the life of
 * the object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AStoreMainBinding implements ViewBinding {
  /**
   * This is the root, cast to RelativeLayout in bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnTitleRight;

  @NonNull
  public final EditText etStoreTitleSearch;

  @NonNull
  public final HorizontalScrollView hsvTopFlashCategory;

  @NonNull
  public final ImageButton ibStoreBackTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llStoreTitleSearch;

  /**
   * The ListView is stored as is; this binding sets no adapter and no listeners on it or on any
   * other view.
   */
  @NonNull
  public final ListView lvFlashDeal;

  /**
   * The view with id rg_top_flash_category must be a RadioGroup, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RadioGroup rgTopFlashCategory;

  /**
   * The field is declared as LinearLayout, so the view with id rl_title must be a LinearLayout or
   * a subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleReal;

  /**
   * This field is typed as plain View, so a view of any class with id rl_title_view satisfies
   * bind. Callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvTitle;

  private AStoreMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnTitleRight, @NonNull EditText etStoreTitleSearch,
      @NonNull HorizontalScrollView hsvTopFlashCategory, @NonNull ImageButton ibStoreBackTop,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llStoreTitleSearch,
      @NonNull ListView lvFlashDeal, @NonNull RadioGroup rgTopFlashCategory,
      @NonNull LinearLayout rlTitle, @NonNull RelativeLayout rlTitleReal, @NonNull View rlTitleView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTitleRight = btnTitleRight;
    this.etStoreTitleSearch = etStoreTitleSearch;
    this.hsvTopFlashCategory = hsvTopFlashCategory;
    this.ibStoreBackTop = ibStoreBackTop;
    this.llContent = llContent;
    this.llStoreTitleSearch = llStoreTitleSearch;
    this.lvFlashDeal = lvFlashDeal;
    this.rgTopFlashCategory = rgTopFlashCategory;
    this.rlTitle = rlTitle;
    this.rlTitleReal = rlTitleReal;
    this.rlTitleView = rlTitleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false; the add below is done by hand, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing view throws even though the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static AStoreMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every lookup stores its id before searching, and a null result breaks out of this block. The
    // throw below then names exactly the first view that was absent.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      ImageButton btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.et_store_title_search;
      EditText etStoreTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (etStoreTitleSearch == null) {
        break missingId;
      }

      id = R.id.hsv_top_flash_category;
      HorizontalScrollView hsvTopFlashCategory = ViewBindings.findChildViewById(rootView, id);
      if (hsvTopFlashCategory == null) {
        break missingId;
      }

      id = R.id.ib_store_back_top;
      ImageButton ibStoreBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ibStoreBackTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_store_title_search;
      LinearLayout llStoreTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTitleSearch == null) {
        break missingId;
      }

      id = R.id.lv_flash_deal;
      ListView lvFlashDeal = ViewBindings.findChildViewById(rootView, id);
      if (lvFlashDeal == null) {
        break missingId;
      }

      id = R.id.rg_top_flash_category;
      RadioGroup rgTopFlashCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgTopFlashCategory == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      // The lookup uses the plain View type to match the field, so only the id's presence is
      // checked, not its class.
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view exception.
      return new AStoreMainBinding((RelativeLayout) rootView, btnBack, btnTitleRight,
          etStoreTitleSearch, hsvTopFlashCategory, ibStoreBackTop, llContent, llStoreTitleSearch,
          lvFlashDeal, rgTopFlashCategory, rlTitle, rlTitleReal, rlTitleView, tvTitle);
    }
    // getResourceName maps the failed id to its resource name. A missing lv_flash_deal, for
    // example, yields a message ending in id/lv_flash_deal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
