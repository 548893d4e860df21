/*
 * Binds the item_chapter layout, whose root is a MaterialCardView, to typed references for its
 * five child views. Callers go through inflate, which builds the view tree and hands its root to
 * bind, or they call bind directly on a tree they already have. bind looks each child up by id in
 * a fixed order and builds the binding only when all of them are found, so every public field is
 * non-null once an instance exists.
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

public final class ItemChapterBinding implements ViewBinding {
  /**
   * Typed as the card because bind casts the inflated root to MaterialCardView; getRoot returns
   * this same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView chapterBadge;

  @NonNull
  public final TextView chapterCount;

  @NonNull
  public final ProgressBar chapterProgress;

  @NonNull
  public final TextView chapterProgressText;

  @NonNull
  public final TextView chapterTitle;

  /**
   * Private, so instances come only from bind, after each lookup has succeeded.
   */
  private ItemChapterBinding(@NonNull MaterialCardView rootView, @NonNull TextView chapterBadge,
      @NonNull TextView chapterCount, @NonNull ProgressBar chapterProgress,
      @NonNull TextView chapterProgressText, @NonNull TextView chapterTitle) {
    this.rootView = rootView;
    this.chapterBadge = chapterBadge;
    this.chapterCount = chapterCount;
    this.chapterProgress = chapterProgress;
    this.chapterProgressText = chapterProgressText;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, which bind
    // needs, while the parent still supplies layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if chapter_badge and chapter_count are found but chapter_progress is not, id still
    // holds R.id.chapter_progress at the break, so the message names that view and chapter_title
    // is never looked up.
    missingId: {
      id = R.id.chapter_badge;
      TextView chapterBadge = ViewBindings.findChildViewById(rootView, id);
      if (chapterBadge == null) {
        break missingId;
      }

      id = R.id.chapter_count;
      TextView chapterCount = ViewBindings.findChildViewById(rootView, id);
      if (chapterCount == null) {
        break missingId;
      }

      id = R.id.chapter_progress;
      ProgressBar chapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.chapter_progress_text;
      TextView chapterProgressText = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgressText == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      return new ItemChapterBinding((MaterialCardView) rootView, chapterBadge, chapterCount,
          chapterProgress, chapterProgressText, chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
