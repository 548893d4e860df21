/*
 * Binds the no-internet layout: a LinearLayout root, exposed both by getRoot and as
 * layoutNoInternet, plus a required MaterialButton child. inflate builds the tree from
 * R.layout.include_no_internet and passes it to bind, which must find the button before it builds
 * the binding.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class IncludeNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout layoutNoInternet;

  private IncludeNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull LinearLayout layoutNoInternet) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutNoInternet = layoutNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, not parent; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoInternetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The button is the only searched view, so R.id.btn_retry is the only id a failure can
      // report.
      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // No search here: this is the root itself. The cast throws ClassCastException for a root
      // that is not a LinearLayout, but only after the button was found.
      LinearLayout layoutNoInternet = (LinearLayout) rootView;

      return new IncludeNoInternetBinding((LinearLayout) rootView, btnRetry, layoutNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
