/*
 * Lists a student's test results, with each row showing the test id, marks, stored rank,
 * percentage, publish date and a pass badge. Unlike on the leaderboard, the rank comes from the
 * result itself, so the list order does not change it. submitList replaces all rows, addItems
 * appends a page and notifies only the new range, and taps go to the optional listener.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.models.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    private final List<Result> items = new ArrayList<>();

    public interface OnResultClickListener {
        void onResultClick(Result result);
    }

    /**
     * Null when the adapter is built with the no-argument constructor, in which case taps are
     * ignored.
     */
    private final OnResultClickListener listener;

    public ResultAdapter() {
        this.listener = null;
    }

    public ResultAdapter(OnResultClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Result> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty page does nothing. Otherwise, 15 existing rows plus 5 new ones notifies
     * positions 15 to 19.
     */
    public void addItems(List<Result> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        Result result = items.get(position);
        // The title shows the raw test id after "Exam ", because no test name is looked up.
        holder.title.setText("Exam " + result.testId);
        holder.marks.setText(result.marks + "/" + result.totalMarks);
        // Shows the result's stored rank, not its position in the list.
        holder.rank.setText("#" + result.rank);
        double percentage = result.percentage;
        // A stored percentage of zero or less is recomputed from the marks when the total is
        // positive, so 18 of 25 gives 72.0%.
        if (percentage <= 0 && result.totalMarks > 0) {
            percentage = (result.marks * 100.0) / result.totalMarks;
        }
        holder.percentage.setText(String.format(Locale.getDefault(), "%.1f%%", percentage));
        holder.date.setText(formatDate(result.publishedAt));
        bindBadge(holder, result.passed);
        
        // The lambda captures this bind's result, so a recycled row reports the result it now
        // shows.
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
     * Both outcomes use white text. Only the label and background tint change: green "Passed" or
     * orange "Needs Work".
     */
    private void bindBadge(ResultViewHolder holder, boolean passed) {
        int bgColorRes = passed ? R.color.accent_green : R.color.accent_orange;
        int textColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.white);
        holder.badge.setText(passed ? "Passed" : "Needs Work");
        holder.badge.setBackgroundTintList(
                ContextCompat.getColorStateList(holder.itemView.getContext(), bgColorRes));
        holder.badge.setTextColor(textColor);
    }

    /**
     * A null timestamp reads "Date not available". Otherwise the date is formatted as day, short
     * month name and four-digit year in the device locale.
     */
    private String formatDate(Timestamp timestamp) {
        if (timestamp == null) {
            return "Date not available";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(timestamp.toDate());
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView marks;
        TextView rank;
        TextView percentage;
        TextView date;
        TextView badge;

        ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.result_title);
            marks = itemView.findViewById(R.id.result_marks);
            rank = itemView.findViewById(R.id.result_rank);
            percentage = itemView.findViewById(R.id.result_percentage);
            date = itemView.findViewById(R.id.result_date);
            badge = itemView.findViewById(R.id.result_badge);
        }
    }
}
