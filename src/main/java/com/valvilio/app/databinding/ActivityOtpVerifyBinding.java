/*
 * Binds the activity_otp_verify layout to typed fields: three buttons for editing the phone,
 * resending and verifying, six single EditTexts for code entry, a progress bar, and text views for
 * the phone number and resend timer. Each inflate overload ends in bind, which finds the twelve
 * children in a fixed order and throws at the first absent one with its resource name. The holder
 * is built only once every child is found and the root casts to LinearLayout, so no field is ever
 * null.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditPhone;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final MaterialButton btnVerifyOtp;

  /**
   * The six code inputs are separate EditText fields, otp1 to otp6, each a field of its own, so
   * any code reading the full code must combine them in that order.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  @NonNull
  public final ProgressBar progressOtp;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textResendTimer;

  private ActivityOtpVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditPhone, @NonNull MaterialButton btnResendOtp,
      @NonNull MaterialButton btnVerifyOtp, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull EditText otp5,
      @NonNull EditText otp6, @NonNull ProgressBar progressOtp, @NonNull TextView textPhone,
      @NonNull TextView textResendTimer) {
    this.rootView = rootView;
    this.btnEditPhone = btnEditPhone;
    this.btnResendOtp = btnResendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.progressOtp = progressOtp;
    this.textPhone = textPhone;
    this.textResendTimer = textResendTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching leave the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run buttons first, then otp_1 to otp_6, then progress_otp, text_phone and
      // text_resend_timer, and only the first missing one is reported.
      id = R.id.btn_edit_phone;
      MaterialButton btnEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhone == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      MaterialButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      // Each input has its own id, otp_1 through otp_6; if otp_3 is absent, id still holds
      // R.id.otp_3 when the block is left, which yields the example message below.
      id = R.id.otp_1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp_2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp_3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp_4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp_5;
      EditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp_6;
      EditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      // Even the progress bar and both text views are required; a layout without progress_otp
      // fails here though all inputs were found.
      id = R.id.progress_otp;
      ProgressBar progressOtp = ViewBindings.findChildViewById(rootView, id);
      if (progressOtp == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_resend_timer;
      TextView textResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (textResendTimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the constructor
      // receives the views in the same order they were looked up.
      return new ActivityOtpVerifyBinding((LinearLayout) rootView, btnEditPhone, btnResendOtp,
          btnVerifyOtp, otp1, otp2, otp3, otp4, otp5, otp6, progressOtp, textPhone,
          textResendTimer);
    }
    // Example message: "Missing required view with ID: com.valvilio.app:id/otp_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
