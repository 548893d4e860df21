/*
 * Holds direct references to the thirty required child views of the fragment_home layout, so
 * callers read fields instead of looking views up. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up each id in turn and stops at the first one that is
 * missing, throwing with that id's resource name. Only when all thirty are found does it call the
 * private constructor. The root must be a NestedScrollView, and every field is final and non-null,
 * so a built instance never changes its views.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it, so a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of six LinearLayout rows bound to the action_* ids. Like every field here it is set once
   * in the constructor and is never null, because bind refuses to build an instance without it.
   */
  @NonNull
  public final LinearLayout actionAskDoubt;

  @NonNull
  public final LinearLayout actionDownloads;

  @NonNull
  public final LinearLayout actionLatestTest;

  @NonNull
  public final LinearLayout actionMyCourses;

  @NonNull
  public final LinearLayout actionMyResults;

  @NonNull
  public final LinearLayout actionSupport;

  /**
   * Two MaterialButtons followed by two MaterialCardViews, each checked in bind before
   * construction.
   */
  @NonNull
  public final MaterialButton btnContinueResume;

  @NonNull
  public final MaterialButton btnExpiryRenew;

  @NonNull
  public final MaterialCardView cardContinueLearning;

  @NonNull
  public final MaterialCardView cardExpiryWarning;

  /**
   * The only ProgressBar. It sits between the cards and the five RecyclerViews in bind's lookup
   * order, which follows the id names alphabetically.
   */
  @NonNull
  public final ProgressBar progressContinue;

  /**
   * Five RecyclerViews; this class sets no adapter or layout manager on them and only exposes
   * them.
   */
  @NonNull
  public final RecyclerView recyclerBanners;

  @NonNull
  public final RecyclerView recyclerLatestResults;

  @NonNull
  public final RecyclerView recyclerNewCourses;

  @NonNull
  public final RecyclerView recyclerToppers;

  @NonNull
  public final RecyclerView recyclerUpcomingTests;

  /**
   * Fourteen TextViews close the list, from text_continue_meta through text_toppers_view_all.
   */
  @NonNull
  public final TextView textContinueMeta;

  @NonNull
  public final TextView textContinueProgress;

  @NonNull
  public final TextView textContinueTitle;

  @NonNull
  public final TextView textContinueViewAll;

  @NonNull
  public final TextView textCoursesViewAll;

  @NonNull
  public final TextView textExpiryDays;

  @NonNull
  public final TextView textExpiryMeta;

  @NonNull
  public final TextView textExpiryTitle;

  @NonNull
  public final TextView textGreeting;

  @NonNull
  public final TextView textHomeSubtitle;

  @NonNull
  public final TextView textResultsViewAll;

  @NonNull
  public final TextView textStudentName;

  @NonNull
  public final TextView textTestsViewAll;

  @NonNull
  public final TextView textToppersViewAll;

  /**
   * Takes the root plus thirty views by position. Many parameters share a type, so swapping two
   * TextViews in bind's call would still compile but bind the wrong views. The argument order must
   * match the field order exactly.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionAskDoubt, @NonNull LinearLayout actionDownloads,
      @NonNull LinearLayout actionLatestTest, @NonNull LinearLayout actionMyCourses,
      @NonNull LinearLayout actionMyResults, @NonNull LinearLayout actionSupport,
      @NonNull MaterialButton btnContinueResume, @NonNull MaterialButton btnExpiryRenew,
      @NonNull MaterialCardView cardContinueLearning, @NonNull MaterialCardView cardExpiryWarning,
      @NonNull ProgressBar progressContinue, @NonNull RecyclerView recyclerBanners,
      @NonNull RecyclerView recyclerLatestResults, @NonNull RecyclerView recyclerNewCourses,
      @NonNull RecyclerView recyclerToppers, @NonNull RecyclerView recyclerUpcomingTests,
      @NonNull TextView textContinueMeta, @NonNull TextView textContinueProgress,
      @NonNull TextView textContinueTitle, @NonNull TextView textContinueViewAll,
      @NonNull TextView textCoursesViewAll, @NonNull TextView textExpiryDays,
      @NonNull TextView textExpiryMeta, @NonNull TextView textExpiryTitle,
      @NonNull TextView textGreeting, @NonNull TextView textHomeSubtitle,
      @NonNull TextView textResultsViewAll, @NonNull TextView textStudentName,
      @NonNull TextView textTestsViewAll, @NonNull TextView textToppersViewAll) {
    this.rootView = rootView;
    this.actionAskDoubt = actionAskDoubt;
    this.actionDownloads = actionDownloads;
    this.actionLatestTest = actionLatestTest;
    this.actionMyCourses = actionMyCourses;
    this.actionMyResults = actionMyResults;
    this.actionSupport = actionSupport;
    this.btnContinueResume = btnContinueResume;
    this.btnExpiryRenew = btnExpiryRenew;
    this.cardContinueLearning = cardContinueLearning;
    this.cardExpiryWarning = cardExpiryWarning;
    this.progressContinue = progressContinue;
    this.recyclerBanners = recyclerBanners;
    this.recyclerLatestResults = recyclerLatestResults;
    this.recyclerNewCourses = recyclerNewCourses;
    this.recyclerToppers = recyclerToppers;
    this.recyclerUpcomingTests = recyclerUpcomingTests;
    this.textContinueMeta = textContinueMeta;
    this.textContinueProgress = textContinueProgress;
    this.textContinueTitle = textContinueTitle;
    this.textContinueViewAll = textContinueViewAll;
    this.textCoursesViewAll = textCoursesViewAll;
    this.textExpiryDays = textExpiryDays;
    this.textExpiryMeta = textExpiryMeta;
    this.textExpiryTitle = textExpiryTitle;
    this.textGreeting = textGreeting;
    this.textHomeSubtitle = textHomeSubtitle;
    this.textResultsViewAll = textResultsViewAll;
    this.textStudentName = textStudentName;
    this.textTestsViewAll = textTestsViewAll;
    this.textToppersViewAll = textToppersViewAll;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the layout's root are not applied.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the new root. With true it would return the parent, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaches manually after inflation. parent may be null only when attachToParent is false;
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated fragment_home root and checks all thirty ids before any field is
   * assigned.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces thirty nested ifs. Any null lookup breaks out to the throw below,
    // while the success path returns from inside the block, so the code after the block runs only
    // on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found; moving a lookup without its assignment would report the wrong id.
      id = R.id.action_ask_doubt;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast to the declared type through the generic return, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      LinearLayout actionAskDoubt = ViewBindings.findChildViewById(rootView, id);
      if (actionAskDoubt == null) {
        break missingId;
      }

      id = R.id.action_downloads;
      LinearLayout actionDownloads = ViewBindings.findChildViewById(rootView, id);
      if (actionDownloads == null) {
        break missingId;
      }

      id = R.id.action_latest_test;
      LinearLayout actionLatestTest = ViewBindings.findChildViewById(rootView, id);
      if (actionLatestTest == null) {
        break missingId;
      }

      id = R.id.action_my_courses;
      LinearLayout actionMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (actionMyCourses == null) {
        break missingId;
      }

      id = R.id.action_my_results;
      LinearLayout actionMyResults = ViewBindings.findChildViewById(rootView, id);
      if (actionMyResults == null) {
        break missingId;
      }

      id = R.id.action_support;
      LinearLayout actionSupport = ViewBindings.findChildViewById(rootView, id);
      if (actionSupport == null) {
        break missingId;
      }

      id = R.id.btn_continue_resume;
      MaterialButton btnContinueResume = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueResume == null) {
        break missingId;
      }

      id = R.id.btn_expiry_renew;
      MaterialButton btnExpiryRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiryRenew == null) {
        break missingId;
      }

      id = R.id.card_continue_learning;
      MaterialCardView cardContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (cardContinueLearning == null) {
        break missingId;
      }

      id = R.id.card_expiry_warning;
      MaterialCardView cardExpiryWarning = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryWarning == null) {
        break missingId;
      }

      id = R.id.progress_continue;
      ProgressBar progressContinue = ViewBindings.findChildViewById(rootView, id);
      if (progressContinue == null) {
        break missingId;
      }

      id = R.id.recycler_banners;
      RecyclerView recyclerBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanners == null) {
        break missingId;
      }

      id = R.id.recycler_latest_results;
      RecyclerView recyclerLatestResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLatestResults == null) {
        break missingId;
      }

      id = R.id.recycler_new_courses;
      RecyclerView recyclerNewCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNewCourses == null) {
        break missingId;
      }

      id = R.id.recycler_toppers;
      RecyclerView recyclerToppers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerToppers == null) {
        break missingId;
      }

      id = R.id.recycler_upcoming_tests;
      RecyclerView recyclerUpcomingTests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUpcomingTests == null) {
        break missingId;
      }

      // With text_continue_meta missing, for example, the 16 earlier lookups succeed, id becomes
      // R.id.text_continue_meta, the null check breaks, and the message ends with that id's
      // resource name.
      id = R.id.text_continue_meta;
      TextView textContinueMeta = ViewBindings.findChildViewById(rootView, id);
      if (textContinueMeta == null) {
        break missingId;
      }

      id = R.id.text_continue_progress;
      TextView textContinueProgress = ViewBindings.findChildViewById(rootView, id);
      if (textContinueProgress == null) {
        break missingId;
      }

      id = R.id.text_continue_title;
      TextView textContinueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textContinueTitle == null) {
        break missingId;
      }

      id = R.id.text_continue_view_all;
      TextView textContinueViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textContinueViewAll == null) {
        break missingId;
      }

      id = R.id.text_courses_view_all;
      TextView textCoursesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textCoursesViewAll == null) {
        break missingId;
      }

      id = R.id.text_expiry_days;
      TextView textExpiryDays = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryDays == null) {
        break missingId;
      }

      id = R.id.text_expiry_meta;
      TextView textExpiryMeta = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryMeta == null) {
        break missingId;
      }

      id = R.id.text_expiry_title;
      TextView textExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryTitle == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView textGreeting = ViewBindings.findChildViewById(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      id = R.id.text_home_subtitle;
      TextView textHomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textHomeSubtitle == null) {
        break missingId;
      }

      id = R.id.text_results_view_all;
      TextView textResultsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textResultsViewAll == null) {
        break missingId;
      }

      id = R.id.text_student_name;
      TextView textStudentName = ViewBindings.findChildViewById(rootView, id);
      if (textStudentName == null) {
        break missingId;
      }

      id = R.id.text_tests_view_all;
      TextView textTestsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textTestsViewAll == null) {
        break missingId;
      }

      // Last check; once it passes, every local holds a non-null view.
      id = R.id.text_toppers_view_all;
      TextView textToppersViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textToppersViewAll == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned views. The root is cast here, so a wrong
      // root type fails only after every child check has passed.
      return new FragmentHomeBinding((NestedScrollView) rootView, actionAskDoubt, actionDownloads,
          actionLatestTest, actionMyCourses, actionMyResults, actionSupport, btnContinueResume,
          btnExpiryRenew, cardContinueLearning, cardExpiryWarning, progressContinue, recyclerBanners,
          recyclerLatestResults, recyclerNewCourses, recyclerToppers, recyclerUpcomingTests,
          textContinueMeta, textContinueProgress, textContinueTitle, textContinueViewAll,
          textCoursesViewAll, textExpiryDays, textExpiryMeta, textExpiryTitle, textGreeting,
          textHomeSubtitle, textResultsViewAll, textStudentName, textTestsViewAll,
          textToppersViewAll);
    }
    // getResourceName yields a package:type/entry name, one ending in id/text_greeting for
    // example, which makes the failure readable where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
