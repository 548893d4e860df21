/*
 * Shows a RecyclerView list of lessons to resume, each row with the lesson title, a
 * type-and-duration line, a progress bar with a percent label, and a continue button. submitList
 * replaces the items and rebinds every row. Only the button, not the whole row, passes the row's
 * item to the listener.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.models.ContinueLearningItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContinueLearningAdapter extends RecyclerView.Adapter<ContinueLearningAdapter.ContinueViewHolder> {

    public interface OnContinueClickListener {
        void onContinueClick(ContinueLearningItem item);
    }

    /**
     * Holds a copy of the last submitted list. A null submission leaves it empty.
     */
    private final List<ContinueLearningItem> items = new ArrayList<>();
    private final OnContinueClickListener listener;

    public ContinueLearningAdapter(OnContinueClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<ContinueLearningItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContinueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_continue_learning, parent, false);
        return new ContinueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContinueViewHolder holder, int position) {
        ContinueLearningItem item = items.get(position);

        // Both texts are cleared when the lesson is missing, so a recycled row does not keep the
        // previous lesson's text.
        if (item.lesson != null) {
            holder.title.setText(item.lesson.title);
            // Type and duration are joined by a separator character with a space on each side.
            holder.meta.setText(item.lesson.type + " \u00b7 " + item.lesson.duration);
        } else {
            holder.title.setText("");
            holder.meta.setText("");
        }
        int percent = 0;
        // The percent is the playback position over the duration, truncated: 90000 ms of 360000 ms
        // gives 25. The positive-duration check keeps a missing or zero duration at 0%.
        // Multiplying by 100.0 makes the division floating point, so it avoids integer division.
        if (item.progress != null && item.progress.durationMs > 0) {
            percent = (int) ((item.progress.lastPositionMs * 100.0) / item.progress.durationMs);
        }
        holder.progress.setProgress(percent);
        holder.progressText.setText(String.format(Locale.getDefault(), "%d%%", percent));

        // The listener may be null and is checked when the button is clicked.
        holder.button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContinueClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ContinueViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView meta;
        ProgressBar progress;
        TextView progressText;
        MaterialButton button;

        ContinueViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.continue_title);
            meta = itemView.findViewById(R.id.continue_meta);
            progress = itemView.findViewById(R.id.continue_progress);
            progressText = itemView.findViewById(R.id.continue_progress_text);
            button = itemView.findViewById(R.id.btn_continue);
        }
    }
}
