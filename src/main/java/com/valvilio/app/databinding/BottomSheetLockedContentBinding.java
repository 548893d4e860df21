/*
 * Binds the bottom_sheet_locked_content layout: a LinearLayout root with back and unlock buttons
 * plus a title and subtitle text. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds all four children by id and returns the binding. If any child is missing, it
 * throws, naming the first one not found.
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

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;

public final class BottomSheetLockedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLockedBack;

  @NonNull
  public final MaterialButton btnLockedUnlock;

  @NonNull
  public final TextView textLockedSubtitle;

  @NonNull
  public final TextView textLockedTitle;

  /**
   * Private, so each instance comes from bind with all four views already found.
   */
  private BottomSheetLockedContentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLockedBack, @NonNull MaterialButton btnLockedUnlock,
      @NonNull TextView textLockedSubtitle, @NonNull TextView textLockedTitle) {
    this.rootView = rootView;
    this.btnLockedBack = btnLockedBack;
    this.btnLockedUnlock = btnLockedUnlock;
    this.textLockedSubtitle = textLockedSubtitle;
    this.textLockedTitle = textLockedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only layout params here, and attaching is done by addView below. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.bottom_sheet_locked_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLockedContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run back button, unlock button, subtitle, then title. If the unlock button and
      // title were both missing, id would hold R.id.btn_locked_unlock at the break, and the error
      // would name only that view.
      id = R.id.btn_locked_back;
      MaterialButton btnLockedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLockedBack == null) {
        break missingId;
      }

      id = R.id.btn_locked_unlock;
      MaterialButton btnLockedUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnLockedUnlock == null) {
        break missingId;
      }

      id = R.id.text_locked_subtitle;
      TextView textLockedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textLockedSubtitle == null) {
        break missingId;
      }

      id = R.id.text_locked_title;
      TextView textLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLockedTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new BottomSheetLockedContentBinding((LinearLayout) rootView, btnLockedBack,
          btnLockedUnlock, textLockedSubtitle, textLockedTitle);
    }
    // Resolves the id held at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
