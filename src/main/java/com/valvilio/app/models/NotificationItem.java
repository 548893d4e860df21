/*
 * Plain data holder for a notification, with its title, message, type, redirect target, read flag
 * and creation time.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class NotificationItem {
  public String notificationId;
  public String title;
  public String message;
  public String type;
  public String redirectType;
  public String redirectId;
  public boolean read;
  public Timestamp createdAt;
}
