/*
 * Binds the demo-video layout, whose LinearLayout root holds one required ExoPlayer PlayerView.
 * inflate builds the layout and passes it to bind. bind finds the PlayerView by id and throws a
 * NullPointerException naming the id if it is absent, so a constructed binding always holds a
 * non-null player view.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valvilio.app.R;

public final class ActivityDemoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view that a player is shown in. The binding only finds it and sets up no player.
   */
  @NonNull
  public final PlayerView demoPlayerView;

  private ActivityDemoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView demoPlayerView) {
    this.rootView = rootView;
    this.demoPlayerView = demoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.demo_player_view;
      PlayerView demoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (demoPlayerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new ActivityDemoVideoBinding((LinearLayout) rootView, demoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
