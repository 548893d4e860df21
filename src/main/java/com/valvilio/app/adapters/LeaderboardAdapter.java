/*
 * Shows results as a ranked leaderboard in which the rank comes from each row's position, not from
 * any stored rank, so callers must supply results already sorted best first. submitList replaces
 * everything and redraws all rows. addItems appends a further page, and the appended rows continue
 * numbering from the last rank.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.models.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {

    private final List<Result> items = new ArrayList<>();

    public void submitList(List<Result> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows and notifies only the inserted range, so rows already on screen keep their
     * state. For example, 20 rows plus 10 new ones notifies positions 20 to 29. Null or empty
     * input does nothing.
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
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leaderboard, parent, false);
        return new LeaderboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {
        Result result = items.get(position);
        // Position 0 becomes rank #1. The ranks are right only while the list order is the ranking
        // order.
        int rankValue = position + 1;
        holder.rank.setText("#" + rankValue);
        // A missing name falls back to the rank, so the third row reads "Student 3".
        String name = result.studentName != null ? result.studentName : ("Student " + rankValue);
        holder.name.setText(name);
        holder.score.setText(result.marks + " / " + result.totalMarks);
        double percentage = result.percentage;
        // A stored percentage of zero or less is recomputed from the marks when the total is
        // positive, so 45 of 60 gives 75.0%. With a total of zero, the stored value is shown
        // unchanged.
        if (percentage <= 0 && result.totalMarks > 0) {
            percentage = (result.marks * 100.0) / result.totalMarks;
        }
        holder.percent.setText(String.format(Locale.getDefault(), "%.1f%%", percentage));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        TextView rank;
        TextView name;
        TextView score;
        TextView percent;

        LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.leaderboard_rank);
            name = itemView.findViewById(R.id.leaderboard_name);
            score = itemView.findViewById(R.id.leaderboard_score);
            percent = itemView.findViewById(R.id.leaderboard_percentage);
        }
    }
}
