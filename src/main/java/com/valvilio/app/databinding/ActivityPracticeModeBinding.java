/*
 * Binds the activity_practice_mode layout to typed references: a LinearLayout root, four chips and
 * their chip group, a recycler view of tests and a count text view. Callers inflate the layout or
 * pass an existing view to bind, which searches the tree under the root for each id in a fixed
 * order. All seven views must be present; the first one missing stops the lookups and is reported
 * by name in a NullPointerException, so a finished binding holds no nulls.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvilio.app.R;

/**
 * Fields are final and public, filled once from bind's lookups.
 */
public final class ActivityPracticeModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipEasy;

  @NonNull
  public final ChipGroup chipGroupPractice;

  @NonNull
  public final Chip chipHard;

  @NonNull
  public final Chip chipMedium;

  @NonNull
  public final RecyclerView recyclerPracticeTests;

  @NonNull
  public final TextView textPracticeCount;

  /**
   * Private so that instances come only from bind, after its checks.
   */
  private ActivityPracticeModeBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAll,
      @NonNull Chip chipEasy, @NonNull ChipGroup chipGroupPractice, @NonNull Chip chipHard,
      @NonNull Chip chipMedium, @NonNull RecyclerView recyclerPracticeTests,
      @NonNull TextView textPracticeCount) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipEasy = chipEasy;
    this.chipGroupPractice = chipGroupPractice;
    this.chipHard = chipHard;
    this.chipMedium = chipMedium;
    this.recyclerPracticeTests = recyclerPracticeTests;
    this.textPracticeCount = textPracticeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityPracticeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's root; when
    // attachToParent is true the root is added to the parent by hand.
    View root = inflater.inflate(R.layout.activity_practice_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeModeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Lookups run in field order, so with both chip_easy and chip_hard absent the error names
    // chip_easy only.
    missingId: {
      id = R.id.chip_all;
      // Each child is found by searching below the root, so a chip nested inside the chip group is
      // still found without going through chipGroupPractice.
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chip_easy;
      Chip chipEasy = ViewBindings.findChildViewById(rootView, id);
      if (chipEasy == null) {
        break missingId;
      }

      id = R.id.chip_group_practice;
      // The group is looked up as its own view, separate from the chips around it.
      ChipGroup chipGroupPractice = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPractice == null) {
        break missingId;
      }

      id = R.id.chip_hard;
      Chip chipHard = ViewBindings.findChildViewById(rootView, id);
      if (chipHard == null) {
        break missingId;
      }

      id = R.id.chip_medium;
      Chip chipMedium = ViewBindings.findChildViewById(rootView, id);
      if (chipMedium == null) {
        break missingId;
      }

      id = R.id.recycler_practice_tests;
      // The recycler view is only located here; nothing in this class sets its adapter or layout
      // manager.
      RecyclerView recyclerPracticeTests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPracticeTests == null) {
        break missingId;
      }

      id = R.id.text_practice_count;
      TextView textPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (textPracticeCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPracticeModeBinding((LinearLayout) rootView, chipAll, chipEasy,
          chipGroupPractice, chipHard, chipMedium, recyclerPracticeTests, textPracticeCount);
    }
    // Reached only through a break; getResourceName turns id into a name such as
    // "com.valvilio.app:id/chip_hard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
