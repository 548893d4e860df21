/*
 * Displays a list of Test items in a RecyclerView, one inflated row per test, and hands a tapped
 * test back through OnTestClickListener. Callers replace the whole list with submitList, which
 * copies the entries into the adapter's own list and redraws every row. onCreateViewHolder
 * inflates the configured layout, the holder looks up its views once, and onBindViewHolder fills
 * them from the test at that position. Binding skips the access label and action button when the
 * layout lacks them.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.models.Test;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestViewHolder> {
    public interface OnTestClickListener {
        void onTestClick(Test test);
    }

    /**
     * Adapter-owned list that submitList clears and refills, so later changes to the caller's list
     * do not show until it is submitted again.
     */
    private final List<Test> items = new ArrayList<>();
    private final OnTestClickListener listener;
    /**
     * Row layout inflated for each item; it must contain the test_title, test_meta and test_badge
     * ids, because binding uses those views without null checks.
     */
    private final int layoutRes;

    public TestAdapter(OnTestClickListener listener) {
        this(listener, R.layout.item_test);
    }

    public TestAdapter(OnTestClickListener listener, int layoutRes) {
        this.listener = listener;
        this.layoutRes = layoutRes;
    }

    /**
     * Null is treated as an empty list; notifyDataSetChanged rebinds every row with no per-item
     * diffing.
     */
    public void submitList(List<Test> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder holder, int position) {
        Test test = items.get(position);
        holder.title.setText(test.title);
        // With durationMinutes 60 and totalMarks 100 this reads "60 mins · 100 marks".
        holder.meta.setText(test.durationMinutes + " mins · " + test.totalMarks + " marks");
        // The badge is the upper-cased first letter of the difficulty, so "easy" gives "E"; a null
        // or empty difficulty gives "T".
        String badgeText = (test.difficulty != null && !test.difficulty.isEmpty()) ? test.difficulty : "Test";
        holder.badge.setText(badgeText.length() > 0 ? badgeText.substring(0, 1).toUpperCase() : "T");
        if (holder.access != null) {
            // Free is checked first, so a test that is both free and enrolment-only is labelled
            // Free.
            if (test.isFree) holder.access.setText("Free");
            else if (test.requiresEnrollment) holder.access.setText("Premium");
            else holder.access.setText("Test");
        }
        if (holder.actionButton != null) {
            // Only a test that needs enrolment and is not free shows Unlock; the rest show
            // Practice or Start.
            if (test.requiresEnrollment && !test.isFree) {
                holder.actionButton.setText("Unlock");
            } else {
                holder.actionButton.setText(test.practice ? "Practice" : "Start");
            }
        }
        // The click is on the whole row and captures this bind's test; rebinding replaces it, so a
        // recycled row reports its current test.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onTestClick(test);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TestViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView meta;
        TextView badge;
        TextView access;
        MaterialButton actionButton;

        TestViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.test_title);
            meta = itemView.findViewById(R.id.test_meta);
            badge = itemView.findViewById(R.id.test_badge);
            access = itemView.findViewById(R.id.test_access);
            actionButton = itemView.findViewById(R.id.btn_test_action);
        }
    }
}
