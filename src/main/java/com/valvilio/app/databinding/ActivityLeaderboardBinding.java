/*
 * Binds the leaderboard layout: a LinearLayout root with one RecyclerView and nine text views,
 * named as name, rank and score views for slots 1 to 3. inflate creates the view tree and passes
 * it to bind, which looks up all ten children in a fixed order and constructs the instance only
 * after every lookup succeeds. All fields are final and public, so callers read the views directly
 * and the set of bound views cannot change after binding.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class ActivityLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLeaderboard;

  /**
   * The numeric suffix ties each name, rank and score view to one slot. The ids text_name_1 to
   * text_name_3, text_rank_1 to text_rank_3 and text_score_1 to text_score_3 map to these fields
   * in that order.
   */
  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textName3;

  @NonNull
  public final TextView textRank1;

  @NonNull
  public final TextView textRank2;

  @NonNull
  public final TextView textRank3;

  @NonNull
  public final TextView textScore1;

  @NonNull
  public final TextView textScore2;

  @NonNull
  public final TextView textScore3;

  private ActivityLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLeaderboard, @NonNull TextView textName1,
      @NonNull TextView textName2, @NonNull TextView textName3, @NonNull TextView textRank1,
      @NonNull TextView textRank2, @NonNull TextView textRank3, @NonNull TextView textScore1,
      @NonNull TextView textScore2, @NonNull TextView textScore3) {
    this.rootView = rootView;
    this.recyclerLeaderboard = recyclerLeaderboard;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textName3 = textName3;
    this.textRank1 = textRank1;
    this.textRank2 = textRank2;
    this.textRank3 = textRank3;
    this.textScore1 = textScore1;
    this.textScore2 = textScore2;
    this.textScore3 = textScore3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller places getRoot() in its own
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the inflated root, not parent, while
    // parent still supplies layout params. A true attachToParent needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: the recycler, then the names, then the ranks, then the scores. If
    // text_rank_2 is absent, id still holds that value when the block is left, so the message
    // names text_rank_2 and the three score views are never searched.
    missingId: {
      id = R.id.recycler_leaderboard;
      RecyclerView recyclerLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeaderboard == null) {
        break missingId;
      }

      id = R.id.text_name_1;
      TextView textName1 = ViewBindings.findChildViewById(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.text_name_2;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.text_name_3;
      TextView textName3 = ViewBindings.findChildViewById(rootView, id);
      if (textName3 == null) {
        break missingId;
      }

      id = R.id.text_rank_1;
      TextView textRank1 = ViewBindings.findChildViewById(rootView, id);
      if (textRank1 == null) {
        break missingId;
      }

      id = R.id.text_rank_2;
      TextView textRank2 = ViewBindings.findChildViewById(rootView, id);
      if (textRank2 == null) {
        break missingId;
      }

      id = R.id.text_rank_3;
      TextView textRank3 = ViewBindings.findChildViewById(rootView, id);
      if (textRank3 == null) {
        break missingId;
      }

      id = R.id.text_score_1;
      TextView textScore1 = ViewBindings.findChildViewById(rootView, id);
      if (textScore1 == null) {
        break missingId;
      }

      id = R.id.text_score_2;
      TextView textScore2 = ViewBindings.findChildViewById(rootView, id);
      if (textScore2 == null) {
        break missingId;
      }

      id = R.id.text_score_3;
      TextView textScore3 = ViewBindings.findChildViewById(rootView, id);
      if (textScore3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new ActivityLeaderboardBinding((LinearLayout) rootView, recyclerLeaderboard,
          textName1, textName2, textName3, textRank1, textRank2, textRank3, textScore1, textScore2,
          textScore3);
    }
    // The local variable shares the label's name. Java allows this because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
