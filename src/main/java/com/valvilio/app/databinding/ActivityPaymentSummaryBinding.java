/*
 * Wraps the activity_payment_summary layout in typed, non-null references to its scroll-view root,
 * one proceed button and five text views for course title, prices, discount and validity. Both
 * inflate methods end in bind, and bind can also be called directly on a view that is already
 * inflated. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find, so a created binding never holds a null view.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree bind was given.
 */
public final class ActivityPaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnPayProceed;

  @NonNull
  public final TextView textPayCourseTitle;

  @NonNull
  public final TextView textPayDiscount;

  @NonNull
  public final TextView textPayOriginal;

  @NonNull
  public final TextView textPayPrice;

  @NonNull
  public final TextView textPayValidity;

  /**
   * Only reached from bind, after every lookup has succeeded.
   */
  private ActivityPaymentSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnPayProceed, @NonNull TextView textPayCourseTitle,
      @NonNull TextView textPayDiscount, @NonNull TextView textPayOriginal,
      @NonNull TextView textPayPrice, @NonNull TextView textPayValidity) {
    this.rootView = rootView;
    this.btnPayProceed = btnPayProceed;
    this.textPayCourseTitle = textPayCourseTitle;
    this.textPayDiscount = textPayDiscount;
    this.textPayOriginal = textPayOriginal;
    this.textPayPrice = textPayPrice;
    this.textPayValidity = textPayValidity;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Hands back the same NestedScrollView bind received, typed as that class rather than as a
    // plain View.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done in the step below instead, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSummaryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Any failed lookup jumps past the return to the throw below, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.btn_pay_proceed;
      MaterialButton btnPayProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnPayProceed == null) {
        break missingId;
      }

      id = R.id.text_pay_course_title;
      TextView textPayCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPayCourseTitle == null) {
        break missingId;
      }

      id = R.id.text_pay_discount;
      TextView textPayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textPayDiscount == null) {
        break missingId;
      }

      id = R.id.text_pay_original;
      TextView textPayOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textPayOriginal == null) {
        break missingId;
      }

      id = R.id.text_pay_price;
      TextView textPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPayPrice == null) {
        break missingId;
      }

      id = R.id.text_pay_validity;
      TextView textPayValidity = ViewBindings.findChildViewById(rootView, id);
      if (textPayValidity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type fails here
      // with a ClassCastException.
      return new ActivityPaymentSummaryBinding((NestedScrollView) rootView, btnPayProceed,
          textPayCourseTitle, textPayDiscount, textPayOriginal, textPayPrice, textPayValidity);
    }
    // getResourceName gives the full name, for example "com.valvilio.app:id/text_pay_price" when
    // the price view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
