package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.models.Bookmark;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The student's bookmarks: the bookmarked item's id, its type and the date it was saved. Rows are
 * not clickable.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    private final List<Bookmark> items = new ArrayList<>();

    public void submitList(List<Bookmark> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position) {
        Bookmark bookmark = items.get(position);
        // A bookmark holds no title, so the raw itemId is shown, falling back to "Bookmark".
        holder.title.setText(bookmark.itemId != null ? bookmark.itemId : "Bookmark");
        // Reads like "course • 05 Mar 2024"; the date part is left out when createdAt is missing.
        String type = bookmark.itemType != null ? bookmark.itemType : "Item";
        String date = formatDate(bookmark.createdAt);
        holder.type.setText(date.isEmpty() ? type : type + " \u2022 " + date);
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
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(time.toDate());
    }

    static class BookmarkViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView type;

        BookmarkViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bookmark_title);
            type = itemView.findViewById(R.id.bookmark_type);
        }
    }
}
