/*
 * Plain data holder for a live class, with its title, teacher, start time as a long, status and
 * thumbnail.
 */
package com.valvilio.app.models;

public class LiveClass {
  public String liveClassId;
  public String title;
  public String teacherName;
  public long startTime;
  public String status;
  public String thumbnailUrl;
}
