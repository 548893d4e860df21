/*
 * Shows NotificationItem rows and hands taps back to the screen through
 * OnNotificationClickListener. submitList swaps in a new list and rebinds all rows, and
 * onBindViewHolder fills the title, message and formatted time. Each row's click handler captures
 * that row's own item. The adapter never changes the read flag itself, so a tapped row stays bold
 * until the caller submits an updated list.
 */
package com.valvilio.app.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.models.NotificationItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The student's notifications with title, message and time. Unread ones have a bold title.
 * Tapping a row is passed to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public interface OnNotificationClickListener {
        void onNotificationClick(NotificationItem item);
    }

    private final List<NotificationItem> items = new ArrayList<>();
    private final OnNotificationClickListener listener;

    public NotificationAdapter(OnNotificationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies data into items; null clears the list, giving an empty screen rather than an error.
     */
    public void submitList(List<NotificationItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationItem item = items.get(position);
        // A missing title falls back to the word Notification, so the top line of a row is never
        // blank.
        holder.title.setText(item.title != null ? item.title : "Notification");
        holder.message.setText(item.message != null ? item.message : "");
        holder.time.setText(formatDate(item.createdAt));
        // Set on every bind because holders are recycled: bold while unread, normal once read.
        holder.title.setTypeface(null, item.read ? Typeface.NORMAL : Typeface.BOLD);
        // The listener is set anew on every bind, so a recycled holder reports the item it now
        // shows, not the one it held before; a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNotificationClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the day and time, e.g. "05 Mar 2024, 10:30 AM". A missing timestamp gives an empty
     * string.
     */
    private String formatDate(Timestamp time) {
        if (time == null) {
            return "";
        }
        // The pattern hh with a gives 12-hour time, so 14:05 shows as 02:05 PM under an English
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        return sdf.format(time.toDate());
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView message;
        TextView time;

        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notification_title);
            message = itemView.findViewById(R.id.notification_message);
            time = itemView.findViewById(R.id.notification_time);
        }
    }
}
