/*
 * Wraps the item_topper card layout, holding exam, name, rank and score text views plus an image
 * view. inflate builds the tree from R.layout.item_topper and passes it to bind. bind finds all
 * five children in a fixed order and returns them with the card root, or throws naming the first
 * one absent. Callers fill the fields directly; the holder itself has no logic.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemTopperBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView topperExam;

  @NonNull
  public final ImageView topperImage;

  @NonNull
  public final TextView topperName;

  @NonNull
  public final TextView topperRank;

  @NonNull
  public final TextView topperScore;

  private ItemTopperBinding(@NonNull MaterialCardView rootView, @NonNull TextView topperExam,
      @NonNull ImageView topperImage, @NonNull TextView topperName, @NonNull TextView topperRank,
      @NonNull TextView topperScore) {
    this.rootView = rootView;
    this.topperExam = topperExam;
    this.topperImage = topperImage;
    this.topperName = topperName;
    this.topperRank = topperRank;
    this.topperScore = topperScore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot false keeps the return value the
    // card, which bind requires.
    View root = inflater.inflate(R.layout.item_topper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopperBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the exception after the block names the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.topper_exam;
      TextView topperExam = ViewBindings.findChildViewById(rootView, id);
      if (topperExam == null) {
        break missingId;
      }

      // topper_image must be an ImageView. Any other view type with this id throws
      // ClassCastException on assignment rather than taking the missing-id path.
      id = R.id.topper_image;
      ImageView topperImage = ViewBindings.findChildViewById(rootView, id);
      if (topperImage == null) {
        break missingId;
      }

      // Order of checks is exam, image, name, rank, score. If both name and score are absent, only
      // topper_name appears in the message.
      id = R.id.topper_name;
      TextView topperName = ViewBindings.findChildViewById(rootView, id);
      if (topperName == null) {
        break missingId;
      }

      id = R.id.topper_rank;
      TextView topperRank = ViewBindings.findChildViewById(rootView, id);
      if (topperRank == null) {
        break missingId;
      }

      id = R.id.topper_score;
      TextView topperScore = ViewBindings.findChildViewById(rootView, id);
      if (topperScore == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView. Otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ItemTopperBinding((MaterialCardView) rootView, topperExam, topperImage, topperName,
          topperRank, topperScore);
    }
    // getResourceName converts the int id to its package:type/entry name for the message. The
    // error surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
