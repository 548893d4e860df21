/*
 * Builds the profile tab. It inflates the profile layout, fills a header with the signed-in
 * student's name and class, and turns each menu row into a button that opens its own screen. The
 * header is filled only when a user id is present, from LiveData given by ProfileViewModel and
 * tied to the view's lifecycle. The logout row signs out through AuthRepository, opens the login
 * screen and closes the hosting activity, in that order.
 */
package com.valvilio.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.analytics.AnalyticsDashboardActivity;
import com.valvilio.app.auth.LoginActivity;
import com.valvilio.app.courses.BookmarksActivity;
import com.valvilio.app.doubts.MyDoubtsActivity;
import com.valvilio.app.downloads.DownloadsActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.notifications.NotificationCenterActivity;
import com.valvilio.app.notifications.NotificationSettingsActivity;
import com.valvilio.app.payments.PurchasesActivity;
import com.valvilio.app.profile.AboutAppActivity;
import com.valvilio.app.profile.EditProfileActivity;
import com.valvilio.app.profile.FaqActivity;
import com.valvilio.app.profile.MyCoursesActivity;
import com.valvilio.app.profile.MyEnrollmentsActivity;
import com.valvilio.app.profile.MyResultsActivity;
import com.valvilio.app.profile.PrivacyPolicyActivity;
import com.valvilio.app.profile.ProfileDetailActivity;
import com.valvilio.app.profile.ProfileViewModel;
import com.valvilio.app.profile.SupportActivity;
import com.valvilio.app.repositories.AuthRepository;
import com.valvilio.app.settings.AppSettingsActivity;

public class ProfileFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        TextView name = view.findViewById(R.id.text_profile_name);
        TextView classInfo = view.findViewById(R.id.text_profile_class);

        // With no user id the observer is never registered, so the name and class views keep
        // whatever text the layout gives them.
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            // Scoped to this fragment, so repeated lookups return the same ProfileViewModel while
            // the fragment lives.
            ProfileViewModel viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
            // Observing with the view lifecycle owner stops updates once this view is destroyed,
            // so the captured TextViews are not touched after that. A null student leaves the
            // header as it is.
            viewModel.student(uid).observe(getViewLifecycleOwner(), student -> {
                if (student == null) {
                    return;
                }
                if (name != null && student.fullName != null) {
                    name.setText(student.fullName);
                }
                if (classInfo != null) {
                    // Joins class and batch with a middle dot. className "10" and batchId "B2"
                    // give "10 · B2". A null className with batchId "B2" gives " · B2", which
                    // trim() turns into "· B2". Both null give an empty line.
                    String info = (student.className == null ? "" : student.className)
                            + (student.batchId == null ? "" : " · " + student.batchId);
                    classInfo.setText(info.trim());
                }
            });
        }

        // None of the menu lookups are null-checked, so every one of these ids must exist in
        // fragment_profile, or setOnClickListener throws a NullPointerException.
        view.findViewById(R.id.menu_profile).setOnClickListener(v ->
                startActivity(new Intent(getContext(), ProfileDetailActivity.class)));
        view.findViewById(R.id.menu_edit_profile).setOnClickListener(v ->
                startActivity(new Intent(getContext(), EditProfileActivity.class)));
        view.findViewById(R.id.menu_my_courses).setOnClickListener(v ->
                startActivity(new Intent(getContext(), MyCoursesActivity.class)));
        view.findViewById(R.id.menu_my_enrollments).setOnClickListener(v ->
                startActivity(new Intent(getContext(), MyEnrollmentsActivity.class)));
        view.findViewById(R.id.menu_my_results).setOnClickListener(v ->
                startActivity(new Intent(getContext(), MyResultsActivity.class)));
        view.findViewById(R.id.menu_my_purchases).setOnClickListener(v ->
                startActivity(new Intent(getContext(), PurchasesActivity.class)));
        view.findViewById(R.id.menu_analytics).setOnClickListener(v ->
                startActivity(new Intent(getContext(), AnalyticsDashboardActivity.class)));
        view.findViewById(R.id.menu_downloads).setOnClickListener(v ->
                startActivity(new Intent(getContext(), DownloadsActivity.class)));
        view.findViewById(R.id.menu_notifications).setOnClickListener(v ->
                startActivity(new Intent(getContext(), NotificationCenterActivity.class)));
        view.findViewById(R.id.menu_support).setOnClickListener(v ->
                startActivity(new Intent(getContext(), SupportActivity.class)));
        view.findViewById(R.id.menu_faq).setOnClickListener(v ->
                startActivity(new Intent(getContext(), FaqActivity.class)));
        view.findViewById(R.id.menu_about).setOnClickListener(v ->
                startActivity(new Intent(getContext(), AboutAppActivity.class)));
        view.findViewById(R.id.menu_privacy).setOnClickListener(v ->
                startActivity(new Intent(getContext(), PrivacyPolicyActivity.class)));
        view.findViewById(R.id.menu_app_settings).setOnClickListener(v ->
                startActivity(new Intent(getContext(), AppSettingsActivity.class)));
        view.findViewById(R.id.menu_my_doubts).setOnClickListener(v ->
                startActivity(new Intent(getContext(), MyDoubtsActivity.class)));
        view.findViewById(R.id.menu_bookmarks).setOnClickListener(v ->
                startActivity(new Intent(getContext(), BookmarksActivity.class)));
        view.findViewById(R.id.menu_notification_settings).setOnClickListener(v ->
                startActivity(new Intent(getContext(), NotificationSettingsActivity.class)));

        view.findViewById(R.id.menu_logout).setOnClickListener(v -> {
            new AuthRepository().signOut();
            startActivity(new Intent(getContext(), LoginActivity.class));
            // Finishing the host activity removes it from the task, so Back from the login screen
            // does not return to this profile. requireActivity() throws if the fragment is no
            // longer attached.
            requireActivity().finish();
        });

        return view;
    }
}
