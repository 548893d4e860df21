/*
 * Binds the activity_purchase_failed layout to its LinearLayout root and its single retry button.
 * Both inflate methods hand the inflated root to bind, which either finds the button and builds
 * the binding or throws naming the missing id.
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

/**
 * Holds only the root and one button; both are fixed at construction.
 */
public final class ActivityPurchaseFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetryPayment;

  /**
   * Private; instances come from bind after its null check.
   */
  private ActivityPurchaseFailedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetryPayment) {
    this.rootView = rootView;
    this.btnRetryPayment = btnRetryPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root; when asked, it is added to the
    // parent by hand below.
    View root = inflater.inflate(R.layout.activity_purchase_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseFailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Kept as a labeled block like the larger bindings even with only one view, so a missing
    // button still ends at the single throw.
    missingId: {
      id = R.id.btn_retry_payment;
      MaterialButton btnRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ActivityPurchaseFailedBinding((LinearLayout) rootView, btnRetryPayment);
    }
    // The message gives the full resource name of the retry button when it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
