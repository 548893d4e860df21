/*
 * Binds the activity_tests_dashboard layout: a ScrollView root with a practice-mode button, two
 * LinearLayout containers, a RecyclerView of course tests and three summary text views. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up all seven children
 * in a fixed order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityTestsDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnPracticeMode;

  @NonNull
  public final LinearLayout containerCourseTests;

  @NonNull
  public final LinearLayout containerWeakTopics;

  @NonNull
  public final RecyclerView recyclerCourseTests;

  @NonNull
  public final TextView textAttempted;

  @NonNull
  public final TextView textAvgScore;

  @NonNull
  public final TextView textBestRank;

  /**
   * Only bind calls this, so each of the seven public fields is non-null in every instance.
   */
  private ActivityTestsDashboardBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnPracticeMode, @NonNull LinearLayout containerCourseTests,
      @NonNull LinearLayout containerWeakTopics, @NonNull RecyclerView recyclerCourseTests,
      @NonNull TextView textAttempted, @NonNull TextView textAvgScore,
      @NonNull TextView textBestRank) {
    this.rootView = rootView;
    this.btnPracticeMode = btnPracticeMode;
    this.containerCourseTests = containerCourseTests;
    this.containerWeakTopics = containerWeakTopics;
    this.recyclerCourseTests = recyclerCourseTests;
    this.textAttempted = textAttempted;
    this.textAvgScore = textAvgScore;
    this.textBestRank = textBestRank;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The addView below does that, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_tests_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestsDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup's result type comes from the variable it is assigned to. A child that has the
      // right id but a different class fails with ClassCastException at that assignment, not with
      // the missing-view error.
      id = R.id.btn_practice_mode;
      MaterialButton btnPracticeMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPracticeMode == null) {
        break missingId;
      }

      // Lookup order runs button, the two containers, recycler, then attempted, average and
      // best-rank texts. If only text_avg_score and text_best_rank were missing, id would hold
      // R.id.text_avg_score at the break and the message would name that view alone.
      id = R.id.container_course_tests;
      LinearLayout containerCourseTests = ViewBindings.findChildViewById(rootView, id);
      if (containerCourseTests == null) {
        break missingId;
      }

      id = R.id.container_weak_topics;
      LinearLayout containerWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (containerWeakTopics == null) {
        break missingId;
      }

      id = R.id.recycler_course_tests;
      RecyclerView recyclerCourseTests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourseTests == null) {
        break missingId;
      }

      id = R.id.text_attempted;
      TextView textAttempted = ViewBindings.findChildViewById(rootView, id);
      if (textAttempted == null) {
        break missingId;
      }

      id = R.id.text_avg_score;
      TextView textAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (textAvgScore == null) {
        break missingId;
      }

      id = R.id.text_best_rank;
      TextView textBestRank = ViewBindings.findChildViewById(rootView, id);
      if (textBestRank == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new ActivityTestsDashboardBinding((ScrollView) rootView, btnPracticeMode,
          containerCourseTests, containerWeakTopics, recyclerCourseTests, textAttempted,
          textAvgScore, textBestRank);
    }
    // Resolves the id held at the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
