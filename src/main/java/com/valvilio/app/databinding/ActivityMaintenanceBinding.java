/*
 * Binds the maintenance layout: a LinearLayout root with a retry button plus title and message
 * text views. Callers go through inflate or bind, since the constructor is private. bind looks up
 * btn_retry, tv_maintenance_message and tv_maintenance_title in that order and builds the instance
 * only if all three are present.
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

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvMaintenanceMessage;

  @NonNull
  public final TextView tvMaintenanceTitle;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull TextView tvMaintenanceMessage,
      @NonNull TextView tvMaintenanceTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvMaintenanceMessage = tvMaintenanceMessage;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflated root as the return value, with layout params taken
    // from parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If tv_maintenance_message is missing, id keeps that
    // value on the break, the message names it, and tv_maintenance_title is not checked.
    missingId: {
      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_message;
      TextView tvMaintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceMessage == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_title;
      TextView tvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, btnRetry, tvMaintenanceMessage,
          tvMaintenanceTitle);
    }
    // The numeric id is turned into its package:type/entry name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
