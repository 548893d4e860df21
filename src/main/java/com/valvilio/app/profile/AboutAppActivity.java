/*
 * Only inflates activity_about_app and never calls setupToolbar, so everything shown comes from
 * the layout.
 */
package com.valvilio.app.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

/** Shows what the app is and its version. */
public class AboutAppActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
    }
}
