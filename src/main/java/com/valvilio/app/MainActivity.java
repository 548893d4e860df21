/*
 * Hosts the main screens behind a bottom navigation bar and picks the starting tab from an
 * "openTab" intent extra. Every tab change, whether from a tap or from setSelectedItemId, goes
 * through one listener that builds a fresh fragment and swaps it into main_container, so the
 * first-launch routing below only has to select an item.
 */
package com.valvilio.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valvilio.app.fragments.CoursesFragment;
import com.valvilio.app.fragments.HomeFragment;
import com.valvilio.app.fragments.LiveFragment;
import com.valvilio.app.fragments.ProfileFragment;
import com.valvilio.app.fragments.TestsFragment;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView nav = findViewById(R.id.bottom_navigation);
        // Returning true makes the chosen item show as selected; because each selection creates a
        // new fragment instance, a tab's earlier state is not kept when the user comes back to it.
        nav.setOnItemSelectedListener(item -> {
            Fragment fragment;
            int itemId = item.getItemId();
            if (itemId == R.id.menu_home) {
                fragment = new HomeFragment();
            } else if (itemId == R.id.menu_courses) {
                fragment = new CoursesFragment();
            } else if (itemId == R.id.menu_live) {
                fragment = new LiveFragment();
            } else if (itemId == R.id.menu_tests) {
                fragment = new TestsFragment();
            } else {
                // Any id not matched above, including the profile item, opens the profile screen.
                fragment = new ProfileFragment();
            }

            // replace removes whatever fragment is in main_container before adding the new one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment)
                    .commit();
            return true;
        });

        // Only auto-route on first creation.
        if (savedInstanceState == null) {
            // A missing extra gives null, which matches no case because equalsIgnoreCase is called
            // on the literal, so it falls through to home; case is ignored, so "Tests" also opens
            // tests.
            String openTab = getIntent().getStringExtra("openTab");
            if ("courses".equalsIgnoreCase(openTab)) {
                nav.setSelectedItemId(R.id.menu_courses);
            } else if ("tests".equalsIgnoreCase(openTab)) {
                nav.setSelectedItemId(R.id.menu_tests);
            } else if ("profile".equalsIgnoreCase(openTab)) {
                nav.setSelectedItemId(R.id.menu_profile);
            } else if ("live".equalsIgnoreCase(openTab)) {
                nav.setSelectedItemId(R.id.menu_live);
            } else {
                nav.setSelectedItemId(R.id.menu_home);
            }
        }
    }
}
