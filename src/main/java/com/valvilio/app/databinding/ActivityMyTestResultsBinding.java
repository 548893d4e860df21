/*
 * Binds the activity_my_test_results layout to typed fields. Each inflate overload inflates the
 * layout and passes its root to bind, which requires a RecyclerView with id
 * recycler_my_test_results and casts the root to LinearLayout. The holder is built only once that
 * lookup succeeds, so its recyclerMyTestResults field is never null.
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

public final class ActivityMyTestResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyTestResults;

  private ActivityMyTestResultsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyTestResults) {
    this.rootView = rootView;
    this.recyclerMyTestResults = recyclerMyTestResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the inflated root gets no layout params from a parent and
    // stays detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; it receives the view through addView, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_test_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTestResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recycler_my_test_results;
      RecyclerView recyclerMyTestResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyTestResults == null) {
        break missingId;
      }

      // This cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMyTestResultsBinding((LinearLayout) rootView, recyclerMyTestResults);
    }
    // Example message: "Missing required view with ID:
    // com.valvilio.app:id/recycler_my_test_results".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
