/*
 * Binds the activity_my_doubts layout to typed fields. Either inflate overload inflates the layout
 * and passes the root to bind, which requires a RecyclerView with id recycler_doubts and a
 * LinearLayout root before building the immutable holder.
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

public final class ActivityMyDoubtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDoubts;

  private ActivityMyDoubtsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDoubts) {
    this.rootView = rootView;
    this.recyclerDoubts = recyclerDoubts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDoubtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDoubtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gets the view through addView below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_doubts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDoubtsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recycler_doubts;
      RecyclerView recyclerDoubts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDoubts == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyDoubtsBinding((LinearLayout) rootView, recyclerDoubts);
    }
    // getResourceName turns the failing id into package:type/name form, so the message names the
    // absent view, e.g. ending in id/recycler_doubts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
