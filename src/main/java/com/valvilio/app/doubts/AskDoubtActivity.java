/*
 * Lets a signed-in student write a doubt, optionally attach one picked image, and send it through
 * DoubtsViewModel. The image picker callback and the submit listener share selectedImage. On
 * submit, the doubt is built with status "pending" and the current time, and the submit button is
 * turned off. If an image is attached, it is uploaded to Firebase Storage first and its download
 * URL is stored on the doubt. If either storage step fails, the doubt is still sent, just without
 * an image.
 */
package com.valvilio.app.doubts;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Doubt;
import com.valvilio.app.utils.UiUtils;

public class AskDoubtActivity extends BaseActivity {
    /**
     * Registered during onCreate because an activity must register result launchers before it
     * reaches the started state.
     */
    private ActivityResultLauncher<String> imagePicker;
    private Uri selectedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_doubt);
        setupToolbar(R.id.toolbar, getString(R.string.ask_doubt_title), true);

        EditText subject = findViewById(R.id.input_subject);
        EditText chapter = findViewById(R.id.input_chapter);
        EditText title = findViewById(R.id.input_title);
        EditText description = findViewById(R.id.input_description);
        MaterialButton attach = findViewById(R.id.btn_attach_image);
        MaterialButton submit = findViewById(R.id.btn_submit_doubt);

        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // GetContent hands back null when the user backs out, so cancelling a later pick also
            // clears an image attached earlier.
            selectedImage = uri;
            if (uri != null) {
                UiUtils.toast(this, "Image attached");
            }
        });

        // The MIME filter limits the picker to images of any subtype.
        attach.setOnClickListener(v -> imagePicker.launch("image/*"));

        submit.setOnClickListener(v -> {
            String studentId = FirebaseManager.auth().getUid();
            // A null uid means no user is signed in, so nothing is built or sent.
            if (studentId == null) {
                UiUtils.toast(this, "Please login");
                return;
            }
            String t = title.getText().toString().trim();
            // Title is the only required field; subject, chapter and description may go through as
            // empty strings.
            if (t.isEmpty()) {
                UiUtils.toast(this, "Enter doubt title");
                return;
            }

            Doubt doubt = new Doubt();
            doubt.studentId = studentId;
            doubt.subject = subject.getText().toString().trim();
            doubt.chapter = chapter.getText().toString().trim();
            doubt.title = t;
            doubt.description = description.getText().toString().trim();
            doubt.status = "pending";
            doubt.createdAt = Timestamp.now();

            // One doubt per tap: the button stays off until this one fails.
            submit.setEnabled(false);
            if (selectedImage != null) {
                uploadImageAndSubmit(doubt, selectedImage);
            } else {
                submitDoubt(doubt);
            }
        });
    }

    private void uploadImageAndSubmit(Doubt doubt, Uri uri) {
        // Each upload gets a fresh name under the student's folder, for example
        // "doubts/abc/1234.jpg" for student abc at millisecond 1234. The extension is always .jpg,
        // whatever the picked file's type.
        String path = "doubts/" + doubt.studentId + "/" + System.currentTimeMillis() + ".jpg";
        FirebaseManager.storage().getReference().child(path)
                .putFile(uri)
                .addOnSuccessListener(task -> FirebaseManager.storage().getReference().child(path)
                        .getDownloadUrl()
                        .addOnSuccessListener(download -> {
                            // imageUrl is set only when both the upload and the URL lookup
                            // succeed.
                            doubt.imageUrl = download.toString();
                            submitDoubt(doubt);
                        })
                        .addOnFailureListener(e -> {
                            // The lookup failed after a successful upload, yet the doubt is sent
                            // without the link.
                            UiUtils.toast(this, "Image upload failed");
                            submitDoubt(doubt);
                        }))
                .addOnFailureListener(e -> {
                    // Upload failure also falls back to sending the doubt with no image.
                    UiUtils.toast(this, "Image upload failed");
                    submitDoubt(doubt);
                });
    }

    /**
     * Each call adds a new observer on this activity. The first non-null result closes the screen;
     * a failure turns the submit button on again.
     */
    private void submitDoubt(Doubt doubt) {
        // ViewModelProvider(this) returns the same DoubtsViewModel instance on each call within
        // this activity.
        DoubtsViewModel vm = new ViewModelProvider(this).get(DoubtsViewModel.class);
        vm.submit(doubt).observe(this, result -> {
            if (result != null) {
                UiUtils.toast(this, "Doubt submitted");
                finish();
            } else {
                UiUtils.toast(this, "Failed to submit");
                // The button is looked up again by id because the submit variable from onCreate is
                // out of scope here.
                findViewById(R.id.btn_submit_doubt).setEnabled(true);
            }
        });
    }
}
