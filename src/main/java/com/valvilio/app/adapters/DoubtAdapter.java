/*
 * Shows doubts in a RecyclerView list, each row with the title, status and creation date.
 * submitList copies the given list and rebinds every row; a null list empties it. Row taps pass
 * the doubt to the listener. The listener is null with the no-argument constructor, and taps are
 * then ignored.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.models.Doubt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DoubtAdapter extends RecyclerView.Adapter<DoubtAdapter.DoubtViewHolder> {

    public interface OnDoubtClickListener {
        void onDoubtClick(Doubt doubt);
    }

    private final List<Doubt> items = new ArrayList<>();
    private final OnDoubtClickListener listener;

    public DoubtAdapter() {
        this(null);
    }

    public DoubtAdapter(OnDoubtClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Doubt> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DoubtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_doubt, parent, false);
        return new DoubtViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DoubtViewHolder holder, int position) {
        Doubt doubt = items.get(position);
        holder.title.setText(doubt.title);
        // A null status shows as Pending.
        holder.status.setText(doubt.status != null ? doubt.status : "Pending");
        // A missing createdAt yields an empty string, which also clears any date left in a
        // recycled row.
        holder.date.setText(formatDate(doubt.createdAt));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDoubtClick(doubt);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A missing timestamp gives an empty string. Month names follow the default locale.
     */
    private String formatDate(Timestamp time) {
        if (time == null) {
            return "";
        }
        // The pattern is a two-digit day, a short month name and a four-digit year. A new
        // formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(time.toDate());
    }

    /**
     * Holds the three text views, looked up once for each inflated row.
     */
    static class DoubtViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView status;
        TextView date;

        DoubtViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.doubt_title);
            status = itemView.findViewById(R.id.doubt_status);
            date = itemView.findViewById(R.id.doubt_date);
        }
    }
}
