/*
 * Binds the activity_book_list layout, whose LinearLayout root doubles as the activityBookList
 * field, and finds its one required OvulationPullDownView child. Both inflate overloads lead into
 * bind, which either returns a complete binding or throws naming the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public final class ActivityBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBookList;

  @NonNull
  public final OvulationPullDownView lvPregLessonList;

  private ActivityBookListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBookList, @NonNull OvulationPullDownView lvPregLessonList) {
    this.rootView = rootView;
    this.activityBookList = activityBookList;
    this.lvPregLessonList = lvPregLessonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the root is added at most once, by the explicit addView
    // below. When attachToParent is true, a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // No lookup is done for this field because it is the root itself, so activityBookList and
      // rootView reference the same object. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout activityBookList = (LinearLayout) rootView;

      id = R.id.lv_preg_lesson_list;
      OvulationPullDownView lvPregLessonList = ViewBindings.findChildViewById(rootView, id);
      if (lvPregLessonList == null) {
        break missingId;
      }

      return new ActivityBookListBinding((LinearLayout) rootView, activityBookList,
          lvPregLessonList);
    }
    // Reached only through break, when id holds R.id.lv_preg_lesson_list. getResourceName turns
    // that id into the package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
