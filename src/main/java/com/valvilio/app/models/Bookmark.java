/*
 * Plain data holder linking a student to one bookmarked item by type and id, with its creation
 * time.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Bookmark {
  public String bookmarkId;
  public String studentId;
  public String itemType;
  public String itemId;
  public Timestamp createdAt;
}
