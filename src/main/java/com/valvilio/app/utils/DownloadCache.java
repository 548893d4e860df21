package com.valvilio.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executors;

/**
 * Keeps downloaded documents (PDF notes) for offline use, one file per URL under the app's
 * external files folder, and opens them through the app's FileProvider.
 */
public final class DownloadCache {

    /** Both methods are called on the download worker thread, not on the main thread. */
    public interface DownloadCallback {
        void onSuccess(File file);
        void onError(Exception e);
    }

    private DownloadCache() {}

    /** The same URL always maps to the same file, named after the URL's digest. */
    public static File getFileForUrl(Context context, String url) {
        if (url == null) return null;
        File dir = new File(context.getExternalFilesDir(null), "downloads");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, VideoCacheHelper.md5(url) + ".pdf");
    }

    /** A zero-length file does not count as cached. */
    public static boolean isCached(Context context, String url) {
        File file = getFileForUrl(context, url);
        return file != null && file.exists() && file.length() > 0;
    }

    public static void download(Context context, String url, DownloadCallback callback) {
        if (url == null) {
            callback.onError(new IllegalArgumentException("Missing url"));
            return;
        }
        Executors.newSingleThreadExecutor().execute(() -> {
            File file = getFileForUrl(context, url);
            // Written to a side file first, so a failed download never counts as cached.
            File partial = new File(file.getPath() + ".part");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.move(partial.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onSuccess(file);
            } catch (Exception e) {
                partial.delete();
                callback.onError(e);
            }
        });
    }

    /** Opens the file in a viewer app, granting it read access through the FileProvider. */
    public static void openFile(Context context, File file, String mimeType) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtils.toast(context, "No app can open this file");
        }
    }
}
