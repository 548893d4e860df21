/*
 * Shows one notification, loaded by the id in the "notificationId" extra, and lets the user follow
 * its redirect to a test, result or banner screen. The activity closes at once when that extra is
 * missing. Otherwise it observes the ViewModel and rebinds the views and the open button on every
 * emission, so the click handler uses the latest item. handleRedirect picks the target activity
 * from the item's redirectType and passes redirectId under a key that depends on the type.
 */
package com.valvilio.app.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.home.BannerDetailActivity;
import com.valvilio.app.models.NotificationItem;
import com.valvilio.app.tests.ResultDetailActivity;
import com.valvilio.app.tests.TestInstructionsActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NotificationDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        setupToolbar(R.id.toolbar, "Notification", true);

        String id = getIntent().getStringExtra("notificationId");
        if (id == null) {
            finish();
            return;
        }

        TextView title = findViewById(R.id.text_notification_title);
        TextView msg = findViewById(R.id.text_notification_message);
        TextView time = findViewById(R.id.text_notification_time);
        MaterialButton btnOpen = findViewById(R.id.btn_notification_open);

        NotificationsViewModel vm = new ViewModelProvider(this).get(NotificationsViewModel.class);
        // Null emissions leave the views as they are. Each view is null-checked, so a layout that
        // lacks one of them still binds the rest.
        vm.notification(id).observe(this, item -> {
            if (item == null) return;
            if (title != null) title.setText(item.title != null ? item.title : "Notification");
            if (msg != null) msg.setText(item.message != null ? item.message : "");
            if (time != null && item.createdAt != null) {
                // The pattern gives the day, a short month name and 12-hour time with an AM/PM
                // marker, with no year, in the device locale. When createdAt is null the time view
                // keeps its layout text.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault());
                time.setText(sdf.format(item.createdAt.toDate()));
            }
            if (btnOpen != null) {
                // The button is enabled only when both redirectType and redirectId are set, but
                // the listener is attached either way.
                boolean hasAction = item.redirectType != null && item.redirectId != null;
                btnOpen.setEnabled(hasAction);
                btnOpen.setOnClickListener(v -> handleRedirect(item));
            }
        });
    }

    /**
     * redirectType is matched ignoring case, so "Test" and "TEST" both open the test instructions.
     * Any other type, or a null one, does nothing. redirectId is passed as it is and may be null.
     */
    private void handleRedirect(NotificationItem item) {
        if (item == null || item.redirectType == null) return;
        if ("test".equalsIgnoreCase(item.redirectType)) {
            Intent i = new Intent(this, TestInstructionsActivity.class);
            i.putExtra("testId", item.redirectId);
            startActivity(i);
        } else if ("result".equalsIgnoreCase(item.redirectType)) {
            Intent i = new Intent(this, ResultDetailActivity.class);
            i.putExtra("resultId", item.redirectId);
            startActivity(i);
        } else if ("banner".equalsIgnoreCase(item.redirectType)) {
            Intent i = new Intent(this, BannerDetailActivity.class);
            i.putExtra("bannerId", item.redirectId);
            startActivity(i);
        }
    }
}
