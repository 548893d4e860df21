/*
 * Binds the activity_chapter_list layout, a LinearLayout root holding one RecyclerView for
 * chapters. The inflate overloads hand the inflated tree to bind, which finds the list by id or
 * throws with its resource name, so recyclerChapters is always set on a returned binding.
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

public final class ActivityChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerChapters;

  private ActivityChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerChapters) {
    this.rootView = rootView;
    this.recyclerChapters = recyclerChapters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; adding the view to it is decided by
    // attachToParent just below.
    View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, breaking out of the block always means recycler_chapters was absent,
    // and id still holds it for the message.
    missingId: {
      id = R.id.recycler_chapters;
      RecyclerView recyclerChapters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChapters == null) {
        break missingId;
      }

      // The root of this layout must be a LinearLayout, unlike the ScrollView roots of other
      // screens, or this cast throws ClassCastException.
      return new ActivityChapterListBinding((LinearLayout) rootView, recyclerChapters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
