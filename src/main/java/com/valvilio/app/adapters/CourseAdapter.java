/*
 * Shows courses in a RecyclerView list, binding each row with title, teacher, lesson count, a
 * badge, pricing, a thumbnail loaded with Glide and optional progress. The caller chooses the row
 * layout. bindPricing and bindProgress null-check their views because findViewById returns null
 * for ids the layout lacks. Progress percentages come first from setProgressMap, keyed by course
 * id, and then from the course itself; submitList and setProgressMap each rebind every row. A row
 * tap calls the listener with the course, and so does the Resume button on partly completed
 * courses.
 */
package com.valvilio.app.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.models.Course;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

    public interface OnCourseClickListener {
        void onCourseClick(Course course);
    }

    private final List<Course> items = new ArrayList<>();
    private final OnCourseClickListener listener;
    /**
     * The layout inflated for every row; the one-argument constructor uses item_course.
     */
    private final int layoutRes;
    /**
     * Percent per courseId. An entry here overrides the course's own progressPercent.
     */
    private final Map<String, Integer> progressMap = new HashMap<>();

    public CourseAdapter(OnCourseClickListener listener, int layoutRes) {
        this.listener = listener;
        this.layoutRes = layoutRes;
    }

    public CourseAdapter(OnCourseClickListener listener) {
        this(listener, R.layout.item_course);
    }

    public void submitList(List<Course> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setProgressMap(Map<String, Integer> map) {
        progressMap.clear();
        if (map != null) {
            progressMap.putAll(map);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        Course course = items.get(position);
        holder.title.setText(course.title);
        holder.teacher.setText(course.teacherName);
        holder.lessons.setText(course.lessonCount + " lessons");
        // Badge order: an explicit course badge wins. Otherwise a premium course with a non-empty
        // demo video URL shows Demo. Otherwise the premium flag picks Premium or Free.
        if (course.badge != null) {
            holder.badge.setText(course.badge);
        } else if (course.demoVideoUrl != null && !course.demoVideoUrl.isEmpty() && course.premium) {
            holder.badge.setText("Demo");
        } else {
            holder.badge.setText(course.premium ? "Premium" : "Free");
        }
        bindPricing(holder, course);

        // The placeholder drawable is shown while the thumbnail loads.
        Glide.with(holder.image.getContext())
                .load(course.thumbnailUrl)
                .placeholder(R.drawable.placeholder_course)
                .into(holder.image);

        bindProgress(holder, course);

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCourseClick(course);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any of these views is null when the chosen layout lacks its id; the bind helpers check for
     * that.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView teacher;
        TextView lessons;
        TextView badge;
        TextView price;
        TextView validity;
        TextView originalPrice;
        TextView discount;
        View discountContainer;
        View progressContainer;
        ProgressBar progressBar;
        TextView progressText;
        MaterialButton resumeButton;

        CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.course_image);
            title = itemView.findViewById(R.id.course_title);
            teacher = itemView.findViewById(R.id.course_teacher);
            lessons = itemView.findViewById(R.id.course_lessons);
            badge = itemView.findViewById(R.id.course_badge);
            price = itemView.findViewById(R.id.course_price);
            validity = itemView.findViewById(R.id.course_validity);
            originalPrice = itemView.findViewById(R.id.course_original_price);
            discount = itemView.findViewById(R.id.course_discount);
            discountContainer = itemView.findViewById(R.id.course_discount_container);
            progressContainer = itemView.findViewById(R.id.course_progress_container);
            progressBar = itemView.findViewById(R.id.course_progress_bar);
            progressText = itemView.findViewById(R.id.course_progress_text);
            resumeButton = itemView.findViewById(R.id.course_resume_button);
        }
    }

    /**
     * Picks a percent, then sets the container, bar, label and button. The value -1 stands for no
     * progress. It remains only when the course has neither a map entry nor a progressPercent, and
     * it hides both the container and the button.
     */
    private void bindProgress(CourseViewHolder holder, Course course) {
        int percent = -1;
        if (course != null && course.courseId != null && progressMap.containsKey(course.courseId)) {
            percent = progressMap.get(course.courseId);
        } else if (course != null && course.progressPercent != null) {
            percent = course.progressPercent;
        }

        if (percent < 0) {
            if (holder.progressContainer != null) {
                holder.progressContainer.setVisibility(View.GONE);
            }
            if (holder.resumeButton != null) {
                holder.resumeButton.setVisibility(View.GONE);
            }
            return;
        }

        if (holder.progressContainer != null) {
            holder.progressContainer.setVisibility(View.VISIBLE);
        }
        if (holder.progressBar != null) {
            // Only the bar value is clamped to 0..100; for example, 130 sets the bar to 100, while
            // the label below prints the number as given.
            holder.progressBar.setProgress(Math.max(0, Math.min(100, percent)));
        }
        if (holder.progressText != null) {
            holder.progressText.setText(String.format(Locale.getDefault(), "%d%%", percent));
        }
        if (holder.resumeButton != null) {
            // A percent from 1 to 99 shows an enabled Resume button that opens the course. A
            // percent of 100 or more shows a disabled Completed button. A percent of 0 shows the
            // container but hides the button.
            if (percent > 0 && percent < 100) {
                holder.resumeButton.setVisibility(View.VISIBLE);
                holder.resumeButton.setEnabled(true);
                holder.resumeButton.setText("Resume");
                holder.resumeButton.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCourseClick(course);
                    }
                });
            } else if (percent >= 100) {
                holder.resumeButton.setVisibility(View.VISIBLE);
                holder.resumeButton.setEnabled(false);
                holder.resumeButton.setText("Completed");
            } else {
                holder.resumeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the price, validity and discount strip. It returns early when the layout has no price
     * view, and it blanks the price when the course is null.
     */
    private void bindPricing(CourseViewHolder holder, Course course) {
        if (holder.price == null) {
            return;
        }
        if (course == null) {
            holder.price.setText("");
            return;
        }

        // A course is free when isFree is true or the course is not premium, so a non-premium
        // course shows Free even when isFree is false. Validity and the discount strip are then
        // hidden.
        boolean isFree = (course.isFree != null && course.isFree) || !course.premium;
        if (isFree) {
            holder.price.setText("Free");
            if (holder.validity != null) {
                holder.validity.setVisibility(View.GONE);
            }
            if (holder.discountContainer != null) {
                holder.discountContainer.setVisibility(View.GONE);
            }
            return;
        }

        // A missing price counts as 0, and the checks below treat 0 as absent.
        double discounted = course.discountedPrice != null ? course.discountedPrice : 0.0;
        double original = course.originalPrice != null ? course.originalPrice : 0.0;

        // A positive discounted price wins, then a positive original price, else the word Premium.
        // Amounts print after a currency sign with no decimals, so 499.0 shows as 499.
        if (discounted > 0) {
            holder.price.setText(String.format(Locale.getDefault(), "\u20B9%.0f", discounted));
        } else if (original > 0) {
            holder.price.setText(String.format(Locale.getDefault(), "\u20B9%.0f", original));
        } else {
            holder.price.setText("Premium");
        }

        if (holder.validity != null) {
            // A non-empty access duration text is preferred. Otherwise a positive validityDays
            // gives "Validity: N days", so 365 gives "Validity: 365 days". Otherwise the view is
            // hidden.
            if (course.accessDurationText != null && !course.accessDurationText.isEmpty()) {
                holder.validity.setText(course.accessDurationText);
                holder.validity.setVisibility(View.VISIBLE);
            } else if (course.validityDays != null && course.validityDays > 0) {
                holder.validity.setText("Validity: " + course.validityDays + " days");
                holder.validity.setVisibility(View.VISIBLE);
            } else {
                holder.validity.setVisibility(View.GONE);
            }
        }

        if (holder.discountContainer != null && holder.originalPrice != null && holder.discount != null) {
            // The strip shows only when both prices are positive and the discounted price is
            // lower.
            if (original > 0 && discounted > 0 && discounted < original) {
                holder.discountContainer.setVisibility(View.VISIBLE);
                holder.originalPrice.setText(String.format(Locale.getDefault(), "\u20B9%.0f", original));
                // The OR keeps the view's existing paint flags and adds strike-through.
                holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                // A supplied discountPercent wins. Otherwise it is derived: an original of 1000
                // and a discounted price of 750 give 100 - 75 = 25, shown as "25% OFF".
                long percent = course.discountPercent != null
                        ? course.discountPercent
                        : Math.round(100.0 - (discounted / original) * 100.0);
                holder.discount.setText(String.format(Locale.getDefault(), "%d%% OFF", percent));
            } else {
                holder.discountContainer.setVisibility(View.GONE);
            }
        }
    }
}
