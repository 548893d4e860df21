/*
 * Shows a completion certificate with the signed-in student's name, a lesson's title and today's
 * date, then lets the user share it or save it to the gallery. Both actions draw the on-screen
 * certificate card into a PNG bitmap, so the image shows whatever the card displays at the moment
 * of the tap. The name and title arrive later from observed view models and fill their text views
 * whenever data comes in; until then the layout's own text is shown.
 */
package com.valvilio.app.courses;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.profile.ProfileViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LessonCertificateActivity extends BaseActivity {

    /**
     * The card view that both shareCertificate and saveToGallery draw; both return early if the
     * layout has no view with this id.
     */
    private View certificateCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_certificate);
        setupToolbar(R.id.toolbar, "Certificate", true);

        String lessonId = getIntent().getStringExtra("lessonId");
        TextView name = findViewById(R.id.text_cert_name);
        TextView lesson = findViewById(R.id.text_cert_lesson);
        TextView date = findViewById(R.id.text_cert_date);
        certificateCard = findViewById(R.id.card_certificate);

        // Uses the device's default locale, so the month abbreviation follows the user's language;
        // the date is fixed when the screen is created.
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
        if (date != null) date.setText(today);

        // With no signed-in user the profile is never observed and the name keeps the layout's
        // text.
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
            profileViewModel.student(uid).observe(this, student -> {
                // An emission with a null student or null fullName leaves the current name in
                // place instead of clearing it.
                if (student != null && student.fullName != null && name != null) {
                    name.setText(student.fullName);
                }
            });
        }

        // Without a lessonId extra the title is never loaded and keeps the layout's text.
        if (lessonId != null) {
            CoursesViewModel coursesViewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            coursesViewModel.lesson(lessonId).observe(this, l -> {
                if (l != null && lesson != null) {
                    lesson.setText(l.title != null ? l.title : "Lesson");
                }
            });
        }

        findViewById(R.id.btn_share_certificate).setOnClickListener(v -> shareCertificate());
        findViewById(R.id.btn_download_certificate).setOnClickListener(v -> saveToGallery());
    }

    private void shareCertificate() {
        if (certificateCard == null) return;
        // The card must already be laid out with a non-zero size, because Bitmap.createBitmap
        // rejects zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(certificateCard.getWidth(), certificateCard.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        certificateCard.draw(canvas);
        try {
            // A millisecond timestamp in the name gives each share its own file in the
            // app-specific external files directory.
            File file = new File(getExternalFilesDir(null), "certificate_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            // The authority passed here must match a FileProvider declared with the package name
            // plus ".provider", or getUriForFile throws and the catch shows the failure toast.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the app picked in the chooser read the content URI without needing storage
            // permission.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Certificate"));
        } catch (Exception e) {
            Toast.makeText(this, "Share failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveToGallery() {
        if (certificateCard == null) return;
        Bitmap bitmap = Bitmap.createBitmap(certificateCard.getWidth(), certificateCard.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        certificateCard.draw(canvas);
        try {
            String fileName = "certificate_" + System.currentTimeMillis() + ".png";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // RELATIVE_PATH places the image in a Certificates folder under Pictures; MediaStore
            // honours this column from Android 10 on.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Certificates");
            // insert returns null when the MediaStore row cannot be created, which is reported
            // without writing anything.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Try-with-resources closes the stream before the success toast, so the image is fully
            // written by the time it is reported.
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            Toast.makeText(this, "Saved to Gallery", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
        }
    }
}
