/*
 * Gives the notification screens LiveData for a user's notification list and for a single
 * notification, and forwards mark-read requests. All of it is delegated to one
 * NotificationsRepository, created with the ViewModel and kept for its lifetime.
 */
package com.valvilio.app.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.models.NotificationItem;
import com.valvilio.app.repositories.NotificationsRepository;

import java.util.List;

public class NotificationsViewModel extends ViewModel {
    private final NotificationsRepository repository = new NotificationsRepository();

    /**
     * Each call returns whatever the repository builds for that uid; nothing is cached here.
     */
    public LiveData<List<NotificationItem>> notifications(String uid) {
        return repository.getNotificationsRealtime(uid);
    }

    public LiveData<NotificationItem> notification(String notificationId) {
        return repository.getNotification(notificationId);
    }

    public void markRead(String notificationId) {
        repository.markRead(notificationId);
    }
}
