/*
 * Plain data holder for a student's published test result, with marks, rank, percentage and a pass
 * flag.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Result {
  public String resultId;
  public String testId;
  public String studentId;
  public String testTitle;
  public int marks;
  public int totalMarks;
  public int rank;
  public double percentage;
  public boolean passed;
  public Timestamp publishedAt;

  /**
   * The student's name and photo are stored on the result itself.
   */
  public String studentName;
  public String studentPhoto;
}
