/*
 * Collects the eight views of the activity_renew_access layout behind one object: two buttons,
 * five TextViews and the included toolbar, which is wrapped in its own ViewToolbarBinding. bind
 * checks each id in a fixed order under the LinearLayout root, and the first one not found stops
 * the search and becomes the exception message. The private constructor is called only after every
 * check passes, so all public fields are non-null for the life of the binding.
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

public final class ActivityRenewAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRenewBack;

  @NonNull
  public final MaterialButton btnRenewProceed;

  @NonNull
  public final TextView textRenewCourseTitle;

  @NonNull
  public final TextView textRenewPrice;

  @NonNull
  public final TextView textRenewSubtitle;

  @NonNull
  public final TextView textRenewTitle;

  @NonNull
  public final TextView textRenewValidity;

  /**
   * Held as the nested ViewToolbarBinding built in bind, not as the toolbar View itself.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityRenewAccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRenewBack, @NonNull MaterialButton btnRenewProceed,
      @NonNull TextView textRenewCourseTitle, @NonNull TextView textRenewPrice,
      @NonNull TextView textRenewSubtitle, @NonNull TextView textRenewTitle,
      @NonNull TextView textRenewValidity, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnRenewBack = btnRenewBack;
    this.btnRenewProceed = btnRenewProceed;
    this.textRenewCourseTitle = textRenewCourseTitle;
    this.textRenewPrice = textRenewPrice;
    this.textRenewSubtitle = textRenewSubtitle;
    this.textRenewTitle = textRenewTitle;
    this.textRenewValidity = textRenewValidity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent, if any, only shapes the layout parameters before the
    // optional addView below. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_renew_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so when a check breaks out the variable names
      // exactly the view that was missing. For example, if btnRenewProceed is absent, the first
      // lookup succeeds and the second leaves id at R.id.btn_renew_proceed.
      id = R.id.btn_renew_back;
      MaterialButton btnRenewBack = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewBack == null) {
        break missingId;
      }

      id = R.id.btn_renew_proceed;
      MaterialButton btnRenewProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewProceed == null) {
        break missingId;
      }

      id = R.id.text_renew_course_title;
      TextView textRenewCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRenewCourseTitle == null) {
        break missingId;
      }

      id = R.id.text_renew_price;
      TextView textRenewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textRenewPrice == null) {
        break missingId;
      }

      id = R.id.text_renew_subtitle;
      TextView textRenewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textRenewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_renew_title;
      TextView textRenewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRenewTitle == null) {
        break missingId;
      }

      id = R.id.text_renew_validity;
      TextView textRenewValidity = ViewBindings.findChildViewById(rootView, id);
      if (textRenewValidity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is handed to ViewToolbarBinding.bind
      // instead of being stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here, so it propagates unchanged instead
      // of producing this method's missing-view message.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      return new ActivityRenewAccessBinding((LinearLayout) rootView, btnRenewBack, btnRenewProceed,
          textRenewCourseTitle, textRenewPrice, textRenewSubtitle, textRenewTitle,
          textRenewValidity, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
