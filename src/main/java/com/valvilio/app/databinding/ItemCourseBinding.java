/*
 * Binds the item_course layout to typed references for the fourteen child views of its
 * MaterialCardView root: text fields, an image, a resume button, a progress bar and two
 * LinearLayouts. inflate creates the tree and passes its root to bind, which looks each child up
 * by id in a fixed order and throws on the first one missing. Because the constructor is private
 * and only bind calls it, every public field is non-null on any instance. The class only holds
 * view references and sets no content on them.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemCourseBinding implements ViewBinding {
  /**
   * Typed as the card because bind casts the root to MaterialCardView; getRoot returns this same
   * object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView courseBadge;

  @NonNull
  public final TextView courseDiscount;

  @NonNull
  public final LinearLayout courseDiscountContainer;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseLessons;

  @NonNull
  public final TextView courseOriginalPrice;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final ProgressBar courseProgressBar;

  @NonNull
  public final LinearLayout courseProgressContainer;

  @NonNull
  public final TextView courseProgressText;

  @NonNull
  public final MaterialButton courseResumeButton;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseValidity;

  /**
   * Takes the fourteen views in the order bind finds them and stores each one unchanged.
   */
  private ItemCourseBinding(@NonNull MaterialCardView rootView, @NonNull TextView courseBadge,
      @NonNull TextView courseDiscount, @NonNull LinearLayout courseDiscountContainer,
      @NonNull ImageView courseImage, @NonNull TextView courseLessons,
      @NonNull TextView courseOriginalPrice, @NonNull TextView coursePrice,
      @NonNull ProgressBar courseProgressBar, @NonNull LinearLayout courseProgressContainer,
      @NonNull TextView courseProgressText, @NonNull MaterialButton courseResumeButton,
      @NonNull TextView courseTeacher, @NonNull TextView courseTitle,
      @NonNull TextView courseValidity) {
    this.rootView = rootView;
    this.courseBadge = courseBadge;
    this.courseDiscount = courseDiscount;
    this.courseDiscountContainer = courseDiscountContainer;
    this.courseImage = courseImage;
    this.courseLessons = courseLessons;
    this.courseOriginalPrice = courseOriginalPrice;
    this.coursePrice = coursePrice;
    this.courseProgressBar = courseProgressBar;
    this.courseProgressContainer = courseProgressContainer;
    this.courseProgressText = courseProgressText;
    this.courseResumeButton = courseResumeButton;
    this.courseTeacher = courseTeacher;
    this.courseTitle = courseTitle;
    this.courseValidity = courseValidity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the card root itself rather than the parent, which bind
    // requires; attaching is done by the addView below instead. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the fourteen lookups stores its id in id before searching, so at any break id names
    // the view just missed. Example: if course_image is absent, the first three lookups succeed,
    // the break comes on the fourth, and course_lessons through course_validity are never
    // searched.
    missingId: {
      id = R.id.course_badge;
      TextView courseBadge = ViewBindings.findChildViewById(rootView, id);
      if (courseBadge == null) {
        break missingId;
      }

      id = R.id.course_discount;
      TextView courseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (courseDiscount == null) {
        break missingId;
      }

      id = R.id.course_discount_container;
      LinearLayout courseDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseDiscountContainer == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_lessons;
      TextView courseLessons = ViewBindings.findChildViewById(rootView, id);
      if (courseLessons == null) {
        break missingId;
      }

      id = R.id.course_original_price;
      TextView courseOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_progress_bar;
      ProgressBar courseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressBar == null) {
        break missingId;
      }

      id = R.id.course_progress_container;
      LinearLayout courseProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressContainer == null) {
        break missingId;
      }

      id = R.id.course_progress_text;
      TextView courseProgressText = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressText == null) {
        break missingId;
      }

      id = R.id.course_resume_button;
      MaterialButton courseResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (courseResumeButton == null) {
        break missingId;
      }

      id = R.id.course_teacher;
      TextView courseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacher == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_validity;
      TextView courseValidity = ViewBindings.findChildViewById(rootView, id);
      if (courseValidity == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemCourseBinding((MaterialCardView) rootView, courseBadge, courseDiscount,
          courseDiscountContainer, courseImage, courseLessons, courseOriginalPrice, coursePrice,
          courseProgressBar, courseProgressContainer, courseProgressText, courseResumeButton,
          courseTeacher, courseTitle, courseValidity);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
