/*
 * Inflates or wraps the activity_analytics_dashboard layout and keeps direct references to its
 * bar, pie and line charts and its three score text views, so callers skip repeated lookups. Both
 * inflate overloads funnel into bind, which finds each view by id under the given root and stops
 * at the first one that is absent. A returned binding therefore has all six fields non-null, and
 * getRoot returns the ScrollView that must be the layout's root.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valvilio.app.R;

public final class ActivityAnalyticsDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart chartMarks;

  @NonNull
  public final PieChart chartPassFail;

  @NonNull
  public final LineChart chartScores;

  @NonNull
  public final TextView textAvgScore;

  @NonNull
  public final TextView textBestScore;

  @NonNull
  public final TextView textTestsAttempted;

  private ActivityAnalyticsDashboardBinding(@NonNull ScrollView rootView,
      @NonNull BarChart chartMarks, @NonNull PieChart chartPassFail,
      @NonNull LineChart chartScores, @NonNull TextView textAvgScore,
      @NonNull TextView textBestScore, @NonNull TextView textTestsAttempted) {
    this.rootView = rootView;
    this.chartMarks = chartMarks;
    this.chartPassFail = chartPassFail;
    this.chartScores = chartScores;
    this.textAvgScore = textAvgScore;
    this.textBestScore = textBestScore;
    this.textTestsAttempted = textTestsAttempted;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyticsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyticsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says; addView below does the
    // attaching, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_analytics_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyticsDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that failed
    // and the code after the block can name it; views are checked in this order and the first
    // missing one ends the search.
    missingId: {
      id = R.id.chart_marks;
      BarChart chartMarks = ViewBindings.findChildViewById(rootView, id);
      if (chartMarks == null) {
        break missingId;
      }

      id = R.id.chart_pass_fail;
      PieChart chartPassFail = ViewBindings.findChildViewById(rootView, id);
      if (chartPassFail == null) {
        break missingId;
      }

      id = R.id.chart_scores;
      LineChart chartScores = ViewBindings.findChildViewById(rootView, id);
      if (chartScores == null) {
        break missingId;
      }

      id = R.id.text_avg_score;
      TextView textAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (textAvgScore == null) {
        break missingId;
      }

      id = R.id.text_best_score;
      TextView textBestScore = ViewBindings.findChildViewById(rootView, id);
      if (textBestScore == null) {
        break missingId;
      }

      id = R.id.text_tests_attempted;
      TextView textTestsAttempted = ViewBindings.findChildViewById(rootView, id);
      if (textTestsAttempted == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root handed in is not a ScrollView.
      return new ActivityAnalyticsDashboardBinding((ScrollView) rootView, chartMarks,
          chartPassFail, chartScores, textAvgScore, textBestScore, textTestsAttempted);
    }
    // getResourceName returns the full resource name, so a missing chart_pass_fail gives a message
    // ending in id/chart_pass_fail, pointing at the layout that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
