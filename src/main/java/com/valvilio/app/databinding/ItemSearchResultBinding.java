/*
 * Wraps the item_search_result card layout and exposes its subtitle, title and type text views.
 * inflate creates the tree from R.layout.item_search_result and hands it to bind. bind checks each
 * required view in turn, then builds the holder around the card root. A layout missing any of the
 * three views fails at bind time with the view's resource name.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView searchSubtitle;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TextView searchType;

  private ItemSearchResultBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView searchSubtitle, @NonNull TextView searchTitle, @NonNull TextView searchType) {
    this.rootView = rootView;
    this.searchSubtitle = searchSubtitle;
    this.searchTitle = searchTitle;
    this.searchType = searchType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card. The parent, if given, only
    // supplies layout params until addView attaches the card below.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it identifies the lookup that failed.
    int id;
    missingId: {
      // Order matters only for reporting: search_subtitle is checked first, so it is the one named
      // when several views are missing.
      id = R.id.search_subtitle;
      TextView searchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSubtitle == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or the cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ItemSearchResultBinding((MaterialCardView) rootView, searchSubtitle, searchTitle,
          searchType);
    }
    // The numeric id is converted to its resource name so the message names the absent view rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
