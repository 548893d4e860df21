/*
 * Records that a student completed a lesson, with a type and the completion time as a long.
 */
package com.valvilio.app.models;

public class LessonCompletion {
  public String studentId;
  public String lessonId;
  public String type;
  public long completedAt;
}
