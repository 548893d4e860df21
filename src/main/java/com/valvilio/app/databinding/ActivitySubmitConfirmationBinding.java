/*
 * Binds the activity_submit_confirmation layout, a LinearLayout root with one confirm-submit
 * button, into a typed holder. bind makes the only lookup and either returns a binding with both
 * fields set or throws a NullPointerException naming the missing id.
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

public final class ActivitySubmitConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmSubmit;

  private ActivitySubmitConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirmSubmit) {
    this.rootView = rootView;
    this.btnConfirmSubmit = btnConfirmSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind requires.
    // Attaching separately keeps that true even when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_submit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm_submit;
      // A null result means no view under rootView carries this id, and the break then skips the
      // constructor.
      MaterialButton btnConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSubmit == null) {
        break missingId;
      }

      return new ActivitySubmitConfirmationBinding((LinearLayout) rootView, btnConfirmSubmit);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // and that exception would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
