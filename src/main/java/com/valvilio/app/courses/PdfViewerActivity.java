/*
 * Shows a lesson's PDF note once access is granted, lets the student save it for offline use,
 * record it as downloaded, mark it completed, and logs analytics for these actions. Control runs
 * from the lesson, through the course and its access check unless the lesson is a free preview, to
 * loadNote, which sets noteUrl and noteTitle and then displays the file. Those two fields are the
 * shared state: the download button, the offline status label, the download record and analytics
 * events all read them, and they stay null until a note with a URL has been received. A PDF is
 * shown from the offline cache when present; otherwise it is streamed into a new temporary file on
 * a background thread first.
 */
package com.valvilio.app.courses;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.analytics.AnalyticsViewModel;
import com.valvilio.app.analytics.CompletionViewModel;
import com.valvilio.app.downloads.DownloadsRepository;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.AnalyticsEvent;
import com.valvilio.app.models.DownloadItem;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.LessonCompletion;
import com.valvilio.app.utils.AccessManager;
import com.valvilio.app.utils.DownloadCache;
import com.valvilio.app.utils.LockedContentSheet;
import com.valvilio.app.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdfViewerActivity extends BaseActivity {

    private String lessonId;
    /**
     * Null until loadNote receives a note with a URL; while null the download button does nothing
     * and the status reads as not saved.
     */
    private String noteUrl;
    /**
     * Falls back to "Lesson Notes" when the note has no title.
     */
    private String noteTitle;
    private View btnDownload;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        setupToolbar(R.id.toolbar, getString(R.string.pdf_notes_title), true);

        lessonId = getIntent().getStringExtra("lessonId");
        PDFView pdfView = findViewById(R.id.pdf_view);
        statusText = findViewById(R.id.text_pdf_status);
        btnDownload = findViewById(R.id.btn_pdf_download);
        View btnMarkDone = findViewById(R.id.btn_mark_note_done);

        // Returning here without finishing leaves an empty viewer, and neither button gets a click
        // listener.
        if (lessonId == null) {
            Toast.makeText(this, "No PDF found", Toast.LENGTH_SHORT).show();
            return;
        }

        String courseId = getIntent().getStringExtra("courseId");
        CoursesViewModel coursesViewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
        coursesViewModel.lesson(lessonId).observe(this, lesson -> {
            if (lesson == null) {
                Toast.makeText(this, "Lesson not found", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // The lesson's own courseId wins over the intent extra, which is only a fallback.
            String resolvedCourseId = (lesson.courseId != null) ? lesson.courseId : courseId;
            // Free previews skip loading the course and checking access.
            if (lesson.isFreePreview) {
                loadNote(coursesViewModel, pdfView);
                return;
            }

            if (resolvedCourseId == null) {
                Toast.makeText(this, "Course not found", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            coursesViewModel.course(resolvedCourseId).observe(this, course -> {
                if (course == null) {
                    Toast.makeText(this, "Course not found", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                AccessManager.checkCourseAccess(FirebaseManager.auth().getUid(), course,
                        new AccessManager.AccessCallback() {
                            @Override
                            public void onResult(AccessManager.AccessState state, Enrollment enrollment) {
                                // FREE and ACTIVE open the note; any other state shows the locked
                                // sheet, in its expired form only for EXPIRED, and the activity
                                // stays open behind it.
                                if (state == AccessManager.AccessState.FREE || state == AccessManager.AccessState.ACTIVE) {
                                    loadNote(coursesViewModel, pdfView);
                                } else {
                                    if (state == AccessManager.AccessState.EXPIRED) {
                                        LockedContentSheet.newInstance(lesson.courseId, true)
                                                .show(getSupportFragmentManager(), "locked_sheet");
                                    } else {
                                        LockedContentSheet.newInstance(lesson.courseId, false)
                                                .show(getSupportFragmentManager(), "locked_sheet");
                                    }
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                // A failed access check closes the screen instead of showing the
                                // note.
                                Toast.makeText(PdfViewerActivity.this, "Unable to check access", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
            });
        });

        btnDownload.setOnClickListener(v -> {
            if (noteUrl == null) {
                return;
            }
            // Once the URL is cached the same button opens the saved file with a PDF MIME type
            // instead of downloading again.
            if (DownloadCache.isCached(this, noteUrl)) {
                File file = DownloadCache.getFileForUrl(this, noteUrl);
                if (file != null) {
                    DownloadCache.openFile(this, file, "application/pdf");
                }
                return;
            }

            if (statusText != null) {
                statusText.setText(R.string.pdf_saving);
            }
            // Both callbacks switch to the UI thread with runOnUiThread before touching views or
            // showing a toast.
            DownloadCache.download(this, noteUrl, new DownloadCache.DownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    runOnUiThread(() -> {
                        // The Firestore-side download record is only written after the file was
                        // saved successfully.
                        saveDownloadRecord();
                        updateOfflineStatus();
                        UiUtils.toast(PdfViewerActivity.this, getString(R.string.pdf_saved));
                    });
                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> {
                        // On failure the label is recomputed from the cache, so it reflects
                        // whatever is actually stored.
                        updateOfflineStatus();
                        UiUtils.toast(PdfViewerActivity.this, "Failed to save");
                    });
                }
            });
        });

        if (btnMarkDone != null) {
            btnMarkDone.setOnClickListener(v -> markNoteCompleted());
        }
    }

    private void loadNote(CoursesViewModel coursesViewModel, PDFView pdfView) {
        // Each emission that carries a URL overwrites the shared fields, refreshes the offline
        // label, redisplays the PDF and logs "note_opened" again.
        coursesViewModel.lessonNote(lessonId).observe(this, note -> {
            // A missing note or URL keeps the previous noteUrl, so the buttons keep working on an
            // already loaded note.
            if (note == null || note.noteUrl == null) {
                Toast.makeText(this, "PDF not available", Toast.LENGTH_SHORT).show();
                return;
            }
            noteUrl = note.noteUrl;
            noteTitle = (note.title != null) ? note.title : "Lesson Notes";
            updateOfflineStatus();
            loadPdf(note.noteUrl, pdfView);
            logEvent("note_opened");
        });
    }

    private void loadPdf(String url, PDFView pdfView) {
        if (DownloadCache.isCached(this, url)) {
            File cached = DownloadCache.getFileForUrl(this, url);
            // If the cache reports the URL but the file is missing, this falls through to
            // streaming a fresh copy.
            if (cached != null && cached.exists()) {
                pdfView.fromFile(cached).load();
                return;
            }
        }
        // Not saved offline: stream the PDF into a temporary cache file before displaying it
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // Goes into the app cache directory under a timestamped name, so every uncached
                // load writes a separate file there.
                File file = new File(getCacheDir(), "note_" + System.currentTimeMillis() + ".pdf");
                // Both streams are closed on failure as well.
                try (InputStream input = new URL(url).openStream();
                     FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int n;
                    // read returns -1 at end of stream, and with a non-empty buffer it never
                    // returns 0, so the loop ends only at end of data.
                    while ((n = input.read(buffer)) > 0) {
                        output.write(buffer, 0, n);
                    }
                    output.flush();
                }
                // Displayed only after both streams are closed, so the viewer reads a complete
                // file.
                runOnUiThread(() -> pdfView.fromFile(file).load());
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show());
            }
        });
        // The copy still runs; the thread ends once it is done.
        executor.shutdown();
    }

    private void updateOfflineStatus() {
        if (statusText == null) {
            return;
        }
        // Requires a loaded note; before that the label always reads as not saved.
        boolean saved = noteUrl != null && DownloadCache.isCached(this, noteUrl);
        statusText.setText(saved ? R.string.pdf_saved : R.string.pdf_not_saved);
        // Only a MaterialButton gets its text switched between save and open-offline.
        if (btnDownload instanceof MaterialButton) {
            ((MaterialButton) btnDownload)
                    .setText(saved ? R.string.pdf_open_offline : R.string.pdf_save_offline);
        }
    }

    private void saveDownloadRecord() {
        String uid = FirebaseManager.auth().getUid();
        // Needs a signed-in user and a loaded note; otherwise nothing is recorded and no
        // "note_saved_offline" event is logged.
        if (uid == null || noteUrl == null) {
            return;
        }
        DownloadItem item = new DownloadItem();
        item.studentId = uid;
        item.title = noteTitle;
        item.fileUrl = noteUrl;
        item.fileType = "PDF";
        item.downloadedAt = Timestamp.now();
        new DownloadsRepository().addDownload(item);
        logEvent("note_saved_offline");
    }

    private void markNoteCompleted() {
        String uid = FirebaseManager.auth().getUid();
        if (uid == null || lessonId == null) {
            return;
        }
        LessonCompletion completion = new LessonCompletion();
        completion.lessonId = lessonId;
        completion.studentId = uid;
        completion.type = "note";
        // Completion time is stored as epoch milliseconds, unlike the Timestamp values used for
        // downloads and analytics.
        completion.completedAt = System.currentTimeMillis();
        CompletionViewModel completionViewModel = new ViewModelProvider(this).get(CompletionViewModel.class);
        completionViewModel.markCompleted(uid, completion).observe(this, ok -> {
            // Boolean.TRUE.equals treats both false and null results as failure.
            if (Boolean.TRUE.equals(ok)) {
                UiUtils.toast(this, "Marked as completed");
                logEvent("note_completed");
            } else {
                UiUtils.toast(this, "Failed to mark");
            }
        });
    }

    private void logEvent(String name) {
        String uid = FirebaseManager.auth().getUid();
        // Events are dropped silently when no user is signed in.
        if (uid == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.userId = uid;
        event.name = name;
        HashMap<String, Object> data = new HashMap<>();
        // These values may be null, for example when the note is marked completed before any note
        // has loaded.
        data.put("noteUrl", noteUrl);
        data.put("title", noteTitle);
        event.data = data;
        event.createdAt = Timestamp.now();
        // ViewModelProvider hands back the same AnalyticsViewModel each time for this activity, so
        // repeated calls do not create new instances.
        AnalyticsViewModel analyticsViewModel = new ViewModelProvider(this).get(AnalyticsViewModel.class);
        analyticsViewModel.logEvent(event);
    }
}
