/*
 * Holds a student's playback position and the lesson length in milliseconds, with a completed flag
 * and an update time.
 */
package com.valvilio.app.models;

public class LessonProgress {
  public String studentId;
  public String lessonId;
  public long lastPositionMs;
  public long durationMs;
  public boolean completed;
  public long updatedAt;
}
