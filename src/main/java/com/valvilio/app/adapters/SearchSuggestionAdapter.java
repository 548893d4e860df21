/*
 * Shows SearchSuggestion rows by title only and forwards the tapped suggestion object to
 * OnSuggestionClickListener. submitList copies the list and rebinds everything. onBindViewHolder
 * captures each row's own suggestion in its click handler, so the listener receives every field,
 * not just the shown title.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.models.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested searches shown by title. Tapping one passes the whole suggestion to the listener,
 * which decides from its type what to open.
 */
public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.SuggestionViewHolder> {

    public interface OnSuggestionClickListener {
        void onSuggestionClick(SearchSuggestion suggestion);
    }

    private final List<SearchSuggestion> items = new ArrayList<>();
    private final OnSuggestionClickListener listener;

    public SearchSuggestionAdapter(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies into items, so the caller may reuse or clear its own list afterwards; null leaves no
     * rows.
     */
    public void submitList(List<SearchSuggestion> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_suggestion, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        SearchSuggestion suggestion = items.get(position);
        // A null title shows an empty row that can still be tapped.
        holder.title.setText(suggestion.title != null ? suggestion.title : "");
        // Replaced on each bind because holders are recycled; without this a reused row would pass
        // on the suggestion it showed before. A null listener turns taps off.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSuggestionClick(suggestion);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_suggestion_title);
        }
    }
}
