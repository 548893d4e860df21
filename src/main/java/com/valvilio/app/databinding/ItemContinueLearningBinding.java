/*
 * Binds the item_continue_learning layout to typed references for its card root, a MaterialButton,
 * a ProgressBar and three TextViews. inflate builds the view tree from the layout and passes its
 * root to bind, and bind can also be called on an already inflated tree. Lookups run in a fixed
 * order, and the binding is built only after all five succeed, so its public fields are non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemContinueLearningBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView continueMeta;

  @NonNull
  public final ProgressBar continueProgress;

  @NonNull
  public final TextView continueProgressText;

  @NonNull
  public final TextView continueTitle;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ItemContinueLearningBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextView continueMeta,
      @NonNull ProgressBar continueProgress, @NonNull TextView continueProgressText,
      @NonNull TextView continueTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.continueMeta = continueMeta;
    this.continueProgress = continueProgress;
    this.continueProgressText = continueProgressText;
    this.continueTitle = continueTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, not the parent,
    // and the parent, if any, is still used to build the root's layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_continue_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueLearningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: an inflated layout that lacks btn_continue breaks at the first check, so the
    // message names btn_continue and none of the other four ids are searched.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.continue_meta;
      TextView continueMeta = ViewBindings.findChildViewById(rootView, id);
      if (continueMeta == null) {
        break missingId;
      }

      id = R.id.continue_progress;
      ProgressBar continueProgress = ViewBindings.findChildViewById(rootView, id);
      if (continueProgress == null) {
        break missingId;
      }

      id = R.id.continue_progress_text;
      TextView continueProgressText = ViewBindings.findChildViewById(rootView, id);
      if (continueProgressText == null) {
        break missingId;
      }

      id = R.id.continue_title;
      TextView continueTitle = ViewBindings.findChildViewById(rootView, id);
      if (continueTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemContinueLearningBinding((MaterialCardView) rootView, btnContinue,
          continueMeta, continueProgress, continueProgressText, continueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
