/*
 * Shows the my-test-results screen by setting its layout and a titled toolbar; no results are
 * loaded or bound here.
 */
package com.valvilio.app.tests;

import android.os.Bundle;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

public class MyTestResultsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_test_results);
        setupToolbar(R.id.toolbar, getString(R.string.my_test_results_title), true);
    }
}
