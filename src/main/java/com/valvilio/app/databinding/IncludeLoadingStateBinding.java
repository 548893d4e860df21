/*
 * Wraps the loading-state layout, whose root LinearLayout doubles as the single public field, so
 * bind only checks and casts the root and never searches for children.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvilio.app.R;

public final class IncludeLoadingStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoading;

  private IncludeLoadingStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoading) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root instead of parent; attaching happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingStateBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so this check turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: layoutLoading is the root itself, and a non-LinearLayout root throws
    // ClassCastException.
    LinearLayout layoutLoading = (LinearLayout) rootView;

    return new IncludeLoadingStateBinding((LinearLayout) rootView, layoutLoading);
  }
}
