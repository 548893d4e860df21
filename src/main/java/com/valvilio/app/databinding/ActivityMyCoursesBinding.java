/*
 * Wraps the activity_my_courses layout in a holder with typed references to its views. Both
 * inflate overloads end in bind, which finds the one required child, the RecyclerView with id
 * recycler_my_courses, and casts the root to LinearLayout. An instance exists only when that
 * lookup succeeds; otherwise bind throws before any object is built. Fields are final, so a
 * binding stays tied to the view tree it was built from.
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

public final class ActivityMyCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyCourses;

  private ActivityMyCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyCourses) {
    this.rootView = rootView;
    this.recyclerMyCourses = recyclerMyCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is
    // left detached, ready for the caller to set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here and done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoursesBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recycler_my_courses;
      RecyclerView recyclerMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyCourses == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyCoursesBinding((LinearLayout) rootView, recyclerMyCourses);
    }
    // Example message: "Missing required view with ID:
    // com.valvilio.app:id/recycler_my_courses".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
