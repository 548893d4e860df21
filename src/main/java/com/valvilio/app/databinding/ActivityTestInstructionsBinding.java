/*
 * Binds the activity_test_instructions layout: a ScrollView root with a start button and two text
 * views, one for the test title and one for its meta line. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up all three children by id. bind returns a fully
 * populated binding or throws, naming the first view it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityTestInstructionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnStartTest;

  @NonNull
  public final TextView textTestMeta;

  @NonNull
  public final TextView textTestTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityTestInstructionsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnStartTest, @NonNull TextView textTestMeta,
      @NonNull TextView textTestTitle) {
    this.rootView = rootView;
    this.btnStartTest = btnStartTest;
    this.textTestMeta = textTestMeta;
    this.textTestTitle = textTestTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and attaching is done by addView below. With
    // attachToParent true, a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_test_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run button, meta text, then title text, and the first null ends the block. For
      // example, if the button and meta text are found but the title is missing, the message names
      // text_test_title.
      id = R.id.btn_start_test;
      MaterialButton btnStartTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTest == null) {
        break missingId;
      }

      id = R.id.text_test_meta;
      TextView textTestMeta = ViewBindings.findChildViewById(rootView, id);
      if (textTestMeta == null) {
        break missingId;
      }

      id = R.id.text_test_title;
      TextView textTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTestTitle == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityTestInstructionsBinding((ScrollView) rootView, btnStartTest, textTestMeta,
          textTestTitle);
    }
    // Converts the id held at the break into its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
