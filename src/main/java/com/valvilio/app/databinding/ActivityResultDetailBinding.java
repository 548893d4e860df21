/*
 * Gathers the ten views of the activity_result_detail layout into final public fields: a
 * ScrollView root with two buttons, a MaterialCardView and seven TextViews. Both inflate overloads
 * pass the inflated tree to bind, which looks up each id in declaration order and stops at the
 * first one absent. That id is turned into a readable resource name and thrown as a
 * NullPointerException, so a returned binding always has every field set.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ActivityResultDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnShareResult;

  @NonNull
  public final MaterialButton btnViewLeaderboard;

  @NonNull
  public final MaterialCardView cardResultShare;

  @NonNull
  public final TextView textResultDate;

  @NonNull
  public final TextView textResultMarks;

  @NonNull
  public final TextView textResultPercentage;

  @NonNull
  public final TextView textResultPercentageCircle;

  @NonNull
  public final TextView textResultRank;

  @NonNull
  public final TextView textResultStatus;

  @NonNull
  public final TextView textResultTitle;

  /**
   * Private so that only bind, after all lookups succeed, can create instances. The arguments
   * follow the same order as the lookups.
   */
  private ActivityResultDetailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnShareResult, @NonNull MaterialButton btnViewLeaderboard,
      @NonNull MaterialCardView cardResultShare,
      @NonNull TextView textResultDate, @NonNull TextView textResultMarks,
      @NonNull TextView textResultPercentage, @NonNull TextView textResultPercentageCircle,
      @NonNull TextView textResultRank, @NonNull TextView textResultStatus,
      @NonNull TextView textResultTitle) {
    this.rootView = rootView;
    this.btnShareResult = btnShareResult;
    this.btnViewLeaderboard = btnViewLeaderboard;
    this.cardResultShare = cardResultShare;
    this.textResultDate = textResultDate;
    this.textResultMarks = textResultMarks;
    this.textResultPercentage = textResultPercentage;
    this.textResultPercentageCircle = textResultPercentageCircle;
    this.textResultRank = textResultRank;
    this.textResultStatus = textResultStatus;
    this.textResultTitle = textResultTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The layout_ attributes on the root
    // element are therefore not applied, and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout root itself, which is what bind needs. Had
    // inflate attached the view, it would have returned the parent instead.
    View root = inflater.inflate(R.layout.activity_result_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if both the rank and status views are missing,
      // the rank check runs first, so the exception names only text_result_rank.
      id = R.id.btn_share_result;
      MaterialButton btnShareResult = ViewBindings.findChildViewById(rootView, id);
      if (btnShareResult == null) {
        break missingId;
      }

      id = R.id.btn_view_leaderboard;
      MaterialButton btnViewLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLeaderboard == null) {
        break missingId;
      }

      id = R.id.card_result_share;
      // The MaterialCardView type is inferred from the assignment, so a view of another class
      // under this id fails here with a ClassCastException rather than a null.
      MaterialCardView cardResultShare = ViewBindings.findChildViewById(rootView, id);
      if (cardResultShare == null) {
        break missingId;
      }

      id = R.id.text_result_date;
      TextView textResultDate = ViewBindings.findChildViewById(rootView, id);
      if (textResultDate == null) {
        break missingId;
      }

      id = R.id.text_result_marks;
      TextView textResultMarks = ViewBindings.findChildViewById(rootView, id);
      if (textResultMarks == null) {
        break missingId;
      }

      id = R.id.text_result_percentage;
      TextView textResultPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textResultPercentage == null) {
        break missingId;
      }

      id = R.id.text_result_percentage_circle;
      TextView textResultPercentageCircle = ViewBindings.findChildViewById(rootView, id);
      if (textResultPercentageCircle == null) {
        break missingId;
      }

      id = R.id.text_result_rank;
      TextView textResultRank = ViewBindings.findChildViewById(rootView, id);
      if (textResultRank == null) {
        break missingId;
      }

      id = R.id.text_result_status;
      TextView textResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (textResultStatus == null) {
        break missingId;
      }

      id = R.id.text_result_title;
      TextView textResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textResultTitle == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if bind is called on a view that is not a
      // ScrollView, even after every child was found.
      return new ActivityResultDetailBinding((ScrollView) rootView, btnShareResult,
          btnViewLeaderboard, cardResultShare, textResultDate, textResultMarks, textResultPercentage, textResultPercentageCircle,
          textResultRank, textResultStatus, textResultTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message. For example, a
    // missing rank view reads com.valvilio.app:id/text_result_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
