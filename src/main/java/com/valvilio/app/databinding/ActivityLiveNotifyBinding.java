/*
 * Binds the live-notify layout: a LinearLayout root with one MaterialButton, btnNotifySubmit.
 * Instances come only from inflate or bind, because the constructor is private. bind throws a
 * NullPointerException naming btn_notify_submit when that button is not under the root.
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

public final class ActivityLiveNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotifySubmit;

  private ActivityLiveNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNotifySubmit) {
    this.rootView = rootView;
    this.btnNotifySubmit = btnNotifySubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because attach is false, and parent only provides layout
    // params. Attaching manually needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_notify_submit;
      MaterialButton btnNotifySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifySubmit == null) {
        break missingId;
      }

      // Reached only if the button was found. The cast throws unless the root is a LinearLayout.
      return new ActivityLiveNotifyBinding((LinearLayout) rootView, btnNotifySubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
