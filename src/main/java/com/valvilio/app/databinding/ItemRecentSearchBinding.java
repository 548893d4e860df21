/*
 * Wraps the item_recent_search layout. inflate builds the view tree and always passes it to bind,
 * which finds the one query text view and stores it with the card root in a holder whose fields
 * cannot be reassigned. Callers then use textRecentQuery and getRoot instead of looking views up
 * themselves.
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

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textRecentQuery;

  private ItemRecentSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textRecentQuery) {
    this.rootView = rootView;
    this.textRecentQuery = textRecentQuery;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_recent_query;
      TextView textRecentQuery = ViewBindings.findChildViewById(rootView, id);
      // On a miss, id still holds R.id.text_recent_query, so the message built after the block
      // names this view.
      if (textRecentQuery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemRecentSearchBinding((MaterialCardView) rootView, textRecentQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
