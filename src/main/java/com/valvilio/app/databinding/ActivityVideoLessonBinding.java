/*
 * Binds the activity_video_lesson layout: a LinearLayout root holding a download button, an
 * ExoPlayer PlayerView, a download ProgressBar, a RecyclerView of related lessons and a download
 * status text. Both inflate overloads end in bind, which looks up the five children by id in a
 * fixed order. bind returns a fully populated binding, or throws a NullPointerException naming the
 * first missing view.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valvilio.app.R;

public final class ActivityVideoLessonBinding implements ViewBinding {
  /**
   * Exposed by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain Button rather than a MaterialButton, as declared in this binding.
   */
  @NonNull
  public final Button btnDownloadVideo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressDownloadVideo;

  @NonNull
  public final RecyclerView recyclerRelatedLessons;

  @NonNull
  public final TextView tvVideoDownloadStatus;

  /**
   * Only bind calls this, after all five lookups succeed, so no field is null in an instance.
   */
  private ActivityVideoLessonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadVideo, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressDownloadVideo, @NonNull RecyclerView recyclerRelatedLessons,
      @NonNull TextView tvVideoDownloadStatus) {
    this.rootView = rootView;
    this.btnDownloadVideo = btnDownloadVideo;
    this.playerView = playerView;
    this.progressDownloadVideo = progressDownloadVideo;
    this.recyclerRelatedLessons = recyclerRelatedLessons;
    this.tvVideoDownloadStatus = tvVideoDownloadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching is done by addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoLessonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup's result type is inferred from the variable, so a child with this id that is
      // not a Button fails with ClassCastException at the assignment.
      id = R.id.btn_download_video;
      Button btnDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVideo == null) {
        break missingId;
      }

      // Lookups run button, player, progress bar, recycler, then status text. If the player were
      // missing, the break would leave id as R.id.player_view, and the views after it would never
      // be searched.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_download_video;
      ProgressBar progressDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloadVideo == null) {
        break missingId;
      }

      id = R.id.recycler_related_lessons;
      RecyclerView recyclerRelatedLessons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRelatedLessons == null) {
        break missingId;
      }

      id = R.id.tv_video_download_status;
      TextView tvVideoDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDownloadStatus == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityVideoLessonBinding((LinearLayout) rootView, btnDownloadVideo, playerView,
          progressDownloadVideo, recyclerRelatedLessons, tvVideoDownloadStatus);
    }
    // Builds the exception text from the resource name of the id left at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
