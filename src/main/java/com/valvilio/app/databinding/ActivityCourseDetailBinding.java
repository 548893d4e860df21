/*
 * Wraps the course-detail screen's inflated view tree so that callers reach its seventeen child
 * views through typed final fields instead of repeated lookups. Callers start with one of the
 * inflate overloads, which inflate the layout and pass the result to bind, or they call bind
 * directly on a tree that is already inflated. bind finds every child by id and runs the private
 * constructor only after all lookups succeed, so a returned instance never has a null field.
 * getRoot returns the NestedScrollView so the caller can place the whole screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.valvilio.app.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the view it is given to that type. It is private
   * and reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnViewChapters;

  @NonNull
  public final MaterialButton btnWatchDemo;

  @NonNull
  public final MaterialCardView cardAccessState;

  @NonNull
  public final LinearLayout containerCourseDiscountDetail;

  @NonNull
  public final ProgressBar progressCourse;

  @NonNull
  public final TabLayout tabCourse;

  @NonNull
  public final TextView textCourseAccess;

  @NonNull
  public final TextView textCourseAccessSub;

  @NonNull
  public final TextView textCourseBadge;

  @NonNull
  public final TextView textCourseDiscountDetail;

  @NonNull
  public final TextView textCourseOriginalPriceDetail;

  @NonNull
  public final TextView textCoursePrice;

  @NonNull
  public final TextView textCoursePriceDetail;

  @NonNull
  public final TextView textCourseProgress;

  @NonNull
  public final TextView textCourseTeacher;

  @NonNull
  public final TextView textCourseTitle;

  @NonNull
  public final TextView textCourseValidityDetail;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given and checks nothing itself.
   */
  private ActivityCourseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnViewChapters, @NonNull MaterialButton btnWatchDemo,
      @NonNull MaterialCardView cardAccessState,
      @NonNull LinearLayout containerCourseDiscountDetail, @NonNull ProgressBar progressCourse,
      @NonNull TabLayout tabCourse, @NonNull TextView textCourseAccess,
      @NonNull TextView textCourseAccessSub, @NonNull TextView textCourseBadge,
      @NonNull TextView textCourseDiscountDetail, @NonNull TextView textCourseOriginalPriceDetail,
      @NonNull TextView textCoursePrice, @NonNull TextView textCoursePriceDetail,
      @NonNull TextView textCourseProgress, @NonNull TextView textCourseTeacher,
      @NonNull TextView textCourseTitle, @NonNull TextView textCourseValidityDetail) {
    this.rootView = rootView;
    this.btnViewChapters = btnViewChapters;
    this.btnWatchDemo = btnWatchDemo;
    this.cardAccessState = cardAccessState;
    this.containerCourseDiscountDetail = containerCourseDiscountDetail;
    this.progressCourse = progressCourse;
    this.tabCourse = tabCourse;
    this.textCourseAccess = textCourseAccess;
    this.textCourseAccessSub = textCourseAccessSub;
    this.textCourseBadge = textCourseBadge;
    this.textCourseDiscountDetail = textCourseDiscountDetail;
    this.textCourseOriginalPriceDetail = textCourseOriginalPriceDetail;
    this.textCoursePrice = textCoursePrice;
    this.textCoursePriceDetail = textCoursePriceDetail;
    this.textCourseProgress = textCourseProgress;
    this.textCourseTeacher = textCourseTeacher;
    this.textCourseTitle = textCourseTitle;
    this.textCourseValidityDetail = textCourseValidityDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params come from the
   * layout file alone and nothing is attached.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent if asked, then binds it. If attachToParent is true and
   * parent is null, parent.addView throws a NullPointerException after inflation has already
   * happened.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view yet. Attaching is done by hand below because with
    // attachToRoot true the inflater would return parent instead of the inflated layout, and bind
    // needs the layout itself.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found. A view
   * that is found but has another type fails with ClassCastException at its assignment, because
   * findChildViewById is generic and the cast happens at the call site.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id whose lookup
    // failed when the break happened.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing only the first one in this
      // sequence is named in the error.
      id = R.id.btn_view_chapters;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      MaterialButton btnViewChapters = ViewBindings.findChildViewById(rootView, id);
      if (btnViewChapters == null) {
        break missingId;
      }

      id = R.id.btn_watch_demo;
      MaterialButton btnWatchDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchDemo == null) {
        break missingId;
      }

      id = R.id.card_access_state;
      MaterialCardView cardAccessState = ViewBindings.findChildViewById(rootView, id);
      if (cardAccessState == null) {
        break missingId;
      }

      id = R.id.container_course_discount_detail;
      LinearLayout containerCourseDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerCourseDiscountDetail == null) {
        break missingId;
      }

      id = R.id.progress_course;
      ProgressBar progressCourse = ViewBindings.findChildViewById(rootView, id);
      if (progressCourse == null) {
        break missingId;
      }

      id = R.id.tab_course;
      TabLayout tabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabCourse == null) {
        break missingId;
      }

      id = R.id.text_course_access;
      TextView textCourseAccess = ViewBindings.findChildViewById(rootView, id);
      if (textCourseAccess == null) {
        break missingId;
      }

      id = R.id.text_course_access_sub;
      TextView textCourseAccessSub = ViewBindings.findChildViewById(rootView, id);
      if (textCourseAccessSub == null) {
        break missingId;
      }

      id = R.id.text_course_badge;
      TextView textCourseBadge = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBadge == null) {
        break missingId;
      }

      id = R.id.text_course_discount_detail;
      TextView textCourseDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (textCourseDiscountDetail == null) {
        break missingId;
      }

      id = R.id.text_course_original_price_detail;
      TextView textCourseOriginalPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (textCourseOriginalPriceDetail == null) {
        break missingId;
      }

      id = R.id.text_course_price;
      TextView textCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (textCoursePrice == null) {
        break missingId;
      }

      id = R.id.text_course_price_detail;
      TextView textCoursePriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (textCoursePriceDetail == null) {
        break missingId;
      }

      id = R.id.text_course_progress;
      TextView textCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (textCourseProgress == null) {
        break missingId;
      }

      id = R.id.text_course_teacher;
      TextView textCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTeacher == null) {
        break missingId;
      }

      id = R.id.text_course_title;
      TextView textCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTitle == null) {
        break missingId;
      }

      id = R.id.text_course_validity_detail;
      TextView textCourseValidityDetail = ViewBindings.findChildViewById(rootView, id);
      if (textCourseValidityDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, for
      // example when bind is given some other view that happens to contain all these ids.
      return new ActivityCourseDetailBinding((NestedScrollView) rootView, btnViewChapters,
          btnWatchDemo, cardAccessState, containerCourseDiscountDetail, progressCourse, tabCourse,
          textCourseAccess, textCourseAccessSub, textCourseBadge, textCourseDiscountDetail,
          textCourseOriginalPriceDetail, textCoursePrice, textCoursePriceDetail, textCourseProgress,
          textCourseTeacher, textCourseTitle, textCourseValidityDetail);
    }
    // Reached only through a break. Turns the numeric id into its full resource name, e.g.
    // "com.valvilio.app:id/btn_watch_demo", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the tab layout is absent the message reads "Missing required view with ID:
    // com.valvilio.app:id/tab_course". If id has no resource name, getResourceName throws
    // Resources.NotFoundException before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
