/*
 * Binds the edit-profile form: a ScrollView root holding a save button and four EditText inputs.
 * Callers either inflate the layout or bind a tree that already exists. bind resolves the button
 * first, then the inputs in the order batch, class, name, parent phone. It stops at the first
 * missing view with a NullPointerException that names its id. Reading or checking the entered text
 * is left to whatever holds the binding.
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

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The binding only exposes the button. It attaches no click listener.
   */
  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final EditText inputBatch;

  @NonNull
  public final EditText inputClass;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputParentPhone;

  private ActivityEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSaveProfile, @NonNull EditText inputBatch,
      @NonNull EditText inputClass, @NonNull EditText inputName,
      @NonNull EditText inputParentPhone) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.inputBatch = inputBatch;
    this.inputClass = inputClass;
    this.inputName = inputName;
    this.inputParentPhone = inputParentPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned root is not in parent and the caller must add it. With
   * true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names exactly the view that was
      // missing.
      id = R.id.btn_save_profile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.input_batch;
      // If the view with this id is not an EditText, the implicit cast in this assignment throws
      // ClassCastException.
      EditText inputBatch = ViewBindings.findChildViewById(rootView, id);
      if (inputBatch == null) {
        break missingId;
      }

      id = R.id.input_class;
      EditText inputClass = ViewBindings.findChildViewById(rootView, id);
      if (inputClass == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_parent_phone;
      EditText inputParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputParentPhone == null) {
        break missingId;
      }

      // All five children are non-null at this point. The root cast requires a ScrollView.
      return new ActivityEditProfileBinding((ScrollView) rootView, btnSaveProfile, inputBatch,
          inputClass, inputName, inputParentPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
