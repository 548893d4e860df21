/*
 * Binds the activity_my_results layout to typed fields. Inflation and binding run in one path:
 * each inflate overload ends in bind, which needs a RecyclerView with id recycler_my_results under
 * a LinearLayout root. When that child is absent, bind throws and no holder is made.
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

public final class ActivityMyResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyResults;

  private ActivityMyResultsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyResults) {
    this.rootView = rootView;
    this.recyclerMyResults = recyclerMyResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is built without a parent's layout params and
    // is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recycler_my_results;
      RecyclerView recyclerMyResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyResults == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityMyResultsBinding((LinearLayout) rootView, recyclerMyResults);
    }
    // Example message: "Missing required view with ID:
    // com.valvilio.app:id/recycler_my_results".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
