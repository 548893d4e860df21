/*
 * Holds typed references to the views of the activity_support layout: a ScrollView root, a submit
 * button, a message input and three text views. Both inflate overloads end in bind, and callers
 * that already hold an inflated root can call bind directly. bind looks up each required child by
 * id. It either returns a binding with every field set or throws, so no instance exists with a
 * null view field.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitTicket;

  @NonNull
  public final EditText inputSupportMessage;

  @NonNull
  public final TextView textSupportEmail;

  @NonNull
  public final TextView textSupportPhone;

  @NonNull
  public final TextView textSupportWhatsapp;

  /**
   * Private, so the only instances are the ones bind builds after every child has been found; this
   * is what backs the NonNull marks on the public fields.
   */
  private ActivitySupportBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubmitTicket, @NonNull EditText inputSupportMessage,
      @NonNull TextView textSupportEmail, @NonNull TextView textSupportPhone,
      @NonNull TextView textSupportWhatsapp) {
    this.rootView = rootView;
    this.btnSubmitTicket = btnSubmitTicket;
    this.inputSupportMessage = inputSupportMessage;
    this.textSupportEmail = textSupportEmail;
    this.textSupportPhone = textSupportPhone;
    this.textSupportWhatsapp = textSupportWhatsapp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params that suit it, and
    // attachment is always false here. Attaching is left to the addView below, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order: button, input, email, phone, WhatsApp. If both the email and
      // phone views were missing, id would still hold R.id.text_support_email at the break, so
      // only that name reaches the message.
      id = R.id.btn_submit_ticket;
      MaterialButton btnSubmitTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTicket == null) {
        break missingId;
      }

      id = R.id.input_support_message;
      EditText inputSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportMessage == null) {
        break missingId;
      }

      id = R.id.text_support_email;
      TextView textSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (textSupportEmail == null) {
        break missingId;
      }

      id = R.id.text_support_phone;
      TextView textSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (textSupportPhone == null) {
        break missingId;
      }

      id = R.id.text_support_whatsapp;
      TextView textSupportWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (textSupportWhatsapp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivitySupportBinding((ScrollView) rootView, btnSubmitTicket,
          inputSupportMessage, textSupportEmail, textSupportPhone, textSupportWhatsapp);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
