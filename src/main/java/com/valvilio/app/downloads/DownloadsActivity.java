/*
 * Lists the user's download records and marks the ones already stored on the device. Tapping an
 * item opens the stored file, or starts a download if it is not stored yet. Items whose fileType
 * is "VIDEO", in any letter case, go through VideoCacheHelper; all other items go through
 * DownloadCache and open as PDF. The set of cached URLs is worked out only when the download list
 * emits. A finished download shows a toast and does not update the marks.
 */
package com.valvilio.app.downloads;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.DownloadAdapter;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.DownloadItem;
import com.valvilio.app.utils.DownloadCache;
import com.valvilio.app.utils.UiUtils;
import com.valvilio.app.utils.VideoCacheHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        setupToolbar(R.id.toolbar, getString(R.string.downloads_title), true);

        RecyclerView recyclerView = findViewById(R.id.recycler_downloads);
        DownloadAdapter adapter = new DownloadAdapter(this::handleDownloadClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        String uid = FirebaseManager.auth().getUid();
        // Without a signed-in user, the adapter keeps an empty list.
        if (uid == null) return;
        DownloadsViewModel vm = new ViewModelProvider(this).get(DownloadsViewModel.class);
        vm.downloads(uid).observe(this, list -> {
            adapter.submitList(list);
            // The cached set is recomputed from the same list just handed to the adapter, so the
            // marks match the rows shown.
            adapter.setCachedUrls(getCachedUrls(list));
        });
    }

    /**
     * Builds the set of file URLs that are already on the device. A null list gives an empty set,
     * and items without a URL are left out.
     */
    private Set<String> getCachedUrls(List<DownloadItem> items) {
        HashSet<String> cached = new HashSet<>();
        if (items == null) return cached;
        for (DownloadItem item : items) {
            if (item.fileUrl == null) continue;
            // equalsIgnoreCase returns false for a null fileType, so such items are checked in
            // DownloadCache.
            if ("VIDEO".equalsIgnoreCase(item.fileType)) {
                if (VideoCacheHelper.isCachedUrl(this, item.fileUrl)) {
                    cached.add(item.fileUrl);
                }
            } else if (DownloadCache.isCached(this, item.fileUrl)) {
                cached.add(item.fileUrl);
            }
        }
        return cached;
    }

    private void handleDownloadClick(DownloadItem item) {
        if (item == null || item.fileUrl == null) return;
        if ("VIDEO".equalsIgnoreCase(item.fileType)) {
            if (VideoCacheHelper.isCachedUrl(this, item.fileUrl)) {
                File file = VideoCacheHelper.getCachedFileForUrl(this, item.fileUrl);
                // Even when the URL counts as cached, the file lookup may return null; in that
                // case nothing opens.
                if (file != null) {
                    DownloadCache.openFile(this, file, "video/*");
                }
                return;
            }
            UiUtils.toast(this, "Downloading...");
            VideoCacheHelper.downloadVideo(this, null, item.fileUrl, new VideoCacheHelper.VideoDownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    // runOnUiThread keeps the toast on the main thread, whichever thread the
                    // helper calls back on.
                    runOnUiThread(() -> UiUtils.toast(DownloadsActivity.this, "Saved for offline"));
                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> UiUtils.toast(DownloadsActivity.this, "Download failed"));
                }
            });
            return;
        }
        if (DownloadCache.isCached(this, item.fileUrl)) {
            File file = DownloadCache.getFileForUrl(this, item.fileUrl);
            // Every non-video item opens with the PDF MIME type.
            DownloadCache.openFile(this, file, "application/pdf");
            return;
        }
        UiUtils.toast(this, "Downloading...");
        // Same flow as the video branch: a toast first, then an asynchronous download that reports
        // back on the UI thread.
        DownloadCache.download(this, item.fileUrl, new DownloadCache.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                runOnUiThread(() -> UiUtils.toast(DownloadsActivity.this, "Saved for offline"));
            }

            @Override
            public void onError(Exception e) {
                runOnUiThread(() -> UiUtils.toast(DownloadsActivity.this, "Download failed"));
            }
        });
    }
}
