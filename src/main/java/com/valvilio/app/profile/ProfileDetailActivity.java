/*
 * Shows the signed-in student's profile read-only in six text views. The values come from
 * ProfileViewModel.student. A missing name is shown as "Student" and any other missing field as
 * "-", so every view shows some text once the profile loads.
 */
package com.valvilio.app.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;

public class ProfileDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        setupToolbar(R.id.toolbar, getString(R.string.profile_detail_title), true);
        TextView name = findViewById(R.id.text_profile_name);
        TextView email = findViewById(R.id.text_profile_email);
        TextView phone = findViewById(R.id.text_profile_phone);
        TextView cls = findViewById(R.id.text_profile_class);
        TextView batch = findViewById(R.id.text_profile_batch);
        TextView parent = findViewById(R.id.text_profile_parent);
        String uid = FirebaseManager.auth().getUid();
        // With no signed-in user nothing is read and the views keep their layout text.
        if (uid != null) {
            new ViewModelProvider(this).get(ProfileViewModel.class).student(uid).observe(this, student -> {
                // student emits null when the read fails or no document exists. In that case the
                // defaults below are not applied and the layout text stays.
                if (student != null) {
                    if (name != null) {
                        name.setText(student.fullName != null ? student.fullName : "Student");
                    }
                    if (email != null) {
                        email.setText(student.email != null ? student.email : "-");
                    }
                    if (phone != null) {
                        phone.setText(student.phone != null ? student.phone : "-");
                    }
                    if (cls != null) {
                        cls.setText(student.className != null ? student.className : "-");
                    }
                    if (batch != null) {
                        batch.setText(student.batchId != null ? student.batchId : "-");
                    }
                    if (parent != null) {
                        parent.setText(student.parentPhone != null ? student.parentPhone : "-");
                    }
                }
            });
        }
    }
}
