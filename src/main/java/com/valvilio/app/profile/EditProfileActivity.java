/*
 * Loads the signed-in student's profile into four text fields and writes the edited values back
 * when the save button is tapped. The load goes through ProfileViewModel.student, which fills the
 * fields once its read finishes. Saving builds a new Student from the trimmed field text, sets
 * profileCompleted and active to true and role to "student", then sends it to
 * ProfileViewModel.updateStudent. A successful save shows a toast and closes the screen. A failed
 * save only shows a toast.
 */
package com.valvilio.app.profile;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Student;
import com.valvilio.app.utils.UiUtils;

public class EditProfileActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setupToolbar(R.id.toolbar, getString(R.string.edit_profile_title), true);
        EditText nameInput = findViewById(R.id.input_name);
        EditText classInput = findViewById(R.id.input_class);
        EditText batchInput = findViewById(R.id.input_batch);
        EditText parentInput = findViewById(R.id.input_parent_phone);
        // With no signed-in user, uid is null: the fields are never filled and taps on save do
        // nothing.
        String uid = FirebaseManager.auth().getUid();
        ProfileViewModel vm = new ViewModelProvider(this).get(ProfileViewModel.class);
        if (uid != null) {
            vm.student(uid).observe(this, student -> {
                // A null student means the read failed or no document exists, so the fields keep
                // their layout text.
                if (student != null) {
                    if (nameInput != null) {
                        nameInput.setText(student.fullName);
                    }
                    if (classInput != null) {
                        classInput.setText(student.className);
                    }
                    if (batchInput != null) {
                        batchInput.setText(student.batchId);
                    }
                    if (parentInput != null) {
                        parentInput.setText(student.parentPhone);
                    }
                }
            });
        }
        findViewById(R.id.btn_save_profile).setOnClickListener(v -> {
            if (uid != null) {
                // The object is built from scratch, so it carries only the fields set below plus
                // whatever defaults Student itself gives.
                Student student = new Student();
                student.uid = uid;
                student.fullName = nameInput.getText().toString().trim();
                student.className = classInput.getText().toString().trim();
                student.batchId = batchInput.getText().toString().trim();
                student.parentPhone = parentInput.getText().toString().trim();
                student.profileCompleted = true;
                student.active = true;
                student.role = "student";
                // Each tap asks for a new LiveData, which emits the saved student on success or
                // null on failure.
                vm.updateStudent(student).observe(this, result -> {
                    if (result != null) {
                        UiUtils.toast(this, "Profile updated");
                        finish();
                        return;
                    }
                    UiUtils.toast(this, "Update failed");
                });
            }
        });
    }
}
