/*
 * Binds the activity_onboarding layout to typed fields: next and skip buttons, a TabLayout for
 * dots and a ViewPager2 for pages. Each inflate overload hands the inflated root to bind, which
 * looks up the four children in turn and throws at the first one absent. Only when all four are
 * found and the root casts to LinearLayout is the holder built.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valvilio.app.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  /**
   * Despite the dots name, this is a TabLayout, so any code driving it works through the TabLayout
   * API.
   */
  @NonNull
  public final TabLayout onboardingDots;

  @NonNull
  public final ViewPager2 onboardingPager;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkip, @NonNull TabLayout onboardingDots,
      @NonNull ViewPager2 onboardingPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.onboardingDots = onboardingDots;
    this.onboardingPager = onboardingPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false and done below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order is btn_next, btn_skip, onboarding_dots, onboarding_pager; id is
      // reassigned before each, so if the dots and pager are both absent the error names
      // onboarding_dots.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.onboarding_dots;
      TabLayout onboardingDots = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDots == null) {
        break missingId;
      }

      id = R.id.onboarding_pager;
      ViewPager2 onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityOnboardingBinding((LinearLayout) rootView, btnNext, btnSkip, onboardingDots,
          onboardingPager);
    }
    // The failing id becomes a package:type/name string, such as one ending in id/btn_skip, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
