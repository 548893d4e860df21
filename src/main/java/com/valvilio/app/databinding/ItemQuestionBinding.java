/*
 * Binds a multiple-choice question card, a MaterialCardView holding a question TextView, a
 * RadioGroup and four RadioButtons. inflate builds it from R.layout.item_question and passes it to
 * bind. bind resolves all six children by id relative to the card, including each button. The
 * first missing id aborts with NullPointerException naming it, so a returned binding exposes every
 * option and the group as non-null views.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final RadioButton optionB;

  @NonNull
  public final RadioButton optionC;

  @NonNull
  public final RadioButton optionD;

  /**
   * Found by its own id like the buttons. bind does not check that the four buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView questionText;

  private ItemQuestionBinding(@NonNull MaterialCardView rootView, @NonNull RadioButton optionA,
      @NonNull RadioButton optionB, @NonNull RadioButton optionC, @NonNull RadioButton optionD,
      @NonNull RadioGroup optionsGroup, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.optionsGroup = optionsGroup;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the card unattached and inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the card is returned. A given parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in order option_a, option_b, option_c, option_d, options_group, question_text. If
    // only option_c is missing, a and b resolve, id holds R.id.option_c, and the group and text
    // are never looked up.
    missingId: {
      id = R.id.option_a;
      // The generic result is cast to RadioButton at this assignment. A view of another type under
      // option_a throws ClassCastException instead of breaking out of the block.
      RadioButton optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_b;
      RadioButton optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.option_c;
      RadioButton optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.option_d;
      RadioButton optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.options_group;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Reached only once all six views exist. The cast throws ClassCastException if the root is
      // not a MaterialCardView.
      return new ItemQuestionBinding((MaterialCardView) rootView, optionA, optionB, optionC,
          optionD, optionsGroup, questionText);
    }
    // Names the id that stopped the lookup, in resource-name form, for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
