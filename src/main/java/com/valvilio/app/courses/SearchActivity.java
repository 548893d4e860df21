/*
 * Runs the search screen: the search button, a tapped recent query and a plain-text suggestion all
 * go through runSearch. runSearch records the query in a pipe-joined preference string, then
 * observes the view model's combined result list into allResults. The chip group only narrows
 * allResults by type in applyFilter, so switching chips does not query again. A launching intent
 * can preselect a chip and, for notes with a course id, fill allResults from that course's note
 * lessons instead. Taps on results and suggestions open a detail screen chosen by their type
 * string.
 */
package com.valvilio.app.courses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.RecentSearchAdapter;
import com.valvilio.app.adapters.SearchResultAdapter;
import com.valvilio.app.adapters.SearchSuggestionAdapter;
import com.valvilio.app.home.BannerDetailActivity;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.SearchResult;
import com.valvilio.app.models.SearchSuggestion;
import com.valvilio.app.search.SearchSuggestionsViewModel;
import com.valvilio.app.settings.AppSettingsViewModel;
import com.valvilio.app.tests.TestInstructionsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchActivity extends BaseActivity {
    /**
     * Name of the private preferences file that holds the recent-query history.
     */
    private static final String PREFS = "search_prefs";
    /**
     * The value is one string of up to eight queries, newest first, joined by '|'.
     */
    private static final String KEY_RECENT = "recent_queries";

    /**
     * Unfiltered results of the latest search or course-notes load; applyFilter builds a fresh
     * filtered list from it on each chip change.
     */
    private final List<SearchResult> allResults = new ArrayList<>();
    /**
     * The query result currently observed, kept so runSearch can detach it before observing the
     * next one.
     */
    private LiveData<List<SearchResult>> searchData;
    private SearchResultAdapter resultAdapter;
    private RecentSearchAdapter recentAdapter;
    private SearchSuggestionAdapter suggestionAdapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setupToolbar(R.id.toolbar, getString(R.string.search_title), true);
        EditText input = findViewById(R.id.input_search);
        RecyclerView results = findViewById(R.id.recycler_search_results);
        emptyText = findViewById(R.id.text_search_empty);
        resultAdapter = new SearchResultAdapter(this::handleResultClick);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(resultAdapter);

        RecyclerView recentList = findViewById(R.id.recycler_recent_search);
        // Tapping a recent query fills the box, puts the cursor at its end and searches; runSearch
        // saves it again, which moves it to the front of the history.
        recentAdapter = new RecentSearchAdapter(query -> {
            input.setText(query);
            input.setSelection(query.length());
            runSearch(query);
        });
        recentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recentList.setAdapter(recentAdapter);
        // Must run after recentAdapter is assigned, because refreshRecent submits to it.
        refreshRecent();

        RecyclerView suggestionsList = findViewById(R.id.recycler_suggestions);
        suggestionAdapter = new SearchSuggestionAdapter(this::handleSuggestionClick);
        suggestionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        suggestionsList.setAdapter(suggestionAdapter);

        // Default filter: All
        Chip chipAll = findViewById(R.id.chip_search_all);
        if (chipAll != null) {
            chipAll.setChecked(true);
        }
        ChipGroup chipGroup = findViewById(R.id.chip_group_search);
        if (chipGroup != null) {
            // Any id that is not one of the four type chips, including none checked, maps to
            // "All". Example: checking the tests chip gives "Test", which keeps only results whose
            // type equals "Test" ignoring case.
            chipGroup.setOnCheckedChangeListener((group, checkedId) -> applyFilter(getFilterForChip(checkedId)));
        }

        findViewById(R.id.btn_search).setOnClickListener(v -> {
            // A blank query is not saved by saveRecent, and the view model answers it with an
            // empty list, so the results area empties.
            String query = input.getText().toString().trim();
            runSearch(query);
        });
        loadSuggestionsFromAppSettings();

        // Apply preset filter passed by the launching intent
        String filterType = getIntent().getStringExtra("filterType");
        String courseId = getIntent().getStringExtra("courseId");
        
        // The chip-group listener is already attached above, so a chip checked here goes through
        // applyFilter just like a user tap. "Notes" selects the lessons chip, which filters on
        // type "Lesson".
        if (filterType != null) {
            if ("Notes".equalsIgnoreCase(filterType)) {
                Chip chipLessons = findViewById(R.id.chip_search_lessons);
                if (chipLessons != null) {
                    chipLessons.setChecked(true);
                }
            } else if ("Tests".equalsIgnoreCase(filterType)) {
                Chip chipTests = findViewById(R.id.chip_search_tests);
                if (chipTests != null) {
                    chipTests.setChecked(true);
                }
            } else if ("Courses".equalsIgnoreCase(filterType)) {
                Chip chipCourses = findViewById(R.id.chip_search_courses);
                if (chipCourses != null) {
                    chipCourses.setChecked(true);
                }
            } else if ("Notices".equalsIgnoreCase(filterType)) {
                Chip chipNotices = findViewById(R.id.chip_search_notices);
                if (chipNotices != null) {
                    chipNotices.setChecked(true);
                }
            }
        }

        // Load the notes of a specific course if requested
        if ("Notes".equalsIgnoreCase(filterType) && courseId != null) {
            // Note lessons are built with type "Lesson", so they pass the lessons chip chosen
            // above.
            loadCourseNotes(courseId);
        }
    }

    /**
     * Observes the course's chapters, then each chapter's lessons, and keeps only lessons whose
     * type is "note". A counter starts at the chapter count and drops once per chapter: either
     * after that chapter's lessons are collected, or at once when the chapter or its id is null.
     * The shared list is published only when the counter reaches zero. Example: three chapters,
     * one of them null, gives 3, then 2 at once, then 1 and 0 as the two lesson lists arrive; only
     * the last arrival submits.
     */
    private void loadCourseNotes(String courseId) {
        CoursesViewModel coursesViewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
        coursesViewModel.chapters(courseId).observe(this, chapters -> {
            if (chapters == null) return;
            List<SearchResult> results = new ArrayList<>();
            AtomicInteger pending = new AtomicInteger(chapters.size());
            // With no chapters the counter starts at zero and no callback would ever decrement it,
            // so the empty state is shown here directly.
            if (chapters.isEmpty()) {
                resultAdapter.submitList(results);
                if (emptyText != null) {
                    emptyText.setVisibility(View.VISIBLE);
                }
                return;
            }
            for (Chapter chapter : chapters) {
                if (chapter == null || chapter.chapterId == null) {
                    if (pending.decrementAndGet() == 0) {
                        // allResults is replaced so later chip changes filter these notes rather
                        // than an older search.
                        allResults.clear();
                        allResults.addAll(results);
                        resultAdapter.submitList(results);
                        if (emptyText != null) {
                            emptyText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                    continue;
                }
                coursesViewModel.lessons(chapter.chapterId).observe(this, lessons -> {
                    if (lessons != null) {
                        for (Lesson lesson : lessons) {
                            if (lesson != null && "note".equalsIgnoreCase(lesson.type)) {
                                SearchResult res = new SearchResult();
                                res.id = lesson.lessonId;
                                res.title = lesson.title;
                                // handleResultClick looks for "note" in the subtitle to open the
                                // PDF viewer.
                                res.subtitle = "Note";
                                res.type = "Lesson";
                                res.redirectId = lesson.lessonId;
                                results.add(res);
                            }
                        }
                    }
                    if (pending.decrementAndGet() == 0) {
                        allResults.clear();
                        allResults.addAll(results);
                        resultAdapter.submitList(results);
                        if (emptyText != null) {
                            emptyText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * The query is saved and the recent row redrawn before searching, so a non-blank query enters
     * the history even when it finds nothing.
     */
    private void runSearch(String query) {
        saveRecent(query);
        refreshRecent();
        // ViewModelProvider returns the same SearchViewModel instance for this activity on every
        // call.
        SearchViewModel searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // An earlier query stops being observed, so its late answers cannot replace these.
        if (searchData != null) {
            searchData.removeObservers(this);
        }
        searchData = searchViewModel.searchAll(query);
        // The view model emits a growing list as each collection answers. Each emission replaces
        // allResults and re-applies the currently checked chip's filter.
        searchData.observe(this, results -> {
            allResults.clear();
            if (results != null) {
                allResults.addAll(results);
            }
            applyFilter(getFilterForChip(getCheckedChipId()));
        });
    }

    /**
     * A null filter or "All" keeps everything; otherwise the type must match the filter ignoring
     * case, so results with a null type appear only under All. A new list is submitted each time.
     */
    private void applyFilter(String filter) {
        List<SearchResult> filtered = new ArrayList<>();
        if (filter == null || filter.equalsIgnoreCase("all")) {
            filtered.addAll(allResults);
        } else {
            for (SearchResult r : allResults) {
                if (r.type != null && r.type.equalsIgnoreCase(filter)) {
                    filtered.add(r);
                }
            }
        }
        resultAdapter.submitList(filtered);
        if (emptyText != null) {
            emptyText.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private int getCheckedChipId() {
        ChipGroup chipGroup = findViewById(R.id.chip_group_search);
        // Without the chip group, this falls back to the All chip's id, which yields the "All"
        // filter.
        return chipGroup != null ? chipGroup.getCheckedChipId() : R.id.chip_search_all;
    }

    /**
     * Returns the same type strings that SearchResult.type carries, so applyFilter can compare
     * them directly.
     */
    private String getFilterForChip(int chipId) {
        if (chipId == R.id.chip_search_courses) {
            return "Course";
        }
        if (chipId == R.id.chip_search_lessons) {
            return "Lesson";
        }
        if (chipId == R.id.chip_search_tests) {
            return "Test";
        }
        if (chipId == R.id.chip_search_notices) {
            return "Notice";
        }
        return "All";
    }

    /**
     * Reads the saved string and splits it on '|' (escaped because split takes a regex). Example:
     * "java|kotlin" becomes ["java", "kotlin"]. An empty value hides both the title and the row.
     */
    private void refreshRecent() {
        TextView recentTitle = findViewById(R.id.text_recent_title);
        RecyclerView recentList = findViewById(R.id.recycler_recent_search);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        String saved = prefs.getString(KEY_RECENT, "");
        if (saved == null || saved.isEmpty()) {
            recentAdapter.submitList(new ArrayList<>());
            if (recentTitle != null) recentTitle.setVisibility(View.GONE);
            if (recentList != null) recentList.setVisibility(View.GONE);
        } else {
            List<String> list = new ArrayList<>(Arrays.asList(saved.split("\\|")));
            recentAdapter.submitList(list);
            if (recentTitle != null) recentTitle.setVisibility(View.VISIBLE);
            if (recentList != null) recentList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null settings count as enabled with a limit of 8, and a stored limit of zero or less also
     * falls back to 8. When suggestions are disabled the section is hidden and no suggestions are
     * requested.
     */
    private void loadSuggestionsFromAppSettings() {
        new ViewModelProvider(this).get(AppSettingsViewModel.class).settings().observe(this, settings -> {
            boolean enabled = settings == null || settings.searchSuggestionsEnabled;
            int limit = settings != null && settings.searchSuggestionLimit > 0 ? settings.searchSuggestionLimit : 8;
            if (!enabled) {
                hideSuggestions();
                return;
            }
            new ViewModelProvider(this).get(SearchSuggestionsViewModel.class).suggestions(limit).observe(this, this::bindSuggestions);
        });
    }

    /**
     * A null or empty list hides the title and row without submitting anything to the adapter.
     */
    private void bindSuggestions(List<SearchSuggestion> list) {
        TextView title = findViewById(R.id.text_suggestions_title);
        RecyclerView recycler = findViewById(R.id.recycler_suggestions);
        if (list == null || list.isEmpty()) {
            if (title != null) title.setVisibility(View.GONE);
            if (recycler != null) recycler.setVisibility(View.GONE);
            return;
        }
        suggestionAdapter.submitList(list);
        if (title != null) title.setVisibility(View.VISIBLE);
        if (recycler != null) recycler.setVisibility(View.VISIBLE);
    }

    private void hideSuggestions() {
        TextView title = findViewById(R.id.text_suggestions_title);
        RecyclerView recycler = findViewById(R.id.recycler_suggestions);
        if (title != null) title.setVisibility(View.GONE);
        if (recycler != null) recycler.setVisibility(View.GONE);
    }

    /**
     * Course, Test and Notice suggestions open their screen with redirectId. Any other type
     * searches for the suggestion's title, and a missing or empty title does nothing.
     */
    private void handleSuggestionClick(SearchSuggestion suggestion) {
        if (suggestion == null) {
            return;
        }
        if ("Course".equalsIgnoreCase(suggestion.type)) {
            Intent intent = new Intent(this, CourseDetailActivity.class);
            intent.putExtra("courseId", suggestion.redirectId);
            startActivity(intent);
        } else if ("Test".equalsIgnoreCase(suggestion.type)) {
            Intent intent = new Intent(this, TestInstructionsActivity.class);
            intent.putExtra("testId", suggestion.redirectId);
            startActivity(intent);
        } else if ("Notice".equalsIgnoreCase(suggestion.type)) {
            Intent intent = new Intent(this, BannerDetailActivity.class);
            intent.putExtra("bannerId", suggestion.redirectId);
            startActivity(intent);
        } else {
            String title = suggestion.title != null ? suggestion.title : "";
            if (!title.isEmpty()) {
                runSearch(title);
            }
        }
    }

    /**
     * Moves the query to the front, drops an earlier equal entry, keeps at most eight entries and
     * writes them back joined by '|'. Example: saved "a|b|c" with query "b" becomes [b, a, c],
     * stored as "b|a|c".
     */
    private void saveRecent(String query) {
        if (query == null || query.isEmpty()) return;
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        String saved = prefs.getString(KEY_RECENT, "");
        List<String> list = new ArrayList<>();
        if (saved != null && !saved.isEmpty()) {
            list.addAll(Arrays.asList(saved.split("\\|")));
        }
        // remove(Object) drops the first exact, case-sensitive match, so "Java" and "java" are
        // kept as separate entries.
        list.remove(query);
        list.add(0, query);
        if (list.size() > 8) {
            list = list.subList(0, 8);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("|");
            }
            sb.append(list.get(i));
        }
        // apply() updates the in-memory preferences at once, so the refreshRecent call that
        // follows in runSearch already reads the new string.
        prefs.edit().putString(KEY_RECENT, sb.toString()).apply();
    }

    /**
     * Lessons are split further by their lower-cased subtitle: "note" opens the PDF viewer,
     * "assignment" opens the assignment screen, and anything else opens the video screen. A result
     * with any other type does nothing.
     */
    private void handleResultClick(SearchResult result) {
        if (result == null) {
            return;
        }
        if ("Course".equalsIgnoreCase(result.type)) {
            Intent intent = new Intent(this, CourseDetailActivity.class);
            intent.putExtra("courseId", result.redirectId);
            startActivity(intent);
        } else if ("Lesson".equalsIgnoreCase(result.type)) {
            // Searched lessons carry lesson.type as subtitle, while course-note results carry
            // "Note"; both reach the same check.
            String type = result.subtitle != null ? result.subtitle.toLowerCase() : "";
            if (type.contains("note")) {
                Intent intent = new Intent(this, PdfViewerActivity.class);
                intent.putExtra("lessonId", result.redirectId);
                startActivity(intent);
            } else if (type.contains("assignment")) {
                Intent intent = new Intent(this, AssignmentDetailActivity.class);
                intent.putExtra("lessonId", result.redirectId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, VideoLessonActivity.class);
                intent.putExtra("lessonId", result.redirectId);
                startActivity(intent);
            }
        } else if ("Test".equalsIgnoreCase(result.type)) {
            Intent intent = new Intent(this, TestInstructionsActivity.class);
            intent.putExtra("testId", result.redirectId);
            startActivity(intent);
        } else if ("Notice".equalsIgnoreCase(result.type)) {
            Intent intent = new Intent(this, BannerDetailActivity.class);
            intent.putExtra("bannerId", result.redirectId);
            startActivity(intent);
        }
    }
}
