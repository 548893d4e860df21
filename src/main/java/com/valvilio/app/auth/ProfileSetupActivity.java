/*
 * Builds a Student record from the signed-in Firebase user plus four typed fields and writes it to
 * the students collection under the user's UID, then opens MainActivity. Only the full name is
 * required; class, batch and parent phone may be saved as empty strings. Phone, email and photo
 * are copied from the auth account rather than typed.
 */
package com.valvilio.app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.SetOptions;
import com.valvilio.app.MainActivity;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Student;
import com.valvilio.app.utils.UiUtils;

public class ProfileSetupActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setup);

        setupToolbar(R.id.toolbar, getString(R.string.profile_setup_title), true);

        EditText fullName = findViewById(R.id.input_full_name);
        EditText className = findViewById(R.id.input_class_name);
        EditText batch = findViewById(R.id.input_batch);
        EditText parentPhone = findViewById(R.id.input_parent_phone);
        MaterialButton save = findViewById(R.id.btn_save_profile);

        save.setOnClickListener(v -> {
            FirebaseUser user = FirebaseManager.auth().getCurrentUser();
            // Without a signed-in user there is no UID to key the document, so the save is
            // refused.
            if (user == null) {
                UiUtils.toast(this, "Please login again");
                return;
            }

            String name = fullName.getText().toString().trim();
            if (name.isEmpty()) {
                UiUtils.toast(this, "Enter your name");
                return;
            }

            Student student = new Student();
            student.uid = user.getUid();
            student.fullName = name;
            student.className = className.getText().toString().trim();
            student.batchId = batch.getText().toString().trim();
            student.parentPhone = parentPhone.getText().toString().trim();
            student.phone = user.getPhoneNumber();
            student.email = user.getEmail();
            // getPhotoUrl returns a Uri that may be absent, so it is converted to a string only
            // when present.
            student.photoUrl = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null;
            student.profileCompleted = true;
            student.active = true;
            student.role = "student";
            student.createdAt = Timestamp.now();
            student.lastLoginAt = Timestamp.now();

            // SetOptions.merge keeps fields of an existing document that this object does not
            // write, while the values set here, timestamps included, replace their stored
            // counterparts on every save.
            FirebaseManager.firestore()
                    .collection("students")
                    .document(student.uid)
                    .set(student, SetOptions.merge())
                    .addOnSuccessListener(unused -> {
                        startActivity(new Intent(this, MainActivity.class));
                        // Finishing removes the setup screen so Back from MainActivity does not
                        // return to it.
                        finish();
                    })
                    .addOnFailureListener(e -> UiUtils.toast(this, "Failed to save profile"));
        });
    }
}
