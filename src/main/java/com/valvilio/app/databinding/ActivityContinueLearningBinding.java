/*
 * Binds the activity_continue_learning layout, a ScrollView root holding one RecyclerView for the
 * continue-learning list. Both inflate overloads end in bind, which finds that list by id and
 * throws naming it if absent, so a returned binding always has recyclerContinueLearning set and
 * getRoot gives the ScrollView.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class ActivityContinueLearningBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerContinueLearning;

  private ActivityContinueLearningBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerContinueLearning) {
    this.rootView = rootView;
    this.recyclerContinueLearning = recyclerContinueLearning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinueLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinueLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching waits for addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_continue_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinueLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is required, so the error path can be reached from this single check, with id
    // left as recycler_continue_learning.
    missingId: {
      id = R.id.recycler_continue_learning;
      RecyclerView recyclerContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContinueLearning == null) {
        break missingId;
      }

      // The RecyclerView sits inside a ScrollView root, and this cast fails if the layout's root
      // is ever changed to another type.
      return new ActivityContinueLearningBinding((ScrollView) rootView, recyclerContinueLearning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
