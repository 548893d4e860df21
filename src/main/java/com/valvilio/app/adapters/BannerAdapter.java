/*
 * Feeds home-screen banners into a RecyclerView. submitList replaces the adapter's own list and
 * redraws every row, and each bind fills the texts, loads the image through Glide and hooks the
 * row's tap to the listener.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvilio.app.R;
import com.valvilio.app.models.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen banners: an image with a title and subtitle. Tapping a banner is passed to the
 * listener.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }

    /**
     * Owned by the adapter: submitList copies the caller's entries in, so later changes to the
     * caller's list only show after another submitList.
     */
    private final List<Banner> items = new ArrayList<>();
    /**
     * May be null, in which case taps on banners do nothing.
     */
    private final OnBannerClickListener listener;

    public BannerAdapter(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter; either way every row is redrawn, with no per-item change
     * tracking.
     */
    public void submitList(List<Banner> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        Banner banner = items.get(position);
        // Null texts show as blank rather than the layout's sample text.
        holder.title.setText(banner.title != null ? banner.title : "");
        holder.subtitle.setText(banner.subtitle != null ? banner.subtitle : "");
        // A non-empty thumbnail is preferred, so video banners show their still image. Otherwise
        // the media URL is loaded; a null URL leaves the placeholder.
        String imageUrl = banner.thumbnailUrl != null && !banner.thumbnailUrl.isEmpty()
                ? banner.thumbnailUrl
                : banner.mediaUrl;
        // Loading into the ImageView replaces any earlier request for it, so a recycled row never
        // ends up with another banner's image.
        Glide.with(holder.image.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_course)
                .into(holder.image);
        // Set on each bind because holders are recycled; the lambda captures this position's
        // banner, so the tap reports the banner last bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(banner);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks its views up once when created, so binds skip findViewById.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView subtitle;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.banner_image);
            title = itemView.findViewById(R.id.banner_title);
            subtitle = itemView.findViewById(R.id.banner_subtitle);
        }
    }
}
