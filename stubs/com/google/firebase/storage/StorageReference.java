// Stand-in for com.google.firebase.storage.StorageReference, written for this project (Firebase is not served here).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.StandInTasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A path in the storage folder (see FirebaseStorage); the root has the empty path. */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** The reference at a relative path; empty segments are dropped, ".." is refused. */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Invalid storage path: '" + pathString + "'");
            }
            if (joined.length() > 0) joined.append('/');
            joined.append(segment);
        }
        return new StorageReference(joined.toString());
    }

    /** Copies the file that a content: or file: Uri names to this path. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        StandInTasks.complete(task.source, () -> {
            if (path.isEmpty()) throw new FirebaseException("Cannot upload to the root of the bucket.");
            File target = FirebaseStorage.fileFor(path);
            File folder = target.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) throw new FirebaseException("Cannot create " + folder);
            try (InputStream in = open(uri)) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return new UploadTask.TaskSnapshot();
        });
        return task;
    }

    /** The stored file's file: Uri; the Task fails if nothing was uploaded to this path. */
    public Task<Uri> getDownloadUrl() {
        return StandInTasks.run(() -> {
            File file = path.isEmpty() ? null : FirebaseStorage.fileFor(path);
            if (file == null || !file.isFile()) throw new FirebaseException("Object does not exist at location.");
            return Uri.fromFile(file);
        });
    }

    private static InputStream open(Uri uri) throws FileNotFoundException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = FirebaseStorage.context().getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("Cannot open " + uri);
        return in;
    }
}
