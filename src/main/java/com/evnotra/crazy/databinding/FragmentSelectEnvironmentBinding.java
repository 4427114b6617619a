/*
 * Binds the environment selection layout: a LinearLayout root holding an included title bar, which
 * is wrapped as its own binding, and three text views. The inflate overloads build the tree and
 * hand it to bind. bind resolves the four ids in order and either returns a holder or throws with
 * the name of the first missing one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class FragmentSelectEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBackBinding titleBackLayout;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvProduct;

  private FragmentSelectEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBackBinding titleBackLayout, @NonNull TextView tvOffice,
      @NonNull TextView tvOnline, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.titleBackLayout = titleBackLayout;
    this.tvOffice = tvOffice;
    this.tvOnline = tvOnline;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is done by addView, so bind gets
    // the inflated root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_select_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBackLayout;
      // The include is first found as a plain View, so if it is absent the error names
      // titleBackLayout before any nested binding is attempted.
      View titleBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLayout == null) {
        break missingId;
      }
      // Built before the three text views are checked, so the nested bind runs even if a later
      // lookup fails.
      TitleBackBinding binding_titleBackLayout = TitleBackBinding.bind(titleBackLayout);

      id = R.id.tv_office;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new FragmentSelectEnvironmentBinding((LinearLayout) rootView,
          binding_titleBackLayout, tvOffice, tvOnline, tvProduct);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
