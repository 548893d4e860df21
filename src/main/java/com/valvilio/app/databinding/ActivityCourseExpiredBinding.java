/*
 * Gives typed access to the expired-course layout: two buttons, four text views and an included
 * toolbar, whose own views are reached through a nested ViewToolbarBinding. Both inflate overloads
 * lead into bind. bind finds each child, builds the nested binding for the toolbar and constructs
 * this object only when every lookup has succeeded. Otherwise it throws, naming the first missing
 * id. getRoot returns the LinearLayout root.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityCourseExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExpiredBack;

  @NonNull
  public final MaterialButton btnExpiredRenew;

  @NonNull
  public final TextView textExpiredCoursePrice;

  @NonNull
  public final TextView textExpiredCourseSubtitle;

  @NonNull
  public final TextView textExpiredCourseTitle;

  @NonNull
  public final TextView textExpiredTitle;

  /**
   * Holds the binding for the included toolbar rather than the raw view, so callers reach its
   * children as fields of that binding.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityCourseExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExpiredBack, @NonNull MaterialButton btnExpiredRenew,
      @NonNull TextView textExpiredCoursePrice, @NonNull TextView textExpiredCourseSubtitle,
      @NonNull TextView textExpiredCourseTitle, @NonNull TextView textExpiredTitle,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnExpiredBack = btnExpiredBack;
    this.btnExpiredRenew = btnExpiredRenew;
    this.textExpiredCoursePrice = textExpiredCoursePrice;
    this.textExpiredCourseSubtitle = textExpiredCourseSubtitle;
    this.textExpiredCourseTitle = textExpiredCourseTitle;
    this.textExpiredTitle = textExpiredTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works like the one-argument form, except that layout params come from parent and the root is
   * added to parent when attachToParent is true. attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ActivityCourseExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this labeled block, skips the constructor and falls through to the error
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_expired_back;
      MaterialButton btnExpiredBack = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiredBack == null) {
        break missingId;
      }

      id = R.id.btn_expired_renew;
      MaterialButton btnExpiredRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiredRenew == null) {
        break missingId;
      }

      id = R.id.text_expired_course_price;
      TextView textExpiredCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredCoursePrice == null) {
        break missingId;
      }

      id = R.id.text_expired_course_subtitle;
      TextView textExpiredCourseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredCourseSubtitle == null) {
        break missingId;
      }

      id = R.id.text_expired_course_title;
      TextView textExpiredCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredCourseTitle == null) {
        break missingId;
      }

      id = R.id.text_expired_title;
      TextView textExpiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its presence is checked here. Its typed children are
      // resolved by ViewToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to be non-null. Any exception from this call
      // comes from the toolbar's own binding and is not caught here.
      ViewToolbarBinding toolbarBinding = ViewToolbarBinding.bind(toolbar);

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new ActivityCourseExpiredBinding((LinearLayout) rootView, btnExpiredBack,
          btnExpiredRenew, textExpiredCoursePrice, textExpiredCourseSubtitle,
          textExpiredCourseTitle, textExpiredTitle, toolbarBinding);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
