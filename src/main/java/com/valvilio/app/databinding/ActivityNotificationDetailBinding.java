/*
 * Binds the activity_notification_detail layout to typed fields: an open button, three text views
 * for message, time and title, and a nested toolbar binding. Each inflate overload ends in bind,
 * which looks up the five children in a fixed order and stops at the first one absent, reporting
 * its resource name. The toolbar child is not stored as a view but wrapped by
 * ViewToolbarBinding.bind, so callers reach its contents through that nested binding. The holder
 * is built only when all five lookups succeed and the root casts to LinearLayout.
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

public final class ActivityNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotificationOpen;

  @NonNull
  public final TextView textNotificationMessage;

  @NonNull
  public final TextView textNotificationTime;

  @NonNull
  public final TextView textNotificationTitle;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself; it is built
   * from the view found under id toolbar.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNotificationOpen, @NonNull TextView textNotificationMessage,
      @NonNull TextView textNotificationTime, @NonNull TextView textNotificationTitle,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnNotificationOpen = btnNotificationOpen;
    this.textNotificationMessage = textNotificationMessage;
    this.textNotificationTime = textNotificationTime;
    this.textNotificationTitle = textNotificationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in order, button, message, time, title, toolbar, and each reassigns id before
      // searching, so the error names the first missing view. If the button and time are both
      // absent, only the button's id is reported.
      id = R.id.btn_notification_open;
      MaterialButton btnNotificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationOpen == null) {
        break missingId;
      }

      id = R.id.text_notification_message;
      TextView textNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationMessage == null) {
        break missingId;
      }

      id = R.id.text_notification_time;
      TextView textNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTime == null) {
        break missingId;
      }

      id = R.id.text_notification_title;
      TextView textNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its id is needed here;
      // ViewToolbarBinding.bind then wraps it in its own typed holder.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException; all four views
      // and the toolbar binding are known non-null by this point.
      return new ActivityNotificationDetailBinding((LinearLayout) rootView, btnNotificationOpen,
          textNotificationMessage, textNotificationTime, textNotificationTitle, binding_toolbar);
    }
    // Example message: "Missing required view with ID:
    // com.valvilio.app:id/text_notification_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
