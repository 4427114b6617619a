/*
 * Binds the test payment form: a LinearLayout root with a back image, five edit fields and two
 * text views. The inflate overloads build the tree and call bind, which checks eight ids in order
 * and throws, naming the first missing one. Otherwise every field is non-null for the life of the
 * instance. The binding only holds references, so reading the edit fields' text and handling taps
 * on tvJump falls to whoever owns the instance.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class FragmentTestPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite the btn prefix, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Each EditText is a plain reference, and nothing here reads, trims or validates what is typed
   * into it.
   */
  @NonNull
  public final EditText etOpenId;

  @NonNull
  public final EditText etOrderDes;

  @NonNull
  public final EditText etOrderMoney;

  @NonNull
  public final EditText etPayType;

  @NonNull
  public final EditText etProjectId;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTitle;

  private FragmentTestPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etOpenId, @NonNull EditText etOrderDes, @NonNull EditText etOrderMoney,
      @NonNull EditText etPayType, @NonNull EditText etProjectId, @NonNull TextView tvJump,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etOpenId = etOpenId;
    this.etOrderDes = etOrderDes;
    this.etOrderMoney = etOrderMoney;
    this.etPayType = etPayType;
    this.etProjectId = etProjectId;
    this.tvJump = tvJump;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is done by addView, so bind
    // receives the inflated root; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestPayBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error names when several are missing: with et_pay_type
    // and tv_jump both absent, four lookups succeed, the break happens at et_pay_type and that
    // name is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_open_id;
      EditText etOpenId = ViewBindings.findChildViewById(rootView, id);
      if (etOpenId == null) {
        break missingId;
      }

      id = R.id.et_order_des;
      EditText etOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (etOrderDes == null) {
        break missingId;
      }

      id = R.id.et_order_money;
      EditText etOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (etOrderMoney == null) {
        break missingId;
      }

      id = R.id.et_pay_type;
      EditText etPayType = ViewBindings.findChildViewById(rootView, id);
      if (etPayType == null) {
        break missingId;
      }

      id = R.id.et_project_id;
      EditText etProjectId = ViewBindings.findChildViewById(rootView, id);
      if (etProjectId == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs the layout's root to be a
      // LinearLayout.
      return new FragmentTestPayBinding((LinearLayout) rootView, btnBack, etOpenId, etOrderDes,
          etOrderMoney, etPayType, etProjectId, tvJump, tvTitle);
    }
    // Resolves the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
