/*
 * Binds the activity_ask_doubt form: two MaterialButtons, one to attach an image and one to
 * submit, and four EditText fields for title, subject, chapter and description under a
 * NestedScrollView root. Callers read input from the EditText fields and set click handling on the
 * buttons through these public fields. Every path from inflate reaches bind, which finds all six
 * views by id and throws naming the first missing one, so the fields are never null once a binding
 * exists.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityAskDoubtBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAttachImage;

  @NonNull
  public final MaterialButton btnSubmitDoubt;

  @NonNull
  public final EditText inputChapter;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final EditText inputTitle;

  private ActivityAskDoubtBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAttachImage, @NonNull MaterialButton btnSubmitDoubt,
      @NonNull EditText inputChapter, @NonNull EditText inputDescription,
      @NonNull EditText inputSubject, @NonNull EditText inputTitle) {
    this.rootView = rootView;
    this.btnAttachImage = btnAttachImage;
    this.btnSubmitDoubt = btnSubmitDoubt;
    this.inputChapter = inputChapter;
    this.inputDescription = inputDescription;
    this.inputSubject = inputSubject;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent, but the view is attached only if attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ask_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskDoubtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, buttons first and then inputs; setting id before each one is
    // what lets the code after the block report which view broke the chain.
    missingId: {
      id = R.id.btn_attach_image;
      MaterialButton btnAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImage == null) {
        break missingId;
      }

      id = R.id.btn_submit_doubt;
      MaterialButton btnSubmitDoubt = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDoubt == null) {
        break missingId;
      }

      id = R.id.input_chapter;
      EditText inputChapter = ViewBindings.findChildViewById(rootView, id);
      if (inputChapter == null) {
        break missingId;
      }

      id = R.id.input_description;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_subject;
      EditText inputSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputSubject == null) {
        break missingId;
      }

      id = R.id.input_title;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a NestedScrollView, so the
      // layout's root and this cast have to change together.
      return new ActivityAskDoubtBinding((NestedScrollView) rootView, btnAttachImage,
          btnSubmitDoubt, inputChapter, inputDescription, inputSubject, inputTitle);
    }
    // If, say, input_subject is missing, id still holds R.id.input_subject when the block exits,
    // so its full resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
