/*
 * Binds the activity_purchases layout, a NestedScrollView root containing the purchases
 * RecyclerView, into one object. Callers either inflate a fresh tree or bind an existing one. In
 * both cases bind does the lookup, and the private constructor stores the two views once.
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

public final class ActivityPurchasesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerPurchases;

  private ActivityPurchasesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerPurchases) {
    this.rootView = rootView;
    this.recyclerPurchases = recyclerPurchases;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returned as NestedScrollView, narrowing the View type declared by ViewBinding so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, so the caller must add getRoot() to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasesBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return straight to the error message, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.recycler_purchases;
      RecyclerView recyclerPurchases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPurchases == null) {
        break missingId;
      }

      return new ActivityPurchasesBinding((NestedScrollView) rootView, recyclerPurchases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
