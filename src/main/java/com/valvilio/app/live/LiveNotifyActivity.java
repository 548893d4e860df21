/*
 * Screen where the current user signs up for live class news. Tapping the submit button builds a
 * subscriber holding the user's id and the current time, writes it to the liveLaunchSubscribers
 * Firestore collection, and then shows a short toast for success or failure.
 */
package com.valvilio.app.live;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.LiveLaunchSubscriber;
import com.valvilio.app.utils.UiUtils;

public class LiveNotifyActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_notify);
    setupToolbar(R.id.toolbar, getString(R.string.live_notify_title), true);

    MaterialButton notify = findViewById(R.id.btn_notify_submit);
    notify.setOnClickListener(v -> {
      LiveLaunchSubscriber subscriber = new LiveLaunchSubscriber();
      subscriber.studentId = FirebaseManager.auth().getUid();
      subscriber.createdAt = Timestamp.now();
      // add() lets Firestore pick the document id, so each tap stores another document, and
      // subscriberId is left unset.
      FirebaseManager.firestore().collection("liveLaunchSubscribers").add(subscriber)
      .addOnSuccessListener(doc -> UiUtils.toast(this, "Subscribed"))
      .addOnFailureListener(e -> UiUtils.toast(this, "Failed to subscribe"));
    });
  }
}
