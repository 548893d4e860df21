/*
 * Plain data holder for a promotional banner: its media, redirect target, active flag, priority,
 * and a start and end window held as longs.
 */
package com.valvilio.app.models;

public class Banner {
  public String bannerId;
  public String title;
  public String subtitle;
  public String type;
  public String mediaUrl;
  public String thumbnailUrl;
  public String redirectType;
  public String redirectId;
  public boolean active;
  public int priority;
  public long startDate;
  public long endDate;
}
