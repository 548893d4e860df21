/*
 * Lists past search queries as plain strings and reports a tapped query to
 * OnRecentSearchClickListener. Rows keep the order of the submitted list, which submitList copies.
 * The adapter neither sorts nor removes duplicates, so a repeated query shows twice.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent search queries, newest first as submitted. Tapping a query passes its text to the
 * listener.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentViewHolder> {

    public interface OnRecentSearchClickListener {
        void onRecentSearchClick(String query);
    }

    private final List<String> items = new ArrayList<>();
    private final OnRecentSearchClickListener listener;

    public RecentSearchAdapter(OnRecentSearchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null clears all rows; otherwise the strings are copied in as given, including any null
     * entries.
     */
    public void submitList(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_search, parent, false);
        return new RecentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewHolder holder, int position) {
        String query = items.get(position);
        // A null query shows as an empty row, since TextView treats null text as empty.
        holder.query.setText(query);
        // A null entry is never passed on, because the listener uses the query's length.
        holder.itemView.setOnClickListener(v -> {
            // A tap on such a null row therefore does nothing and gives the user no feedback.
            if (listener != null && query != null) {
                listener.onRecentSearchClick(query);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RecentViewHolder extends RecyclerView.ViewHolder {

        TextView query;

        RecentViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout must contain text_recent_query; without it query is null and binding
            // throws.
            query = itemView.findViewById(R.id.text_recent_query);
        }
    }
}
