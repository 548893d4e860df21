/*
 * Wraps the activity_test_attempt layout, whose NestedScrollView root holds a submit button and a
 * RecyclerView of questions. The inflate overloads inflate the layout and pass the root to bind.
 * bind builds the binding only when it finds both children by id; otherwise it throws, naming the
 * first id it failed to find.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivityTestAttemptBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitTest;

  @NonNull
  public final RecyclerView recyclerQuestions;

  /**
   * Private, so every instance comes from bind with both children already looked up and non-null.
   */
  private ActivityTestAttemptBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmitTest, @NonNull RecyclerView recyclerQuestions) {
    this.rootView = rootView;
    this.btnSubmitTest = btnSubmitTest;
    this.recyclerQuestions = recyclerQuestions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and is done by the addView below. Passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAttemptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The button is looked up before the recycler, so when both are missing the error names
      // btn_submit_test.
      id = R.id.btn_submit_test;
      MaterialButton btnSubmitTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTest == null) {
        break missingId;
      }

      id = R.id.recycler_questions;
      RecyclerView recyclerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestions == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast even when both children were found.
      return new ActivityTestAttemptBinding((NestedScrollView) rootView, btnSubmitTest,
          recyclerQuestions);
    }
    // The id left over from the failed lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
