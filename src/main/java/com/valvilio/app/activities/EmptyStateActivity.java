/*
 * Shows a static empty-state layout and adds nothing beyond the setup the base activity's onCreate
 * does.
 */
package com.valvilio.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valvilio.app.R;

public class EmptyStateActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_state);
    }
}
