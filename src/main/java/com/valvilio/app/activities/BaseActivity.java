package com.valvilio.app.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.valvilio.app.R;

/** Base class for the app's screens: the shared toolbar of include_toolbar / view_toolbar. */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Puts {@code title} into the toolbar found under {@code toolbarId} and shows its back arrow,
     * which finishes the screen, when {@code showBack} is true. A layout without that toolbar is
     * left as it is.
     */
    protected void setupToolbar(@IdRes int toolbarId, String title, boolean showBack) {
        View toolbar = findViewById(toolbarId);
        if (toolbar == null) return;
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) titleView.setText(title);
        View back = toolbar.findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(v -> finish());
        }
    }
}
