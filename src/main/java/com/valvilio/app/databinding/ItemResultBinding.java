/*
 * Wraps the item_result card layout and exposes its badge, date, marks, percentage, rank and title
 * text views as final fields. Both inflate overloads build the tree from R.layout.item_result and
 * end in bind. bind resolves the six views in a fixed order and either returns the filled holder
 * or throws with the name of the first view it could not find.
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

public final class ItemResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView resultBadge;

  @NonNull
  public final TextView resultDate;

  @NonNull
  public final TextView resultMarks;

  @NonNull
  public final TextView resultPercentage;

  @NonNull
  public final TextView resultRank;

  @NonNull
  public final TextView resultTitle;

  private ItemResultBinding(@NonNull MaterialCardView rootView, @NonNull TextView resultBadge,
      @NonNull TextView resultDate, @NonNull TextView resultMarks,
      @NonNull TextView resultPercentage, @NonNull TextView resultRank,
      @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.resultBadge = resultBadge;
    this.resultDate = resultDate;
    this.resultMarks = resultMarks;
    this.resultPercentage = resultPercentage;
    this.resultRank = resultRank;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The root's
    // size is then set by whatever container it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card itself and not the
    // parent. That keeps bind's argument the layout root even when attaching.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read only after the labeled block. When control reaches
    // the throw, id therefore names the lookup that failed.
    int id;
    missingId: {
      // Lookups run as badge, date, marks, percentage, rank, title. If date and rank are both
      // absent, only result_date is reported, because the first break leaves the block.
      id = R.id.result_badge;
      // findChildViewById searches the children of rootView and their descendants. The root's own
      // id is never matched.
      TextView resultBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultBadge == null) {
        break missingId;
      }

      id = R.id.result_date;
      TextView resultDate = ViewBindings.findChildViewById(rootView, id);
      if (resultDate == null) {
        break missingId;
      }

      id = R.id.result_marks;
      TextView resultMarks = ViewBindings.findChildViewById(rootView, id);
      if (resultMarks == null) {
        break missingId;
      }

      id = R.id.result_percentage;
      TextView resultPercentage = ViewBindings.findChildViewById(rootView, id);
      if (resultPercentage == null) {
        break missingId;
      }

      id = R.id.result_rank;
      TextView resultRank = ViewBindings.findChildViewById(rootView, id);
      if (resultRank == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new ItemResultBinding((MaterialCardView) rootView, resultBadge, resultDate,
          resultMarks, resultPercentage, resultRank, resultTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, ending in id/result_date
    // in the example above. That name is what the message shows. The error type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
