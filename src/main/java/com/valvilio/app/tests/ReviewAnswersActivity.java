/*
 * Shows the review-answers screen by setting its layout and a titled toolbar; no answers are
 * loaded or bound here.
 */
package com.valvilio.app.tests;

import android.os.Bundle;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

public class ReviewAnswersActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_answers);
        setupToolbar(R.id.toolbar, getString(R.string.review_answers_title), true);
    }
}
