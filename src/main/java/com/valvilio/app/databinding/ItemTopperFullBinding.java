/*
 * Wraps the item_topper_full layout using the same five ids and field types as the item_topper
 * holder: exam, image, name, rank and score. Only the inflated layout resource differs. inflate
 * delegates to bind, which resolves every child in order. bind then either returns the holder
 * around the card root or throws naming the first missing view.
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

public final class ItemTopperFullBinding implements ViewBinding {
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

  private ItemTopperFullBinding(@NonNull MaterialCardView rootView, @NonNull TextView topperExam,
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
  public static ItemTopperFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopperFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card, not the parent. The explicit addView
    // below handles attachment when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_topper_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopperFullBinding bind(@NonNull View rootView) {
    // Written before each lookup and read only after the labeled block, so it always identifies
    // the failing lookup.
    int id;
    missingId: {
      id = R.id.topper_exam;
      TextView topperExam = ViewBindings.findChildViewById(rootView, id);
      if (topperExam == null) {
        break missingId;
      }

      id = R.id.topper_image;
      // A view with this id that is not an ImageView causes ClassCastException here, before the
      // next lookups run.
      ImageView topperImage = ViewBindings.findChildViewById(rootView, id);
      if (topperImage == null) {
        break missingId;
      }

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

      // The last check; reaching the return means all five ids resolved to views of the expected
      // types.
      id = R.id.topper_score;
      TextView topperScore = ViewBindings.findChildViewById(rootView, id);
      if (topperScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemTopperFullBinding((MaterialCardView) rootView, topperExam, topperImage,
          topperName, topperRank, topperScore);
    }
    // Turns the stored id into its resource name so the message names the view, for example one
    // ending in id/topper_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
