/*
 * Wraps the item_search_suggestion layout, pairing its card root with the single suggestion title
 * text view. inflate builds the tree and always routes it through bind. bind either finds the
 * title and returns the holder, or throws naming the missing id.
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

public final class ItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textSuggestionTitle;

  private ItemSearchSuggestionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textSuggestionTitle) {
    this.rootView = rootView;
    this.textSuggestionTitle = textSuggestionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment. This overload suits callers
    // that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    // Attaching here instead of through the inflater lets the method return the card root rather
    // than the parent. parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_suggestion_title;
      TextView textSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      // Leaves the labeled block with id still set to R.id.text_suggestion_title, so the message
      // identifies this view.
      if (textSuggestionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a MaterialCardView.
      return new ItemSearchSuggestionBinding((MaterialCardView) rootView, textSuggestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
