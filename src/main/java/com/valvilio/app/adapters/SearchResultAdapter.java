package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.models.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results from courses, lessons, tests and notices, each with its title, subtitle and type.
 * Tapping a row is passed to the listener.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    public interface OnResultClickListener {
        void onResultClick(SearchResult result);
    }

    private final List<SearchResult> items = new ArrayList<>();
    private final OnResultClickListener listener;

    public SearchResultAdapter(OnResultClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<SearchResult> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        SearchResult result = items.get(position);
        holder.title.setText(result.title != null ? result.title : "");
        // The subtitle is a teacher name, lesson kind, test category or notice text, and any of
        // these may be missing, so an empty one hides its line.
        bindOptional(holder.subtitle, result.subtitle);
        // The type is "Course", "Lesson", "Test" or "Notice" as set by the search.
        bindOptional(holder.type, result.type);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onResultClick(result);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Visibility is set both ways on every bind because holders are recycled.
     */
    private void bindOptional(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            view.setText("");
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView subtitle;
        TextView type;

        ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.search_title);
            subtitle = itemView.findViewById(R.id.search_subtitle);
            type = itemView.findViewById(R.id.search_type);
        }
    }
}
