/*
 * Plain data holder for a test: its type, category, difficulty, question count, duration in
 * minutes, total marks, access flags, linked course, schedule timestamps and a published flag.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Test {
  public String testId;
  public String title;
  public String type;
  public String category;
  public String difficulty;
  public int questionCount;
  public int durationMinutes;
  public int totalMarks;
  public boolean isFree;
  public boolean practice;
  public boolean requiresEnrollment;
  public String courseId;
  public Timestamp scheduledAt;
  public Timestamp startAt;
  public Timestamp endAt;
  public boolean isPublished;
}
