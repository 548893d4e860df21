/*
 * Binds the activity_my_enrollments layout, whose root is a NestedScrollView, to typed fields. The
 * inflate overloads inflate the layout and hand its root to bind, which requires a RecyclerView
 * with id recycler_enrollments. Only when that child is found does bind build the holder;
 * otherwise it throws with the missing view's resource name.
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

public final class ActivityMyEnrollmentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerEnrollments;

  private ActivityMyEnrollmentsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerEnrollments) {
    this.rootView = rootView;
    this.recyclerEnrollments = recyclerEnrollments;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEnrollmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root detached, so it takes no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEnrollmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false keeps adding the view a separate step, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_enrollments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEnrollmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recycler_enrollments;
      RecyclerView recyclerEnrollments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEnrollments == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a NestedScrollView; getRoot returns that narrowed
      // type.
      return new ActivityMyEnrollmentsBinding((NestedScrollView) rootView, recyclerEnrollments);
    }
    // The message carries the full resource name, e.g.
    // "com.valvilio.app:id/recycler_enrollments".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
