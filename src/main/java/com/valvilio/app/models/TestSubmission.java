/*
 * A student's submission for a test, with the score and with time spent and submit time held as
 * longs.
 */
package com.valvilio.app.models;

public class TestSubmission {
  public String submissionId;
  public String testId;
  public String studentId;

  public int score;
  public long timeSpent;
  public long submittedAt;
}
