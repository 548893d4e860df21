/*
 * Runs the first-launch intro: OnboardingAdapter slides in a ViewPager2 with dot indicators, a
 * Next button that moves forward or finishes, and a Skip button. Both ways out go through
 * goToLogin, which records that onboarding was seen so SplashActivity's routing does not send the
 * user here again, then opens login.
 */
package com.valvilio.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valvilio.app.R;
import com.valvilio.app.adapters.OnboardingAdapter;
import com.valvilio.app.auth.LoginActivity;
import com.valvilio.app.utils.SessionManager;

public class OnboardingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        ViewPager2 pager = findViewById(R.id.onboarding_pager);
        OnboardingAdapter adapter = new OnboardingAdapter();
        pager.setAdapter(adapter);

        TabLayout dots = findViewById(R.id.onboarding_dots);
        if (dots != null) {
            // The mediator creates one tab per adapter page and keeps the selected dot in step
            // with swipes.
            new TabLayoutMediator(dots, pager, (tab, position) -> {
                // Dots are rendered by tab indicators; no text per tab.
            }).attach();
        }

        MaterialButton btnNext = findViewById(R.id.btn_next);
        MaterialButton btnSkip = findViewById(R.id.btn_skip);

        if (btnSkip != null) {
            btnSkip.setOnClickListener(v -> goToLogin());
        }
        if (btnNext != null) {
            btnNext.setOnClickListener(v -> {
                int current = pager.getCurrentItem();
                // With, say, 3 pages, Next on pages 0 and 1 scrolls smoothly to the next page,
                // while on page 2 (count minus 1) it leaves for login.
                if (current < adapter.getItemCount() - 1) {
                    pager.setCurrentItem(current + 1, true);
                } else {
                    goToLogin();
                }
            });
        }

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (btnNext != null) {
                    // The label tracks the selected page, so it reads get_started only on the last
                    // page, whether that page was reached by Next or by swiping.
                    btnNext.setText(position == adapter.getItemCount() - 1
                            ? getString(R.string.get_started)
                            : getString(R.string.next));
                }
            }
        });
    }

    private void goToLogin() {
        // The flag is stored before leaving, so both Skip and the final Next mark onboarding as
        // done; finish keeps Back from returning here.
        SessionManager.setOnboardingSeen(this, true);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
