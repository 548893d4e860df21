/*
 * Shows a course's lessons, each with a status badge, a progress bar and an access label. Each row
 * joins its lesson with two maps keyed by lesson id. The playback progress map yields a
 * percentage, and an entry in the completion map forces the lesson to count as complete. One
 * access flag for the whole course decides whether non-preview lessons show as locked. Each setter
 * copies its input and redraws all rows, so the list, the maps and the flag can be set in any
 * order.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonCompletion;
import com.valvilio.app.models.LessonProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

    public interface OnLessonClickListener {
        void onLessonClick(Lesson lesson);
    }

    private final List<Lesson> items = new ArrayList<>();
    /**
     * Keyed by lessonId. It is filled only through setProgressMap, which copies the caller's map
     * into it.
     */
    private final Map<String, LessonProgress> progressMap = new HashMap<>();
    /**
     * Keyed by lessonId. Any entry marks that lesson complete, whatever its playback progress.
     */
    private final Map<String, LessonCompletion> completionMap = new HashMap<>();
    private final OnLessonClickListener listener;
    /**
     * Starts as true, so every lesson reads "Unlocked" or "Preview" until the caller sets it to
     * false.
     */
    private boolean courseAccessGranted = true;

    /**
     * Without a listener, taps on rows do nothing.
     */
    public LessonAdapter() {
        this.listener = null;
    }

    public LessonAdapter(OnLessonClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Lesson> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all progress entries with a copy of the given map. Null clears them.
     */
    public void setProgressMap(Map<String, LessonProgress> progress) {
        progressMap.clear();
        if (progress != null) {
            progressMap.putAll(progress);
        }
        notifyDataSetChanged();
    }

    public void setCompletionMap(Map<String, LessonCompletion> completions) {
        completionMap.clear();
        if (completions != null) {
            completionMap.putAll(completions);
        }
        notifyDataSetChanged();
    }

    public void setCourseAccessGranted(boolean hasAccess) {
        courseAccessGranted = hasAccess;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lesson, parent, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        Lesson lesson = items.get(position);
        holder.title.setText(lesson.title);
        // A missing type or duration falls back, so a type of "Video" with no duration reads
        // "Video · -".
        holder.meta.setText((lesson.type != null ? lesson.type : "Lesson")
                + " · " + (lesson.duration != null ? lesson.duration : "-"));

        LessonProgress progress = progressMap.get(lesson.lessonId);
        int progressValue = 0;
        // The lesson's own flag is the fallback whenever there is no usable progress entry.
        boolean completed = lesson.completed;
        boolean started = false;
        // A duration of zero or less is skipped so the division never runs. The lesson then keeps
        // its own completed flag and shows 0%.
        if (progress != null && progress.durationMs > 0) {
            // The share of playback reached is truncated, so 54,000 of 60,000 ms gives 90 and
            // 59,900 of 100,000 ms gives 59.
            progressValue = (int) ((progress.lastPositionMs * 100.0) / progress.durationMs);
            // Here the progress entry replaces the lesson's own flag. The lesson counts as
            // complete when the entry is marked so or when it reaches 90% or more.
            completed = progress.completed || progressValue >= 90;
            started = progressValue > 0;
        }
        LessonCompletion completion = completionMap.get(lesson.lessonId);
        // A completion record overrides any progress, and Math.max lifts the bar to at least 100.
        if (completion != null) {
            completed = true;
            started = true;
            progressValue = Math.max(progressValue, 100);
        }

        String status;
        if (completed) {
            status = "Completed";
        } else if (started) {
            status = "In Progress";
        } else {
            status = "Not Started";
        }
        holder.badge.setText(status);
        // Completed rows get a green badge with white text, and all other rows get the neutral
        // badge colours.
        holder.badge.setBackgroundTintList(holder.itemView.getContext().getColorStateList(
                completed ? R.color.accent_green : R.color.badge_background));
        holder.badge.setTextColor(holder.itemView.getContext().getColor(
                completed ? R.color.white : R.color.badge_text));
        holder.progress.setProgress(progressValue);
        holder.progressText.setText(String.format(Locale.getDefault(), "%d%%", progressValue));

        // The access label is optional. When the inflated layout has no such view, findViewById
        // left it null and the row skips it.
        if (holder.access != null) {
            boolean isPreview = lesson.isFreePreview;
            // A free preview shows "Preview" even when the course is locked. Only non-preview
            // lessons without course access show "Locked".
            if (!courseAccessGranted && !isPreview) {
                holder.access.setText("Locked");
                holder.access.setTextColor(holder.itemView.getContext().getColor(R.color.accent_orange));
            } else if (isPreview) {
                holder.access.setText("Preview");
                holder.access.setTextColor(holder.itemView.getContext().getColor(R.color.primary));
            } else {
                holder.access.setText("Unlocked");
                holder.access.setTextColor(holder.itemView.getContext().getColor(R.color.accent_green));
            }
        }

        // The lambda captures this bind's lesson, so a recycled row reports the lesson it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLessonClick(lesson);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class LessonViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView meta;
        TextView badge;
        TextView access;
        ProgressBar progress;
        TextView progressText;

        LessonViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.lesson_title);
            meta = itemView.findViewById(R.id.lesson_meta);
            badge = itemView.findViewById(R.id.lesson_badge);
            access = itemView.findViewById(R.id.lesson_access);
            progress = itemView.findViewById(R.id.lesson_progress);
            progressText = itemView.findViewById(R.id.lesson_progress_text);
        }
    }
}
