/*
 * Shows support contact details and lets a signed-in user file a support ticket. onCreate observes
 * app settings through a view model, so the email, phone and WhatsApp lines refresh whenever the
 * settings change. It also wires the submit button, which checks sign-in and a non-blank message
 * before adding a ticket document to Firestore. A successful write closes the screen, while a
 * failed one leaves it open with the typed text intact.
 */
package com.valvilio.app.profile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.AppSettings;
import com.valvilio.app.models.SupportTicket;
import com.valvilio.app.settings.AppSettingsViewModel;
import com.valvilio.app.utils.UiUtils;

public class SupportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        setupToolbar(R.id.toolbar, getString(R.string.support_title), true);

        EditText input = findViewById(R.id.input_support_message);
        TextView emailText = findViewById(R.id.text_support_email);
        TextView phoneText = findViewById(R.id.text_support_phone);
        TextView whatsappText = findViewById(R.id.text_support_whatsapp);
        // The view model is scoped to this activity, so the same instance and its settings survive
        // a configuration change such as rotation.
        AppSettingsViewModel viewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // The observer is tied to this activity's lifecycle, so bindSupportInfo runs on each new
        // settings value and stops once the activity is destroyed.
        viewModel.settings().observe(this, settings -> bindSupportInfo(settings, emailText, phoneText, whatsappText));
        findViewById(R.id.btn_submit_ticket).setOnClickListener(v -> {
            // Sign-in is checked at click time rather than in onCreate, so a user who signs in
            // while the screen is open can still submit.
            String uid = FirebaseManager.auth().getUid();
            if (uid == null) {
                UiUtils.toast(this, "Please login");
                return;
            }
            // Trimming makes a whitespace-only message such as "   " count as empty, so it is
            // rejected below.
            String message = input.getText().toString().trim();
            if (message.isEmpty()) {
                UiUtils.toast(this, "Enter your issue");
                return;
            }
            SupportTicket ticket = new SupportTicket();
            ticket.studentId = uid;
            ticket.title = "Support";
            ticket.description = message;
            ticket.status = "open";
            // createdAt is the device clock at submit time, not a server timestamp.
            ticket.createdAt = Timestamp.now();
            // add creates a document with a generated ID, and that ID is not written back into the
            // ticket.
            FirebaseManager.firestore().collection("supportTickets").add(ticket)
                    .addOnSuccessListener(doc -> {
                        UiUtils.toast(this, "Ticket submitted");
                        finish();
                    })
                    .addOnFailureListener(e -> UiUtils.toast(this, "Failed to submit"));
        });
    }

    /**
     * A null settings object, or a null or empty field, shows "-" for that line, and any view
     * missing from the layout is simply skipped.
     */
    private void bindSupportInfo(AppSettings settings, TextView emailText, TextView phoneText, TextView whatsappText) {
        String email = settings != null ? settings.contactEmail : null;
        String phone = settings != null ? settings.supportPhone : null;
        String whatsapp = settings != null ? settings.whatsapp : null;
        if (emailText != null) {
            emailText.setText(email != null && !email.isEmpty() ? "Email: " + email : "Email: -");
        }
        if (phoneText != null) {
            phoneText.setText(phone != null && !phone.isEmpty() ? "Phone: " + phone : "Phone: -");
        }
        if (whatsappText != null) {
            whatsappText.setText(whatsapp != null && !whatsapp.isEmpty() ? "WhatsApp: " + whatsapp : "WhatsApp: -");
        }
    }
}
