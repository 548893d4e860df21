/*
 * Binds the activity_pdf_viewer layout to typed references: a LinearLayout root, two buttons, a
 * PDFView from the pdfviewer library and a status text view. The inflate methods create the view
 * tree and pass it to bind, which resolves the four children in a fixed order. A binding is built
 * only when all four are found; otherwise bind throws with the name of the first missing id.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

/**
 * Holds the views bind found; the fields never change after construction.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnMarkNoteDone;

  @NonNull
  public final MaterialButton btnPdfDownload;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textPdfStatus;

  /**
   * Private so that every instance passes through the null checks in bind.
   */
  private ActivityPdfViewerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMarkNoteDone, @NonNull MaterialButton btnPdfDownload,
      @NonNull PDFView pdfView, @NonNull TextView textPdfStatus) {
    this.rootView = rootView;
    this.btnMarkNoteDone = btnMarkNoteDone;
    this.btnPdfDownload = btnPdfDownload;
    this.pdfView = pdfView;
    this.textPdfStatus = textPdfStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root itself, which
    // bind needs; adding it to the parent is then done by hand.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Lookups run in the order below, so only the first absent view is reported even when several
    // are missing.
    missingId: {
      id = R.id.btn_mark_note_done;
      MaterialButton btnMarkNoteDone = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkNoteDone == null) {
        break missingId;
      }

      id = R.id.btn_pdf_download;
      MaterialButton btnPdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfDownload == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      // The lookup result is cast to PDFView on assignment, so a view with this id of another
      // class fails with a ClassCastException instead of leaving the loop.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.text_pdf_status;
      TextView textPdfStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPdfStatus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one.
      return new ActivityPdfViewerBinding((LinearLayout) rootView, btnMarkNoteDone, btnPdfDownload,
          pdfView, textPdfStatus);
    }
    // Only reached after a break; id then holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
