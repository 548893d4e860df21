/*
 * Binds the login layout: a NestedScrollView root with two sign-in buttons and a ProgressBar.
 * inflate creates the view tree and passes it to bind, which looks up btn_google_login,
 * btn_phone_login and progress_login in that order and stops at the first absent one. The instance
 * is built only when all three were found.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnPhoneLogin;

  @NonNull
  public final ProgressBar progressLogin;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGoogleLogin, @NonNull MaterialButton btnPhoneLogin,
      @NonNull ProgressBar progressLogin) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.progressLogin = progressLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated root rather than parent, while parent
    // still sets its layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // If btn_phone_login is absent, id still holds its value when the block is left, so the
    // message names it and progress_login is not searched.
    missingId: {
      id = R.id.btn_google_login;
      MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_phone_login;
      MaterialButton btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is the androidx NestedScrollView.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnGoogleLogin, btnPhoneLogin,
          progressLogin);
    }
    // getResourceName maps the id to its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
