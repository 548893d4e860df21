/*
 * Holds typed references to the fourteen views of the activity_search layout under its
 * LinearLayout root: a search button, an EditText, a ChipGroup, five Chips, three RecyclerViews
 * and three TextViews. bind resolves them one by one in declaration order, each relative to the
 * root, and stops at the first id it cannot find. The private constructor runs only after all
 * fourteen lookups succeed, so code using the binding can read any field without null checks.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvilio.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * The group and each chip are looked up separately from the root, so the chip fields do not
   * depend on going through chipGroupSearch.
   */
  @NonNull
  public final ChipGroup chipGroupSearch;

  @NonNull
  public final Chip chipSearchAll;

  @NonNull
  public final Chip chipSearchCourses;

  @NonNull
  public final Chip chipSearchLessons;

  @NonNull
  public final Chip chipSearchNotices;

  @NonNull
  public final Chip chipSearchTests;

  /**
   * Typed as a plain EditText, so a view under this id must be an EditText or a subclass. Anything
   * else fails with ClassCastException during bind.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerRecentSearch;

  @NonNull
  public final RecyclerView recyclerSearchResults;

  @NonNull
  public final RecyclerView recyclerSuggestions;

  @NonNull
  public final TextView textRecentTitle;

  @NonNull
  public final TextView textSearchEmpty;

  @NonNull
  public final TextView textSuggestionsTitle;

  /**
   * Parameter order matches the lookup order in bind. Several arguments share a type, such as the
   * five Chips and three RecyclerViews, so swapping two of them would still compile but bind the
   * wrong views.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSearch,
      @NonNull ChipGroup chipGroupSearch, @NonNull Chip chipSearchAll,
      @NonNull Chip chipSearchCourses, @NonNull Chip chipSearchLessons,
      @NonNull Chip chipSearchNotices, @NonNull Chip chipSearchTests, @NonNull EditText inputSearch,
      @NonNull RecyclerView recyclerRecentSearch, @NonNull RecyclerView recyclerSearchResults,
      @NonNull RecyclerView recyclerSuggestions, @NonNull TextView textRecentTitle,
      @NonNull TextView textSearchEmpty, @NonNull TextView textSuggestionsTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.chipGroupSearch = chipGroupSearch;
    this.chipSearchAll = chipSearchAll;
    this.chipSearchCourses = chipSearchCourses;
    this.chipSearchLessons = chipSearchLessons;
    this.chipSearchNotices = chipSearchNotices;
    this.chipSearchTests = chipSearchTests;
    this.inputSearch = inputSearch;
    this.recyclerRecentSearch = recyclerRecentSearch;
    this.recyclerSearchResults = recyclerSearchResults;
    this.recyclerSuggestions = recyclerSuggestions;
    this.textRecentTitle = textRecentTitle;
    this.textSearchEmpty = textSearchEmpty;
    this.textSuggestionsTitle = textSuggestionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the caller must add getRoot() to the screen, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true, addView attaches it
    // afterwards, and a null parent would throw a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the first missing view. For
    // example, if the suggestions list is absent, the ten lookups before it pass and id stays
    // R.id.recycler_suggestions when control leaves the block.
    missingId: {
      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chip_group_search;
      ChipGroup chipGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSearch == null) {
        break missingId;
      }

      // Chips are checked in the order all, courses, lessons, notices, tests, so when several
      // chips are missing only the earliest is reported.
      id = R.id.chip_search_all;
      Chip chipSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchAll == null) {
        break missingId;
      }

      id = R.id.chip_search_courses;
      Chip chipSearchCourses = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchCourses == null) {
        break missingId;
      }

      id = R.id.chip_search_lessons;
      Chip chipSearchLessons = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchLessons == null) {
        break missingId;
      }

      id = R.id.chip_search_notices;
      Chip chipSearchNotices = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchNotices == null) {
        break missingId;
      }

      id = R.id.chip_search_tests;
      Chip chipSearchTests = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchTests == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recycler_recent_search;
      RecyclerView recyclerRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentSearch == null) {
        break missingId;
      }

      id = R.id.recycler_search_results;
      RecyclerView recyclerSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResults == null) {
        break missingId;
      }

      id = R.id.recycler_suggestions;
      RecyclerView recyclerSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestions == null) {
        break missingId;
      }

      id = R.id.text_recent_title;
      TextView textRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRecentTitle == null) {
        break missingId;
      }

      id = R.id.text_search_empty;
      TextView textSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textSearchEmpty == null) {
        break missingId;
      }

      id = R.id.text_suggestions_title;
      TextView textSuggestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestionsTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a wrong root type surfaces as
      // ClassCastException only after every child lookup has passed.
      return new ActivitySearchBinding((LinearLayout) rootView, btnSearch, chipGroupSearch,
          chipSearchAll, chipSearchCourses, chipSearchLessons, chipSearchNotices, chipSearchTests,
          inputSearch, recyclerRecentSearch, recyclerSearchResults, recyclerSuggestions,
          textRecentTitle, textSearchEmpty, textSuggestionsTitle);
    }
    // For example, a missing empty-state text is reported as
    // com.valvilio.app:id/text_search_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
