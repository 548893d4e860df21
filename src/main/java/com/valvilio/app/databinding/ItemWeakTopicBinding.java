/*
 * Wraps the item_weak_topic layout, whose root is itself a TextView. bind needs no child lookups:
 * the same view object is stored both as the root and as textWeakTopic, so the two fields always
 * refer to one view.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvilio.app.R;

public final class ItemWeakTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textWeakTopic;

  private ItemWeakTopicBinding(@NonNull TextView rootView, @NonNull TextView textWeakTopic) {
    this.rootView = rootView;
    this.textWeakTopic = textWeakTopic;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeakTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeakTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the TextView itself; attaching, when requested, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weak_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeakTopicBinding bind(@NonNull View rootView) {
    // The only failure path besides the casts. A null argument throws NullPointerException with
    // message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView. The result is the root
    // itself, not a child.
    TextView textWeakTopic = (TextView) rootView;

    return new ItemWeakTopicBinding((TextView) rootView, textWeakTopic);
  }
}
