/*
 * Holds typed references to the views of the enrollment-detail layout: a NestedScrollView root,
 * one MaterialButton and four text views. Instances come only from inflate, which builds the view
 * tree and then delegates to bind, or from bind on a tree that already exists, because the
 * constructor is private. bind looks up every child before anything is stored, so a returned
 * instance never holds a null field.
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

public final class ActivityEnrollmentDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRenewAccess;

  @NonNull
  public final TextView textEnrollAmount;

  @NonNull
  public final TextView textEnrollCourse;

  @NonNull
  public final TextView textEnrollStatus;

  @NonNull
  public final TextView textEnrollValidity;

  private ActivityEnrollmentDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnRenewAccess, @NonNull TextView textEnrollAmount,
      @NonNull TextView textEnrollCourse, @NonNull TextView textEnrollStatus,
      @NonNull TextView textEnrollValidity) {
    this.rootView = rootView;
    this.btnRenewAccess = btnRenewAccess;
    this.textEnrollAmount = textEnrollAmount;
    this.textEnrollCourse = textEnrollCourse;
    this.textEnrollStatus = textEnrollStatus;
    this.textEnrollValidity = textEnrollValidity;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the inflater returns the inflated root rather than the
    // parent, while parent is still used to build matching layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_enrollment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the first view that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_renew_access;
      MaterialButton btnRenewAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewAccess == null) {
        break missingId;
      }

      id = R.id.text_enroll_amount;
      TextView textEnrollAmount = ViewBindings.findChildViewById(rootView, id);
      if (textEnrollAmount == null) {
        break missingId;
      }

      id = R.id.text_enroll_course;
      TextView textEnrollCourse = ViewBindings.findChildViewById(rootView, id);
      if (textEnrollCourse == null) {
        break missingId;
      }

      id = R.id.text_enroll_status;
      TextView textEnrollStatus = ViewBindings.findChildViewById(rootView, id);
      if (textEnrollStatus == null) {
        break missingId;
      }

      id = R.id.text_enroll_validity;
      TextView textEnrollValidity = ViewBindings.findChildViewById(rootView, id);
      if (textEnrollValidity == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new ActivityEnrollmentDetailBinding((NestedScrollView) rootView, btnRenewAccess,
          textEnrollAmount, textEnrollCourse, textEnrollStatus, textEnrollValidity);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
