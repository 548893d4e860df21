/*
 * Binds the activity_purchase_pending layout to its LinearLayout root and one status text view.
 * Callers inflate the layout or pass a view to bind, which finds the status view by id and throws
 * naming that id if it is absent, so a binding always holds the view.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

/**
 * Holds the root and the single status view, each set once.
 */
public final class ActivityPurchasePendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPaymentStatus;

  /**
   * Only reached from bind after the status view has been found.
   */
  private ActivityPurchasePendingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPaymentStatus) {
    this.rootView = rootView;
    this.textPaymentStatus = textPaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasePendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_purchase_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasePendingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // A missing status view breaks out of this block to the throw below.
    missingId: {
      id = R.id.text_payment_status;
      TextView textPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPurchasePendingBinding((LinearLayout) rootView, textPaymentStatus);
    }
    // For this layout only text_payment_status can be named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
