/*
 * Binds the activity_test_result layout, a NestedScrollView root holding a review-answers button
 * and a score text view. inflate always produces the view and passes it to bind. bind looks up
 * both children by id and returns a complete binding, or throws naming the first id that was not
 * found.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityTestResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnReviewAnswers;

  @NonNull
  public final TextView textResultScore;

  /**
   * Private, so only bind creates instances, and only after both views are found.
   */
  private ActivityTestResultBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnReviewAnswers, @NonNull TextView textResultScore) {
    this.rootView = rootView;
    this.btnReviewAnswers = btnReviewAnswers;
    this.textResultScore = textResultScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so attachToParent true needs a non-null parent. The
    // parent is still passed here so the inflater can size the root's layout params for it.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The button is checked first, so when both views are absent the error names
      // btn_review_answers.
      id = R.id.btn_review_answers;
      MaterialButton btnReviewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewAnswers == null) {
        break missingId;
      }

      id = R.id.text_result_score;
      TextView textResultScore = ViewBindings.findChildViewById(rootView, id);
      if (textResultScore == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView for this cast to succeed.
      return new ActivityTestResultBinding((NestedScrollView) rootView, btnReviewAnswers,
          textResultScore);
    }
    // The error text reports the resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
