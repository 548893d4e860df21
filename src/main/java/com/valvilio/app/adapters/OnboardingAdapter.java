package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;

/**
 * The fixed onboarding pages shown in a ViewPager2. Each page has an image, a title and a
 * description; the texts are kept here rather than in string resources.
 */
public class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder> {

    // Titles and descriptions are matched by index, so both arrays must keep the same length.
    private static final String[] TITLES = {
            "Learn with video courses",
            "Practise with tests",
            "Track your results"
    };

    private static final String[] DESCRIPTIONS = {
            "Watch lessons from expert teachers, read notes and learn at your own pace.",
            "Attempt mock tests and practice sets to prepare for your exams.",
            "See your scores, ranks and progress after every test."
    };

    @NonNull
    @Override
    public OnboardingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_onboarding_page, parent, false);
        // ViewPager2 throws unless each page fills it, and the layout's root wraps its height.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
        return new OnboardingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnboardingViewHolder holder, int position) {
        holder.image.setImageResource(R.drawable.placeholder_course);
        holder.title.setText(TITLES[position]);
        holder.subtitle.setText(DESCRIPTIONS[position]);
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    static class OnboardingViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView subtitle;

        OnboardingViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.onboarding_image);
            title = itemView.findViewById(R.id.onboarding_title);
            subtitle = itemView.findViewById(R.id.onboarding_subtitle);
        }
    }
}
