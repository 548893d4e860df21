/*
 * Shows scheduled live classes as plain rows of title, teacher name and status, with no click
 * handling. submitList copies the given list, treats null as empty and redraws every row.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.models.LiveClass;

import java.util.ArrayList;
import java.util.List;

public class LiveScheduleAdapter extends RecyclerView.Adapter<LiveScheduleAdapter.LiveViewHolder> {

    private final List<LiveClass> items = new ArrayList<>();

    /**
     * Copying the list means later changes to the caller's list do not reach the rows until it is
     * submitted again.
     */
    public void submitList(List<LiveClass> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_schedule, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        LiveClass liveClass = items.get(position);
        holder.title.setText(liveClass.title);
        holder.meta.setText(liveClass.teacherName);
        // A class with no status shows "Upcoming".
        holder.status.setText(liveClass.status != null ? liveClass.status : "Upcoming");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's three views once, so each bind only sets text.
     */
    static class LiveViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView meta;
        TextView status;

        LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.live_title);
            meta = itemView.findViewById(R.id.live_meta);
            status = itemView.findViewById(R.id.live_status);
        }
    }
}
