/*
 * Lists upcoming live classes from LiveRepository in a vertical list and offers a button that
 * opens LiveNotifyActivity.
 */
package com.valvilio.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.adapters.LiveScheduleAdapter;
import com.valvilio.app.live.LiveNotifyActivity;
import com.valvilio.app.repositories.LiveRepository;

/**
 * Shows the schedule of upcoming live classes.
 */
public class LiveFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);

        RecyclerView schedule = view.findViewById(R.id.recycler_live_schedule);

        LiveScheduleAdapter scheduleAdapter = new LiveScheduleAdapter();

        schedule.setLayoutManager(new LinearLayoutManager(getContext()));
        schedule.setAdapter(scheduleAdapter);

        // A new repository is made for each view creation and feeds only this view's list.
        LiveRepository repository = new LiveRepository();
        // Observing with the view lifecycle stops updates when the view is destroyed. Each
        // emission replaces the whole list.
        repository.getUpcomingLiveClasses().observe(getViewLifecycleOwner(), scheduleAdapter::submitList);

        Button notifyButton = view.findViewById(R.id.btn_notify_launch);
        // The button is used without a null check, so the layout must contain it.
        notifyButton.setOnClickListener(v -> startActivity(new Intent(getContext(), LiveNotifyActivity.class)));

        return view;
    }
}
