/*
 * Plain data holder for a lesson's assignment, with its due date as a long, an attachment link and
 * a status.
 */
package com.valvilio.app.models;

public class Assignment {
  public String assignmentId;
  public String lessonId;
  public String title;
  public String description;
  public long dueDate;
  public String attachmentUrl;
  public String status;
}
