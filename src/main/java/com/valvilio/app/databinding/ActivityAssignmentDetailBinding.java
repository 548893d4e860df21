/*
 * Binds the activity_assignment_detail layout, exposing the title and description text views and a
 * button to mark the assignment done, all under a ScrollView root. The inflate overloads create
 * the view tree and bind resolves the three children by id, throwing on the first that is absent,
 * so callers can fill the text and attach a listener without null checks.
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

public final class ActivityAssignmentDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnMarkAssignmentDone;

  @NonNull
  public final TextView textAssignmentDesc;

  @NonNull
  public final TextView textAssignmentTitle;

  private ActivityAssignmentDetailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnMarkAssignmentDone, @NonNull TextView textAssignmentDesc,
      @NonNull TextView textAssignmentTitle) {
    this.rootView = rootView;
    this.btnMarkAssignmentDone = btnMarkAssignmentDone;
    this.textAssignmentDesc = textAssignmentDesc;
    this.textAssignmentTitle = textAssignmentTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView only when asked, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_assignment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up first, then the description and title; a break carries the id of
    // whichever lookup failed to the error below.
    missingId: {
      id = R.id.btn_mark_assignment_done;
      MaterialButton btnMarkAssignmentDone = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAssignmentDone == null) {
        break missingId;
      }

      id = R.id.text_assignment_desc;
      TextView textAssignmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (textAssignmentDesc == null) {
        break missingId;
      }

      id = R.id.text_assignment_title;
      TextView textAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAssignmentTitle == null) {
        break missingId;
      }

      // Built only after the three lookups succeed; the cast fails if the root view is not a
      // ScrollView.
      return new ActivityAssignmentDetailBinding((ScrollView) rootView, btnMarkAssignmentDone,
          textAssignmentDesc, textAssignmentTitle);
    }
    // getResourceName turns the stored int id into a readable name such as one ending in
    // id/text_assignment_title, which makes the exception point to the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
