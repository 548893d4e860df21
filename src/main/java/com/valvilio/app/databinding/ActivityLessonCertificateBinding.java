/*
 * Binds the lesson-certificate layout: a ScrollView root holding a MaterialCardView, two
 * MaterialButtons and three text views. inflate creates the view tree and delegates to bind. bind
 * resolves the six children in declaration order and builds the instance only when none is
 * missing, so every public field is non-null. Callers reach the views through the fields and the
 * root through getRoot.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ActivityLessonCertificateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnDownloadCertificate;

  @NonNull
  public final MaterialButton btnShareCertificate;

  /**
   * findChildViewById searches the whole subtree below the root, not only its direct children, so
   * a view nested inside another container such as this card is still found.
   */
  @NonNull
  public final MaterialCardView cardCertificate;

  @NonNull
  public final TextView textCertDate;

  @NonNull
  public final TextView textCertLesson;

  @NonNull
  public final TextView textCertName;

  private ActivityLessonCertificateBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnDownloadCertificate, @NonNull MaterialButton btnShareCertificate,
      @NonNull MaterialCardView cardCertificate, @NonNull TextView textCertDate,
      @NonNull TextView textCertLesson, @NonNull TextView textCertName) {
    this.rootView = rootView;
    this.btnDownloadCertificate = btnDownloadCertificate;
    this.btnShareCertificate = btnShareCertificate;
    this.cardCertificate = cardCertificate;
    this.textCertDate = textCertDate;
    this.textCertLesson = textCertLesson;
    this.textCertName = textCertName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root, not parent, and parent still shapes
    // its layout params. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_lesson_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCertificateBinding bind(@NonNull View rootView) {
    int id;
    // If btn_share_certificate is absent, the break happens after id was set to that value, so the
    // exception names it and the card and the three text views are never looked up.
    missingId: {
      id = R.id.btn_download_certificate;
      MaterialButton btnDownloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCertificate == null) {
        break missingId;
      }

      id = R.id.btn_share_certificate;
      MaterialButton btnShareCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCertificate == null) {
        break missingId;
      }

      id = R.id.card_certificate;
      MaterialCardView cardCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cardCertificate == null) {
        break missingId;
      }

      id = R.id.text_cert_date;
      TextView textCertDate = ViewBindings.findChildViewById(rootView, id);
      if (textCertDate == null) {
        break missingId;
      }

      id = R.id.text_cert_lesson;
      TextView textCertLesson = ViewBindings.findChildViewById(rootView, id);
      if (textCertLesson == null) {
        break missingId;
      }

      id = R.id.text_cert_name;
      TextView textCertName = ViewBindings.findChildViewById(rootView, id);
      if (textCertName == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException unless the root
      // is a ScrollView.
      return new ActivityLessonCertificateBinding((ScrollView) rootView, btnDownloadCertificate,
          btnShareCertificate, cardCertificate, textCertDate, textCertLesson, textCertName);
    }
    // The numeric id is converted to its package:type/entry name so that the error message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
