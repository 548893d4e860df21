/*
 * Binds the fragment_live layout, whose root is a LinearLayout, to its two required children, a
 * MaterialButton and a RecyclerView. inflate creates the layout and passes its root to bind. bind
 * finds both ids in order and builds the holder, or throws naming the first id that is absent.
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

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotifyLaunch;

  @NonNull
  public final RecyclerView recyclerLiveSchedule;

  private FragmentLiveBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNotifyLaunch, @NonNull RecyclerView recyclerLiveSchedule) {
    this.rootView = rootView;
    this.btnNotifyLaunch = btnNotifyLaunch;
    this.recyclerLiveSchedule = recyclerLiveSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs; a
    // given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_notify_launch is looked up first, so if both ids are absent the exception names that
    // one.
    missingId: {
      id = R.id.btn_notify_launch;
      MaterialButton btnNotifyLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyLaunch == null) {
        break missingId;
      }

      id = R.id.recycler_live_schedule;
      RecyclerView recyclerLiveSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveSchedule == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given some other kind of
      // root view.
      return new FragmentLiveBinding((LinearLayout) rootView, btnNotifyLaunch,
          recyclerLiveSchedule);
    }
    // id still holds whichever lookup returned null, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
