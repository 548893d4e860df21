/*
 * Binds the activity_app_settings layout and holds its five text views for the app version,
 * minimum and latest versions, force-update and maintenance values behind a ScrollView root.
 * Inflation always goes through bind, which resolves every view by id and throws naming the first
 * one not found, so a binding object never carries a null field.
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

import com.valvilio.app.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textForceUpdate;

  @NonNull
  public final TextView textLatestVersion;

  @NonNull
  public final TextView textMaintenance;

  @NonNull
  public final TextView textMinVersion;

  private ActivityAppSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView textAppVersion, @NonNull TextView textForceUpdate,
      @NonNull TextView textLatestVersion, @NonNull TextView textMaintenance,
      @NonNull TextView textMinVersion) {
    this.rootView = rootView;
    this.textAppVersion = textAppVersion;
    this.textForceUpdate = textForceUpdate;
    this.textLatestVersion = textLatestVersion;
    this.textMaintenance = textMaintenance;
    this.textMinVersion = textMinVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params while leaving the attach
    // choice to the flag; the one-argument overload passes a null parent and false.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for failures: each check breaks out with id still
    // set to the view just searched, so the error below names exactly that view.
    missingId: {
      id = R.id.text_app_version;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_force_update;
      TextView textForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textForceUpdate == null) {
        break missingId;
      }

      id = R.id.text_latest_version;
      TextView textLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (textLatestVersion == null) {
        break missingId;
      }

      id = R.id.text_maintenance;
      TextView textMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (textMaintenance == null) {
        break missingId;
      }

      id = R.id.text_min_version;
      TextView textMinVersion = ViewBindings.findChildViewById(rootView, id);
      if (textMinVersion == null) {
        break missingId;
      }

      // All five views were found; the root must be a ScrollView or this cast fails.
      return new ActivityAppSettingsBinding((ScrollView) rootView, textAppVersion, textForceUpdate,
          textLatestVersion, textMaintenance, textMinVersion);
    }
    // For example, if text_maintenance is absent the first three lookups pass, id holds
    // R.id.text_maintenance, and the message ends in id/text_maintenance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
