/*
 * Wraps an enrollment list item whose root is a MaterialCardView and holds direct references to
 * its amount, image, status, title and validity views. Either inflate overload builds the tree
 * from R.layout.item_enrollment and passes it to bind. bind finds each child by id and only then
 * calls the private constructor, so every public field is non-null once an instance exists. A
 * layout lacking any of the five ids fails inside bind, and the error names the first id that was
 * missing.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemEnrollmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView enrollAmount;

  @NonNull
  public final ImageView enrollImage;

  @NonNull
  public final TextView enrollStatus;

  @NonNull
  public final TextView enrollTitle;

  @NonNull
  public final TextView enrollValidity;

  private ItemEnrollmentBinding(@NonNull MaterialCardView rootView, @NonNull TextView enrollAmount,
      @NonNull ImageView enrollImage, @NonNull TextView enrollStatus,
      @NonNull TextView enrollTitle, @NonNull TextView enrollValidity) {
    this.rootView = rootView;
    this.enrollAmount = enrollAmount;
    this.enrollImage = enrollImage;
    this.enrollStatus = enrollStatus;
    this.enrollTitle = enrollTitle;
    this.enrollValidity = enrollValidity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout parameters have no parent to resolve against,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because with true the
    // inflater would return the parent instead of the card. A non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_enrollment, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnrollmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked in a fixed order: amount, image, status, title, validity. For example,
    // if amount is present but image is absent, id still holds R.id.enroll_image when the block is
    // left, and that id is reported.
    missingId: {
      id = R.id.enroll_amount;
      TextView enrollAmount = ViewBindings.findChildViewById(rootView, id);
      if (enrollAmount == null) {
        break missingId;
      }

      id = R.id.enroll_image;
      ImageView enrollImage = ViewBindings.findChildViewById(rootView, id);
      if (enrollImage == null) {
        break missingId;
      }

      id = R.id.enroll_status;
      TextView enrollStatus = ViewBindings.findChildViewById(rootView, id);
      if (enrollStatus == null) {
        break missingId;
      }

      id = R.id.enroll_title;
      TextView enrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollTitle == null) {
        break missingId;
      }

      id = R.id.enroll_validity;
      TextView enrollValidity = ViewBindings.findChildViewById(rootView, id);
      if (enrollValidity == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. If the root is not a MaterialCardView,
      // it throws ClassCastException.
      return new ItemEnrollmentBinding((MaterialCardView) rootView, enrollAmount, enrollImage,
          enrollStatus, enrollTitle, enrollValidity);
    }
    // Turns the numeric id into its package:type/entry resource name so the message can be read,
    // for example one ending in id/enroll_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
