/*
 * Binds the activity_banner_detail layout, holding its banner image and its title and subtitle
 * text views under a ScrollView root. The inflate overloads pass the inflated tree to bind, which
 * looks up the three views by id and throws naming the first one absent, so each field is non-null
 * in any binding returned.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class ActivityBannerDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final TextView textBannerSubtitle;

  @NonNull
  public final TextView textBannerTitle;

  private ActivityBannerDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageBanner, @NonNull TextView textBannerSubtitle,
      @NonNull TextView textBannerTitle) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.textBannerSubtitle = textBannerSubtitle;
    this.textBannerTitle = textBannerTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the root gets no parent-derived
    // layout params and stays detached.
    View root = inflater.inflate(R.layout.activity_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked first, then subtitle and title; whichever lookup returns null ends the
    // block with id set to it.
    missingId: {
      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.text_banner_subtitle;
      TextView textBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.text_banner_title;
      TextView textBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTitle == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a ScrollView for this cast to
      // succeed.
      return new ActivityBannerDetailBinding((ScrollView) rootView, imageBanner, textBannerSubtitle,
          textBannerTitle);
    }
    // A missing image_banner, for instance, stops the search at once, and the message names it by
    // full resource name ending in id/image_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
