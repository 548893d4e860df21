/*
 * Binds a live-schedule entry, a MaterialCardView with meta, status and title TextViews. inflate
 * builds it from R.layout.item_live_schedule, attaches it only when asked, and passes it to bind.
 * bind fetches the three children by id. Any missing child aborts with NullPointerException naming
 * that id, so a constructed binding always has all three views.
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

public final class ItemLiveScheduleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView liveMeta;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final TextView liveTitle;

  private ItemLiveScheduleBinding(@NonNull MaterialCardView rootView, @NonNull TextView liveMeta,
      @NonNull TextView liveStatus, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveMeta = liveMeta;
    this.liveStatus = liveStatus;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new card detached and without a parent for layout parameter resolution.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card is returned. When attachToParent is set, it is added
    // separately below.
    View root = inflater.inflate(R.layout.item_live_schedule, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks meta, then status, then title. A layout lacking only live_title gets through the
    // first two lookups and reports R.id.live_title.
    missingId: {
      id = R.id.live_meta;
      TextView liveMeta = ViewBindings.findChildViewById(rootView, id);
      if (liveMeta == null) {
        break missingId;
      }

      id = R.id.live_status;
      TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed. It throws ClassCastException if
      // the root is not a MaterialCardView.
      return new ItemLiveScheduleBinding((MaterialCardView) rootView, liveMeta, liveStatus,
          liveTitle);
    }
    // The message carries the resource name of the failing id rather than its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
