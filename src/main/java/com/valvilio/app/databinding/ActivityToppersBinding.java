/*
 * Binds the activity_toppers layout, a LinearLayout root holding a single RecyclerView. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the recycler by id
 * and returns the binding, or throws naming that id when the recycler is absent.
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

public final class ActivityToppersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerToppers;

  /**
   * Private, so the recycler field is set only after bind has found it.
   */
  private ActivityToppersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerToppers) {
    this.rootView = rootView;
    this.recyclerToppers = recyclerToppers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToppersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToppersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_toppers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToppersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only one child is required, so any failure here always reports recycler_toppers.
      id = R.id.recycler_toppers;
      RecyclerView recyclerToppers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerToppers == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityToppersBinding((LinearLayout) rootView, recyclerToppers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
