/*
 * Plain data holder for an announcement's title, description, badge text and creation time.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Announcement {
  public String announcementId;
  public String title;
  public String description;
  public String badge;
  public Timestamp createdAt;
}
