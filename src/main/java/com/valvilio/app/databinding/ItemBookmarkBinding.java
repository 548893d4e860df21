/*
 * Binds a bookmark item: a MaterialCardView root and two required TextViews for title and type.
 * inflate builds the tree from R.layout.item_bookmark and passes the root to bind. bind must find
 * both children before it creates the binding, otherwise it throws a NullPointerException naming
 * the first id that is missing.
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

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bookmarkTitle;

  @NonNull
  public final TextView bookmarkType;

  private ItemBookmarkBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bookmarkTitle, @NonNull TextView bookmarkType) {
    this.rootView = rootView;
    this.bookmarkTitle = bookmarkTitle;
    this.bookmarkType = bookmarkType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card rather than parent; it joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The title is searched first, so if both views are absent the message names bookmark_title
      // only.
      id = R.id.bookmark_title;
      TextView bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.bookmark_type;
      TextView bookmarkType = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkType == null) {
        break missingId;
      }

      // The cast runs after both lookups; a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new ItemBookmarkBinding((MaterialCardView) rootView, bookmarkTitle, bookmarkType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
