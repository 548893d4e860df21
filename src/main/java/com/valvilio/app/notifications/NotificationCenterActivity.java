/*
 * Shows the signed-in user's notifications in a vertical list fed by LiveData from
 * NotificationsViewModel. A tap marks that notification read and then opens its detail screen by
 * id. The tap handler and the observer both get the same activity-scoped ViewModel from
 * ViewModelProvider.
 */
package com.valvilio.app.notifications;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.NotificationAdapter;
import com.valvilio.app.firebase.FirebaseManager;

public class NotificationCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        setupToolbar(R.id.toolbar, getString(R.string.notifications_title), true);

        RecyclerView list = findViewById(R.id.recycler_notifications);
        // A null item is ignored. markRead is requested before the detail screen starts, so the
        // request goes out even if the user leaves the detail screen at once.
        NotificationAdapter adapter = new NotificationAdapter(item -> {
            if (item == null) return;
            NotificationsViewModel vm = new ViewModelProvider(this).get(NotificationsViewModel.class);
            vm.markRead(item.notificationId);

            Intent i = new Intent(this, NotificationDetailActivity.class);
            i.putExtra("notificationId", item.notificationId);
            startActivity(i);
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // With no signed-in user no observer is attached, so the list stays empty.
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            NotificationsViewModel vm = new ViewModelProvider(this).get(NotificationsViewModel.class);
            vm.notifications(uid).observe(this, adapter::submitList);
        }
    }
}
