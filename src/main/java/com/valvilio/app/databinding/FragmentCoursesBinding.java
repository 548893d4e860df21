/*
 * Binds the views of the fragment_courses layout. inflate builds that layout and passes its root
 * to bind, which finds the one required RecyclerView and wraps both in a holder whose fields never
 * change, or throws if the id is absent. The root must be a NestedScrollView, because bind casts
 * it to one.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class FragmentCoursesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerCourses;

  private FragmentCoursesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerCourses) {
    this.rootView = rootView;
    this.recyclerCourses = recyclerCourses;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself rather than the parent, so bind gets the
    // right view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_courses;
      RecyclerView recyclerCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourses == null) {
        break missingId;
      }

      return new FragmentCoursesBinding((NestedScrollView) rootView, recyclerCourses);
    }
    // Reached only through the break, with id still holding recycler_courses; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
