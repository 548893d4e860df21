/*
 * Shows chapters in a RecyclerView list, each row with a title, a completed/total lessons count, a
 * status badge, a progress bar and a percent label. Chapters come from submitList and per-chapter
 * progress comes from setProgressMap, keyed by chapter id; either call rebinds every row. A
 * chapter with no progress entry is shown as zero of its own lesson count, at 0%. Row taps go to
 * the optional listener.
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
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.ChapterProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    public interface OnChapterClickListener {
        void onChapterClick(Chapter chapter);
    }

    private final List<Chapter> items = new ArrayList<>();
    /**
     * Progress keyed by chapterId. setProgressMap replaces the whole map at once.
     */
    private final Map<String, ChapterProgress> progressMap = new HashMap<>();
    /**
     * Null when the no-argument constructor is used; row taps then do nothing.
     */
    private final OnChapterClickListener listener;

    public ChapterAdapter() {
        this(null);
    }

    public ChapterAdapter(OnChapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into items, so later changes to the caller's list are not seen until the
     * next call. A null list empties the adapter.
     */
    public void submitList(List<Chapter> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the entries. A null map clears all progress, so every row falls back to its chapter's
     * lessonCount at 0%.
     */
    public void setProgressMap(Map<String, ChapterProgress> map) {
        progressMap.clear();
        if (map != null) {
            progressMap.putAll(map);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        Chapter chapter = items.get(position);
        holder.title.setText(chapter.title);

        ChapterProgress progress = progressMap.get(chapter.chapterId);
        int completed = progress == null ? 0 : progress.completedCount;
        // With no progress entry, the total falls back to the chapter's own lessonCount. For
        // example, a 12-lesson chapter with no entry shows "0/12 lessons".
        int total = progress == null ? chapter.lessonCount : progress.totalCount;
        int percent = progress == null ? 0 : progress.getPercent();

        holder.count.setText(String.format(Locale.getDefault(), "%d/%d lessons", completed, total));
        boolean locked = chapter.locked;
        // Default badge colours are set on every bind so that a recycled row which last showed
        // Locked or Completed does not keep those colours.
        int badgeBg = R.color.badge_background;
        int badgeText = R.color.badge_text;
        String badgeLabel;
        // Locked takes precedence over progress, so a locked chapter at 100% still shows Locked.
        // Otherwise 100 or more is Completed, 1 to 99 is In Progress and 0 is Not Started.
        if (locked) {
            badgeLabel = "Locked";
            badgeBg = R.color.accent_orange;
            badgeText = R.color.white;
        } else if (percent >= 100) {
            badgeLabel = "Completed";
            badgeBg = R.color.accent_green;
            badgeText = R.color.white;
        } else if (percent > 0) {
            badgeLabel = "In Progress";
        } else {
            badgeLabel = "Not Started";
        }
        holder.badge.setText(badgeLabel);
        holder.badge.setBackgroundTintList(
                holder.itemView.getContext().getColorStateList(badgeBg)
        );
        holder.badge.setTextColor(holder.itemView.getContext().getColor(badgeText));
        holder.progress.setProgress(percent);
        holder.progressText.setText(String.format(Locale.getDefault(), "%d%%", percent));

        // The lambda captures this row's chapter. The listener is checked for null at click time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChapterClick(chapter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChapterViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView count;
        TextView badge;
        ProgressBar progress;
        TextView progressText;

        ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.chapter_title);
            count = itemView.findViewById(R.id.chapter_count);
            badge = itemView.findViewById(R.id.chapter_badge);
            progress = itemView.findViewById(R.id.chapter_progress);
            progressText = itemView.findViewById(R.id.chapter_progress_text);
        }
    }
}
