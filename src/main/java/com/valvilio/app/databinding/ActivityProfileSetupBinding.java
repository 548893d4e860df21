/*
 * Binds the activity_profile_setup layout to a ScrollView root, a save button and four text inputs
 * for batch, class name, full name and parent phone. The inflate methods create the view tree and
 * pass it to bind; bind can also be given a view inflated elsewhere. It checks the five children
 * in a fixed order and throws, naming the first missing id, so a binding is never built with a
 * null input.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

/**
 * The inputs are plain EditText fields; reading or validating their text happens outside this
 * class.
 */
public final class ActivityProfileSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final EditText inputBatch;

  @NonNull
  public final EditText inputClassName;

  @NonNull
  public final EditText inputFullName;

  @NonNull
  public final EditText inputParentPhone;

  /**
   * Only called from bind once all five views have been found.
   */
  private ActivityProfileSetupBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSaveProfile, @NonNull EditText inputBatch,
      @NonNull EditText inputClassName, @NonNull EditText inputFullName,
      @NonNull EditText inputParentPhone) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.inputBatch = inputBatch;
    this.inputClassName = inputClassName;
    this.inputFullName = inputFullName;
    this.inputParentPhone = inputParentPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot stays false so the return is the
    // root itself, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_profile_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSetupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Lookups stop at the first missing view, whose id is then reported by the throw below.
    missingId: {
      id = R.id.btn_save_profile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.input_batch;
      EditText inputBatch = ViewBindings.findChildViewById(rootView, id);
      if (inputBatch == null) {
        break missingId;
      }

      id = R.id.input_class_name;
      EditText inputClassName = ViewBindings.findChildViewById(rootView, id);
      if (inputClassName == null) {
        break missingId;
      }

      id = R.id.input_full_name;
      // Each result is cast to EditText on assignment, so a view with this id of another class
      // throws a ClassCastException instead of reaching the null check.
      EditText inputFullName = ViewBindings.findChildViewById(rootView, id);
      if (inputFullName == null) {
        break missingId;
      }

      id = R.id.input_parent_phone;
      EditText inputParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputParentPhone == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a ScrollView.
      return new ActivityProfileSetupBinding((ScrollView) rootView, btnSaveProfile, inputBatch,
          inputClassName, inputFullName, inputParentPhone);
    }
    // Names the missing view, for example "com.valvilio.app:id/input_batch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
