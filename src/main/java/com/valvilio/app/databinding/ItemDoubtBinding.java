/*
 * Binds the item_doubt layout, a MaterialCardView with three TextViews, to typed fields. inflate
 * creates the tree and passes its root to bind, which looks up doubt_date, doubt_status and
 * doubt_title in that order and builds the binding only if all three are found.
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

public final class ItemDoubtBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView doubtDate;

  @NonNull
  public final TextView doubtStatus;

  @NonNull
  public final TextView doubtTitle;

  /**
   * Private; bind is the only caller, so the three fields are non-null.
   */
  private ItemDoubtBinding(@NonNull MaterialCardView rootView, @NonNull TextView doubtDate,
      @NonNull TextView doubtStatus, @NonNull TextView doubtTitle) {
    this.rootView = rootView;
    this.doubtDate = doubtDate;
    this.doubtStatus = doubtStatus;
    this.doubtTitle = doubtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the card itself is returned for bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if doubt_status is missing, doubt_date is found, the second check breaks with id
    // set to R.id.doubt_status, and doubt_title is never searched.
    missingId: {
      id = R.id.doubt_date;
      TextView doubtDate = ViewBindings.findChildViewById(rootView, id);
      if (doubtDate == null) {
        break missingId;
      }

      id = R.id.doubt_status;
      TextView doubtStatus = ViewBindings.findChildViewById(rootView, id);
      if (doubtStatus == null) {
        break missingId;
      }

      id = R.id.doubt_title;
      TextView doubtTitle = ViewBindings.findChildViewById(rootView, id);
      if (doubtTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a MaterialCardView, or the cast throws.
      return new ItemDoubtBinding((MaterialCardView) rootView, doubtDate, doubtStatus, doubtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
