/*
 * Shows downloadable files in a RecyclerView list, each row with the title, file type and a status
 * line. Two inputs drive the rows: submitList supplies the items and setCachedUrls supplies the
 * set of file URLs held in cache. Each call replaces its own data and rebinds all rows. A row
 * whose fileUrl is in the set shows Cached ahead of any download date, and row taps pass the item
 * to the listener.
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
import com.valvilio.app.models.DownloadItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    public interface OnDownloadClickListener {
        void onDownloadClick(DownloadItem item);
    }

    private final List<DownloadItem> items = new ArrayList<>();
    /**
     * URLs marked as cached, matched against each item's fileUrl during binding.
     */
    private final HashSet<String> cachedUrls = new HashSet<>();
    private final OnDownloadClickListener listener;

    public DownloadAdapter(OnDownloadClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<DownloadItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the given URLs. A null set clears it, so no row shows Cached.
     */
    public void setCachedUrls(Set<String> urls) {
        cachedUrls.clear();
        if (urls != null) {
            cachedUrls.addAll(urls);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        DownloadItem item = items.get(position);
        holder.title.setText(item.title);
        // A null file type shows as File.
        holder.type.setText(item.fileType != null ? item.fileType : "File");
        // Status order: Cached when the URL is in the set, else the downloadedAt date, else "Tap
        // to download".
        if (cachedUrls.contains(item.fileUrl)) {
            holder.date.setText("Cached");
        } else if (item.downloadedAt != null) {
            holder.date.setText(formatDate(item.downloadedAt));
        } else {
            holder.date.setText("Tap to download");
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DownloadViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView type;
        TextView date;

        DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.download_title);
            type = itemView.findViewById(R.id.download_type);
            date = itemView.findViewById(R.id.download_date);
        }
    }

    /**
     * Returns an empty string for a null timestamp. Otherwise it gives a two-digit day, a short
     * month name in the default locale and a four-digit year.
     */
    private String formatDate(Timestamp time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(time.toDate());
    }
}
