/*
 * Binds a leaderboard row: a MaterialCardView with name, percentage, rank and score TextViews. The
 * inflate overloads create the row from R.layout.item_leaderboard, optionally attach it to a
 * parent, and then run bind. bind resolves the four children by id before it builds the instance.
 * The first id not found stops the lookup and raises NullPointerException with that id's resource
 * name, so a returned binding never holds a null view.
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

public final class ItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView leaderboardName;

  @NonNull
  public final TextView leaderboardPercentage;

  @NonNull
  public final TextView leaderboardRank;

  @NonNull
  public final TextView leaderboardScore;

  private ItemLeaderboardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView leaderboardName, @NonNull TextView leaderboardPercentage,
      @NonNull TextView leaderboardRank, @NonNull TextView leaderboardScore) {
    this.rootView = rootView;
    this.leaderboardName = leaderboardName;
    this.leaderboardPercentage = leaderboardPercentage;
    this.leaderboardRank = leaderboardRank;
    this.leaderboardScore = leaderboardScore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done on the next
    // lines so the card, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is name, percentage, rank, score. For example, if only leaderboard_rank is
    // absent, name and percentage are found, id becomes R.id.leaderboard_rank, and the break skips
    // the score lookup.
    missingId: {
      id = R.id.leaderboard_name;
      TextView leaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardName == null) {
        break missingId;
      }

      id = R.id.leaderboard_percentage;
      TextView leaderboardPercentage = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPercentage == null) {
        break missingId;
      }

      id = R.id.leaderboard_rank;
      TextView leaderboardRank = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRank == null) {
        break missingId;
      }

      id = R.id.leaderboard_score;
      TextView leaderboardScore = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardScore == null) {
        break missingId;
      }

      // All four views are known to be non-null at this point. The root must still be a
      // MaterialCardView or the cast throws ClassCastException.
      return new ItemLeaderboardBinding((MaterialCardView) rootView, leaderboardName,
          leaderboardPercentage, leaderboardRank, leaderboardScore);
    }
    // The error is built from the id left in place by the break, so it names exactly the view that
    // stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
