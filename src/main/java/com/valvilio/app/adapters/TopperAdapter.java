/*
 * Shows Topper entries in a RecyclerView, one row per topper with photo, name, rank, score and
 * exam name. submitList replaces the adapter's own copy of the list and redraws all rows.
 * onCreateViewHolder inflates the chosen layout, and onBindViewHolder fills the holder's views,
 * loading the photo with Glide. Rows are display-only and have no click handling.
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
import com.valvilio.app.models.Topper;

import java.util.ArrayList;
import java.util.List;

public class TopperAdapter extends RecyclerView.Adapter<TopperAdapter.TopperViewHolder> {
    private final List<Topper> items = new ArrayList<>();
    /**
     * The no-argument constructor uses item_topper; any other layout needs all five topper_ ids,
     * since binding uses every view without null checks.
     */
    private final int layoutRes;

    public TopperAdapter() {
        this.layoutRes = R.layout.item_topper;
    }

    public TopperAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Null clears the list; every row is redrawn.
     */
    public void submitList(List<Topper> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new TopperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopperViewHolder holder, int position) {
        Topper topper = items.get(position);
        holder.name.setText(topper.name);
        // Rank and score are joined to fixed text as they are, so rank 3 reads "#3"; a null exam
        // name shows "Exam".
        holder.rank.setText("#" + topper.rank);
        holder.score.setText(topper.score + " marks");
        holder.exam.setText(topper.examName != null ? topper.examName : "Exam");
        // Loading into the same ImageView replaces the request left by the row's previous topper,
        // and the profile placeholder shows until the photo arrives.
        Glide.with(holder.image.getContext())
                .load(topper.photoUrl)
                .placeholder(R.drawable.placeholder_profile)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TopperViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView rank;
        TextView score;
        TextView exam;

        TopperViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.topper_image);
            name = itemView.findViewById(R.id.topper_name);
            rank = itemView.findViewById(R.id.topper_rank);
            score = itemView.findViewById(R.id.topper_score);
            exam = itemView.findViewById(R.id.topper_exam);
        }
    }
}
