/*
 * Gives typed access to the activity_phone_login layout: a LinearLayout root, a send button, a
 * phone input, a progress bar and a country code text view. Callers inflate the layout or pass an
 * existing view to bind, which finds the four children by id in a fixed order. If any one is
 * absent no binding is made and bind throws a NullPointerException naming that id.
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

/**
 * Instances exist only after bind has found all four views, so none of these fields is ever null.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendOtp;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final ProgressBar progressPhone;

  @NonNull
  public final TextView textCountryCode;

  /**
   * Only bind calls this, once every child is known to be present.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendOtp, @NonNull EditText inputPhone,
      @NonNull ProgressBar progressPhone, @NonNull TextView textCountryCode) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.inputPhone = inputPhone;
    this.progressPhone = progressPhone;
    this.textCountryCode = textCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, with its concrete type kept.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the root; the parent only supplies
    // layout params, and attaching is handled just below.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping the constructor call.
    missingId: {
      id = R.id.btn_send_otp;
      MaterialButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.input_phone;
      // findChildViewById searches the views beneath rootView, not rootView itself, so the root's
      // own id is never matched.
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.progress_phone;
      ProgressBar progressPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressPhone == null) {
        break missingId;
      }

      id = R.id.text_country_code;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityPhoneLoginBinding((LinearLayout) rootView, btnSendOtp, inputPhone,
          progressPhone, textCountryCode);
    }
    // Turns the numeric id into its resource name, such as "com.valvilio.app:id/input_phone", for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
