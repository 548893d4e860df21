/*
 * Bottom sheet shown for locked course content, in two variants: never enrolled or access expired.
 * newInstance stores the course id and expired flag as fragment arguments. onCreateView reads them
 * back to pick the texts and the payment screen the unlock button opens, and it forwards the
 * course id to that screen.
 */
package com.valvilio.app.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.payments.PaymentSummaryActivity;
import com.valvilio.app.payments.RenewAccessActivity;

public class LockedContentSheet extends BottomSheetDialogFragment {
    private static final String ARG_COURSE_ID = "courseId";
    private static final String ARG_EXPIRED = "expired";

    /**
     * Values go into the arguments Bundle rather than fields, so the system can restore them when
     * it re-creates the fragment.
     */
    public static LockedContentSheet newInstance(String courseId, boolean expired) {
        LockedContentSheet sheet = new LockedContentSheet();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_ID, courseId);
        args.putBoolean(ARG_EXPIRED, expired);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_locked_content, container, false);
        TextView title = view.findViewById(R.id.text_locked_title);
        TextView subtitle = view.findViewById(R.id.text_locked_subtitle);
        MaterialButton unlock = view.findViewById(R.id.btn_locked_unlock);
        MaterialButton back = view.findViewById(R.id.btn_locked_back);

        Bundle args = getArguments();
        String courseId = null;
        // Without arguments, the sheet falls back to the locked (not expired) variant with no
        // course id.
        boolean expired = false;
        if (args != null) {
            courseId = args.getString(ARG_COURSE_ID);
            expired = args.getBoolean(ARG_EXPIRED, false);
        }

        // Each view is null-checked, so a layout lacking one of them still shows the rest.
        if (expired) {
            if (title != null) title.setText("Access expired");
            if (subtitle != null) subtitle.setText("Your access has expired. Renew to continue learning.");
            if (unlock != null) unlock.setText("Renew Access");
        } else {
            if (title != null) title.setText("Content locked");
            if (subtitle != null) subtitle.setText("Enroll in this course to unlock premium content.");
            if (unlock != null) unlock.setText("Unlock Now");
        }

        // Effectively final copies, needed for capture by the click lambda.
        String finalCourseId = courseId;
        boolean finalExpired = expired;

        if (unlock != null) {
            unlock.setOnClickListener(v -> {
                // getContext is null once the fragment is detached; a click arriving then is
                // ignored.
                if (getContext() == null) return;
                Intent payment = new Intent(getContext(),
                        finalExpired ? RenewAccessActivity.class : PaymentSummaryActivity.class);
                // The course id extra is only added when known, so the payment screen receives no
                // extra rather than a null one.
                if (finalCourseId != null) {
                    payment.putExtra("courseId", finalCourseId);
                }
                startActivity(payment);
                dismiss();
            });
        }

        if (back != null) {
            back.setOnClickListener(v -> dismiss());
        }

        return view;
    }
}
