/*
 * Binds the lesson-list layout, a LinearLayout root with a single RecyclerView, so callers can
 * reach the list without looking up an id. inflate builds the view tree and passes it to bind,
 * which throws a NullPointerException naming recycler_lessons if that view is absent.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class ActivityLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLessons;

  private ActivityLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLessons) {
    this.rootView = rootView;
    this.recyclerLessons = recyclerLessons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the new root, and parent only supplies layout
    // params. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_lessons;
      RecyclerView recyclerLessons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLessons == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityLessonListBinding((LinearLayout) rootView, recyclerLessons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
