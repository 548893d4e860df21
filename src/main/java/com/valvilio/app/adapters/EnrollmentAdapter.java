/*
 * Shows one row per enrollment and joins each one to its course through a map keyed by course id,
 * so a row can show the course title and thumbnail next to the enrollment's own status, expiry and
 * amount paid. The list and the map are set separately, and each setter redraws every row, so
 * either can arrive first. Until the map is set, or when it has no entry for a course, the row
 * shows "Course" and the placeholder image. A tap passes the row's enrollment to the optional
 * listener.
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
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter for displaying enrolled courses with all metadata.
 */
public class EnrollmentAdapter extends RecyclerView.Adapter<EnrollmentAdapter.EnrollmentViewHolder> {

    public interface OnEnrollmentClickListener {
        void onEnrollmentClick(Enrollment enrollment);
    }

    /**
     * Belongs to the adapter. submitList replaces its contents as a whole, and each bind reads a
     * row from it by position.
     */
    private final List<Enrollment> items = new ArrayList<>();
    private final OnEnrollmentClickListener listener;
    /**
     * Kept as given, not copied, so changes the caller later makes to this map appear at the next
     * bind. Null means no course details have arrived yet.
     */
    private Map<String, Course> courseMap;

    public EnrollmentAdapter(OnEnrollmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries, so the caller's list can change afterwards without affecting the rows.
     * Null empties the list. Every row is redrawn because no diff is computed.
     */
    public void submitList(List<Enrollment> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setCourseMap(Map<String, Course> map) {
        this.courseMap = map;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EnrollmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_enrollment, parent, false);
        return new EnrollmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnrollmentViewHolder holder, int position) {
        Enrollment enrollment = items.get(position);
        
        // Get course details
        Course course = (courseMap != null) ? courseMap.get(enrollment.courseId) : null;
        
        // Bind data
        holder.title.setText(course != null && course.title != null ? course.title : "Course");
        holder.status.setText(getStatusText(enrollment));
        holder.validity.setText(getValidityText(enrollment));
        holder.amount.setText(getAmountText(enrollment));
        
        // Load course thumbnail
        if (course != null && course.thumbnailUrl != null) {
            // Glide loads the image in the background and shows the placeholder until it arrives.
            // The request is tied to this view, so a later load for a recycled row replaces it.
            Glide.with(holder.image.getContext())
                    .load(course.thumbnailUrl)
                    .placeholder(R.drawable.placeholder_course)
                    .into(holder.image);
        } else {
            // Set explicitly because holders are recycled, and a reused view would otherwise keep
            // the previous row's thumbnail. A load still pending for the previous row is cleared
            // first, so it cannot replace the placeholder later.
            Glide.with(holder.image.getContext()).clear(holder.image);
            holder.image.setImageResource(R.drawable.placeholder_course);
        }
        
        // Handle click
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures this bind's enrollment, so a recycled row reports the item it
            // now shows. With no listener, a tap does nothing.
            if (listener != null) {
                listener.onEnrollmentClick(enrollment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
    private String getStatusText(Enrollment enrollment) {
        // Only the first character is capitalised, so "expired" becomes "Expired". A missing or
        // empty status reads as "Active".
        if (enrollment == null || enrollment.status == null || enrollment.status.isEmpty()) return "Active";
        return enrollment.status.substring(0, 1).toUpperCase() + enrollment.status.substring(1);
    }
    
    private String getValidityText(Enrollment enrollment) {
        if (enrollment == null || enrollment.expiryDate == null) return "Validity: -";
        // Formats the date as day, short month name and four-digit year in the device locale. A
        // missing expiry shows "Validity: -".
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return "Valid till " + sdf.format(enrollment.expiryDate.toDate());
    }
    
    private String getAmountText(Enrollment enrollment) {
        if (enrollment == null || enrollment.pricePaid == null) return "Amount: -";
        // %.0f rounds away the fraction, so 1299.0 prints "Paid ₹1299" and 499.5 prints "Paid
        // ₹500". A null price prints "Amount: -".
        return String.format(Locale.getDefault(), "Paid \u20B9%.0f", enrollment.pricePaid);
    }

    /**
     * Looks up each of the row's views once, when the holder is created, so each bind only sets
     * content.
     */
    static class EnrollmentViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, status, validity, amount;

        EnrollmentViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.enroll_image);
            title = itemView.findViewById(R.id.enroll_title);
            status = itemView.findViewById(R.id.enroll_status);
            validity = itemView.findViewById(R.id.enroll_validity);
            amount = itemView.findViewById(R.id.enroll_amount);
        }
    }
}
