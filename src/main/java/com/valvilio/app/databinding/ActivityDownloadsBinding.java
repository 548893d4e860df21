/*
 * Wraps the downloads layout: a LinearLayout root with one RecyclerView. Both inflate paths end in
 * bind. bind looks the list up by id, throws a NullPointerException naming the id if it is
 * missing, and otherwise builds the binding.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class ActivityDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found here. The binding sets no adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView recyclerDownloads;

  private ActivityDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDownloads) {
    this.rootView = rootView;
    this.recyclerDownloads = recyclerDownloads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the root's children, not the root itself, so a root that carried this id would
      // not satisfy the lookup.
      id = R.id.recycler_downloads;
      RecyclerView recyclerDownloads = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDownloads == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other type throws ClassCastException.
      return new ActivityDownloadsBinding((LinearLayout) rootView, recyclerDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
