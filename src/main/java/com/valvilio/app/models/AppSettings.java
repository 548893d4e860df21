/*
 * Public-field holder for app-wide settings: version limits, maintenance flags and message,
 * branding, contact details, policy links, colours and search suggestion options.
 */
package com.valvilio.app.models;

public class AppSettings {
  public String latestVersion;
  public Long minVersion;
  public int searchSuggestionLimit;
  public boolean maintenanceMode;
  /**
   * Unlike the primitive maintenanceMode, this is a boxed Boolean, so it stays null when no value
   * is stored.
   */
  public Boolean maintenance;
  public String maintenanceMessage;
  public boolean forceUpdate;
  public String logoUrl;
  public String appLogoUrl;
  public String faviconUrl;
  public String instituteName;
  public String appName;
  public String appTagline;
  public String contactPhone;
  public String contactEmail;
  public String supportPhone;
  public String supportEmail;
  public String whatsapp;
  public String privacyPolicyUrl;
  public String termsUrl;
  public String primaryColor;
  public String secondaryColor;
  public String bannerUrl;
  /**
   * Typed as Object, so this field accepts any stored value type.
   */
  public Object updatedAt;
  public boolean searchSuggestionsEnabled;
}
