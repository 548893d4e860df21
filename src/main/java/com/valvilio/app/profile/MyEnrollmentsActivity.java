/*
 * Lists the signed-in user's enrollments, newest first, and attaches course details to them.
 * loadEnrollments queries enrollments by the "uid" field sorted by createdAt, gives the list to
 * the adapter, and passes it to loadCourseMap. loadCourseMap reads the distinct courses in groups
 * and hands a growing courseId-to-Course map to the adapter. Tapping an enrollment opens
 * EnrollmentDetailActivity with its enrollmentId.
 */
package com.valvilio.app.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.Query;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.EnrollmentAdapter;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEnrollmentsActivity extends BaseActivity {
    private EnrollmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_enrollments);
        setupToolbar(R.id.toolbar, "My Enrollments", true);
        RecyclerView recyclerView = findViewById(R.id.recycler_enrollments);
        this.adapter = new EnrollmentAdapter(enrollment -> {
            if (enrollment != null && enrollment.enrollmentId != null) {
                Intent intent = new Intent(this, EnrollmentDetailActivity.class);
                intent.putExtra("enrollmentId", enrollment.enrollmentId);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        loadEnrollments();
    }

    private void loadEnrollments() {
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            // An equality filter on one field combined with ordering on another needs a matching
            // Firestore composite index for the query to succeed.
            FirebaseManager.firestore().collection("enrollments").whereEqualTo("uid", uid).orderBy("createdAt", Query.Direction.DESCENDING).get().addOnSuccessListener(query -> {
                List<Enrollment> list = query.toObjects(Enrollment.class);
                this.adapter.submitList(list);
                loadCourseMap(list);
            }).addOnFailureListener(e -> this.adapter.submitList(new ArrayList<>()));
        }
    }

    /**
     * A null or empty list reads nothing, so the adapter gets no course map.
     */
    private void loadCourseMap(List<Enrollment> enrollments) {
        if (enrollments != null && !enrollments.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (Enrollment e : enrollments) {
                // Each course id is queried once.
                if (!(e == null || e.courseId == null || ids.contains(e.courseId))) {
                    ids.add(e.courseId);
                }
            }
            // One map is shared by all batch reads, and the adapter gets the same instance after
            // each batch, so it fills in as batches arrive in any order.
            Map<String, Course> map = new HashMap<>();
            // whereIn accepts at most 10 values, so the ids are read ten at a time
            for (int i = 0; i < ids.size(); i += 10) {
                // With 23 distinct ids the loop reads ids 0–9, 10–19 and 20–22, and Math.min caps
                // the last subList. Courses are matched on their "courseId" field, not on the
                // document id.
                FirebaseManager.firestore().collection("courses").whereIn("courseId", ids.subList(i, Math.min(i + 10, ids.size()))).get().addOnSuccessListener(query -> {
                    // Each read adds its courses to the one map. A failed course read leaves its
                    // courses out of it.
                    List<Course> list = query.toObjects(Course.class);
                    for (Course c : list) {
                        if (!(c == null || c.courseId == null)) {
                            map.put(c.courseId, c);
                        }
                    }
                    this.adapter.setCourseMap(map);
                });
            }
        }
    }
}
