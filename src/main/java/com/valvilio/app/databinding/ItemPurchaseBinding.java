/*
 * Binds a purchase row, a MaterialCardView with amount, date, status and title TextViews. Each
 * inflate overload produces the row from R.layout.item_purchase and funnels into bind. bind checks
 * the four ids one after another and builds the binding only if all are present. On the first
 * absence it throws NullPointerException with that id's resource name, so no instance ever holds a
 * null field.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView purchaseAmount;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView purchaseStatus;

  @NonNull
  public final TextView purchaseTitle;

  private ItemPurchaseBinding(@NonNull MaterialCardView rootView, @NonNull TextView purchaseAmount,
      @NonNull TextView purchaseDate, @NonNull TextView purchaseStatus,
      @NonNull TextView purchaseTitle) {
    this.rootView = rootView;
    this.purchaseAmount = purchaseAmount;
    this.purchaseDate = purchaseDate;
    this.purchaseStatus = purchaseStatus;
    this.purchaseTitle = purchaseTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the row and not the parent. The parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      // NullPointerException here if a null parent is paired with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order: amount, date, status, title. If purchase_status is missing, amount and date
    // resolve, id becomes R.id.purchase_status, and title is skipped.
    missingId: {
      id = R.id.purchase_amount;
      TextView purchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmount == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.purchase_status;
      TextView purchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatus == null) {
        break missingId;
      }

      id = R.id.purchase_title;
      TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      // All four children are non-null here. The root cast throws ClassCastException if the layout
      // root is not a MaterialCardView.
      return new ItemPurchaseBinding((MaterialCardView) rootView, purchaseAmount, purchaseDate,
          purchaseStatus, purchaseTitle);
    }
    // The resource name, not the integer, goes into the message, so the failing view can be found
    // in the layout by its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
