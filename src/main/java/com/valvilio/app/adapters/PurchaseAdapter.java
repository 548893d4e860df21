/*
 * Lists purchase records, with each row showing the course id, amount, status and creation date.
 * Any missing field gets a fixed fallback text. submitList copies the given list, treats null as
 * empty and redraws all rows.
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
import com.valvilio.app.models.Purchase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.PurchaseViewHolder> {

    private final List<Purchase> items = new ArrayList<>();

    public void submitList(List<Purchase> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
        Purchase item = items.get(position);
        // The raw course id stands in as the title, because no course name is looked up here. A
        // null id shows "Course".
        holder.title.setText(item.courseId != null ? item.courseId : "Course");
        // The amount is rounded to whole rupees with %.0f, so 249.0 shows "₹249". A null amount
        // shows "-".
        holder.amount.setText(item.amount != null ? String.format(Locale.getDefault(), "\u20B9%.0f", item.amount) : "-");
        // The status is shown exactly as stored, in its own case. Null reads "pending".
        holder.status.setText(item.status != null ? item.status : "pending");
        holder.date.setText(formatDate(item.createdAt));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null timestamp shows "-". Otherwise the date is formatted as day, short month name and
     * four-digit year in the device locale.
     */
    private String formatDate(Timestamp time) {
        if (time == null) return "-";
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(time.toDate());
    }

    static class PurchaseViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView amount;
        TextView status;
        TextView date;

        PurchaseViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.purchase_title);
            amount = itemView.findViewById(R.id.purchase_amount);
            status = itemView.findViewById(R.id.purchase_status);
            date = itemView.findViewById(R.id.purchase_date);
        }
    }
}
