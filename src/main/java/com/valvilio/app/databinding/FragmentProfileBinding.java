/*
 * Binds the profile layout's views to typed final fields, so fragment code can reach them without
 * id lookups. Either inflate overload builds the tree from R.layout.fragment_profile and passes
 * its root to bind. bind searches for twenty required descendants in a fixed order and only then
 * calls the private constructor. A binding therefore exists only when every view was found, and
 * the root must be a NestedScrollView or the cast in bind fails.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

/**
 * Holds the profile screen's NestedScrollView root with eighteen LinearLayout entries and two
 * TextViews. All of them are found once in bind, so callers never look them up by id.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set only by the constructor, so it points at the view that bind
   * found for the matching id for the binding's whole life.
   */
  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuAnalytics;

  @NonNull
  public final LinearLayout menuAppSettings;

  @NonNull
  public final LinearLayout menuBookmarks;

  @NonNull
  public final LinearLayout menuDownloads;

  @NonNull
  public final LinearLayout menuEditProfile;

  @NonNull
  public final LinearLayout menuFaq;

  @NonNull
  public final LinearLayout menuLogout;

  @NonNull
  public final LinearLayout menuMyCourses;

  @NonNull
  public final LinearLayout menuMyDoubts;

  @NonNull
  public final LinearLayout menuMyEnrollments;

  @NonNull
  public final LinearLayout menuMyPurchases;

  @NonNull
  public final LinearLayout menuMyResults;

  @NonNull
  public final LinearLayout menuNotificationSettings;

  @NonNull
  public final LinearLayout menuNotifications;

  @NonNull
  public final LinearLayout menuPrivacy;

  @NonNull
  public final LinearLayout menuProfile;

  @NonNull
  public final LinearLayout menuSupport;

  @NonNull
  public final TextView textProfileClass;

  @NonNull
  public final TextView textProfileName;

  /**
   * Private, so bind is the only way to create a binding; it receives views already found and
   * non-null and does no lookup itself.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout menuAbout, @NonNull LinearLayout menuAnalytics,
      @NonNull LinearLayout menuAppSettings, @NonNull LinearLayout menuBookmarks,
      @NonNull LinearLayout menuDownloads, @NonNull LinearLayout menuEditProfile,
      @NonNull LinearLayout menuFaq, @NonNull LinearLayout menuLogout,
      @NonNull LinearLayout menuMyCourses, @NonNull LinearLayout menuMyDoubts,
      @NonNull LinearLayout menuMyEnrollments, @NonNull LinearLayout menuMyPurchases,
      @NonNull LinearLayout menuMyResults, @NonNull LinearLayout menuNotificationSettings,
      @NonNull LinearLayout menuNotifications,
      @NonNull LinearLayout menuPrivacy, @NonNull LinearLayout menuProfile,
      @NonNull LinearLayout menuSupport, @NonNull TextView textProfileClass,
      @NonNull TextView textProfileName) {
    // The argument order must match the call in bind, because neighbouring parameters share the
    // LinearLayout type and a swap would still compile.
    this.rootView = rootView;
    this.menuAbout = menuAbout;
    this.menuAnalytics = menuAnalytics;
    this.menuAppSettings = menuAppSettings;
    this.menuBookmarks = menuBookmarks;
    this.menuDownloads = menuDownloads;
    this.menuEditProfile = menuEditProfile;
    this.menuFaq = menuFaq;
    this.menuLogout = menuLogout;
    this.menuMyCourses = menuMyCourses;
    this.menuMyDoubts = menuMyDoubts;
    this.menuMyEnrollments = menuMyEnrollments;
    this.menuMyPurchases = menuMyPurchases;
    this.menuMyResults = menuMyResults;
    this.menuNotificationSettings = menuNotificationSettings;
    this.menuNotifications = menuNotifications;
    this.menuPrivacy = menuPrivacy;
    this.menuProfile = menuProfile;
    this.menuSupport = menuSupport;
    this.textProfileClass = textProfileClass;
    this.textProfileName = textProfileName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root, which bind needs,
    // rather than parent; parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // addView runs before bind, so with attachToParent true the root is already in parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Assigning id before each search means that, after a break, it holds the id that failed. The
    // only normal exit from the block is the return, so code after it runs only when a view was
    // missing.
    missingId: {
      // Example: if menu_about is found but menu_analytics is not, the break leaves id as
      // R.id.menu_analytics. Later views are never searched, so only the first absent id in this
      // order appears in the message.
      id = R.id.menu_about;
      LinearLayout menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_analytics;
      LinearLayout menuAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (menuAnalytics == null) {
        break missingId;
      }

      id = R.id.menu_app_settings;
      LinearLayout menuAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuAppSettings == null) {
        break missingId;
      }

      id = R.id.menu_bookmarks;
      LinearLayout menuBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (menuBookmarks == null) {
        break missingId;
      }

      id = R.id.menu_downloads;
      LinearLayout menuDownloads = ViewBindings.findChildViewById(rootView, id);
      if (menuDownloads == null) {
        break missingId;
      }

      id = R.id.menu_edit_profile;
      LinearLayout menuEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuEditProfile == null) {
        break missingId;
      }

      id = R.id.menu_faq;
      LinearLayout menuFaq = ViewBindings.findChildViewById(rootView, id);
      if (menuFaq == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      LinearLayout menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.menu_my_courses;
      LinearLayout menuMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (menuMyCourses == null) {
        break missingId;
      }

      id = R.id.menu_my_doubts;
      LinearLayout menuMyDoubts = ViewBindings.findChildViewById(rootView, id);
      if (menuMyDoubts == null) {
        break missingId;
      }

      id = R.id.menu_my_enrollments;
      LinearLayout menuMyEnrollments = ViewBindings.findChildViewById(rootView, id);
      if (menuMyEnrollments == null) {
        break missingId;
      }

      id = R.id.menu_my_purchases;
      LinearLayout menuMyPurchases = ViewBindings.findChildViewById(rootView, id);
      if (menuMyPurchases == null) {
        break missingId;
      }

      id = R.id.menu_my_results;
      LinearLayout menuMyResults = ViewBindings.findChildViewById(rootView, id);
      if (menuMyResults == null) {
        break missingId;
      }

      id = R.id.menu_notification_settings;
      LinearLayout menuNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuNotificationSettings == null) {
        break missingId;
      }

      id = R.id.menu_notifications;
      LinearLayout menuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuNotifications == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      LinearLayout menuPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_profile;
      LinearLayout menuProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuProfile == null) {
        break missingId;
      }

      id = R.id.menu_support;
      LinearLayout menuSupport = ViewBindings.findChildViewById(rootView, id);
      if (menuSupport == null) {
        break missingId;
      }

      id = R.id.text_profile_class;
      TextView textProfileClass = ViewBindings.findChildViewById(rootView, id);
      if (textProfileClass == null) {
        break missingId;
      }

      id = R.id.text_profile_name;
      TextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a NestedScrollView; it runs after
      // all lookups, so a missing child is reported before a wrong root type.
      return new FragmentProfileBinding((NestedScrollView) rootView, menuAbout, menuAnalytics,
          menuAppSettings, menuBookmarks, menuDownloads, menuEditProfile, menuFaq, menuLogout,
          menuMyCourses, menuMyDoubts, menuMyEnrollments, menuMyPurchases, menuMyResults,
          menuNotificationSettings, menuNotifications, menuPrivacy, menuProfile, menuSupport,
          textProfileClass, textProfileName);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    // The String may share the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
