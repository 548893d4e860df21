/*
 * Binds a lesson card, a MaterialCardView with access, badge, meta, progress-text and title
 * TextViews plus a ProgressBar. inflate creates the card from R.layout.item_lesson, attaches it by
 * hand when asked, and hands it to bind. bind resolves the six children in a fixed order and
 * builds the binding only if all are found. Otherwise it throws NullPointerException that names
 * the first missing id.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lessonAccess;

  @NonNull
  public final TextView lessonBadge;

  @NonNull
  public final TextView lessonMeta;

  /**
   * The only field that is not a TextView. It is resolved as a ProgressBar in bind.
   */
  @NonNull
  public final ProgressBar lessonProgress;

  @NonNull
  public final TextView lessonProgressText;

  @NonNull
  public final TextView lessonTitle;

  private ItemLessonBinding(@NonNull MaterialCardView rootView, @NonNull TextView lessonAccess,
      @NonNull TextView lessonBadge, @NonNull TextView lessonMeta,
      @NonNull ProgressBar lessonProgress, @NonNull TextView lessonProgressText,
      @NonNull TextView lessonTitle) {
    this.rootView = rootView;
    this.lessonAccess = lessonAccess;
    this.lessonBadge = lessonBadge;
    this.lessonMeta = lessonMeta;
    this.lessonProgress = lessonProgress;
    this.lessonProgressText = lessonProgressText;
    this.lessonTitle = lessonTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the card even when a parent is supplied.
    // The parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order of checks: access, badge, meta, progress, progress text, title. If lesson_meta and
    // lesson_title are both missing, the block is left at meta and only that id is reported.
    missingId: {
      id = R.id.lesson_access;
      TextView lessonAccess = ViewBindings.findChildViewById(rootView, id);
      if (lessonAccess == null) {
        break missingId;
      }

      id = R.id.lesson_badge;
      TextView lessonBadge = ViewBindings.findChildViewById(rootView, id);
      if (lessonBadge == null) {
        break missingId;
      }

      id = R.id.lesson_meta;
      TextView lessonMeta = ViewBindings.findChildViewById(rootView, id);
      if (lessonMeta == null) {
        break missingId;
      }

      id = R.id.lesson_progress;
      // findChildViewById is generic, so the cast to ProgressBar happens at this assignment. A
      // lesson_progress view of another type throws ClassCastException rather than returning null.
      ProgressBar lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.lesson_progress_text;
      TextView lessonProgressText = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgressText == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast to MaterialCardView throws
      // ClassCastException for any other root type.
      return new ItemLessonBinding((MaterialCardView) rootView, lessonAccess, lessonBadge,
          lessonMeta, lessonProgress, lessonProgressText, lessonTitle);
    }
    // Resolves the int id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
