/*
 * Plays one lesson's video in an ExoPlayer. Before playing, it checks course access for paid
 * lessons, resumes from saved progress, offers an offline download and records progress and
 * analytics. onCreate reads the lesson id from the intent and observes the lesson; for a lesson
 * that is not a free preview it also observes the course, and it calls loadVideo only when access
 * is FREE or ACTIVE, otherwise it shows a locked sheet. loadVideo chooses a cached file or the
 * remote URL, starts playback and attaches a listener that seeks to the resume point and checks
 * for completion. onStop saves progress and releases the player, and onStart builds a new player
 * and reloads the video if one had been loaded. Completion means reaching 90% of the duration;
 * checkAutoComplete records it at most once per activity instance and opens the certificate
 * screen.
 */
package com.valvilio.app.courses;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.analytics.AnalyticsViewModel;
import com.valvilio.app.analytics.ProgressViewModel;
import com.valvilio.app.downloads.DownloadsRepository;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.AnalyticsEvent;
import com.valvilio.app.models.DownloadItem;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.LessonProgress;
import com.valvilio.app.utils.AccessManager;
import com.valvilio.app.utils.LockedContentSheet;
import com.valvilio.app.utils.UiUtils;
import com.valvilio.app.utils.VideoCacheHelper;

import java.io.File;
import java.util.HashMap;

public class VideoLessonActivity extends BaseActivity {

    private ExoPlayer player;
    /**
     * Null until lessonVideo delivers a non-empty URL; while it is null, the download button and
     * saveDownloadRecord do nothing and updateDownloadState reports not downloaded.
     */
    private String currentVideoUrl;
    private String currentLessonId;
    private String videoTitle = "Lesson Video";

    private Button btnDownload;
    private ProgressBar progressBar;
    private TextView tvStatus;
    /**
     * Set when the player reaches STATE_READY and 0 until then, so progress and completion checks
     * fall back to player.getDuration() before that point.
     */
    private long lastDurationMs = 0;
    /**
     * Filled from stored progress or from the position at onStop, and consumed by the seek on the
     * next READY state.
     */
    private long resumePositionMs = 0;
    /**
     * Set once checkAutoComplete records completion, so neither it nor saveProgress logs
     * video_completed again for this instance.
     */
    private boolean completionLogged = false;
    /**
     * Keeps loadVideo from running twice when the access observers fire again; onStart clears it
     * to force a reload after the player was released.
     */
    private boolean videoLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_lesson);

        setupToolbar(R.id.toolbar, getString(R.string.video_lesson_title), true);
        // May be null, in which case nothing is observed, the player stays empty and the download
        // button returns early.
        currentLessonId = getIntent().getStringExtra("lessonId");

        PlayerView playerView = findViewById(R.id.player_view);
        btnDownload = findViewById(R.id.btn_download_video);
        progressBar = findViewById(R.id.progress_download_video);
        tvStatus = findViewById(R.id.tv_video_download_status);

        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        if (currentLessonId != null) {
            String coursePassed = getIntent().getStringExtra("courseId");
            CoursesViewModel vm = new ViewModelProvider(this).get(CoursesViewModel.class);
            vm.lesson(currentLessonId).observe(this, lesson -> {
                if (lesson == null) {
                    UiUtils.toast(this, "Lesson not found");
                    finish();
                    return;
                }
                // The downloads record is named after the lesson.
                if (lesson.title != null) {
                    videoTitle = lesson.title;
                }
                // Prefers the lesson's own course id and falls back to the one passed in the
                // intent.
                String courseId = lesson.courseId != null ? lesson.courseId : coursePassed;
                if (lesson.isFreePreview) {
                    loadVideo(vm);
                } else {
                    if (courseId == null) {
                        UiUtils.toast(this, "Course not found");
                        finish();
                        return;
                    }
                    final String sheetCourseId = courseId;
                    vm.course(courseId).observe(this, course -> {
                        if (course == null) {
                            UiUtils.toast(this, "Course not found");
                            finish();
                            return;
                        }
                        // Only FREE and ACTIVE start playback. EXPIRED shows the locked sheet with
                        // true and any other state shows it with false; in both cases the activity
                        // stays open behind the sheet.
                        AccessManager.checkCourseAccess(FirebaseManager.auth().getUid(), course, new AccessManager.AccessCallback() {
                            @Override
                            public void onResult(AccessManager.AccessState accessState, Enrollment enrollment) {
                                if (accessState == AccessManager.AccessState.FREE || accessState == AccessManager.AccessState.ACTIVE) {
                                    loadVideo(vm);
                                } else if (accessState == AccessManager.AccessState.EXPIRED) {
                                    LockedContentSheet.newInstance(sheetCourseId, true).show(getSupportFragmentManager(), "locked_sheet");
                                } else {
                                    LockedContentSheet.newInstance(sheetCourseId, false).show(getSupportFragmentManager(), "locked_sheet");
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                UiUtils.toast(VideoLessonActivity.this, "Unable to check access");
                                finish();
                            }
                        });
                    });
                }
            });
            // Resume position
            ProgressViewModel pvm = new ViewModelProvider(this).get(ProgressViewModel.class);
            // The first entry matching this lesson wins. A value that arrives after the player
            // first reaches READY is not used until a later READY state.
            pvm.lessonProgress(FirebaseManager.auth().getUid()).observe(this, items -> {
                if (items == null) return;
                for (LessonProgress lp : items) {
                    // currentLessonId cannot be null here, because this observer is only
                    // registered inside the non-null branch.
                    if (lp != null && currentLessonId.equals(lp.lessonId)) {
                        resumePositionMs = lp.lastPositionMs;
                        break;
                    }
                }
            });
        }

        btnDownload.setOnClickListener(v -> {
            if (currentLessonId == null || currentVideoUrl == null) return;
            // When a file is already cached for this URL, the button plays it locally instead of
            // downloading again. If the file lookup returns null, nothing happens, but the handler
            // still returns.
            if (VideoCacheHelper.isCachedUrl(this, currentVideoUrl)) {
                File f = VideoCacheHelper.getCachedFileForUrl(this, currentVideoUrl);
                if (f != null) {
                    MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(f));
                    player.setMediaItem(mediaItem);
                    player.prepare();
                    player.play();
                    UiUtils.toast(this, getString(R.string.video_downloaded));
                }
                return;
            }
            // Disables the button for the duration of the download, so a second tap cannot start
            // another download.
            setDownloading(true);
            // Saved under the URL, where the lookups above and the Downloads screen find it.
            VideoCacheHelper.downloadVideo(this, null, currentVideoUrl, new VideoCacheHelper.VideoDownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    // runOnUiThread runs the block on the main thread, whichever thread the
                    // callback arrives on, so the views can be updated safely.
                    runOnUiThread(() -> {
                        setDownloading(false);
                        // The record is saved before updateDownloadState, which then finds the
                        // file by URL and relabels the button as open offline.
                        saveDownloadRecord();
                        updateDownloadState();
                        UiUtils.toast(VideoLessonActivity.this, getString(R.string.video_downloaded));
                        logEvent("video_saved_offline");
                    });
                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> {
                        setDownloading(false);
                        UiUtils.toast(VideoLessonActivity.this, "Download failed");
                    });
                }
            });
        });
    }

    private void loadVideo(CoursesViewModel vm) {
        if (videoLoaded || currentLessonId == null) return;
        videoLoaded = true;
        vm.lessonVideo(currentLessonId).observe(this, video -> {
            // Returns without playing. videoLoaded stays true, so only a later emission from this
            // observer can start playback.
            if (video == null || video.videoUrl == null || video.videoUrl.isEmpty()) {
                return;
            }
            currentVideoUrl = video.videoUrl;

            Uri media;
            // Lookup order: a file cached under the URL first, then one cached under the lesson
            // id, then streaming from the remote URL.
            if (VideoCacheHelper.isCachedUrl(this, currentVideoUrl)) {
                media = Uri.fromFile(VideoCacheHelper.getCachedFileForUrl(this, currentVideoUrl));
            } else if (VideoCacheHelper.isCached(this, currentLessonId)) {
                media = Uri.fromFile(VideoCacheHelper.getCachedFile(this, currentLessonId));
            } else {
                media = Uri.parse(video.videoUrl);
            }
            MediaItem mediaItem = MediaItem.fromUri(media);
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
            // Checks only the URL-keyed cache, so a file found under the lesson id still shows as
            // not downloaded.
            updateDownloadState();

            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY) {
                        // ExoPlayer reports C.TIME_UNSET, a negative value, when the duration is
                        // unknown; in that case every dur > 0 check fails and no completion is
                        // recorded.
                        lastDurationMs = player.getDuration();
                        // Seeks only when the saved position lies strictly inside the video. For
                        // example, 30000 ms of a 600000 ms video resumes there, while 0 or a
                        // position at or past the end starts from the beginning. The point is
                        // cleared once used, so later READY states leave the position alone.
                        if (resumePositionMs > 0 && resumePositionMs < lastDurationMs) {
                            player.seekTo(resumePositionMs);
                            resumePositionMs = 0;
                        }
                        // Logged on every transition to READY, including those after seeks and
                        // buffering, not only the first.
                        logEvent("video_started");
                    } else if (state == Player.STATE_ENDED) {
                        checkAutoComplete();
                    }
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    // Completion is checked on seeks, when playback starts or resumes and at the
                    // end, not continuously while playing.
                    checkAutoComplete();
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        checkAutoComplete();
                    }
                }
            });
        });
    }

    /**
     * true shows the spinner, disables the button and shows the downloading text. false only hides
     * the spinner and re-enables the button, leaving the text as it was.
     */
    private void setDownloading(boolean downloading) {
        progressBar.setVisibility(downloading ? View.VISIBLE : View.GONE);
        btnDownload.setEnabled(!downloading);
        if (downloading) {
            tvStatus.setText(R.string.video_downloading);
        }
    }

    /**
     * The click handler runs the same isCachedUrl test, so the button label matches what a tap
     * will do: play the local file or download it.
     */
    private void updateDownloadState() {
        boolean cached = currentVideoUrl != null && VideoCacheHelper.isCachedUrl(this, currentVideoUrl);
        if (cached) {
            tvStatus.setText(R.string.video_downloaded);
            btnDownload.setText(R.string.video_open_offline);
        } else {
            tvStatus.setText(R.string.video_not_downloaded);
            btnDownload.setText(R.string.video_download);
        }
        progressBar.setVisibility(View.GONE);
        btnDownload.setEnabled(true);
    }

    /**
     * Stores the remote URL, not the local file path, under the signed-in user. The addDownload
     * result is not checked here.
     */
    private void saveDownloadRecord() {
        String uid = FirebaseManager.auth().getUid();
        if (uid == null || currentVideoUrl == null) return;

        DownloadItem item = new DownloadItem();
        item.studentId = uid;
        item.title = videoTitle;
        item.fileUrl = currentVideoUrl;
        item.fileType = "VIDEO";
        item.downloadedAt = Timestamp.now();

        DownloadsRepository repo = new DownloadsRepository();
        repo.addDownload(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop releases the player, so a return to the screen makes a new one and loads the
        // video again, from where it stopped.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
            if (videoLoaded) {
                videoLoaded = false;
                loadVideo(new ViewModelProvider(this).get(CoursesViewModel.class));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs before release because it reads the player's current position and duration.
        saveProgress();
        if (player != null) {
            // Kept so the player built in onStart resumes here through the READY seek.
            resumePositionMs = player.getCurrentPosition();
            player.release();
            // Until onStart makes a new player, checkAutoComplete and saveProgress return early
            // and logEvent reports position 0.
            player = null;
        }
    }

    /**
     * Example: with a 600000 ms duration the threshold is 540000 ms, so a stop at 545000 saves
     * completed true and a stop at 500000 saves false. Each call writes a record, completed or
     * not.
     */
    private void saveProgress() {
        String uid = FirebaseManager.auth().getUid();
        if (uid == null || currentLessonId == null || player == null) return;
        long pos = player.getCurrentPosition();
        // Uses the duration captured at READY when there is one, otherwise asks the player
        // directly.
        long dur = lastDurationMs > 0 ? lastDurationMs : player.getDuration();
        boolean completed = dur > 0 && pos >= dur * 0.9;
        LessonProgress lp = new LessonProgress();
        lp.lessonId = currentLessonId;
        lp.studentId = uid;
        lp.lastPositionMs = pos;
        lp.durationMs = dur;
        lp.completed = completed;
        lp.updatedAt = System.currentTimeMillis();
        ProgressViewModel pvm = new ViewModelProvider(this).get(ProgressViewModel.class);
        pvm.saveLessonProgress(uid, lp);
        // Not again when checkAutoComplete has already logged it.
        if (completed && !completionLogged) {
            logEvent("video_completed");
        }
    }

    /**
     * Applies the same 90% rule as saveProgress. On the first hit it saves a completed record,
     * logs the event and opens LessonCertificateActivity; completionLogged keeps all three from
     * repeating for this instance.
     */
    private void checkAutoComplete() {
        if (completionLogged || player == null || currentLessonId == null) return;
        long dur = lastDurationMs > 0 ? lastDurationMs : player.getDuration();
        long pos = player.getCurrentPosition();
        if (dur > 0 && pos >= dur * 0.9) {
            completionLogged = true;
            LessonProgress lp = new LessonProgress();
            lp.lessonId = currentLessonId;
            // Unlike saveProgress, this does not return early when no user is signed in, so the
            // uid here may be null.
            lp.studentId = FirebaseManager.auth().getUid();
            lp.lastPositionMs = pos;
            lp.durationMs = dur;
            lp.completed = true;
            lp.updatedAt = System.currentTimeMillis();
            new ViewModelProvider(this).get(ProgressViewModel.class).saveLessonProgress(lp.studentId, lp);
            logEvent("video_completed");
            Intent intent = new Intent(this, LessonCertificateActivity.class);
            intent.putExtra("lessonId", currentLessonId);
            startActivity(intent);
        }
    }

    /**
     * Skipped when no user is signed in. The position is 0 when the player has been released, and
     * the duration is 0 before the player first reaches READY.
     */
    private void logEvent(String name) {
        String uid = FirebaseManager.auth().getUid();
        if (uid == null) return;
        AnalyticsEvent event = new AnalyticsEvent();
        event.userId = uid;
        event.name = name;
        HashMap<String, Object> data = new HashMap<>();
        data.put("lessonId", currentLessonId);
        data.put("videoUrl", currentVideoUrl);
        data.put("positionMs", player != null ? player.getCurrentPosition() : 0L);
        data.put("durationMs", lastDurationMs);
        event.data = data;
        event.createdAt = Timestamp.now();
        new ViewModelProvider(this).get(AnalyticsViewModel.class).logEvent(event);
    }
}
