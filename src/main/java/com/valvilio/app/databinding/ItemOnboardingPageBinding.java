/*
 * Binds one onboarding page, whose root is a LinearLayout and not a card, and holds its image,
 * subtitle and title views. inflate builds the page from R.layout.item_onboarding_page, optionally
 * adds it to a parent, and calls bind. bind resolves the image, subtitle and title by id before
 * constructing the binding. The first id not found triggers NullPointerException naming it, so
 * each field is set exactly once to a non-null view.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class ItemOnboardingPageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot() returns a LinearLayout and bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingSubtitle;

  @NonNull
  public final TextView onboardingTitle;

  private ItemOnboardingPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView onboardingImage, @NonNull TextView onboardingSubtitle,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingImage = onboardingImage;
    this.onboardingSubtitle = onboardingSubtitle;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout itself. Attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.item_onboarding_page, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The image is checked first, then the subtitle, then the title. A page missing both subtitle
    // and title reports only onboarding_subtitle.
    missingId: {
      id = R.id.onboarding_image;
      // The generic lookup casts to ImageView here, so a view of another type under
      // onboarding_image throws ClassCastException.
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_subtitle;
      TextView onboardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A MaterialCardView or other root throws
      // ClassCastException, even when all three children were found.
      return new ItemOnboardingPageBinding((LinearLayout) rootView, onboardingImage,
          onboardingSubtitle, onboardingTitle);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
