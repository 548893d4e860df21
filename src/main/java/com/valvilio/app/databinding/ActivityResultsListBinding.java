/*
 * Wraps the activity_results_list layout, a LinearLayout root holding the results RecyclerView, so
 * callers reach both without findViewById. bind performs the single required lookup and throws a
 * NullPointerException naming the id if it fails.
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

public final class ActivityResultsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerResults;

  private ActivityResultsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerResults) {
    this.rootView = rootView;
    this.recyclerResults = recyclerResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always gets the layout root. Attachment, if requested,
    // follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_results_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_results;
      RecyclerView recyclerResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResults == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The root must also be a LinearLayout or the
      // cast throws.
      return new ActivityResultsListBinding((LinearLayout) rootView, recyclerResults);
    }
    // Runs only after the break, when id still holds R.id.recycler_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
