/*
 * Shows a fixed screen telling the user an app update is required, under a toolbar titled from the
 * update_required string.
 */
package com.valvilio.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valvilio.app.R;

public class UpdateRequiredActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_required);
        setupToolbar(R.id.toolbar, getString(R.string.update_required), true);
    }
}
