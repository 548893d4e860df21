/*
 * Binds the item_download layout, a MaterialCardView holding three TextViews, to typed fields.
 * inflate creates the tree, or bind wraps one already inflated. bind searches download_date,
 * download_title and download_type in that order and throws, naming the first id not found, so a
 * returned binding has no null fields.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView downloadDate;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView downloadType;

  private ItemDownloadBinding(@NonNull MaterialCardView rootView, @NonNull TextView downloadDate,
      @NonNull TextView downloadTitle, @NonNull TextView downloadType) {
    this.rootView = rootView;
    this.downloadDate = downloadDate;
    this.downloadTitle = downloadTitle;
    this.downloadType = downloadType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card root; attaching, when asked, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.download_date;
      TextView downloadDate = ViewBindings.findChildViewById(rootView, id);
      if (downloadDate == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.download_type;
      TextView downloadType = ViewBindings.findChildViewById(rootView, id);
      if (downloadType == null) {
        break missingId;
      }

      return new ItemDownloadBinding((MaterialCardView) rootView, downloadDate, downloadTitle,
          downloadType);
    }
    // id still holds the last id searched, which is the missing one, and getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
