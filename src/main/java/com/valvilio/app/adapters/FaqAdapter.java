/*
 * Binds a list of FaqItem objects to item_faq rows, one row per item with its question and answer
 * both shown. submitList replaces the whole list and rebinds every row, and rows have no click
 * handling.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.models.FaqItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Frequently asked questions, each shown with its answer. Rows are kept in the order submitted.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    private final List<FaqItem> items = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the rows until it is submitted again; null empties the list.
     */
    public void submitList(List<FaqItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // No per-item diff is computed, so every visible row is rebound even if only one FAQ
        // changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FaqItem item = items.get(position);
        // Null texts show as blank rather than the layout's sample text.
        holder.question.setText(item.question != null ? item.question : "");
        holder.answer.setText(item.answer != null ? item.answer : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FaqViewHolder extends RecyclerView.ViewHolder {

        TextView question;
        TextView answer;

        FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.faq_question);
            answer = itemView.findViewById(R.id.faq_answer);
        }
    }
}
