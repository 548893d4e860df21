package com.valvilio.app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Light-weight base class for the app's fragments. */
public abstract class BaseFragment extends Fragment {

    /**
     * A null target is ignored. Hidden views use GONE, so they take no layout space.
     */
    protected void toggleView(View target, boolean visible) {
        if (target == null) return;
        target.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
