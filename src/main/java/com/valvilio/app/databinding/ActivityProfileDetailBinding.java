/*
 * Wraps the activity_profile_detail layout in a ScrollView root and six text views for a profile's
 * batch, class, email, name, parent and phone. Both inflate methods create the view tree and hand
 * it to bind, which resolves the six views by id in a fixed order. bind returns a binding only
 * when every view is found and otherwise throws a NullPointerException naming the first missing
 * id. The binding only holds references; it sets no text itself.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

/**
 * Each public field is set once in the constructor and never reassigned.
 */
public final class ActivityProfileDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textProfileBatch;

  @NonNull
  public final TextView textProfileClass;

  @NonNull
  public final TextView textProfileEmail;

  @NonNull
  public final TextView textProfileName;

  @NonNull
  public final TextView textProfileParent;

  @NonNull
  public final TextView textProfilePhone;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityProfileDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView textProfileBatch, @NonNull TextView textProfileClass,
      @NonNull TextView textProfileEmail, @NonNull TextView textProfileName,
      @NonNull TextView textProfileParent, @NonNull TextView textProfilePhone) {
    this.rootView = rootView;
    this.textProfileBatch = textProfileBatch;
    this.textProfileClass = textProfileClass;
    this.textProfileEmail = textProfileEmail;
    this.textProfileName = textProfileName;
    this.textProfileParent = textProfileParent;
    this.textProfilePhone = textProfilePhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, typed as such.
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params; attaching stays false here
    // and is done just below, so the root is added only once.
    View root = inflater.inflate(R.layout.activity_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // A failed lookup jumps to the throw after this block, with id set to the view that could not
    // be found.
    missingId: {
      id = R.id.text_profile_batch;
      TextView textProfileBatch = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBatch == null) {
        break missingId;
      }

      id = R.id.text_profile_class;
      TextView textProfileClass = ViewBindings.findChildViewById(rootView, id);
      if (textProfileClass == null) {
        break missingId;
      }

      id = R.id.text_profile_email;
      TextView textProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (textProfileEmail == null) {
        break missingId;
      }

      id = R.id.text_profile_name;
      // Views are found by searching below rootView, so the lookup order here follows the fields,
      // not their places in the layout.
      TextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      id = R.id.text_profile_parent;
      TextView textProfileParent = ViewBindings.findChildViewById(rootView, id);
      if (textProfileParent == null) {
        break missingId;
      }

      id = R.id.text_profile_phone;
      TextView textProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePhone == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to work.
      return new ActivityProfileDetailBinding((ScrollView) rootView, textProfileBatch,
          textProfileClass, textProfileEmail, textProfileName, textProfileParent, textProfilePhone);
    }
    // The message carries the full resource name, for example
    // "com.valvilio.app:id/text_profile_email" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
