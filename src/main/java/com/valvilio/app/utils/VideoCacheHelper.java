/*
 * Keeps downloaded lesson videos in a video_cache folder under the app's external files directory.
 * A file is named by lesson id, or by an MD5 hex of its URL when there is no id. A file counts as
 * cached only when it exists and is non-empty. downloadVideo streams to a ".part" file on its own
 * background thread and renames it into place, then reports through the callback on that same
 * thread.
 */
package com.valvilio.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoCacheHelper {

    public interface VideoDownloadCallback {
        void onSuccess(File file);
        void onError(Exception e);
    }

    public static File getCacheDir(Context context) {
        // mkdirs' result is not checked; the folder is created on first use by any method here.
        File dir = new File(context.getExternalFilesDir(null), "video_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCachedFile(Context context, String lessonId) {
        if (lessonId == null) return null;
        // For example, lesson id "l42" maps to video_cache/l42.mp4.
        return new File(getCacheDir(context), lessonId + ".mp4");
    }

    public static File getCachedFileForUrl(Context context, String url) {
        if (url == null) return null;
        // Gives a 32-character hex name plus ".mp4", so the same URL always maps to the same file.
        return new File(getCacheDir(context), md5(url) + ".mp4");
    }

    public static boolean isCached(Context context, String lessonId) {
        File file = getCachedFile(context, lessonId);
        // A zero-length file is treated as not cached.
        return file != null && file.exists() && file.length() > 0;
    }

    public static boolean isCachedUrl(Context context, String url) {
        File file = getCachedFileForUrl(context, url);
        return file != null && file.exists() && file.length() > 0;
    }

    public static void downloadVideo(Context context, String lessonId, String videoUrl, VideoDownloadCallback callback) {
        if (videoUrl == null) {
            callback.onError(new IllegalArgumentException("Missing videoUrl"));
            return;
        }
        // Each call creates its own single-thread executor, so separate calls download in
        // parallel.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // A lesson id takes precedence over the URL, so re-downloading a lesson overwrites
                // the same file.
                File file = (lessonId != null) ? getCachedFile(context, lessonId)
                        : getCachedFileForUrl(context, videoUrl);
                if (file == null) {
                    throw new IllegalStateException("Cache file not available");
                }

                // The bytes go to a side file that takes the cache name only once complete, so a
                // download cut off partway is never taken as cached.
                File part = new File(file.getPath() + ".part");
                try (InputStream in = new URL(videoUrl).openStream();
                     FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    // The loop stops when read returns -1 at the end of the stream.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                }
                if (!part.renameTo(file)) {
                    throw new IOException("Cannot move the download to " + file);
                }
                // Both callbacks run on the executor thread, not the main thread, so UI work must
                // be posted back by the caller.
                callback.onSuccess(file);
            } catch (Exception e) {
                callback.onError(e);
            }
        });
        // The download still runs; the thread ends once it is done.
        executor.shutdown();
    }

    static String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] bytes = digest.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, so 16 digest bytes give 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, the decimal hashCode is used instead, which can be negative,
            // for example "-123".
            return String.valueOf(input.hashCode());
        }
    }

    private VideoCacheHelper() {}
}
